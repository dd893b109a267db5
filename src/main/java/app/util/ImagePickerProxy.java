/*
 * Client-side binder proxy that sends ImagePicker calls to a remote binder object, tagging each
 * request with the interface descriptor passed to the superclass.
 */
package app.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ImagePickerProxy extends BinderProxy implements ImagePicker {
    public ImagePickerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override
    public final PickedImage loadImage(MediaData images, int imageType) throws RemoteException {
        throw null;
    }

    @Override
    public final PickedImage loadThumbnail(MediaData thumbnail, ImageOptions mediaMetadata) throws RemoteException {
        throw null;
    }

    @Override
    public final SessionHandle getImagePicker() throws RemoteException {
        // Transaction code 2 picks this call on the remote side, and the reply parcel carries one
        // strong binder.
        Parcel reply = sendRequest(2, obtainRequest());
        SessionHandle asInterface = SessionHandle.Stub.asInterface(reply.readStrongBinder());
        // The binder is read and wrapped before the reply is recycled, since a recycled parcel
        // must not be read again.
        reply.recycle();
        return asInterface;
    }
}
