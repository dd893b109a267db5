/*
 * Parcelable creator that rebuilds a ParcelableItem from a SafeParcel-encoded parcel. It reads the
 * object header to find where the object ends, then walks field headers up to that point. It keeps
 * fields 2, 3 and 4 as pickerId, size and metaData and skips any other id.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableItemCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
       int end = SafeParcelReader.validateObjectHeader(parcel);
       // Fields absent from the parcel keep these defaults: null strings and a size of 0.
       String pickerId = null;
       int size = 0;
       String metaData = null;

       while(parcel.dataPosition() < end) {
           int header = SafeParcelReader.readHeader(parcel);
           switch(SafeParcelReader.getFieldId(header)) {
               case 2:
                   pickerId = SafeParcelReader.createString(parcel, header);
                   break;
               case 3:
                   size = SafeParcelReader.readInt(parcel, header);
                   break;
               case 4:
                   metaData = SafeParcelReader.createString(parcel, header);
                   break;
               default:
                   SafeParcelReader.skipUnknownField(parcel, header);
           }
       }

       SafeParcelReader.ensureAtEnd(parcel, end);
       return new ParcelableItem(pickerId, size, metaData);
   }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableItem[size];
    }
}
