/*
 * Holds an id, an int value, a long number, a byte array and a Bundle, and writes them to a Parcel
 * in the SafeParcelable format. CREATOR is the Parcelable entry point for reading one back.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class DataParcel extends AbstractSafeParcelable {
	public static final Parcelable.Creator<DataParcel> CREATOR = new DataParcelCreator();

	final int versionCode;
	public final String id;
	public final int value;
	public final long number;
	public final byte[] meta;
	final Bundle extra;

	DataParcel(
			final int versionCode,
			final String id,
			final int value,
			final long number,
			final byte[] meta,
			final Bundle extra
	) {
		this.versionCode = versionCode;
		this.id = id;
		this.value = value;
		this.number = number;
		this.meta = meta;
		this.extra = extra;
	}

	@Override
	public void writeToParcel(Parcel parcel, int controlFlag) {
		// The header records the object's length once finished, so a reader can skip fields it
		// does not know.
		int position = SafeParcelWriter.beginObjectHeader(parcel);
		// Field ids 1 to 5 and 1000 form the wire layout, and reading must use the same ids. With
		// false as the last argument, a null id, meta or extra is left out rather than written as
		// null.
		SafeParcelWriter.writeString(parcel, 1, id, false);
		SafeParcelWriter.writeInt(parcel, 2, value);
		SafeParcelWriter.writeLong(parcel, 3, number);
		SafeParcelWriter.writeByteArray(parcel, 4, meta, false);
		SafeParcelWriter.writeBundle(parcel, 5, extra, false);
		// The version code goes under id 1000, after the data fields.
		SafeParcelWriter.writeInt(parcel, 1000, versionCode);
		SafeParcelWriter.finishObjectHeader(parcel, position);
	}
}
