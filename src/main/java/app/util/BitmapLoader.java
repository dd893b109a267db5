package app.util;

/**
 * Loads a bitmap; BitmapResultCallback hands it the result, then tells it the load has finished.
 */
public abstract class BitmapLoader {

    protected abstract void onResult(BitmapResult result);

    protected abstract void onFinished();

    static void deliverResult(BitmapLoader loader, BitmapResult result) {
        loader.onResult(result);
    }

    static void finish(BitmapLoader loader) {
        loader.onFinished();
    }
}
