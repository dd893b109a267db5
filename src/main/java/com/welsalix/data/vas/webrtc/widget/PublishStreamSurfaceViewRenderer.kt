package com.welsalix.data.vas.webrtc.widget

import android.content.Context
import android.util.AttributeSet
import org.webrtc.SurfaceViewRenderer

/**
 * 推流画面：本端发布的画面（SteamGridLayout 里最多一个，画中画时是小窗）
 */
class PublishStreamSurfaceViewRenderer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceViewRenderer(context, attrs)
