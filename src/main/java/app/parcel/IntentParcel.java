/*
 * Parcelable that holds an int code, a PendingIntent, an int priority, a Bundle, a byte array and
 * a version code, written in SafeParcel format. writeToParcel stores them under field IDs 1 to 5
 * and 1000, and its CREATOR, IntentParcelCreator, reads them back by the same IDs, so the two
 * classes must change together.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class IntentParcel extends AbstractSafeParcelable {
	public static final Parcelable.Creator<IntentParcel> CREATOR = new IntentParcelCreator();

	final int versionCode;
	public final int code;
	public final int priority;
	final Bundle extras;
	public final byte[] payload;
	public final PendingIntent pendingIntent;

	/**
	 * IntentParcelCreator calls this with its parameters in this order, not in field-ID order: the
	 * PendingIntent is the third argument but has field ID 2.
	 */
	IntentParcel(
			final int versionCode,
			final int code,
			final PendingIntent pendingIntent,
			final int priority,
			final Bundle extras,
			final byte[] payload
	) {
		this.versionCode = versionCode;
		this.code = code;
		this.priority = priority;
		this.extras = extras;
		this.payload = payload;
		this.pendingIntent = pendingIntent;
	}

	@Override
	public void writeToParcel(Parcel parcel, int controlFlag) {
		// beginObjectHeader returns the position of a reserved size slot, and finishObjectHeader
		// fills it in, so readers know where the object ends.
		int position = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, code);
		// With false, a null PendingIntent is left out entirely, and the creator then keeps its
		// null default.
		SafeParcelWriter.writeParcelable(parcel, 2, this.pendingIntent, controlFlag, false);
		SafeParcelWriter.writeInt(parcel, 3, priority);
		SafeParcelWriter.writeBundle(parcel, 4, extras, false);
		SafeParcelWriter.writeByteArray(parcel, 5, payload, false);
		// The version goes under ID 1000, which matches case 1000 in the creator.
		SafeParcelWriter.writeInt(parcel, 1000, versionCode);
		SafeParcelWriter.finishObjectHeader(parcel, position);
	}
}
