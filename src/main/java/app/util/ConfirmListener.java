/*
 * Single-method callback that is invoked on confirmation with a String tag.
 */
package app.util;

public interface ConfirmListener {
	void onConfirm(String tag);
}
