/*
 * Wraps a send request through a connection client as an API operation, converting an
 * IllegalStateException into a failure with status code 2001.
 */
package app.util;

import android.os.RemoteException;

public final class ClientOperation extends SimpleApiOperation {

    public ClientOperation(ApiHost apiHost, com.google.android.gms.common.api.c googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final void doExecute(com.google.android.gms.common.api.a.b client) throws RemoteException {
        // Throws ClassCastException if the client is not a ConnectionClient.
        launch((ConnectionClient) client);
    }

    @Override
    public final void launch(ConnectionClient connectionClient) throws RemoteException {
        try {
            connectionClient.sendRequest(this);
        } catch (IllegalStateException e) {
            failWithStatusCode(2001);
        }
    }
}
