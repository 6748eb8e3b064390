/*
 * Screen with no members of its own; the main menu's spin tile opens it.
 */
package com.dalvovo.ludo;

import androidx.appcompat.app.AppCompatActivity;

public class FIOhjo_Spin_MainActivity extends AppCompatActivity {
}
