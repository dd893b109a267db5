/*
 * A Binder base that registers itself under a given interface descriptor and routes every
 * transaction it does not leave to Binder's own handling to dispatchTransaction, which subclasses
 * override to decode calls.
 */
package app.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * {@link android.os.Binder} stub that enforces the interface descriptor and dispatches transactions.
 */
public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        // Attaching this object lets getInterfaceDescriptor in onTransact return the same
        // descriptor that callers must write.
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder()
    {
        return this;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        // Codes above Binder's last user transaction code (16777215) go to Binder's built-in
        // handling first. If that returns false, they still fall through to dispatchTransaction.
        if(code > 16777215) {
            if(super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Ensure interface is enforced before any processing
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.dispatchTransaction(code, data, reply, flags);
    }
}
