package com.welsalix.data.vas.webrtc.widget

import android.content.Context
import android.util.AttributeSet
import org.webrtc.SurfaceViewRenderer

/**
 * 拉流画面：对方的画面（画中画时铺满）
 */
class PlayStreamSurfaceViewRenderer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceViewRenderer(context, attrs)
