/*
 * Receives a loaded bitmap, stores it in the shared result, then passes that result to its loader
 * and signals that loading has finished.
 */
package app.util;

import android.graphics.Bitmap;

public final class BitmapResultCallback implements BitmapCallback {

    final BitmapLoader owner;
    final BitmapResult result;

    public BitmapResultCallback(BitmapLoader owner, BitmapResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Set before delivery so the delivered result already holds the bitmap.
        this.result.bitmap = bitmap;
        BitmapLoader.deliverResult(this.owner, this.result);
        BitmapLoader.finish(this.owner);
    }
}
