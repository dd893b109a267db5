package app.util;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Marker interface carrying the {@link CheckReturnValue} and non-null parameter defaults.
 */
@CheckReturnValue
@ParametersAreNonnullByDefault
public interface ReturnValueChecked {}
