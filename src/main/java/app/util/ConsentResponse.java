/*
 * A parcelable result that carries a list of granted scope strings and an optional token. Its
 * status depends on the token alone, whatever the scope list holds. writeToParcel writes the two
 * fields under ids 1 and 2, the same ids the constructor parameters declare.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelable.Class(creator = "RecordConsentByConsentResultResponseCreator")
public final class ConsentResponse extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<ConsentResponse> CREATOR = new ConsentResponseCreator();

    @SafeParcelable.Field(id = 1, getter = "getGrantedScopes")
    private final List<String> grantedScopes;
    @Nullable
    @SafeParcelable.Field(id = 2, getter = "getToken")
    private final String token;

    @SafeParcelable.Constructor
    public ConsentResponse(@SafeParcelable.Param(id = 1) List<String> grantedScopes, @Nullable @SafeParcelable.Param(id = 2) String token) {
        this.grantedScopes = grantedScopes;
        this.token = token;
    }

    @Override
    public final Status getStatus() {
        // For example, scopes ["a"] with a null token report RESULT_CANCELED, while any non-null
        // token reports RESULT_SUCCESS.
        return this.token != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header position lets finishObjectHeader record the body length after both
        // fields are written.
        int beginning = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringList(parcel, 1, this.grantedScopes, false);
        // With false, a null token writes no field 2 at all, so it reads back as null.
        SafeParcelWriter.writeString(parcel, 2, this.token, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginning);
    }
}
