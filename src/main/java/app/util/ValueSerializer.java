package app.util;

/** Serializer of T values, made by SerializerFactory. */
public interface ValueSerializer<T> {
}
