// Stand-in for the auto image slider library's SliderView. It shows its adapter's view for the
// current position. As a Runnable, each run shows the next slide and, while auto-cycle is on,
// posts itself on g again after k ms. Slides always move forward, and no indicator is drawn.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout implements Runnable {

    public Handler g = new Handler(Looper.getMainLooper());
    /** The time between slides, in ms. */
    public int k;

    private SliderViewAdapter adapter;
    private int position;
    private boolean autoCycle;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        position = 0;
        show();
    }

    public void setAutoCycleDirection(int direction) {
    }

    public void setScrollTimeInSec(int seconds) {
        k = seconds * 1000;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void setOnIndicatorClickListener(t8.a_2.a_3 listener) {
    }

    @Override
    public void run() {
        if (adapter != null && adapter.getCount() > 0) {
            position = (position + 1) % adapter.getCount();
            show();
        }
        if (autoCycle) {
            g.postDelayed(this, k);
        }
    }

    private void show() {
        removeAllViews();
        if (adapter.getCount() > 0) {
            addView(adapter.getView(this, position));
        }
    }
}
