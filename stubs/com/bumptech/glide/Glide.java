// Stand-in for the Glide image loader: with(activity).load(path).i().e().into(view) decodes the
// image file at path and shows it. i() and e() stand for the minified request options and change
// nothing here.
package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public final class Glide {

    private String path;

    public static Glide with(Activity activity) {
        return new Glide();
    }

    public Glide load(String path) {
        this.path = path;
        return this;
    }

    public Glide i() {
        return this;
    }

    public Glide e() {
        return this;
    }

    /** Sets the decoded file on the view. Nothing happens when the file can't be read. */
    public void into(ImageView view) {
        // Decodes at once on the calling thread here, unlike Glide, which loads asynchronously.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
