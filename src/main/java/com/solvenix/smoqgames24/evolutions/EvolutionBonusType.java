/*
 * Lists the stat bonuses an evolution can grant. Each bonus carries label resources for outfield
 * cards and for goalkeepers, plus a number from 1 to 7 that identifies it.
 * getEvolutionBonusTypeFromNum turns a number back into a constant.
 */
package com.solvenix.smoqgames24.evolutions;

import androidx.annotation.Keep;

import com.smoqgames.belvelin24.R;

@Keep
public enum EvolutionBonusType {
    /**
     * Arguments run full name, short name, goalkeeper full name, goalkeeper short name, then num.
     */
    PAC_DIV(R.string.pac_desc, R.string.pac, R.string.div_desc, R.string.div, 1),
    SHO_HAN(R.string.sho_desc, R.string.sho, R.string.han_desc, R.string.han, 2),
    PAS_KIC(R.string.pas_desc, R.string.pas, R.string.kic_desc, R.string.kic, 3),
    DRI_REF(R.string.dri_desc, R.string.dri, R.string.ref_desc, R.string.ref, 4),
    DEF_SPE(R.string.def_desc, R.string.def, R.string.spe_desc, R.string.spe, 5),
    PHY_POS(R.string.phy_desc, R.string.phy, R.string.pos_desc, R.string.pos, 6),
    /**
     * The outfield and goalkeeper slots share the same resources, so the goalkeeper getters return
     * the same labels for OVERALL.
     */
    OVERALL(R.string.overall, R.string.ovr, R.string.overall, R.string.ovr, 7);

    private int nameId;
    private int num;
    private int shortNameId;
    private int nameIdGk;
    private int shortNameIdGk;
    private String additionalPos;

    EvolutionBonusType(int nameId, int shortNameId, int nameIdGk, int shortNameIdGk, int num) {
        this.nameId = nameId;
        this.num = num;
        this.shortNameId = shortNameId;
        this.nameIdGk = nameIdGk;
        this.shortNameIdGk = shortNameIdGk;
    }

    EvolutionBonusType(String additionalPos, int num) {
        this.additionalPos = additionalPos;
    }

    /**
     * Scans values() for a matching num. An unknown number such as 0 or 8 falls back to PAC_DIV
     * rather than null.
     */
    public static EvolutionBonusType getEvolutionBonusTypeFromNum(int num) {
        for (EvolutionBonusType e : EvolutionBonusType.values()) {
            if (e.getNum() == num) {
                return e;
            }
        }

        return EvolutionBonusType.PAC_DIV;
    }

    public int getNameId() {
        return nameId;
    }

    public int getNameIdGk() {
        return nameIdGk;
    }

    public int getNum() {
        return num;
    }

    public int getShortNameId() {
        return shortNameId;
    }

    public int getShortNameIdGk() {
        return shortNameIdGk;
    }
}
