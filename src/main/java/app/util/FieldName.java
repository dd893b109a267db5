package app.util;

/** Names a field written through StructuredWriter. */
public final class FieldName {
}
