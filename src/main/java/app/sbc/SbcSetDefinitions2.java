/*
 * Defines a long list of SBC sets by driving a builder factory that is passed in; the code keeps
 * no state of its own and returns nothing. Each statement takes one of two shapes. A parent
 * builder gets a key, a subtype constant and an SbcSetId, plus child builders that each carry a
 * key, a number, a 0, a PackReward and a child-type constant. A single builder gets a key, a
 * subtype, a number, a 0 and an id, and has no children. Requirement calls such as addNation,
 * addLeague, addClub and addEvent are chained onto the child or single builders, and every chain
 * ends in build(). Statements run top to bottom in one call, so the factory sees them in source
 * order.
 */
package app.sbc;

import static com.solvenix.smoqgames24.sbc.SBCChildType.CLUB;
import static com.solvenix.smoqgames24.sbc.SBCChildType.LEAGUE;
import static com.solvenix.smoqgames24.sbc.SBCChildType.NATION;
import static com.solvenix.smoqgames24.sbc.SBCChildType.OVERALL;
import static com.solvenix.smoqgames24.sbc.SBCChildType.TOTW;
import static com.solvenix.smoqgames24.sbc.SBCSubType.EVENT;
import static com.solvenix.smoqgames24.sbc.SBCSubType.OTHERS;
import static com.solvenix.smoqgames24.sbc.SBCSubType.PLAYERS;
import static com.solvenix.smoqgames24.sbc.SBCSubType.POTM;

import com.smoqgames.belvelin24.R;

import app.pack.PackType2;
import app.reward.PackReward;
import app.reward.SbcSetId;

/**
 * Has no fields. All of its work is in the one static method, which touches nothing except the
 * factory argument and the builders that the factory hands back.
 */
public class SbcSetDefinitions2 {

