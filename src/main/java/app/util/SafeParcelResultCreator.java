/*
 * Rebuilds a SafeParcelResult from a SafeParcel-encoded Parcel by reading tagged fields until the
 * object's end position.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object's data, and the loop runs until
        // dataPosition reaches it.
        int v = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, so a parcel without field 2 yields a
        // null payload.
        int limit = 0;
        ResultPayload resultPayload = null;
        while (parcel.dataPosition() < v) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    limit = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resultPayload =
                        SafeParcelReader.createParcelable(parcel, header, ResultPayload.CREATOR);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, v);
        return new SafeParcelResult(limit, resultPayload);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SafeParcelResult[i];
    }
}
