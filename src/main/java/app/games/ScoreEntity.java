/*
 * Immutable, parcelable score record made of a raw score, a timestamp and two ScoreDetail parts.
 * The constructor enforces its invariants, and ScoreEntityCreator reads the same field layout that
 * writeToParcel writes. Equality and hashing cover all four fields, so equal records hash alike.
 */
package app.games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ScoreEntity extends AbstractSafeParcelable
{
    /**
     * ScoreEntityCreator is the reader that matches writeToParcel below.
     */
    public static final Parcelable.Creator<ScoreEntity> CREATOR = new ScoreEntityCreator();
    
    private final long rawScore;
    private final long timestamp;
    private final ScoreDetail first;
    private final ScoreDetail second;

    public ScoreEntity(long rawScore,long timestamp,ScoreDetail first,ScoreDetail second)
    {
        // A raw score of -1 is refused with IllegalStateException, and a null detail is refused
        // with NullPointerException. These checks also run on every parcel read, so a parcel that
        // lacks field 3 or 4 fails to load.
        Preconditions.checkState(rawScore != -1L);
        Preconditions.checkNotNull(first);
        Preconditions.checkNotNull(second);
        this.rawScore = rawScore;
        this.timestamp = timestamp;
        this.first = first;
        this.second = second;
    }

    public ScoreDetail getFirstDetail()
    {
        return this.first;
    }
    public long getRawScore()
    {
        return rawScore;
    }
    public long getTimestamp()
    {
        return timestamp;
    }
    public ScoreDetail getSecondDetail()
    {
        return this.second;
    }

    public boolean equals(Object object)
    {
        // The type test comes first, so null and objects of other types return false before the
        // identity check runs.
        if(!(object instanceof ScoreEntity))
        {
            return false;
        }
        if(object == this)
        {
            return true;
        }
        ScoreEntity ds = (ScoreEntity)object;
        // Objects.equal compares the boxed longs by value and compares the details through their
        // own equals.
        if(!Objects.equal(this.rawScore,ds.rawScore)
                || !Objects.equal(this.timestamp,ds.timestamp)
                || !Objects.equal(this.first,ds.first)
                || !Objects.equal(this.second,ds.second))
        {
            return false;
        }
        return true;
    }

    public int hashCode()
    {
        return Objects.hashCode(this.rawScore,this.timestamp,this.first,this.second);
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Field ids 1 to 4 must stay in step with ScoreEntityCreator. The false flags mean a null
        // detail would be skipped rather than written as null, but the constructor never lets one
        // in.
        SafeParcelWriter.writeLong(dest,1,this.getRawScore());
        SafeParcelWriter.writeLong(dest,2,this.getTimestamp());
        SafeParcelWriter.writeParcelable(dest,3,this.getFirstDetail(),flags,false);
        SafeParcelWriter.writeParcelable(dest,4,this.getSecondDetail(),flags,false);
        SafeParcelWriter.finishObjectHeader(dest,start);
    }
}
