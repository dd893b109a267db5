/*
 * Enumerates the two stream directions, play and publish, and exposes them as a Kotlin EnumEntries
 * list.
 */
package com.welsalix.data.vas.webrtc.constant;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StreamType {
    PLAY,PUBLISH;

    private static final EnumEntries<StreamType> ENTRIES;

    @NotNull
    public static EnumEntries<StreamType> getEntries() {
        return ENTRIES;
    }

    static
    {
        // Built once from values() at class initialization, so getEntries always returns the same
        // list.
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
