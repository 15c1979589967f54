/*
 * Holds one evolution bonus and formats it as a plus-prefixed label.
 */
package app.evolution;

import android.app.Activity;

import app.util.ResourceHelper;

import com.solvenix.smoqgames24.evolutions.EvolutionBonusType;

public class EvolutionBonus {
    public EvolutionBonus(int amount, EvolutionBonusType bonusType) {
        this.amount = amount;
        this.bonusType = bonusType;
        this.text = null;
    }
    public int amount;
    public EvolutionBonusType bonusType;
    public String text;
    public String describe(Activity context, boolean gk) {
        ResourceHelper helper = new ResourceHelper(context);
        // With a bonus type the label is the amount plus the short stat name, using the goalkeeper
        // name when gk is true; amount 3 gives "+3 " followed by the name.
        if (bonusType != null)
            return "+" + String.valueOf(amount) + " " + context.getString(gk ? bonusType.getShortNameIdGk() : bonusType.getShortNameId());
        // Without a type the label comes from text, which the constructor leaves null.
        return "+" + helper.getPositionLabel(text);
    }
}
