/*
 * Names the SBC subtypes and pairs each with a string resource id, which getResId returns so the
 * subtype can be shown as a localized label.
 */
package com.solvenix.smoqgames24.sbc;

import androidx.annotation.Keep;

import com.smoqgames.belvelin24.R;

@Keep
public enum SBCSubType {

    PLAYERS(R.string.subtype_players),
    LEAGUES(R.string.leagues),
    SWAP_ICONS(R.string.subtype_swap_icons),
    OTHERS(R.string.menu_sbc),
    FUTMAS(R.string.subtype_futmas),
    SWAP_ICONS_II(R.string.subtype_swap_icons_2),
    SWAP_ICONS_III(R.string.subtype_swap_icons_2),
    EVENT(R.string.event),
    POTM(R.string.potm);

    /**
     * Fixed per constant by its constructor call.
     */
    private int resId;

    SBCSubType(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
