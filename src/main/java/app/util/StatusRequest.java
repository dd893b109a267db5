/*
 * Operation that calls sendRequest on the ConnectionClient with an empty string and itself,
 * mapping an IllegalStateException to failure code 2001.
 */
package app.util;

import android.os.RemoteException;

public final class StatusRequest extends SimpleApiOperation {
    /**
     * The host argument is not kept; only apiClient reaches the superclass.
     */
    public StatusRequest(ApiHost host, com.google.android.gms.common.api.c apiClient) {
        super(apiClient);
    }

    @Override
    public final void doExecute(com.google.android.gms.common.api.a.b client) throws RemoteException {
        executeClient((ConnectionClient) client);
    }

    @Override
    public final void executeClient(ConnectionClient connectionClient) throws RemoteException {
        try {
            connectionClient.sendRequest("", this);
        } catch (IllegalStateException e) {
            setFailure(2001);
        }
    }
}
