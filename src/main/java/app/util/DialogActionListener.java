/*
 * Callback for dialog button clicks, with UPDATE (0) and CANCEL (1) ids defined on the interface
 * and again on the nested Constants object reached through Companion.
 */
package app.util;

import org.jetbrains.annotations.NotNull;

public interface DialogActionListener {
    int CANCEL = 1;
    int UPDATE = 0;
    @NotNull
    Constants Companion = Constants.$$INSTANCE;

    void onButtonClick(int id);

    final class Constants {
        static final Constants $$INSTANCE = new Constants();

        private Constants() {
        }

        public static final int UPDATE = 0;
        public static final int CANCEL = 1;
    }
}
