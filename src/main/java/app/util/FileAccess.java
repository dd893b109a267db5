/*
 * Wraps File construction, exists and length as instance methods of a non-final class.
 */
package app.util;

import java.io.File;

public class FileAccess {
    public File get(String subPath) {
        return new File(subPath);
    }

    public boolean exists(File file) {
        return file.exists();
    }

    public long length(File file) {
        return file.length();
    }
}
