/*
 * Immutable holder of one slide's drawable resource id, which SliderAdapter shows.
 */
package common;

/** One slide of the main menu's slider. */
public class SliderItem {

    public final int drawableRes;

    public SliderItem(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
