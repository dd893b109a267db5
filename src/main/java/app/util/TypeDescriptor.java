package app.util;

/** Describes values of type T; nullable says whether null is allowed. */
public abstract class TypeDescriptor<T> {
    protected final boolean nullable;

    protected TypeDescriptor(boolean nullable) {
        this.nullable = nullable;
    }
}
