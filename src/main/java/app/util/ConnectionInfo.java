/*
 * Describes a parcelable value holding a Bundle, a Feature array, an int code and an optional
 * telemetry configuration, sent between processes with the SafeParcelable format. writeToParcel
 * writes each field under ids 1 to 4. CREATOR rebuilds instances from a parcel, so the ids in the
 * annotations and in writeToParcel must agree.
 */
package app.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelable.Class(creator = "ConnectionInfoCreator")
public final class ConnectionInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ResultCreator();
    @SafeParcelable.Field(id = 1)
    Bundle bundle;
    @SafeParcelable.Field(id = 2)
    Feature[] tracks;
    @SafeParcelable.Field(defaultValue = "0", id = 3)
    int code;
    @Nullable
    @SafeParcelable.Field(id = 4)
    ConnectionTelemetryConfiguration details;

    @SafeParcelable.Constructor
    public ConnectionInfo(@SafeParcelable.Param(id = 1) Bundle bundle, @SafeParcelable.Param(id = 2) Feature[] trackArr, @SafeParcelable.Param(id = 3) int i, @Nullable @SafeParcelable.Param(id = 4) ConnectionTelemetryConfiguration parcelable2) {
        this.bundle = bundle;
        this.tracks = trackArr;
        this.code = i;
        this.details = parcelable2;
    }

    /**
     * Fields keep their Java defaults here: null references and a code of 0.
     */
    public ConnectionInfo() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start offset lets finishObjectHeader fill in the object's total length, so
        // every field must be written between these two calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 1, this.bundle, false);
        SafeParcelWriter.writeTypedArray(parcel, 2, this.tracks, i, false);
        SafeParcelWriter.writeInt(parcel, 3, this.code);
        // details may be null; because writeNull is false, a null value is left out of the parcel
        // rather than written as a null entry.
        SafeParcelWriter.writeParcelable(parcel, 4, this.details, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
