/*
 * When a bitmap finishes loading, attaches it to the notification data and hands that data back to
 * the media notification service through two of its static methods, in a fixed order.
 */
package app.util;

import android.graphics.Bitmap;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

public final class NotificationBitmapCallback implements BitmapCallback {
    	final MediaNotificationService service;
	final NotificationData notification;

    public NotificationBitmapCallback(MediaNotificationService mediaNotificationService, NotificationData notificationData) {
        this.service = mediaNotificationService;
        this.notification = notificationData;
    }

    	@Override
    	public final void onBitmapLoaded(Bitmap bitmap) {
        NotificationData notificationData = this.notification;
        // Writes into the shared NotificationData object itself, so the bitmap is in place before
        // zza receives the data.
        notificationData.bitmap = bitmap;
        MediaNotificationService.zza(this.service, notificationData);
        MediaNotificationService.zzb(this.service);
    }
}
