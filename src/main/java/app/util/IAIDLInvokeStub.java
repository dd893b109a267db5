/*
 * Binder base class for the server side of IAIDLInvoke. Incoming transactions are unpacked and
 * passed to the abstract syncCall and asyncCall methods. asInterface gives callers the local
 * object when it lives in the same process, and a proxy otherwise. The static default
 * implementation is kept on IAIDLInvokeProxy.
 */
package app.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IAIDLInvokeStub extends Binder implements IAIDLInvoke
{
  private static final String DESCRIPTOR = "cn.asus.push.IAIDLInvoke";
  static final int TRANSACTION_asyncCall = 2;
  static final int TRANSACTION_syncCall = 1;

  public IAIDLInvokeStub()
  {
    // Registering the descriptor here lets queryLocalInterface in this process return this object
    // directly.
    attachInterface(this, "cn.asus.push.IAIDLInvoke");
  }

  public static IAIDLInvoke asInterface(IBinder binder)
  {
    IAIDLInvoke local;
    if (binder == null)
    {
      local = null;
    }
    else
    {
      IInterface localInterface = binder.queryLocalInterface("cn.asus.push.IAIDLInvoke");
      if ((localInterface != null) && ((localInterface instanceof IAIDLInvoke)))
      {
        local = (IAIDLInvoke)localInterface;
      }
      else
      {
        local = new IAIDLInvokeProxy(binder);
      }

    }

    return local;
  }

  public static IAIDLInvoke getDefaultImpl()
  {
    return IAIDLInvokeProxy.defaultImpl;
  }

  public static boolean setDefaultImpl(IAIDLInvoke impl)
  {
    // Only the first non-null impl is stored. Later calls, and calls with null, return false and
    // change nothing.
    boolean imp = IAIDLInvokeProxy.defaultImpl != null || impl == null;
    if (!imp) {
      IAIDLInvokeProxy.defaultImpl = impl;
      imp = true;
    } else {
      imp = false;
    }
    return imp;
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
          throws RemoteException
  {
    // Code 1 goes to syncCall and code 2 goes to asyncCall. INTERFACE_TRANSACTION replies with the
    // descriptor, and any other code goes to Binder.
    if (code != TRANSACTION_syncCall)
    {
      if (code != TRANSACTION_asyncCall)
      {
        if (code != INTERFACE_TRANSACTION)
        {
          return super.onTransact(code, data, reply, flags);
        }
        reply.writeString("cn.asus.push.IAIDLInvoke");
        return true;
      }
      data.enforceInterface("cn.asus.push.IAIDLInvoke");
      // A nonzero int says an InvokeData follows; the callback binder comes after it. Nothing is
      // written to the reply.
      asyncCall(data.readInt() != 0 ? InvokeData.CREATOR.createFromParcel(data) : null,
              InvokeCallbackStub.asInterface(data.readStrongBinder()));
      return true;
    }
    data.enforceInterface("cn.asus.push.IAIDLInvoke");
    syncCall(data.readInt() != 0 ? InvokeData.CREATOR.createFromParcel(data) : null);
    // This marks a normal return in the reply that the caller reads.
    reply.writeNoException();
    return true;
  }
}
