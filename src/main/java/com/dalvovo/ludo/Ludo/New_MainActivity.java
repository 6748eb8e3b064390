/*
 * Screen with no members of its own; the Ludo screen's start button opens it.
 */
package com.dalvovo.ludo.Ludo;

import androidx.appcompat.app.AppCompatActivity;

public class New_MainActivity extends AppCompatActivity {
}
