/*
 * Two call roles, caller and callee; getEntries exposes an immutable entry list built once from
 * values() when the enum loads.
 */
package com.welsalix.data.vas.constant;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CallRoleType {
    CALLER,
    CALLEE;

    CallRoleType() {
    }

    @NotNull
    public static EnumEntries<CallRoleType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
