/*
 * Builds a fixed catalogue of challenge definitions by driving the builders that an
 * SbcBuilderFactory hands out, and finishes each chain with build(). A definition is either a
 * single challenge from newSingleBuilder, which takes a number and a second int directly, or a
 * group from newParentBuilder. A group's children come from newChildBuilder and are passed
 * together to setSubBuilders before the group's own build(). Each chain stands alone: it reads no
 * shared state, and its only inputs are literals, resource ids from R and the enum constants
 * imported above. The chains run in the order they are written.
 */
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
 * Declares no fields, so the static method below carries all the work and keeps nothing between
 * calls; calling it again repeats every chain with the same keys and set ids.
 */
public class ChallengeSetFour {
    // Registers each challenge in order; a group challenge is built first and then given its child challenges.
    public static void registerChallenges(SbcBuilderFactory sbcBuilderFactory) {
        // A group is opened with a name, a subtype and an SbcSetId, and each child is made with
        // sbcBuilderFactory.newChildBuilder before it is passed in. Each child's PackReward here is one step
        // above its number, so 84 pairs with PLUS_85 and 86 with PLUS_87.
        sbcBuilderFactory.newParentBuilder("silvaB", SBCSubType.EVENT, new SbcSetId(586307))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("silvaB1", 84, 0, new PackReward(PLUS_85), NATION).addNation(54, 1),
                        sbcBuilderFactory.newChildBuilder("silvaB2", 86, 0, new PackReward(PLUS_87), LEAGUE).addLeague(1, 1)).build();
        // A single challenge built with newSingleBuilder takes its number and the 0 directly, and needs no child
        // list. Like every other chain in this method, it ends with the closing build() call.
        sbcBuilderFactory.newSingleBuilder("huitema", SBCSubType.PLAYERS, 83, 0, new SbcSetId(586306)).setDescResId(R.string.sbc_desc_empty).addNation(70, 1).addEvent(1).build();
        // Has the same subtype and number as the chain before it but no addEvent(1) call, so its
        // only extra condition is the single addNation pair.
        sbcBuilderFactory.newSingleBuilder("purce", SBCSubType.PLAYERS, 83, 0, new SbcSetId(586305)).setDescResId(R.string.sbc_desc_empty).addNation(95, 1).build();
        // A group's SBCSubType is given only on the parent, here PLAYERS. Each child gets an
        // SBCChildType instead, and its add call matches that type: the NATION child calls
        // addNation and the LEAGUE child calls addLeague.
        sbcBuilderFactory.newParentBuilder("gordon", SBCSubType.PLAYERS, new SbcSetId(586301)).setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("gordon1", 83, 0, new PackReward(PLUS_84), NATION).addNation(14, 1),
                        sbcBuilderFactory.newChildBuilder("gordon2", 84, 0, new PackReward(PLUS_85), LEAGUE).addLeague(1, 1)).build();
        // At 82 this has the lowest number of any newSingleBuilder chain in the method; every
        // other single passes a value between 83 and 86.
        sbcBuilderFactory.newSingleBuilder("leticia", SBCSubType.PLAYERS, 82, 0, new SbcSetId(586304)).setDescResId(R.string.sbc_desc_empty).addNation(54, 1).build();
        // An EVENT subtype combined with both a nation pair and addEvent(1). The next chains show
        // that the subtype and the addEvent call are set independently of each other.
        sbcBuilderFactory.newSingleBuilder("trejo", SBCSubType.EVENT, 84, 0, new SbcSetId(586254)).setDescResId(R.string.sbc_desc_empty).addNation(52, 1).addEvent(1).build();
        // Uses all four child types that appear most often, each paired with its matching call. In
        // every TOTW child in this method the only extra call is addEvent(1), and the OVERALL
        // child here adds no condition beyond its number; the numbers rise from 83 to 87.
        sbcBuilderFactory.newParentBuilder("barella", SBCSubType.EVENT, new SbcSetId(586210)).setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("barella1", 83, 0, new PackReward(PLUS_84), NATION).addNation(27, 1).addEvent(1),
                sbcBuilderFactory.newChildBuilder("barella2", 84, 0, new PackReward(PLUS_85), LEAGUE).addLeague(3, 1),
                sbcBuilderFactory.newChildBuilder("barella3", 86, 0, new PackReward(PLUS_87), TOTW).addEvent(1),
                sbcBuilderFactory.newChildBuilder("barella4", 87, 0, new PackReward(PLUS_88), OVERALL)).build();
        // The first two children pass null where the others pass a number, and both give
        // PackReward(PLUS_80). Each sets addRareCount(11) with setMaxPlayers(11), one with
        // addExactlyBronzePlayers and the other with addSilverPlayers, and each carries its own
        // name and description resources. This same pair opens the stoichkov, blanc and beckham
        // groups as well.
        sbcBuilderFactory.newParentBuilder("vidic", SBCSubType.OTHERS, new SbcSetId(586200)).setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("vidic1", null, 0, new PackReward(PLUS_80), OVERALL).addRareCount(11).addExactlyBronzePlayers().setMaxPlayers(11).setNameResId(R.string.sbc_name_born_legend).setDescResId(R.string.sbc_desc_rare_bronze_squad),
                        sbcBuilderFactory.newChildBuilder("vidic2", null, 0, new PackReward(PLUS_80), OVERALL).setMaxPlayers(11).addRareCount(11).addSilverPlayers().setNameResId(R.string.sbc_name_rising_star).setDescResId(R.string.sbc_desc_rare_silver_squad),
                        sbcBuilderFactory.newChildBuilder("vidic3", 85, 0, new PackReward(PLUS_86), TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("vidic4", 86, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.newChildBuilder("vidic5", 87, 0, new PackReward(PLUS_88), OVERALL)).build();
        // Five children climbing from 83 to 88, each rewarded one step above its number, so the
        // last one pairs 88 with PLUS_89. The CLUB child combines addClub with addEvent(1).
        sbcBuilderFactory.newParentBuilder("bellingham", SBCSubType.POTM, new SbcSetId(586203)).setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("bellingham1", 83, 0, new PackReward(PLUS_84), CLUB).addClub(243, 1).addEvent(1),
                sbcBuilderFactory.newChildBuilder("bellingham2", 85, 0, new PackReward(PLUS_86), NATION).addNation(14, 1).addEvent(1),
                sbcBuilderFactory.newChildBuilder("bellingham3", 86, 0, new PackReward(PLUS_87), TOTW).addEvent(1),
                sbcBuilderFactory.newChildBuilder("bellingham4", 87, 0, new PackReward(PLUS_88), LEAGUE).addLeague(2, 1),
                sbcBuilderFactory.newChildBuilder("bellingham5", 88, 0, new PackReward(PLUS_89), OVERALL)).build();
        // A single whose only extra call is addEvent(1), with no nation, league or club pair.
        sbcBuilderFactory.newSingleBuilder("pavlidis", SBCSubType.POTM, 83, 0, new SbcSetId(586202)).setDescResId(R.string.sbc_desc_empty).addEvent(1).build();
        // A single with exactly one addNation pair and no event call.
        sbcBuilderFactory.newSingleBuilder("oniswo", SBCSubType.PLAYERS, 83, 0, new SbcSetId(586050)).setDescResId(R.string.sbc_desc_empty).addNation(4, 1).build();
        // Matches the chain above in number and subtype but uses one addLeague pair in place of
        // the nation pair.
        sbcBuilderFactory.newSingleBuilder("mwene", SBCSubType.PLAYERS, 83, 0, new SbcSetId(586049)).setDescResId(R.string.sbc_desc_empty).addLeague(4, 1).build();
        // Two children: a NATION child that also calls addEvent(1), then a LEAGUE child one number
        // higher that makes no event call.
        sbcBuilderFactory.newParentBuilder("watkins", SBCSubType.EVENT, new SbcSetId(586030)).setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("watkins1", 84, 0, new PackReward(PLUS_85), NATION).addNation(14, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("watkins2", 85, 0, new PackReward(PLUS_86), LEAGUE).addLeague(1, 1)).build();
        // A PLAYERS single that still calls addEvent(1), which shows that the subtype does not
        // decide whether the event call is made.
        sbcBuilderFactory.newSingleBuilder("luquinhas", SBCSubType.PLAYERS, 83, 0, new SbcSetId(585915)).setDescResId(R.string.sbc_desc_empty).addNation(54, 1).addEvent(1).build();
        // The reverse of the chain above: the subtype is EVENT, yet the only extra call is
        // addLeague(5, 1), with no addEvent.
        sbcBuilderFactory.newSingleBuilder("leca", SBCSubType.EVENT, 83, 0, new SbcSetId(585914)).setDescResId(R.string.sbc_desc_empty).addLeague(5, 1).build();
        // The child numbers skip 85, going from 84 straight to 86, and the rewards follow them as
        // PLUS_85 and PLUS_87.
        sbcBuilderFactory.newParentBuilder("mudryk", SBCSubType.PLAYERS, new SbcSetId(585910)).setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("mudryk1", 84, 0, new PackReward(PLUS_85), TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("mudryk2", 86, 0, new PackReward(PLUS_87), LEAGUE).addLeague(1, 1)).build();
        // At 86 this is the highest number on any single, and it combines a league pair with
        // addEvent(1).
        sbcBuilderFactory.newSingleBuilder("kulusevski", SBCSubType.PLAYERS, 86, 0, new SbcSetId(585911)).setDescResId(R.string.sbc_desc_empty).addLeague(1, 1).addEvent(1).build();
        // The second and third children share the number 85 and the reward PLUS_86 and differ only
        // in child type, OVERALL against TOTW; nothing in this chain keeps numbers unique within a
        // group.
        sbcBuilderFactory.newParentBuilder("martha", SBCSubType.EVENT, new SbcSetId(585904)).setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("martha1", 84, 0, new PackReward(PLUS_85), NATION).addNation(54, 1),
                        sbcBuilderFactory.newChildBuilder("martha2", 85, 0, new PackReward(PLUS_86), OVERALL),
                        sbcBuilderFactory.newChildBuilder("martha3", 85, 0, new PackReward(PLUS_86), TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("martha4", 86, 0, new PackReward(PLUS_87), OVERALL)).build();
        // Two CLUB children name different clubs, 47 and 45, and the five children step from 84 to
        // 88 with rewards from PLUS_85 to PLUS_89.
        sbcBuilderFactory.newParentBuilder("pirlo", SBCSubType.OTHERS, new SbcSetId(585800)).setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("pirlo3", 84, 0, new PackReward(PLUS_85), CLUB).addClub(47, 1),
                        sbcBuilderFactory.newChildBuilder("pirlo4", 85, 0, new PackReward(PLUS_86), CLUB).addClub(45, 1),
                        sbcBuilderFactory.newChildBuilder("pirlo5", 86, 0, new PackReward(PLUS_87), NATION).addNation(27, 1),
                        sbcBuilderFactory.newChildBuilder("pirlo6", 87, 0, new PackReward(PLUS_88), LEAGUE).addLeague(3, 1),
                        sbcBuilderFactory.newChildBuilder("pirlo7", 88, 0, new PackReward(PLUS_89), OVERALL)).build();
        // The first child pairs a LEAGUE condition with addEvent(1), and the two OVERALL children
        // that close the group carry no condition beyond their numbers, 86 and 87.
        sbcBuilderFactory.newParentBuilder("odegaard", SBCSubType.EVENT, new SbcSetId(585721)).setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("odegaard1", 84, 0, new PackReward(PLUS_85), LEAGUE).addLeague(1, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("odegaard2", 85, 0, new PackReward(PLUS_86), TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("odegaard3", 86, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.newChildBuilder("odegaard4", 87, 0, new PackReward(PLUS_88), OVERALL)).build();
        // Its set id, 585723, comes after the smaller 585721 above, so the set ids in this method
        // are not in numeric order and nothing here depends on sorting them.
        sbcBuilderFactory.newParentBuilder("foyth", SBCSubType.EVENT, new SbcSetId(585723)).setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("foyth1", 83, 0, new PackReward(PLUS_84), NATION).addNation(52, 1),
                        sbcBuilderFactory.newChildBuilder("foyth2", 85, 0, new PackReward(PLUS_86), LEAGUE).addLeague(2, 1)).build();
        // Nine children, with the shared null-number pair first. From the fifth child on, the
        // reward no longer tracks the number: both remaining 86 children give PLUS_87, the 87
        // child gives PLUS_87 and the 88 child gives PLUS_88, equal to their numbers.
        sbcBuilderFactory.newParentBuilder("stoichkov", SBCSubType.OTHERS, new SbcSetId(300039)).setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("stoichkov1", null, 0, new PackReward(PLUS_80), OVERALL).addRareCount(11).addExactlyBronzePlayers().setMaxPlayers(11).setNameResId(R.string.sbc_name_born_legend).setDescResId(R.string.sbc_desc_rare_bronze_squad),
                        sbcBuilderFactory.newChildBuilder("stoichkov2", null, 0, new PackReward(PLUS_80), OVERALL).setMaxPlayers(11).addRareCount(11).addSilverPlayers().setNameResId(R.string.sbc_name_rising_star).setDescResId(R.string.sbc_desc_rare_silver_squad),
                        sbcBuilderFactory.newChildBuilder("stoichkov3", 83, 0, new PackReward(PLUS_84), CLUB).addClub(241, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("stoichkov4", 85, 0, new PackReward(PLUS_86), LEAGUE).addLeague(3, 1),
                        sbcBuilderFactory.newChildBuilder("stoichkov5", 86, 0, new PackReward(PLUS_87), LEAGUE).addLeague(2, 1),
                        sbcBuilderFactory.newChildBuilder("stoichkov6", 86, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.newChildBuilder("stoichkov7", 86, 0, new PackReward(PLUS_87), TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("stoichkov8", 87, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.newChildBuilder("stoichkov9", 88, 0, new PackReward(PLUS_88), OVERALL)).build();
        // This and the next three singles make no add call at all, so each is defined only by its
        // subtype, number, set id and empty description.
        sbcBuilderFactory.newSingleBuilder("baschirotto", SBCSubType.PLAYERS, 83, 0, new SbcSetId(585510)).setDescResId(R.string.sbc_desc_empty).build();
        // The same bare form as the chain before it, with the number 84.
        sbcBuilderFactory.newSingleBuilder("gallo", SBCSubType.PLAYERS, 84, 0, new SbcSetId(585511)).setDescResId(R.string.sbc_desc_empty).build();
        // A bare single under the POTM subtype instead of PLAYERS.
        sbcBuilderFactory.newSingleBuilder("bulka", SBCSubType.POTM, 83, 0, new SbcSetId(585504)).setDescResId(R.string.sbc_desc_empty).build();
        // The last of the four bare singles, with the number 84 and the PLAYERS subtype.
        sbcBuilderFactory.newSingleBuilder("hernani", SBCSubType.PLAYERS, 84, 0, new SbcSetId(585501)).setDescResId(R.string.sbc_desc_empty).build();
        // Three children, each one number above the last, in the order TOTW, NATION, LEAGUE, with
        // rewards from PLUS_84 to PLUS_86.
        sbcBuilderFactory.newParentBuilder("aspas", SBCSubType.PLAYERS, new SbcSetId(585144)).setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("aspas1", 83, 0, new PackReward(PLUS_84), TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("aspas2", 84, 0, new PackReward(PLUS_85), NATION).addNation(45, 1),
                        sbcBuilderFactory.newChildBuilder("aspas3", 85, 0, new PackReward(PLUS_86), LEAGUE).addLeague(2, 1)).build();
        // A short group: one league pair at 85, then an OVERALL child at 86 with no extra call.
        sbcBuilderFactory.newParentBuilder("simons", SBCSubType.EVENT, new SbcSetId(585130)).setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("simons1", 85, 0, new PackReward(PLUS_86), LEAGUE).addLeague(4, 1),
                        sbcBuilderFactory.newChildBuilder("simons2", 86, 0, new PackReward(PLUS_87), OVERALL)).build();
        // The CLUB child uses club id 10, the same id the bruyne group's first child passes later.
        // The two OVERALL children close the group at 86 and 87.
        sbcBuilderFactory.newParentBuilder("alvarez", SBCSubType.EVENT, new SbcSetId(585120)).setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("alvarez1", 84, 0, new PackReward(PLUS_85), NATION).addNation(52, 1),
                        sbcBuilderFactory.newChildBuilder("alvarez2", 85, 0, new PackReward(PLUS_86), CLUB).addClub(10, 1),
                        sbcBuilderFactory.newChildBuilder("alvarez3", 86, 0, new PackReward(PLUS_87), LEAGUE).addLeague(1, 1),
                        sbcBuilderFactory.newChildBuilder("alvarez4", 86, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.newChildBuilder("alvarez5", 87, 0, new PackReward(PLUS_88), OVERALL)).build();
        // A POTM single with the same league pair, 4, that the mwene chain uses under PLAYERS.
        sbcBuilderFactory.newSingleBuilder("guirassy", SBCSubType.POTM, 84, 0, new SbcSetId(585040)).setDescResId(R.string.sbc_desc_empty).addLeague(4, 1).build();
        // This chain and the next differ only in key and set id: both are EVENT singles at 83
        // whose only extra call is addEvent(1).
        sbcBuilderFactory.newSingleBuilder("trapp", SBCSubType.EVENT, 83, 0, new SbcSetId(585031)).setDescResId(R.string.sbc_desc_empty).addEvent(1).build();
        // Same settings as the chain above under its own key and set id.
        sbcBuilderFactory.newSingleBuilder("sommer", SBCSubType.EVENT, 83, 0, new SbcSetId(585030)).setDescResId(R.string.sbc_desc_empty).addEvent(1).build();
        // Starts with the shared null-number pair, then breaks the one-step reward pattern: the 80
        // child gives PLUS_85, and every child from 84 to 88 gives PLUS_86. The last child's
        // closing parenthesis sits on its own line before build().
        sbcBuilderFactory.newParentBuilder("blanc", SBCSubType.OTHERS, new SbcSetId(300066)).setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("blanc1", null, 0, new PackReward(PLUS_80), OVERALL).addRareCount(11).addExactlyBronzePlayers().setMaxPlayers(11).setNameResId(R.string.sbc_name_born_legend).setDescResId(R.string.sbc_desc_rare_bronze_squad),
                        sbcBuilderFactory.newChildBuilder("blanc2", null, 0, new PackReward(PLUS_80), OVERALL).setMaxPlayers(11).addRareCount(11).addSilverPlayers().setNameResId(R.string.sbc_name_rising_star).setDescResId(R.string.sbc_desc_rare_silver_squad),
                        sbcBuilderFactory.newChildBuilder("blanc3", 80, 0, new PackReward(PLUS_85), CLUB).addClub(219, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("blanc4", 84, 0, new PackReward(PLUS_86), NATION).addNation(18, 1),
                        sbcBuilderFactory.newChildBuilder("blanc5", 85, 0, new PackReward(PLUS_86), LEAGUE).addLeague(1, 1),
                        sbcBuilderFactory.newChildBuilder("blanc6", 86, 0, new PackReward(PLUS_86), TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("blanc7", 88, 0, new PackReward(PLUS_86), OVERALL)
                        ).build();
        // From here on, each parent and single passes a description resource named after its own
        // key, not sbc_desc_empty. Both children, at 85 and 86, give PLUS_86.
        sbcBuilderFactory.newParentBuilder("rice", SBCSubType.EVENT, new SbcSetId(584610)).setDescResId(R.string.sbc_desc_rice)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("rice1", 85, 0, new PackReward(PLUS_86), TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("rice2", 86, 0, new PackReward(PLUS_86), LEAGUE).addLeague(1, 1)).build();
        // An EVENT single at 85 with addEvent(1) and a description resource of its own.
        sbcBuilderFactory.newSingleBuilder("sarr", SBCSubType.EVENT, 85, 0, new SbcSetId(584603)).setDescResId(R.string.sbc_desc_sarr).addEvent(1).build();
        // A bare single at 84 whose only setting beyond the factory arguments is its description.
        sbcBuilderFactory.newSingleBuilder("sanden", SBCSubType.PLAYERS, 84, 0, new SbcSetId(584604)).setDescResId(R.string.sbc_desc_sanden).build();
        // The reward caps at PLUS_87: the children at 86, 87 and 88 all give it, and only the
        // first child, at 84, gives PLUS_85.
        sbcBuilderFactory.newParentBuilder("rodrygo", SBCSubType.EVENT, new SbcSetId(584529)).setDescResId(R.string.sbc_desc_rodrygo)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("rodrygo1", 84, 0, new PackReward(PLUS_85), TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("rodrygo2", 86, 0, new PackReward(PLUS_87), LEAGUE).addLeague(2, 1),
                        sbcBuilderFactory.newChildBuilder("rodrygo3", 87, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.newChildBuilder("rodrygo4", 88, 0, new PackReward(PLUS_87), OVERALL)).build();
        // Six children split into two reward tiers: the two 86 children and the first 87 child
        // give PLUS_86, and the second 87 child and both 88 children give PLUS_87. Four of the six
        // are OVERALL.
        sbcBuilderFactory.newParentBuilder("son", SBCSubType.POTM, new SbcSetId(584531)).setDescResId(R.string.sbc_desc_son)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("son1", 86, 0, new PackReward(PLUS_86), LEAGUE).addLeague(1, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("son2", 86, 0, new PackReward(PLUS_86), TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("son3", 87, 0, new PackReward(PLUS_86), OVERALL),
                        sbcBuilderFactory.newChildBuilder("son4", 87, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.newChildBuilder("son5", 88, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.newChildBuilder("son6", 88, 0, new PackReward(PLUS_87), OVERALL)).build();
        // Rewards fall into two tiers by number: 85 and both 86 children give PLUS_86, and 87 and
        // 88 give PLUS_87.
        sbcBuilderFactory.newParentBuilder("leao", SBCSubType.POTM, new SbcSetId(584530)).setDescResId(R.string.sbc_desc_leao)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("leao1", 85, 0, new PackReward(PLUS_86), TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("leao2", 86, 0, new PackReward(PLUS_86), NATION).addNation(38, 1),
                        sbcBuilderFactory.newChildBuilder("leao3", 86, 0, new PackReward(PLUS_86), LEAGUE).addLeague(3, 1),
                        sbcBuilderFactory.newChildBuilder("leao4", 87, 0, new PackReward(PLUS_87), OVERALL),
                        sbcBuilderFactory.newChildBuilder("leao5", 88, 0, new PackReward(PLUS_87), OVERALL)).build();
        // A PLAYERS single at 84 that combines a nation pair with addEvent(1).
        sbcBuilderFactory.newSingleBuilder("henrique", SBCSubType.PLAYERS, 84, 0, new SbcSetId(584021)).setDescResId(R.string.sbc_desc_henrique).addNation(54, 1).addEvent(1).build();
        // The league counterpart of the chain above: the same subtype and number, with a league
        // pair and addEvent(1).
        sbcBuilderFactory.newSingleBuilder("jeffinho", SBCSubType.PLAYERS, 84, 0, new SbcSetId(584020)).setDescResId(R.string.sbc_desc_jeffinho).addLeague(5, 1).addEvent(1).build();
        // A two-child group in which a TOTW child at 83 is followed by an OVERALL child at 84,
        // each rewarded one step above.
        sbcBuilderFactory.newParentBuilder("bergwijn", SBCSubType.EVENT, new SbcSetId(583043)).setDescResId(R.string.sbc_desc_bergwijn)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("bergwijn1", 83, 0, new PackReward(PLUS_84), TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("bergwijn2", 84, 0, new PackReward(PLUS_85), OVERALL)).build();
        // After the shared null-number pair, the two 84 children give PLUS_85, and every child
        // from 85 to 88 gives PLUS_86. The first CLUB child reuses club id 243 from the bellingham
        // group. The closing parenthesis sits on its own line, as in the blanc group.
        sbcBuilderFactory.newParentBuilder("beckham", SBCSubType.OTHERS, new SbcSetId(300065)).setDescResId(R.string.sbc_desc_beckham)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("beckham1", null, 0, new PackReward(PLUS_80), OVERALL).addRareCount(11).addExactlyBronzePlayers().setMaxPlayers(11).setNameResId(R.string.sbc_name_born_legend).setDescResId(R.string.sbc_desc_rare_bronze_squad),
                        sbcBuilderFactory.newChildBuilder("beckham2", null, 0, new PackReward(PLUS_80), OVERALL).setMaxPlayers(11).addRareCount(11).addSilverPlayers().setNameResId(R.string.sbc_name_rising_star).setDescResId(R.string.sbc_desc_rare_silver_squad),
                        sbcBuilderFactory.newChildBuilder("beckham3", 84, 0, new PackReward(PLUS_85), CLUB).addClub(243, 1),
                        sbcBuilderFactory.newChildBuilder("beckham4", 84, 0, new PackReward(PLUS_85), TOTW).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("beckham5", 85, 0, new PackReward(PLUS_86), CLUB).addClub(11, 1),
                        sbcBuilderFactory.newChildBuilder("beckham6", 86, 0, new PackReward(PLUS_86), NATION).addNation(14, 1),
                        sbcBuilderFactory.newChildBuilder("beckham7", 86, 0, new PackReward(PLUS_86), LEAGUE).addLeague(2, 1),
                        sbcBuilderFactory.newChildBuilder("beckham8", 87, 0, new PackReward(PLUS_86), LEAGUE).addLeague(1, 1),
                        sbcBuilderFactory.newChildBuilder("beckham9", 88, 0, new PackReward(PLUS_86), OVERALL)
                        ).build();
        // Every child gives PLUS_86 whether its number is 85 or 86.
        sbcBuilderFactory.newParentBuilder("carlos", SBCSubType.EVENT, new SbcSetId(583034)).setDescResId(R.string.sbc_desc_carlos)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("carlos1", 85, 0, new PackReward(PLUS_86), NATION).addNation(54, 1),
                        sbcBuilderFactory.newChildBuilder("carlos2", 85, 0, new PackReward(PLUS_86), LEAGUE).addLeague(1, 1),
                        sbcBuilderFactory.newChildBuilder("carlos3", 86, 0, new PackReward(PLUS_86), OVERALL)).build();
        // A PLAYERS single at 84 with one nation pair.
        sbcBuilderFactory.newSingleBuilder("angelina", SBCSubType.PLAYERS, 84, 0, new SbcSetId(583035)).setDescResId(R.string.sbc_desc_angelina).addNation(54, 1).build();
        // Opens with an OVERALL child that has no extra call, and all three children give PLUS_86
        // across the numbers 85 and 86.
        sbcBuilderFactory.newParentBuilder("david", SBCSubType.EVENT, new SbcSetId(583020)).setDescResId(R.string.sbc_desc_david)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("david1", 85, 0, new PackReward(PLUS_86), OVERALL),
                        sbcBuilderFactory.newChildBuilder("david2", 86, 0, new PackReward(PLUS_86), LEAGUE).addLeague(5, 1),
                        sbcBuilderFactory.newChildBuilder("david3", 86, 0, new PackReward(PLUS_86), OVERALL)).build();
        // A bare POTM single at 84 with only its own description.
        sbcBuilderFactory.newSingleBuilder("gimenez", SBCSubType.POTM, 84, 0, new SbcSetId(581701)).setDescResId(R.string.sbc_desc_gimenez).build();
        // A POTM group of a LEAGUE child at 84 and an OVERALL child at 85, each rewarded one step
        // above.
        sbcBuilderFactory.newParentBuilder("kubo", SBCSubType.POTM, new SbcSetId(581700)).setDescResId(R.string.sbc_desc_kubo)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("kubo1", 84, 0, new PackReward(PLUS_85), LEAGUE).addLeague(2, 1),
                        sbcBuilderFactory.newChildBuilder("kubo2", 85, 0, new PackReward(PLUS_86), OVERALL)).build();
        // A NATION child and then a LEAGUE child, rewarded PLUS_85 and PLUS_86.
        sbcBuilderFactory.newParentBuilder("coquelin", SBCSubType.EVENT, new SbcSetId(581501)).setDescResId(R.string.sbc_desc_coquelin)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("coquelin1", 84, 0, new PackReward(PLUS_85), NATION).addNation(18, 1),
                        sbcBuilderFactory.newChildBuilder("coquelin2", 85, 0, new PackReward(PLUS_86), LEAGUE).addLeague(2, 1)).build();
        // The first child, at 82 with PLUS_83, is the only use of PLUS_83 in this method; the CLUB
        // and NATION children both add addEvent(1).
        sbcBuilderFactory.newParentBuilder("silva", SBCSubType.EVENT, new SbcSetId(581500)).setDescResId(R.string.sbc_desc_silva)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("silva1", 82, 0, new PackReward(PLUS_83), CLUB).addClub(457, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("silva2", 83, 0, new PackReward(PLUS_84), NATION).addNation(38, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("silva3", 84, 0, new PackReward(PLUS_85), LEAGUE).addLeague(2, 1)).build();
        // Both children, the league pair at 85 and the OVERALL child at 86, give PLUS_86.
        sbcBuilderFactory.newParentBuilder("kudus", SBCSubType.EVENT, new SbcSetId(581403)).setDescResId(R.string.sbc_desc_kudus)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("kudus1", 85, 0, new PackReward(PLUS_86), LEAGUE).addLeague(1, 1),
                        sbcBuilderFactory.newChildBuilder("kudus2", 86, 0, new PackReward(PLUS_86), OVERALL)).build();
        // A bare PLAYERS single at 84 with a description resource of its own.
        sbcBuilderFactory.newSingleBuilder("fer", SBCSubType.PLAYERS, 84, 0, new SbcSetId(581404)).setDescResId(R.string.sbc_desc_fer).build();
        // Four children across 85 to 87, all rewarded with PLUS_86; only the NATION child also
        // calls addEvent(1).
        sbcBuilderFactory.newParentBuilder("bruno", SBCSubType.EVENT, new SbcSetId(581300)).setDescResId(R.string.sbc_desc_bruno)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("bruno1", 85, 0, new PackReward(PLUS_86), NATION).addNation(54, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("bruno2", 86, 0, new PackReward(PLUS_86), LEAGUE).addLeague(1, 1),
                        sbcBuilderFactory.newChildBuilder("bruno3", 86, 0, new PackReward(PLUS_86), OVERALL),
                        sbcBuilderFactory.newChildBuilder("bruno4", 87, 0, new PackReward(PLUS_86), OVERALL)).build();
        // A POTM single at 83 that combines league pair 4 with addEvent(1).
        sbcBuilderFactory.newSingleBuilder("boniface", SBCSubType.POTM, 83, 0, new SbcSetId(581220)).setDescResId(R.string.sbc_desc_boniface).addLeague(4, 1).addEvent(1).build();
        // Both children are OVERALL with no extra call, so the numbers 84 and 85 are all that tell
        // them apart.
        sbcBuilderFactory.newParentBuilder("banini", SBCSubType.PLAYERS, new SbcSetId(581125)).setDescResId(R.string.sbc_desc_banini)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("banini1", 84, 0, new PackReward(PLUS_85), OVERALL),
                        sbcBuilderFactory.newChildBuilder("banini2", 85, 0, new PackReward(PLUS_86), OVERALL)).build();
        // The NATION child at 84 adds addEvent(1) and gives PLUS_85, and the OVERALL child at 86
        // gives PLUS_86.
        sbcBuilderFactory.newParentBuilder("akpom", SBCSubType.PLAYERS, new SbcSetId(581132)).setDescResId(R.string.sbc_desc_akpom)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("akpom1", 84, 0, new PackReward(PLUS_85), NATION).addNation(14, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("akpom2", 86, 0, new PackReward(PLUS_86), OVERALL)).build();
        // A POTM group whose NATION child at 83 adds addEvent(1); the LEAGUE child at 85 gives
        // PLUS_86.
        sbcBuilderFactory.newParentBuilder("maddison", SBCSubType.POTM, new SbcSetId(581133)).setDescResId(R.string.sbc_desc_maddison)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("maddison1", 83, 0, new PackReward(PLUS_84), NATION).addNation(14, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("maddison2", 85, 0, new PackReward(PLUS_86), LEAGUE).addLeague(1, 1)).build();
        // The CLUB child reuses club id 10 with addEvent(1), and both children, at 86 and 87, give
        // PLUS_86.
        sbcBuilderFactory.newParentBuilder("bruyne", SBCSubType.PLAYERS, new SbcSetId(581020)).setDescResId(R.string.sbc_desc_bruyne)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("bruyne1", 86, 0, new PackReward(PLUS_86), CLUB).addClub(10, 1).addEvent(1),
                        sbcBuilderFactory.newChildBuilder("bruyne2", 87, 0, new PackReward(PLUS_86), LEAGUE).addLeague(1, 1)).build();
        // The foundations groups differ from all the others in several ways. Each group passes a
        // PackReward where the others pass an SbcSetId, and each has its own name resource. Every
        // child passes 0 as its number, GOLD or SILVER as its reward, and null as its child type.
        // Their rules come from requirement objects passed to addRequirement and from small numeric calls
        // instead of a CLUB, NATION or LEAGUE pair.
        sbcBuilderFactory.newParentBuilder("foundations3", SBCSubType.OTHERS, new PackReward(PLUS_81)).setDescResId(R.string.sbc_desc_foundations3).setNameResId(R.string.sbc_name_foundations3)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("foundations3_1", 0, 0, new PackReward(GOLD), null).addRareCount(3).addPlayerId(1).setDescResId(R.string.sbc_desc_foundations3_1).setNameResId(R.string.sbc_name_foundations3_1),
                        sbcBuilderFactory.newChildBuilder("foundations3_2", 0, 0, new PackReward(GOLD), null).addRequirement(new MinSilverRequirement(3)).addRareCount(3).addPlayerId(1).setDescResId(R.string.sbc_desc_foundations3_2).setNameResId(R.string.sbc_name_foundations3_2),
                        sbcBuilderFactory.newChildBuilder("foundations3_3", 0, 0, new PackReward(GOLD), null).addRequirement(new MinGoldPlayersRequirement(3)).addRareCount(3).addPlayerId(1).setDescResId(R.string.sbc_desc_foundations3_3).setNameResId(R.string.sbc_name_foundations3_3),
                        sbcBuilderFactory.newChildBuilder("foundations3_4", 0, 6, new PackReward(GOLD), null).addRareCount(5).addRequirement(new MaxSameLeagueRequirement(3)).addRequirement(new MaxSameNationRequirement(3)).setDescResId(R.string.sbc_desc_foundations3_4).setNameResId(R.string.sbc_name_foundations3_4)).build();
        // The first three children each pair two Max*Requirement objects built with 1, covering
        // nation with league, league with club, and nation with club; their rare counts are 3, 3
        // and 2, and each calls addPlayerId(2). The last child passes 10 as its third argument,
        // one of only two nonzero values there in this method, beside the 6 in the foundations3
        // group.
        sbcBuilderFactory.newParentBuilder("foundations2", SBCSubType.OTHERS, new PackReward(PLUS_80)).setDescResId(R.string.sbc_desc_foundations2).setNameResId(R.string.sbc_name_foundations2)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("foundations2_1", 0, 0, new PackReward(GOLD), null).addRequirement(new MaxDifferentNationsRequirement(1)).addRequirement(new MaxDifferentLeaguesRequirement(1)).addRareCount(3).addPlayerId(2).setDescResId(R.string.sbc_desc_foundations2_1).setNameResId(R.string.sbc_name_foundations2_1),
                        sbcBuilderFactory.newChildBuilder("foundations2_2", 0, 0, new PackReward(GOLD), null).addRequirement(new MaxDifferentLeaguesRequirement(1)).addRequirement(new MaxDifferentClubsRequirement(1)).addRareCount(3).addPlayerId(2).setDescResId(R.string.sbc_desc_foundations2_2).setNameResId(R.string.sbc_name_foundations2_2),
                        sbcBuilderFactory.newChildBuilder("foundations2_3", 0, 0, new PackReward(GOLD), null).addRequirement(new MaxDifferentNationsRequirement(1)).addRequirement(new MaxDifferentClubsRequirement(1)).addRareCount(2).addPlayerId(2).setDescResId(R.string.sbc_desc_foundations2_3).setNameResId(R.string.sbc_name_foundations2_3),
                        sbcBuilderFactory.newChildBuilder("foundations2_4", 0, 10, new PackReward(GOLD), null).addRareCount(5).setDescResId(R.string.sbc_desc_foundations2_4).setNameResId(R.string.sbc_name_foundations2_4)).build();
        // Runs last, after the foundations3 and foundations2 groups. The parent gives GOLD while
        // its children give SILVER. The first child sets only addRareCount(1); each of the others
        // adds addPlayerId(1) and one requirement built with 1, for nations, leagues and clubs in
        // turn.
        sbcBuilderFactory.newParentBuilder("foundations1", SBCSubType.OTHERS, new PackReward(GOLD)).setDescResId(R.string.sbc_desc_foundations1).setNameResId(R.string.sbc_name_foundations1)
                .setSubBuilders(sbcBuilderFactory.newChildBuilder("foundations1_1", 0, 0, new PackReward(SILVER), null).addRareCount(1).setDescResId(R.string.sbc_desc_foundations1_1).setNameResId(R.string.sbc_name_foundations1_1),
                        sbcBuilderFactory.newChildBuilder("foundations1_2", 0, 0, new PackReward(SILVER), null).addRareCount(2).addPlayerId(1).addRequirement(new MaxDifferentNationsRequirement(1)).setDescResId(R.string.sbc_desc_foundations1_2).setNameResId(R.string.sbc_name_foundations1_2),
                        sbcBuilderFactory.newChildBuilder("foundations1_3", 0, 0, new PackReward(SILVER), null).addRareCount(3).addPlayerId(1).addRequirement(new MaxDifferentLeaguesRequirement(1)).setDescResId(R.string.sbc_desc_foundations1_3).setNameResId(R.string.sbc_name_foundations1_3),
                        sbcBuilderFactory.newChildBuilder("foundations1_4", 0, 0, new PackReward(SILVER), null).addRareCount(2).addPlayerId(1).addRequirement(new MaxDifferentClubsRequirement(1)).setDescResId(R.string.sbc_desc_foundations1_4).setNameResId(R.string.sbc_name_foundations1_4)).build();
    }
}
