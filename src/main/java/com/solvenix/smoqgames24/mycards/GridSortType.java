/*
 * Sort keys for the card grid. Each key pairs a short label string resource with a longer
 * description resource, and two getters read them back.
 */
package com.solvenix.smoqgames24.mycards;

import androidx.annotation.Keep;

import com.smoqgames.belvelin24.R;

@Keep
public enum GridSortType {

    /**
     * OVR is the only key that uses the overall string as its description instead of a _desc
     * resource.
     */
    OVR(R.string.ovr, R.string.overall),
    PAC(R.string.pac, R.string.pac_desc),
    PHY(R.string.phy, R.string.phy_desc),
    PAS(R.string.pas, R.string.pas_desc),
    SHO(R.string.sho, R.string.sho_desc),
    DEF(R.string.def, R.string.def_desc),
    DRI(R.string.dri, R.string.dri_desc);


    private final int resId;
    private final int descResId;


    GridSortType(int resId, int descResId) {
        this.resId = resId;
        this.descResId = descResId;
    }

    public int getDescResId() {
        return descResId;
    }

    public int getResId() {
        return resId;
    }
}
