package app.sbc;

import static app.pack.PackType2.GOLD;
import static app.pack.PackType2.PLUS_80;
import static app.pack.PackType2.PLUS_81;
import static app.pack.PackType2.PLUS_83;
import static app.pack.PackType2.PLUS_84;
import static app.pack.PackType2.PLUS_85;
import static app.pack.PackType2.PLUS_86;
import static app.pack.PackType2.PLUS_87;
import static app.pack.PackType2.PLUS_88;
import static app.pack.PackType2.PLUS_89;
import static app.pack.PackType2.SILVER;
import static com.solvenix.smoqgames24.sbc.SBCChildType.CLUB;
import static com.solvenix.smoqgames24.sbc.SBCChildType.LEAGUE;
import static com.solvenix.smoqgames24.sbc.SBCChildType.NATION;
import static com.solvenix.smoqgames24.sbc.SBCChildType.OVERALL;
import static com.solvenix.smoqgames24.sbc.SBCChildType.TOTW;

import com.solvenix.smoqgames24.sbc.SBCSubType;
import com.smoqgames.belvelin24.R;

import app.reward.PackReward;
import app.reward.SbcSetId;

/**
 * Every challenge in this class is registered by the single static method below, in the order its
 * calls appear. Moving a block changes only the order in which sbcBuilderFactory receives that
 * registration; the arguments stay the same.
 */
