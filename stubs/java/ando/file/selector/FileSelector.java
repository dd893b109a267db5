// Stand-in for the ando file selector (ando.file.selector, not served by the registry). choose()
// opens the system document picker (ACTION_GET_CONTENT, any type) with startActivityForResult;
// the activity passes its results to obtainResult(), which reads the chosen Uri(s), looks up each
// size through the ContentResolver and calls the callback.
package ando.file.selector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSelector {
    /** Request code of the picker started by choose(). */
    public static final int REQUEST_CODE = 0x5E1;

    private final Activity activity;
    private FileSelectCallBack callback;

    private FileSelector(Activity activity) {
        this.activity = activity;
    }

    public static FileSelector with(Activity activity) {
        return new FileSelector(activity);
    }

    public FileSelector callback(FileSelectCallBack callback) {
        this.callback = callback;
        return this;
    }

    /** Opens the picker; a missing picker app is reported to the callback's onError. */
    public FileSelector choose() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
        return this;
    }

    /**
     * Handles the picker's result; ignores other request codes. A cancelled picker calls nothing;
     * an OK result without any Uri calls onError.
     */
    public void obtainResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || callback == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty()) {
            callback.onError(new IllegalStateException("No file was returned by the picker"));
            return;
        }
        List<FileSelectResult> results = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                results.add(new FileSelectResult(uri, sizeOf(uri)));
            }
        } catch (RuntimeException e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(results);
    }

    private long sizeOf(Uri uri) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            return file.exists() ? file.length() : -1;
        }
        try (Cursor cursor = activity.getContentResolver().query(
                uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (column >= 0 && !cursor.isNull(column)) {
                    return cursor.getLong(column);
                }
            }
        }
        return -1;
    }
}
