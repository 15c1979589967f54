/*
 * Maps each pack constant to a string label returned by getLabel, and no two constants share a
 * label. Most packs come in pairs: a base label and a pick variant whose label starts with
 * "pick_". The suffixes differ from pair to pair, so a pick label cannot be derived from its base
 * label and each label has to be read directly from its constant.
 */
package app.pack;

/**
 * Reordering or inserting constants changes ordinal() and the order of values(), so new entries
 * are safer appended.
 */
public enum PackType2 {
    GOTG("gotg"),
    GOTG_PICK("pick_gotg_3"),
    EURO_PTG("europtg"),
    EURO_PTG_PICK("pick_europtg_3"),
    COPA_PTG("copaptg"),
    COPA_PTG_PICK("pick_copaptg_3"),
    SBC_PACK("sbc_pack"),
    /**
     * The label does not follow the constant name; look packs up by getLabel, not name().
     */
    MISSIN_CARD_PACK("donthave"),


    STARTER_ENGLAND("starter_england"),
    STARTER_BRAZIL("starter_brazil"),

    STARTER_FRANCE("starter_france"),

    STARTER_ARGENTINA("starter_argentina"),

    STARTER_GERMANY("starter_germany"),

    STARTER_ITALY("starter_italy"),

    STARTER_SPAIN("starter_spain"),

    STARTER_PORTUGAL("starter_portugal"),

    /**
     * The label uses "holland" while the constant says NETHERLANDS.
     */
    STARTER_NETHERLANDS("starter_holland"),

    ALL_80("all_80"),
    ALL_81("all_81"),
    ALL_82("all_82"),
    ALL_83("all_83"),
    ALL_84("all_84"),

    RTTF("rttf"),
    RTTF_PICK("pick_rttf"),

    FUTURE_STARS("future"),
    FUTURE_STARS_PICK("pick_future"),


    BIRTHDAY("birthday"),
    BIRTHDAY_PICK("pick_birthday_3"),

    FANTASY("fantasy"),
    FANTASY_PICK("pick_fantasy_3"),

    RTTK("rttk"),
    RTTK_PICK("pick_rttk"),

    THRIPLE_THREAT("triple_threat"),
    THRIPLE_THREAT_PICK("pick_triple_threat_3"),

    THUNDERSTRUCK("thunderstruck"),
    THUNDERSTRUCK_PICK("pick_thunderstruck_3"),

    PRO_LIVE("pro_live"),
    PRO_LIVE_PICK("pick_pro_live_3"),

    CENTURIONS("centurion"),
    CENTURIONS_PICK("pick_centurion_3"),

    TRAILBLAZERS("trailblazers"),
    TRAILBLAZERS_PICK("pick_trailblazers"),

    RADIOACTIVE("radioactive"),
    RADIOACTIVE_PICK("pick_radioactive_3"),

    DYNASTIES("dynasties"),
    DYNASTIES_PICK("pick_dynasties_3"),

    TOTGS("totgs"),
    TOTGS_PICK("pick_totgs_3"),

    TOTY("toty"),
    /**
     * The label ends in "toty2" rather than a name matching the constant.
     */
    TOTY_AND_TOTY_HM_PICK("pick_toty2"),

    BADGES_100("badges_100"),

    PLAYERS_100("players_100"),
    PLAYERS_100_84_PLUS("players_100_84"),
    PLAYERS_100_81_PLUS("players_100_81"),

    JUMBO_GOLD("jumbo_gold"),

    VERSUS("versus"),
    VERSUS_PICK("pick_versus_3"),

    WILDCARD("wildcard"),
    WILDCARD_PICK("pick_wildcard_3"),

    ICON_PACK("icon_pack"),
    /**
     * Pick label "pick_icon2" does not share the base label "icon_pack".
     */
    ICON_PICK("pick_icon2"),

    PICK_81("pick_81"),
    PICK_82("pick_82"),
    PICK_83("pick_83"),
    PICK_84("pick_84"),
    PICK_85("pick_85"),

    /**
     * Labels in this group contain a "+" character, so any code that splits or escapes labels has
     * to allow for it.
     */
    PLUS_91("91+"),
    PLUS_90("90+"),

    EVENT_PICK("pick_event"),
    PAST_EVENTS("event"),
    PLUS_89("89+"),
    PLUS_88("88+"),
    PLUS_87("87+"),
    PLUS_86("86+"),
    PLUS_85("85+"),
    PLUS_84("84+"),
    PLUS_83("83+"),
    PLUS_82("82+"),
    PLUS_81("81+"),
    PLUS_80("80+"),
    ALLGOLD("allgold"),

    BRONZE("bronze"),
    SILVER("silver"),
    GOLD("gold"),
    CLUB("club"),
    CLUB_BRONZE("bronze_club"),
    CLUB_SILVER("silver_club"),
    CLUB_GOLD("gold_club"),
    CYBER_MONDAY("cyber_monday"),
    BLACK_FRIDAY("black_friday"),
    HEROES("heroes"),
    PICK_HEROES("pick_heroes"),
    /**
     * Plain pick labels come with and without a trailing digit: "pick" and "pick2" through
     * "pick5".
     */
    PICK("pick"), PICK_2("pick2"), PICK_3("pick3"), PICK_4("pick4"), PICK_5("pick5"),
    TOTS("tots"),
    PICK_TOTS("pick_tots_3"),
    TOTS_LIVE("tots_live"),
    ULTIMATE_TOTS_PACK("tots_ultimate"),
    PL_TOTS_PACK("pl_tots"),
    LALIGA_TOTS_PACK("laliga_tots"),
    BUNDES_TOTS_PACK("bundes_tots"),
    SERIEA_TOTS_PACK("seriea_tots"),
    LIGUE1_TOTS_PACK("ligue1_tots"),
    MLS_TOTS_PACK("mls_tots"),
    TOTS_ROW("row_tots"),
    TOTS_CHAMP_PICK_90_PLUS("pick_tots_champions5"),
    TOTS_CHAMP_2("tots_champions_two"),
    TOTS_CHAMP3("tots_champions_three"),
    TOTS_CHAMP_ALL("all_tots_champions"),
    TOTS_CHAMP_5PERCENT("tots_champions_5"),
    TOTS_CHAMP("tots_champions"),
    /**
     * PLUS_92 is declared here, away from the other "+" labels, so it comes later in values() than
     * PLUS_91.
     */
    TOTS_CHAMP_PICK("pick_tots_champions_3"), PLUS_92("92+"),
    GOLAZO("golazo"),
    GOLAZO_PICK("pick_golazo_3");
    private String label;

    PackType2(String label) {
        this.label = label;
    }

    /**
     * Returns the string given at construction; it never changes after that.
     */
    public String getLabel() {
        return label;
    }
}
