/*
 * Immutable record of one media session's details: two flags set on creation, a type code, package
 * names and an optional session token.
 */
package app.util;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.Nullable;

public final class MediaSessionInfo {

    public final boolean allowed;

    public final int type;

    /**
     * May be null, unlike callingPackage, which is not marked nullable.
     */
    @Nullable
    public final String packageName;

    public final String callingPackage;

    /**
     * May be null when no session token is available to pass along.
     */
    @Nullable
    public final MediaSessionCompat.Token sessionToken;

    public final boolean trusted;

    public final boolean active;

    public MediaSessionInfo(boolean allowed, int type, @Nullable String packageName, String callingPackage, @Nullable MediaSessionCompat.Token sessionToken, boolean trusted, boolean active) {
        this.allowed = allowed;
        this.type = type;
        this.packageName = packageName;
        this.callingPackage = callingPackage;
        this.sessionToken = sessionToken;
        this.trusted = trusted;
        this.active = active;
    }
}
