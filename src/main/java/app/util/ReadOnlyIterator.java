package app.util;

import java.util.Iterator;

/** An iterator whose remove always throws, so subclasses stay read-only. */
public abstract class ReadOnlyIterator implements Iterator {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
