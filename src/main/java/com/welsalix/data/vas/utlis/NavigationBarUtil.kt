/*
 * Adds the bottom system-bar inset to a view's bottom padding so content sits clear of the
 * navigation bar. applyNavigationBarPadding does this only on API level 35 or higher, and only for
 * the activity's content view.
 */
package com.welsalix.data.vas.utlis

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object NavigationBarUtil {
    // Android 15 的 API 级别为 35
    val SUPPORT_EDGE_TO_EDGE_VERSION = 35

    @JvmField
    val isEdgeToEdgeSupported: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM

    fun applyNavigationBarPadding(activity: Activity) {
        if (isEdgeToEdgeSupported) {
            // 获取根视图
            val rootView = activity.window.decorView.findViewById<View>(android.R.id.content)
            if (rootView != null) {
                applyNavigationBarInsets(rootView)
            }
        }
    }

    fun applyNavigationBarInsets(view: View) {
        // 保存原始 padding
        val originalBottomPadding = view.paddingBottom

        ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, insets: WindowInsetsCompat ->
            // 获取系统栏（包括导航栏）的 insets
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // 设置底部 padding 为原始值加上导航栏高度
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                originalBottomPadding + systemBars.bottom
            )

            // 返回处理后的 insets
            insets
        }
    }
}
