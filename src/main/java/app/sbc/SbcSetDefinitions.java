/*
 * Registers a fixed catalogue of SBC sets by driving SbcBuilderFactory from one static method,
 * defineSets, which keeps no state of its own. Each set is one of two kinds. A parent comes from
 * newParentBuilder, and its children come from newChildBuilder and are handed over in a single
 * setSubBuilders call. A standalone set comes from newSingleBuilder and carries its requirements
 * directly. For every set the steps run in the same order: create the builder, set the description
 * resource, attach children or requirements, then call build(). The value build() returns is never
 * kept here, so any lasting effect of a definition has to come from the factory or the builders
 * themselves.
 */
package app.sbc;

import com.solvenix.smoqgames24.sbc.SBCChildType;
import com.solvenix.smoqgames24.sbc.SBCSubType;
import com.smoqgames.belvelin24.R;

import app.pack.PackType2;
import app.reward.PackReward;
import app.reward.SbcSetId;

/**
 * Has no fields and no instance methods, and its only member is static, so callers reach the set
 * table through the class name alone.
 */
public class SbcSetDefinitions {

    /**
     * Walks the table top to bottom in one pass, so the factory receives the sets in the written
     * order. Every set gets its own SbcSetId and no id repeats. Every description is
     * R.string.sbc_desc_empty, every child passes 0 as its second int, and every addNation,
     * addLeague or addClub call passes 1 as its second argument. Child types pair with requirement
     * calls the same way throughout: NATION with addNation, LEAGUE with addLeague, CLUB with
     * addClub, TOTW with addEvent(1) alone, and OVERALL with either nothing or addEvent(1).
     * Children never call build() themselves; only the parent's build() is invoked.
     */
    public static void defineSets(SbcBuilderFactory sbcBuilderFactory) {
        // Parent with five children in which each reward suffix sits two above the child's first
        // argument. For example, carvalho1 passes 85 with PLUS_87 and carvalho5 passes 89 with
        // PLUS_91. Only carvalho1 combines its NATION requirement (38) with addEvent(1); the
        // LEAGUE child adds league 1 and the OVERALL children add nothing.
        sbcBuilderFactory.newParentBuilder("carvalho", SBCSubType.EVENT, new SbcSetId(613403))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("carvalho1",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.NATION).addNation(38, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("carvalho2",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("carvalho3",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(1, 1),
                        sbcBuilderFactory.newChildBuilder("carvalho4",  88,  0,  new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("carvalho5",  89,  0,  new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
                ).build();

        // The name is used exactly as written, and any lookup by this string must match that
        // spelling. There are two children: a CLUB child with club 241 (85 with PLUS_87) and a
        // LEAGUE child with league 2 (87 with PLUS_89). Neither calls addEvent.
        sbcBuilderFactory.newParentBuilder("lewnadowski", SBCSubType.POTM, new SbcSetId(613332))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("lewnadowski1",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.CLUB).addClub(241, 1),
                        sbcBuilderFactory.newChildBuilder("lewnadowski2",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(2, 1)
                ).build();

        // The longest child list in the method, with sixteen children whose first argument climbs
        // from 85 to 90. The two-above reward pairing holds through ginola11. After that, ginola12
        // and ginola13 pass 89 with PLUS_90, ginola14 passes 89 with PLUS_91, ginola15 passes 90
        // with PLUS_91, and ginola16 is the only child here rewarded with THRIPLE_THREAT_PICK
        // instead of a PLUS_ pack.
        sbcBuilderFactory.newParentBuilder("ginola", SBCSubType.OTHERS, new SbcSetId(586604))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("ginola1",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("ginola2",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.NATION).addNation(18, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("ginola3",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.LEAGUE).addLeague(5, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("ginola4",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("ginola5",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("ginola6",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("ginola7",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("ginola8",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("ginola9",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("ginola10",  88,  0,  new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("ginola11",  88,  0,  new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("ginola12",  89,  0,  new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("ginola13",  89,  0,  new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("ginola14",  89,  0,  new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("ginola15",  90,  0,  new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("ginola16",  90,  0,  new PackReward(PackType2.THRIPLE_THREAT_PICK), SBCChildType.OVERALL)
                ).build();

        // A standalone set takes the first and second ints (83, 0) and the SbcSetId directly, with
        // no PackReward or SBCChildType. Its requirements are chained after setDescResId on the
        // same builder: league 10 plus addEvent(1). League 10 is the only league id above 5 used
        // anywhere in this method.
        sbcBuilderFactory.newSingleBuilder("luuk", SBCSubType.POTM, 83, 0, new SbcSetId(613331))
                .setDescResId(R.string.sbc_desc_empty).addLeague(10, 1).addEvent(1)
                .build();

        // Two children with the two-above pairing: 85 with PLUS_87, and 86 with PLUS_88. The
        // NATION child adds nation 14 and an event; the LEAGUE child adds only league 1.
        sbcBuilderFactory.newParentBuilder("bowen", SBCSubType.PLAYERS, new SbcSetId(613333))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("bowen1",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.NATION).addNation(14, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("bowen2",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(1, 1)
                ).build();

        // Both children add addEvent(1) on top of their main requirement, nation 27 and league 3
        // respectively. Their first arguments 84 and 85 pair with PLUS_86 and PLUS_87.
        sbcBuilderFactory.newParentBuilder("buongiorno", SBCSubType.EVENT, new SbcSetId(613033))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("buongiorno1",  84,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.NATION).addNation(27, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("buongiorno2",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.LEAGUE).addLeague(3, 1).addEvent(1)
                ).build();

        // Uses the same requirement ids as the giuly set further down, league 5 and then nation
        // 18. It differs in subtype (POTM rather than EVENT), in its first LEAGUE argument (83
        // rather than 84) and in the matching reward (PLUS_85 rather than PLUS_86).
        sbcBuilderFactory.newParentBuilder("terrier", SBCSubType.POTM, new SbcSetId(613030))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("terrier1",  83,  0,  new PackReward(PackType2.PLUS_85), SBCChildType.LEAGUE).addLeague(5, 1),
                        sbcBuilderFactory.newChildBuilder("terrier2",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(18, 1)
                ).build();

        // The TOTW child carries only addEvent(1), as every TOTW child in this method does. The
        // LEAGUE child adds league 4 and also an event, with 85 paired to PLUS_87.
        sbcBuilderFactory.newParentBuilder("fuhrich", SBCSubType.EVENT, new SbcSetId(613032))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("fuhrich1",  84,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("fuhrich2",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.LEAGUE).addLeague(4, 1).addEvent(1)
                ).build();

        // Mirrors the terrier block's requirements, league 5 and nation 18, but passes 84 and 86
        // as first arguments. Changing one of these two blocks does not touch the other, because
        // each builds its own children.
        sbcBuilderFactory.newParentBuilder("giuly", SBCSubType.EVENT, new SbcSetId(613031))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("giuly1",  84,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.LEAGUE).addLeague(5, 1),
                        sbcBuilderFactory.newChildBuilder("giuly2",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(18, 1)
                ).build();

        // The rewards here do not follow the two-above pattern: scott2 passes 86 with PLUS_87, and
        // scott3 passes 87 with PLUS_90. Each PackReward is therefore written out per child rather
        // than derived from the first argument, so editing a first int leaves the reward
        // unchanged.
        sbcBuilderFactory.newParentBuilder("scott", SBCSubType.EVENT, new SbcSetId(612903))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("scott1",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("scott2",  86,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.NATION).addNation(14, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("scott3",  87,  0,  new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL).addEvent(1)
                ).build();

        // Five children. werner2 adds nation 21 without an event, werner3 adds league 1, and
        // werner4 is an OVERALL child that still adds addEvent(1). The first arguments 85 to 88
        // pair two above with PLUS_87 to PLUS_90.
        sbcBuilderFactory.newParentBuilder("werner", SBCSubType.EVENT, new SbcSetId(612830))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("werner1",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("werner2",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.NATION).addNation(21, 1),
                        sbcBuilderFactory.newChildBuilder("werner3",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(1, 1),
                        sbcBuilderFactory.newChildBuilder("werner4",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("werner5",  88,  0,  new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL)
                ).build();

        // Two children with no addEvent calls: nation 27 at 84 with PLUS_86, and league 1 at 85
        // with PLUS_87.
        sbcBuilderFactory.newParentBuilder("udogie", SBCSubType.EVENT, new SbcSetId(612833))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("udogie1",  84,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.NATION).addNation(27, 1),
                        sbcBuilderFactory.newChildBuilder("udogie2",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.LEAGUE).addLeague(1, 1)
                ).build();

        // Standalone EVENT set at 84 with league 2 and addEvent(1). The savio block below builds
        // the identical requirement chain, so the two differ only in name and SbcSetId.
        sbcBuilderFactory.newSingleBuilder("bade", SBCSubType.EVENT, 84, 0, new SbcSetId(612730))
                .setDescResId(R.string.sbc_desc_empty).addLeague(2, 1).addEvent(1)
                .build();

        // PLAYERS parent in which both children add events. League 1 is paired with 84 and
        // PLUS_86, and nation 18 with 85 and PLUS_87.
        sbcBuilderFactory.newParentBuilder("disasi", SBCSubType.PLAYERS, new SbcSetId(612731))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("disasi1",  84,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.LEAGUE).addLeague(1, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("disasi2",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.NATION).addNation(18, 1).addEvent(1)
                ).build();

        // Club 243 here is the same id that modric1 passes to addClub. The three children step 85,
        // 87, 88 with rewards PLUS_87, PLUS_89, PLUS_90, and only the CLUB child adds an event.
        sbcBuilderFactory.newParentBuilder("cannavaro", SBCSubType.OTHERS, new SbcSetId(612644))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("cannavaro1", 85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.CLUB).addClub(243, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("cannavaro2", 87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.NATION).addNation(27, 1),
                        sbcBuilderFactory.newChildBuilder("cannavaro3", 88,  0,  new PackReward(PackType2.PLUS_90), SBCChildType.LEAGUE).addLeague(3, 1)
                ).build();

        // Club 9 also appears in jota2. The children step 84, 85, 87 against PLUS_86, PLUS_87,
        // PLUS_89; the CLUB and TOTW children add events.
        sbcBuilderFactory.newParentBuilder("allister", SBCSubType.PLAYERS, new SbcSetId(612647))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("allister1",  84,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.CLUB).addClub(9, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("allister2",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("allister3",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(1, 1)
                ).build();

        // Two children with no events: club 5 at 85 with PLUS_87, then league 1 at 86 with
        // PLUS_88.
        sbcBuilderFactory.newParentBuilder("jackson", SBCSubType.PLAYERS, new SbcSetId(612646))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("jackson1",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.CLUB).addClub(5, 1),
                        sbcBuilderFactory.newChildBuilder("jackson2",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(1, 1)
                ).build();

        // Same requirement chain as bade (league 2 plus addEvent(1), first argument 84) but
        // registered under its own SbcSetId.
        sbcBuilderFactory.newSingleBuilder("savio", SBCSubType.EVENT, 84, 0, new SbcSetId(612645))
                .setDescResId(R.string.sbc_desc_empty).addLeague(2, 1).addEvent(1)
                .build();

        // The only parent with two CLUB children, clubs 44 and 45, and only the first of them adds
        // an event. baggio3 and baggio4 both pass 86 with PLUS_88 but differ in child type, NATION
        // 27 versus OVERALL.
        sbcBuilderFactory.newParentBuilder("baggio", SBCSubType.OTHERS, new SbcSetId(612643))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("baggio1",  84,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.CLUB).addClub(44, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("baggio2",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.CLUB).addClub(45, 1),
                        sbcBuilderFactory.newChildBuilder("baggio3",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(27, 1),
                        sbcBuilderFactory.newChildBuilder("baggio4",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("baggio5",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("baggio6",  88,  0,  new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL)
                ).build();

        // Five children with the two-above pairing from 85/PLUS_87 to 88/PLUS_90. Club 10 appears
        // only in this set. hemp4 is an OVERALL child that adds an event.
        sbcBuilderFactory.newParentBuilder("hemp", SBCSubType.EVENT, new SbcSetId(612630))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("hemp1",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.NATION).addNation(14, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("hemp2",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.CLUB).addClub(10, 1),
                        sbcBuilderFactory.newChildBuilder("hemp3",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("hemp4",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("hemp5",  88,  0,  new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL)
                ).build();

        // Uses one child of each of the four requirement-bearing types, NATION, CLUB, LEAGUE and
        // TOTW, stepping 83 to 87 against PLUS_85 to PLUS_89. Only the NATION and TOTW children
        // add events.
        sbcBuilderFactory.newParentBuilder("jota", SBCSubType.POTM, new SbcSetId(612443))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("jota1",  83,  0,  new PackReward(PackType2.PLUS_85), SBCChildType.NATION).addNation(38, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("jota2",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.CLUB).addClub(9, 1),
                        sbcBuilderFactory.newChildBuilder("jota3",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(1, 1),
                        sbcBuilderFactory.newChildBuilder("jota4",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.TOTW).addEvent(1)
                ).build();

        // Standalone EVENT set at 84 that requires league 3 and an event.
        sbcBuilderFactory.newSingleBuilder("soule", SBCSubType.EVENT, 84, 0, new SbcSetId(612440))
                .setDescResId(R.string.sbc_desc_empty).addLeague(3, 1).addEvent(1)
                .build();

        // Two children at 83 and 84, paired with PLUS_85 and PLUS_86. The LEAGUE child adds league
        // 4 and the TOTW child adds its event.
        sbcBuilderFactory.newParentBuilder("undav_january", SBCSubType.POTM, new SbcSetId(612430))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("undav_january1",  83,  0,  new PackReward(PackType2.PLUS_85), SBCChildType.LEAGUE).addLeague(4, 1),
                        sbcBuilderFactory.newChildBuilder("undav_january2",  84,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.TOTW).addEvent(1)
                ).build();

        // Nation 52 here is also the id used by martinez_rttf1. The children run 84, 86, 87
        // against PLUS_86, PLUS_88, PLUS_89.
        sbcBuilderFactory.newParentBuilder("depaul", SBCSubType.PLAYERS, new SbcSetId(612420))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("depaul1",  84,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("depaul2",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(52, 1),
                        sbcBuilderFactory.newChildBuilder("depaul3",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(2, 1)
                ).build();

        // OTHERS parent whose NATION child uses 34, the same id brobbey_january adds. Its league
        // child adds league 3 at 87 with PLUS_89.
        sbcBuilderFactory.newParentBuilder("rijkaard", SBCSubType.OTHERS, new SbcSetId(612421))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("rijkaard1",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("rijkaard2",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(34, 1),
                        sbcBuilderFactory.newChildBuilder("rijkaard3",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(3, 1)
                ).build();

        // Standalone EVENT set at 84 requiring league 5 and an event.
        sbcBuilderFactory.newSingleBuilder("richardson", SBCSubType.EVENT, 84, 0, new SbcSetId(612062))
                .setDescResId(R.string.sbc_desc_empty).addLeague(5, 1).addEvent(1)
                .build();

        // Nation 38 is shared with carvalho1 and jota1. Neither child adds an event; 84 pairs with
        // PLUS_86 and 86 with PLUS_88.
        sbcBuilderFactory.newParentBuilder("neto", SBCSubType.EVENT, new SbcSetId(612061))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("neto1",  84,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.NATION).addNation(38, 1),
                        sbcBuilderFactory.newChildBuilder("neto2",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(1, 1)
                ).build();

        // The CLUB child adds club 47 and an event. The set ends with an OVERALL child at 88
        // rewarded with PLUS_90, and no OVERALL child here adds requirements.
        sbcBuilderFactory.newParentBuilder("shevchenko", SBCSubType.OTHERS, new SbcSetId(612046))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("shevchenko1",  84,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.CLUB).addClub(47, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("shevchenko2",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(3, 1),
                        sbcBuilderFactory.newChildBuilder("shevchenko3",  88,  0,  new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL)
                ).build();

        // Nation 45 is also used by kirian1. The OVERALL child at 87 pairs with PLUS_89 and adds
        // nothing.
        sbcBuilderFactory.newParentBuilder("pina", SBCSubType.EVENT, new SbcSetId(612041))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("pina1",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.NATION).addNation(45, 1),
                        sbcBuilderFactory.newChildBuilder("pina2",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL)
                ).build();

        // Standalone POTM set at 85 requiring league 3 and an event.
        sbcBuilderFactory.newSingleBuilder("vlahovic", SBCSubType.POTM, 85, 0, new SbcSetId(612042))
                .setDescResId(R.string.sbc_desc_empty).addLeague(3, 1).addEvent(1)
                .build();

        // Two children without events: league 3 at 84 with PLUS_86, and an OVERALL child at 85
        // with PLUS_87.
        sbcBuilderFactory.newParentBuilder("chukwueze", SBCSubType.PLAYERS, new SbcSetId(611232))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("chukwueze1",  84,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.LEAGUE).addLeague(3, 1),
                        sbcBuilderFactory.newChildBuilder("chukwueze2",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.OVERALL)
                ).build();

        // Standalone PLAYERS set at 86, the highest first argument among the standalone sets,
        // requiring league 2 and an event.
        sbcBuilderFactory.newSingleBuilder("sangare", SBCSubType.PLAYERS, 86, 0, new SbcSetId(611231))
                .setDescResId(R.string.sbc_desc_empty).addLeague(2, 1).addEvent(1)
                .build();

        // The only block whose build() follows setDescResId with no requirement calls, so this
        // standalone set carries no add calls at all.
        sbcBuilderFactory.newSingleBuilder("coates", SBCSubType.EVENT, 85, 0, new SbcSetId(611230))
                .setDescResId(R.string.sbc_desc_empty).build();

        // Four children, one each of NATION, LEAGUE, TOTW and OVERALL, stepping 84 to 87 against
        // PLUS_86 to PLUS_89.
        sbcBuilderFactory.newParentBuilder("martinez_rttf", SBCSubType.EVENT, new SbcSetId(611148))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("martinez_rttf1",  84,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.NATION).addNation(52, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("martinez_rttf2",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.LEAGUE).addLeague(3, 1),
                        sbcBuilderFactory.newChildBuilder("martinez_rttf3",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("martinez_rttf4",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL)
                ).build();

        // The value 21 goes to both addClub and addNation. Which table an id refers to is decided
        // by the method called, not by the number, so the two calls are unrelated. kimmich4 jumps
        // to 88 with PLUS_90 after kimmich3 at 86.
        sbcBuilderFactory.newParentBuilder("kimmich", SBCSubType.EVENT, new SbcSetId(611130))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("kimmich1",  84, 0, new PackReward(PackType2.PLUS_86), SBCChildType.CLUB).addClub(21, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("kimmich2",  85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.NATION).addNation(21, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("kimmich3",  86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("kimmich4",  88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.LEAGUE).addLeague(4, 1)
                ).build();

        // Two children: nation 45 with an event at 84/PLUS_86, and league 2 at 85/PLUS_87.
        sbcBuilderFactory.newParentBuilder("kirian", SBCSubType.POTM, new SbcSetId(611132))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("kirian1",  84, 0, new PackReward(PackType2.PLUS_86), SBCChildType.NATION).addNation(45, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("kirian2", 85, 0,  new PackReward(PackType2.PLUS_87), SBCChildType.LEAGUE).addLeague(2, 1)
                ).build();

        // The only standalone set that uses addNation rather than addLeague, and it adds no event.
        sbcBuilderFactory.newSingleBuilder("brobbey_january", SBCSubType.POTM, 85, 0, new SbcSetId(611131))
                .setDescResId(R.string.sbc_desc_empty).addNation(34, 1)
                .build();

        // setSubBuilders receives children in written order, so saliba6 (86, PLUS_88) follows
        // saliba4 and saliba5 (88, PLUS_90); the list is not sorted by first argument. saliba4 and
        // saliba5 are identical apart from their names.
        sbcBuilderFactory.newParentBuilder("saliba", SBCSubType.EVENT, new SbcSetId(610522))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("saliba1",  84,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.NATION).addNation(18, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("saliba2",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("saliba3",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(1, 1),
                        sbcBuilderFactory.newChildBuilder("saliba4",  88,  0,  new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("saliba5",  88,  0,  new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("saliba6",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL)
                ).build();

        // Nation 54 appears only here. The TOTW child at 85 pairs with PLUS_87 and the NATION
        // child at 87 with PLUS_89.
        sbcBuilderFactory.newParentBuilder("debinha", SBCSubType.EVENT, new SbcSetId(610427))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("debinha1",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("debinha2",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.NATION).addNation(54, 1)
                ).build();

        // modric1 and modric2 both pass 86 with PLUS_88, using club 243 and league 2 respectively,
        // and only the league child adds an event. The later children step 87 to 89 with the
        // two-above pairing.
        sbcBuilderFactory.newParentBuilder("modric", SBCSubType.EVENT, new SbcSetId(610521))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("modric1",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.CLUB).addClub(243, 1),
                        sbcBuilderFactory.newChildBuilder("modric2", 86,  0, new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(2, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("modric3",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("modric4",  88,  0,  new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("modric5",  89,  0,  new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
                ).build();

        // kvaratskhelia3 and kvaratskhelia4 are identical apart from their names, both OVERALL at
        // 87 with PLUS_89. Only the TOTW child adds an event.
        sbcBuilderFactory.newParentBuilder("kvaratskhelia", SBCSubType.EVENT, new SbcSetId(610421))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("kvaratskhelia1",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("kvaratskhelia2",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(3, 1),
                        sbcBuilderFactory.newChildBuilder("kvaratskhelia3",  87,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("kvaratskhelia4",  87,  0, new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("kvaratskhelia5",  88,  0,  new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL)
                ).build();

        // kante4 and kante5 both reward PLUS_89 although their first arguments are 87 and 88.
        // kante3 pairs 86 with PLUS_88 as a TOTW child.
        sbcBuilderFactory.newParentBuilder("kante", SBCSubType.PLAYERS, new SbcSetId(610424))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("kante1",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.NATION).addNation(18, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("kante2",  86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("kante3",  86,  0, new PackReward(PackType2.PLUS_88), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("kante4",  87,  0, new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("kante5",  88,  0, new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL)
                ).build();

        // Three children at 83, 85 and 86 with PLUS_85, PLUS_87 and PLUS_88. The LEAGUE child adds
        // league 5 and an event.
        sbcBuilderFactory.newParentBuilder("aubameyang", SBCSubType.POTM, new SbcSetId(610320))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("aubameyang1",  83,  0,  new PackReward(PackType2.PLUS_85), SBCChildType.LEAGUE).addLeague(5, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("aubameyang2",  85,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("aubameyang3",  86,  0, new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL)
                ).build();

        // Seven children. After the TOTW opener every child is OVERALL, and two of those add
        // events. The pairing stays two above, from 86/PLUS_88 up to 89/PLUS_91.
        sbcBuilderFactory.newParentBuilder("sawa", SBCSubType.OTHERS, new SbcSetId(610212))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("sawa1", 86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("sawa2", 86,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("sawa3", 87,  0, new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("sawa4", 87,  0, new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("sawa5", 88,  0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("sawa6", 88,  0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("sawa7", 89,  0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
                ).build();

        // Here each reward sits one above the first argument rather than two: 85 pairs with
        // PLUS_86, up to 88 with PLUS_89. The first three children all add events.
        sbcBuilderFactory.newParentBuilder("morgan", SBCSubType.PLAYERS, new SbcSetId(610025))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("morgan1",  85,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("morgan2",  86,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.OVERALL).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("morgan3",  87,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("morgan4",  88,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL)
                ).build();

        // Seven children that keep the one-above pairing: 85/PLUS_86, 86/PLUS_87, 87/PLUS_88 and
        // 88/PLUS_89. Club 21 matches the id kimmich1 adds.
        sbcBuilderFactory.newParentBuilder("davies", SBCSubType.PLAYERS, new SbcSetId(610023))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("davies1",  85,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.CLUB).addClub(21, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("davies2",  86,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.LEAGUE).addLeague(4, 1),
                        sbcBuilderFactory.newChildBuilder("davies3",  86,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("davies4",  87,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("davies5",  87,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("davies6",  87,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("davies7",  88,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL)
                ).build();

        // Thirteen children with the one-above pairing, from 85/PLUS_86 up to 89/PLUS_90. This
        // build() is the last call in defineSets, so the method returns once this set is built.
        sbcBuilderFactory.newParentBuilder("best", SBCSubType.OTHERS, new SbcSetId(610022))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        sbcBuilderFactory.newChildBuilder("best1", 85,  0,  new PackReward(PackType2.PLUS_86), SBCChildType.CLUB).addClub(11, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("best2", 86,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.LEAGUE).addLeague(1, 1),
                        sbcBuilderFactory.newChildBuilder("best3", 86,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("best4", 86,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("best5", 86,  0,  new PackReward(PackType2.PLUS_87), SBCChildType.OVERALL).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("best7", 87,  0, new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("best8", 87,  0, new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("best9", 87,  0,  new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("best10", 87,  0, new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("best11", 88,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("best12", 88,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL),
                        sbcBuilderFactory.newChildBuilder("best13", 88,  0,  new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("best14", 89,  0,  new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL)
                ).build();
    }
}
