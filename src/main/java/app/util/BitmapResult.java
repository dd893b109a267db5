package app.util;

import android.graphics.Bitmap;

/** The outcome of one bitmap load. */
public class BitmapResult {
    public Bitmap bitmap;
}
