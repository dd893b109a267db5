package app.util;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

/** A Maybe built on one upstream MaybeSource. */
public abstract class MaybeWithUpstream<T, R> extends Maybe<R> {
    protected final MaybeSource<T> source;

    public MaybeWithUpstream(MaybeSource<T> source) {
        this.source = source;
    }
}
