package app.util;

/** A value read from JSON; subclasses resolve it for a key. */
public abstract class ResolvableValue {
    protected final String json;
    protected final Object value;

    public ResolvableValue(String json, Object value) {
        this.json = json;
        this.value = value;
    }

    public abstract Object resolve(String key);
}
