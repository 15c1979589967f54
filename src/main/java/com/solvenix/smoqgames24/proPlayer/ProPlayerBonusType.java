/*
 * Pairs each outfield stat with a goalkeeper stat as one bonus type. Each type holds full and
 * short string resources for both stats and a number from 1 to 6 used to look it up.
 */
package com.solvenix.smoqgames24.proPlayer;

import androidx.annotation.Keep;

import com.smoqgames.belvelin24.R;

@Keep
public enum ProPlayerBonusType {
    PAC_DIV(R.string.pac_desc, R.string.pac, R.string.div_desc, R.string.div, 1),
    SHO_HAN(R.string.sho_desc, R.string.sho, R.string.han_desc, R.string.han, 2),
    PAS_KIC(R.string.pas_desc, R.string.pas, R.string.kic_desc, R.string.kic, 3),
    DRI_REF(R.string.dri_desc, R.string.dri, R.string.ref_desc, R.string.ref, 4),
    DEF_SPE(R.string.def_desc, R.string.def, R.string.spe_desc, R.string.spe, 5),
    PHY_POS(R.string.phy_desc, R.string.phy, R.string.pos_desc, R.string.pos, 6);

    private int nameId;
    private int nameIdGk;
    private int shortNameId;
    private int shortNameIdGk;

    private int num;

    /**
     * Arguments come in the order name, short name, goalkeeper name, goalkeeper short name,
     * number. The assignments below run in a different order, but each field still takes its
     * matching argument.
     */
    ProPlayerBonusType(int nameId, int shortNameId, int nameIdGk, int shortNameIdGk, int num) {
        this.nameId = nameId;
        this.num = num;
        this.shortNameId = shortNameId;
        this.shortNameIdGk = shortNameIdGk;
        this.nameIdGk = nameIdGk;
    }

    public int getNameId() {
        return nameId;
    }

    public int getNameIdGk() {
        return nameIdGk;
    }

    public int getShortNameId() {
        return shortNameId;
    }

    public int getShortNameIdGk() {
        return shortNameIdGk;
    }

    public int getNum() {
        return num;
    }

    /**
     * Searches values() linearly by number. Any number outside 1-6, such as 0 or 7, falls back to
     * PAC_DIV, so this never returns null.
     */
    public static ProPlayerBonusType getProPlayerBonusTypeFromNum(int num) {
        for (ProPlayerBonusType proPlayerBonusType : ProPlayerBonusType.values()) {
            if (proPlayerBonusType.getNum() == num) {
                return proPlayerBonusType;
            }
        }
        return PAC_DIV;
    }
}
