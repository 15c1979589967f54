package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

/**
 * Builds a DataParcel from tagged fields in any order. Missing fields keep zero or null, and a
 * repeated tag keeps its last value.
 */
public final class DataParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel parcel) {
		// The returned size is the end offset that bounds the loop below.
		int size = ParcelReader.validateObjectHeader(parcel);
		int version = 0;
		int value = 0;
		long number = 0L;
		String id = null;
		byte[] meta = null;
		Bundle extra = null;

		while (parcel.dataPosition() < size) {
			int flags = ParcelReader.readHeader(parcel);
			int identifier = ParcelReader.getFieldId(flags);

			switch (identifier) {
			case 1: {
				id = ParcelReader.createString(parcel, flags);
				break;
			}

			case 2: {
				value = ParcelReader.readInt(parcel, flags);
				break;
			}

			case 3: {
				number = ParcelReader.readLong(parcel, flags);
				break;
			}

			case 4: {
				meta = ParcelReader.createByteArray(parcel, flags);
				break;
			}

			case 5: {
				extra = ParcelReader.createBundle(parcel, flags);
				break;
			}

			case 1000: {
				version = ParcelReader.readInt(parcel, flags);
				break;
			}

			default: {
				// Unknown tags are skipped so that fields added later do not break reading.
				ParcelReader.skipUnknownField(parcel, flags);
			}
			}
		}

		// Fails when the read position does not land exactly on the object's end.
		ParcelReader.ensureAtEnd(parcel, size);
		return new DataParcel(version, id, value, number, meta, extra);
	}

	@Override
	public final Object[] newArray(final int size) {
		return new DataParcel[size];
	}
}
