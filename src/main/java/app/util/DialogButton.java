package app.util;

/** A button of a DialogHost dialog. */
public class DialogButton {
}