public class ChallengeSetFour {
    // Registers each challenge in order; a group challenge is built first and then given its child challenges.
    public static void registerChallenges(SbcBuilderFactory sbcBuilderFactory) {
        // A group is opened with a name, a subtype and an SbcSetId, and each child is made with
        // sbcBuilderFactory.a before it is passed in. Each child's PackReward here is one step
        // above its number, so 84 pairs with PLUS_85 and 86 with PLUS_87.
        sbcBuilderFactory.b("silvaB", SBCSubType.EVENT, new SbcSetId(586307))
                .f(R.string.sbc_desc_empty)
                .a(sbcBuilderFactory.a("silvaB1", 84, 0, new PackReward(PLUS_85), NATION).l(54, 1),
                        sbcBuilderFactory.a("silvaB2", 86, 0, new PackReward(PLUS_87), LEAGUE).j(1, 1)).b();
        // A single challenge built with c takes its number and the 0 directly, and needs no child
        // list. Like every other chain in this method, it ends with the closing b() call.
        sbcBuilderFactory.c("huitema", SBCSubType.PLAYERS, 83, 0, new SbcSetId(586306)).f(R.string.sbc_desc_empty).l(70, 1).o(1).b();
        sbcBuilderFactory.c("purce", SBCSubType.PLAYERS, 83, 0, new SbcSetId(586305)).f(R.string.sbc_desc_empty).l(95, 1).b();
        sbcBuilderFactory.b("gordon", SBCSubType.PLAYERS, new SbcSetId(586301)).f(R.string.sbc_desc_empty)
                .a(sbcBuilderFactory.a("gordon1", 83, 0, new PackReward(PLUS_84), NATION).l(14, 1),
                        sbcBuilderFactory.a("gordon2", 84, 0, new PackReward(PLUS_85), LEAGUE).j(1, 1)).b();
        sbcBuilderFactory.c("leticia", SBCSubType.PLAYERS, 82, 0, new SbcSetId(586304)).f(R.string.sbc_desc_empty).l(54, 1).b();
        sbcBuilderFactory.c("trejo", SBCSubType.EVENT, 84, 0, new SbcSetId(586254)).f(R.string.sbc_desc_empty).l(52, 1).o(1).b();
        // The child numbers climb 83, 84, 86, 87, and their rewards run from PLUS_84 to PLUS_88,
        // one step above each. Only the NATION, LEAGUE and CLUB children are given an extra
        // numeric pair after them.
        sbcBuilderFactory.b("barella", SBCSubType.EVENT, new SbcSetId(586210)).f(R.string.sbc_desc_empty)
                .a(sbcBuilderFactory.a("barella1", 83, 0, new PackReward(PLUS_84), NATION).l(27, 1).o(1),
                sbcBuilderFactory.a("barella2", 84, 0, new PackReward(PLUS_85), LEAGUE).j(3, 1),
                sbcBuilderFactory.a("barella3", 86, 0, new PackReward(PLUS_87), TOTW).o(1),
                sbcBuilderFactory.a("barella4", 87, 0, new PackReward(PLUS_88), OVERALL)).b();
        // The first two children pass null instead of a number. They take their name and
        // description from shared string resources: a bronze-squad and a silver-squad text. The
        // same pair of children opens the stoichkov, blanc and beckham groups.
        sbcBuilderFactory.b("vidic", SBCSubType.OTHERS, new SbcSetId(586200)).f(R.string.sbc_desc_empty)
                .a(sbcBuilderFactory.a("vidic1", null, 0, new PackReward(PLUS_80), OVERALL).m(11).g().h(11).k(R.string.sbc_name_born_legend).f(R.string.sbc_desc_rare_bronze_squad),
                        sbcBuilderFactory.a("vidic2", null, 0, new PackReward(PLUS_80), OVERALL).h(11).m(11).i().k(R.string.sbc_name_rising_star).f(R.string.sbc_desc_rare_silver_squad),
                        sbcBuilderFactory.a("vidic3", 85, 0, new PackReward(PLUS_86), TOTW).o(1),
                        sbcBuilderFactory.a("vidic4", 86, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.a("vidic5", 87, 0, new PackReward(PLUS_88), OVERALL)).b();
        sbcBuilderFactory.b("bellingham", SBCSubType.POTM, new SbcSetId(586203)).f(R.string.sbc_desc_empty)
                .a(sbcBuilderFactory.a("bellingham1", 83, 0, new PackReward(PLUS_84), CLUB).e(243, 1).o(1),
                sbcBuilderFactory.a("bellingham2", 85, 0, new PackReward(PLUS_86), NATION).l(14, 1).o(1),
                sbcBuilderFactory.a("bellingham3", 86, 0, new PackReward(PLUS_87), TOTW).o(1),
                sbcBuilderFactory.a("bellingham4", 87, 0, new PackReward(PLUS_88), LEAGUE).j(2, 1),
                sbcBuilderFactory.a("bellingham5", 88, 0, new PackReward(PLUS_89), OVERALL)).b();
        sbcBuilderFactory.c("pavlidis", SBCSubType.POTM, 83, 0, new SbcSetId(586202)).f(R.string.sbc_desc_empty).o(1).b();
        sbcBuilderFactory.c("oniswo", SBCSubType.PLAYERS, 83, 0, new SbcSetId(586050)).f(R.string.sbc_desc_empty).l(4, 1).b();
        sbcBuilderFactory.c("mwene", SBCSubType.PLAYERS, 83, 0, new SbcSetId(586049)).f(R.string.sbc_desc_empty).j(4, 1).b();
        sbcBuilderFactory.b("watkins", SBCSubType.EVENT, new SbcSetId(586030)).f(R.string.sbc_desc_empty)
                .a(sbcBuilderFactory.a("watkins1", 84, 0, new PackReward(PLUS_85), NATION).l(14, 1).o(1),
                        sbcBuilderFactory.a("watkins2", 85, 0, new PackReward(PLUS_86), LEAGUE).j(1, 1)).b();
        sbcBuilderFactory.c("luquinhas", SBCSubType.PLAYERS, 83, 0, new SbcSetId(585915)).f(R.string.sbc_desc_empty).l(54, 1).o(1).b();
        sbcBuilderFactory.c("leca", SBCSubType.EVENT, 83, 0, new SbcSetId(585914)).f(R.string.sbc_desc_empty).j(5, 1).b();
        sbcBuilderFactory.b("mudryk", SBCSubType.PLAYERS, new SbcSetId(585910)).f(R.string.sbc_desc_empty)
                .a(sbcBuilderFactory.a("mudryk1", 84, 0, new PackReward(PLUS_85), TOTW).o(1),
                        sbcBuilderFactory.a("mudryk2", 86, 0, new PackReward(PLUS_87), LEAGUE).j(1, 1)).b();
        sbcBuilderFactory.c("kulusevski", SBCSubType.PLAYERS, 86, 0, new SbcSetId(585911)).f(R.string.sbc_desc_empty).j(1, 1).o(1).b();
        sbcBuilderFactory.b("martha", SBCSubType.EVENT, new SbcSetId(585904)).f(R.string.sbc_desc_empty)
                .a(sbcBuilderFactory.a("martha1", 84, 0, new PackReward(PLUS_85), NATION).l(54, 1),
                        sbcBuilderFactory.a("martha2", 85, 0, new PackReward(PLUS_86), OVERALL),
                        sbcBuilderFactory.a("martha3", 85, 0, new PackReward(PLUS_86), TOTW).o(1),
                        sbcBuilderFactory.a("martha4", 86, 0, new PackReward(PLUS_87), OVERALL)).b();
        sbcBuilderFactory.b("pirlo", SBCSubType.OTHERS, new SbcSetId(585800)).f(R.string.sbc_desc_empty)
                .a(sbcBuilderFactory.a("pirlo3", 84, 0, new PackReward(PLUS_85), CLUB).e(47, 1),
                        sbcBuilderFactory.a("pirlo4", 85, 0, new PackReward(PLUS_86), CLUB).e(45, 1),
                        sbcBuilderFactory.a("pirlo5", 86, 0, new PackReward(PLUS_87), NATION).l(27, 1),
                        sbcBuilderFactory.a("pirlo6", 87, 0, new PackReward(PLUS_88), LEAGUE).j(3, 1),
                        sbcBuilderFactory.a("pirlo7", 88, 0, new PackReward(PLUS_89), OVERALL)).b();
        sbcBuilderFactory.b("odegaard", SBCSubType.EVENT, new SbcSetId(585721)).f(R.string.sbc_desc_empty)
                .a(sbcBuilderFactory.a("odegaard1", 84, 0, new PackReward(PLUS_85), LEAGUE).j(1, 1).o(1),
                        sbcBuilderFactory.a("odegaard2", 85, 0, new PackReward(PLUS_86), TOTW).o(1),
                        sbcBuilderFactory.a("odegaard3", 86, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.a("odegaard4", 87, 0, new PackReward(PLUS_88), OVERALL)).b();
        sbcBuilderFactory.b("foyth", SBCSubType.EVENT, new SbcSetId(585723)).f(R.string.sbc_desc_empty)
                .a(sbcBuilderFactory.a("foyth1", 83, 0, new PackReward(PLUS_84), NATION).l(52, 1),
                        sbcBuilderFactory.a("foyth2", 85, 0, new PackReward(PLUS_86), LEAGUE).j(2, 1)).b();
        // This group has nine children, more than any other here. Its SbcSetId sits in the 300000
        // range, shared with blanc and beckham, while most groups in this method use numbers in
        // the 58xxxx range.
        sbcBuilderFactory.b("stoichkov", SBCSubType.OTHERS, new SbcSetId(300039)).f(R.string.sbc_desc_empty)
                .a(sbcBuilderFactory.a("stoichkov1", null, 0, new PackReward(PLUS_80), OVERALL).m(11).g().h(11).k(R.string.sbc_name_born_legend).f(R.string.sbc_desc_rare_bronze_squad),
                        sbcBuilderFactory.a("stoichkov2", null, 0, new PackReward(PLUS_80), OVERALL).h(11).m(11).i().k(R.string.sbc_name_rising_star).f(R.string.sbc_desc_rare_silver_squad),
                        sbcBuilderFactory.a("stoichkov3", 83, 0, new PackReward(PLUS_84), CLUB).e(241, 1).o(1),
                        sbcBuilderFactory.a("stoichkov4", 85, 0, new PackReward(PLUS_86), LEAGUE).j(3, 1),
                        sbcBuilderFactory.a("stoichkov5", 86, 0, new PackReward(PLUS_87), LEAGUE).j(2, 1),
                        sbcBuilderFactory.a("stoichkov6", 86, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.a("stoichkov7", 86, 0, new PackReward(PLUS_87), TOTW).o(1),
                        sbcBuilderFactory.a("stoichkov8", 87, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.a("stoichkov9", 88, 0, new PackReward(PLUS_88), OVERALL)).b();
        sbcBuilderFactory.c("baschirotto", SBCSubType.PLAYERS, 83, 0, new SbcSetId(585510)).f(R.string.sbc_desc_empty).b();
        sbcBuilderFactory.c("gallo", SBCSubType.PLAYERS, 84, 0, new SbcSetId(585511)).f(R.string.sbc_desc_empty).b();
        sbcBuilderFactory.c("bulka", SBCSubType.POTM, 83, 0, new SbcSetId(585504)).f(R.string.sbc_desc_empty).b();
        sbcBuilderFactory.c("hernani", SBCSubType.PLAYERS, 84, 0, new SbcSetId(585501)).f(R.string.sbc_desc_empty).b();
        sbcBuilderFactory.b("aspas", SBCSubType.PLAYERS, new SbcSetId(585144)).f(R.string.sbc_desc_empty)
                .a(sbcBuilderFactory.a("aspas1", 83, 0, new PackReward(PLUS_84), TOTW).o(1),
                        sbcBuilderFactory.a("aspas2", 84, 0, new PackReward(PLUS_85), NATION).l(45, 1),
                        sbcBuilderFactory.a("aspas3", 85, 0, new PackReward(PLUS_86), LEAGUE).j(2, 1)).b();
        sbcBuilderFactory.b("simons", SBCSubType.EVENT, new SbcSetId(585130)).f(R.string.sbc_desc_empty)
                .a(sbcBuilderFactory.a("simons1", 85, 0, new PackReward(PLUS_86), LEAGUE).j(4, 1),
                        sbcBuilderFactory.a("simons2", 86, 0, new PackReward(PLUS_87), OVERALL)).b();
        sbcBuilderFactory.b("alvarez", SBCSubType.EVENT, new SbcSetId(585120)).f(R.string.sbc_desc_empty)
                .a(sbcBuilderFactory.a("alvarez1", 84, 0, new PackReward(PLUS_85), NATION).l(52, 1),
                        sbcBuilderFactory.a("alvarez2", 85, 0, new PackReward(PLUS_86), CLUB).e(10, 1),
                        sbcBuilderFactory.a("alvarez3", 86, 0, new PackReward(PLUS_87), LEAGUE).j(1, 1),
                        sbcBuilderFactory.a("alvarez4", 86, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.a("alvarez5", 87, 0, new PackReward(PLUS_88), OVERALL)).b();
        sbcBuilderFactory.c("guirassy", SBCSubType.POTM, 84, 0, new SbcSetId(585040)).f(R.string.sbc_desc_empty).j(4, 1).b();
        sbcBuilderFactory.c("trapp", SBCSubType.EVENT, 83, 0, new SbcSetId(585031)).f(R.string.sbc_desc_empty).o(1).b();
        sbcBuilderFactory.c("sommer", SBCSubType.EVENT, 83, 0, new SbcSetId(585030)).f(R.string.sbc_desc_empty).o(1).b();
        // The reward for blanc3 through blanc7 does not follow the one-step pattern. For example,
        // blanc3 passes 80 with PLUS_85, and blanc4 through blanc7 all pass PLUS_86 for numbers 84
        // to 88.
        sbcBuilderFactory.b("blanc", SBCSubType.OTHERS, new SbcSetId(300066)).f(R.string.sbc_desc_empty)
                .a(sbcBuilderFactory.a("blanc1", null, 0, new PackReward(PLUS_80), OVERALL).m(11).g().h(11).k(R.string.sbc_name_born_legend).f(R.string.sbc_desc_rare_bronze_squad),
                        sbcBuilderFactory.a("blanc2", null, 0, new PackReward(PLUS_80), OVERALL).h(11).m(11).i().k(R.string.sbc_name_rising_star).f(R.string.sbc_desc_rare_silver_squad),
                        sbcBuilderFactory.a("blanc3", 80, 0, new PackReward(PLUS_85), CLUB).e(219, 1).o(1),
                        sbcBuilderFactory.a("blanc4", 84, 0, new PackReward(PLUS_86), NATION).l(18, 1),
                        sbcBuilderFactory.a("blanc5", 85, 0, new PackReward(PLUS_86), LEAGUE).j(1, 1),
                        sbcBuilderFactory.a("blanc6", 86, 0, new PackReward(PLUS_86), TOTW).o(1),
                        sbcBuilderFactory.a("blanc7", 88, 0, new PackReward(PLUS_86), OVERALL)
                        ).b();
        // From this entry onward, each challenge passes its own description resource instead of
        // sbc_desc_empty. The resource names are built from the challenge name, such as
        // sbc_desc_rice for rice.
        sbcBuilderFactory.b("rice", SBCSubType.EVENT, new SbcSetId(584610)).f(R.string.sbc_desc_rice)
                .a(sbcBuilderFactory.a("rice1", 85, 0, new PackReward(PLUS_86), TOTW).o(1),
                        sbcBuilderFactory.a("rice2", 86, 0, new PackReward(PLUS_86), LEAGUE).j(1, 1)).b();
        sbcBuilderFactory.c("sarr", SBCSubType.EVENT, 85, 0, new SbcSetId(584603)).f(R.string.sbc_desc_sarr).o(1).b();
        sbcBuilderFactory.c("sanden", SBCSubType.PLAYERS, 84, 0, new SbcSetId(584604)).f(R.string.sbc_desc_sanden).b();
        sbcBuilderFactory.b("rodrygo", SBCSubType.EVENT, new SbcSetId(584529)).f(R.string.sbc_desc_rodrygo)
                .a(sbcBuilderFactory.a("rodrygo1", 84, 0, new PackReward(PLUS_85), TOTW).o(1),
                        sbcBuilderFactory.a("rodrygo2", 86, 0, new PackReward(PLUS_87), LEAGUE).j(2, 1),
                        sbcBuilderFactory.a("rodrygo3", 87, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.a("rodrygo4", 88, 0, new PackReward(PLUS_87), OVERALL)).b();
        // Several children here share a reward across different numbers. For example, son1 to son3
        // all pass PLUS_86 for 86 and 87, and son4 to son6 all pass PLUS_87 for 87 and 88.
        sbcBuilderFactory.b("son", SBCSubType.POTM, new SbcSetId(584531)).f(R.string.sbc_desc_son)
                .a(sbcBuilderFactory.a("son1", 86, 0, new PackReward(PLUS_86), LEAGUE).j(1, 1).o(1),
                        sbcBuilderFactory.a("son2", 86, 0, new PackReward(PLUS_86), TOTW).o(1),
                        sbcBuilderFactory.a("son3", 87, 0, new PackReward(PLUS_86), OVERALL),
                        sbcBuilderFactory.a("son4", 87, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.a("son5", 88, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.a("son6", 88, 0, new PackReward(PLUS_87), OVERALL)).b();
        sbcBuilderFactory.b("leao", SBCSubType.POTM, new SbcSetId(584530)).f(R.string.sbc_desc_leao)
                .a(sbcBuilderFactory.a("leao1", 85, 0, new PackReward(PLUS_86), TOTW).o(1),
                        sbcBuilderFactory.a("leao2", 86, 0, new PackReward(PLUS_86), NATION).l(38, 1),
                        sbcBuilderFactory.a("leao3", 86, 0, new PackReward(PLUS_86), LEAGUE).j(3, 1),
                        sbcBuilderFactory.a("leao4", 87, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.a("leao5", 88, 0, new PackReward(PLUS_87), OVERALL)).b();
        sbcBuilderFactory.c("henrique", SBCSubType.PLAYERS, 84, 0, new SbcSetId(584021)).f(R.string.sbc_desc_henrique).l(54, 1).o(1).b();
        sbcBuilderFactory.c("jeffinho", SBCSubType.PLAYERS, 84, 0, new SbcSetId(584020)).f(R.string.sbc_desc_jeffinho).j(5, 1).o(1).b();
        sbcBuilderFactory.b("bergwijn", SBCSubType.EVENT, new SbcSetId(583043)).f(R.string.sbc_desc_bergwijn)
                .a(sbcBuilderFactory.a("bergwijn1", 83, 0, new PackReward(PLUS_84), TOTW).o(1),
                        sbcBuilderFactory.a("bergwijn2", 84, 0, new PackReward(PLUS_85), OVERALL)).b();
        // This group has nine children and all of them are registered under the one group call.
        // After the two null-numbered children, the rewards are PLUS_85 or PLUS_86.
        sbcBuilderFactory.b("beckham", SBCSubType.OTHERS, new SbcSetId(300065)).f(R.string.sbc_desc_beckham)
                .a(sbcBuilderFactory.a("beckham1", null, 0, new PackReward(PLUS_80), OVERALL).m(11).g().h(11).k(R.string.sbc_name_born_legend).f(R.string.sbc_desc_rare_bronze_squad),
                        sbcBuilderFactory.a("beckham2", null, 0, new PackReward(PLUS_80), OVERALL).h(11).m(11).i().k(R.string.sbc_name_rising_star).f(R.string.sbc_desc_rare_silver_squad),
                        sbcBuilderFactory.a("beckham3", 84, 0, new PackReward(PLUS_85), CLUB).e(243, 1),
                        sbcBuilderFactory.a("beckham4", 84, 0, new PackReward(PLUS_85), TOTW).o(1),
                        sbcBuilderFactory.a("beckham5", 85, 0, new PackReward(PLUS_86), CLUB).e(11, 1),
                        sbcBuilderFactory.a("beckham6", 86, 0, new PackReward(PLUS_86), NATION).l(14, 1),
                        sbcBuilderFactory.a("beckham7", 86, 0, new PackReward(PLUS_86), LEAGUE).j(2, 1),
                        sbcBuilderFactory.a("beckham8", 87, 0, new PackReward(PLUS_86), LEAGUE).j(1, 1),
                        sbcBuilderFactory.a("beckham9", 88, 0, new PackReward(PLUS_86), OVERALL)
                        ).b();
        sbcBuilderFactory.b("carlos", SBCSubType.EVENT, new SbcSetId(583034)).f(R.string.sbc_desc_carlos)
                .a(sbcBuilderFactory.a("carlos1", 85, 0, new PackReward(PLUS_86), NATION).l(54, 1),
                        sbcBuilderFactory.a("carlos2", 85, 0, new PackReward(PLUS_86), LEAGUE).j(1, 1),
                        sbcBuilderFactory.a("carlos3", 86, 0, new PackReward(PLUS_86), OVERALL)).b();
        sbcBuilderFactory.c("angelina", SBCSubType.PLAYERS, 84, 0, new SbcSetId(583035)).f(R.string.sbc_desc_angelina).l(54, 1).b();
        sbcBuilderFactory.b("david", SBCSubType.EVENT, new SbcSetId(583020)).f(R.string.sbc_desc_david)
                .a(sbcBuilderFactory.a("david1", 85, 0, new PackReward(PLUS_86), OVERALL),
                        sbcBuilderFactory.a("david2", 86, 0, new PackReward(PLUS_86), LEAGUE).j(5, 1),
                        sbcBuilderFactory.a("david3", 86, 0, new PackReward(PLUS_86), OVERALL)).b();
        sbcBuilderFactory.c("gimenez", SBCSubType.POTM, 84, 0, new SbcSetId(581701)).f(R.string.sbc_desc_gimenez).b();
        sbcBuilderFactory.b("kubo", SBCSubType.POTM, new SbcSetId(581700)).f(R.string.sbc_desc_kubo)
                .a(sbcBuilderFactory.a("kubo1", 84, 0, new PackReward(PLUS_85), LEAGUE).j(2, 1),
                        sbcBuilderFactory.a("kubo2", 85, 0, new PackReward(PLUS_86), OVERALL)).b();
        sbcBuilderFactory.b("coquelin", SBCSubType.EVENT, new SbcSetId(581501)).f(R.string.sbc_desc_coquelin)
                .a(sbcBuilderFactory.a("coquelin1", 84, 0, new PackReward(PLUS_85), NATION).l(18, 1),
                        sbcBuilderFactory.a("coquelin2", 85, 0, new PackReward(PLUS_86), LEAGUE).j(2, 1)).b();
        sbcBuilderFactory.b("silva", SBCSubType.EVENT, new SbcSetId(581500)).f(R.string.sbc_desc_silva)
                .a(sbcBuilderFactory.a("silva1", 82, 0, new PackReward(PLUS_83), CLUB).e(457, 1).o(1),
                        sbcBuilderFactory.a("silva2", 83, 0, new PackReward(PLUS_84), NATION).l(38, 1).o(1),
                        sbcBuilderFactory.a("silva3", 84, 0, new PackReward(PLUS_85), LEAGUE).j(2, 1)).b();
        sbcBuilderFactory.b("kudus", SBCSubType.EVENT, new SbcSetId(581403)).f(R.string.sbc_desc_kudus)
                .a(sbcBuilderFactory.a("kudus1", 85, 0, new PackReward(PLUS_86), LEAGUE).j(1, 1),
                        sbcBuilderFactory.a("kudus2", 86, 0, new PackReward(PLUS_86), OVERALL)).b();
        sbcBuilderFactory.c("fer", SBCSubType.PLAYERS, 84, 0, new SbcSetId(581404)).f(R.string.sbc_desc_fer).b();
        sbcBuilderFactory.b("bruno", SBCSubType.EVENT, new SbcSetId(581300)).f(R.string.sbc_desc_bruno)
                .a(sbcBuilderFactory.a("bruno1", 85, 0, new PackReward(PLUS_86), NATION).l(54, 1).o(1),
                        sbcBuilderFactory.a("bruno2", 86, 0, new PackReward(PLUS_86), LEAGUE).j(1, 1),
                        sbcBuilderFactory.a("bruno3", 86, 0, new PackReward(PLUS_86), OVERALL),
                        sbcBuilderFactory.a("bruno4", 87, 0, new PackReward(PLUS_86), OVERALL)).b();
        sbcBuilderFactory.c("boniface", SBCSubType.POTM, 83, 0, new SbcSetId(581220)).f(R.string.sbc_desc_boniface).j(4, 1).o(1).b();
        sbcBuilderFactory.b("banini", SBCSubType.PLAYERS, new SbcSetId(581125)).f(R.string.sbc_desc_banini)
                .a(sbcBuilderFactory.a("banini1", 84, 0, new PackReward(PLUS_85), OVERALL),
                        sbcBuilderFactory.a("banini2", 85, 0, new PackReward(PLUS_86), OVERALL)).b();
        sbcBuilderFactory.b("akpom", SBCSubType.PLAYERS, new SbcSetId(581132)).f(R.string.sbc_desc_akpom)
                .a(sbcBuilderFactory.a("akpom1", 84, 0, new PackReward(PLUS_85), NATION).l(14, 1).o(1),
                        sbcBuilderFactory.a("akpom2", 86, 0, new PackReward(PLUS_86), OVERALL)).b();
        sbcBuilderFactory.b("maddison", SBCSubType.POTM, new SbcSetId(581133)).f(R.string.sbc_desc_maddison)
                .a(sbcBuilderFactory.a("maddison1", 83, 0, new PackReward(PLUS_84), NATION).l(14, 1).o(1),
                        sbcBuilderFactory.a("maddison2", 85, 0, new PackReward(PLUS_86), LEAGUE).j(1, 1)).b();
        sbcBuilderFactory.b("bruyne", SBCSubType.PLAYERS, new SbcSetId(581020)).f(R.string.sbc_desc_bruyne)
                .a(sbcBuilderFactory.a("bruyne1", 86, 0, new PackReward(PLUS_86), CLUB).e(10, 1).o(1),
                        sbcBuilderFactory.a("bruyne2", 87, 0, new PackReward(PLUS_86), LEAGUE).j(1, 1)).b();
        // The foundations groups differ from all the others in several ways. Each group passes a
        // PackReward where the others pass an SbcSetId, and each has its own name resource. Every
        // child passes 0 as its number, GOLD or SILVER as its reward, and null as its child type.
        // Their rules come from requirement objects passed to n and from small numeric calls
        // instead of a CLUB, NATION or LEAGUE pair.
        sbcBuilderFactory.b("foundations3", SBCSubType.OTHERS, new PackReward(PLUS_81)).f(R.string.sbc_desc_foundations3).k(R.string.sbc_name_foundations3)
                .a(sbcBuilderFactory.a("foundations3_1", 0, 0, new PackReward(GOLD), null).m(3).d(1).f(R.string.sbc_desc_foundations3_1).k(R.string.sbc_name_foundations3_1),
                        sbcBuilderFactory.a("foundations3_2", 0, 0, new PackReward(GOLD), null).n(new MinSilverRequirement(3)).m(3).d(1).f(R.string.sbc_desc_foundations3_2).k(R.string.sbc_name_foundations3_2),
                        sbcBuilderFactory.a("foundations3_3", 0, 0, new PackReward(GOLD), null).n(new MinGoldPlayersRequirement(3)).m(3).d(1).f(R.string.sbc_desc_foundations3_3).k(R.string.sbc_name_foundations3_3),
                        sbcBuilderFactory.a("foundations3_4", 0, 6, new PackReward(GOLD), null).m(5).n(new MaxSameLeagueRequirement(3)).n(new MaxSameNationRequirement(3)).f(R.string.sbc_desc_foundations3_4).k(R.string.sbc_name_foundations3_4)).b();
        // Every child except the last pairs two MaxDifferent requirements with a limit of 1 each,
        // so the chosen items must share the two capped attributes. The last child passes 10 as
        // its second argument and adds no requirement objects.
        sbcBuilderFactory.b("foundations2", SBCSubType.OTHERS, new PackReward(PLUS_80)).f(R.string.sbc_desc_foundations2).k(R.string.sbc_name_foundations2)
                .a(sbcBuilderFactory.a("foundations2_1", 0, 0, new PackReward(GOLD), null).n(new MaxDifferentNationsRequirement(1)).n(new MaxDifferentLeaguesRequirement(1)).m(3).d(2).f(R.string.sbc_desc_foundations2_1).k(R.string.sbc_name_foundations2_1),
                        sbcBuilderFactory.a("foundations2_2", 0, 0, new PackReward(GOLD), null).n(new MaxDifferentLeaguesRequirement(1)).n(new MaxDifferentClubsRequirement(1)).m(3).d(2).f(R.string.sbc_desc_foundations2_2).k(R.string.sbc_name_foundations2_2),
                        sbcBuilderFactory.a("foundations2_3", 0, 0, new PackReward(GOLD), null).n(new MaxDifferentNationsRequirement(1)).n(new MaxDifferentClubsRequirement(1)).m(2).d(2).f(R.string.sbc_desc_foundations2_3).k(R.string.sbc_name_foundations2_3),
                        sbcBuilderFactory.a("foundations2_4", 0, 10, new PackReward(GOLD), null).m(5).f(R.string.sbc_desc_foundations2_4).k(R.string.sbc_name_foundations2_4)).b();
        // The group reward here is GOLD, while each child gives SILVER. This is the lowest reward
        // tier among the foundations groups: foundations3 gives PLUS_81 and foundations2 gives
        // PLUS_80.
        sbcBuilderFactory.b("foundations1", SBCSubType.OTHERS, new PackReward(GOLD)).f(R.string.sbc_desc_foundations1).k(R.string.sbc_name_foundations1)
                .a(sbcBuilderFactory.a("foundations1_1", 0, 0, new PackReward(SILVER), null).m(1).f(R.string.sbc_desc_foundations1_1).k(R.string.sbc_name_foundations1_1),
                        sbcBuilderFactory.a("foundations1_2", 0, 0, new PackReward(SILVER), null).m(2).d(1).n(new MaxDifferentNationsRequirement(1)).f(R.string.sbc_desc_foundations1_2).k(R.string.sbc_name_foundations1_2),
                        sbcBuilderFactory.a("foundations1_3", 0, 0, new PackReward(SILVER), null).m(3).d(1).n(new MaxDifferentLeaguesRequirement(1)).f(R.string.sbc_desc_foundations1_3).k(R.string.sbc_name_foundations1_3),
                        sbcBuilderFactory.a("foundations1_4", 0, 0, new PackReward(SILVER), null).m(2).d(1).n(new MaxDifferentClubsRequirement(1)).f(R.string.sbc_desc_foundations1_4).k(R.string.sbc_name_foundations1_4)).b();
    }
}
