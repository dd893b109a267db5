/*
 * Rebuilds a ConsentResponse from a SafeParcel by reading tagged fields up to the object's end
 * offset, then passing what was found to the constructor.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.List;

/**
 * Reads a ConsentResponse from a SafeParcel: field 1 the granted scopes, field 2 the token.
 */
public final class ConsentResponseCreator implements Parcelable.Creator<ConsentResponse> {
    @Override
    public ConsentResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        List<String> grantedScopes = null;
        String token = null;
        // Fields may arrive in any order. A field that never appears stays null, and a repeated id
        // keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    grantedScopes = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 2:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // An unknown id is skipped by the size in its header, which leaves the
                    // position on the next field.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConsentResponse(grantedScopes, token);
    }

    @Override
    public ConsentResponse[] newArray(int size) {
        return new ConsentResponse[size];
    }
}
