/*
 * Passes when the bronze limit, which OVERALL bonuses raise, lies in a closed range inside 45..99.
 * The constructor rejects a min above the max.
 */
package app.evolution;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;

import app.pack.PackOverrides;

public class MinMaxCardRatingRequirement  implements EvolutionRequirement {
    private int maxRating;
    private int minRating;


    public MinMaxCardRatingRequirement(int minRating, int maxRating) {

        if(minRating>maxRating) throw new RuntimeException("EvolutionMaxMinCardRatingRequirement wrong");
        if(minRating<45) throw new RuntimeException("EvolutionMaxMinCardRatingRequirement wrong");
        if(maxRating>99) throw new RuntimeException("EvolutionMaxMinCardRatingRequirement wrong");
        this.maxRating = maxRating;
        this.minRating = minRating;

    }

    @Override
    public boolean isSatisfiedBy(PackOverrides packOverrides) {
        // Inclusive on both ends: the range 60..70 accepts 60 and 70 and rejects 71.
        if(packOverrides.getBronzeLimit()<=maxRating &&  packOverrides.getBronzeLimit()>=minRating)
             return true;
        return false;
    }

    @Override
    public String describe(MainActivity mainActivity) {
        // The max is passed to the format string before the min.
        return mainActivity.getString(R.string.evo_min_max_rating, maxRating, minRating);
    }
}
