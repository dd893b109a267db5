/*
 * An empty, non-final generic class with no members or behavior of its own.
 */
package app.util;

public class ValueHolder<E> {
}
