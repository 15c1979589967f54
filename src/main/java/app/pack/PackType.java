/*
 * Lists the pack kinds, each carrying a drawable resource for its grid cell, a string resource for
 * its label and a colour as a hex string. The constructor sets these values once, and three
 * getters read them; no shown code changes them afterwards. Some constants share values: TOTY and
 * TOTY_HM use the same cell drawable, and several kinds use the same colour string.
 */
package app.pack;

import com.smoqgames.belvelin24.R;

public enum PackType {

    /**
     * The arguments run cell drawable, then label string, then colour hex, and every constant
     * follows this order.
     */
    GOLD(R.drawable.gold_pack_cell, R.string.shield_gold, "#000000"),
    SILVER(R.drawable.silver_pack_cell, R.string.shield_silver, "#5c5c5c"),
    BRONZE(R.drawable.bronze_pack_cell, R.string.shield_bronze, "#412b18"),
    ICON(R.drawable.icon_pack_cell, R.string.shield_icon, "#000000"),
    EVENT(R.drawable.event_cell, R.string.shield_event, "#000000"),
    SUDAMERICANA(R.drawable.cell_sudamericana, R.string.shield_sudamericana, "#9b9ea1"),
    LIBERTADORES(R.drawable.cell_lib, R.string.shield_libertadores, "#996a27"),
    TOTW(R.drawable.cell_totw, R.string.shield_totw, "#e1cd68"),
    OTW(R.drawable.otw_cell, R.string.shield_otw, "#fdfe00"),
    RARE(R.drawable.rare_pack_cell, R.string.shield_rare, "#FFFFFF"),
    UCL(R.drawable.ucl_pack_cell, R.string.shield_ucl, "#FFFFFF"),
    RED(R.drawable.cell_red, R.string.shield_red, "#cbb666"),
    HEROES(R.drawable.heroes_cell, R.string.shield_heroes, "#2e6400"),
    UCL_HEROES(R.drawable.ucl_heroes_cell, R.string.shield_ucl_heroes, "#fcffff"),
    RTTK(R.drawable.rttk_pack_cell, R.string.shield_rttk, "#ffffff"),
    TRAILBLAZERS(R.drawable.cell_tb, R.string.shield_trailblazers, "#ffffff"),
    TOTY(R.drawable.toty_pack_cell, R.string.shield_toty, "#EFD668"),
    /**
     * Shares TOTY's cell drawable; only the label resource and the colour string tell the two
     * apart.
     */
    TOTY_HM(R.drawable.toty_pack_cell, R.string.shield_toty_and_hm, "#ffffff"),
    TOTS(R.drawable.cell_tots, R.string.shield_tots, "#ffee90"),
    /**
     * The resource names here do not follow the constant name: TOTS_RED uses cell_tots_championw
     * and shield_tots_champ.
     */
    TOTS_RED(R.drawable.cell_tots_championw, R.string.shield_tots_champ, "#ffee90"),
    CENTURION(R.drawable.cell_centurions, R.string.shield_centurions, "#f1e8ca"),
    TRIPLE_THREAT(R.drawable.cell_tt, R.string.shield_triple_threat, "#d764d8"),
    PRO_LIVE(R.drawable.cell_pro_live, R.string.shield_pro_live, "#ffffff"),
    THUNDERSTRUCK(R.drawable.cell_thunderstruck, R.string.shield_thunderstruck, "#ffffff"),
    RADIOACTIVE(R.drawable.cell_radioactive, R.string.shield_radioactive, "#000000"),
    DYNASTIES(R.drawable.cell_dynasties, R.string.shield_dynasties, "#ffffff"),
    TOTGS(R.drawable.cell_totgs, R.string.shield_totgs, "#0b1f6a"),
    WILDCARD(R.drawable.cell_wildcard, R.string.shield_winter_wildcard, "#ffffff"),
    /**
     * VERSUS uses the shield_winter label and FANTASY below uses shield_what, so label keys cannot
     * be derived from constant names.
     */
    VERSUS(R.drawable.cell_versus, R.string.shield_winter, "#fe9728"),
    RTTF(R.drawable.rttf_cell, R.string.shield_rttf, "#12cc26"),
    BIRTHDAY(R.drawable.cell_birthday, R.string.shield_birthday, "#ffffff"),
    FANTASY(R.drawable.cell_fantasy, R.string.shield_what, "#ffffff"),
    GOLAZO(R.drawable.cell_golazo, R.string.shield_golazo, "#ffffff"),
    COPA_PTG(R.drawable.cell_copa_ptg, R.string.shield_copa_ptg, "#f8263b"),
    EURO_PTG(R.drawable.cell_euro_ptg, R.string.shield_euro_ptg, "#ffffff"),
    GOTG(R.drawable.cell_gotg, R.string.shield_gotg, "#ffffff"),
    FUTURE_STARS(R.drawable.fs_cell, R.string.shield_future, "#e33aaf")
    ;

    private int cellResId;

    private int labelResId;

    /**
     * Every value is a hash followed by six hex digits, but the case varies, as with RARE's
     * "#FFFFFF" and RTTK's "#ffffff".
     */
    private String colorHex;

    /**
     * Enum constructors are implicitly private, so the constant table above is the only place
     * these values come from.
     */
    PackType(int cellResId, int labelResId, String colorHex) {
        this.cellResId = cellResId;
        this.labelResId = labelResId;
        this.colorHex = colorHex;
    }

    public String getColorHex() {
        return colorHex;
    }

    public int getCellResId() {
        return cellResId;
    }

    public int getLabelResId() {
        return labelResId;
    }

}
