/*
 * A Binder stub for the ISignInCallbacks descriptor that decodes incoming calls by transaction
 * code. Each handled code reads its Parcelable arguments in order and writes a no-exception reply.
 * Only code 8 passes its decoded ConnectionHandle on, to onConnectionHandle. Codes other than 3,
 * 4, 6, 7, 8 and 9 return false.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

abstract public class SignInCallbacksStub extends BinderStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        // BinderStub enforces this descriptor on user-range transactions before dispatch, so
        // callers must write the same token.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 3:
                // Only code 8 is delivered; the other payloads are read and ignored
                ParcelHelper.readParcelable(data, ConnectionResult.CREATOR);
                ParcelHelper.readParcelable(data, SignInResponse.CREATOR);
                // writeNoException lets the caller's readException succeed even though nothing is
                // delivered.
                reply.writeNoException();
                break;

            case 4:
                ParcelHelper.readParcelable(data, Status.CREATOR);
                reply.writeNoException();
                break;

            case 6:
                ParcelHelper.readParcelable(data, Status.CREATOR);
                reply.writeNoException();
                break;

            case 7:
                ParcelHelper.readParcelable(data, Status.CREATOR);
                ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR);
                reply.writeNoException();
                // Both the Status and the account are consumed, but neither is used.
                break;

            case 8:
                onConnectionHandle(ParcelHelper.readParcelable(data, ConnectionHandle.CREATOR));
                reply.writeNoException();
                break;

            case 9:
                ParcelHelper.readParcelable(data, ConsentResponse.CREATOR);
                reply.writeNoException();
                break;

            default:
                // Returning false reports the code as unhandled back through onTransact.
                return false;

        }
        return true;
    }
}
