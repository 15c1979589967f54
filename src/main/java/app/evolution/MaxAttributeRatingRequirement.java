/*
 * Passes when one chosen attribute is at most a bound between 45 and 99, reading the attribute
 * from the overrides limit that the matching bonus type raises. describe formats the attribute's
 * short name together with that bound.
 */
package app.evolution;

import com.solvenix.smoqgames24.evolutions.EvolutionBonusType;
import com.smoqgames.belvelin24.R;

import app.game.MainActivity;

import app.pack.PackOverrides;

public class MaxAttributeRatingRequirement implements EvolutionRequirement {
    private int maxRating;
    private EvolutionBonusType bonusType;


    /**
     * Bounds outside 45..99 throw at construction, so a bad definition fails when it is built
     * rather than when it is checked.
     */
    public MaxAttributeRatingRequirement(int maxRating, EvolutionBonusType bonusType) {
        if(maxRating<45) throw new RuntimeException("maxRating evo < 45");
        if(maxRating>99) throw new RuntimeException("maxRating evo > 99");
        this.maxRating = maxRating;
        this.bonusType = bonusType;
    }

    /**
     * For the six handled types a goalkeeper reads 0, so a goalkeeper passes any maximum. OVERALL
     * has no case and falls through to the exception.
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
         // Inclusive: with maxRating 70, a limit of 70 passes and 71 fails.
         if(getAttribute(packOverrides)<=maxRating) return true;
        return false;
    }

    @Override
    public String describe(MainActivity mainActivity) {

        return mainActivity.getString(R.string.evo_req_max_attribute_rating,
                mainActivity.getString(bonusType.getShortNameId()),
                maxRating);
    }

    public EvolutionBonusType getBonusType() {
        return bonusType;
    }
}
