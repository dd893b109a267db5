/*
 * A queued operation whose execute step passes the stored helper and connection handle to the
 * static zar method on r.
 */
package app.util;

public final class ConnectTask extends OperationBase {
    final com.google.android.gms.common.api.internal.r helper;
    final ConnectionHandle clientKey;

    public ConnectTask(ConnectTaskHost host, com.google.android.gms.common.api.internal.u callback,
                       com.google.android.gms.common.api.internal.r helper,
                       ConnectionHandle clientKey) {
        // The callback goes to OperationBase, and this class never reads it again.
        super(callback);
        this.helper = helper;
        this.clientKey = clientKey;
    }

    @Override
    public final void execute() {
        // Both arguments were fixed at construction, so repeated execute calls pass the same pair.
        com.google.android.gms.common.api.internal.r.zar(helper, clientKey);
    }
}
