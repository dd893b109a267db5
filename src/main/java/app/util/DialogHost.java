package app.util;

/**
 * Owner of a two-button dialog; ButtonClickListener routes a click to it with both buttons.
 */
public abstract class DialogHost {

    protected abstract void onButtonClick(DialogButton first, DialogButton second);

    static void handleClick(DialogHost host, DialogButton first, DialogButton second) {
        host.onButtonClick(first, second);
    }
}
