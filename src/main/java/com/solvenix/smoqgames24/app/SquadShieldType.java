/*
 * Maps each squad screen type to the drawable of its empty card; @Keep stops code shrinking from
 * removing or renaming the enum.
 */
package com.solvenix.smoqgames24.app;

import androidx.annotation.Keep;

import com.smoqgames.belvelin24.R;

@Keep
public enum SquadShieldType {
    DRAFT(R.drawable.empty_card_draft),
    MY_SQUAD(R.drawable.empty_card),
    SBC(R.drawable.empty_card_sbc),
    TOTW(R.drawable.empty_card),
    DRAFT_MINIGAME(R.drawable.empty_card_draft);

    private int shieldResId;

    SquadShieldType(int shieldResId) {
        this.shieldResId = shieldResId;
    }

    public int getShieldResId() {
        return shieldResId;
    }

}
