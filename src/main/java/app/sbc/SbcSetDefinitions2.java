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

import app.pack.Card2;
import app.reward.PackReward;
import app.reward.SbcSetId;

/**
 * Registers every squad-building set in this file against one factory. Each block builds a parent
 * or single set and ends with register(). Each set gets its own SbcSetId, and no two blocks here
 * share one.
 */
public class SbcSetDefinitions2 {

    /**
     * The blocks run in source order, so sets register in the order written. The ids are not
     * sorted. For example, 597130 comes after 596034, so nothing should rely on id order matching
     * this order.
     */
    public static void defineSbcSets(SbcBuilderFactory sbcSetFactory) {
        // A parent set groups its children through addChildren. Each child has its own name, its
        // own two numeric arguments and its own PackReward. Its child type comes last: NATION,
        // LEAGUE, CLUB, TOTW or OVERALL.
        sbcSetFactory
                .newParentBuilder("brunosbc", PLAYERS, new SbcSetId(610020)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("brunosbc1", 86, 0,
                        new PackReward(Card2.PLUS_87), NATION).requireNation(38, 1),
                sbcSetFactory.newChildBuilder("brunosbc2", 86, 0,
                        new PackReward(Card2.PLUS_87), LEAGUE).requireLeague(1, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("brunosbc3", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("brunosbc4", 87, 0,
                        new PackReward(Card2.PLUS_88), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("brunosbc5", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("brunosbc6", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL)
        ).register();
        // The name "wirtzpotm" is separate from the single set "wirtz" further down, and each has
        // its own SbcSetId. A new name must stay distinct from both.
        sbcSetFactory
                .newParentBuilder("wirtzpotm", POTM,
                        new SbcSetId(599000)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("wirtzpotm1", 83, 0,
                        new PackReward(Card2.PLUS_84), NATION).requireNation(21, 1),
                sbcSetFactory.newChildBuilder("wirtzpotm2", 85, 0,
                        new PackReward(Card2.PLUS_86), LEAGUE).requireLeague(4, 1)
        ).register();

        sbcSetFactory
                .newParentBuilder("welbeck", PLAYERS, new SbcSetId(599100)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("welbeck1", 83, 0,
                        new PackReward(Card2.PLUS_84), NATION).requireNation(14, 1),
                sbcSetFactory.newChildBuilder("welbeck2", 85, 0,
                        new PackReward(Card2.PLUS_86), TOTW).requireTotw(1)
        ).register();

        // Apart from the set name, the child names and the id (598030 here, 598031 next), this
        // block matches "gavi_ice" child for child. An edit to one does not reach the other.
        sbcSetFactory
                .newParentBuilder("gavi_fire", EVENT, new SbcSetId(598030)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("gavi_fire1", 84, 0,
                        new PackReward(Card2.PLUS_85), CLUB).requireClub(241, 1),
                sbcSetFactory.newChildBuilder("gavi_fire2", 86, 0,
                        new PackReward(Card2.PLUS_87), LEAGUE).requireLeague(2, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("gavi_fire3", 87, 0,
                        new PackReward(Card2.PLUS_88), NATION).requireNation(45, 1)
        ).register();

        // This set has the same children as "gavi_fire", with the same numbers, rewards, club,
        // league and nation arguments. Keep the two in step by hand if they must match.
        sbcSetFactory
                .newParentBuilder("gavi_ice", EVENT, new SbcSetId(598031)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("gavi_ice1", 84, 0,
                        new PackReward(Card2.PLUS_85), CLUB).requireClub(241, 1),
                sbcSetFactory.newChildBuilder("gavi_ice2", 86, 0,
                        new PackReward(Card2.PLUS_87), LEAGUE).requireLeague(2, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("gavi_ice3", 87, 0,
                        new PackReward(Card2.PLUS_88), NATION).requireNation(45, 1)
        ).register();

        sbcSetFactory
                .newParentBuilder("pulisic", POTM,
                        new SbcSetId(597620)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("pulisic1", 83, 0,
                        new PackReward(Card2.PLUS_84), OVERALL),
                sbcSetFactory.newChildBuilder("pulisic2", 84, 0,
                        new PackReward(Card2.PLUS_85), LEAGUE).requireLeague(1, 1),
                sbcSetFactory.newChildBuilder("pulisic3", 85, 0,
                        new PackReward(Card2.PLUS_86), TOTW).requireTotw(1)
        ).register();

        // A single set uses newSingleBuilder and passes no PackReward. Its numeric arguments and
        // requirements sit on the set itself rather than on children.
        sbcSetFactory
                .newSingleBuilder("solanke", POTM, 86, 0,
                        new SbcSetId(597621)).setDescription(R.string.sbc_desc_empty).requireLeague(1, 1).register();


        sbcSetFactory
                .newParentBuilder("lloris", PLAYERS, new SbcSetId(597622)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("lloris1", 87, 0,
                        new PackReward(Card2.PLUS_86), LEAGUE).requireLeague(1, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("lloris2", 88, 0,
                        new PackReward(Card2.PLUS_89), NATION).requireNation(18, 1)
        ).register();

        sbcSetFactory
                .newSingleBuilder("neves", PLAYERS, 84, 0,
                        new SbcSetId(597516)).setDescription(R.string.sbc_desc_empty).requireNation(38, 1).register();
        sbcSetFactory
                .newSingleBuilder("brobbey", POTM, 85, 0,
                        new SbcSetId(597517)).setDescription(R.string.sbc_desc_empty).requireNation(34, 1).register();

        sbcSetFactory
                .newSingleBuilder("muriel", PLAYERS, 84, 0,
                        new SbcSetId(597518)).setDescription(R.string.sbc_desc_empty).requireLeague(3, 1).register();

        // The "steriling_ice" and "steriling_fire" sets differ only in name and id (597500 and
        // 597501). Their seven children match one for one, so a change to one set needs repeating
        // in the other.
        sbcSetFactory
                .newParentBuilder("steriling_ice", EVENT, new SbcSetId(597500)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("steriling_ice1", 84, 0,
                        new PackReward(Card2.PLUS_85), CLUB).requireClub(5, 1),
                sbcSetFactory.newChildBuilder("steriling_ice2", 85, 0,
                        new PackReward(Card2.PLUS_86), NATION).requireNation(14, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("steriling_ice3", 86, 0,
                        new PackReward(Card2.PLUS_87), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("steriling_ice4", 86, 0,
                        new PackReward(Card2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("steriling_ice5", 86, 0,
                        new PackReward(Card2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("steriling_ice6", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("steriling_ice7", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL)
        ).register();

        // This set mirrors "steriling_ice" child for child. The only differences are the set name,
        // the child names and the id.
        sbcSetFactory
                .newParentBuilder("steriling_fire", EVENT, new SbcSetId(597501)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("steriling_fire1", 84, 0,
                        new PackReward(Card2.PLUS_85), CLUB).requireClub(5, 1),
                sbcSetFactory.newChildBuilder("steriling_fire2", 85, 0,
                        new PackReward(Card2.PLUS_86), NATION).requireNation(14, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("steriling_fire3", 86, 0,
                        new PackReward(Card2.PLUS_87), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("steriling_fire4", 86, 0,
                        new PackReward(Card2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("steriling_fire5", 86, 0,
                        new PackReward(Card2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("steriling_fire6", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("steriling_fire7", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("dovbyk", POTM, new SbcSetId(597240)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("dovbyk1", 84, 0,
                        new PackReward(Card2.PLUS_85), LEAGUE).requireLeague(2, 1),
                sbcSetFactory.newChildBuilder("dovbyk2", 86, 0,
                        new PackReward(Card2.PLUS_87), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("trezegeut", OTHERS, new SbcSetId(597241)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("trezegeut1", 83, 0,
                        new PackReward(Card2.PLUS_83), CLUB).requireClub(45, 1),
                sbcSetFactory.newChildBuilder("trezegeut2", 84, 0,
                        new PackReward(Card2.PLUS_86), NATION).requireNation(18, 1),
                sbcSetFactory.newChildBuilder("trezegeut3", 85, 0,
                        new PackReward(Card2.PLUS_87), LEAGUE).requireLeague(3, 1).requireTotw(1)
        ).register();

        sbcSetFactory
                .newParentBuilder("stones", EVENT, new SbcSetId(597230)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("stones1", 82, 0,
                        new PackReward(Card2.PLUS_83), CLUB).requireClub(10, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("stones2", 85, 0,
                        new PackReward(Card2.PLUS_86), NATION).requireNation(14, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("stones3", 86, 0,
                        new PackReward(Card2.PLUS_87), LEAGUE).requireLeague(1, 1).requireTotw(1)
        ).register();

        sbcSetFactory
                .newParentBuilder("keane22", OTHERS,
                        new SbcSetId(597231)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("keane221", 84, 0,
                        new PackReward(Card2.PLUS_84), CLUB).requireClub(11, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("keane222", 85, 0,
                        new PackReward(Card2.PLUS_85), LEAGUE).requireLeague(1, 1),
                sbcSetFactory.newChildBuilder("keane223", 86, 0,
                        new PackReward(Card2.PLUS_86), TOTW).requireTotw(1)
        ).register();

        sbcSetFactory
                .newParentBuilder("diatta", EVENT, new SbcSetId(597232)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("diatta1", 81, 0,
                        new PackReward(Card2.PLUS_82), LEAGUE).requireLeague(5, 1),
                sbcSetFactory.newChildBuilder("diatta2", 84, 0,
                        new PackReward(Card2.PLUS_85), OVERALL),
                sbcSetFactory.newChildBuilder("diatta3", 84, 0,
                        new PackReward(Card2.PLUS_85), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("suker", OTHERS, new SbcSetId(597233)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("suker1", 83, 0,
                        new PackReward(Card2.PLUS_84), LEAGUE).requireLeague(1, 1),
                sbcSetFactory.newChildBuilder("suker2", 84, 0,
                        new PackReward(Card2.PLUS_85), LEAGUE).requireLeague(2, 1),
                sbcSetFactory.newChildBuilder("suker3", 85, 0,
                        new PackReward(Card2.PLUS_86), TOTW).requireTotw(1)
        ).register();

        sbcSetFactory
                .newParentBuilder("immobile", EVENT, new SbcSetId(596201)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("immobile1", 84, 0,
                        new PackReward(Card2.PLUS_85), NATION).requireNation(27, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("immobile2", 84, 0,
                        new PackReward(Card2.PLUS_85), LEAGUE).requireLeague(3, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("immobile3", 85, 0,
                        new PackReward(Card2.PLUS_86), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("moore", OTHERS, new SbcSetId(596200)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("moore1", 85, 0,
                        new PackReward(Card2.PLUS_86), NATION).requireNation(14, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("moore2", 86, 0,
                        new PackReward(Card2.PLUS_87), LEAGUE).requireLeague(1, 1),
                sbcSetFactory.newChildBuilder("moore3", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("moore4", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("mbabu", EVENT,
                        new SbcSetId(596034)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("mbabu1", 83, 0,
                        new PackReward(Card2.PLUS_84), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("mbabu2", 85, 0,
                        new PackReward(Card2.PLUS_86), LEAGUE).requireLeague(4, 1)
        ).register();

        sbcSetFactory
                .newParentBuilder("wright", OTHERS, new SbcSetId(597130)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("wright1", 85, 0,
                        new PackReward(Card2.PLUS_86), NATION).requireNation(14, 1),
                sbcSetFactory.newChildBuilder("wright2", 85, 0,
                        new PackReward(Card2.PLUS_86), LEAGUE).requireLeague(1, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("wright3", 86, 0,
                        new PackReward(Card2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("wright4", 86, 0,
                        new PackReward(Card2.PLUS_87), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("wright5", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL).requireTotw(1),
                sbcSetFactory.newChildBuilder("wright6", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("delpiero", OTHERS,
                        new SbcSetId(596030)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("delpiero1", 84, 0,
                        new PackReward(Card2.PLUS_85), CLUB).requireClub(45, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("delpiero2", 86, 0,
                        new PackReward(Card2.PLUS_87), NATION).requireNation(27, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("delpiero3", 87, 0,
                        new PackReward(Card2.PLUS_88), LEAGUE).requireLeague(3, 1),
                sbcSetFactory.newChildBuilder("delpiero4", 87, 0,
                        new PackReward(Card2.PLUS_88), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("delpiero5", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("balotelli", EVENT, new SbcSetId(596033)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("balotelli1", 83, 0,
                        new PackReward(Card2.PLUS_84), NATION).requireNation(27, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("balotelli2", 84, 0,
                        new PackReward(Card2.PLUS_85), OVERALL),
                sbcSetFactory.newChildBuilder("balotelli3", 84, 0,
                        new PackReward(Card2.PLUS_85), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("havertz", EVENT, new SbcSetId(596031)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("havertz1", 84, 0,
                        new PackReward(Card2.PLUS_85), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("havertz2", 87, 0,
                        new PackReward(Card2.PLUS_88), LEAGUE).requireLeague(1, 1)
        ).register();

        sbcSetFactory
                .newParentBuilder("hernandezluis", OTHERS, new SbcSetId(596032)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("hernandezluis1", 88, 0,
                        new PackReward(Card2.PLUS_86), NATION).requireNation(83, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("hernandezluis2", 89, 0,
                        new PackReward(Card2.PLUS_88), OVERALL).requireTotw(1),
                sbcSetFactory.newChildBuilder("hernandezluis3", 90, 0,
                        new PackReward(Card2.PLUS_89), OVERALL)
        ).register();

        // This is one of the largest parents, with sixteen children. gullit6 is the only child in
        // this file whose PackReward uses Card2.ALL_83 instead of a PLUS_ value.
        sbcSetFactory
                .newParentBuilder("gullit", OTHERS, new SbcSetId(595430)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("gullit1", 85, 0,
                        new PackReward(Card2.PLUS_87), NATION).requireNation(34, 1),
                sbcSetFactory.newChildBuilder("gullit2", 85, 0,
                        new PackReward(Card2.PLUS_85), CLUB).requireClub(47, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("gullit3", 85, 0,
                        new PackReward(Card2.PLUS_86), CLUB).requireClub(5, 1).requireTotw(2),
                sbcSetFactory.newChildBuilder("gullit4", 86, 0,
                        new PackReward(Card2.PLUS_87), LEAGUE).requireLeague(1, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("gullit5", 85, 0,
                        new PackReward(Card2.PLUS_86), LEAGUE).requireLeague(3, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("gullit6", 87, 0,
                        new PackReward(Card2.ALL_83), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("gullit7", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("gullit8", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("gullit9", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("gullit10", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("gullit11", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("gullit12", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("gullit13", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("gullit14", 88, 0,
                        new PackReward(Card2.PLUS_90), OVERALL),
                sbcSetFactory.newChildBuilder("gullit15", 89, 0,
                        new PackReward(Card2.PLUS_90), OVERALL),
                sbcSetFactory.newChildBuilder("gullit16", 89, 0,
                        new PackReward(Card2.PLUS_90), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("martinelli", EVENT, new SbcSetId(595432)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("martinelli1", 84, 0,
                        new PackReward(Card2.PLUS_85), CLUB).requireClub(1, 1),
                sbcSetFactory.newChildBuilder("martinelli2", 85, 0,
                        new PackReward(Card2.PLUS_86), NATION).requireNation(54, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("martinelli3", 86, 0,
                        new PackReward(Card2.PLUS_87), LEAGUE).requireLeague(1, 1),
                sbcSetFactory.newChildBuilder("martinelli4", 87, 0,
                        new PackReward(Card2.PLUS_88), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("martinelli5", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL).requireTotw(1),
                sbcSetFactory.newChildBuilder("martinelli6", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("diaz", PLAYERS, new SbcSetId(595301)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("diaz1", 82, 0,
                        new PackReward(Card2.PLUS_83), CLUB).requireClub(243, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("diaz2", 83, 0,
                        new PackReward(Card2.PLUS_84), LEAGUE).requireLeague(2, 1),
                sbcSetFactory.newChildBuilder("diaz3", 84, 0,
                        new PackReward(Card2.PLUS_85), TOTW).requireTotw(1)
        ).register();

        // This is the largest parent here, with twenty-three children. Several OVERALL children
        // also add requireTotw(1) or requireTotw(2), so a child's type alone does not tell all its
        // requirements.
        sbcSetFactory
                .newParentBuilder("mbappepotm",
                        POTM, new SbcSetId(595300)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("mbappepotm1", 85, 0,
                        new PackReward(Card2.PLUS_86), LEAGUE).requireLeague(5, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("mbappepotm2", 86, 0,
                        new PackReward(Card2.PLUS_87), NATION).requireNation(18, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("mbappepotm3", 87, 0,
                        new PackReward(Card2.PLUS_88), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("mbappepotm4", 85, 0,
                        new PackReward(Card2.PLUS_86), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm5", 86, 0,
                        new PackReward(Card2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm6", 86, 0,
                        new PackReward(Card2.PLUS_87), OVERALL).requireTotw(1),
                sbcSetFactory.newChildBuilder("mbappepotm7", 86, 0,
                        new PackReward(Card2.PLUS_87), OVERALL).requireTotw(2),
                sbcSetFactory.newChildBuilder("mbappepotm8", 86, 0,
                        new PackReward(Card2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm9", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm10", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm11", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm12", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm13", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm14", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm15", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm16", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL).requireTotw(1),
                sbcSetFactory.newChildBuilder("mbappepotm17", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL).requireTotw(2),
                sbcSetFactory.newChildBuilder("mbappepotm18", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm19", 89, 0,
                        new PackReward(Card2.PLUS_90), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm20", 89, 0,
                        new PackReward(Card2.PLUS_90), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm21", 89, 0,
                        new PackReward(Card2.PLUS_90), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm22", 89, 0,
                        new PackReward(Card2.PLUS_90), OVERALL),
                sbcSetFactory.newChildBuilder("mbappepotm23", 90, 0,
                        new PackReward(Card2.PLUS_91), OVERALL)
        ).register();

        // The singles from here down mostly add one requireLeague, requireNation or requireClub
        // call. Some add requireTotw as well. A few single sets further down add no requirement
        // call at all.
        sbcSetFactory
                .newSingleBuilder("zubeldia", EVENT, 82, 0,
                        new SbcSetId(595030)).setDescription(R.string.sbc_desc_empty).requireLeague(2, 1).register();

        sbcSetFactory
                .newSingleBuilder("grifo", EVENT, 84, 0,
                        new SbcSetId(593472)).setDescription(R.string.sbc_desc_empty).requireLeague(4, 1).register();
        sbcSetFactory
                .newSingleBuilder("corboz", PLAYERS, 84, 0,
                        new SbcSetId(593460)).setDescription(R.string.sbc_desc_empty).requireNation(18, 1).register();

        sbcSetFactory
                .newSingleBuilder("raso", PLAYERS, 83, 0,
                        new SbcSetId(593462)).setDescription(R.string.sbc_desc_empty).requireClub(243, 1).register();

        sbcSetFactory
                .newParentBuilder("lorenzo", EVENT, new SbcSetId(593451)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("lorenzo1", 82, 0,
                        new PackReward(Card2.PLUS_83), NATION).requireNation(27, 1),
                sbcSetFactory.newChildBuilder("lorenzo2", 84, 0,
                        new PackReward(Card2.PLUS_85), LEAGUE).requireLeague(3, 1).requireTotw(1)
        ).register();

        // Child names start at "eusebio3" here, not "eusebio1". The names are passed as given, and
        // nothing in this file requires them to start at 1 or to be continuous.
        sbcSetFactory
                .newParentBuilder("eusebio", OTHERS, new SbcSetId(586102)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("eusebio3", 86, 0,
                        new PackReward(Card2.PLUS_87), NATION).requireNation(38, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("eusebio4", 86, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("eusebio5", 86, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("eusebio6", 86, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("eusebio7", 86, 0,
                        new PackReward(Card2.PLUS_89), OVERALL).requireTotw(1),
                sbcSetFactory.newChildBuilder("eusebio8", 87, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("eusebio9", 87, 0,
                        new PackReward(Card2.PLUS_90), OVERALL).requireTotw(1),
                sbcSetFactory.newChildBuilder("eusebio10", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("eusebio11", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL).requireTotw(1),
                sbcSetFactory.newChildBuilder("eusebio12", 88, 0,
                        new PackReward(Card2.PLUS_90), OVERALL),
                sbcSetFactory.newChildBuilder("eusebio13", 89, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("eusebio14", 89, 0,
                        new PackReward(Card2.PLUS_89), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("kane", EVENT, new SbcSetId(593441)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("kane1", 89, 0,
                        new PackReward(Card2.PLUS_90), NATION).requireNation(14, 1),
                sbcSetFactory.newChildBuilder("kane2", 90, 0,
                        new PackReward(Card2.PLUS_91), LEAGUE).requireLeague(4, 1)
        ).register();

        sbcSetFactory
                .newSingleBuilder("undav", POTM, 84, 0,
                        new SbcSetId(593318)).setDescription(R.string.sbc_desc_empty).requireLeague(4, 1).register();

        // This single set chains no require call between setDescription and register. "sinclair",
        // "nadijm" and "cutberth" follow the same form.
        sbcSetFactory
                .newSingleBuilder("hojlund", EVENT, 83, 0,
                        new SbcSetId(593101)).setDescription(R.string.sbc_desc_empty).register();

        // Like "eusebio", the children start at "zidane3". Two CLUB children use different club
        // arguments, 45 and 243, and both also require requireTotw(1).
        sbcSetFactory
                .newParentBuilder("zidane", OTHERS, new SbcSetId(593017)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("zidane3", 85, 0,
                        new PackReward(Card2.PLUS_86), CLUB).requireClub(45, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("zidane4", 85, 0,
                        new PackReward(Card2.PLUS_86), CLUB).requireClub(243, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("zidane5", 86, 0,
                        new PackReward(Card2.PLUS_87), NATION).requireNation(18, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("zidane6", 87, 0,
                        new PackReward(Card2.PLUS_88), LEAGUE).requireLeague(3, 1),
                sbcSetFactory.newChildBuilder("zidane7", 87, 0,
                        new PackReward(Card2.PLUS_88), LEAGUE).requireLeague(2, 1),
                sbcSetFactory.newChildBuilder("zidane8", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("zidane9", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("zidane10", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("zidane11", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("zidane12", 89, 0,
                        new PackReward(Card2.PLUS_90), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("kluivert", EVENT, new SbcSetId(593001)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("kluivert1", 83, 0,
                        new PackReward(Card2.PLUS_84), LEAGUE).requireLeague(1, 1),
                sbcSetFactory.newChildBuilder("kluivert2", 84, 0,
                        new PackReward(Card2.PLUS_85), TOTW).requireTotw(1)
        ).register();

        sbcSetFactory
                .newParentBuilder("hernandez", EVENT, new SbcSetId(592040)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("hernandez1", 84, 0,
                        new PackReward(Card2.PLUS_85), NATION).requireNation(18, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("hernandez2", 86, 0,
                        new PackReward(Card2.PLUS_87), LEAGUE).requireLeague(5, 1),
                sbcSetFactory.newChildBuilder("hernandez3", 87, 0,
                        new PackReward(Card2.PLUS_88), TOTW).requireTotw(1)
        ).register();

        sbcSetFactory
                .newParentBuilder("dybala", POTM, new SbcSetId(591350)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("dybala1", 84, 0,
                        new PackReward(Card2.PLUS_85), NATION).requireNation(52, 1),
                sbcSetFactory.newChildBuilder("dybala2", 85, 0,
                        new PackReward(Card2.PLUS_86), LEAGUE).requireLeague(3, 1)
        ).register();

        sbcSetFactory
                .newParentBuilder("maguire", POTM, new SbcSetId(591351)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("maguire1", 84, 0,
                        new PackReward(Card2.PLUS_85), NATION).requireNation(14, 1),
                sbcSetFactory.newChildBuilder("maguire2", 85, 0,
                        new PackReward(Card2.PLUS_86), LEAGUE).requireLeague(1, 1)
        ).register();

        sbcSetFactory
                .newSingleBuilder("bennacer", EVENT, 85, 0,
                        new SbcSetId(591353)).setDescription(R.string.sbc_desc_empty).requireLeague(3, 1).requireTotw(1).register();

        sbcSetFactory
                .newParentBuilder("traore", PLAYERS, new SbcSetId(591352)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("traore1", 83, 0,
                        new PackReward(Card2.PLUS_84), NATION).requireNation(45, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("traore2", 86, 0,
                        new PackReward(Card2.PLUS_87), LEAGUE).requireLeague(1, 1)
        ).register();

        sbcSetFactory
                .newSingleBuilder("frankowski", EVENT, 84, 0,
                        new SbcSetId(591130)).setDescription(R.string.sbc_desc_empty).requireLeague(5, 1).register();

        sbcSetFactory
                .newSingleBuilder("dia", EVENT, 84, 0,
                        new SbcSetId(590350)).setDescription(R.string.sbc_desc_empty).requireLeague(3, 1).requireTotw(1).register();

        sbcSetFactory
                .newSingleBuilder("sinclair", PLAYERS, 86, 0,
                        new SbcSetId(590320)).setDescription(R.string.sbc_desc_empty).register();

        sbcSetFactory
                .newParentBuilder("caicedo", EVENT, new SbcSetId(590310)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("caicedo1", 83, 0,
                        new PackReward(Card2.PLUS_84), LEAGUE).requireLeague(1, 1),
                sbcSetFactory.newChildBuilder("caicedo2", 84, 0,
                        new PackReward(Card2.PLUS_85), OVERALL),
                sbcSetFactory.newChildBuilder("caicedo3", 85, 0,
                        new PackReward(Card2.PLUS_86), TOTW).requireTotw(1)
        ).register();

        sbcSetFactory
                .newParentBuilder("skriniar", EVENT, new SbcSetId(590240)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("skriniar1", 85, 0,
                        new PackReward(Card2.PLUS_86), LEAGUE).requireLeague(5, 1),
                sbcSetFactory.newChildBuilder("skriniar2", 86, 0,
                        new PackReward(Card2.PLUS_87), TOTW).requireTotw(1)
        ).register();

        sbcSetFactory
                .newParentBuilder("auba", EVENT, new SbcSetId(590232)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("auba1", 82, 0,
                        new PackReward(Card2.PLUS_88), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("auba2", 85, 0,
                        new PackReward(Card2.PLUS_89), LEAGUE).requireLeague(5, 1)
        ).register();

        sbcSetFactory
                .newSingleBuilder("veerman", POTM, 83, 0,
                        new SbcSetId(590230)).setDescription(R.string.sbc_desc_empty).requireNation(34, 1).register();

        sbcSetFactory
                .newParentBuilder("griezmann", POTM, new SbcSetId(590160)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("griezmann1", 86, 0,
                        new PackReward(Card2.PLUS_87), NATION).requireNation(18, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("griezmann2", 87, 0,
                        new PackReward(Card2.PLUS_88), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("griezmann3", 88, 0,
                        new PackReward(Card2.PLUS_89), LEAGUE).requireLeague(2, 1)
        ).register();

        sbcSetFactory
                .newSingleBuilder("thierry_correia", EVENT, 83, 0,
                        new SbcSetId(590150)).setDescription(R.string.sbc_desc_empty).requireLeague(2, 1).requireTotw(1).register();

        // The first two children pass null as the second argument, where every other child in this
        // file passes a number. They also set their own name and description resources through
        // setName and setDescription. The other children get theirs from nowhere in this file.
        sbcSetFactory
                .newParentBuilder("lahm", OTHERS,
                        new SbcSetId(
                                300038)).setDescription(R.string.sbc_desc_empty).addChildren(

                sbcSetFactory.newChildBuilder("lahm1", null, 0,
                        new PackReward(Card2.PLUS_80), OVERALL).requireRare(11).bronzeOnly().requirePlayers(11)
                        .setName(R.string.sbc_name_born_legend).setDescription(R.string.sbc_desc_rare_bronze_squad),
                sbcSetFactory.newChildBuilder("lahm2", null, 0,
                        new PackReward(Card2.PLUS_80), OVERALL).requirePlayers(11).requireRare(
                        11).silverOnly()
                        .setName(R.string.sbc_name_rising_star).setDescription(R.string.sbc_desc_rare_silver_squad),
                sbcSetFactory.newChildBuilder("lahm3", 84, 0,
                        new PackReward(Card2.PLUS_85), CLUB).requireClub(21, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("lahm4", 85, 0,
                        new PackReward(Card2.PLUS_86), LEAGUE).requireLeague(4, 1),
                sbcSetFactory.newChildBuilder("lahm5", 86, 0,
                        new PackReward(Card2.PLUS_87), NATION).requireNation(21, 1)
        ).register();

        // The children are added as "lee2" then "lee1". addChildren receives them in that order,
        // so any ordering it keeps follows the order written here, not the numeric suffix.
        sbcSetFactory
                .newParentBuilder("lee", EVENT, new SbcSetId(590018)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("lee2", 82, 0,
                        new PackReward(Card2.PLUS_83), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("lee1", 83, 0,
                        new PackReward(Card2.PLUS_84), LEAGUE).requireLeague(5, 1)
        ).register();

        sbcSetFactory
                .newParentBuilder("romero", EVENT, new SbcSetId(589415)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("romero1", 83, 0,
                        new PackReward(Card2.PLUS_84), NATION).requireNation(52, 1),
                sbcSetFactory.newChildBuilder("romero2", 84, 0,
                        new PackReward(Card2.PLUS_85), TOTW).requireTotw(1)
        ).register();

        sbcSetFactory
                .newParentBuilder("barnes", OTHERS, new SbcSetId(300087)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("barnes3", 83, 0,
                        new PackReward(Card2.PLUS_84), CLUB).requireClub(9, 1),
                sbcSetFactory.newChildBuilder("barnes4", 85, 0,
                        new PackReward(Card2.PLUS_86), NATION).requireNation(14, 1),
                sbcSetFactory.newChildBuilder("barnes5", 86, 0,
                        new PackReward(Card2.PLUS_87), LEAGUE).requireLeague(1, 1)
        ).register();

        sbcSetFactory
                .newSingleBuilder("otavio", PLAYERS, 84, 0,
                        new SbcSetId(589414)).setDescription(R.string.sbc_desc_empty).requireNation(38, 1).requireTotw(1).register();

        sbcSetFactory
                .newSingleBuilder("malcolm", PLAYERS, 85, 0,
                        new SbcSetId(589413)).setDescription(R.string.sbc_desc_empty).requireNation(54, 1).register();

        sbcSetFactory
                .newParentBuilder("ballack", OTHERS, new SbcSetId(589407)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("ballack3", 86, 0,
                        new PackReward(Card2.PLUS_87), NATION).requireNation(21, 1),
                sbcSetFactory.newChildBuilder("ballack4", 87, 0,
                        new PackReward(Card2.PLUS_88), LEAGUE).requireLeague(1, 1),
                sbcSetFactory.newChildBuilder("ballack5", 88, 0,
                        new PackReward(Card2.PLUS_89), LEAGUE).requireLeague(4, 1)
        ).register();

        sbcSetFactory
                .newSingleBuilder("mangala", PLAYERS, 82, 0,
                        new SbcSetId(589405)).setDescription(R.string.sbc_desc_empty).requireNation(18, 1).register();

        sbcSetFactory
                .newSingleBuilder("oscar", PLAYERS, 82, 0,
                        new SbcSetId(589301)).setDescription(R.string.sbc_desc_empty).requireNation(54, 1).register();

        sbcSetFactory
                .newParentBuilder("depay", EVENT, new SbcSetId(589300)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("depay1", 85, 0,
                        new PackReward(Card2.PLUS_86), NATION).requireNation(34, 1),
                sbcSetFactory.newChildBuilder("depay2", 86, 0,
                        new PackReward(Card2.PLUS_87), LEAGUE).requireLeague(2, 1),
                sbcSetFactory.newChildBuilder("depay3", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("maximin", PLAYERS, new SbcSetId(589111)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("maximin1", 83, 0,
                        new PackReward(Card2.PLUS_84), NATION).requireNation(18, 1),
                sbcSetFactory.newChildBuilder("maximin2", 84, 0,
                        new PackReward(Card2.PLUS_85), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("dalglish", OTHERS, new SbcSetId(589110)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("dalglish3", 85, 0,
                        new PackReward(Card2.PLUS_86), CLUB).requireClub(9, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("dalglish4", 86, 0,
                        new PackReward(Card2.PLUS_87), LEAGUE).requireLeague(1, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("dalglish5", 87, 0,
                        new PackReward(Card2.PLUS_88), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("dalglish6", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("dalglish7", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("dalglish8", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("dalglish9", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("dalglish10", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL),
                sbcSetFactory.newChildBuilder("dalglish11", 89, 0,
                        new PackReward(Card2.PLUS_90), OVERALL),
                sbcSetFactory.newChildBuilder("dalglish12", 89, 0,
                        new PackReward(Card2.PLUS_90), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("jong", EVENT, new SbcSetId(589030)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("jong1", 85, 0,
                        new PackReward(Card2.PLUS_86), NATION).requireNation(34, 1),
                sbcSetFactory.newChildBuilder("jong2", 86, 0,
                        new PackReward(Card2.PLUS_87), CLUB).requireClub(241, 1),
                sbcSetFactory.newChildBuilder("jong3", 87, 0,
                        new PackReward(Card2.PLUS_88), LEAGUE).requireLeague(2, 1).requireTotw(1)
        ).register();

        // The requireTotw argument varies from 1 to 3 across the children of this set: mbappe3
        // passes 3, and mbappe2, mbappe5 and mbappe6 pass 2. Many later children repeat the same
        // PackReward(Card2.PLUS_88).
        sbcSetFactory
                .newParentBuilder("mbappe", POTM,
                        new SbcSetId(588100)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("mbappe1", 85, 0,
                        new PackReward(Card2.PLUS_87), LEAGUE).requireLeague(1, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("mbappe2", 85, 0,
                        new PackReward(Card2.PLUS_86), NATION).requireNation(18, 1).requireTotw(2),
                sbcSetFactory.newChildBuilder("mbappe3", 85, 0,
                        new PackReward(Card2.PLUS_88), OVERALL).requireTotw(3),
                sbcSetFactory.newChildBuilder("mbappe4", 86, 0,
                        new PackReward(Card2.PLUS_85), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("mbappe5", 86, 0,
                        new PackReward(Card2.PLUS_88), OVERALL).requireTotw(2),
                sbcSetFactory.newChildBuilder("mbappe6", 86, 0,
                        new PackReward(Card2.PLUS_88), OVERALL).requireTotw(2),
                sbcSetFactory.newChildBuilder("mbappe7", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe8", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe9", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe10", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe11", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe12", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe13", 88, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe14", 88, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe15", 88, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe16", 88, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe17", 88, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe18", 89, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe19", 89, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("mbappe20", 89, 0,
                        new PackReward(Card2.PLUS_88), OVERALL)
        ).register();

        sbcSetFactory
                .newSingleBuilder("hien", EVENT, 83, 0,
                        new SbcSetId(587029)).setDescription(R.string.sbc_desc_empty).requireTotw(1).register();

        sbcSetFactory
                .newSingleBuilder("boomen", EVENT, 84, 0,
                        new SbcSetId(587027)).setDescription(R.string.sbc_desc_empty).requireNation(34, 1).register();

        sbcSetFactory
                .newSingleBuilder("dembele", PLAYERS, 82, 0,
                        new SbcSetId(587026)).setDescription(R.string.sbc_desc_empty).requireLeague(29, 1).requireTotw(1).register();

        sbcSetFactory
                .newSingleBuilder("genreau", EVENT, 84, 0,
                        new SbcSetId(587028)).setDescription(R.string.sbc_desc_empty).requireLeague(5, 1).register();

        // Like "lahm", this set opens with two children that pass null as the second argument.
        // Each chains requireRare(11), requirePlayers(11) and bronzeOnly() or silverOnly(), plus a
        // name and description resource of its own.
        sbcSetFactory
                .newParentBuilder("schmeichel", OTHERS, new SbcSetId(300042)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("schmeichel1", null, 0,
                        new PackReward(Card2.PLUS_80), OVERALL).requireRare(11).bronzeOnly().requirePlayers(11)
                        .setName(R.string.sbc_name_born_legend).setDescription(R.string.sbc_desc_rare_bronze_squad),
                sbcSetFactory.newChildBuilder("schmeichel2", null, 0,
                        new PackReward(Card2.PLUS_80), OVERALL).requirePlayers(
                        11).requireRare(11).silverOnly()
                        .setName(R.string.sbc_name_rising_star).setDescription(R.string.sbc_desc_rare_silver_squad),
                sbcSetFactory.newChildBuilder("schmeichel3", 83, 0,
                        new PackReward(Card2.PLUS_84), NATION).requireNation(13, 1),
                sbcSetFactory.newChildBuilder("schmeichel4", 85, 0,
                        new PackReward(Card2.PLUS_86), CLUB).requireClub(11, 1),
                sbcSetFactory.newChildBuilder("schmeichel5", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL)
        ).register();

        sbcSetFactory
                .newSingleBuilder("lodi", EVENT, 85, 0,
                        new SbcSetId(587022)).setDescription(R.string.sbc_desc_empty).requireLeague(5, 1).requireTotw(1).register();

        sbcSetFactory
                .newParentBuilder("lozano", EVENT, new SbcSetId(587021)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("lozano1", 83, 0,
                        new PackReward(Card2.PLUS_84), OVERALL),
                sbcSetFactory.newChildBuilder("lozano2", 84, 0,
                        new PackReward(Card2.PLUS_85), TOTW).requireTotw(1)
        ).register();

        // The name "wirtz" is separate from the parent "wirtzpotm" above and has its own SbcSetId,
        // 586844.
        sbcSetFactory
                .newSingleBuilder("wirtz", POTM, 83, 0,
                        new SbcSetId(586844)).setDescription(R.string.sbc_desc_empty).requireNation(21, 1).register();

        sbcSetFactory
                .newSingleBuilder("holgate", PLAYERS, 83, 0,
                        new SbcSetId(586843)).setDescription(R.string.sbc_desc_empty).requireNation(14, 1).register();

        sbcSetFactory
                .newParentBuilder("sabitzer", PLAYERS, new SbcSetId(586830)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("sabitzer1", 84, 0,
                        new PackReward(Card2.PLUS_85), LEAGUE).requireLeague(4, 1),
                sbcSetFactory.newChildBuilder("sabitzer2", 85, 0,
                        new PackReward(Card2.PLUS_86), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("rapinoe", PLAYERS, new SbcSetId(586725)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("rapinoe1", 84, 0,
                        new PackReward(Card2.PLUS_86), OVERALL),
                sbcSetFactory.newChildBuilder("rapinoe2", 85, 0,
                        new PackReward(Card2.PLUS_87), OVERALL)
        ).register();

        sbcSetFactory
                .newSingleBuilder("krieger", PLAYERS, 83, 0,
                        new SbcSetId(586724)).setDescription(R.string.sbc_desc_empty).requireNation(95, 1).requireTotw(1).register();

        sbcSetFactory
                .newSingleBuilder("nadijm", PLAYERS, 83, 0,
                        new SbcSetId(586723)).setDescription(R.string.sbc_desc_empty).register();

        sbcSetFactory
                .newParentBuilder("bacha", PLAYERS, new SbcSetId(586727)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("bacha1", 85, 0,
                        new PackReward(Card2.PLUS_86), NATION).requireNation(18, 1),
                sbcSetFactory.newChildBuilder("bacha2", 86, 0,
                        new PackReward(Card2.PLUS_87), OVERALL)
        ).register();

        sbcSetFactory
                .newSingleBuilder("cutberth", PLAYERS, 84, 0,
                        new SbcSetId(586726)).setDescription(R.string.sbc_desc_empty).register();

        sbcSetFactory
                .newParentBuilder("forlan", EVENT, new SbcSetId(586708)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("forlan1", 83, 0,
                        new PackReward(Card2.PLUS_84), CLUB).requireClub(240, 1),
                sbcSetFactory.newChildBuilder("forlan2", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("forlan3", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL)
        ).register();

        // "hermoso" and "santos" are singles whose only requirement is requireTotw(1). They differ
        // in their first numeric argument, 85 and 86, and in their ids.
        sbcSetFactory
                .newSingleBuilder("hermoso", EVENT, 85, 0,
                        new SbcSetId(586706)).setDescription(R.string.sbc_desc_empty).requireTotw(1).register();
        sbcSetFactory
                .newSingleBuilder("santos", EVENT, 86, 0,
                        new SbcSetId(586707)).setDescription(R.string.sbc_desc_empty).requireTotw(1).register();

        sbcSetFactory
                .newParentBuilder("giroud", PLAYERS, new SbcSetId(586709)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("giroud1", 83, 0,
                        new PackReward(Card2.PLUS_84), NATION).requireNation(18, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("giroud2", 84, 0,
                        new PackReward(Card2.PLUS_85), LEAGUE).requireLeague(3, 1).requireTotw(1)
        ).register();

        sbcSetFactory
                .newParentBuilder("king", EVENT, new SbcSetId(586701)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("king1", 84, 0,
                        new PackReward(Card2.PLUS_85), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("king2", 85, 0,
                        new PackReward(Card2.PLUS_86), NATION).requireNation(14, 1),
                sbcSetFactory.newChildBuilder("king3", 86, 0,
                        new PackReward(Card2.PLUS_87), LEAGUE).requireLeague(1, 1),
                sbcSetFactory.newChildBuilder("king4", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("salah", POTM, new SbcSetId(586704)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("salah1", 85, 0,
                        new PackReward(Card2.PLUS_86), CLUB).requireClub(9, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("salah2", 85, 0,
                        new PackReward(Card2.PLUS_86), LEAGUE).requireLeague(1, 1),
                sbcSetFactory.newChildBuilder("salah3", 85, 0,
                        new PackReward(Card2.PLUS_87), TOTW).requireTotw(1),
                sbcSetFactory.newChildBuilder("salah4", 86, 0,
                        new PackReward(Card2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("salah5", 86, 0,
                        new PackReward(Card2.PLUS_87), OVERALL),
                sbcSetFactory.newChildBuilder("salah6", 86, 0,
                        new PackReward(Card2.PLUS_88), OVERALL).requireTotw(1),
                sbcSetFactory.newChildBuilder("salah7", 87, 0,
                        new PackReward(Card2.PLUS_88), OVERALL),
                sbcSetFactory.newChildBuilder("salah8", 88, 0,
                        new PackReward(Card2.PLUS_89), OVERALL)
        ).register();

        sbcSetFactory
                .newParentBuilder("martinez", POTM, new SbcSetId(586703)).setDescription(R.string.sbc_desc_empty).addChildren(
                sbcSetFactory.newChildBuilder("martinez1", 83, 0,
                        new PackReward(Card2.PLUS_84), NATION).requireNation(52, 1).requireTotw(1),
                sbcSetFactory.newChildBuilder("martinez2", 84, 0,
                        new PackReward(Card2.PLUS_85), LEAGUE).requireLeague(3, 1).requireTotw(1)
        ).register();

        sbcSetFactory
                .newSingleBuilder("neville", EVENT, 83, 0,
                        new SbcSetId(586702)).setDescription(R.string.sbc_desc_empty).requireNation(14, 1).register();

        sbcSetFactory
                .newSingleBuilder("negredo", EVENT, 83, 0,
                        new SbcSetId(586705)).setDescription(R.string.sbc_desc_empty).requireNation(45, 1).register();

    }
}
