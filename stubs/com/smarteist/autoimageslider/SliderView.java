// Stand-in for the auto image slider library's SliderView. It shows its adapter's view for the
// current position. As a Runnable, each run shows the next slide and, while auto-cycle is on,
// posts itself on handler again after scrollTimeInMillis. Slides always move forward, and no
// indicator is drawn.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;

public class SliderView extends FrameLayout implements Runnable {

    public Handler handler = new Handler(Looper.getMainLooper());
    /** The time between slides, in ms. */
    public int scrollTimeInMillis;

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
        scrollTimeInMillis = seconds * 1000;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void setOnIndicatorClickListener(DrawController.ClickListener listener) {
    }

    @Override
    public void run() {
        if (adapter != null && adapter.getCount() > 0) {
            position = (position + 1) % adapter.getCount();
            show();
        }
        if (autoCycle) {
            handler.postDelayed(this, scrollTimeInMillis);
        }
    }

    private void show() {
        // Keeps only the current slide as a child here, unlike the library's pager-based slider,
        // which also holds neighbouring pages.
        removeAllViews();
        if (adapter.getCount() > 0) {
            addView(adapter.getView(this, position));
        }
    }
}
