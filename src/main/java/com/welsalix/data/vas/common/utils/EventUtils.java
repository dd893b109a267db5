/*
 * Holds one shared INSTANCE; the private constructor blocks creating any other.
 */
package com.welsalix.data.vas.common.utils;

import org.jetbrains.annotations.NotNull;

public final class EventUtils {

    @NotNull
    public static final EventUtils INSTANCE = new EventUtils();

    private EventUtils() {
    }
}
