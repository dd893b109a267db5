/*
 * Timer task that notifies a client's listeners and then reposts itself on that client's handler
 * after the schedule's interval.
 */
package app.util;

import java.util.TimerTask;

public final class PollingTask extends TimerTask {
    final PollingSchedule owner;
    final RemoteMediaClient dispatcher;

    public PollingTask(PollingSchedule owner, RemoteMediaClient client) {
        this.owner = owner;
        this.dispatcher = client;
    }

    public final void run() {
        RemoteMediaClient.notifyListeners(this.owner.client, PollingSchedule.getListeners(this.owner));
        // Because it reposts itself, each run schedules the next.
        RemoteMediaClient.getHandler(this.owner.client).postDelayed(this, PollingSchedule.getInterval(this.owner));
    }
}
