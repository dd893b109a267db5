/*
 * Adapts a SessionManager to the SessionCallbackBase contract. It forwards each lifecycle call
 * (start, resume, the starting and resuming notifications, bundle application and end) and the
 * remaining-time query straight to the manager, so all state lives there.
 */
package app.util;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class SessionCallbacks extends SessionCallbackBase {
    final SessionManager session;

    public SessionCallbacks(SessionManager session, SessionConfig index) {
        this.session = session;
    }

    @Override
    public final long getSessionRemainingTimeMs() {
        return session.getSessionRemainingTimeMs();
    }

    @Override
    public final SessionHandle getWrappedSession() {
        // The handle wraps the manager itself, not this callbacks object.
        return SessionHandles.wrap(session);
    }

    @Override
    public final void end(boolean clearSessionIdentifierOnStart) {
        session.end(clearSessionIdentifierOnStart);
    }

    @Override
    public final void onResuming(@Nullable Bundle epoch) {
        // Nullable bundles are passed on as given, with no check here.
        session.onResuming(epoch);
    }

    @Override
    public final void onStarting(@Nullable Bundle epoch) {
        session.onStarting(epoch);
    }

    @Override
    public final void resume(@Nullable Bundle epoch) {
        session.resume(epoch);
    }

    @Override
    public final void start(@Nullable Bundle epoch) {
        session.start(epoch);
    }

    @Override
    public final void applyBundle(@Nullable Bundle epoch) {
        session.applyBundle(epoch);
    }
}
