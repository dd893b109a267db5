package app.util;

/** The source held by SourceHolder. */
public interface Source {
}
