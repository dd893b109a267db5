// Stand-in for the ando file selector (ando.file.selector, not served by the registry). Receives
// the files chosen with FileSelector, or the error that stopped the choice.
package ando.file.selector;

import java.util.List;

public interface FileSelectCallBack {
    void onSuccess(List<FileSelectResult> results);

    void onError(Throwable e);
}
