/*
 * Converts ClanListFragment values to and from the SafeParcel format. The writer and the reader
 * share one field layout: id 1 is the rank int, and ids 2, 3 and 4 are the icon, name and title
 * label strings. PlayerRefImpl.writeToParcel freezes itself and calls writeEntityToParcel, so a
 * parcel written from a live row is read back here as a ClanListFragment.
 */
package app.games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PlayerEntityCreator implements Parcelable.Creator {

    static void writeEntityToParcel(ClanListFragment entity, Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, entity.getRank());
        // The false flag means a null label is left out rather than written as an explicit null,
        // and the reader then leaves that label null.
        SafeParcelWriter.writeString(dest, 2, entity.getIconLabel(), false);
        SafeParcelWriter.writeString(dest, 3, entity.getNameLabel(), false);
        SafeParcelWriter.writeString(dest, 4, entity.getTitleLabel(), false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns this object's end offset, which bounds the field loop
        // below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String iconLabel = null;
        String nameLabel = iconLabel;
        String titleLabel = nameLabel;
        int rank = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // Unknown ids are skipped, so a parcel with extra fields still reads.
                            // Missing fields keep their defaults: 0 for rank and null for each
                            // label.
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            titleLabel = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        nameLabel = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    iconLabel = SafeParcelReader.createString(parcel, header);
                }
            } else {
                rank = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Fails if reading did not stop exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ClanListFragment(rank, iconLabel, nameLabel, titleLabel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ClanListFragment[i];
    }
}
