package com.dalvovo.ludo;

import f.h_2;

public class FIOhjo_MainActivity2 extends h_2 {
}
