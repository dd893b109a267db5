/*
 * Single-method callback given a position and a string tag.
 */
package app.util;

public interface OnSelectListener {
    void onSelect(int position, String tag);
}
