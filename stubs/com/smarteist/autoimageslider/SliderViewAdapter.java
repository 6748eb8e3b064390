// Stand-in for the adapter base of the auto image slider library: it gives the slider a view for
// each position.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter {

    public abstract int getCount();

    public abstract View getView(ViewGroup parent, int position);
}
