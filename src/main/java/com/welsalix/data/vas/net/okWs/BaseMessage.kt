/*
 * Defines the command-plus-payload envelope, keeping data as raw JSON for later decoding.
 */
package com.welsalix.data.vas.net.okWs

import androidx.annotation.Keep

import com.google.gson.JsonElement

@Keep
data class BaseMessage(var cmd: Int, var data: JsonElement?)
