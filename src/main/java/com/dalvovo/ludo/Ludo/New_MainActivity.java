package com.dalvovo.ludo.Ludo;

import f.h_2;

public class New_MainActivity extends h_2 {
}
