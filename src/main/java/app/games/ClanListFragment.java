/*
 * Holds a PlayerSummary's rank and three labels in final fields, so a copy stays fixed when its
 * source changes. Equality, hashing and the debug string go through static helpers that accept any
 * PlayerSummary, so other implementations can share the same rules. Parceling is handed to
 * PlayerEntityCreator, which is also the CREATOR.
 */
package app.games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;

/** A frozen {@link PlayerSummary}: the rank and the three labels, held as values. */
public final class ClanListFragment implements PlayerSummary
{
    public static final Parcelable.Creator<ClanListFragment> CREATOR = new PlayerEntityCreator();

    private final int rank;
    private final String iconLabel;
    private final String nameLabel;
    private final String titleLabel;

    public ClanListFragment(int rank, String iconLabel, String nameLabel, String titleLabel)
    {
        this.rank = rank;
        this.iconLabel = iconLabel;
        this.nameLabel = nameLabel;
        this.titleLabel = titleLabel;
    }

    /**
     * Reads the four getters once; later changes to summary do not reach this copy.
     */
    public ClanListFragment(PlayerSummary summary)
    {
        this(summary.getRank(), summary.getIconLabel(), summary.getNameLabel(), summary.getTitleLabel());
    }

    public int getRank()
    {
        return rank;
    }

    public String getIconLabel()
    {
        return iconLabel;
    }

    public String getNameLabel()
    {
        return nameLabel;
    }

    public String getTitleLabel()
    {
        return titleLabel;
    }

    /**
     * The object is already immutable, so freezing returns the same instance.
     */
    public PlayerSummary freeze()
    {
        return this;
    }

    public boolean isDataValid()
    {
        return true;
    }

    /**
     * Null and objects that are not summaries fail the instanceof test before the identity
     * shortcut; labels are compared null-safely, so two null labels count as equal.
     */
    static boolean isEqual(PlayerSummary summary, Object other)
    {
        if (!(other instanceof PlayerSummary))
        {
            return false;
        }
        if (other == summary)
        {
            return true;
        }
        PlayerSummary o = (PlayerSummary) other;
        return summary.getRank() == o.getRank()
                && Objects.equal(summary.getIconLabel(), o.getIconLabel())
                && Objects.equal(summary.getNameLabel(), o.getNameLabel())
                && Objects.equal(summary.getTitleLabel(), o.getTitleLabel());
    }

    /**
     * Hashes the same four values that isEqual compares, so equal summaries get equal hashes.
     */
    static int hashOf(PlayerSummary summary)
    {
        return Objects.hashCode(summary.getRank(), summary.getIconLabel(), summary.getNameLabel(), summary.getTitleLabel());
    }

    static String describe(PlayerSummary summary)
    {
        return Objects.toStringHelper(summary)
                .add("Rank", summary.getRank())
                .add("IconLabel", summary.getIconLabel())
                .add("NameLabel", summary.getNameLabel())
                .add("TitleLabel", summary.getTitleLabel())
                .toString();
    }

    public boolean equals(Object o)
    {
        return isEqual(this, o);
    }

    public int hashCode()
    {
        return hashOf(this);
    }

    @Override
    public String toString()
    {
        return describe(this);
    }

    /**
     * The byte layout lives in PlayerEntityCreator, the same class that reads it back through
     * CREATOR.
     */
    public void writeToParcel(Parcel dest, int flags) {
        PlayerEntityCreator.writeEntityToParcel(this, dest, flags);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
