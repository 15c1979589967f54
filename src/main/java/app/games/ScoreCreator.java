/*
 * Parcelable.Creator that rebuilds a ScoreDetail from a SafeParcel. Field 1 is an int and fields 2
 * and 3 are longs, and they are passed to the constructor in that order. Fields may arrive in any
 * order, because each header names its id.
 */
package app.games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScoreCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long firstValue = 0L;
        long secondValue = firstValue;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Unknown ids are skipped and absent fields stay 0. For example, a parcel
                        // holding only field 1 with the value 5 yields ScoreDetail(5, 0, 0).
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    secondValue = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                firstValue = SafeParcelReader.readLong(parcel, header);
                continue;
            }
            number = SafeParcelReader.readInt(parcel, header);
        }
        // Throws if the loop did not end exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ScoreDetail(number, firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScoreDetail[size];
    }
}
