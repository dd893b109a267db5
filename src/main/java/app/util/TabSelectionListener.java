/*
 * Two callbacks keyed by tab position, one for a new selection and one for reselecting the current
 * tab.
 */
package app.util;

public interface TabSelectionListener {
    void onTabReselect(int position);
    
    void onTabSelect(int position);
}
