/*
 * Result-list callback whose default onComplete, given a finished flag, does nothing.
 */
package app.util;

import java.util.ArrayList;

public class ResultCallback<T> {
    public void onComplete(ArrayList<T> configurations, boolean finished) {}
}
