/*
 * String names for the three states CREATED, RUNNING and SUSPENDED, each constant equal to its own
 * name.
 */
package app.util;

import org.jetbrains.annotations.NotNull;

public final class State {

    @NotNull
    public static final String CREATED = "CREATED";

    @NotNull
    public static final String RUNNING = "RUNNING";

    @NotNull
    public static final String SUSPENDED = "SUSPENDED";
}
