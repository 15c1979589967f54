package app.bonus;

import android.content.Context;

import com.solvenix.smoqgames24.proPlayer.ProPlayerBonusType;

/**
 * A stat bonus: amount points added to the stat of the given type.
 */
public class BonusEntry {

    public final int amount;
    public final ProPlayerBonusType type;

    public BonusEntry(int amount, ProPlayerBonusType type) {
        this.amount = amount;
        this.type = type;
    }

    /**
     * For example "+2 SHO", or the goalkeeper stat's short name for a goalkeeper.
     */
    public String getDescription(Context context, boolean goalkeeper) {
        // The amount always gets a "+" prefix, even when zero or negative: -1 gives "+-1".
        return "+" + amount + " " + context.getString(goalkeeper ? type.getShortNameIdGk() : type.getShortNameId());
    }
}
