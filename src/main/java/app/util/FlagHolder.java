/*
 * TypeDescriptor for DescribedValue, built by passing false to the superclass.
 */
package app.util;

public final class FlagHolder extends TypeDescriptor<DescribedValue> {
    public FlagHolder() {
        super(false);
    }
}
