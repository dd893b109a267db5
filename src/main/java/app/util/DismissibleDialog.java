package app.util;

/** A dialog that DismissClickListener can close. */
public interface DismissibleDialog {
    void dismiss();
}
