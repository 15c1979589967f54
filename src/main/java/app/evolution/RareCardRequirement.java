/*
 * Treats a card as rare unless its overridden card type is one of the three NONRARE types.
 */
package app.evolution;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import app.game.MainActivity;

import app.pack.PackOverrides;

public class RareCardRequirement implements EvolutionRequirement{

    public RareCardRequirement( ) {
    }

    @Override
    public boolean isSatisfiedBy(PackOverrides packOverrides) {
                             // Any other type passes, including a null card type, since only these
                             // three constants are compared.
                             if(packOverrides.getCardType() == CardType.NONRARE_BRONZE
                                 || packOverrides.getCardType() == CardType.NONRARE_SILVER
                            || packOverrides.getCardType() == CardType.NONRARE_GOLD)
                            return false;
        return true;
    }

    @Override
    public String describe(MainActivity mainActivity) {
        return mainActivity.getString(R.string.evo_rare);
    }
}
