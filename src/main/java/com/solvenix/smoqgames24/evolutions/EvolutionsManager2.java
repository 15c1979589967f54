/*
 * Builds a fixed catalogue of 35 card-evolution definitions in code and appends them to a
 * caller-supplied list through the one static method getEvolution2. Each EvolutionItem gets an id,
 * a title string resource, a list of eligibility requirement objects and an ordered list of
 * EvolutionStep levels. Each step names a CardType, a list of EvolutionBonus amounts tied to
 * attribute types, and a list of EvolutionTask objects made by static factories on
 * EvolutionsManager. Enum values for attributes, match types and some card types sit in locals
 * declared early and read again by later items, so those locals act as shared aliases across the
 * whole method. No fields hold state; every call allocates new objects and appends them.
 */
package com.solvenix.smoqgames24.evolutions;

import androidx.annotation.Keep;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;
import com.smoqgames.belvelin24.R;

import app.evolution.EvolutionBonus;
import app.evolution.CardTypeRequirement;
import app.evolution.EvolutionItem;
import app.evolution.LeagueRequirement;
import app.evolution.EvolutionStep;
import app.evolution.MaxAttributeRatingRequirement;
import app.evolution.MaxCardRatingRequirement;
import app.evolution.MinMaxAttributeRatingRequirement;
import app.evolution.MinAttributeRatingRequirement;
import app.evolution.EvolutionTask;
import app.evolution.PositionRequirement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tells the Android build's code shrinker to retain this class, so code that reaches it by name
 * rather than by a direct reference still finds it after shrinking.
 */
