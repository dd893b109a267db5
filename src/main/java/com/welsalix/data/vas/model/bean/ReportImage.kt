/*
 * Holds one picked report image: picker media, optional Uri, upload result and a creation-time
 * timestamp, which also takes part in equals.
 */
package com.welsalix.data.vas.model.bean

import android.net.Uri
import androidx.annotation.Keep
import com.luck.picture.lib.entity.LocalMedia

@Keep
data class ReportImage(
    var localMedia: LocalMedia?,
    var uri: Uri? = null,
    var uploadModel: ImageUploadModelBean? = null,
    val timestamp: Long = System.currentTimeMillis()
)
