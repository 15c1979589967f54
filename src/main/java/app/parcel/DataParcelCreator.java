/*
 * Rebuilds a DataParcel from a Parcel in SafeParcel format. The object header gives the end
 * position, and a loop then reads field headers, storing each value in a local chosen by its field
 * ID. Once the parcel is confirmed to be at that end, the values go into the constructor. Any
 * field missing from the parcel keeps its default of 0, 0L or null.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel parcel) {
		int size = SafeParcelReader.validateObjectHeader(parcel);
		int version = 0;
		int value = 0;
		long number = 0L;
		String id = null;
		byte[] meta = null;
		Bundle extra = null;

		// Field order in the parcel is irrelevant; if an ID repeats, the later value overwrites
		// the earlier one.
		while (parcel.dataPosition() < size) {
			int flags = SafeParcelReader.readHeader(parcel);
			int identifier = SafeParcelReader.getFieldId(flags);

			switch (identifier) {
			case 1: {
				id = SafeParcelReader.createString(parcel, flags);
				break;
			}

			case 2: {
				value = SafeParcelReader.readInt(parcel, flags);
				break;
			}

			case 3: {
				number = SafeParcelReader.readLong(parcel, flags);
				break;
			}

			case 4: {
				meta = SafeParcelReader.createByteArray(parcel, flags);
				break;
			}

			case 5: {
				extra = SafeParcelReader.createBundle(parcel, flags);
				break;
			}

			// ID 1000 holds the version code, kept apart from the data IDs 1 to 5.
			case 1000: {
				version = SafeParcelReader.readInt(parcel, flags);
				break;
			}

			// Unknown IDs are skipped rather than rejected, so the loop moves on to the next
			// header.
			default: {
				SafeParcelReader.skipUnknownField(parcel, flags);
			}
			}
		}

		// Throws if reading stopped anywhere other than the end recorded in the header.
		SafeParcelReader.ensureAtEnd(parcel, size);
		// Argument order is version, then IDs 1 to 5, which differs from the order of the field
		// IDs.
		return new DataParcel(version, id, value, number, meta, extra);
	}

	@Override
	public final Object[] newArray(final int size) {
		return new DataParcel[size];
	}
}