@Keep
public class EvolutionsManager2 {
    // Appends the evolution definitions to the given list in descending id order.
    public static void getEvolution2(List<EvolutionItem> list) {
        // Every item below follows the same sequence: create the item, set id and title, set
        // requirements, build each step with card type, bonuses and tasks, assign the steps to
        // levels, then append the item. Keep that shape when adding an item so no field is left
        // unset.
        EvolutionItem evolutionItem = new EvolutionItem();
        // Ids start at 136 and fall by one per item down to 101. No item in this method uses 109:
        // 110 is followed directly by 108. Callers that look items up by id should not assume
        // every number in the range is present.
        evolutionItem.evolutionId = 136;
        // Titles are resource ids from the R class of the com.smoqgames.belvelin24 package, not
        // the package of this class, so the strings must exist in that package's resources or this
        // line does not compile.
        evolutionItem.titleResId = R.string.evo_supreme_defender;
        // The locals on this and the next two lines are aliases reused by almost every later item:
        // evolutionBonusType is PAC_DIV, evolutionBonusType2 is DEF_SPE and evolutionBonusType3 is
        // SHO_HAN. Changing a value here changes every item that reads the alias, while lines that
        // name EvolutionBonusType.DEF_SPE directly keep the old value.
        EvolutionBonusType evolutionBonusType = EvolutionBonusType.PAC_DIV;
        EvolutionBonusType evolutionBonusType2 = EvolutionBonusType.DEF_SPE;
        EvolutionBonusType evolutionBonusType3 = EvolutionBonusType.SHO_HAN;
        // Arrays.asList gives a fixed-size list, so anything that later tries to add or remove a
        // requirement on this item gets UnsupportedOperationException. The four entries pair 91
        // with the card-rating class, then 89 with PAC_DIV, 92 with DEF_SPE and 69 with SHO_HAN.
        evolutionItem.requirements = Arrays.asList(new MaxCardRatingRequirement(91),
                new MaxAttributeRatingRequirement(89, evolutionBonusType),
                new MaxAttributeRatingRequirement(92, evolutionBonusType2),
                new MaxAttributeRatingRequirement(69, evolutionBonusType3));
        // Holds the steps of item 136; their position in this list follows the order of the add
        // calls below, so reordering those calls reorders the levels.
        List<EvolutionStep> arrayList = new ArrayList<>();
        EvolutionStep evolutionStep = new EvolutionStep();
        // Each step carries its own card type. Item 136 uses EVOLUTIONS1 for its first two steps
        // and EVOLUTIONS4 for the third, the one place in this method where EVOLUTIONS4 appears.
        CardType cardType = CardType.EVOLUTIONS1;
        evolutionStep.cardType = cardType;
        // evolutionBonusType4 is OVERALL and is read again by nearly every later step, so it acts
        // as the method-wide alias for the overall bonus type.
        EvolutionBonusType evolutionBonusType4 = EvolutionBonusType.OVERALL;
        // EvolutionBonus takes the amount first and the attribute type second. This first step
        // lists OVERALL 2, PAC_DIV 1, PAS_KIC 2, DEF_SPE 1 and PHY_POS 1, again in a fixed-size
        // list.
        evolutionStep.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType4),
                new EvolutionBonus(1, evolutionBonusType),
                new EvolutionBonus(2, EvolutionBonusType.PAS_KIC),
                new EvolutionBonus(1, evolutionBonusType2),
                new EvolutionBonus(1, EvolutionBonusType.PHY_POS));
        // Task lists are ArrayLists, unlike the fixed-size bonus and requirement lists, so they
        // accept later additions; each step gets its own instance.
        List<EvolutionTask> arrayList2 = new ArrayList<>();
        // matchType is FRIENDLY and serves as the method-wide alias for friendly matches; later
        // items read it rather than naming the enum again.
        MatchType matchType = MatchType.FRIENDLY;
        // createWinMatchObj builds the task from the match type and the integer 3; the object
        // comes from EvolutionsManager, so its fields are set there.
        arrayList2.add(EvolutionsManager.createWinMatchObj(matchType, 3));
        // On a step, the field named requirements holds EvolutionTask objects, while the
        // same-named field on an item holds requirement objects such as MaxCardRatingRequirement;
        // the two lists are not interchangeable.
        evolutionStep.requirements = arrayList2;
        arrayList.add(evolutionStep);
        EvolutionStep evolutionStep2 = new EvolutionStep();
        CardType cardType2 = CardType.EVOLUTIONS1;
        evolutionStep2.cardType = cardType2;
        // Compared with the first step, OVERALL stays at 2, PAC_DIV and DEF_SPE rise to 2 each,
        // DRI_REF 1 is added and PHY_POS is dropped, five entries in all.
        evolutionStep2.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType4),
                new EvolutionBonus(2, evolutionBonusType),
                new EvolutionBonus(2, EvolutionBonusType.PAS_KIC),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(2, evolutionBonusType2));
        // A fresh list and a fresh task are built even though the shape matches the first step,
        // friendly wins with 3, so the two steps never share one mutable task list; adding to one
        // leaves the other unchanged.
        List<EvolutionTask> arrayList3 = new ArrayList<>();
        arrayList3.add(EvolutionsManager.createWinMatchObj(matchType, 3));
        evolutionStep2.requirements = arrayList3;
        arrayList.add(evolutionStep2);
        EvolutionStep evolutionStep3 = new EvolutionStep();
        CardType cardType3 = CardType.EVOLUTIONS4;
        evolutionStep3.cardType = cardType3;
        // The third step spreads five bonuses of 1 or 2 across PAC_DIV, PAS_KIC, DRI_REF, DEF_SPE
        // and PHY_POS and gives no OVERALL entry.
        evolutionStep3.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType),
                new EvolutionBonus(1, EvolutionBonusType.PAS_KIC),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(1, evolutionBonusType2),
                new EvolutionBonus(2, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList4 = new ArrayList<>();
        // createCleanSheetObj appears only three times in this method: here, in item 114 and in
        // item 108, always with the integer 2.
        arrayList4.add(EvolutionsManager.createCleanSheetObj(matchType, 2));
        evolutionStep3.requirements = arrayList4;
        arrayList.add(evolutionStep3);
        // levels now holds three steps in add order; the item is appended to the caller's list on
        // the next line only after this assignment.
        evolutionItem.levels = arrayList;
        list.add(evolutionItem);
        EvolutionItem evolutionItem2 = new EvolutionItem();
        // Item 135 reuses the PAC_DIV, DEF_SPE and SHO_HAN aliases declared for item 136, so those
        // locals must stay declared before this point.
        evolutionItem2.evolutionId = 135;
        evolutionItem2.titleResId = R.string.evo_star_performer;
        // Four requirements: 84 with the card-rating class, then 88 with PAC_DIV, 84 with DEF_SPE
        // and 86 with PHY_POS, the last named directly rather than through an alias.
        evolutionItem2.requirements = Arrays.asList(new MaxCardRatingRequirement(84),
                new MaxAttributeRatingRequirement(88, evolutionBonusType),
                new MaxAttributeRatingRequirement(84, evolutionBonusType2),
                new MaxAttributeRatingRequirement(86, EvolutionBonusType.PHY_POS));
        List<EvolutionStep> arrayList5 = new ArrayList<>();
        EvolutionStep evolutionStep4 = new EvolutionStep();
        CardType cardType4 = CardType.EVOLUTIONS1;
        evolutionStep4.cardType = cardType4;
        // The first step of item 135 carries the largest amounts in this item, with SHO_HAN at 10
        // and OVERALL at 5.
        evolutionStep4.bonuses = Arrays.asList(new EvolutionBonus(5, evolutionBonusType4),
                new EvolutionBonus(6, evolutionBonusType),
                new EvolutionBonus(10, evolutionBonusType3),
                new EvolutionBonus(5, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(6, evolutionBonusType2));
        List<EvolutionTask> arrayList6 = new ArrayList<>();
        // matchType2 is FUT_CHAMPIONS_ONLINE and becomes the alias for that match type in every
        // later item.
        MatchType matchType2 = MatchType.FUT_CHAMPIONS_ONLINE;
        // First use of createPlayMatchObj; item 135 uses it for all three steps, with the integers
        // 3, 2 and 4 in step order.
        arrayList6.add(EvolutionsManager.createPlayMatchObj(matchType2, 3));
        evolutionStep4.requirements = arrayList6;
        arrayList5.add(evolutionStep4);
        EvolutionStep evolutionStep5 = new EvolutionStep();
        CardType cardType5 = CardType.EVOLUTIONS1;
        evolutionStep5.cardType = cardType5;
        // Three bonuses only: OVERALL 4, PAC_DIV 4 and PHY_POS 9.
        evolutionStep5.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType4),
                new EvolutionBonus(4, evolutionBonusType),
                new EvolutionBonus(9, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList7 = new ArrayList<>();
        arrayList7.add(EvolutionsManager.createPlayMatchObj(matchType2, 2));
        evolutionStep5.requirements = arrayList7;
        arrayList5.add(evolutionStep5);
        EvolutionStep evolutionStep6 = new EvolutionStep();
        // evolutionBonusType5 is PAS_KIC and is declared only here, so it cannot be used by the
        // lines above; earlier steps name EvolutionBonusType.PAS_KIC directly, and later ones mix
        // both forms with the same value.
        EvolutionBonusType evolutionBonusType5 = EvolutionBonusType.PAS_KIC;
        // The card type is assigned straight from the enum without a local, unlike the surrounding
        // steps; the effect is the same.
        evolutionStep6.cardType = CardType.EVOLUTIONS3;
        // The final step of item 135 has just two bonuses, PAS_KIC 8 and DRI_REF 4.
        evolutionStep6.bonuses = Arrays.asList(new EvolutionBonus(8, evolutionBonusType5),
                new EvolutionBonus(4, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList8 = new ArrayList<>();
        arrayList8.add(EvolutionsManager.createPlayMatchObj(matchType2, 4));
        evolutionStep6.requirements = arrayList8;
        arrayList5.add(evolutionStep6);
        evolutionItem2.levels = arrayList5;
        list.add(evolutionItem2);
        EvolutionItem evolutionItem3 = new EvolutionItem();
        // Items 134 and 133 are built identically apart from id and title, as are items 132 and
        // 131, which differ from the first pair only in using EURO_FOFA instead of COPA_FOFA.
        // Editing one item of a pair does not update its twin.
        evolutionItem3.evolutionId = 134;
        evolutionItem3.titleResId = R.string.evo_copa_attackers2;
        // cardType6 is COPA_FOFA and is read by the final step of item 134 and again by item 133,
        // while the card-type requirement on the next line names the enum directly; changing
        // cardType6 alone moves both final steps to a new type but leaves their eligibility
        // entries on COPA_FOFA.
        CardType cardType6 = CardType.COPA_FOFA;
        // CardTypeRequirement takes a list, here with a single entry, alongside a card-rating
        // entry of 87.
        evolutionItem3.requirements = Arrays.asList(new MaxCardRatingRequirement(87),
                new CardTypeRequirement(Arrays.asList(CardType.COPA_FOFA)));
        List<EvolutionStep> arrayList9 = new ArrayList<>();
        EvolutionStep evolutionStep7 = new EvolutionStep();
        CardType cardType7 = CardType.EVOLUTIONS1;
        evolutionStep7.cardType = cardType7;
        // These five bonuses, OVERALL 3, PAC_DIV 3, SHO_HAN 3, PAS_KIC 4 and DRI_REF 7, repeat
        // unchanged as the first step of items 133, 132 and 131.
        evolutionStep7.bonuses = Arrays.asList(new EvolutionBonus(3, evolutionBonusType4),
                new EvolutionBonus(3, evolutionBonusType),
                new EvolutionBonus(3, evolutionBonusType3),
                new EvolutionBonus(4, evolutionBonusType5),
                new EvolutionBonus(7, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList10 = new ArrayList<>();
        // Friendly wins with 2 for the first step, then 4 for the second at the line further down.
        arrayList10.add(EvolutionsManager.createWinMatchObj(matchType, 2));
        evolutionStep7.requirements = arrayList10;
        arrayList9.add(evolutionStep7);
        EvolutionStep evolutionStep8 = new EvolutionStep();
        CardType cardType8 = CardType.EVOLUTIONS1;
        evolutionStep8.cardType = cardType8;
        // Second step: OVERALL 5, PAC_DIV 4, SHO_HAN 5 and DEF_SPE 5, the DEF_SPE entry coming
        // through the evolutionBonusType2 alias.
        evolutionStep8.bonuses = Arrays.asList(new EvolutionBonus(5, evolutionBonusType4),
                new EvolutionBonus(4, evolutionBonusType),
                new EvolutionBonus(5, evolutionBonusType3),
                new EvolutionBonus(5, evolutionBonusType2));
        List<EvolutionTask> arrayList11 = new ArrayList<>();
        arrayList11.add(EvolutionsManager.createWinMatchObj(matchType, 4));
        evolutionStep8.requirements = arrayList11;
        arrayList9.add(evolutionStep8);
        EvolutionStep evolutionStep9 = new EvolutionStep();
        // The final step switches from EVOLUTIONS1 to the COPA_FOFA value held in cardType6,
        // matching the card type the item's requirement names.
        evolutionStep9.cardType = cardType6;
        // PAS_KIC 4 and PHY_POS 7 complete the item; the bonus lists of the three steps do not
        // share any objects.
        evolutionStep9.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType5),
                new EvolutionBonus(7, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList12 = new ArrayList<>();
        // First use of createScoreGoalObj, taking FUT_CHAMPIONS_ONLINE and the integer 6.
        arrayList12.add(EvolutionsManager.createScoreGoalObj(matchType2, 6));
        evolutionStep9.requirements = arrayList12;
        arrayList9.add(evolutionStep9);
        evolutionItem3.levels = arrayList9;
        list.add(evolutionItem3);
        EvolutionItem evolutionItem4 = new EvolutionItem();
        // Item 133 repeats item 134 value for value; only the id and the title resource differ.
        evolutionItem4.evolutionId = 133;
        evolutionItem4.titleResId = R.string.evo_copa_attackers1;
        evolutionItem4.requirements = Arrays.asList(new MaxCardRatingRequirement(87),
                new CardTypeRequirement(Arrays.asList(CardType.COPA_FOFA)));
        List<EvolutionStep> arrayList13 = new ArrayList<>();
        EvolutionStep evolutionStep10 = new EvolutionStep();
        CardType cardType9 = CardType.EVOLUTIONS1;
        evolutionStep10.cardType = cardType9;
        evolutionStep10.bonuses = Arrays.asList(new EvolutionBonus(3, evolutionBonusType4),
                new EvolutionBonus(3, evolutionBonusType),
                new EvolutionBonus(3, evolutionBonusType3),
                new EvolutionBonus(4, evolutionBonusType5),
                new EvolutionBonus(7, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList14 = new ArrayList<>();
        arrayList14.add(EvolutionsManager.createWinMatchObj(matchType, 2));
        evolutionStep10.requirements = arrayList14;
        arrayList13.add(evolutionStep10);
        EvolutionStep evolutionStep11 = new EvolutionStep();
        CardType cardType10 = CardType.EVOLUTIONS1;
        evolutionStep11.cardType = cardType10;
        evolutionStep11.bonuses = Arrays.asList(new EvolutionBonus(5, evolutionBonusType4),
                new EvolutionBonus(4, evolutionBonusType),
                new EvolutionBonus(5, evolutionBonusType3),
                new EvolutionBonus(5, evolutionBonusType2));
        List<EvolutionTask> arrayList15 = new ArrayList<>();
        arrayList15.add(EvolutionsManager.createWinMatchObj(matchType, 4));
        evolutionStep11.requirements = arrayList15;
        arrayList13.add(evolutionStep11);
        EvolutionStep evolutionStep12 = new EvolutionStep();
        // Reuses cardType6 from item 134 rather than declaring a new local, so both items' final
        // steps depend on that one variable.
        evolutionStep12.cardType = cardType6;
        evolutionStep12.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType5),
                new EvolutionBonus(7, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList16 = new ArrayList<>();
        // Same score-goal task as item 134, FUT_CHAMPIONS_ONLINE with 6, but a separate object in
        // a separate list.
        arrayList16.add(EvolutionsManager.createScoreGoalObj(matchType2, 6));
        evolutionStep12.requirements = arrayList16;
        arrayList13.add(evolutionStep12);
        evolutionItem4.levels = arrayList13;
        list.add(evolutionItem4);
        EvolutionItem evolutionItem5 = new EvolutionItem();
        // Item 132 follows the same template as items 134 and 133, with EURO_FOFA in place of
        // COPA_FOFA.
        evolutionItem5.evolutionId = 132;
        evolutionItem5.titleResId = R.string.evo_euro_attackers2;
        // cardType11 is EURO_FOFA and feeds the final steps of items 132 and 131, while the
        // requirement line beside it names the enum directly.
        CardType cardType11 = CardType.EURO_FOFA;
        evolutionItem5.requirements = Arrays.asList(new MaxCardRatingRequirement(87),
                new CardTypeRequirement(Arrays.asList(CardType.EURO_FOFA)));
        List<EvolutionStep> arrayList17 = new ArrayList<>();
        EvolutionStep evolutionStep13 = new EvolutionStep();
        CardType cardType12 = CardType.EVOLUTIONS1;
        evolutionStep13.cardType = cardType12;
        evolutionStep13.bonuses = Arrays.asList(new EvolutionBonus(3, evolutionBonusType4),
                new EvolutionBonus(3, evolutionBonusType),
                new EvolutionBonus(3, evolutionBonusType3),
                new EvolutionBonus(4, evolutionBonusType5),
                new EvolutionBonus(7, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList18 = new ArrayList<>();
        arrayList18.add(EvolutionsManager.createWinMatchObj(matchType, 2));
        evolutionStep13.requirements = arrayList18;
        arrayList17.add(evolutionStep13);
        EvolutionStep evolutionStep14 = new EvolutionStep();
        CardType cardType13 = CardType.EVOLUTIONS1;
        evolutionStep14.cardType = cardType13;
        evolutionStep14.bonuses = Arrays.asList(new EvolutionBonus(5, evolutionBonusType4),
                new EvolutionBonus(4, evolutionBonusType),
                new EvolutionBonus(5, evolutionBonusType3),
                new EvolutionBonus(5, evolutionBonusType2));
        List<EvolutionTask> arrayList19 = new ArrayList<>();
        arrayList19.add(EvolutionsManager.createWinMatchObj(matchType, 4));
        evolutionStep14.requirements = arrayList19;
        arrayList17.add(evolutionStep14);
        EvolutionStep evolutionStep15 = new EvolutionStep();
        // The final step takes EURO_FOFA from cardType11, the same value as the item's card-type
        // requirement.
        evolutionStep15.cardType = cardType11;
        evolutionStep15.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType5),
                new EvolutionBonus(7, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList20 = new ArrayList<>();
        arrayList20.add(EvolutionsManager.createScoreGoalObj(matchType2, 6));
        evolutionStep15.requirements = arrayList20;
        arrayList17.add(evolutionStep15);
        evolutionItem5.levels = arrayList17;
        list.add(evolutionItem5);
        EvolutionItem evolutionItem6 = new EvolutionItem();
        // Item 131 mirrors item 132 apart from id and title, and reuses cardType11 for its final
        // step.
        evolutionItem6.evolutionId = 131;
        evolutionItem6.titleResId = R.string.evo_euro_attackers1;
        evolutionItem6.requirements = Arrays.asList(new MaxCardRatingRequirement(87),
                new CardTypeRequirement(Arrays.asList(CardType.EURO_FOFA)));
        List<EvolutionStep> arrayList21 = new ArrayList<>();
        EvolutionStep evolutionStep16 = new EvolutionStep();
        CardType cardType14 = CardType.EVOLUTIONS1;
        evolutionStep16.cardType = cardType14;
        evolutionStep16.bonuses = Arrays.asList(new EvolutionBonus(3, evolutionBonusType4),
                new EvolutionBonus(3, evolutionBonusType),
                new EvolutionBonus(3, evolutionBonusType3),
                new EvolutionBonus(4, evolutionBonusType5),
                new EvolutionBonus(7, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList22 = new ArrayList<>();
        arrayList22.add(EvolutionsManager.createWinMatchObj(matchType, 2));
        evolutionStep16.requirements = arrayList22;
        arrayList21.add(evolutionStep16);
        EvolutionStep evolutionStep17 = new EvolutionStep();
        CardType cardType15 = CardType.EVOLUTIONS1;
        evolutionStep17.cardType = cardType15;
        evolutionStep17.bonuses = Arrays.asList(new EvolutionBonus(5, evolutionBonusType4),
                new EvolutionBonus(4, evolutionBonusType),
                new EvolutionBonus(5, evolutionBonusType3),
                new EvolutionBonus(5, evolutionBonusType2));
        List<EvolutionTask> arrayList23 = new ArrayList<>();
        arrayList23.add(EvolutionsManager.createWinMatchObj(matchType, 4));
        evolutionStep17.requirements = arrayList23;
        arrayList21.add(evolutionStep17);
        EvolutionStep evolutionStep18 = new EvolutionStep();
        // Reads cardType11 declared in item 132; moving or renaming that local affects both items.
        evolutionStep18.cardType = cardType11;
        evolutionStep18.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType5),
                new EvolutionBonus(7, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList24 = new ArrayList<>();
        arrayList24.add(EvolutionsManager.createScoreGoalObj(matchType2, 6));
        evolutionStep18.requirements = arrayList24;
        arrayList21.add(evolutionStep18);
        evolutionItem6.levels = arrayList21;
        list.add(evolutionItem6);
        EvolutionItem evolutionItem7 = new EvolutionItem();
        // Item 130 has no card-type, league or position entry; its eligibility rests on a card
        // rating and two attribute pairings.
        evolutionItem7.evolutionId = 130;
        evolutionItem7.titleResId = R.string.evo_incisive_pass_master;
        // Requirements pair 90 with the card-rating class, 91 with PAC_DIV and 92 with SHO_HAN.
        evolutionItem7.requirements = Arrays.asList(new MaxCardRatingRequirement(90),
                new MaxAttributeRatingRequirement(91, evolutionBonusType),
                new MaxAttributeRatingRequirement(92, evolutionBonusType3));
        List<EvolutionStep> arrayList25 = new ArrayList<>();
        EvolutionStep evolutionStep19 = new EvolutionStep();
        CardType cardType16 = CardType.EVOLUTIONS1;
        evolutionStep19.cardType = cardType16;
        // The first step puts its largest amount, 3, on DEF_SPE through evolutionBonusType2, with
        // smaller amounts elsewhere.
        evolutionStep19.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType4),
                new EvolutionBonus(1, evolutionBonusType),
                new EvolutionBonus(2, evolutionBonusType3),
                new EvolutionBonus(1, evolutionBonusType5),
                new EvolutionBonus(3, evolutionBonusType2));
        List<EvolutionTask> arrayList26 = new ArrayList<>();
        arrayList26.add(EvolutionsManager.createPlayMatchObj(matchType2, 3));
        evolutionStep19.requirements = arrayList26;
        arrayList25.add(evolutionStep19);
        EvolutionStep evolutionStep20 = new EvolutionStep();
        CardType cardType17 = CardType.EVOLUTIONS1;
        evolutionStep20.cardType = cardType17;
        // This step lists six bonuses: OVERALL 2, PAC_DIV 2, SHO_HAN 2, PAS_KIC 3, DRI_REF 1 and
        // PHY_POS 2.
        evolutionStep20.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType4),
                new EvolutionBonus(2, evolutionBonusType),
                new EvolutionBonus(2, evolutionBonusType3),
                new EvolutionBonus(3, evolutionBonusType5),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(2, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList27 = new ArrayList<>();
        arrayList27.add(EvolutionsManager.createPlayMatchObj(matchType2, 3));
        evolutionStep20.requirements = arrayList27;
        arrayList25.add(evolutionStep20);
        EvolutionStep evolutionStep21 = new EvolutionStep();
        // cardType18 is TOTS_MOMENTS_EVO and is read again by the final steps of items 129, 126
        // and 123; other items that use the same card type declare their own locals.
        CardType cardType18 = CardType.TOTS_MOMENTS_EVO;
        evolutionStep21.cardType = cardType18;
        evolutionStep21.bonuses = Arrays.asList(new EvolutionBonus(2, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(2, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList28 = new ArrayList<>();
        // All three steps of item 130 use play-match tasks in FUT_CHAMPIONS_ONLINE, with the
        // integers 3, 3 and 4.
        arrayList28.add(EvolutionsManager.createPlayMatchObj(matchType2, 4));
        evolutionStep21.requirements = arrayList28;
        arrayList25.add(evolutionStep21);
        evolutionItem7.levels = arrayList25;
        list.add(evolutionItem7);
        EvolutionItem evolutionItem8 = new EvolutionItem();
        // Item 129 is the first in this method with a position requirement.
        evolutionItem8.evolutionId = 129;
        evolutionItem8.titleResId = R.string.evo_ultimate_attack;
        // PositionRequirement takes a list of position strings; here the list holds only "LW",
        // alongside a card-rating entry of 86.
        evolutionItem8.requirements = Arrays.asList(
                new MaxCardRatingRequirement(86),
                new PositionRequirement(Arrays.asList("LW")));
        List<EvolutionStep> arrayList29 = new ArrayList<>();
        EvolutionStep evolutionStep22 = new EvolutionStep();
        CardType cardType19 = CardType.EVOLUTIONS1;
        evolutionStep22.cardType = cardType19;
        evolutionStep22.bonuses = Arrays.asList(new EvolutionBonus(3, evolutionBonusType4),
                new EvolutionBonus(3, evolutionBonusType),
                new EvolutionBonus(4, evolutionBonusType3),
                new EvolutionBonus(3, evolutionBonusType5),
                new EvolutionBonus(4, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList30 = new ArrayList<>();
        // Item 129 mixes task kinds across steps: FUT_CHAMPIONS_ONLINE play with 2, then friendly
        // wins with 4, then FUT_CHAMPIONS_ONLINE play with 3.
        arrayList30.add(EvolutionsManager.createPlayMatchObj(matchType2, 2));
        evolutionStep22.requirements = arrayList30;
        arrayList29.add(evolutionStep22);
        EvolutionStep evolutionStep23 = new EvolutionStep();
        CardType cardType20 = CardType.EVOLUTIONS1;
        evolutionStep23.cardType = cardType20;
        evolutionStep23.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType4),
                new EvolutionBonus(4, evolutionBonusType),
                new EvolutionBonus(5, evolutionBonusType3),
                new EvolutionBonus(3, evolutionBonusType5),
                new EvolutionBonus(3, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList31 = new ArrayList<>();
        arrayList31.add(EvolutionsManager.createWinMatchObj(matchType, 4));
        evolutionStep23.requirements = arrayList31;
        arrayList29.add(evolutionStep23);
        EvolutionStep evolutionStep24 = new EvolutionStep();
        // Reuses cardType18 from item 130, so this final step is TOTS_MOMENTS_EVO.
        evolutionStep24.cardType = cardType18;
        evolutionStep24.bonuses = Arrays.asList(new EvolutionBonus(3, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(4, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList32 = new ArrayList<>();
        arrayList32.add(EvolutionsManager.createPlayMatchObj(matchType2, 3));
        evolutionStep24.requirements = arrayList32;
        arrayList29.add(evolutionStep24);
        evolutionItem8.levels = arrayList29;
        list.add(evolutionItem8);
        EvolutionItem evolutionItem9 = new EvolutionItem();
        // Item 128 has only two steps; the next and the final step both end on TOTS_CHAMPIONS
        // items.
        evolutionItem9.evolutionId = 128;
        evolutionItem9.titleResId = R.string.evo_champions_corner3;
        // Here the card-type entry comes before the card-rating entry, unlike most items; the list
        // keeps whatever order is written. The rating values on the TOTS_CHAMPIONS items run 93
        // for 122, 94 for 125, 95 for 128, and 93 again for 116.
        evolutionItem9.requirements = Arrays.asList(new CardTypeRequirement(Arrays.asList(CardType.TOTS_CHAMPIONS)),
                new MaxCardRatingRequirement(95));
        List<EvolutionStep> arrayList33 = new ArrayList<>();
        EvolutionStep evolutionStep25 = new EvolutionStep();
        CardType cardType22 = CardType.EVOLUTIONS1;
        evolutionStep25.cardType = cardType22;
        // The first step gives just OVERALL 1 and PAS_KIC 1.
        evolutionStep25.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType4),
                new EvolutionBonus(1, evolutionBonusType5));
        List<EvolutionTask> arrayList34 = new ArrayList<>();
        // MatchType.TOURNAMENT is named directly at each use rather than through an alias.
        arrayList34.add(EvolutionsManager.createPlayMatchObj(MatchType.TOURNAMENT, 3));
        evolutionStep25.requirements = arrayList34;
        arrayList33.add(evolutionStep25);
        EvolutionStep evolutionStep26 = new EvolutionStep();
        // The final step's card type, TOTS_CHAMPIONS, is the same as the type the item requires.
        CardType cardType23 = CardType.TOTS_CHAMPIONS;
        evolutionStep26.cardType = cardType23;
        evolutionStep26.bonuses = Arrays.asList(new EvolutionBonus(1, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(1, evolutionBonusType2));
        List<EvolutionTask> arrayList35 = new ArrayList<>();
        // Friendly wins with 5 to finish item 128.
        arrayList35.add(EvolutionsManager.createWinMatchObj(matchType, 5));
        evolutionStep26.requirements = arrayList35;
        arrayList33.add(evolutionStep26);
        evolutionItem9.levels = arrayList33;
        list.add(evolutionItem9);
        EvolutionItem evolutionItem10 = new EvolutionItem();
        // Item 127 requires 87 with the card-rating class and three attribute pairings, 92
        // PAC_DIV, 80 PHY_POS and 88 SHO_HAN.
        evolutionItem10.evolutionId = 127;
        evolutionItem10.titleResId = R.string.evo_homegrown_tots;
        evolutionItem10.requirements = Arrays.asList(new MaxCardRatingRequirement(87),
                new MaxAttributeRatingRequirement(92, evolutionBonusType),
                new MaxAttributeRatingRequirement(80, EvolutionBonusType.PHY_POS),
                new MaxAttributeRatingRequirement(88, evolutionBonusType3));
        List<EvolutionStep> arrayList36 = new ArrayList<>();
        EvolutionStep evolutionStep27 = new EvolutionStep();
        CardType cardType24 = CardType.EVOLUTIONS1;
        evolutionStep27.cardType = cardType24;
        // Bonuses OVERALL 2, PAC_DIV 3, DRI_REF 2 and PHY_POS 4 for FUT_CHAMPIONS_ONLINE play with
        // 4.
        evolutionStep27.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType4),
                new EvolutionBonus(3, evolutionBonusType),
                new EvolutionBonus(2, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(4, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList37 = new ArrayList<>();
        arrayList37.add(EvolutionsManager.createPlayMatchObj(matchType2, 4));
        evolutionStep27.requirements = arrayList37;
        arrayList36.add(evolutionStep27);
        EvolutionStep evolutionStep28 = new EvolutionStep();
        CardType cardType25 = CardType.EVOLUTIONS1;
        evolutionStep28.cardType = cardType25;
        // DEF_SPE is named directly here instead of through evolutionBonusType2; both resolve to
        // the same enum value.
        evolutionStep28.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType4),
                new EvolutionBonus(3, evolutionBonusType),
                new EvolutionBonus(5, evolutionBonusType3),
                new EvolutionBonus(3, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(2, EvolutionBonusType.DEF_SPE));
        List<EvolutionTask> arrayList38 = new ArrayList<>();
        arrayList38.add(EvolutionsManager.createPlayMatchObj(matchType2, 2));
        evolutionStep28.requirements = arrayList38;
        arrayList36.add(evolutionStep28);
        EvolutionStep evolutionStep29 = new EvolutionStep();
        // Declares its own TOTS_MOMENTS_EVO local instead of reusing cardType18 from item 130;
        // either gives the same value.
        CardType cardType26 = CardType.TOTS_MOMENTS_EVO;
        evolutionStep29.cardType = cardType26;
        evolutionStep29.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType4),
                new EvolutionBonus(5, evolutionBonusType5),
                new EvolutionBonus(3, EvolutionBonusType.DEF_SPE),
                new EvolutionBonus(5, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList39 = new ArrayList<>();
        arrayList39.add(EvolutionsManager.createWinMatchObj(matchType, 4));
        evolutionStep29.requirements = arrayList39;
        arrayList36.add(evolutionStep29);
        evolutionItem10.levels = arrayList36;
        list.add(evolutionItem10);
        EvolutionItem evolutionItem11 = new EvolutionItem();
        // Item 126 is the first in this method with a league requirement.
        evolutionItem11.evolutionId = 126;
        evolutionItem11.titleResId = R.string.evo_tots_seriea;
        evolutionItem11.requirements = Arrays.asList(new MaxCardRatingRequirement(86),
                new LeagueRequirement(Arrays.asList(3)),
                new MaxAttributeRatingRequirement(93, evolutionBonusType),
                new MaxAttributeRatingRequirement(88, EvolutionBonusType.DRI_REF),
                new MaxAttributeRatingRequirement(87, EvolutionBonusType.DEF_SPE));
        List<EvolutionStep> arrayList40 = new ArrayList<>();
        EvolutionStep evolutionStep30 = new EvolutionStep();
        CardType cardType27 = CardType.EVOLUTIONS1;
        evolutionStep30.cardType = cardType27;
        evolutionStep30.bonuses = Arrays.asList(new EvolutionBonus(3, evolutionBonusType4),
                new EvolutionBonus(4, evolutionBonusType),
                new EvolutionBonus(3, EvolutionBonusType.PAS_KIC),
                new EvolutionBonus(4, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList41 = new ArrayList<>();
        // The lowest task integer in this item: friendly wins with 1.
        arrayList41.add(EvolutionsManager.createWinMatchObj(matchType, 1));
        evolutionStep30.requirements = arrayList41;
        arrayList40.add(evolutionStep30);
        EvolutionStep evolutionStep31 = new EvolutionStep();
        CardType cardType28 = CardType.EVOLUTIONS1;
        evolutionStep31.cardType = cardType28;
        // The middle step is the largest of item 126, with SHO_HAN 7 and DEF_SPE 8 among five
        // bonuses.
        evolutionStep31.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType4),
                new EvolutionBonus(4, evolutionBonusType),
                new EvolutionBonus(7, evolutionBonusType3),
                new EvolutionBonus(4, EvolutionBonusType.PAS_KIC),
                new EvolutionBonus(8, EvolutionBonusType.DEF_SPE));
        List<EvolutionTask> arrayList42 = new ArrayList<>();
        // The middle step switches to TOURNAMENT play with 4.
        arrayList42.add(EvolutionsManager.createPlayMatchObj(MatchType.TOURNAMENT, 4));
        evolutionStep31.requirements = arrayList42;
        arrayList40.add(evolutionStep31);
        EvolutionStep evolutionStep32 = new EvolutionStep();
        // Reuses cardType18, giving TOTS_MOMENTS_EVO for the final step.
        evolutionStep32.cardType = cardType18;
        evolutionStep32.bonuses = Arrays.asList(new EvolutionBonus(5, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(7, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList43 = new ArrayList<>();
        arrayList43.add(EvolutionsManager.createWinMatchObj(matchType, 3));
        evolutionStep32.requirements = arrayList43;
        arrayList40.add(evolutionStep32);
        evolutionItem11.levels = arrayList40;
        list.add(evolutionItem11);
        EvolutionItem evolutionItem12 = new EvolutionItem();
        // Item 125 is the second of the TOTS_CHAMPIONS items and requires a card rating of 94.
        evolutionItem12.evolutionId = 125;
        evolutionItem12.titleResId = R.string.evo_champions_corner2;
        evolutionItem12.requirements = Arrays.asList(
                new CardTypeRequirement(Arrays.asList(CardType.TOTS_CHAMPIONS)),
                new MaxCardRatingRequirement(94));
        List<EvolutionStep> arrayList44 = new ArrayList<>();
        EvolutionStep evolutionStep33 = new EvolutionStep();
        CardType cardType29 = CardType.EVOLUTIONS1;
        evolutionStep33.cardType = cardType29;
        evolutionStep33.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType4),
                new EvolutionBonus(1, evolutionBonusType));
        List<EvolutionTask> arrayList45 = new ArrayList<>();
        // This step holds two tasks in list order, friendly play with 3 and friendly score-goal
        // with 3; both objects sit in the same ArrayList.
        arrayList45.add(EvolutionsManager.createPlayMatchObj(matchType, 3));
        arrayList45.add(EvolutionsManager.createScoreGoalObj(matchType, 3));
        evolutionStep33.requirements = arrayList45;
        arrayList44.add(evolutionStep33);
        EvolutionStep evolutionStep34 = new EvolutionStep();
        CardType cardType30 = CardType.TOTS_CHAMPIONS;
        evolutionStep34.cardType = cardType30;
        // The TOTS_CHAMPIONS step gives only SHO_HAN 1 and PHY_POS 1.
        evolutionStep34.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType3),
                new EvolutionBonus(1, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList46 = new ArrayList<>();
        // Three TOURNAMENT tasks in one list, win with 2, play with 4 and score-goal with 5, the
        // most tasks held by any single step of this item.
        arrayList46.add(EvolutionsManager.createWinMatchObj(MatchType.TOURNAMENT, 2));
        arrayList46.add(EvolutionsManager.createPlayMatchObj(MatchType.TOURNAMENT, 4));
        arrayList46.add(EvolutionsManager.createScoreGoalObj(MatchType.TOURNAMENT, 5));
        evolutionStep34.requirements = arrayList46;
        arrayList44.add(evolutionStep34);
        evolutionItem12.levels = arrayList44;
        list.add(evolutionItem12);
        EvolutionItem evolutionItem13 = new EvolutionItem();
        // Item 124 requires TOTS_GOLD, and its final step also uses TOTS_GOLD.
        evolutionItem13.evolutionId = 124;
        evolutionItem13.titleResId = R.string.evo_tots_upgrade_series_2;
        // Five requirements: 94 with the card-rating class, the TOTS_GOLD card type, then 96
        // PAC_DIV, 93 DEF_SPE and 92 PHY_POS.
        evolutionItem13.requirements = Arrays.asList(new MaxCardRatingRequirement(94),
                new CardTypeRequirement(Arrays.asList(CardType.TOTS_GOLD)),
                new MaxAttributeRatingRequirement(96, evolutionBonusType),
                new MaxAttributeRatingRequirement(93, evolutionBonusType2),
                new MaxAttributeRatingRequirement(92, EvolutionBonusType.PHY_POS));
        List<EvolutionStep> arrayList47 = new ArrayList<>();
        EvolutionStep evolutionStep35 = new EvolutionStep();
        CardType cardType32 = CardType.EVOLUTIONS1;
        evolutionStep35.cardType = cardType32;
        // Four bonuses of 1 each, on OVERALL, PAS_KIC, DRI_REF and DEF_SPE.
        evolutionStep35.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType4),
                new EvolutionBonus(1, evolutionBonusType5),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(1, evolutionBonusType2));
        List<EvolutionTask> arrayList48 = new ArrayList<>();
        arrayList48.add(EvolutionsManager.createPlayMatchObj(MatchType.TOURNAMENT, 3));
        evolutionStep35.requirements = arrayList48;
        arrayList47.add(evolutionStep35);
        EvolutionStep evolutionStep36 = new EvolutionStep();
        CardType cardType33 = CardType.TOTS_GOLD;
        evolutionStep36.cardType = cardType33;
        evolutionStep36.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType5),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(1, evolutionBonusType2));
        List<EvolutionTask> arrayList49 = new ArrayList<>();
        // Friendly play with 5 closes item 124.
        arrayList49.add(EvolutionsManager.createPlayMatchObj(matchType, 5));
        evolutionStep36.requirements = arrayList49;
        arrayList47.add(evolutionStep36);
        evolutionItem13.levels = arrayList47;
        list.add(evolutionItem13);
        EvolutionItem evolutionItem14 = new EvolutionItem();
        // Item 123 takes league 2 in its requirements, with 86 for the card rating and 94 PAC_DIV,
        // 87 DRI_REF and 88 PHY_POS.
        evolutionItem14.evolutionId = 123;
        evolutionItem14.titleResId = R.string.evo_tots_la_liga;
        evolutionItem14.requirements = Arrays.asList(new MaxCardRatingRequirement(86),
                new LeagueRequirement(Arrays.asList(2)),
                new MaxAttributeRatingRequirement(94, evolutionBonusType),
                new MaxAttributeRatingRequirement(87, EvolutionBonusType.DRI_REF),
                new MaxAttributeRatingRequirement(88, EvolutionBonusType.PHY_POS));
        List<EvolutionStep> arrayList50 = new ArrayList<>();
        EvolutionStep evolutionStep37 = new EvolutionStep();
        CardType cardType34 = CardType.EVOLUTIONS1;
        evolutionStep37.cardType = cardType34;
        evolutionStep37.bonuses = Arrays.asList(new EvolutionBonus(3, evolutionBonusType4),
                new EvolutionBonus(4, evolutionBonusType),
                new EvolutionBonus(4, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(7, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList51 = new ArrayList<>();
        // The first step uses friendly score-goal with 3 rather than a win or play task.
        arrayList51.add(EvolutionsManager.createScoreGoalObj(matchType, 3));
        evolutionStep37.requirements = arrayList51;
        arrayList50.add(evolutionStep37);
        EvolutionStep evolutionStep38 = new EvolutionStep();
        CardType cardType35 = CardType.EVOLUTIONS1;
        evolutionStep38.cardType = cardType35;
        evolutionStep38.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType4),
                new EvolutionBonus(3, evolutionBonusType),
                new EvolutionBonus(7, evolutionBonusType3),
                new EvolutionBonus(4, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList52 = new ArrayList<>();
        arrayList52.add(EvolutionsManager.createWinMatchObj(MatchType.TOURNAMENT, 3));
        evolutionStep38.requirements = arrayList52;
        arrayList50.add(evolutionStep38);
        EvolutionStep evolutionStep39 = new EvolutionStep();
        // Reuses cardType18 again, the last of its readers; the bonuses are PAS_KIC 9 and DEF_SPE
        // 7.
        evolutionStep39.cardType = cardType18;
        evolutionStep39.bonuses = Arrays.asList(new EvolutionBonus(9, evolutionBonusType5),
                new EvolutionBonus(7, evolutionBonusType2));
        List<EvolutionTask> arrayList53 = new ArrayList<>();
        // FUT_CHAMPIONS_ONLINE score-goal with 4 ends item 123.
        arrayList53.add(EvolutionsManager.createScoreGoalObj(matchType2, 4));
        evolutionStep39.requirements = arrayList53;
        arrayList50.add(evolutionStep39);
        evolutionItem14.levels = arrayList50;
        list.add(evolutionItem14);
        EvolutionItem evolutionItem15 = new EvolutionItem();
        // Item 122 is the first TOTS_CHAMPIONS item by id, with the lowest card-rating entry of
        // the three that share its title family, 93.
        evolutionItem15.evolutionId = 122;
        evolutionItem15.titleResId = R.string.evo_champions_corner;
        evolutionItem15.requirements = Arrays.asList(
                new CardTypeRequirement(Arrays.asList(CardType.TOTS_CHAMPIONS)),
                new MaxCardRatingRequirement(93));
        List<EvolutionStep> arrayList54 = new ArrayList<>();
        EvolutionStep evolutionStep40 = new EvolutionStep();
        CardType cardType36 = CardType.EVOLUTIONS1;
        evolutionStep40.cardType = cardType36;
        // Three bonuses of 1 each: OVERALL, PAS_KIC and DRI_REF.
        evolutionStep40.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType4),
                new EvolutionBonus(1, evolutionBonusType5),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList55 = new ArrayList<>();
        arrayList55.add(EvolutionsManager.createScoreGoalObj(matchType, 2));
        evolutionStep40.requirements = arrayList55;
        arrayList54.add(evolutionStep40);
        EvolutionStep evolutionStep41 = new EvolutionStep();
        CardType cardType37 = CardType.TOTS_CHAMPIONS;
        evolutionStep41.cardType = cardType37;
        evolutionStep41.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType5),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList56 = new ArrayList<>();
        // TOURNAMENT wins with 2 for the TOTS_CHAMPIONS step.
        arrayList56.add(EvolutionsManager.createWinMatchObj(MatchType.TOURNAMENT, 2));
        evolutionStep41.requirements = arrayList56;
        arrayList54.add(evolutionStep41);
        evolutionItem15.levels = arrayList54;
        list.add(evolutionItem15);
        EvolutionItem evolutionItem16 = new EvolutionItem();
        // Item 121 uses TOTS_PLUS as its final card type without requiring any card type.
        evolutionItem16.evolutionId = 121;
        evolutionItem16.titleResId = R.string.evo_tots_midfield_plus;
        // Requirements: 85 with the card-rating class, then 85 PAC_DIV, 81 SHO_HAN and 76 DEF_SPE.
        evolutionItem16.requirements = Arrays.asList(new MaxCardRatingRequirement(85),
                new MaxAttributeRatingRequirement(85, evolutionBonusType),
                new MaxAttributeRatingRequirement(81, evolutionBonusType3),
                new MaxAttributeRatingRequirement(76, EvolutionBonusType.DEF_SPE));
        List<EvolutionStep> arrayList57 = new ArrayList<>();
        EvolutionStep evolutionStep42 = new EvolutionStep();
        CardType cardType38 = CardType.EVOLUTIONS1;
        evolutionStep42.cardType = cardType38;
        // First step: OVERALL 4, PAS_KIC 5, DRI_REF 5, PHY_POS 8, for friendly play with 2.
        evolutionStep42.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType4),
                new EvolutionBonus(5, evolutionBonusType5),
                new EvolutionBonus(5, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(8, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList58 = new ArrayList<>();
        arrayList58.add(EvolutionsManager.createPlayMatchObj(matchType, 2));
        evolutionStep42.requirements = arrayList58;
        arrayList57.add(evolutionStep42);
        EvolutionStep evolutionStep43 = new EvolutionStep();
        CardType cardType39 = CardType.EVOLUTIONS1;
        evolutionStep43.cardType = cardType39;
        evolutionStep43.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType4),
                new EvolutionBonus(5, evolutionBonusType),
                new EvolutionBonus(8, evolutionBonusType3),
                new EvolutionBonus(5, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList59 = new ArrayList<>();
        arrayList59.add(EvolutionsManager.createScoreGoalObj(matchType, 3));
        evolutionStep43.requirements = arrayList59;
        arrayList57.add(evolutionStep43);
        EvolutionStep evolutionStep44 = new EvolutionStep();
        // First appearance of TOTS_PLUS in this method; items 119, 118 and 114 also end on it.
        CardType cardType40 = CardType.TOTS_PLUS;
        evolutionStep44.cardType = cardType40;
        evolutionStep44.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType),
                new EvolutionBonus(5, evolutionBonusType5),
                new EvolutionBonus(6, EvolutionBonusType.DEF_SPE));
        List<EvolutionTask> arrayList60 = new ArrayList<>();
        // The second and final steps both use friendly score-goal with 3, each in its own list.
        arrayList60.add(EvolutionsManager.createScoreGoalObj(matchType, 3));
        evolutionStep44.requirements = arrayList60;
        arrayList57.add(evolutionStep44);
        evolutionItem16.levels = arrayList57;
        list.add(evolutionItem16);
        EvolutionItem evolutionItem17 = new EvolutionItem();
        // Item 120 takes league 5, with a card-rating entry of 86 and attribute entries 95 PAC_DIV
        // and 89 PHY_POS.
        evolutionItem17.evolutionId = 120;
        evolutionItem17.titleResId = R.string.evo_tots_ligue1;
        evolutionItem17.requirements = Arrays.asList(new MaxCardRatingRequirement(86),
                new LeagueRequirement(Arrays.asList(5)),
                new MaxAttributeRatingRequirement(95, evolutionBonusType),
                new MaxAttributeRatingRequirement(89, EvolutionBonusType.PHY_POS));
        List<EvolutionStep> arrayList61 = new ArrayList<>();
        EvolutionStep evolutionStep45 = new EvolutionStep();
        CardType cardType41 = CardType.EVOLUTIONS1;
        evolutionStep45.cardType = cardType41;
        evolutionStep45.bonuses = Arrays.asList(new EvolutionBonus(3, evolutionBonusType4),
                new EvolutionBonus(3, evolutionBonusType3),
                new EvolutionBonus(4, evolutionBonusType5),
                new EvolutionBonus(3, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(4, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList62 = new ArrayList<>();
        arrayList62.add(EvolutionsManager.createPlayMatchObj(matchType, 3));
        evolutionStep45.requirements = arrayList62;
        arrayList61.add(evolutionStep45);
        EvolutionStep evolutionStep46 = new EvolutionStep();
        CardType cardType42 = CardType.EVOLUTIONS1;
        evolutionStep46.cardType = cardType42;
        // Five bonuses of 4 each, on OVERALL, SHO_HAN, PAS_KIC, DRI_REF and PHY_POS.
        evolutionStep46.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType4),
                new EvolutionBonus(4, evolutionBonusType3),
                new EvolutionBonus(4, evolutionBonusType5),
                new EvolutionBonus(4, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(4, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList63 = new ArrayList<>();
        arrayList63.add(EvolutionsManager.createWinMatchObj(MatchType.TOURNAMENT, 2));
        evolutionStep46.requirements = arrayList63;
        arrayList61.add(evolutionStep46);
        EvolutionStep evolutionStep47 = new EvolutionStep();
        CardType cardType43 = CardType.TOTS_MOMENTS_EVO;
        evolutionStep47.cardType = cardType43;
        // A single bonus, PAC_DIV 7, in a one-entry fixed-size list.
        evolutionStep47.bonuses = Arrays.asList(new EvolutionBonus(7, evolutionBonusType));
        List<EvolutionTask> arrayList64 = new ArrayList<>();
        arrayList64.add(EvolutionsManager.createPlayMatchObj(matchType2, 3));
        evolutionStep47.requirements = arrayList64;
        arrayList61.add(evolutionStep47);
        evolutionItem17.levels = arrayList61;
        list.add(evolutionItem17);
        EvolutionItem evolutionItem18 = new EvolutionItem();
        // Item 119 requires TOTS_PLUS and ends with a TOTS_PLUS step.
        evolutionItem18.evolutionId = 119;
        evolutionItem18.titleResId = R.string.evo_tots_plus_upgrade;
        // Five requirements: 93 card rating, the TOTS_PLUS card type, then 96 PAC_DIV, 93 SHO_HAN
        // and 93 DRI_REF.
        evolutionItem18.requirements = Arrays.asList(new MaxCardRatingRequirement(93),
                new CardTypeRequirement(Arrays.asList(CardType.TOTS_PLUS)),
                new MaxAttributeRatingRequirement(96, evolutionBonusType),
                new MaxAttributeRatingRequirement(93, evolutionBonusType3),
                new MaxAttributeRatingRequirement(93, EvolutionBonusType.DRI_REF));
        List<EvolutionStep> arrayList65 = new ArrayList<>();
        EvolutionStep evolutionStep48 = new EvolutionStep();
        CardType cardType44 = CardType.EVOLUTIONS1;
        evolutionStep48.cardType = cardType44;
        evolutionStep48.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType4),
                new EvolutionBonus(1, evolutionBonusType3),
                new EvolutionBonus(1, evolutionBonusType5),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(1, EvolutionBonusType.DEF_SPE));
        List<EvolutionTask> arrayList66 = new ArrayList<>();
        arrayList66.add(EvolutionsManager.createPlayMatchObj(matchType, 3));
        evolutionStep48.requirements = arrayList66;
        arrayList65.add(evolutionStep48);
        EvolutionStep evolutionStep49 = new EvolutionStep();
        CardType cardType45 = CardType.TOTS_PLUS;
        evolutionStep49.cardType = cardType45;
        // The TOTS_PLUS step gives five bonuses of 1 each and no OVERALL entry.
        evolutionStep49.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType),
                new EvolutionBonus(1, evolutionBonusType3),
                new EvolutionBonus(1, evolutionBonusType5),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(1, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList67 = new ArrayList<>();
        arrayList67.add(EvolutionsManager.createPlayMatchObj(MatchType.TOURNAMENT, 3));
        evolutionStep49.requirements = arrayList67;
        arrayList65.add(evolutionStep49);
        evolutionItem18.levels = arrayList65;
        list.add(evolutionItem18);
        EvolutionItem evolutionItem19 = new EvolutionItem();
        // Item 118 is the first to use the two-bound attribute requirement.
        evolutionItem19.evolutionId = 118;
        evolutionItem19.titleResId = R.string.evo_tots_attacker_plus;
        evolutionItem19.requirements = Arrays.asList(new MaxCardRatingRequirement(85),
                new MaxAttributeRatingRequirement(94, evolutionBonusType),
                new MinMaxAttributeRatingRequirement(74, 90, EvolutionBonusType.DEF_SPE),
                new MaxAttributeRatingRequirement(90, EvolutionBonusType.DRI_REF));
        List<EvolutionStep> arrayList68 = new ArrayList<>();
        EvolutionStep evolutionStep50 = new EvolutionStep();
        CardType cardType46 = CardType.EVOLUTIONS1;
        evolutionStep50.cardType = cardType46;
        evolutionStep50.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType4),
                new EvolutionBonus(2, evolutionBonusType),
                new EvolutionBonus(3, evolutionBonusType3),
                new EvolutionBonus(3, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(3, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList69 = new ArrayList<>();
        // Both EVOLUTIONS1 steps of item 118 use TOURNAMENT wins with 2, each in its own list with
        // its own task object.
        arrayList69.add(EvolutionsManager.createWinMatchObj(MatchType.TOURNAMENT, 2));
        evolutionStep50.requirements = arrayList69;
        arrayList68.add(evolutionStep50);
        EvolutionStep evolutionStep51 = new EvolutionStep();
        CardType cardType47 = CardType.EVOLUTIONS1;
        evolutionStep51.cardType = cardType47;
        evolutionStep51.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType4),
                new EvolutionBonus(6, evolutionBonusType3),
                new EvolutionBonus(6, evolutionBonusType5),
                new EvolutionBonus(5, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList70 = new ArrayList<>();
        arrayList70.add(EvolutionsManager.createWinMatchObj(MatchType.TOURNAMENT, 2));
        evolutionStep51.requirements = arrayList70;
        arrayList68.add(evolutionStep51);
        EvolutionStep evolutionStep52 = new EvolutionStep();
        CardType cardType48 = CardType.TOTS_PLUS;
        evolutionStep52.cardType = cardType48;
        // Final step: PAC_DIV 3 and PHY_POS 3, tied to FUT_CHAMPIONS_ONLINE play with 2.
        evolutionStep52.bonuses = Arrays.asList(new EvolutionBonus(3, evolutionBonusType),
                new EvolutionBonus(3, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList71 = new ArrayList<>();
        arrayList71.add(EvolutionsManager.createPlayMatchObj(matchType2, 2));
        evolutionStep52.requirements = arrayList71;
        arrayList68.add(evolutionStep52);
        evolutionItem19.levels = arrayList68;
        list.add(evolutionItem19);
        EvolutionItem evolutionItem20 = new EvolutionItem();
        // Item 117 takes league 4 with a card-rating entry of 85 and attribute entries 90 PAC_DIV
        // and 84 DEF_SPE.
        evolutionItem20.evolutionId = 117;
        evolutionItem20.titleResId = R.string.evo_tots_bundesliga;
        evolutionItem20.requirements = Arrays.asList(new MaxCardRatingRequirement(85),
                new LeagueRequirement(Arrays.asList(4)),
                new MaxAttributeRatingRequirement(90, evolutionBonusType),
                new MaxAttributeRatingRequirement(84, EvolutionBonusType.DEF_SPE));
        List<EvolutionStep> arrayList72 = new ArrayList<>();
        EvolutionStep evolutionStep53 = new EvolutionStep();
        CardType cardType49 = CardType.EVOLUTIONS1;
        evolutionStep53.cardType = cardType49;
        evolutionStep53.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType4),
                new EvolutionBonus(3, evolutionBonusType3),
                new EvolutionBonus(4, evolutionBonusType5),
                new EvolutionBonus(3, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList73 = new ArrayList<>();
        arrayList73.add(EvolutionsManager.createWinMatchObj(matchType, 2));
        evolutionStep53.requirements = arrayList73;
        arrayList72.add(evolutionStep53);
        EvolutionStep evolutionStep54 = new EvolutionStep();
        CardType cardType50 = CardType.EVOLUTIONS1;
        evolutionStep54.cardType = cardType50;
        // The middle step is the largest of item 117, with PAC_DIV 8 and DEF_SPE 7 among five
        // bonuses.
        evolutionStep54.bonuses = Arrays.asList(new EvolutionBonus(3, evolutionBonusType4),
                new EvolutionBonus(8, evolutionBonusType),
                new EvolutionBonus(5, evolutionBonusType3),
                new EvolutionBonus(5, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(7, EvolutionBonusType.DEF_SPE));
        List<EvolutionTask> arrayList74 = new ArrayList<>();
        // First use of createWinBy2GoalsObj, here with FRIENDLY and 2; it appears again in items
        // 113, 110 and 108.
        arrayList74.add(EvolutionsManager.createWinBy2GoalsObj(matchType, 2));
        evolutionStep54.requirements = arrayList74;
        arrayList72.add(evolutionStep54);
        EvolutionStep evolutionStep55 = new EvolutionStep();
        CardType cardType51 = CardType.TOTS_MOMENTS_EVO;
        evolutionStep55.cardType = cardType51;
        // A TOTS_MOMENTS_EVO final step with OVERALL 3, PAS_KIC 6 and PHY_POS 7.
        evolutionStep55.bonuses = Arrays.asList(new EvolutionBonus(3, evolutionBonusType4),
                new EvolutionBonus(6, evolutionBonusType5),
                new EvolutionBonus(7, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList75 = new ArrayList<>();
        arrayList75.add(EvolutionsManager.createWinMatchObj(matchType, 2));
        evolutionStep55.requirements = arrayList75;
        arrayList72.add(evolutionStep55);
        evolutionItem20.levels = arrayList72;
        list.add(evolutionItem20);
        EvolutionItem evolutionItem21 = new EvolutionItem();
        // Item 116 is a fourth TOTS_CHAMPIONS item and shares the rating entry of 93 with item
        // 122.
        evolutionItem21.evolutionId = 116;
        evolutionItem21.titleResId = R.string.evo_tots_champions_upgrade;
        // Requirements: the TOTS_CHAMPIONS card type, 93 card rating, then 98 PAC_DIV and 96
        // DRI_REF, the highest attribute values in this method.
        evolutionItem21.requirements = Arrays.asList(
                new CardTypeRequirement(Arrays.asList(CardType.TOTS_CHAMPIONS)),
                new MaxCardRatingRequirement(93),
                new MaxAttributeRatingRequirement(98, evolutionBonusType),
                new MaxAttributeRatingRequirement(96, EvolutionBonusType.DRI_REF));
        List<EvolutionStep> arrayList76 = new ArrayList<>();
        EvolutionStep evolutionStep56 = new EvolutionStep();
        CardType cardType52 = CardType.EVOLUTIONS1;
        evolutionStep56.cardType = cardType52;
        evolutionStep56.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType4),
                new EvolutionBonus(1, evolutionBonusType5),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(1, EvolutionBonusType.DEF_SPE));
        List<EvolutionTask> arrayList77 = new ArrayList<>();
        arrayList77.add(EvolutionsManager.createPlayMatchObj(MatchType.TOURNAMENT, 2));
        evolutionStep56.requirements = arrayList77;
        arrayList76.add(evolutionStep56);
        EvolutionStep evolutionStep57 = new EvolutionStep();
        CardType cardType53 = CardType.TOTS_CHAMPIONS;
        evolutionStep57.cardType = cardType53;
        // The TOTS_CHAMPIONS step gives 1 each to PAC_DIV, SHO_HAN and PAS_KIC and 2 to PHY_POS.
        evolutionStep57.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType),
                new EvolutionBonus(1, evolutionBonusType3),
                new EvolutionBonus(1, evolutionBonusType5),
                new EvolutionBonus(2, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList78 = new ArrayList<>();
        arrayList78.add(EvolutionsManager.createWinMatchObj(MatchType.TOURNAMENT, 3));
        evolutionStep57.requirements = arrayList78;
        arrayList76.add(evolutionStep57);
        evolutionItem21.levels = arrayList76;
        list.add(evolutionItem21);
        EvolutionItem evolutionItem22 = new EvolutionItem();
        // Item 115 requires TOTS_GOLD with 93 for the card rating, 95 PAC_DIV and 91 PHY_POS, and
        // ends on a TOTS_GOLD step.
        evolutionItem22.evolutionId = 115;
        evolutionItem22.titleResId = R.string.evo_tots_upgrade_series_1;
        evolutionItem22.requirements = Arrays.asList(new MaxCardRatingRequirement(93),
                new CardTypeRequirement(Arrays.asList(CardType.TOTS_GOLD)),
                new MaxAttributeRatingRequirement(95, evolutionBonusType),
                new MaxAttributeRatingRequirement(91, EvolutionBonusType.PHY_POS));
        List<EvolutionStep> arrayList79 = new ArrayList<>();
        EvolutionStep evolutionStep58 = new EvolutionStep();
        CardType cardType54 = CardType.EVOLUTIONS1;
        evolutionStep58.cardType = cardType54;
        evolutionStep58.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType4),
                new EvolutionBonus(1, evolutionBonusType3),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(1, EvolutionBonusType.DEF_SPE),
                new EvolutionBonus(1, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList80 = new ArrayList<>();
        arrayList80.add(EvolutionsManager.createPlayMatchObj(MatchType.TOURNAMENT, 2));
        evolutionStep58.requirements = arrayList80;
        arrayList79.add(evolutionStep58);
        EvolutionStep evolutionStep59 = new EvolutionStep();
        CardType cardType55 = CardType.TOTS_GOLD;
        evolutionStep59.cardType = cardType55;
        // PAS_KIC gets 2 while PAC_DIV and DRI_REF get 1, for TOURNAMENT play with 3.
        evolutionStep59.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType),
                new EvolutionBonus(2, evolutionBonusType5),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList81 = new ArrayList<>();
        arrayList81.add(EvolutionsManager.createPlayMatchObj(MatchType.TOURNAMENT, 3));
        evolutionStep59.requirements = arrayList81;
        arrayList79.add(evolutionStep59);
        evolutionItem22.levels = arrayList79;
        list.add(evolutionItem22);
        EvolutionItem evolutionItem23 = new EvolutionItem();
        // Item 114 ends on TOTS_PLUS without requiring a card type.
        evolutionItem23.evolutionId = 114;
        evolutionItem23.titleResId = R.string.evo_tots_plus_protector;
        // Requirements: 87 card rating, 88 PAC_DIV and the two-bound entry 64 to 89 for DEF_SPE.
        evolutionItem23.requirements = Arrays.asList(new MaxCardRatingRequirement(87),
                new MaxAttributeRatingRequirement(88, evolutionBonusType),
                new MinMaxAttributeRatingRequirement(64, 89, EvolutionBonusType.DEF_SPE));
        List<EvolutionStep> arrayList82 = new ArrayList<>();
        EvolutionStep evolutionStep60 = new EvolutionStep();
        CardType cardType56 = CardType.EVOLUTIONS1;
        evolutionStep60.cardType = cardType56;
        // Six bonuses, 2 on each type except PAC_DIV at 1.
        evolutionStep60.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType4),
                new EvolutionBonus(1, evolutionBonusType),
                new EvolutionBonus(2, evolutionBonusType3),
                new EvolutionBonus(2, evolutionBonusType5),
                new EvolutionBonus(2, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(2, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList83 = new ArrayList<>();
        arrayList83.add(EvolutionsManager.createPlayMatchObj(matchType, 2));
        evolutionStep60.requirements = arrayList83;
        arrayList82.add(evolutionStep60);
        EvolutionStep evolutionStep61 = new EvolutionStep();
        CardType cardType57 = CardType.EVOLUTIONS1;
        evolutionStep61.cardType = cardType57;
        evolutionStep61.bonuses = Arrays.asList(new EvolutionBonus(3, evolutionBonusType4),
                new EvolutionBonus(2, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(2, EvolutionBonusType.DEF_SPE),
                new EvolutionBonus(2, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList84 = new ArrayList<>();
        // TOURNAMENT clean-sheet with 2, the second of the three clean-sheet tasks in this method.
        arrayList84.add(EvolutionsManager.createCleanSheetObj(MatchType.TOURNAMENT, 2));
        evolutionStep61.requirements = arrayList84;
        arrayList82.add(evolutionStep61);
        EvolutionStep evolutionStep62 = new EvolutionStep();
        CardType cardType58 = CardType.TOTS_PLUS;
        evolutionStep62.cardType = cardType58;
        evolutionStep62.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType),
                new EvolutionBonus(3, evolutionBonusType5),
                new EvolutionBonus(2, EvolutionBonusType.DEF_SPE));
        List<EvolutionTask> arrayList85 = new ArrayList<>();
        // FUT_CHAMPIONS_ONLINE wins with 4 for the TOTS_PLUS step.
        arrayList85.add(EvolutionsManager.createWinMatchObj(matchType2, 4));
        evolutionStep62.requirements = arrayList85;
        arrayList82.add(evolutionStep62);
        evolutionItem23.levels = arrayList82;
        list.add(evolutionItem23);
        EvolutionItem evolutionItem24 = new EvolutionItem();
        // Item 113 takes league 1 with a card-rating entry of 84 and attribute entries 89 PAC_DIV,
        // 60 DEF_SPE and 74 PHY_POS.
        evolutionItem24.evolutionId = 113;
        evolutionItem24.titleResId = R.string.evo_premier_league_tots;
        evolutionItem24.requirements = Arrays.asList(new MaxCardRatingRequirement(84),
                new LeagueRequirement(Arrays.asList(1)),
                new MaxAttributeRatingRequirement(89, evolutionBonusType),
                new MaxAttributeRatingRequirement(60, EvolutionBonusType.DEF_SPE),
                new MaxAttributeRatingRequirement(74, EvolutionBonusType.PHY_POS));
        List<EvolutionStep> arrayList86 = new ArrayList<>();
        EvolutionStep evolutionStep63 = new EvolutionStep();
        CardType cardType59 = CardType.EVOLUTIONS1;
        evolutionStep63.cardType = cardType59;
        // First step: OVERALL 5, PAC_DIV 4, SHO_HAN 5 and DRI_REF 8, for friendly wins with 4.
        evolutionStep63.bonuses = Arrays.asList(new EvolutionBonus(5, evolutionBonusType4),
                new EvolutionBonus(4, evolutionBonusType),
                new EvolutionBonus(5, evolutionBonusType3),
                new EvolutionBonus(8, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList87 = new ArrayList<>();
        arrayList87.add(EvolutionsManager.createWinMatchObj(matchType, 4));
        evolutionStep63.requirements = arrayList87;
        arrayList86.add(evolutionStep63);
        EvolutionStep evolutionStep64 = new EvolutionStep();
        CardType cardType60 = CardType.EVOLUTIONS1;
        evolutionStep64.cardType = cardType60;
        evolutionStep64.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType4),
                new EvolutionBonus(4, evolutionBonusType),
                new EvolutionBonus(4, evolutionBonusType5),
                new EvolutionBonus(8, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList88 = new ArrayList<>();
        // TOURNAMENT win-by-two-goals with 3 for the middle step.
        arrayList88.add(EvolutionsManager.createWinBy2GoalsObj(MatchType.TOURNAMENT, 3));
        evolutionStep64.requirements = arrayList88;
        arrayList86.add(evolutionStep64);
        EvolutionStep evolutionStep65 = new EvolutionStep();
        CardType cardType61 = CardType.TOTS_MOMENTS_EVO;
        evolutionStep65.cardType = cardType61;
        // The TOTS_MOMENTS_EVO step gives SHO_HAN 5, PAS_KIC 4 and DEF_SPE 6, for
        // FUT_CHAMPIONS_ONLINE score-goal with 5.
        evolutionStep65.bonuses = Arrays.asList(new EvolutionBonus(5, evolutionBonusType3),
                new EvolutionBonus(4, evolutionBonusType5),
                new EvolutionBonus(6, EvolutionBonusType.DEF_SPE));
        List<EvolutionTask> arrayList89 = new ArrayList<>();
        arrayList89.add(EvolutionsManager.createScoreGoalObj(matchType2, 5));
        evolutionStep65.requirements = arrayList89;
        arrayList86.add(evolutionStep65);
        evolutionItem24.levels = arrayList86;
        list.add(evolutionItem24);
        EvolutionItem evolutionItem25 = new EvolutionItem();
        // Items 112 and 111 share one shape: no requirements, one RED_GOLD step, a zero OVERALL
        // bonus and a single play task with 1.
        evolutionItem25.evolutionId = 112;
        evolutionItem25.titleResId = R.string.evo_champions_pro;
        // Arrays.asList with no arguments gives an empty fixed-size list, so code reading this
        // item's requirements finds zero entries to check.
        evolutionItem25.requirements = Arrays.asList();
        List<EvolutionStep> arrayList90 = new ArrayList<>();
        EvolutionStep evolutionStep66 = new EvolutionStep();
        // cardType62 is RED_GOLD and is read again by item 111's only step.
        CardType cardType62 = CardType.RED_GOLD;
        evolutionStep66.cardType = cardType62;
        // The bonus amount is 0, so the step lists OVERALL with no amount added through this
        // entry.
        evolutionStep66.bonuses = Arrays.asList(new EvolutionBonus(0, evolutionBonusType4));
        List<EvolutionTask> arrayList91 = new ArrayList<>();
        // TOURNAMENT play with 1; item 111 differs only in using FRIENDLY.
        arrayList91.add(EvolutionsManager.createPlayMatchObj(MatchType.TOURNAMENT, 1));
        evolutionStep66.requirements = arrayList91;
        arrayList90.add(evolutionStep66);
        evolutionItem25.levels = arrayList90;
        list.add(evolutionItem25);
        EvolutionItem evolutionItem26 = new EvolutionItem();
        // Item 111 is item 112 with FRIENDLY in place of TOURNAMENT, plus its own id and title.
        evolutionItem26.evolutionId = 111;
        evolutionItem26.titleResId = R.string.evo_champions;
        evolutionItem26.requirements = Arrays.asList();
        List<EvolutionStep> arrayList92 = new ArrayList<>();
        EvolutionStep evolutionStep67 = new EvolutionStep();
        // Reuses cardType62 from item 112 rather than declaring a local.
        evolutionStep67.cardType = cardType62;
        evolutionStep67.bonuses = Arrays.asList(new EvolutionBonus(0, evolutionBonusType4));
        List<EvolutionTask> arrayList93 = new ArrayList<>();
        arrayList93.add(EvolutionsManager.createPlayMatchObj(matchType, 1));
        evolutionStep67.requirements = arrayList93;
        arrayList92.add(evolutionStep67);
        evolutionItem26.levels = arrayList92;
        list.add(evolutionItem26);
        EvolutionItem evolutionItem27 = new EvolutionItem();
        evolutionItem27.evolutionId = 110;
        // Item 110 is the last id before 108; every step of it has at least two tasks.
        evolutionItem27.titleResId = R.string.evo_moment_of_truth;
        // Only two requirements: 84 card rating and 67 DEF_SPE.
        evolutionItem27.requirements = Arrays.asList(new MaxCardRatingRequirement(84),
                new MaxAttributeRatingRequirement(67, EvolutionBonusType.DEF_SPE));
        List<EvolutionStep> arrayList94 = new ArrayList<>();
        EvolutionStep evolutionStep68 = new EvolutionStep();
        CardType cardType63 = CardType.EVOLUTIONS1;
        evolutionStep68.cardType = cardType63;
        evolutionStep68.bonuses = Arrays.asList(new EvolutionBonus(3, evolutionBonusType4),
                new EvolutionBonus(2, evolutionBonusType3),
                new EvolutionBonus(2, evolutionBonusType5),
                new EvolutionBonus(3, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(2, EvolutionBonusType.DEF_SPE));
        List<EvolutionTask> arrayList95 = new ArrayList<>();
        // One step mixes match types: FUT_CHAMPIONS_ONLINE play with 2 and friendly wins with 2,
        // held in that order.
        arrayList95.add(EvolutionsManager.createPlayMatchObj(matchType2, 2));
        arrayList95.add(EvolutionsManager.createWinMatchObj(matchType, 2));
        evolutionStep68.requirements = arrayList95;
        arrayList94.add(evolutionStep68);
        EvolutionStep evolutionStep69 = new EvolutionStep();
        // Reuses cardType63 from the step above, so both EVOLUTIONS1 steps read one local.
        evolutionStep69.cardType = cardType63;
        evolutionStep69.bonuses = Arrays.asList(new EvolutionBonus(3, evolutionBonusType),
                new EvolutionBonus(3, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(5, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList96 = new ArrayList<>();
        // TOURNAMENT wins with 5 and TOURNAMENT score-goal with 3 in one list.
        arrayList96.add(EvolutionsManager.createWinMatchObj(MatchType.TOURNAMENT, 5));
        arrayList96.add(EvolutionsManager.createScoreGoalObj(MatchType.TOURNAMENT, 3));
        evolutionStep69.requirements = arrayList96;
        arrayList94.add(evolutionStep69);
        EvolutionStep evolutionStep70 = new EvolutionStep();
        CardType cardType64 = CardType.TOTS_MOMENTS_EVO;
        evolutionStep70.cardType = cardType64;
        evolutionStep70.bonuses = Arrays.asList(new EvolutionBonus(3, evolutionBonusType4),
                new EvolutionBonus(4, evolutionBonusType),
                new EvolutionBonus(5, evolutionBonusType3),
                new EvolutionBonus(2, evolutionBonusType5));
        List<EvolutionTask> arrayList97 = new ArrayList<>();
        // Three FUT_CHAMPIONS_ONLINE tasks with 5 each, play, win by two goals and score-goal, for
        // the TOTS_MOMENTS_EVO step.
        arrayList97.add(EvolutionsManager.createPlayMatchObj(matchType2, 5));
        arrayList97.add(EvolutionsManager.createWinBy2GoalsObj(matchType2, 5));
        arrayList97.add(EvolutionsManager.createScoreGoalObj(matchType2, 5));
        evolutionStep70.requirements = arrayList97;
        arrayList94.add(evolutionStep70);
        evolutionItem27.levels = arrayList94;
        list.add(evolutionItem27);
        EvolutionItem evolutionItem28 = new EvolutionItem();
        // Item 108 follows 110 directly in the id sequence.
        evolutionItem28.evolutionId = 108;
        evolutionItem28.titleResId = R.string.evo_nuclear_defender;
        // Lower requirement values than most items: 74 card rating, 73 PAC_DIV, 60 SHO_HAN and 75
        // PHY_POS.
        evolutionItem28.requirements = Arrays.asList(new MaxCardRatingRequirement(74),
                new MaxAttributeRatingRequirement(73, evolutionBonusType),
                new MaxAttributeRatingRequirement(60, evolutionBonusType3),
                new MaxAttributeRatingRequirement(75, EvolutionBonusType.PHY_POS));
        // Item 108 is the only item in this method with four steps: three EVOLUTIONS1 steps then
        // one RADIOACTIVE_EVO step.
        List<EvolutionStep> arrayList98 = new ArrayList<>();
        EvolutionStep evolutionStep71 = new EvolutionStep();
        CardType cardType65 = CardType.EVOLUTIONS1;
        evolutionStep71.cardType = cardType65;
        evolutionStep71.bonuses = Arrays.asList(new EvolutionBonus(6, evolutionBonusType4),
                new EvolutionBonus(5, evolutionBonusType),
                new EvolutionBonus(7, EvolutionBonusType.DEF_SPE),
                new EvolutionBonus(7, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList99 = new ArrayList<>();
        arrayList99.add(EvolutionsManager.createPlayMatchObj(MatchType.TOURNAMENT, 1));
        // TOURNAMENT play with 1 and friendly wins with 3 share one list.
        arrayList99.add(EvolutionsManager.createWinMatchObj(matchType, 3));
        evolutionStep71.requirements = arrayList99;
        arrayList98.add(evolutionStep71);
        EvolutionStep evolutionStep72 = new EvolutionStep();
        CardType cardType66 = CardType.EVOLUTIONS1;
        evolutionStep72.cardType = cardType66;
        // The second step gives PAS_KIC 9 and DEF_SPE 9 among five bonuses.
        evolutionStep72.bonuses = Arrays.asList(new EvolutionBonus(6, evolutionBonusType4),
                new EvolutionBonus(5, evolutionBonusType),
                new EvolutionBonus(9, evolutionBonusType5),
                new EvolutionBonus(7, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(9, EvolutionBonusType.DEF_SPE));
        List<EvolutionTask> arrayList100 = new ArrayList<>();
        arrayList100.add(EvolutionsManager.createPlayMatchObj(matchType, 2));
        arrayList100.add(EvolutionsManager.createWinBy2GoalsObj(matchType, 2));
        evolutionStep72.requirements = arrayList100;
        arrayList98.add(evolutionStep72);
        EvolutionStep evolutionStep73 = new EvolutionStep();
        CardType cardType67 = CardType.EVOLUTIONS1;
        evolutionStep73.cardType = cardType67;
        evolutionStep73.bonuses = Arrays.asList(new EvolutionBonus(5, evolutionBonusType4),
                new EvolutionBonus(6, evolutionBonusType),
                new EvolutionBonus(10, evolutionBonusType3),
                new EvolutionBonus(9, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList101 = new ArrayList<>();
        // Three TOURNAMENT tasks in one list: win with 2, play with 1 and clean-sheet with 2, the
        // last of the three clean-sheet tasks here.
        arrayList101.add(EvolutionsManager.createWinMatchObj(MatchType.TOURNAMENT, 2));
        arrayList101.add(EvolutionsManager.createPlayMatchObj(MatchType.TOURNAMENT, 1));
        arrayList101.add(EvolutionsManager.createCleanSheetObj(MatchType.TOURNAMENT, 2));
        evolutionStep73.requirements = arrayList101;
        arrayList98.add(evolutionStep73);
        EvolutionStep evolutionStep74 = new EvolutionStep();
        // RADIOACTIVE_EVO appears here and in the final step of item 101.
        CardType cardType68 = CardType.RADIOACTIVE_EVO;
        evolutionStep74.cardType = cardType68;
        // SHO_HAN 9, PAS_KIC 9 and PHY_POS 7; PAS_KIC is named directly although
        // evolutionBonusType5 holds the same value.
        evolutionStep74.bonuses = Arrays.asList(new EvolutionBonus(9, evolutionBonusType3),
                new EvolutionBonus(9, EvolutionBonusType.PAS_KIC),
                new EvolutionBonus(7, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList102 = new ArrayList<>();
        arrayList102.add(EvolutionsManager.createWinMatchObj(matchType2, 3));
        arrayList102.add(EvolutionsManager.createPlayMatchObj(matchType2, 2));
        evolutionStep74.requirements = arrayList102;
        arrayList98.add(evolutionStep74);
        evolutionItem28.levels = arrayList98;
        list.add(evolutionItem28);
        EvolutionItem evolutionItem29 = new EvolutionItem();
        // Item 107 combines a position entry with two attribute pairings.
        evolutionItem29.evolutionId = 107;
        evolutionItem29.titleResId = R.string.evo_defensive_mid_connection;
        // Requirements: 87 card rating, the position "CDM", 88 PAC_DIV and 88 DRI_REF.
        evolutionItem29.requirements = Arrays.asList(new MaxCardRatingRequirement(87),
                new PositionRequirement(Arrays.asList("CDM")),
                new MaxAttributeRatingRequirement(88, evolutionBonusType),
                new MaxAttributeRatingRequirement(88, EvolutionBonusType.DRI_REF));
        List<EvolutionStep> arrayList103 = new ArrayList<>();
        EvolutionStep evolutionStep75 = new EvolutionStep();
        CardType cardType69 = CardType.EVOLUTIONS1;
        evolutionStep75.cardType = cardType69;
        // Six bonuses of 1 or 2, with no PAC_DIV entry.
        evolutionStep75.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType4),
                new EvolutionBonus(2, evolutionBonusType3),
                new EvolutionBonus(2, evolutionBonusType5),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(2, EvolutionBonusType.DEF_SPE),
                new EvolutionBonus(1, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList104 = new ArrayList<>();
        arrayList104.add(EvolutionsManager.createPlayMatchObj(matchType, 2));
        arrayList104.add(EvolutionsManager.createWinMatchObj(matchType, 2));
        evolutionStep75.requirements = arrayList104;
        arrayList103.add(evolutionStep75);
        EvolutionStep evolutionStep76 = new EvolutionStep();
        CardType cardType70 = CardType.EVOLUTIONS1;
        evolutionStep76.cardType = cardType70;
        evolutionStep76.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType4),
                new EvolutionBonus(1, evolutionBonusType),
                new EvolutionBonus(3, evolutionBonusType5),
                new EvolutionBonus(3, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(3, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList105 = new ArrayList<>();
        // TOURNAMENT wins with 4 and TOURNAMENT score-goal with 4 in one list.
        arrayList105.add(EvolutionsManager.createWinMatchObj(MatchType.TOURNAMENT, 4));
        arrayList105.add(EvolutionsManager.createScoreGoalObj(MatchType.TOURNAMENT, 4));
        evolutionStep76.requirements = arrayList105;
        arrayList103.add(evolutionStep76);
        EvolutionStep evolutionStep77 = new EvolutionStep();
        CardType cardType71 = CardType.EVOLUTIONS3;
        // EVOLUTIONS3 final step with PAC_DIV 2 and DEF_SPE 2, set by FUT_CHAMPIONS_ONLINE play
        // with 2 and wins with 3.
        evolutionStep77.cardType = cardType71;
        evolutionStep77.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType),
                new EvolutionBonus(2, EvolutionBonusType.DEF_SPE));
        List<EvolutionTask> arrayList106 = new ArrayList<>();
        arrayList106.add(EvolutionsManager.createPlayMatchObj(matchType2, 2));
        arrayList106.add(EvolutionsManager.createWinMatchObj(matchType2, 3));
        evolutionStep77.requirements = arrayList106;
        arrayList103.add(evolutionStep77);
        evolutionItem29.levels = arrayList103;
        list.add(evolutionItem29);
        EvolutionItem evolutionItem30 = new EvolutionItem();
        // Item 106 requires the position "CAM" with 87 card rating and 91 DRI_REF.
        evolutionItem30.evolutionId = 106;
        evolutionItem30.titleResId = R.string.evo_attacking_mid_connection;
        evolutionItem30.requirements = Arrays.asList(new MaxCardRatingRequirement(87),
                new PositionRequirement(Arrays.asList("CAM")),
                new MaxAttributeRatingRequirement(91, EvolutionBonusType.DRI_REF));
        List<EvolutionStep> arrayList107 = new ArrayList<>();
        EvolutionStep evolutionStep78 = new EvolutionStep();
        CardType cardType72 = CardType.EVOLUTIONS1;
        evolutionStep78.cardType = cardType72;
        // Six bonuses: OVERALL 2, PAC_DIV 1, SHO_HAN 2, PAS_KIC 1, DRI_REF 1 and PHY_POS 1.
        evolutionStep78.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType4),
                new EvolutionBonus(1, evolutionBonusType),
                new EvolutionBonus(2, evolutionBonusType3),
                new EvolutionBonus(1, EvolutionBonusType.PAS_KIC),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(1, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList108 = new ArrayList<>();
        arrayList108.add(EvolutionsManager.createPlayMatchObj(matchType, 2));
        arrayList108.add(EvolutionsManager.createWinMatchObj(matchType, 1));
        evolutionStep78.requirements = arrayList108;
        arrayList107.add(evolutionStep78);
        EvolutionStep evolutionStep79 = new EvolutionStep();
        // Reuses cardType72 from the first step, so both EVOLUTIONS1 steps read one local.
        evolutionStep79.cardType = cardType72;
        evolutionStep79.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType4),
                new EvolutionBonus(2, evolutionBonusType),
                new EvolutionBonus(2, evolutionBonusType3),
                new EvolutionBonus(2, EvolutionBonusType.PAS_KIC),
                new EvolutionBonus(2, EvolutionBonusType.DRI_REF));
        List<EvolutionTask> arrayList109 = new ArrayList<>();
        // Friendly wins with 3 and friendly score-goal with 4 in one list.
        arrayList109.add(EvolutionsManager.createWinMatchObj(matchType, 3));
        arrayList109.add(EvolutionsManager.createScoreGoalObj(matchType, 4));
        evolutionStep79.requirements = arrayList109;
        arrayList107.add(evolutionStep79);
        EvolutionStep evolutionStep80 = new EvolutionStep();
        CardType cardType73 = CardType.EVOLUTIONS3;
        evolutionStep80.cardType = cardType73;
        // EVOLUTIONS3 final step with PAS_KIC, DRI_REF and PHY_POS at 1 each, for TOURNAMENT play
        // with 3 and wins with 3.
        evolutionStep80.bonuses = Arrays.asList(new EvolutionBonus(1, EvolutionBonusType.PAS_KIC),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(1, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList110 = new ArrayList<>();
        arrayList110.add(EvolutionsManager.createPlayMatchObj(MatchType.TOURNAMENT, 3));
        arrayList110.add(EvolutionsManager.createWinMatchObj(MatchType.TOURNAMENT, 3));
        evolutionStep80.requirements = arrayList110;
        arrayList107.add(evolutionStep80);
        evolutionItem30.levels = arrayList107;
        list.add(evolutionItem30);
        EvolutionItem evolutionItem31 = new EvolutionItem();
        // Item 105 requires the position "LB" with 87 card rating and 89 PAC_DIV.
        evolutionItem31.evolutionId = 105;
        evolutionItem31.titleResId = R.string.evo_fullback_swap;
        evolutionItem31.requirements = Arrays.asList(new MaxCardRatingRequirement(87),
                new PositionRequirement(Arrays.asList("LB")),
                new MaxAttributeRatingRequirement(89, evolutionBonusType));
        List<EvolutionStep> arrayList111 = new ArrayList<>();
        EvolutionStep evolutionStep81 = new EvolutionStep();
        CardType cardType74 = CardType.EVOLUTIONS1;
        evolutionStep81.cardType = cardType74;
        evolutionStep81.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType4),
                new EvolutionBonus(2, evolutionBonusType),
                new EvolutionBonus(1, EvolutionBonusType.PAS_KIC),
                new EvolutionBonus(3, EvolutionBonusType.DEF_SPE),
                new EvolutionBonus(4, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList112 = new ArrayList<>();
        arrayList112.add(EvolutionsManager.createWinMatchObj(matchType, 2));
        evolutionStep81.requirements = arrayList112;
        arrayList111.add(evolutionStep81);
        EvolutionStep evolutionStep82 = new EvolutionStep();
        CardType cardType75 = CardType.EVOLUTIONS1;
        evolutionStep82.cardType = cardType75;
        // Second step: OVERALL 2, PAC_DIV 3, PAS_KIC 3, DRI_REF 3 and DEF_SPE 1, for friendly wins
        // with 3.
        evolutionStep82.bonuses = Arrays.asList(new EvolutionBonus(2, evolutionBonusType4),
                new EvolutionBonus(3, evolutionBonusType),
                new EvolutionBonus(3, EvolutionBonusType.PAS_KIC),
                new EvolutionBonus(3, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(1, EvolutionBonusType.DEF_SPE));
        List<EvolutionTask> arrayList113 = new ArrayList<>();
        arrayList113.add(EvolutionsManager.createWinMatchObj(matchType, 3));
        evolutionStep82.requirements = arrayList113;
        arrayList111.add(evolutionStep82);
        EvolutionStep evolutionStep83 = new EvolutionStep();
        CardType cardType76 = CardType.EVOLUTIONS3;
        evolutionStep83.cardType = cardType76;
        // EVOLUTIONS3 final step with OVERALL 1 and SHO_HAN 2, for TOURNAMENT score-goal with 4.
        evolutionStep83.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType4),
                new EvolutionBonus(2, evolutionBonusType3));
        List<EvolutionTask> arrayList114 = new ArrayList<>();
        arrayList114.add(EvolutionsManager.createScoreGoalObj(MatchType.TOURNAMENT, 4));
        evolutionStep83.requirements = arrayList114;
        arrayList111.add(evolutionStep83);
        evolutionItem31.levels = arrayList111;
        list.add(evolutionItem31);
        EvolutionItem evolutionItem32 = new EvolutionItem();
        // Item 104 requires TOTW_GOLD and a card rating of 91; unlike most items, neither of its
        // steps reuses the required card type.
        evolutionItem32.evolutionId = 104;
        evolutionItem32.titleResId = R.string.evo_formidable_in_form;
        evolutionItem32.requirements = Arrays.asList(new CardTypeRequirement(Arrays.asList(CardType.TOTW_GOLD)),
                new MaxCardRatingRequirement(91));
        List<EvolutionStep> arrayList115 = new ArrayList<>();
        EvolutionStep evolutionStep84 = new EvolutionStep();
        // Both steps of item 104 assign their card type straight from the enum, with no local.
        evolutionStep84.cardType = CardType.EVOLUTIONS1;
        evolutionStep84.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType4),
                new EvolutionBonus(1, evolutionBonusType3),
                new EvolutionBonus(1, evolutionBonusType5),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(1, EvolutionBonusType.DEF_SPE));
        List<EvolutionTask> arrayList116 = new ArrayList<>();
        arrayList116.add(EvolutionsManager.createWinMatchObj(MatchType.TOURNAMENT, 3));
        evolutionStep84.requirements = arrayList116;
        arrayList115.add(evolutionStep84);
        EvolutionStep evolutionStep85 = new EvolutionStep();
        evolutionStep85.cardType = CardType.EVOLUTIONS3;
        evolutionStep85.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType),
                new EvolutionBonus(2, evolutionBonusType5),
                new EvolutionBonus(1, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(1, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList117 = new ArrayList<>();
        // FUT_CHAMPIONS_ONLINE wins with 5 for the EVOLUTIONS3 step.
        arrayList117.add(EvolutionsManager.createWinMatchObj(matchType2, 5));
        evolutionStep85.requirements = arrayList117;
        arrayList115.add(evolutionStep85);
        evolutionItem32.levels = arrayList115;
        list.add(evolutionItem32);
        EvolutionItem evolutionItem33 = new EvolutionItem();
        // Item 103 has three steps with 1-point bonuses throughout.
        evolutionItem33.evolutionId = 103;
        evolutionItem33.titleResId = R.string.evo_showdown_winners_boost2;
        // The only requirement is the SHOWDOWN_UPGRADED card type; no card-rating or attribute
        // entry is listed.
        evolutionItem33.requirements = Arrays.asList(new CardTypeRequirement(Arrays.asList(CardType.SHOWDOWN_UPGRADED)));
        List<EvolutionStep> arrayList118 = new ArrayList<>();
        EvolutionStep evolutionStep86 = new EvolutionStep();
        CardType cardType78 = CardType.EVOLUTIONS1;
        evolutionStep86.cardType = cardType78;
        evolutionStep86.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType4),
                new EvolutionBonus(1, evolutionBonusType3),
                new EvolutionBonus(1, evolutionBonusType5),
                new EvolutionBonus(1, EvolutionBonusType.DEF_SPE));
        List<EvolutionTask> arrayList119 = new ArrayList<>();
        arrayList119.add(EvolutionsManager.createPlayMatchObj(matchType, 3));
        evolutionStep86.requirements = arrayList119;
        arrayList118.add(evolutionStep86);
        EvolutionStep evolutionStep87 = new EvolutionStep();
        CardType cardType79 = CardType.EVOLUTIONS1;
        evolutionStep87.cardType = cardType79;
        evolutionStep87.bonuses = Arrays.asList(new EvolutionBonus(1, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(1, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList120 = new ArrayList<>();
        // Friendly wins with 5, then TOURNAMENT wins with 5 in the final step.
        arrayList120.add(EvolutionsManager.createWinMatchObj(matchType, 5));
        evolutionStep87.requirements = arrayList120;
        arrayList118.add(evolutionStep87);
        EvolutionStep evolutionStep88 = new EvolutionStep();
        CardType cardType80 = CardType.EVOLUTIONS3;
        evolutionStep88.cardType = cardType80;
        evolutionStep88.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType),
                new EvolutionBonus(1, evolutionBonusType3),
                new EvolutionBonus(1, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList121 = new ArrayList<>();
        arrayList121.add(EvolutionsManager.createWinMatchObj(MatchType.TOURNAMENT, 5));
        evolutionStep88.requirements = arrayList121;
        arrayList118.add(evolutionStep88);
        evolutionItem33.levels = arrayList118;
        list.add(evolutionItem33);
        EvolutionItem evolutionItem34 = new EvolutionItem();
        // Item 102 requires GOLAZO_ICON and ends on a GOLAZO_ICON step.
        evolutionItem34.evolutionId = 102;
        evolutionItem34.titleResId = R.string.evo_the_golazo_show;
        // cardType81 is GOLAZO_ICON and is read by the third step; the requirement on the next
        // line names the enum directly, so changing the local alone leaves the requirement
        // unchanged.
        CardType cardType81 = CardType.GOLAZO_ICON;
        // Requirements: the GOLAZO_ICON card type, 92 card rating, 92 SHO_HAN and 91 DRI_REF.
        evolutionItem34.requirements = Arrays.asList(new CardTypeRequirement(Arrays.asList(CardType.GOLAZO_ICON)),
                new MaxCardRatingRequirement(92),
                new MaxAttributeRatingRequirement(92, evolutionBonusType3),
                new MaxAttributeRatingRequirement(91, EvolutionBonusType.DRI_REF));
        List<EvolutionStep> arrayList122 = new ArrayList<>();
        EvolutionStep evolutionStep89 = new EvolutionStep();
        CardType cardType82 = CardType.EVOLUTIONS1;
        evolutionStep89.cardType = cardType82;
        evolutionStep89.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType4),
                new EvolutionBonus(1, evolutionBonusType),
                new EvolutionBonus(1, evolutionBonusType3),
                new EvolutionBonus(1, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList123 = new ArrayList<>();
        // Friendly tasks rise across the steps: play with 4, then wins with 5, then wins with 6.
        arrayList123.add(EvolutionsManager.createPlayMatchObj(matchType, 4));
        evolutionStep89.requirements = arrayList123;
        arrayList122.add(evolutionStep89);
        EvolutionStep evolutionStep90 = new EvolutionStep();
        CardType cardType83 = CardType.EVOLUTIONS1;
        evolutionStep90.cardType = cardType83;
        evolutionStep90.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType),
                new EvolutionBonus(1, evolutionBonusType3),
                new EvolutionBonus(1, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList124 = new ArrayList<>();
        arrayList124.add(EvolutionsManager.createWinMatchObj(matchType, 5));
        evolutionStep90.requirements = arrayList124;
        arrayList122.add(evolutionStep90);
        EvolutionStep evolutionStep91 = new EvolutionStep();
        // Uses cardType81, giving GOLAZO_ICON for the final step.
        evolutionStep91.cardType = cardType81;
        evolutionStep91.bonuses = Arrays.asList(new EvolutionBonus(1, evolutionBonusType),
                new EvolutionBonus(1, evolutionBonusType3),
                new EvolutionBonus(1, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList125 = new ArrayList<>();
        arrayList125.add(EvolutionsManager.createWinMatchObj(matchType, 6));
        evolutionStep91.requirements = arrayList125;
        arrayList122.add(evolutionStep91);
        evolutionItem34.levels = arrayList122;
        list.add(evolutionItem34);
        EvolutionItem evolutionItem35 = new EvolutionItem();
        // Item 101 is the last item appended, with the lowest id.
        evolutionItem35.evolutionId = 101;
        evolutionItem35.titleResId = R.string.evo_atomic_ace;
        // Five requirements: 77 card rating, the position "ST", 84 PAC_DIV, 65 SHO_HAN through
        // MinAttributeRatingRequirement, the only use of that class here, and 78 DRI_REF.
        evolutionItem35.requirements = Arrays.asList(new MaxCardRatingRequirement(77),
                new PositionRequirement(Arrays.asList("ST")),
                new MaxAttributeRatingRequirement(84, evolutionBonusType),
                new MinAttributeRatingRequirement(65, evolutionBonusType3),
                new MaxAttributeRatingRequirement(78, EvolutionBonusType.DRI_REF));
        List<EvolutionStep> arrayList126 = new ArrayList<>();
        EvolutionStep evolutionStep92 = new EvolutionStep();
        CardType cardType84 = CardType.EVOLUTIONS1;
        evolutionStep92.cardType = cardType84;
        // Six bonuses for friendly play with 2, including DEF_SPE 7.
        evolutionStep92.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType4),
                new EvolutionBonus(4, evolutionBonusType),
                new EvolutionBonus(4, EvolutionBonusType.PAS_KIC),
                new EvolutionBonus(5, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(7, EvolutionBonusType.DEF_SPE),
                new EvolutionBonus(5, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList127 = new ArrayList<>();
        arrayList127.add(EvolutionsManager.createPlayMatchObj(matchType, 2));
        evolutionStep92.requirements = arrayList127;
        arrayList126.add(evolutionStep92);
        EvolutionStep evolutionStep93 = new EvolutionStep();
        // Reuses cardType84 from the first step, so both EVOLUTIONS1 steps read one local.
        evolutionStep93.cardType = cardType84;
        // SHO_HAN 15 here, the second-largest single amount in this method.
        evolutionStep93.bonuses = Arrays.asList(new EvolutionBonus(4, evolutionBonusType4),
                new EvolutionBonus(6, evolutionBonusType),
                new EvolutionBonus(15, evolutionBonusType3),
                new EvolutionBonus(5, EvolutionBonusType.PAS_KIC));
        List<EvolutionTask> arrayList128 = new ArrayList<>();
        arrayList128.add(EvolutionsManager.createPlayMatchObj(MatchType.TOURNAMENT, 2));
        evolutionStep93.requirements = arrayList128;
        arrayList126.add(evolutionStep93);
        EvolutionStep evolutionStep94 = new EvolutionStep();
        CardType cardType85 = CardType.RADIOACTIVE_EVO;
        evolutionStep94.cardType = cardType85;
        // SHO_HAN 20 is the largest single bonus amount in this method, within a RADIOACTIVE_EVO
        // step.
        evolutionStep94.bonuses = Arrays.asList(new EvolutionBonus(6, evolutionBonusType4),
                new EvolutionBonus(20, evolutionBonusType3),
                new EvolutionBonus(6, EvolutionBonusType.DRI_REF),
                new EvolutionBonus(5, EvolutionBonusType.PHY_POS));
        List<EvolutionTask> arrayList129 = new ArrayList<>();
        arrayList129.add(EvolutionsManager.createPlayMatchObj(matchType2, 3));
        evolutionStep94.requirements = arrayList129;
        arrayList126.add(evolutionStep94);
        evolutionItem35.levels = arrayList126;
        // After this add the caller's list has grown by 35 items; the method returns nothing and
        // never clears the list, so a second call appends another 35 new objects with the same
        // ids. A null list fails with NullPointerException at the first add, after item 136 is
        // built.
        list.add(evolutionItem35);
    }
}
