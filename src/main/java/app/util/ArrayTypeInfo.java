/*
 * Describes an array type: its tag, element byte size, length and allocation.
 */
package app.util;

public interface ArrayTypeInfo<T> {
    String getTag();

    int getElementSizeInBytes();

    int getArrayLength(T array);

    T newArray(int size);
}
