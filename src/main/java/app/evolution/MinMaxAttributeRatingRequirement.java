/*
 * Passes when one chosen attribute lies within a closed range inside 45..99, reading the attribute
 * from the overrides limit that the matching bonus type raises. describe formats the attribute's
 * short name together with both bounds.
 */
package app.evolution;

import com.solvenix.smoqgames24.evolutions.EvolutionBonusType;
import com.smoqgames.belvelin24.R;

import app.game.MainActivity;

import app.pack.PackOverrides;

public class MinMaxAttributeRatingRequirement implements EvolutionRequirement {
    private int maxRating;
    private int minRating;
    private EvolutionBonusType bonusType;

    public MinMaxAttributeRatingRequirement(int minRating, int maxRating, EvolutionBonusType bonusType) {

        // Requires 45 <= min <= max <= 99. A min equal to the max is allowed, and then only that
        // exact value passes.
        if(minRating>maxRating) throw new RuntimeException("EvolutionMaxMinCardRatingRequirement wrong");
        if(minRating<45) throw new RuntimeException("EvolutionMaxMinCardRatingRequirement wrong");
        if(maxRating>99) throw new RuntimeException("EvolutionMaxMinCardRatingRequirement wrong");
        this.maxRating = maxRating;
        this.minRating = minRating;
        this.bonusType = bonusType;
    }


    /**
     * For the handled types a goalkeeper reads 0, which is below any allowed min, so a goalkeeper
     * never passes. OVERALL has no case and throws.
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
        // Both ends are inclusive: with 60..70, both 60 and 70 pass, while 59 and 71 fail.
        if(getAttribute(packOverrides)<=maxRating &&  getAttribute(packOverrides)>=minRating)
             return true;
        return false;
    }

    @Override
    public String describe(MainActivity mainActivity) {
        // The format string receives the max first and the min second.
        return mainActivity.getString(R.string.evo_req_min_max_attribute_rating,
                mainActivity.getString(bonusType.getShortNameId()),
               maxRating, minRating);
    }
}
