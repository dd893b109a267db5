/*
 * Delivers a list of results through onResult, or a cancellation through onCancel.
 */
package app.util;

import java.util.ArrayList;

public interface ResultCallback2<T> {
    void onResult(ArrayList<T> arrayList);

    void onCancel();
}
