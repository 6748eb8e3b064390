/*
 * Screen with no members of its own; the main menu's back press opens it.
 */
package com.dalvovo.ludo;

import androidx.appcompat.app.AppCompatActivity;

public class FIOhjo_MainActivity2 extends AppCompatActivity {
}
