/*
 * Passes when one chosen attribute is at least a bound between 45 and 99, reading the attribute
 * from the overrides limit that the matching bonus type raises. describe formats the attribute's
 * short name together with that bound.
 */
package app.evolution;

import com.solvenix.smoqgames24.evolutions.EvolutionBonusType;
import com.smoqgames.belvelin24.R;

import app.game.MainActivity;

import app.pack.PackOverrides;

public class MinAttributeRatingRequirement implements EvolutionRequirement {
    private int minRating;
    private EvolutionBonusType bonusType;


    public MinAttributeRatingRequirement(int minRating, EvolutionBonusType bonusType) {
        if(minRating<45) throw new RuntimeException("minRating evo < 45");
        if(minRating>99) throw new RuntimeException("minRating evo > 99");
        this.minRating = minRating;
        this.bonusType = bonusType;
    }

    /**
     * For the handled types a goalkeeper reads 0, and since minRating is at least 45, a goalkeeper
     * can never pass. OVERALL, or any other type without a case, reaches the exception.
     */
    private int getAttribute(PackOverrides packOverrides) {

        switch (bonusType) {
            case PAC_DIV:

                return packOverrides.pack.isGoalkeeper()? 0 : packOverrides.getSilverLimit();

            case SHO_HAN:

                return packOverrides.pack.isGoalkeeper()? 0 : packOverrides.getGoldLimit();

            case PAS_KIC:

                return packOverrides.pack.isGoalkeeper()? 0 : packOverrides.getClubLimit();

            case DRI_REF:

                return packOverrides.pack.isGoalkeeper()? 0 : packOverrides.getPackLimit();

            case DEF_SPE:

                return packOverrides.pack.isGoalkeeper()? 0 :packOverrides.getCardLimit();

            case PHY_POS:

                return packOverrides.pack.isGoalkeeper()? 0 : packOverrides.getSizeLimit();

        }

        throw new RuntimeException("Unknown sort: "+bonusType);

    }

    @Override
    public boolean isSatisfiedBy(PackOverrides packOverrides) {
         // Inclusive: minRating 60 accepts 60 and rejects 59.
         if(getAttribute(packOverrides)>=minRating) return true;
        return false;
    }

    @Override
    public String describe(MainActivity mainActivity) {

        return mainActivity.getString(R.string.evo_req_min_attribute_rating, mainActivity.getString(bonusType.getShortNameId()), minRating);
    }
}
