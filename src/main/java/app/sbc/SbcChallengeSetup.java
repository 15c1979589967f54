/*
 * Registers a fixed list of challenge entries by driving the one SbcBuilderFactory it is given
 * through a long series of fluent builder chains. Each chain starts at the factory, sets the
 * description resource, adds constraint calls and ends in build(). The result of build() is
 * discarded, so any lasting effect comes from what the factory or its builders record. Stand-alone
 * entries use newSingleBuilder with an SbcSetId. Grouped entries use newParentBuilder with an
 * SbcSetId and pass newChildBuilder results, each with its own PackReward and SBCChildType, to
 * setSubBuilders. Children are never built themselves; the parent's build() is the only build call
 * in a grouped chain.
 */
package app.sbc;

import com.solvenix.smoqgames24.sbc.SBCChildType;
import com.solvenix.smoqgames24.sbc.SBCSubType;
import com.smoqgames.belvelin24.R;

import app.reward.PackReward;
import app.reward.SbcSetId;

import static app.pack.PackType2.*;

/**
 * Has no fields and no instance behaviour. Its single static method is the whole entry point, so
 * callers use it without creating an instance.
 */
public class SbcChallengeSetup {
    /**
     * Takes the factory as its only input and returns nothing. Entries are requested in source
     * order through that same factory, so a null argument fails at the first chain with a
     * NullPointerException. Every argument below is a literal, so each call asks for exactly the
     * same entries, and a second call asks for all of them again. What happens to repeated names
     * or set ids is decided by the factory, not here.
     */
    public static void populateChallenges(SbcBuilderFactory challengeFactory) {
        // A single entry under POTM. newSingleBuilder takes a name, a sub type, two ints and an
        // SbcSetId; here the first int is 85 and the second is 0. That second int is 0 in every
        // single and child call in this method. Its only constraint is addLeague(1, 1). The second
        // argument of every addLeague, addClub and addNation call in this method is 1.
        challengeFactory
                .newSingleBuilder("muniz", SBCSubType.POTM, 85, 0, new SbcSetId(617324))
                .setDescResId(R.string.sbc_desc_empty)
                .addLeague(1, 1)
                .build();

        // An EVENT single at 87 with two constraint calls, addLeague(3, 1) and addEvent(1). In
        // every single chain here, constraint calls sit between setDescResId and build(). addEvent
        // is always passed 1 in this method.
        challengeFactory
                .newSingleBuilder("nakata", SBCSubType.EVENT, 87, 0, new SbcSetId(617329))
                .setDescResId(R.string.sbc_desc_empty)
                .addLeague(3, 1)
                .addEvent(1)
                .build();

        // Same shape as muniz, but filed under PLAYERS and using league 3 instead of league 1.
        // Single entries like this differ only in sub type, name, league number and SbcSetId, so a
        // copied entry keeps all four until each one is edited.
        challengeFactory
                .newSingleBuilder("caputo", SBCSubType.PLAYERS, 85, 0, new SbcSetId(617325))
                .setDescResId(R.string.sbc_desc_empty)
                .addLeague(3, 1)
                .build();

        // A PLAYERS single at 87 that pairs league 3 with addEvent(1). Its SbcSetId 617326 sits
        // between caputo's 617325 and jensen's 617327. No two SbcSetId literals in this method are
        // equal.
        challengeFactory
                .newSingleBuilder("sandro", SBCSubType.PLAYERS, 87, 0, new SbcSetId(617326))
                .setDescResId(R.string.sbc_desc_empty)
                .addLeague(3, 1)
                .addEvent(1)
                .build();

        // Its first int, 81, is the lowest that any single entry in this method passes; only under
        // shares it. It combines addLeague(4, 1) with addEvent(1).
        challengeFactory
                .newSingleBuilder("jensen", SBCSubType.PLAYERS, 81, 0, new SbcSetId(617327))
                .setDescResId(R.string.sbc_desc_empty)
                .addLeague(4, 1)
                .addEvent(1)
                .build();

        // Built exactly like jensen, with league 4 plus event 1. It differs only in name, first
        // int 83 and SbcSetId 617328, so those three values are all that tell the two entries
        // apart.
        challengeFactory
                .newSingleBuilder("haller", SBCSubType.PLAYERS, 83, 0, new SbcSetId(617328))
                .setDescResId(R.string.sbc_desc_empty)
                .addLeague(4, 1)
                .addEvent(1)
                .build();

        // The first grouped entry. newParentBuilder takes only a name, a sub type and an SbcSetId;
        // numbers and rewards move onto each child. Children go to setSubBuilders in argument
        // order, so scally2 is passed before scally1 whatever digit ends the name. scally2 is a
        // LEAGUE child with addLeague(4, 1); scally1 is OVERALL and has no constraint call.
        challengeFactory
                .newParentBuilder("scally",SBCSubType.PLAYERS, new SbcSetId(617320))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("scally2", 85, 0, new PackReward(PLUS_87), SBCChildType.LEAGUE)
                                .addLeague(4, 1),
                        challengeFactory
                                .newChildBuilder("scally1", 86, 0, new PackReward(PLUS_88), SBCChildType.OVERALL)
                )
                .build();

        // Both children get their reward as a literal PackReward. billing1 pairs 82 with PLUS_84
        // and billing2 pairs 85 with PLUS_87, a gap of two each time. The reward is never computed
        // from the number, so editing one leaves the other unchanged. The TOTW child carries
        // addEvent(1), as every TOTW child in this method does.
        challengeFactory
                .newParentBuilder("billing", SBCSubType.PLAYERS, new SbcSetId(617231))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("billing1", 82, 0, new PackReward(PLUS_84), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("billing2", 85, 0, new PackReward(PLUS_87), SBCChildType.LEAGUE)
                                .addLeague(1, 1)
                )
                .build();

        // A PLAYERS single at 86 with both league 1 and event 1. Its SbcSetId 617232 is one above
        // billing's 617231, but under, which comes next in the source, uses 617230. Source order
        // and id order are therefore independent here.
        challengeFactory
                .newSingleBuilder("micky", SBCSubType.PLAYERS, 86, 0, new SbcSetId(617232))
                .setDescResId(R.string.sbc_desc_empty)
                .addLeague(1, 1)
                .addEvent(1)
                .build();

