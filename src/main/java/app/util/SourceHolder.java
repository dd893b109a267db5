/*
 * Wraps one Source in a package-visible final field.
 */
package app.util;

public final class SourceHolder {
    final Source source;

    public SourceHolder(Source source) {
        this.source = source;
    }
}
