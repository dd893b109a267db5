/*
 * Callback with one no-argument method, marked KeepForSdk.
 */
package app.util;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface CompletionListener {
    @KeepForSdk
    void onComplete();
}
