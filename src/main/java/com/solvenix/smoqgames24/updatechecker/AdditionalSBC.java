/*
 * Describes an SBC from an upgrade pack. Each requirement is a boxed Integer, so one the server
 * leaves out stays null rather than zero. childrenSBCs nests further entries of the same type, so
 * the entries form a tree.
 */
package com.solvenix.smoqgames24.updatechecker;

import androidx.annotation.Keep;

@Keep
public class AdditionalSBC {
    public Integer minRating;
    public Integer minChemistry;
    public Integer minChemistryPerPlayer;
    public Integer minPlayersLeague;
    public Integer minPlayersClub;
    public Integer minPlayersNation;
    public Integer minPlayersTotw;
    public Integer leaguedId;
    public Integer clubId;
    public Integer nationId;

    public String code;
    public String name;
    public String desc;
    public String pack;

    public Integer cardId;
    public AdditionalSBC[] childrenSBCs;
    public String sbcSubType;
    public String sbcChildType;

}
