/*
 * Inverse of IntentParcel.writeToParcel. It reads the object header to find the end position, then
 * loops over field headers and stores each value by field ID, skipping unknown IDs. It checks that
 * it stopped exactly at that end before calling the package-private IntentParcel constructor.
 * Fields that are absent keep 0 or null.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel parcel) {
		int size = SafeParcelReader.validateObjectHeader(parcel);
		int version = 0;
		int position = 0;
		int length = 0;
		PendingIntent event = null;
		Bundle data = null;
		byte[] message = null;

		while (parcel.dataPosition() < size) {
			int value = SafeParcelReader.readHeader(parcel);
			int identifier = SafeParcelReader.getFieldId(value);

			switch (identifier) {
			case 1: {
				// Field 1 was written from IntentParcel.code, so position ends up holding the
				// code.
				position = SafeParcelReader.readInt(parcel, value);
				break;
			}

			case 2: {
				// A PendingIntent that was null when written is absent, so event stays null.
				event = SafeParcelReader.createParcelable(parcel, value, PendingIntent.CREATOR);
				break;
			}

			case 3: {
				// Field 3 was written from priority, so length becomes the priority argument.
				length = SafeParcelReader.readInt(parcel, value);
				break;
			}

			case 4: {
				data = SafeParcelReader.createBundle(parcel, value);
				break;
			}

			case 5: {
				message = SafeParcelReader.createByteArray(parcel, value);
				break;
			}

			case 1000: {
				version = SafeParcelReader.readInt(parcel, value);
				break;
			}

			default: {
				SafeParcelReader.skipUnknownField(parcel, value);
			}
			}
		}

		SafeParcelReader.ensureAtEnd(parcel, size);
		// Arguments follow the IntentParcel constructor's order, not the order of the field IDs.
		return new IntentParcel(version, position, event, length, data, message);
	}

	@Override
	public final Object[] newArray(final int size) {
		// Typed IntentParcel[] so typed array reads from a Parcel get the correct element type.
		return new IntentParcel[size];
	}
}
