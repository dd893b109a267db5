// Stand-in for the ando file selector (ando.file.selector, com.github.javakam:file.selector, not
// served by the registry). One chosen file: its content Uri and its size in bytes (-1 if unknown).
package ando.file.selector;

import android.net.Uri;

public class FileSelectResult {
    private final Uri uri;
    private final long fileSize;

    public FileSelectResult(Uri uri, long fileSize) {
        this.uri = uri;
        this.fileSize = fileSize;
    }

    public Uri getUri() {
        return uri;
    }

    public long getFileSize() {
        return fileSize;
    }
}