        // A single at 81 whose only constraint is addEvent(1), with no league, club or nation
        // call. It shares this pattern with ferguson.
        challengeFactory
                .newSingleBuilder("under", SBCSubType.PLAYERS, 81, 0, new SbcSetId(617230))
                .setDescResId(R.string.sbc_desc_empty)
                .addEvent(1)
                .build();

        // The largest group here: fifteen children under OTHERS. Its SbcSetId 300016 is one of
        // only two ids below 500000, the other being hamm's. Throughout this method, every LEAGUE
        // child calls addLeague, every CLUB child addClub and every NATION child addNation, and
        // OVERALL children call none of these three. The first five children here all add
        // addEvent(1). The other ten are bare OVERALL children at 88, 89 and 90. Those at 89 and
        // at 90 both get PLUS_91, the highest PLUS_ constant used in this method.
        challengeFactory
                .newParentBuilder("ronaldinho",SBCSubType.OTHERS, new SbcSetId(300016))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("ronaldinho1", 85, 0, new PackReward(PLUS_87), SBCChildType.CLUB)
                                .addClub(47, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("ronaldinho2", 86, 0, new PackReward(PLUS_88), SBCChildType.CLUB)
                                .addClub(241, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("ronaldinho3", 87, 0, new PackReward(PLUS_89), SBCChildType.LEAGUE)
                                .addLeague(2, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("ronaldinh4", 87, 0, new PackReward(PLUS_89), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("ronaldinh5", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("ronaldinh6", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("ronaldinh7", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("ronaldinh8", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("ronaldinho9", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("ronaldinho10", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("ronaldinho11", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("ronaldinho12", 90, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("ronaldinho13", 90, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("ronaldinho14", 90, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("ronaldinho15", 90, 0, new PackReward(PLUS_91), SBCChildType.OVERALL)
                )
                .build();

        // Eight OTHERS children. essien1 and essien3 are both LEAGUE children, but they point at
        // league 5 and league 1. essien2 is a CLUB child with club 5, so the same number is read
        // differently depending on which add call receives it. From essien6 onward the children
        // are bare OVERALL entries at 88 and 89.
        challengeFactory
                .newParentBuilder("essien",SBCSubType.OTHERS, new SbcSetId(617225))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("essien1", 85, 0, new PackReward(PLUS_87), SBCChildType.LEAGUE)
                                .addLeague(5, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("essien2", 86, 0, new PackReward(PLUS_88), SBCChildType.CLUB)
                                .addClub(5, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("essien3", 86, 0, new PackReward(PLUS_88), SBCChildType.LEAGUE)
                                .addLeague(1, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("essien4", 87, 0, new PackReward(PLUS_89), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("essien5", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("essien6", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("essien7", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("essien8", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL)
                )
                .build();

        // Eleven children, the first group here to use addNation: cantona2 is a NATION child with
        // nation 18. cantona8 is an OVERALL child at 88 that adds addEvent(1); cantona6 and
        // cantona7 share its numbers but not that call. cantona11 is at 90 but keeps PLUS_91, like
        // cantona9 and cantona10 at 89.
        challengeFactory
                .newParentBuilder("cantona",SBCSubType.OTHERS, new SbcSetId(617220))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("cantona1", 85, 0, new PackReward(PLUS_87), SBCChildType.CLUB)
                                .addClub(11, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("cantona2", 86, 0, new PackReward(PLUS_88), SBCChildType.NATION)
                                .addNation(18, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("cantona3", 86, 0, new PackReward(PLUS_88), SBCChildType.LEAGUE)
                                .addLeague(1, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("cantona4", 87, 0, new PackReward(PLUS_89), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("cantona5", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("cantona6", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("cantona7", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("cantona8", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("cantona9", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("cantona10", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("cantona11", 90, 0, new PackReward(PLUS_91), SBCChildType.OVERALL)
                )
                .build();

        // A POTM single at 84 with no constraint call; the chain goes straight from setDescResId
        // to build(). Nothing beyond the constructor arguments and the description is set for it
        // in this method.
        challengeFactory
                .newSingleBuilder("sierhuis", SBCSubType.POTM, 84, 0, new SbcSetId(617222))
                .setDescResId(R.string.sbc_desc_empty)
                .build();

        // Three PLAYERS children whose rewards are chosen one by one. hudson1 pairs 83 with
        // PLUS_89, while hudson2 at 86 and hudson3 at 87 both get PLUS_88. Each PackReward comes
        // from a literal constant, so these pairings are set directly and nothing here recomputes
        // them.
        challengeFactory
                .newParentBuilder("hudson",SBCSubType.PLAYERS, new SbcSetId(617223))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("hudson1", 83, 0, new PackReward(PLUS_89), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("hudson2", 86, 0, new PackReward(PLUS_88), SBCChildType.NATION)
                                .addNation(14, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("hudson3", 87, 0, new PackReward(PLUS_88), SBCChildType.LEAGUE)
                                .addLeague(1, 1)
                                .addEvent(1)
                )
                .build();

        // Six children: two CLUB entries (clubs 243 and 11), a NATION entry (nation 14) and two
        // LEAGUE entries (leagues 2 and 1), then one OVERALL child at 88 with PLUS_90. Only
        // bbeckham3 and bbeckham5 call addEvent(1).
        challengeFactory
                .newParentBuilder("bbeckham",SBCSubType.OTHERS, new SbcSetId(612604))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("bbeckham1", 85, 0, new PackReward(PLUS_87), SBCChildType.CLUB)
                                .addClub(243, 1),
                        challengeFactory
                                .newChildBuilder("bbeckham2", 86, 0, new PackReward(PLUS_88), SBCChildType.CLUB)
                                .addClub(11, 1),
                        challengeFactory
                                .newChildBuilder("bbeckham3", 86, 0, new PackReward(PLUS_88), SBCChildType.NATION)
                                .addNation(14, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("bbeckham4", 87, 0, new PackReward(PLUS_89), SBCChildType.LEAGUE)
                                .addLeague(2, 1),
                        challengeFactory
                                .newChildBuilder("bbeckham5", 87, 0, new PackReward(PLUS_89), SBCChildType.LEAGUE)
                                .addLeague(1, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("bbeckham6", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL)
                )
                .build();

        // A parent under EVENT whose children are a LEAGUE child (league 5, 85, PLUS_87) and a
        // TOTW child (86, PLUS_88), both with addEvent(1). The parent's sub type is set apart from
        // the children's types, so any pairing of the two is allowed by this code.
        challengeFactory
                .newParentBuilder("kondogbia",SBCSubType.EVENT, new SbcSetId(617036))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("kondogbia1", 85, 0, new PackReward(PLUS_87), SBCChildType.LEAGUE)
                                .addLeague(5, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("kondogbia2", 86, 0, new PackReward(PLUS_88), SBCChildType.TOTW)
                                .addEvent(1)
                )
                .build();

        // Same child types and league as kondogbia, but with lower numbers and higher rewards.
        // camara1 pairs 82 with PLUS_88 and camara2 pairs 83 with PLUS_89, a gap of six instead of
        // two, which again shows each reward is picked per child.
        challengeFactory
                .newParentBuilder("camara",SBCSubType.PLAYERS, new SbcSetId(617037))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("camara1", 82, 0, new PackReward(PLUS_88), SBCChildType.LEAGUE)
                                .addLeague(5, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("camara2", 83, 0, new PackReward(PLUS_89), SBCChildType.TOTW)
                                .addEvent(1)
                )
                .build();

        // Thirteen OTHERS children with SbcSetId 300002. Several differ only by name: hamm1 and
        // hamm2 are both 87, PLUS_89, OVERALL, and hamm4 to hamm6 are all 88 with PLUS_90. The
        // name string is the only thing separating them. Only hamm3 and hamm7 call addEvent(1),
        // and hamm12 and hamm13 at 90 keep PLUS_91.
        challengeFactory
                .newParentBuilder("hamm",SBCSubType.OTHERS, new SbcSetId(300002))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("hamm1", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("hamm2", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("hamm3", 87, 0, new PackReward(PLUS_89), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("hamm4", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("hamm5", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("hamm6", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("hamm7", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("hamm8", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("hamm9", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("hamm10", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("hamm11", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("hamm12", 90, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("hamm13", 90, 0, new PackReward(PLUS_91), SBCChildType.OVERALL)

                )
                .build();

        // A PLAYERS single with one addLeague(2, 1) and no event call. It has the same shape as
        // caputo and almiron, which use leagues 3 and 1.
        challengeFactory
                .newSingleBuilder("guttierez", SBCSubType.PLAYERS, 85, 0, new SbcSetId(617040))
                .setDescResId(R.string.sbc_desc_empty)
                .addLeague(2, 1)
                .build();

        // Four EVENT children whose first int steps 85, 86, 87, 88, with rewards PLUS_87 to
        // PLUS_90, each exactly two above. marquez1 uses club 241 and marquez2 league 2. Only the
        // last two call addEvent(1), including the OVERALL child marquez4.
        challengeFactory
                .newParentBuilder("marquez",SBCSubType.EVENT, new SbcSetId(617035))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("marquez1", 85, 0, new PackReward(PLUS_87), SBCChildType.CLUB)
                                .addClub(241, 1),
                        challengeFactory
                                .newChildBuilder("marquez2", 86, 0, new PackReward(PLUS_88), SBCChildType.LEAGUE)
                                .addLeague(2, 1),
                        challengeFactory
                                .newChildBuilder("marquez3", 87, 0, new PackReward(PLUS_89), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("marquez4", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL)
                                .addEvent(1)
                )
                .build();

        // Six children with no club, league or nation call at all. owairan1 is TOTW and the other
        // five are OVERALL, so every restriction comes from the child types plus the addEvent(1)
        // on owairan1, owairan2 and owairan4.
        challengeFactory
                .newParentBuilder("owairan",SBCSubType.EVENT, new SbcSetId(617020))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("owairan1", 85, 0, new PackReward(PLUS_87), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("owairan2", 86, 0, new PackReward(PLUS_88), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("owairan3", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("owairan4", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("owairan5", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("owairan6", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL)
                )
                .build();

        // A POTM parent whose rewards sit below the children's numbers: vinicius1 pairs 86 with
        // PLUS_84, and vinicius8 pairs 90 with PLUS_88. The last child, vinicius9, drops back to
        // 85 with PLUS_87. The only order this code gives the children is their argument position,
        // not their numbers.
        challengeFactory
                .newParentBuilder("vinicius",SBCSubType.POTM, new SbcSetId(617022))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("vinicius1", 86, 0, new PackReward(PLUS_84), SBCChildType.NATION)
                                .addNation(54, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("vinicius2", 87, 0, new PackReward(PLUS_85), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("vinicius3", 87, 0, new PackReward(PLUS_85), SBCChildType.CLUB)
                                .addClub(243, 1),
                        challengeFactory
                                .newChildBuilder("vinicius4", 87, 0, new PackReward(PLUS_85), SBCChildType.LEAGUE)
                                .addLeague(2, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("vinicius5", 88, 0, new PackReward(PLUS_86), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("vinicius6", 88, 0, new PackReward(PLUS_86), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("vinicius7", 89, 0, new PackReward(PLUS_87), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("vinicius8", 90, 0, new PackReward(PLUS_88), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("vinicius9", 85, 0, new PackReward(PLUS_87), SBCChildType.OVERALL)
                )
                .build();


        // An EVENT single limited only by addNation(14, 1). It is the first single entry in this
        // method to use a nation instead of a league.
        challengeFactory
                .newSingleBuilder("williamson", SBCSubType.EVENT, 85, 0, new SbcSetId(617023))
                .setDescResId(R.string.sbc_desc_empty)
                .addNation(14, 1)
                .build();

        // A single at 83 whose only constraint is addEvent(1). Its SbcSetId 616203 starts the run
        // 616203 to 616206, which lukebakio, melou and james continue in source order.
        challengeFactory
                .newSingleBuilder("ferguson", SBCSubType.EVENT, 83, 0, new SbcSetId(616203))
                .setDescResId(R.string.sbc_desc_empty)
                .addEvent(1)
                .build();

        // Two EVENT children: a TOTW child at 82 with PLUS_84, and a league 2 child at 85 with
        // PLUS_87. Only the TOTW child calls addEvent(1).
        challengeFactory
                .newParentBuilder("lukebakio",SBCSubType.EVENT, new SbcSetId(616204))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("lukebakio1", 82, 0, new PackReward(PLUS_84), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("lukebakio2", 85, 0, new PackReward(PLUS_87), SBCChildType.LEAGUE)
                                .addLeague(2, 1)
                )
                .build();

        // A POTM single using addNation(18, 1). Nation 18 also appears in cantona2, karchaoui1,
        // tchouameni2, ribery4, makalele2, coman2 and todibo2.
        challengeFactory
                .newSingleBuilder("melou", SBCSubType.POTM, 84, 0, new SbcSetId(616205))
                .setDescResId(R.string.sbc_desc_empty)
                .addNation(18, 1)
                .build();

        // Both EVENT children pair a constraint with addEvent(1). james1 is a NATION child, nation
        // 14, at 86 with PLUS_88; james2 is a LEAGUE child, league 1, at 87 with PLUS_89.
        challengeFactory
                .newParentBuilder("james",SBCSubType.EVENT, new SbcSetId(616206))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("james1", 86, 0, new PackReward(PLUS_88), SBCChildType.NATION)
                                .addNation(14, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("james2", 87, 0, new PackReward(PLUS_89), SBCChildType.LEAGUE)
                                .addLeague(1, 1)
                                .addEvent(1)
                )
                .build();

        // Five OTHERS children. Two are CLUB children with the same numbers (86, PLUS_88) but
        // different clubs, 241 and 243; apart from their names, only the club argument tells hagi1
        // and hagi2 apart. Only hagi4, the TOTW child, calls addEvent(1).
        challengeFactory
                .newParentBuilder("hagi",SBCSubType.OTHERS, new SbcSetId(616048))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("hagi1", 86, 0, new PackReward(PLUS_88), SBCChildType.CLUB)
                                .addClub(241, 1),
                        challengeFactory
                                .newChildBuilder("hagi2", 86, 0, new PackReward(PLUS_88), SBCChildType.CLUB)
                                .addClub(243, 1),
                        challengeFactory
                                .newChildBuilder("hagi3", 87, 0, new PackReward(PLUS_89), SBCChildType.LEAGUE)
                                .addLeague(2, 1),
                        challengeFactory
                                .newChildBuilder("hagi4", 87, 0, new PackReward(PLUS_89), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("hagi5", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL)
                )
                .build();

        // karchaoui3 pairs 87 with PLUS_90, the same reward karchaoui4 gets at 88, so two
        // neighbouring children share a reward while their numbers differ. The blank line inside
        // the argument list is layout only; all five builders still go to the one setSubBuilders
        // call.
        challengeFactory
                .newParentBuilder("karchaoui",SBCSubType.EVENT, new SbcSetId(616032))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("karchaoui1", 86, 0, new PackReward(PLUS_88), SBCChildType.NATION)
                                .addNation(18, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("karchaoui2", 87, 0, new PackReward(PLUS_89), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("karchaoui3", 87, 0, new PackReward(PLUS_90), SBCChildType.OVERALL)
                                .addEvent(1),

                        challengeFactory
                                .newChildBuilder("karchaoui4", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("karchaoui5", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL)
                )
                .build();

        // A PLAYERS single at 85 limited only by nation 7. forbs, right below, is built the same
        // way apart from its name, nation and set id.
        challengeFactory
                .newSingleBuilder("limbombe", SBCSubType.PLAYERS, 85, 0, new SbcSetId(616030))
                .setDescResId(R.string.sbc_desc_empty)
                .addNation(7, 1)
                .build();

        // Nation 38 appears only in this entry. Its SbcSetId 616031 sits between limbombe's 616030
        // and karchaoui's 616032.
        challengeFactory
                .newSingleBuilder("forbs", SBCSubType.PLAYERS, 85, 0, new SbcSetId(616031))
                .setDescResId(R.string.sbc_desc_empty)
                .addNation(38, 1)
                .build();

        // Ten EVENT children: one CLUB child (club 243, with addEvent), one NATION child (nation
        // 18), one TOTW child and one LEAGUE child (league 2). Six OVERALL children follow at 88,
        // 88, 89, 89, 90 and 90. The two at 90 still use PLUS_91, the same reward as the two at
        // 89.
        challengeFactory
                .newParentBuilder("tchouameni",SBCSubType.EVENT, new SbcSetId(615919))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("tchouameni1", 85, 0, new PackReward(PLUS_87), SBCChildType.CLUB)
                                .addClub(243, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("tchouameni2", 86, 0, new PackReward(PLUS_88), SBCChildType.NATION)
                                .addNation(18, 1),
                        challengeFactory
                                .newChildBuilder("tchouameni3", 87, 0, new PackReward(PLUS_89), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("tchouameni4", 87, 0, new PackReward(PLUS_89), SBCChildType.LEAGUE)
                                .addLeague(2, 1),
                        challengeFactory
                                .newChildBuilder("tchouameni5", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),

                        challengeFactory
                                .newChildBuilder("tchouameni6", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("tchouameni7", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("tchouameni8", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),

                        challengeFactory
                                .newChildBuilder("tchouameni9", 90, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("tchouameni10", 90, 0, new PackReward(PLUS_91), SBCChildType.OVERALL)
                )
                .build();

        // Twelve OTHERS children with SbcSetId 610006, the lowest id above 600000 in this method.
        // Two LEAGUE children, leagues 3 and 4, are both at 87 with PLUS_89. The group also uses
        // club 21 and nation 18, and club 21 appears nowhere else. Of the seven OVERALL children,
        // only ribery8 calls addEvent(1).
        challengeFactory
                .newParentBuilder("ribery",SBCSubType.OTHERS, new SbcSetId(610006))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("ribery1", 86, 0, new PackReward(PLUS_88), SBCChildType.CLUB)
                                .addClub(21, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("ribery2", 87, 0, new PackReward(PLUS_89), SBCChildType.LEAGUE)
                                .addLeague(3, 1),
                        challengeFactory
                                .newChildBuilder("ribery3", 87, 0, new PackReward(PLUS_89), SBCChildType.LEAGUE)
                                .addLeague(4, 1),
                        challengeFactory
                                .newChildBuilder("ribery4", 87, 0, new PackReward(PLUS_89), SBCChildType.NATION)
                                .addNation(18, 1),
                        challengeFactory
                                .newChildBuilder("ribery5", 87, 0, new PackReward(PLUS_89), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("ribery6", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("ribery7", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("ribery8", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("ribery9", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("ribery10", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),

                        challengeFactory
                                .newChildBuilder("ribery11", 90, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("ribery12", 90, 0, new PackReward(PLUS_91), SBCChildType.OVERALL)
                )
                .build();

        // grimaldo1 is a league 4 child at 84 with PLUS_86 and no event call; the comma on its own
        // line just ends that argument. grimaldo2 is a NATION child, nation 45, at 85 with PLUS_87
        // and addEvent(1).
        challengeFactory
                .newParentBuilder("grimaldo",SBCSubType.EVENT, new SbcSetId(615918))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("grimaldo1", 84, 0, new PackReward(PLUS_86), SBCChildType.LEAGUE)
                                .addLeague(4, 1)
                                ,
                        challengeFactory
                                .newChildBuilder("grimaldo2", 85, 0, new PackReward(PLUS_87), SBCChildType.NATION)
                                .addNation(45, 1)
                                .addEvent(1)
                )
                .build();

        // An EVENT single at 83 that combines league 5 with event 1, the same pair of calls
        // kondogbia1 makes inside a group.
        challengeFactory
                .newSingleBuilder("harit", SBCSubType.EVENT, 83, 0, new SbcSetId(615871))
                .setDescResId(R.string.sbc_desc_empty)
                .addLeague(5, 1)
                .addEvent(1)
                .build();


        // Three children at 85, 86 and 88 with rewards PLUS_87, PLUS_88 and PLUS_90; no child uses
        // 87. Only openda1 has a constraint call, league 4.
        challengeFactory
                .newParentBuilder("openda",SBCSubType.EVENT, new SbcSetId(615870))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("openda1", 85, 0, new PackReward(PLUS_87), SBCChildType.LEAGUE)
                                .addLeague(4, 1),
                        challengeFactory
                                .newChildBuilder("openda2", 86, 0, new PackReward(PLUS_88), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("openda3", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL)
                )
                .build();

        // cuadrado1 pairs 87 with PLUS_86, while cuadrado2 pairs 84 with PLUS_88, so for the first
        // two children the reward and the number move in opposite directions. cuadrado3 and
        // cuadrado4 share 88 and PLUS_88 and differ only by the addEvent(1) on cuadrado4.
        challengeFactory
                .newParentBuilder("cuadrado",SBCSubType.EVENT, new SbcSetId(615868))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("cuadrado1", 87, 0, new PackReward(PLUS_86), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("cuadrado2", 84, 0, new PackReward(PLUS_88), SBCChildType.LEAGUE)
                                .addLeague(4, 1),
                        challengeFactory
                                .newChildBuilder("cuadrado3", 88, 0, new PackReward(PLUS_88), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("cuadrado4", 88, 0, new PackReward(PLUS_88), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("cuadrado5", 89, 0, new PackReward(PLUS_89), SBCChildType.OVERALL)
                )
                .build();

        // Two children: a NATION child, nation 14, at 85 with PLUS_87, and a bare OVERALL child at
        // 86 with PLUS_88.
        challengeFactory
                .newParentBuilder("parris",SBCSubType.PLAYERS, new SbcSetId(615867))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("parris1", 85, 0, new PackReward(PLUS_87), SBCChildType.NATION)
                                .addNation(14, 1),
                        challengeFactory
                                .newChildBuilder("parris2", 86, 0, new PackReward(PLUS_88), SBCChildType.OVERALL)
                            )
                .build();

        // A PLAYERS single combining nation 45 with event 1. grimaldo2 and herrera1 also use
        // nation 45, each with addEvent(1) as well.
        challengeFactory
                .newSingleBuilder("ouahabi", SBCSubType.PLAYERS, 85, 0, new SbcSetId(615866))
                .setDescResId(R.string.sbc_desc_empty)
                .addNation(45, 1)
                .addEvent(1)
                .build();


        // Six children. They open with club 5 plus an event call, then nation 18, then a TOTW
        // child, followed by OVERALL children at 88, 88 and 89. makalele5 differs from makalele4
        // only by addEvent(1).
        challengeFactory
                .newParentBuilder("makalele",SBCSubType.OTHERS, new SbcSetId(615863))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("makalele1", 85, 0, new PackReward(PLUS_87), SBCChildType.CLUB)
                                .addClub(5, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("makalele2", 86, 0, new PackReward(PLUS_88), SBCChildType.NATION)
                                .addNation(18, 1),
                        challengeFactory
                                .newChildBuilder("makalele3", 87, 0, new PackReward(PLUS_89), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("makalele4", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("makalele5", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("makalele6", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL)
                )
                .build();

        // Twelve OTHERS children. carlosf4 to carlosf6 are three OVERALL children at 87, all
        // calling addEvent(1); the six OVERALL children after them make no constraint call. The
        // last child, at 90, keeps PLUS_91 like the two at 89 before it.
        challengeFactory
                .newParentBuilder("carlosf",SBCSubType.OTHERS, new SbcSetId(612035))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("carlosf1", 85, 0, new PackReward(PLUS_87), SBCChildType.CLUB)
                                .addClub(243, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("carlosf2", 86, 0, new PackReward(PLUS_88), SBCChildType.NATION)
                                .addNation(54, 1),
                        challengeFactory
                                .newChildBuilder("carlosf3", 86, 0, new PackReward(PLUS_88), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("carlosf4", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("carlosf5", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("carlosf6", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("carlosf7", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("carlosf8", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("carlosf9", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("carlosf10", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("carlosf11", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("carlosf12", 90, 0, new PackReward(PLUS_91), SBCChildType.OVERALL)
                )
                .build();

        // Two PLAYERS children: a league 1 child at 85 with PLUS_87 and a bare OVERALL child at 87
        // with PLUS_89. Number and reward both rise by two between them.
        challengeFactory
                .newParentBuilder("bentacur",SBCSubType.PLAYERS, new SbcSetId(613104))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("bentacur1", 85, 0, new PackReward(PLUS_87), SBCChildType.LEAGUE)
                                .addLeague(1, 1),
                        challengeFactory
                                .newChildBuilder("bentacur2", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL)

                )
                .build();

        // A PLAYERS single at 85 whose only constraint is league 1.
        challengeFactory
                .newSingleBuilder("almiron", SBCSubType.PLAYERS, 85, 0, new SbcSetId(615002))
                .setDescResId(R.string.sbc_desc_empty)
                .addLeague(1, 1)
                .build();

        // An EVENT single at 84 with no constraint call. It is one of six single entries here that
        // go straight from setDescResId to build().
        challengeFactory
                .newSingleBuilder("yoshida", SBCSubType.EVENT, 84, 0, new SbcSetId(615850))
                .setDescResId(R.string.sbc_desc_empty)
                .build();

        // Eleven children. The first three all pair 86 with PLUS_87, a gap of one; the OVERALL
        // children after them return to a gap of two, such as 87 with PLUS_89 and 88 with PLUS_90.
        // socrates10 at 89 and socrates11 at 90 both end at PLUS_91.
        challengeFactory
                .newParentBuilder("socrates",SBCSubType.OTHERS, new SbcSetId(613712))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("socrates1", 86, 0, new PackReward(PLUS_87), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("socrates2", 86, 0, new PackReward(PLUS_87), SBCChildType.NATION)
                                .addNation(54, 1),
                        challengeFactory
                                .newChildBuilder("socrates3", 86, 0, new PackReward(PLUS_87), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("socrates4", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("socrates5", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("socrates6", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL)
                                .addEvent(1),

                        challengeFactory
                                .newChildBuilder("socrates7", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("socrates8", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("socrates9", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),

                        challengeFactory
                                .newChildBuilder("socrates10", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                                challengeFactory
                                .newChildBuilder("socrates11", 90, 0, new PackReward(PLUS_91), SBCChildType.OVERALL)

                )
                .build();

        // Six EVENT children whose rewards do not rise with the number at the start. coman1 pairs
        // 84 with PLUS_88, while coman2 pairs 86 with PLUS_85. After that, coman4 to coman6 pair
        // 88 with PLUS_88 and 89 with PLUS_89.
        challengeFactory
                .newParentBuilder("coman",SBCSubType.EVENT, new SbcSetId(613710))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("coman1", 84, 0, new PackReward(PLUS_88), SBCChildType.LEAGUE)
                                .addLeague(4, 1),
                        challengeFactory
                                .newChildBuilder("coman2", 86, 0, new PackReward(PLUS_85), SBCChildType.NATION)
                                .addNation(18, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("coman3", 87, 0, new PackReward(PLUS_86), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("coman4", 88, 0, new PackReward(PLUS_88), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("coman5", 88, 0, new PackReward(PLUS_88), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("coman6", 89, 0, new PackReward(PLUS_89), SBCChildType.OVERALL)

                )
                .build();

        // A bare PLAYERS single at 83. Its set id 613702 is followed by 613701 and 613700 in the
        // next two entries, so these three ids fall in source order.
        challengeFactory
                .newSingleBuilder("ahmedhodzic", SBCSubType.PLAYERS, 83, 0, new SbcSetId(613702))
                .setDescResId(R.string.sbc_desc_empty)
                .build();

        // Same bare shape as its neighbours; only the name, the value 84 and set id 613701 set it
        // apart.
        challengeFactory
                .newSingleBuilder("morris", SBCSubType.PLAYERS, 84, 0, new SbcSetId(613701))
                .setDescResId(R.string.sbc_desc_empty)
                .build();

        // A bare single at 85, the last of three unconstrained PLAYERS singles whose first int
        // rises 83, 84, 85 as their ids fall.
        challengeFactory
                .newSingleBuilder("manuel", SBCSubType.PLAYERS, 85, 0, new SbcSetId(613700))
                .setDescResId(R.string.sbc_desc_empty)
                .build();

        // The factory call starting on the same line is layout only. The three children are a
        // NATION child (nation 27) at 85 with PLUS_85, a league 3 child at 86 with PLUS_88 and a
        // TOTW child at 87 with PLUS_86, so the rewards here do not follow the order of the
        // numbers.
        challengeFactory.newParentBuilder("bastoni",SBCSubType.PLAYERS, new SbcSetId(614848))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("bastoni1", 85, 0, new PackReward(PLUS_85), SBCChildType.NATION)
                                .addNation(27, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("bastoni2", 86, 0, new PackReward(PLUS_88), SBCChildType.LEAGUE)
                                .addLeague(3, 1),
                        challengeFactory
                                .newChildBuilder("bastoni3", 87, 0, new PackReward(PLUS_86), SBCChildType.TOTW)
                                .addEvent(1)
                )
                .build();

        // A PLAYERS single at 86 combining league 3 with event 1. sandro uses the same calls with
        // a different first int and id.
        challengeFactory
                .newSingleBuilder("lobotka", SBCSubType.PLAYERS, 86, 0, new SbcSetId(614847))
                .setDescResId(R.string.sbc_desc_empty)
                .addLeague(3, 1)
                .addEvent(1)
                .build();

        // A POTM group of two: a TOTW child at 84 with PLUS_86 and a league 4 child at 87 with
        // PLUS_89. dybala_february later uses the same shape with league 3.
        challengeFactory
                .newParentBuilder("wirtz_february",SBCSubType.POTM, new SbcSetId(614843))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("wirtz_february1", 84, 0, new PackReward(PLUS_86), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("wirtz_february2", 87, 0, new PackReward(PLUS_89), SBCChildType.LEAGUE)
                                .addLeague(4, 1)
                )
                .build();

        // A PLAYERS single at 85 with league 4 and event 1. wolf, right after, uses the same calls
        // at 84, and jensen and haller use them at 81 and 83.
        challengeFactory
                .newSingleBuilder("knauff", SBCSubType.PLAYERS, 85, 0, new SbcSetId(613631))
                .setDescResId(R.string.sbc_desc_empty)
                .addLeague(4, 1)
                .addEvent(1)
                .build();

        // Only the name, the value 84 and set id 613630, one below knauff's, separate this entry
        // from knauff.
        challengeFactory
                .newSingleBuilder("wolf", SBCSubType.PLAYERS, 84, 0, new SbcSetId(613630))
                .setDescResId(R.string.sbc_desc_empty)
                .addLeague(4, 1)
                .addEvent(1)
                .build();

        // Seven OTHERS children with SbcSetId 595410. The last child, torres7, returns to 85 with
        // PLUS_87 and addEvent(1). That repeats torres1's numbers and event call, but without its
        // nation 54 constraint.
        challengeFactory
                .newParentBuilder("torres",SBCSubType.OTHERS, new SbcSetId(595410))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("torres1", 85, 0, new PackReward(PLUS_87), SBCChildType.NATION)
                                .addNation(54, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("torres2", 86, 0, new PackReward(PLUS_88), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("torres3", 86, 0, new PackReward(PLUS_88), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("torres4", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("torres5", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("torres6", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("torres7", 85, 0, new PackReward(PLUS_87), SBCChildType.OVERALL)
                                .addEvent(1)

                )
                .build();

        // Eight PLAYERS children. The first uses club 240 plus an event call, and club 240 appears
        // nowhere else in this method. As in torres, the final child returns to 85 with PLUS_87
        // and addEvent(1), after two children at 88.
        challengeFactory
                .newParentBuilder("depay_showdown",SBCSubType.PLAYERS, new SbcSetId(613633))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("depay_showdown1", 84, 0, new PackReward(PLUS_86), SBCChildType.CLUB)
                                .addClub(240, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("depay_showdown2", 85, 0, new PackReward(PLUS_87), SBCChildType.LEAGUE)
                                .addLeague(2, 1),
                        challengeFactory
                                .newChildBuilder("depay_showdown3", 86, 0, new PackReward(PLUS_88), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("depay_showdown4", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("depay_showdown5", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("depay_showdown6", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("depay_showdown7", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("depay_showdown8", 85, 0, new PackReward(PLUS_87), SBCChildType.OVERALL)
                                .addEvent(1)

                )
                .build();

        // Nine children that climb from 83 to 88, each reward two above its number. felix9 then
        // ends the list at 85 with PLUS_87; unlike the last children of torres and depay_showdown,
        // it has no addEvent call.
        challengeFactory
                .newParentBuilder("felix",SBCSubType.PLAYERS, new SbcSetId(613632))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("felix1", 83, 0, new PackReward(PLUS_85), SBCChildType.CLUB)
                                .addClub(241, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("felix2", 84, 0, new PackReward(PLUS_86), SBCChildType.LEAGUE)
                                .addLeague(2, 1),
                        challengeFactory
                                .newChildBuilder("felix3", 85, 0, new PackReward(PLUS_87), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("felix4", 86, 0, new PackReward(PLUS_88), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("felix5", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("felix6", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("felix7", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("felix8", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("felix9", 85, 0, new PackReward(PLUS_87), SBCChildType.OVERALL)

                )
                .build();

        // Two bare OVERALL children at 83 and 84 with PLUS_85 and PLUS_86. With no constraint
        // calls, the child type is the only requirement set here; sanchez is built the same way.
        challengeFactory
                .newParentBuilder("mccaskill",SBCSubType.PLAYERS, new SbcSetId(613634))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("mccaskill1", 83, 0, new PackReward(PLUS_85), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("mccaskill2", 84, 0, new PackReward(PLUS_86), SBCChildType.OVERALL)
                )
                .build();

        // A bare PLAYERS single at 86, the highest first int among the unconstrained singles.
        challengeFactory
                .newSingleBuilder("dunn", SBCSubType.PLAYERS, 86, 0, new SbcSetId(613635))
                .setDescResId(R.string.sbc_desc_empty)
                .build();

        // A bare OVERALL child at 83 with PLUS_85, then a NATION child, nation 54, at 85 with
        // PLUS_87. Nation 54 also appears in vinicius1, carlosf2, socrates2, torres1 and
        // jairzinho1.
        challengeFactory
                .newParentBuilder("michael",SBCSubType.PLAYERS, new SbcSetId(613529))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("michael1", 83, 0, new PackReward(PLUS_85), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("michael2", 85, 0, new PackReward(PLUS_87), SBCChildType.NATION)
                                .addNation(54, 1)
                )
                .build();

        // Same shape as mccaskill: two bare OVERALL children at 83 and 84 with PLUS_85 and
        // PLUS_86. The deeper indent of the second factory call does not change the argument list.
        challengeFactory
                .newParentBuilder("sanchez",SBCSubType.PLAYERS, new SbcSetId(613528))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("sanchez1", 83, 0, new PackReward(PLUS_85), SBCChildType.OVERALL),
                                challengeFactory
                                .newChildBuilder("sanchez2", 84, 0, new PackReward(PLUS_86), SBCChildType.OVERALL)
                )
                .build();

        // A NATION child, nation 14, at 83 with PLUS_85, then a league 1 child at 86 with PLUS_88.
        // Neither calls addEvent.
        challengeFactory
                .newParentBuilder("chilwell",SBCSubType.PLAYERS, new SbcSetId(613531))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("chilwell1", 83, 0, new PackReward(PLUS_85), SBCChildType.NATION)
                                .addNation(14, 1),
                        challengeFactory
                                .newChildBuilder("chilwell2", 86, 0, new PackReward(PLUS_88), SBCChildType.LEAGUE)
                                .addLeague(1, 1)
                )
                .build();

        // isak1 is a bare OVERALL child at 85 with PLUS_87. isak2 is a league 1 child at 86 that
        // also calls addEvent(1). Here the LEAGUE child comes after the OVERALL one.
        challengeFactory
                .newParentBuilder("isak",SBCSubType.PLAYERS, new SbcSetId(613530))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("isak1", 85, 0, new PackReward(PLUS_87), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("isak2", 86, 0, new PackReward(PLUS_88), SBCChildType.LEAGUE)
                                .addLeague(1, 1)
                                .addEvent(1)
                )
                .build();

        // Thirteen OTHERS children with SbcSetId 585703. Only jairzinho1 has a nation constraint,
        // nation 54. jairzinho3 and jairzinho6 call addEvent(1); the rest are bare OVERALL
        // children from 86 to 89. The last four all sit at 89 with PLUS_91.
        challengeFactory
                .newParentBuilder("jairzinho",SBCSubType.OTHERS, new SbcSetId(585703))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("jairzinho1", 85, 0, new PackReward(PLUS_87), SBCChildType.NATION)
                                .addNation(54, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("jairzinho2", 86, 0, new PackReward(PLUS_88), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("jairzinho3", 86, 0, new PackReward(PLUS_88), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("jairzinho4", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("jairzinho5", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("jairzinho6", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("jairzinho7", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("jairzinho8", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("jairzinho9", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("jairzinho10", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("jairzinho11", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("jairzinho12", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("jairzinho13", 89, 0, new PackReward(PLUS_91), SBCChildType.OVERALL)
                        
                )
                .build();

        // Five children: nation 14 at 83, league 1 at 84, then OVERALL children at 86, 87 and 88.
        // Each reward is two above its number, running from PLUS_85 up to PLUS_90.
        challengeFactory
                .newParentBuilder("clark",SBCSubType.PLAYERS, new SbcSetId(613527))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("clark1", 83, 0, new PackReward(PLUS_85), SBCChildType.NATION)
                                .addNation(14, 1),
                        challengeFactory
                                .newChildBuilder("clark2", 84, 0, new PackReward(PLUS_86), SBCChildType.LEAGUE)
                                .addLeague(1, 1),
                        challengeFactory
                                .newChildBuilder("clark3", 86, 0, new PackReward(PLUS_88), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("clark4", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("clark5", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL)
                )
                .build();
        
        // Four children. akanji2 is the only child in this method using club 10, paired with
        // addEvent(1). The numbers skip 86, going 84, 85, 87, 88, and each reward stays two above
        // its number.
        challengeFactory
                .newParentBuilder("akanji",SBCSubType.PLAYERS, new SbcSetId(613526))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("akanji1", 84, 0, new PackReward(PLUS_86), SBCChildType.LEAGUE)
                                .addLeague(1, 1),
                        challengeFactory
                                .newChildBuilder("akanji2", 85, 0, new PackReward(PLUS_87), SBCChildType.CLUB)
                                .addClub(10, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("akanji3", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("akanji4", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL)
                )
                .build();

        // A POTM group that mirrors wirtz_february: a TOTW child at 84 with PLUS_86, and a LEAGUE
        // child at 87 with PLUS_89, here in league 3.
        challengeFactory
                .newParentBuilder("dybala_february",SBCSubType.POTM, new SbcSetId(613520))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("dybala_february1", 84, 0, new PackReward(PLUS_86), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("dybala_february2", 87, 0, new PackReward(PLUS_89), SBCChildType.LEAGUE)
                                .addLeague(3, 1)
                )
                .build();

        // A POTM single at 86 with league 1 and event 1, the same calls micky makes under PLAYERS.
        challengeFactory
                .newSingleBuilder("hojlund_feb", SBCSubType.POTM, 86, 0, new SbcSetId(613521))
                .setDescResId(R.string.sbc_desc_empty)
                .addLeague(1, 1)
                .addEvent(1)
                .build();

        // Two EVENT children: a league 5 child at 84 with PLUS_86, then a bare OVERALL child at 85
        // with PLUS_87.
        challengeFactory
                .newParentBuilder("singo",SBCSubType.EVENT, new SbcSetId(613522))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("singo1", 84, 0, new PackReward(PLUS_86), SBCChildType.LEAGUE)
                                .addLeague(5, 1),
                        challengeFactory
                                .newChildBuilder("singo2", 85, 0, new PackReward(PLUS_87), SBCChildType.OVERALL)
                )
                .build();

        // Three EVENT children ending in a league 1 child at 88 with PLUS_90. Here the league
        // child carries the highest number and comes after the OVERALL child, as in isak.
        challengeFactory
                .newParentBuilder("tielemans",SBCSubType.EVENT, new SbcSetId(613408))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("tielemans1", 84, 0, new PackReward(PLUS_86), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("tielemans2", 86, 0, new PackReward(PLUS_88), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("tielemans3", 88, 0, new PackReward(PLUS_90), SBCChildType.LEAGUE)
                                .addLeague(1, 1)
                )
                .build();

        // An EVENT single at 83 with league 4 and event 1, the same pair of calls knauff and wolf
        // use under PLAYERS.
        challengeFactory
                .newSingleBuilder("adli", SBCSubType.EVENT, 83, 0, new SbcSetId(613330))
                .setDescResId(R.string.sbc_desc_empty)
                .addLeague(4, 1)
                .addEvent(1)
                .build();

        // A TOTW child at 86 with PLUS_88, then a NATION child, nation 18, at 87 with PLUS_89 and
        // no event call.
        challengeFactory
                .newParentBuilder("todibo",SBCSubType.EVENT, new SbcSetId(613406))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("todibo1", 86, 0, new PackReward(PLUS_88), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("todibo2", 87, 0, new PackReward(PLUS_89), SBCChildType.NATION)
                                .addNation(18, 1)
                )
                .build();


        // Both children call addEvent(1): a NATION child, nation 45, at 85 with PLUS_87, and a
        // league 2 child at 86 with PLUS_88.
        challengeFactory
                .newParentBuilder("herrera",SBCSubType.EVENT, new SbcSetId(613407))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("herrera1", 85, 0, new PackReward(PLUS_87), SBCChildType.NATION)
                                .addNation(45, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("herrera2", 86, 0, new PackReward(PLUS_88), SBCChildType.LEAGUE)
                                .addLeague(2, 1)
                                .addEvent(1)
                )
                .build();

        // A bare OVERALL child at 85, a TOTW child at 87 and another bare OVERALL child at 88. The
        // TOTW child sits in the middle of the argument list rather than first.
        challengeFactory
                .newParentBuilder("smolarek",SBCSubType.EVENT, new SbcSetId(613404))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("smolarek1", 85, 0, new PackReward(PLUS_87), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("smolarek2", 87, 0, new PackReward(PLUS_89), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("smolarek3", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL)
                )
                .build();


        // The last group and the last statement of the method. Its five EVENT children are club
        // 241 with an event call, a TOTW child, then OVERALL children at 87, 87 and 88; rolfo4
        // differs from rolfo3 only by addEvent(1). After this build() the method returns.
        challengeFactory
                .newParentBuilder("rolfo",SBCSubType.EVENT, new SbcSetId(613405))
                .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                        challengeFactory
                                .newChildBuilder("rolfo1", 85, 0, new PackReward(PLUS_87), SBCChildType.CLUB)
                                .addClub(241, 1)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("rolfo2", 86, 0, new PackReward(PLUS_88), SBCChildType.TOTW)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("rolfo3", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL),
                        challengeFactory
                                .newChildBuilder("rolfo4", 87, 0, new PackReward(PLUS_89), SBCChildType.OVERALL)
                                .addEvent(1),
                        challengeFactory
                                .newChildBuilder("rolfo5", 88, 0, new PackReward(PLUS_90), SBCChildType.OVERALL)

                )
                .build();

    }
}
