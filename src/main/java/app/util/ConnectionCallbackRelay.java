/*
 * Relays connection events for one api to a ConnectionHelper that is attached after construction.
 * Connected and suspended events pass straight through. Failures are sent to
 * handleConnectionFailure along with the api and the autoConnect flag. setConnectionHelper must be
 * called before any event arrives.
 */
package app.util;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionCallbackRelay implements com.google.android.gms.common.api.c.b, com.google.android.gms.common.api.c.c_2 {
    public final com.google.android.gms.common.api.a<?> api;
    /**
     * This flag is fixed at construction and passed unchanged with every failure.
     */
    private final boolean autoConnect;
    @Nullable
    private ConnectionHelper connectionHelper;

    public ConnectionCallbackRelay(com.google.android.gms.common.api.a<?> api, boolean autoConnect) {
        this.api = api;
        this.autoConnect = autoConnect;
    }

    private final ConnectionHelper requireConnectionHelper() {
        // checkNotNull throws with this message when no helper is set, so an early event fails
        // instead of being lost.
        Preconditions.checkNotNull(this.connectionHelper, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return this.connectionHelper;
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        this.requireConnectionHelper().onConnected(bundle);
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        this.requireConnectionHelper().handleConnectionFailure(connectionResult, this.api, this.autoConnect);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.requireConnectionHelper().onConnectionSuspended(cause);
    }

    public final void setConnectionHelper(ConnectionHelper connectionHelper) {
        // A later call replaces the earlier helper, and events after that go only to the new one.
        this.connectionHelper = connectionHelper;
    }
}
