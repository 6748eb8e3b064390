/*
 * Adapts a list of SliderItem to the slider, which calls getCount for the number of slides and
 * getView for each one. Every getView call builds a fresh ImageView that shows that item's
 * drawable.
 */
package common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

/** Shows each slider item's drawable. */
public class SliderAdapter extends SliderViewAdapter {

    private final ArrayList<SliderItem> items;

    public SliderAdapter(ArrayList<SliderItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // position must be below items.size(), or ArrayList.get throws.
        imageView.setImageResource(items.get(position).drawableRes);
        return imageView;
    }
}
