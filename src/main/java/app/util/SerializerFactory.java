/*
 * Hidden deprecated factory that builds a ValueSerializer from one serializer per type argument.
 */
package app.util;

import kotlin.DeprecationLevel;

import org.jetbrains.annotations.NotNull;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "Inserted into generated code and should not be used directly")
public interface SerializerFactory {
    @NotNull
    ValueSerializer<?> serializer(@NotNull ValueSerializer<?>... typeSerializers);
}
