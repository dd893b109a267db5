package app.util;

/** The input a ResultMapper maps. */
public interface ItemSource {
}
