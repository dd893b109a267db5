/*
 * Parcels the call kind as its ordinal and rebuilds it by indexing entries; isAudio and isVideo
 * are plain equality checks.
 */
package com.welsalix.data.vas.constant

import android.os.Parcel
import android.os.Parcelable

/** The kind of a call; it travels in intents (CALL_TYPE) as a Parcelable. */
enum class CallType : Parcelable {
    Audio, Video;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(ordinal)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallType> {
            // Audio reads back from 0 and Video from 1, so reordering the constants changes what
            // an already written parcel decodes to.
            override fun createFromParcel(source: Parcel) = entries[source.readInt()]

            override fun newArray(size: Int) = arrayOfNulls<CallType>(size)
        }
    }
}

fun CallType.isAudio(): Boolean {
    return this == CallType.Audio
}

fun CallType.isVideo(): Boolean {
    return this == CallType.Video
}
