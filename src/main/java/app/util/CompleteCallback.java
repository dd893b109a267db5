/*
 * Single-method callback interface that hands a value of type T to onComplete.
 */
package app.util;

public interface CompleteCallback<T> {
    void onComplete(T value);
}
