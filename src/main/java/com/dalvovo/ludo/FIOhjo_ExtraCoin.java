package com.dalvovo.ludo;

import f.h_2;

public class FIOhjo_ExtraCoin extends h_2 {
}
