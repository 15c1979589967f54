/*
 * Row-backed PlayerSummary that reads rank and label columns from one DataHolder row, with the
 * column names taken from PlayerColumns. A column that is absent or null gives a null label, or
 * rank -1, instead of an error. freeze copies the row into a ClanListFragment. Equality, hashing
 * and toString are delegated to static helpers on ClanListFragment.
 */
package app.games;

import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;

import app.players.PlayerColumns;

public final class PlayerRefImpl extends SafeDataRef implements PlayerSummary
{
    private final PlayerColumns data;

    public PlayerRefImpl(DataHolder holder,int i,PlayerColumns data)
    {
        super(holder,i);
        this.data = data;
    }

    public final String getNameLabel()
    {
        return getNullableString(data.nameLabelColumn,null);
    }

    public final String getIconLabel()
    {
        return getNullableString(data.iconLabelColumn,null);
    }

    public final String getTitleLabel()
    {
        return getNullableString(data.titleLabelColumn,null);
    }

    public final int getRank()
    {
        return getIntOrDefault(data.rankColumn,-1);
    }
    
    public PlayerSummary freeze()
    {
        return new ClanListFragment(this);
    }
    
    public boolean equals(Object o)
    {
        return ClanListFragment.isEqual(this,o);
    }
    
    public int hashCode()
    {
        return ClanListFragment.hashOf(this);
    }
    @Override
    public String toString()
    {
        return ClanListFragment.describe(this);
    }
    
    public void writeToParcel(Parcel dest, int flags) {
        // Freezing first takes a snapshot of the row, so the parcel matches the layout that
        // PlayerEntityCreator reads.
        PlayerEntityCreator.writeEntityToParcel((ClanListFragment)freeze(), dest, flags);

    }
    @Override
    public int describeContents()
    {
        return 0;
    }
}
