/*
 * Reads a ScoreEntity back from a SafeParcel: id 1 is the raw score, 2 the timestamp, 3 the first
 * detail and 4 the second detail. Each nested detail is decoded through ScoreDetail.CREATOR.
 * Values may arrive in any order and are passed to the ScoreEntity constructor, which applies its
 * checks.
 */
package app.games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScoreEntityCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long rawScore = 0L;
        long timestamp = rawScore;
        ScoreDetail second = null;
        ScoreDetail first = second;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // Unknown ids are skipped. A missing raw score or timestamp stays 0,
                            // while a missing detail stays null and makes the constructor throw.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        second = SafeParcelReader.createParcelable(parcel, header, ScoreDetail.CREATOR);
                        continue;
                    }
                    first = SafeParcelReader.createParcelable(parcel, header, ScoreDetail.CREATOR);
                    continue;
                }
                timestamp = SafeParcelReader.readLong(parcel, header);
                continue;
            }
            rawScore = SafeParcelReader.readLong(parcel, header);
        }
        // Throws if reading did not end exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ScoreEntity(rawScore, timestamp, first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScoreEntity[size];
    }
}
