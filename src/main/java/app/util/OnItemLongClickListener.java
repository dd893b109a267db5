/*
 * Single-method callback given a fragment, an OpenImageUrl and a position.
 */
package app.util;

import com.flyjingfish.openimagelib.BaseInnerFragment;
import com.flyjingfish.openimagelib.beans.OpenImageUrl;

public interface OnItemLongClickListener {
    void onItemLongClick(BaseInnerFragment fragment, OpenImageUrl openImageUrl, int position);
}
