/*
 * Distinguishes private chat from group chat; getEntries returns an entry list built once from
 * values() when the enum loads.
 */
package com.welsalix.data.vas.constant;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ChatMode {
    PRIVATE_MODE,
    GROUP_MODE;

    ChatMode() {
    }

    @NotNull
    public static EnumEntries<ChatMode> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
