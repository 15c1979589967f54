/*
 * Lists rarity tiers, each holding an ordinal value, an integer odds weight, a drawable resource
 * id for drawing and a hex color string, all read back through getters. In declared order,
 * ordinals rise from 0 to 950 and odds never decrease, going from 2 to 400.
 */
package com.solvenix.smoqgames24.drop;

import androidx.annotation.Keep;

import com.smoqgames.belvelin24.R;

@Keep
public enum Rarity {
    RARITY_SPECIAL_ITEM(0,2, R.drawable.cs_covert,"#853636"),

    RARITY_RARE(10,2,R.drawable.cs_covert,"#907c11"),
    RARITY_COVERT(20,5,R.drawable.cs_covert,"#EB4B4B"),//red
    RARITY_EXTRAORDINARY(21,5,R.drawable.cs_covert,"#EB4B4B"),//red
    RARITY_CONTRABAND(22,5,R.drawable.cs_milspec,"#E4AE33"),
    RARITY_CLASSIFIED(35,15,R.drawable.cs_classified,"#D32CE6"),//pink
    RARITY_EXOTIC(36,15, R.drawable.cs_classified,"#D32CE6"),//pink
    RARITY_RESTRICTED(162,50,R.drawable.cs_restricted,"#8847FF"),//purple
    RARITY_REMARKABLE(163,50,R.drawable.cs_restricted,"#8847FF"),//purple
    RARITY_MIL_SPEC(773,120, R.drawable.cs_milspec,"#4B69FF"),//blue
    RARITY_HIGH_GRADE(774,200, R.drawable.cs_milspec,"#4B69FF"),//blue
    RARITY_INDUSTRIAL(900,300, R.drawable.cs_milspec,"#5e98d9"),
    RARITY_CONSUMER(950,400, R.drawable.cs_milspec,"#b0c3d9");

    private int rarityOrd;
    private int gradientResIdForDraw;
    private int odds;
    private int nameResId;
    private String color;

    Rarity(int rarityValue, int odds, int gradientResIdForDraw, String color) {
        this.odds = odds;
        this.rarityOrd = rarityValue;
        this.gradientResIdForDraw = gradientResIdForDraw;
        this.nameResId = nameResId;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public int getGradientResIdForDraw() {
        return gradientResIdForDraw;
    }

    /**
     * Returns the int weight widened to double. Several tiers share a weight, such as 5 for
     * covert, extraordinary and contraband.
     */
    public double getOdds() {
        return odds;
    }

    public int getRarityOrd() {
        return rarityOrd;
    }
}
