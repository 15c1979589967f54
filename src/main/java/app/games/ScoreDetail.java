/*
 * A parcelable value made of a number and two long values. Equality and hashing cover all three
 * fields, and writeToParcel stores them as SafeParcel fields for ScoreCreator, the CREATOR, to
 * read back.
 */
package app.games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** One level of a player's score: its number and the first and second value of its range. */
public final class ScoreDetail extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<ScoreDetail> CREATOR = new ScoreCreator();

    private final int number;
    private final long firstValue;
    private final long secondValue;

    public ScoreDetail(int number, long firstValue, long secondValue)
    {
        this.number = number;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public boolean equals(Object object)
    {
        if (!(object instanceof ScoreDetail))
        {
            return false;
        }
        if (object == this)
        {
            return true;
        }
        ScoreDetail other = (ScoreDetail) object;
        // Longs are compared exactly; two details are equal only when all three fields match.
        return this.number == other.number && this.firstValue == other.firstValue && this.secondValue == other.secondValue;
    }

    public int hashCode()
    {
        return Objects.hashCode(this.number, this.firstValue, this.secondValue);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header marks where the object starts, so finishObjectHeader can write its total
        // size. Each field is tagged 1, 2 or 3, and those tags must stay in step with
        // ScoreCreator.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.number);
        SafeParcelWriter.writeLong(dest, 2, this.firstValue);
        SafeParcelWriter.writeLong(dest, 3, this.secondValue);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
