// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple:bga-qrcode-zxing), which is not served by
// the Maven registry here and drives the device camera. There is no camera here: startCamera,
// startSpot*, stopCamera and onDestroy only keep state. decodeQRCode(path) really decodes the
// image file on a background thread and reports the text (or null) to the Delegate on the main
// thread.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final int MAX_SIDE = 2048;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private volatile boolean cameraOn;
    private volatile boolean spotting;
    private volatile boolean destroyed;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        spotting = false;
        cameraOn = false;
    }

    public void startSpot() {
        spotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void onDestroy() {
        stopCamera();
        destroyed = true;
        delegate = null;
    }

    /** Decodes the code in the image file at path; the Delegate gets its text, or null if none. */
    public void decodeQRCode(String path) {
        new Thread(() -> {
            Bitmap bitmap = loadBitmap(path);
            String text = bitmap == null ? null : decode(bitmap);
            main.post(() -> {
                Delegate d = delegate;
                if (d != null && !destroyed) {
                    d.onScanQRCodeSuccess(text);
                }
            });
        }, "qrcode-decode").start();
    }

    /** Returns the text of a code found in bitmap, or null. */
    protected abstract String decode(Bitmap bitmap);

    // Large photos are scaled down by a power of two so the longer side is at most MAX_SIDE.
    private static Bitmap loadBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int side = Math.max(opts.outWidth, opts.outHeight);
        int sample = 1;
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }
}
