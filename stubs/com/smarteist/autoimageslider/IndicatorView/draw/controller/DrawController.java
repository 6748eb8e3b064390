// Stand-in for the auto image slider library's indicator controller. Only its click listener type
// is used.
package com.smarteist.autoimageslider.IndicatorView.draw.controller;

public class DrawController {

    public interface ClickListener {
    }
}
