/*
 * Passes when the bronze limit, which OVERALL bonuses raise, is at most a bound between 45 and 99,
 * checked at construction.
 */
package app.evolution;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;

import app.pack.PackOverrides;

public class MaxCardRatingRequirement  implements EvolutionRequirement{
    private int maxRating;


    public MaxCardRatingRequirement(int maxRating) {

        if(maxRating<45) throw new RuntimeException("MaxCardRating < 45");
        if(maxRating>99) throw new RuntimeException("MaxCardRating > 99");
        this.maxRating = maxRating;

    }

    @Override
    public boolean isSatisfiedBy(PackOverrides packOverrides) {
         // Inclusive: a bound of 75 accepts 75 and rejects 76.
         if(packOverrides.getBronzeLimit()<=maxRating)
             return true;
        return false;
    }

    @Override
    public String describe(MainActivity mainActivity) {
        return mainActivity.getString(R.string.evo_max_rating, maxRating);
    }
}
