/*
 * Launches an application by id through a connection client as an API operation. The client must
 * be a ConnectionClient, the options turn relaunch-if-running off, and this operation is passed
 * along to receive the outcome.
 */
package app.util;

import android.os.RemoteException;

public final class LaunchAppOperation extends BaseApiOperation {

    final String appId;

    public LaunchAppOperation(ApiHost apiHost, com.google.android.gms.common.api.c googleApiClient, String applicationId) {
        super(googleApiClient);
        appId = applicationId;
    }

    @Override
    public final void doExecute(com.google.android.gms.common.api.a.b client) throws RemoteException {
        // A client that is not a ConnectionClient causes a ClassCastException here.
        launch((ConnectionClient) client);
    }

    @Override
    public final void launch(ConnectionClient connectionClient) throws RemoteException {
        try {
            String str = appId;
            LaunchOptions launchOptions = new LaunchOptions();
            launchOptions.setRelaunchIfRunning(false);
            connectionClient.launchApplication(str, launchOptions, this);
            return;
        } catch (IllegalStateException e) {
            // An IllegalStateException from the client becomes a failure with status code 2001
            // instead of propagating.
            failWithStatusCode(2001);
        }
    }
}
