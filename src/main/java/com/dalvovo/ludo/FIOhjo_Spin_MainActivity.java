package com.dalvovo.ludo;

import f.h_2;

public class FIOhjo_Spin_MainActivity extends h_2 {
}