    /**
     * Runs every definition below in source order against the given factory. A null factory throws
     * NullPointerException on the first newParentBuilder call, before any set is defined. The
     * method keeps no reference to any builder and drops each build() result, so anything a
     * definition leaves behind must be held by the factory or the builders. Every addNation,
     * addLeague and addClub call here passes 1 as its second argument, and every builder passes 0
     * in the slot after its number. Calling the method twice repeats every key and SbcSetId.
     */
    public static void defineSbcSets(SbcBuilderFactory sbcSetFactory) {
        // In this file a NATION child always chains addNation, a LEAGUE child addLeague, a CLUB
        // child addClub and a TOTW child addEvent(1); keep that pairing when adding a child. Here
        // the six numbers climb in pairs, 86, 86, 87, 87, 88, 88, and each reward is one tier
        // higher: PLUS_87, PLUS_87, PLUS_88, PLUS_88, PLUS_89, PLUS_89. brunosbc2 is the only
        // child in this set with two requirement calls, addLeague(1, 1) followed by addEvent(1).
        sbcSetFactory
                .newParentBuilder("brunosbc", PLAYERS, new SbcSetId(610020)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("brunosbc1", 86, 0,
                        new PackReward(PackType2.PLUS_87), NATION).addNation(38, 1),
                sbcSetFactory.newChildBuilder("brunosbc2", 86, 0,
                        new PackReward(PackType2.PLUS_87), LEAGUE).addLeague(1, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("brunosbc3", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("brunosbc4", 87, 0,
                        new PackReward(PackType2.PLUS_88), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("brunosbc5", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("brunosbc6", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL)
        ).build();
        // A POTM parent with two children: a NATION child at 83 rewarding PLUS_84 and a LEAGUE
        // child at 85 rewarding PLUS_86. The single builder keyed wirtz further down uses the same
        // addNation(21, 1) at 83, but under a different key and SbcSetId, so the two do not share
        // an entry.
        sbcSetFactory
                .newParentBuilder("wirtzpotm", POTM,
                        new SbcSetId(599000)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("wirtzpotm1", 83, 0,
                        new PackReward(PackType2.PLUS_84), NATION).addNation(21, 1),
                sbcSetFactory.newChildBuilder("wirtzpotm2", 85, 0,
                        new PackReward(PackType2.PLUS_86), LEAGUE).addLeague(4, 1)
        ).build();

        // Pairs a NATION child that uses addNation(14, 1) with a TOTW child whose only call is
        // addEvent(1). The value 14 also goes to addNation in several other sets, for example
        // stones2, moore1, barnes4 and holgate.
        sbcSetFactory
                .newParentBuilder("welbeck", PLAYERS, new SbcSetId(599100)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("welbeck1", 83, 0,
                        new PackReward(PackType2.PLUS_84), NATION).addNation(14, 1),
                sbcSetFactory.newChildBuilder("welbeck2", 85, 0,
                        new PackReward(PackType2.PLUS_86), TOTW).addEvent(1)
        ).build();

        // gavi_fire and the gavi_ice set that follows are the same except for their key stems and
        // their adjacent ids, 598030 and 598031. Both use the numbers 84, 86, 87, the rewards
        // PLUS_85, PLUS_87, PLUS_88, and the calls addClub(241, 1), addLeague(2, 1).addEvent(1)
        // and addNation(45, 1). Editing one without the other makes the two sets differ.
        sbcSetFactory
                .newParentBuilder("gavi_fire", EVENT, new SbcSetId(598030)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("gavi_fire1", 84, 0,
                        new PackReward(PackType2.PLUS_85), CLUB).addClub(241, 1),
                sbcSetFactory.newChildBuilder("gavi_fire2", 86, 0,
                        new PackReward(PackType2.PLUS_87), LEAGUE).addLeague(2, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("gavi_fire3", 87, 0,
                        new PackReward(PackType2.PLUS_88), NATION).addNation(45, 1)
        ).build();

        // Mirror of gavi_fire. Its child keys use the _ice stem, so gavi_ice1 to gavi_ice3 never
        // share a key with gavi_fire1 to gavi_fire3.
        sbcSetFactory
                .newParentBuilder("gavi_ice", EVENT, new SbcSetId(598031)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("gavi_ice1", 84, 0,
                        new PackReward(PackType2.PLUS_85), CLUB).addClub(241, 1),
                sbcSetFactory.newChildBuilder("gavi_ice2", 86, 0,
                        new PackReward(PackType2.PLUS_87), LEAGUE).addLeague(2, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("gavi_ice3", 87, 0,
                        new PackReward(PackType2.PLUS_88), NATION).addNation(45, 1)
        ).build();

        // Three children step 83, 84, 85, and each reward is one tier higher: PLUS_84, PLUS_85,
        // PLUS_86. The first child is an OVERALL child with no requirement call chained at all.
        sbcSetFactory
                .newParentBuilder("pulisic", POTM,
                        new SbcSetId(597620)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("pulisic1", 83, 0,
                        new PackReward(PackType2.PLUS_84), OVERALL),
                sbcSetFactory.newChildBuilder("pulisic2", 84, 0,
                        new PackReward(PackType2.PLUS_85), LEAGUE).addLeague(1, 1),
                sbcSetFactory.newChildBuilder("pulisic3", 85, 0,
                        new PackReward(PackType2.PLUS_86), TOTW).addEvent(1)
        ).build();

        // A single builder takes its number, the 0 and the SbcSetId directly and gets no
        // PackReward or child-type argument, so no reward or child type is given for it in this
        // file. Here addLeague(1, 1) is the only requirement.
        sbcSetFactory
                .newSingleBuilder("solanke", POTM, 86, 0,
                        new SbcSetId(597621)).setDescResId(R.string.sbc_desc_empty).addLeague(1, 1).build();


        // Both children chain more than the bare type. lloris1 at 87 adds addLeague(1, 1) and
        // addEvent(1) and passes PLUS_86. lloris2 at 88 adds addNation(18, 1) and passes PLUS_89.
        sbcSetFactory
                .newParentBuilder("lloris", PLAYERS, new SbcSetId(597622)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("lloris1", 87, 0,
                        new PackReward(PackType2.PLUS_86), LEAGUE).addLeague(1, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("lloris2", 88, 0,
                        new PackReward(PackType2.PLUS_89), NATION).addNation(18, 1)
        ).build();

        // PLAYERS single at 84 with one addNation(38, 1) call. The same value 38 appears in
        // brunosbc1, eusebio3 and otavio.
        sbcSetFactory
                .newSingleBuilder("neves", PLAYERS, 84, 0,
                        new SbcSetId(597516)).setDescResId(R.string.sbc_desc_empty).addNation(38, 1).build();
        // POTM single at 85 requiring addNation(34, 1). Its SbcSetId 597517 is one above neves and
        // one below muriel.
        sbcSetFactory
                .newSingleBuilder("brobbey", POTM, 85, 0,
                        new SbcSetId(597517)).setDescResId(R.string.sbc_desc_empty).addNation(34, 1).build();

        // PLAYERS single at 84 whose only requirement is addLeague(3, 1).
        sbcSetFactory
                .newSingleBuilder("muriel", PLAYERS, 84, 0,
                        new SbcSetId(597518)).setDescResId(R.string.sbc_desc_empty).addLeague(3, 1).build();

        // Seven children. The first three carry CLUB, NATION and TOTW requirements at 84, 85 and
        // 86. The last four are OVERALL children with no chained call, at 86, 86, 87, 87. Each
        // reward is one tier above its child's number; for example steriling_ice6 passes 87 and
        // PLUS_88.
        sbcSetFactory
                .newParentBuilder("steriling_ice", EVENT, new SbcSetId(597500)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("steriling_ice1", 84, 0,
                        new PackReward(PackType2.PLUS_85), CLUB).addClub(5, 1),
                sbcSetFactory.newChildBuilder("steriling_ice2", 85, 0,
                        new PackReward(PackType2.PLUS_86), NATION).addNation(14, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("steriling_ice3", 86, 0,
                        new PackReward(PackType2.PLUS_87), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("steriling_ice4", 86, 0,
                        new PackReward(PackType2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("steriling_ice5", 86, 0,
                        new PackReward(PackType2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("steriling_ice6", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("steriling_ice7", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL)
        ).build();

        // Matches steriling_ice value for value. It differs only in the key stem and in SbcSetId
        // 597501 against 597500, so a change to one set's children has to be made in both to keep
        // them alike.
        sbcSetFactory
                .newParentBuilder("steriling_fire", EVENT, new SbcSetId(597501)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("steriling_fire1", 84, 0,
                        new PackReward(PackType2.PLUS_85), CLUB).addClub(5, 1),
                sbcSetFactory.newChildBuilder("steriling_fire2", 85, 0,
                        new PackReward(PackType2.PLUS_86), NATION).addNation(14, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("steriling_fire3", 86, 0,
                        new PackReward(PackType2.PLUS_87), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("steriling_fire4", 86, 0,
                        new PackReward(PackType2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("steriling_fire5", 86, 0,
                        new PackReward(PackType2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("steriling_fire6", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("steriling_fire7", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL)
        ).build();

        // Two-child POTM set: a LEAGUE child at 84 with addLeague(2, 1) and PLUS_85, and an
        // OVERALL child at 86 with no requirement and PLUS_87.
        sbcSetFactory
                .newParentBuilder("dovbyk", POTM, new SbcSetId(597240)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("dovbyk1", 84, 0,
                        new PackReward(PackType2.PLUS_85), LEAGUE).addLeague(2, 1),
                sbcSetFactory.newChildBuilder("dovbyk2", 86, 0,
                        new PackReward(PackType2.PLUS_87), OVERALL)
        ).build();

        // Three children rise 83, 84, 85 and pass rewards PLUS_83, PLUS_86 and PLUS_87. The last
        // child alone adds addEvent(1) after its addLeague(3, 1).
        sbcSetFactory
                .newParentBuilder("trezegeut", OTHERS, new SbcSetId(597241)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("trezegeut1", 83, 0,
                        new PackReward(PackType2.PLUS_83), CLUB).addClub(45, 1),
                sbcSetFactory.newChildBuilder("trezegeut2", 84, 0,
                        new PackReward(PackType2.PLUS_86), NATION).addNation(18, 1),
                sbcSetFactory.newChildBuilder("trezegeut3", 85, 0,
                        new PackReward(PackType2.PLUS_87), LEAGUE).addLeague(3, 1).addEvent(1)
        ).build();

        // All three children chain addEvent(1) after their CLUB, NATION or LEAGUE requirement; for
        // example stones1 is addClub(10, 1).addEvent(1) at 82 with PLUS_83.
        sbcSetFactory
                .newParentBuilder("stones", EVENT, new SbcSetId(597230)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("stones1", 82, 0,
                        new PackReward(PackType2.PLUS_83), CLUB).addClub(10, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("stones2", 85, 0,
                        new PackReward(PackType2.PLUS_86), NATION).addNation(14, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("stones3", 86, 0,
                        new PackReward(PackType2.PLUS_87), LEAGUE).addLeague(1, 1).addEvent(1)
        ).build();

        // The parent key ends in 22, so the child keys read keane221, keane222, keane223, which is
        // the parent key followed by the index 1 to 3. The rewards PLUS_84, PLUS_85, PLUS_86 match
        // the children's numbers 84, 85, 86.
        sbcSetFactory
                .newParentBuilder("keane22", OTHERS,
                        new SbcSetId(597231)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("keane221", 84, 0,
                        new PackReward(PackType2.PLUS_84), CLUB).addClub(11, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("keane222", 85, 0,
                        new PackReward(PackType2.PLUS_85), LEAGUE).addLeague(1, 1),
                sbcSetFactory.newChildBuilder("keane223", 86, 0,
                        new PackReward(PackType2.PLUS_86), TOTW).addEvent(1)
        ).build();

        // diatta1 passes 81, the lowest number in this file, with PLUS_82. It is followed by two
        // identical OVERALL children at 84 with PLUS_85, which are told apart only by their keys
        // diatta2 and diatta3.
        sbcSetFactory
                .newParentBuilder("diatta", EVENT, new SbcSetId(597232)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("diatta1", 81, 0,
                        new PackReward(PackType2.PLUS_82), LEAGUE).addLeague(5, 1),
                sbcSetFactory.newChildBuilder("diatta2", 84, 0,
                        new PackReward(PackType2.PLUS_85), OVERALL),
                sbcSetFactory.newChildBuilder("diatta3", 84, 0,
                        new PackReward(PackType2.PLUS_85), OVERALL)
        ).build();

        // Two LEAGUE children in a row, addLeague(1, 1) at 83 and addLeague(2, 1) at 84, then a
        // TOTW child at 85. Each reward is the number plus one.
        sbcSetFactory
                .newParentBuilder("suker", OTHERS, new SbcSetId(597233)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("suker1", 83, 0,
                        new PackReward(PackType2.PLUS_84), LEAGUE).addLeague(1, 1),
                sbcSetFactory.newChildBuilder("suker2", 84, 0,
                        new PackReward(PackType2.PLUS_85), LEAGUE).addLeague(2, 1),
                sbcSetFactory.newChildBuilder("suker3", 85, 0,
                        new PackReward(PackType2.PLUS_86), TOTW).addEvent(1)
        ).build();

        // The NATION and LEAGUE children share the number 84 and the reward PLUS_85, and both add
        // addEvent(1). Only immobile3, at 85, has no requirement call.
        sbcSetFactory
                .newParentBuilder("immobile", EVENT, new SbcSetId(596201)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("immobile1", 84, 0,
                        new PackReward(PackType2.PLUS_85), NATION).addNation(27, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("immobile2", 84, 0,
                        new PackReward(PackType2.PLUS_85), LEAGUE).addLeague(3, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("immobile3", 85, 0,
                        new PackReward(PackType2.PLUS_86), OVERALL)
        ).build();

        // Its SbcSetId 596200 is one below immobile's 596201 even though moore is defined after
        // it, so ids in this file do not follow source order. There are four children from 85 to
        // 87, and the last two OVERALL children are identical.
        sbcSetFactory
                .newParentBuilder("moore", OTHERS, new SbcSetId(596200)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("moore1", 85, 0,
                        new PackReward(PackType2.PLUS_86), NATION).addNation(14, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("moore2", 86, 0,
                        new PackReward(PackType2.PLUS_87), LEAGUE).addLeague(1, 1),
                sbcSetFactory.newChildBuilder("moore3", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("moore4", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL)
        ).build();

        // A TOTW child comes first at 83 with PLUS_84, then a LEAGUE child at 85 with addLeague(4,
        // 1) and PLUS_86.
        sbcSetFactory
                .newParentBuilder("mbabu", EVENT,
                        new SbcSetId(596034)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("mbabu1", 83, 0,
                        new PackReward(PackType2.PLUS_84), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("mbabu2", 85, 0,
                        new PackReward(PackType2.PLUS_86), LEAGUE).addLeague(4, 1)
        ).build();

        // Six children over 85 to 88. wright5 is an OVERALL child that still chains addEvent(1),
        // so the OVERALL type does not rule out requirement calls. Each reward is the child's
        // number plus one; for example wright6 passes 88 and PLUS_89.
        sbcSetFactory
                .newParentBuilder("wright", OTHERS, new SbcSetId(597130)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("wright1", 85, 0,
                        new PackReward(PackType2.PLUS_86), NATION).addNation(14, 1),
                sbcSetFactory.newChildBuilder("wright2", 85, 0,
                        new PackReward(PackType2.PLUS_86), LEAGUE).addLeague(1, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("wright3", 86, 0,
                        new PackReward(PackType2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("wright4", 86, 0,
                        new PackReward(PackType2.PLUS_87), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("wright5", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL).addEvent(1),
                sbcSetFactory.newChildBuilder("wright6", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL)
        ).build();

        // Five children with numbers 84, 86, 87, 87, 88 and rewards PLUS_85, PLUS_87, PLUS_88,
        // PLUS_88, PLUS_89. The club value 45 matches trezegeut1 and zidane3, and the nation value
        // 27 matches immobile1, balotelli1 and lorenzo1.
        sbcSetFactory
                .newParentBuilder("delpiero", OTHERS,
                        new SbcSetId(596030)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("delpiero1", 84, 0,
                        new PackReward(PackType2.PLUS_85), CLUB).addClub(45, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("delpiero2", 86, 0,
                        new PackReward(PackType2.PLUS_87), NATION).addNation(27, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("delpiero3", 87, 0,
                        new PackReward(PackType2.PLUS_88), LEAGUE).addLeague(3, 1),
                sbcSetFactory.newChildBuilder("delpiero4", 87, 0,
                        new PackReward(PackType2.PLUS_88), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("delpiero5", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL)
        ).build();

        // The NATION child chains addNation(27, 1).addEvent(1) at 83 with PLUS_84. The two OVERALL
        // children after it are identical, at 84 with PLUS_85.
        sbcSetFactory
                .newParentBuilder("balotelli", EVENT, new SbcSetId(596033)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("balotelli1", 83, 0,
                        new PackReward(PackType2.PLUS_84), NATION).addNation(27, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("balotelli2", 84, 0,
                        new PackReward(PackType2.PLUS_85), OVERALL),
                sbcSetFactory.newChildBuilder("balotelli3", 84, 0,
                        new PackReward(PackType2.PLUS_85), OVERALL)
        ).build();

        // Only two children, with a gap between their numbers: TOTW at 84 with PLUS_85, then
        // LEAGUE at 87 with PLUS_88.
        sbcSetFactory
                .newParentBuilder("havertz", EVENT, new SbcSetId(596031)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("havertz1", 84, 0,
                        new PackReward(PackType2.PLUS_85), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("havertz2", 87, 0,
                        new PackReward(PackType2.PLUS_88), LEAGUE).addLeague(1, 1)
        ).build();

        // Numbers 88, 89, 90 with rewards PLUS_86, PLUS_88, PLUS_89, and addEvent(1) on the first
        // two children only. The key differs from the later hernandez set, so hernandezluis1 and
        // hernandez1 are separate keys.
        sbcSetFactory
                .newParentBuilder("hernandezluis", OTHERS, new SbcSetId(596032)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("hernandezluis1", 88, 0,
                        new PackReward(PackType2.PLUS_86), NATION).addNation(83, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("hernandezluis2", 89, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL).addEvent(1),
                sbcSetFactory.newChildBuilder("hernandezluis3", 90, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL)
        ).build();

        // This is one of the largest parents, with sixteen children. gullit6 is the only child in
        // this file whose PackReward uses PackType2.ALL_83 instead of a PLUS_ value.
        sbcSetFactory
                .newParentBuilder("gullit", OTHERS, new SbcSetId(595430)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("gullit1", 85, 0,
                        new PackReward(PackType2.PLUS_87), NATION).addNation(34, 1),
                sbcSetFactory.newChildBuilder("gullit2", 85, 0,
                        new PackReward(PackType2.PLUS_85), CLUB).addClub(47, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("gullit3", 85, 0,
                        new PackReward(PackType2.PLUS_86), CLUB).addClub(5, 1).addEvent(2),
                sbcSetFactory.newChildBuilder("gullit4", 86, 0,
                        new PackReward(PackType2.PLUS_87), LEAGUE).addLeague(1, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("gullit5", 85, 0,
                        new PackReward(PackType2.PLUS_86), LEAGUE).addLeague(3, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("gullit6", 87, 0,
                        new PackReward(PackType2.ALL_83), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("gullit7", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("gullit8", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("gullit9", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("gullit10", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("gullit11", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("gullit12", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("gullit13", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("gullit14", 88, 0,
                        new PackReward(PackType2.PLUS_90), OVERALL),
                sbcSetFactory.newChildBuilder("gullit15", 89, 0,
                        new PackReward(PackType2.PLUS_90), OVERALL),
                sbcSetFactory.newChildBuilder("gullit16", 89, 0,
                        new PackReward(PackType2.PLUS_90), OVERALL)
        ).build();

        // Six children from 84 to 88, each rewarded one tier above its number. martinelli5 is an
        // OVERALL child that carries addEvent(1), and martinelli2 uses addNation(54, 1), like
        // malcolm and oscar.
        sbcSetFactory
                .newParentBuilder("martinelli", EVENT, new SbcSetId(595432)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("martinelli1", 84, 0,
                        new PackReward(PackType2.PLUS_85), CLUB).addClub(1, 1),
                sbcSetFactory.newChildBuilder("martinelli2", 85, 0,
                        new PackReward(PackType2.PLUS_86), NATION).addNation(54, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("martinelli3", 86, 0,
                        new PackReward(PackType2.PLUS_87), LEAGUE).addLeague(1, 1),
                sbcSetFactory.newChildBuilder("martinelli4", 87, 0,
                        new PackReward(PackType2.PLUS_88), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("martinelli5", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL).addEvent(1),
                sbcSetFactory.newChildBuilder("martinelli6", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL)
        ).build();

        // Starts with a CLUB child at 82 using addClub(243, 1).addEvent(1); raso and zidane4 use
        // the same club value. A LEAGUE child at 83 and a TOTW child at 84 follow, each rewarded
        // one tier higher.
        sbcSetFactory
                .newParentBuilder("diaz", PLAYERS, new SbcSetId(595301)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("diaz1", 82, 0,
                        new PackReward(PackType2.PLUS_83), CLUB).addClub(243, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("diaz2", 83, 0,
                        new PackReward(PackType2.PLUS_84), LEAGUE).addLeague(2, 1),
                sbcSetFactory.newChildBuilder("diaz3", 84, 0,
                        new PackReward(PackType2.PLUS_85), TOTW).addEvent(1)
        ).build();

        // The largest parent in this file, with twenty-three children. First come LEAGUE, NATION
        // and TOTW children at 85, 86 and 87. Then come twenty OVERALL children: 85 once, 86 four
        // times, 87 four times, 88 six times, 89 four times and 90 once. Each reward is one tier
        // above its number, ending with mbappepotm23 at 90 and PLUS_91. Four OVERALL children
        // chain addEvent: mbappepotm6 and mbappepotm16 pass 1, and mbappepotm7 and mbappepotm17
        // pass 2.
        sbcSetFactory
                .newParentBuilder("mbappepotm",
                        POTM, new SbcSetId(595300)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("mbappepotm1", 85, 0,
                        new PackReward(PackType2.PLUS_86), LEAGUE).addLeague(5, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("mbappepotm2", 86, 0,
                        new PackReward(PackType2.PLUS_87), NATION).addNation(18, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("mbappepotm3", 87, 0,
                        new PackReward(PackType2.PLUS_88), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("mbappepotm4", 85, 0,
                        new PackReward(PackType2.PLUS_86), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm5", 86, 0,
                        new PackReward(PackType2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm6", 86, 0,
                        new PackReward(PackType2.PLUS_87), OVERALL).addEvent(1),
                sbcSetFactory.newChildBuilder("mbappepotm7", 86, 0,
                        new PackReward(PackType2.PLUS_87), OVERALL).addEvent(2),
                sbcSetFactory.newChildBuilder("mbappepotm8", 86, 0,
                        new PackReward(PackType2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm9", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm10", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm11", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm12", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm13", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm14", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm15", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm16", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL).addEvent(1),
                sbcSetFactory.newChildBuilder("mbappepotm17", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL).addEvent(2),
                sbcSetFactory.newChildBuilder("mbappepotm18", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm19", 89, 0,
                        new PackReward(PackType2.PLUS_90), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm20", 89, 0,
                        new PackReward(PackType2.PLUS_90), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm21", 89, 0,
                        new PackReward(PackType2.PLUS_90), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm22", 89, 0,
                        new PackReward(PackType2.PLUS_90), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm23", 90, 0,
                        new PackReward(PackType2.PLUS_91), OVERALL)
        ).build();

        // EVENT single at 82 with addLeague(2, 1) as its only requirement.
        sbcSetFactory
                .newSingleBuilder("zubeldia", EVENT, 82, 0,
                        new SbcSetId(595030)).setDescResId(R.string.sbc_desc_empty).addLeague(2, 1).build();

        // EVENT single at 84 using addLeague(4, 1), the same league value as in mbabu2, kane2 and
        // undav.
        sbcSetFactory
                .newSingleBuilder("grifo", EVENT, 84, 0,
                        new SbcSetId(593472)).setDescResId(R.string.sbc_desc_empty).addLeague(4, 1).build();
        // PLAYERS single at 84 whose only requirement is addNation(18, 1).
        sbcSetFactory
                .newSingleBuilder("corboz", PLAYERS, 84, 0,
                        new SbcSetId(593460)).setDescResId(R.string.sbc_desc_empty).addNation(18, 1).build();

        // PLAYERS single at 83 with one addClub(243, 1) call.
        sbcSetFactory
                .newSingleBuilder("raso", PLAYERS, 83, 0,
                        new SbcSetId(593462)).setDescResId(R.string.sbc_desc_empty).addClub(243, 1).build();

        // Two children: lorenzo1 at 82 with addNation(27, 1), and lorenzo2 at 84, which chains
        // addLeague(3, 1).addEvent(1).
        sbcSetFactory
                .newParentBuilder("lorenzo", EVENT, new SbcSetId(593451)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("lorenzo1", 82, 0,
                        new PackReward(PackType2.PLUS_83), NATION).addNation(27, 1),
                sbcSetFactory.newChildBuilder("lorenzo2", 84, 0,
                        new PackReward(PackType2.PLUS_85), LEAGUE).addLeague(3, 1).addEvent(1)
        ).build();

        // Twelve children, with suffixes running from 3 to 14. Here the reward does not rise in
        // step with the number. eusebio4 and eusebio5 at 86 pass PLUS_88, eusebio6 and eusebio7 at
        // 86 pass PLUS_89, and eusebio13 and eusebio14 at 89 pass PLUS_89. addEvent(1) is chained
        // on eusebio3, eusebio7, eusebio9 and eusebio11.
        sbcSetFactory
                .newParentBuilder("eusebio", OTHERS, new SbcSetId(586102)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("eusebio3", 86, 0,
                        new PackReward(PackType2.PLUS_87), NATION).addNation(38, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("eusebio4", 86, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("eusebio5", 86, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("eusebio6", 86, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("eusebio7", 86, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL).addEvent(1),
                sbcSetFactory.newChildBuilder("eusebio8", 87, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("eusebio9", 87, 0,
                        new PackReward(PackType2.PLUS_90), OVERALL).addEvent(1),
                sbcSetFactory.newChildBuilder("eusebio10", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("eusebio11", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL).addEvent(1),
                sbcSetFactory.newChildBuilder("eusebio12", 88, 0,
                        new PackReward(PackType2.PLUS_90), OVERALL),
                sbcSetFactory.newChildBuilder("eusebio13", 89, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("eusebio14", 89, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL)
        ).build();

        // Two children at 89 and 90 with PLUS_90 and PLUS_91; PLUS_91 is also the top tier that
        // mbappepotm23 reaches.
        sbcSetFactory
                .newParentBuilder("kane", EVENT, new SbcSetId(593441)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("kane1", 89, 0,
                        new PackReward(PackType2.PLUS_90), NATION).addNation(14, 1),
                sbcSetFactory.newChildBuilder("kane2", 90, 0,
                        new PackReward(PackType2.PLUS_91), LEAGUE).addLeague(4, 1)
        ).build();

        // POTM single at 84 with addLeague(4, 1).
        sbcSetFactory
                .newSingleBuilder("undav", POTM, 84, 0,
                        new SbcSetId(593318)).setDescResId(R.string.sbc_desc_empty).addLeague(4, 1).build();

        // No requirement call is chained, so this single set gets only its key, EVENT, 83, 0, its
        // id and the empty description before build().
        sbcSetFactory
                .newSingleBuilder("hojlund", EVENT, 83, 0,
                        new SbcSetId(593101)).setDescResId(R.string.sbc_desc_empty).build();

        // Ten children with suffixes 3 to 12. They are two CLUB children at 85 with addEvent(1),
        // on club values 45 and 243; a NATION child at 86; two LEAGUE children at 87 on league
        // values 3 and 2; and five OVERALL children at 87, 88, 88, 88, 89. Each reward is one tier
        // above its number.
        sbcSetFactory
                .newParentBuilder("zidane", OTHERS, new SbcSetId(593017)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("zidane3", 85, 0,
                        new PackReward(PackType2.PLUS_86), CLUB).addClub(45, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("zidane4", 85, 0,
                        new PackReward(PackType2.PLUS_86), CLUB).addClub(243, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("zidane5", 86, 0,
                        new PackReward(PackType2.PLUS_87), NATION).addNation(18, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("zidane6", 87, 0,
                        new PackReward(PackType2.PLUS_88), LEAGUE).addLeague(3, 1),
                sbcSetFactory.newChildBuilder("zidane7", 87, 0,
                        new PackReward(PackType2.PLUS_88), LEAGUE).addLeague(2, 1),
                sbcSetFactory.newChildBuilder("zidane8", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("zidane9", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("zidane10", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("zidane11", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("zidane12", 89, 0,
                        new PackReward(PackType2.PLUS_90), OVERALL)
        ).build();

        // A LEAGUE child at 83 with PLUS_84, then a TOTW child at 84 with PLUS_85.
        sbcSetFactory
                .newParentBuilder("kluivert", EVENT, new SbcSetId(593001)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("kluivert1", 83, 0,
                        new PackReward(PackType2.PLUS_84), LEAGUE).addLeague(1, 1),
                sbcSetFactory.newChildBuilder("kluivert2", 84, 0,
                        new PackReward(PackType2.PLUS_85), TOTW).addEvent(1)
        ).build();

        // The key is a prefix of hernandezluis, but each child key here has a digit right after
        // hernandez, so hernandez1 to hernandez3 stay distinct from hernandezluis1 to
        // hernandezluis3.
        sbcSetFactory
                .newParentBuilder("hernandez", EVENT, new SbcSetId(592040)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("hernandez1", 84, 0,
                        new PackReward(PackType2.PLUS_85), NATION).addNation(18, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("hernandez2", 86, 0,
                        new PackReward(PackType2.PLUS_87), LEAGUE).addLeague(5, 1),
                sbcSetFactory.newChildBuilder("hernandez3", 87, 0,
                        new PackReward(PackType2.PLUS_88), TOTW).addEvent(1)
        ).build();

        // POTM pair using addNation(52, 1) and then addLeague(3, 1). The value 52 also appears in
        // romero1 and martinez1.
        sbcSetFactory
                .newParentBuilder("dybala", POTM, new SbcSetId(591350)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("dybala1", 84, 0,
                        new PackReward(PackType2.PLUS_85), NATION).addNation(52, 1),
                sbcSetFactory.newChildBuilder("dybala2", 85, 0,
                        new PackReward(PackType2.PLUS_86), LEAGUE).addLeague(3, 1)
        ).build();

        // Same shape as dybala, a NATION child at 84 with PLUS_85 and a LEAGUE child at 85 with
        // PLUS_86, but with the values 14 and 1.
        sbcSetFactory
                .newParentBuilder("maguire", POTM, new SbcSetId(591351)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("maguire1", 84, 0,
                        new PackReward(PackType2.PLUS_85), NATION).addNation(14, 1),
                sbcSetFactory.newChildBuilder("maguire2", 85, 0,
                        new PackReward(PackType2.PLUS_86), LEAGUE).addLeague(1, 1)
        ).build();

        // Its SbcSetId 591353 is one above traore's 591352, which is defined just after it. The
        // single carries two requirement calls, addLeague(3, 1) and addEvent(1).
        sbcSetFactory
                .newSingleBuilder("bennacer", EVENT, 85, 0,
                        new SbcSetId(591353)).setDescResId(R.string.sbc_desc_empty).addLeague(3, 1).addEvent(1).build();

        // A NATION child at 83 with addNation(45, 1).addEvent(1), then a LEAGUE child at 86, with
        // rewards PLUS_84 and PLUS_87.
        sbcSetFactory
                .newParentBuilder("traore", PLAYERS, new SbcSetId(591352)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("traore1", 83, 0,
                        new PackReward(PackType2.PLUS_84), NATION).addNation(45, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("traore2", 86, 0,
                        new PackReward(PackType2.PLUS_87), LEAGUE).addLeague(1, 1)
        ).build();

        // EVENT single at 84 with addLeague(5, 1).
        sbcSetFactory
                .newSingleBuilder("frankowski", EVENT, 84, 0,
                        new SbcSetId(591130)).setDescResId(R.string.sbc_desc_empty).addLeague(5, 1).build();

        // Uses the same requirement pair as bennacer, addLeague(3, 1).addEvent(1), but at 84
        // instead of 85.
        sbcSetFactory
                .newSingleBuilder("dia", EVENT, 84, 0,
                        new SbcSetId(590350)).setDescResId(R.string.sbc_desc_empty).addLeague(3, 1).addEvent(1).build();

        // PLAYERS single at 86 with no requirement call at all.
        sbcSetFactory
                .newSingleBuilder("sinclair", PLAYERS, 86, 0,
                        new SbcSetId(590320)).setDescResId(R.string.sbc_desc_empty).build();

        // Three children stepping 83, 84, 85, with an OVERALL child placed between the LEAGUE and
        // TOTW children.
        sbcSetFactory
                .newParentBuilder("caicedo", EVENT, new SbcSetId(590310)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("caicedo1", 83, 0,
                        new PackReward(PackType2.PLUS_84), LEAGUE).addLeague(1, 1),
                sbcSetFactory.newChildBuilder("caicedo2", 84, 0,
                        new PackReward(PackType2.PLUS_85), OVERALL),
                sbcSetFactory.newChildBuilder("caicedo3", 85, 0,
                        new PackReward(PackType2.PLUS_86), TOTW).addEvent(1)
        ).build();

        // A LEAGUE child at 85 using addLeague(5, 1) and a TOTW child at 86, each rewarded one
        // tier higher.
        sbcSetFactory
                .newParentBuilder("skriniar", EVENT, new SbcSetId(590240)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("skriniar1", 85, 0,
                        new PackReward(PackType2.PLUS_86), LEAGUE).addLeague(5, 1),
                sbcSetFactory.newChildBuilder("skriniar2", 86, 0,
                        new PackReward(PackType2.PLUS_87), TOTW).addEvent(1)
        ).build();

        // The TOTW child comes first at 82 with PLUS_88, then a LEAGUE child at 85 with
        // addLeague(5, 1) and PLUS_89.
        sbcSetFactory
                .newParentBuilder("auba", EVENT, new SbcSetId(590232)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("auba1", 82, 0,
                        new PackReward(PackType2.PLUS_88), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("auba2", 85, 0,
                        new PackReward(PackType2.PLUS_89), LEAGUE).addLeague(5, 1)
        ).build();

        // POTM single at 83 requiring addNation(34, 1), a value also used by brobbey, gullit1,
        // depay1, jong1 and boomen.
        sbcSetFactory
                .newSingleBuilder("veerman", POTM, 83, 0,
                        new SbcSetId(590230)).setDescResId(R.string.sbc_desc_empty).addNation(34, 1).build();

        // Three children at 86, 87, 88 with rewards PLUS_87 to PLUS_89. The NATION child also
        // chains addEvent(1).
        sbcSetFactory
                .newParentBuilder("griezmann", POTM, new SbcSetId(590160)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("griezmann1", 86, 0,
                        new PackReward(PackType2.PLUS_87), NATION).addNation(18, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("griezmann2", 87, 0,
                        new PackReward(PackType2.PLUS_88), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("griezmann3", 88, 0,
                        new PackReward(PackType2.PLUS_89), LEAGUE).addLeague(2, 1)
        ).build();

        // EVENT single at 83 needing addLeague(2, 1) and addEvent(1).
        sbcSetFactory
                .newSingleBuilder("thierry_correia", EVENT, 83, 0,
                        new SbcSetId(590150)).setDescResId(R.string.sbc_desc_empty).addLeague(2, 1).addEvent(1).build();

        // SbcSetId 300038 is in a low range that only barnes (300087) and schmeichel (300042)
        // share. lahm1 and lahm2 pass null where other children pass a number; that compiles only
        // because the matching parameter is a reference type, so the int literals elsewhere are
        // autoboxed. Both children chain addRareCount(11), setMaxPlayers(11) and their own name
        // and description resources. lahm1 uses addExactlyBronzePlayers and lahm2 uses
        // addSilverPlayers.
        sbcSetFactory
                .newParentBuilder("lahm", OTHERS,
                        new SbcSetId(
                                300038)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(

                sbcSetFactory.newChildBuilder("lahm1", null, 0,
                        new PackReward(PackType2.PLUS_80), OVERALL).addRareCount(11).addExactlyBronzePlayers().setMaxPlayers(11)
                        .setNameResId(R.string.sbc_name_born_legend).setDescResId(R.string.sbc_desc_rare_bronze_squad),
                sbcSetFactory.newChildBuilder("lahm2", null, 0,
                        new PackReward(PackType2.PLUS_80), OVERALL).setMaxPlayers(11).addRareCount(
                        11).addSilverPlayers()
                        .setNameResId(R.string.sbc_name_rising_star).setDescResId(R.string.sbc_desc_rare_silver_squad),
                sbcSetFactory.newChildBuilder("lahm3", 84, 0,
                        new PackReward(PackType2.PLUS_85), CLUB).addClub(21, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("lahm4", 85, 0,
                        new PackReward(PackType2.PLUS_86), LEAGUE).addLeague(4, 1),
                sbcSetFactory.newChildBuilder("lahm5", 86, 0,
                        new PackReward(PackType2.PLUS_87), NATION).addNation(21, 1)
        ).build();

        // The children are listed lee2 then lee1, so the order passed to setSubBuilders follows
        // the numbers 82 then 83 and not the key suffixes.
        sbcSetFactory
                .newParentBuilder("lee", EVENT, new SbcSetId(590018)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("lee2", 82, 0,
                        new PackReward(PackType2.PLUS_83), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("lee1", 83, 0,
                        new PackReward(PackType2.PLUS_84), LEAGUE).addLeague(5, 1)
        ).build();

        // A NATION child at 83 with addNation(52, 1), then a TOTW child at 84.
        sbcSetFactory
                .newParentBuilder("romero", EVENT, new SbcSetId(589415)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("romero1", 83, 0,
                        new PackReward(PackType2.PLUS_84), NATION).addNation(52, 1),
                sbcSetFactory.newChildBuilder("romero2", 84, 0,
                        new PackReward(PackType2.PLUS_85), TOTW).addEvent(1)
        ).build();

        // Suffixes start at 3, as in eusebio, zidane, ballack and dalglish. The three children at
        // 83, 85, 86 carry CLUB, NATION and LEAGUE requirements, and each reward is one tier above
        // its number.
        sbcSetFactory
                .newParentBuilder("barnes", OTHERS, new SbcSetId(300087)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("barnes3", 83, 0,
                        new PackReward(PackType2.PLUS_84), CLUB).addClub(9, 1),
                sbcSetFactory.newChildBuilder("barnes4", 85, 0,
                        new PackReward(PackType2.PLUS_86), NATION).addNation(14, 1),
                sbcSetFactory.newChildBuilder("barnes5", 86, 0,
                        new PackReward(PackType2.PLUS_87), LEAGUE).addLeague(1, 1)
        ).build();

        // PLAYERS single with addNation(38, 1) plus addEvent(1). neves uses the same nation value
        // without the event call.
        sbcSetFactory
                .newSingleBuilder("otavio", PLAYERS, 84, 0,
                        new SbcSetId(589414)).setDescResId(R.string.sbc_desc_empty).addNation(38, 1).addEvent(1).build();

        // PLAYERS single at 85 with addNation(54, 1), the same value that martinelli2 and oscar
        // use.
        sbcSetFactory
                .newSingleBuilder("malcolm", PLAYERS, 85, 0,
                        new SbcSetId(589413)).setDescResId(R.string.sbc_desc_empty).addNation(54, 1).build();

        // Three children at 86, 87, 88. Two of them are LEAGUE children with different league
        // values, 1 and then 4.
        sbcSetFactory
                .newParentBuilder("ballack", OTHERS, new SbcSetId(589407)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("ballack3", 86, 0,
                        new PackReward(PackType2.PLUS_87), NATION).addNation(21, 1),
                sbcSetFactory.newChildBuilder("ballack4", 87, 0,
                        new PackReward(PackType2.PLUS_88), LEAGUE).addLeague(1, 1),
                sbcSetFactory.newChildBuilder("ballack5", 88, 0,
                        new PackReward(PackType2.PLUS_89), LEAGUE).addLeague(4, 1)
        ).build();

        // PLAYERS single at 82 with addNation(18, 1).
        sbcSetFactory
                .newSingleBuilder("mangala", PLAYERS, 82, 0,
                        new SbcSetId(589405)).setDescResId(R.string.sbc_desc_empty).addNation(18, 1).build();

        // PLAYERS single at 82 with addNation(54, 1). Its SbcSetId 589301 is one above depay's
        // 589300, which is defined next.
        sbcSetFactory
                .newSingleBuilder("oscar", PLAYERS, 82, 0,
                        new SbcSetId(589301)).setDescResId(R.string.sbc_desc_empty).addNation(54, 1).build();

        // NATION, LEAGUE and OVERALL children at 85, 86, 87, each rewarded one tier higher.
        sbcSetFactory
                .newParentBuilder("depay", EVENT, new SbcSetId(589300)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("depay1", 85, 0,
                        new PackReward(PackType2.PLUS_86), NATION).addNation(34, 1),
                sbcSetFactory.newChildBuilder("depay2", 86, 0,
                        new PackReward(PackType2.PLUS_87), LEAGUE).addLeague(2, 1),
                sbcSetFactory.newChildBuilder("depay3", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL)
        ).build();

        // A NATION child at 83 with addNation(18, 1), then an OVERALL child at 84.
        sbcSetFactory
                .newParentBuilder("maximin", PLAYERS, new SbcSetId(589111)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("maximin1", 83, 0,
                        new PackReward(PackType2.PLUS_84), NATION).addNation(18, 1),
                sbcSetFactory.newChildBuilder("maximin2", 84, 0,
                        new PackReward(PackType2.PLUS_85), OVERALL)
        ).build();

        // Ten children with suffixes 3 to 12. The first two, CLUB at 85 and LEAGUE at 86, chain
        // addEvent(1). Then come a TOTW child at 87 and seven OVERALL children at 87, 87, 88, 88,
        // 88, 89, 89. Each reward is one tier above its number.
        sbcSetFactory
                .newParentBuilder("dalglish", OTHERS, new SbcSetId(589110)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("dalglish3", 85, 0,
                        new PackReward(PackType2.PLUS_86), CLUB).addClub(9, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("dalglish4", 86, 0,
                        new PackReward(PackType2.PLUS_87), LEAGUE).addLeague(1, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("dalglish5", 87, 0,
                        new PackReward(PackType2.PLUS_88), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("dalglish6", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("dalglish7", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("dalglish8", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("dalglish9", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("dalglish10", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("dalglish11", 89, 0,
                        new PackReward(PackType2.PLUS_90), OVERALL),
                sbcSetFactory.newChildBuilder("dalglish12", 89, 0,
                        new PackReward(PackType2.PLUS_90), OVERALL)
        ).build();

        // The CLUB child uses addClub(241, 1), the same value as gavi_fire1 and gavi_ice1. The
        // LEAGUE child at 87 chains addEvent(1).
        sbcSetFactory
                .newParentBuilder("jong", EVENT, new SbcSetId(589030)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("jong1", 85, 0,
                        new PackReward(PackType2.PLUS_86), NATION).addNation(34, 1),
                sbcSetFactory.newChildBuilder("jong2", 86, 0,
                        new PackReward(PackType2.PLUS_87), CLUB).addClub(241, 1),
                sbcSetFactory.newChildBuilder("jong3", 87, 0,
                        new PackReward(PackType2.PLUS_88), LEAGUE).addLeague(2, 1).addEvent(1)
        ).build();

        // The requireTotw argument varies from 1 to 3 across the children of this set: mbappe3
        // passes 3, and mbappe2, mbappe5 and mbappe6 pass 2. Many later children repeat the same
        // PackReward(PackType2.PLUS_88).
        sbcSetFactory
                .newParentBuilder("mbappe", POTM,
                        new SbcSetId(588100)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("mbappe1", 85, 0,
                        new PackReward(PackType2.PLUS_87), LEAGUE).addLeague(1, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("mbappe2", 85, 0,
                        new PackReward(PackType2.PLUS_86), NATION).addNation(18, 1).addEvent(2),
                sbcSetFactory.newChildBuilder("mbappe3", 85, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL).addEvent(3),
                sbcSetFactory.newChildBuilder("mbappe4", 86, 0,
                        new PackReward(PackType2.PLUS_85), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("mbappe5", 86, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL).addEvent(2),
                sbcSetFactory.newChildBuilder("mbappe6", 86, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL).addEvent(2),
                sbcSetFactory.newChildBuilder("mbappe7", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe8", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe9", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe10", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe11", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe12", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe13", 88, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe14", 88, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe15", 88, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe16", 88, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe17", 88, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe18", 89, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe19", 89, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe20", 89, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL)
        ).build();

        // EVENT single at 83 whose only requirement is addEvent(1).
        sbcSetFactory
                .newSingleBuilder("hien", EVENT, 83, 0,
                        new SbcSetId(587029)).setDescResId(R.string.sbc_desc_empty).addEvent(1).build();

        // EVENT single at 84 with addNation(34, 1).
        sbcSetFactory
                .newSingleBuilder("boomen", EVENT, 84, 0,
                        new SbcSetId(587027)).setDescResId(R.string.sbc_desc_empty).addNation(34, 1).build();

        // addLeague(29, 1) passes the only league value outside 1 to 5 in this file, and it is
        // chained with addEvent(1).
        sbcSetFactory
                .newSingleBuilder("dembele", PLAYERS, 82, 0,
                        new SbcSetId(587026)).setDescResId(R.string.sbc_desc_empty).addLeague(29, 1).addEvent(1).build();

        // EVENT single at 84 with addLeague(5, 1). Its id 587028 falls between boomen's 587027 and
        // hien's 587029.
        sbcSetFactory
                .newSingleBuilder("genreau", EVENT, 84, 0,
                        new SbcSetId(587028)).setDescResId(R.string.sbc_desc_empty).addLeague(5, 1).build();

        // Opens the same way as lahm. The first two children pass null for the number, use PLUS_80
        // rewards, chain addRareCount(11) and setMaxPlayers(11), and take the born_legend and
        // rising_star name resources. Only these two sets call setNameResId. They are followed by
        // NATION at 83, CLUB at 85 and OVERALL at 87, each rewarded one tier higher.
        sbcSetFactory
                .newParentBuilder("schmeichel", OTHERS, new SbcSetId(300042)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("schmeichel1", null, 0,
                        new PackReward(PackType2.PLUS_80), OVERALL).addRareCount(11).addExactlyBronzePlayers().setMaxPlayers(11)
                        .setNameResId(R.string.sbc_name_born_legend).setDescResId(R.string.sbc_desc_rare_bronze_squad),
                sbcSetFactory.newChildBuilder("schmeichel2", null, 0,
                        new PackReward(PackType2.PLUS_80), OVERALL).setMaxPlayers(
                        11).addRareCount(11).addSilverPlayers()
                        .setNameResId(R.string.sbc_name_rising_star).setDescResId(R.string.sbc_desc_rare_silver_squad),
                sbcSetFactory.newChildBuilder("schmeichel3", 83, 0,
                        new PackReward(PackType2.PLUS_84), NATION).addNation(13, 1),
                sbcSetFactory.newChildBuilder("schmeichel4", 85, 0,
                        new PackReward(PackType2.PLUS_86), CLUB).addClub(11, 1),
                sbcSetFactory.newChildBuilder("schmeichel5", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL)
        ).build();

        // EVENT single at 85 with addLeague(5, 1).addEvent(1).
        sbcSetFactory
                .newSingleBuilder("lodi", EVENT, 85, 0,
                        new SbcSetId(587022)).setDescResId(R.string.sbc_desc_empty).addLeague(5, 1).addEvent(1).build();

        // An OVERALL child at 83, then a TOTW child at 84, with rewards PLUS_84 and PLUS_85.
        sbcSetFactory
                .newParentBuilder("lozano", EVENT, new SbcSetId(587021)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("lozano1", 83, 0,
                        new PackReward(PackType2.PLUS_84), OVERALL),
                sbcSetFactory.newChildBuilder("lozano2", 84, 0,
                        new PackReward(PackType2.PLUS_85), TOTW).addEvent(1)
        ).build();

        // Differs from the wirtzpotm parent only in its key and SbcSetId. Both use addNation(21,
        // 1) at 83 on their first step.
        sbcSetFactory
                .newSingleBuilder("wirtz", POTM, 83, 0,
                        new SbcSetId(586844)).setDescResId(R.string.sbc_desc_empty).addNation(21, 1).build();

        // PLAYERS single at 83 with addNation(14, 1).
        sbcSetFactory
                .newSingleBuilder("holgate", PLAYERS, 83, 0,
                        new SbcSetId(586843)).setDescResId(R.string.sbc_desc_empty).addNation(14, 1).build();

        // A LEAGUE child at 84 with addLeague(4, 1), then an OVERALL child at 85.
        sbcSetFactory
                .newParentBuilder("sabitzer", PLAYERS, new SbcSetId(586830)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("sabitzer1", 84, 0,
                        new PackReward(PackType2.PLUS_85), LEAGUE).addLeague(4, 1),
                sbcSetFactory.newChildBuilder("sabitzer2", 85, 0,
                        new PackReward(PackType2.PLUS_86), OVERALL)
        ).build();

        // Two OVERALL children with no requirement calls. Their rewards are two tiers up: 84 with
        // PLUS_86 and 85 with PLUS_87.
        sbcSetFactory
                .newParentBuilder("rapinoe", PLAYERS, new SbcSetId(586725)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("rapinoe1", 84, 0,
                        new PackReward(PackType2.PLUS_86), OVERALL),
                sbcSetFactory.newChildBuilder("rapinoe2", 85, 0,
                        new PackReward(PackType2.PLUS_87), OVERALL)
        ).build();

        // addNation(95, 1) passes the largest nation value in this file, and it is chained with
        // addEvent(1).
        sbcSetFactory
                .newSingleBuilder("krieger", PLAYERS, 83, 0,
                        new SbcSetId(586724)).setDescResId(R.string.sbc_desc_empty).addNation(95, 1).addEvent(1).build();

        // PLAYERS single at 83 with no requirement call.
        sbcSetFactory
                .newSingleBuilder("nadijm", PLAYERS, 83, 0,
                        new SbcSetId(586723)).setDescResId(R.string.sbc_desc_empty).build();

        // A NATION child at 85 with addNation(18, 1), then an OVERALL child at 86.
        sbcSetFactory
                .newParentBuilder("bacha", PLAYERS, new SbcSetId(586727)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("bacha1", 85, 0,
                        new PackReward(PackType2.PLUS_86), NATION).addNation(18, 1),
                sbcSetFactory.newChildBuilder("bacha2", 86, 0,
                        new PackReward(PackType2.PLUS_87), OVERALL)
        ).build();

        // PLAYERS single at 84 with no requirement call. Its id 586726 sits between nadijm's
        // 586723 and bacha's 586727.
        sbcSetFactory
                .newSingleBuilder("cutberth", PLAYERS, 84, 0,
                        new SbcSetId(586726)).setDescResId(R.string.sbc_desc_empty).build();

        // A CLUB child at 83 with addClub(240, 1), then two OVERALL children at 87 and 88.
        sbcSetFactory
                .newParentBuilder("forlan", EVENT, new SbcSetId(586708)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("forlan1", 83, 0,
                        new PackReward(PackType2.PLUS_84), CLUB).addClub(240, 1),
                sbcSetFactory.newChildBuilder("forlan2", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("forlan3", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL)
        ).build();

        // EVENT single at 85 with only addEvent(1).
        sbcSetFactory
                .newSingleBuilder("hermoso", EVENT, 85, 0,
                        new SbcSetId(586706)).setDescResId(R.string.sbc_desc_empty).addEvent(1).build();
        // Same shape as hermoso one step higher, at 86, under SbcSetId 586707.
        sbcSetFactory
                .newSingleBuilder("santos", EVENT, 86, 0,
                        new SbcSetId(586707)).setDescResId(R.string.sbc_desc_empty).addEvent(1).build();

        // Both children chain addEvent(1): a NATION child at 83 with value 18 and a LEAGUE child
        // at 84 with value 3.
        sbcSetFactory
                .newParentBuilder("giroud", PLAYERS, new SbcSetId(586709)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("giroud1", 83, 0,
                        new PackReward(PackType2.PLUS_84), NATION).addNation(18, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("giroud2", 84, 0,
                        new PackReward(PackType2.PLUS_85), LEAGUE).addLeague(3, 1).addEvent(1)
        ).build();

        // Four children from 84 to 87 in the order TOTW, NATION, LEAGUE, OVERALL, each rewarded
        // one tier higher.
        sbcSetFactory
                .newParentBuilder("king", EVENT, new SbcSetId(586701)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("king1", 84, 0,
                        new PackReward(PackType2.PLUS_85), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("king2", 85, 0,
                        new PackReward(PackType2.PLUS_86), NATION).addNation(14, 1),
                sbcSetFactory.newChildBuilder("king3", 86, 0,
                        new PackReward(PackType2.PLUS_87), LEAGUE).addLeague(1, 1),
                sbcSetFactory.newChildBuilder("king4", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL)
        ).build();

        // Eight children. The first three share 85 but pass PLUS_86, PLUS_86 and PLUS_87. salah6
        // is an OVERALL child that chains addEvent(1), at 86 with PLUS_88.
        sbcSetFactory
                .newParentBuilder("salah", POTM, new SbcSetId(586704)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("salah1", 85, 0,
                        new PackReward(PackType2.PLUS_86), CLUB).addClub(9, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("salah2", 85, 0,
                        new PackReward(PackType2.PLUS_86), LEAGUE).addLeague(1, 1),
                sbcSetFactory.newChildBuilder("salah3", 85, 0,
                        new PackReward(PackType2.PLUS_87), TOTW).addEvent(1),
                sbcSetFactory.newChildBuilder("salah4", 86, 0,
                        new PackReward(PackType2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("salah5", 86, 0,
                        new PackReward(PackType2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("salah6", 86, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL).addEvent(1),
                sbcSetFactory.newChildBuilder("salah7", 87, 0,
                        new PackReward(PackType2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("salah8", 88, 0,
                        new PackReward(PackType2.PLUS_89), OVERALL)
        ).build();

        // Two POTM children, both chaining addEvent(1), after addNation(52, 1) and after
        // addLeague(3, 1).
        sbcSetFactory
                .newParentBuilder("martinez", POTM, new SbcSetId(586703)).setDescResId(R.string.sbc_desc_empty).setSubBuilders(
                sbcSetFactory.newChildBuilder("martinez1", 83, 0,
                        new PackReward(PackType2.PLUS_84), NATION).addNation(52, 1).addEvent(1),
                sbcSetFactory.newChildBuilder("martinez2", 84, 0,
                        new PackReward(PackType2.PLUS_85), LEAGUE).addLeague(3, 1).addEvent(1)
        ).build();

        // EVENT single at 83 with addNation(14, 1).
        sbcSetFactory
                .newSingleBuilder("neville", EVENT, 83, 0,
                        new SbcSetId(586702)).setDescResId(R.string.sbc_desc_empty).addNation(14, 1).build();

        // The last definition. After its build() the method returns, with no further step in this
        // file.
        sbcSetFactory
                .newSingleBuilder("negredo", EVENT, 83, 0,
                        new SbcSetId(586705)).setDescResId(R.string.sbc_desc_empty).addNation(45, 1).build();

    }
}
