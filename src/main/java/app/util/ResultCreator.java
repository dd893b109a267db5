/*
 * Parcelable creator that rebuilds a ConnectionInfo from a SafeParcel-encoded Parcel. It reads
 * fields by id until the end position taken from the object header, fills four locals, skips any
 * unrecognized id, then checks the parcel stopped exactly at that end before constructing the
 * result. newArray supplies typed ConnectionInfo arrays for the Parcelable framework.
 */
package app.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object's data, not a field; the loop
        // below reads until dataPosition reaches it.
        int validatedHeader = SafeParcelReader.validateObjectHeader(parcel);
        Bundle queryParams = null;
        ConnectionTelemetryConfiguration errorReason = null;
        Feature[] resultIds = null;
        // Fields absent from the parcel keep these defaults: null for the three objects and 0 for
        // the code.
        int resultCode = 0;

        while (parcel.dataPosition() < validatedHeader) {
            int parcelHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(parcelHeader)) {
                case 1:
                    queryParams = SafeParcelReader.createBundle(parcel, parcelHeader);
                    break;
                case 2:
                    resultIds = SafeParcelReader.createTypedArray(parcel, parcelHeader, Feature.CREATOR);
                    break;
                case 3:
                    resultCode = SafeParcelReader.readInt(parcel, parcelHeader);
                    break;
                case 4:
                    errorReason = SafeParcelReader.createParcelable(parcel, parcelHeader, ConnectionTelemetryConfiguration.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so parcels carrying extra
                    // fields still read.
                    SafeParcelReader.skipUnknownField(parcel, parcelHeader);
                    break;
            }
        }
        
        // Fails if the reads did not end exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, validatedHeader);
        return new ConnectionInfo(queryParams, resultIds, resultCode, errorReason);
    }

    @Override
    public final Object[] newArray(int arraySize) {
        return new ConnectionInfo[arraySize];
    }
}
