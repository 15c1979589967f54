/*
 * Turns stored evolution progress into stat changes and card views. applySteps walks an item's
 * levels in order into a PackOverrides, and applyChain repeats that over a list of evolution ids,
 * giving every item its full levels except the last, which gets only stepsCount of them.
 * getEvolutionGroups and collectGroupIds read EvolutionDao rows and group or list them by card,
 * and bindStepView draws a card with the colors and overall rating of a given step.
 */
package app.evolution;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.evolutions.EvolutionBonusType;
import com.solvenix.smoqgames24.evolutions.EvolutionsManager;
import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import app.game.MainActivity;

import app.game.CardViews;

import app.cards.Card;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.pack.PackOverrides;

public class EvolutionUtils {

    /**
     * Eligibility is checked once, before any step, against the overrides as they stand, so in a
     * chain an item sees the bonuses of earlier items. Null levels are skipped. A stepsCount above
     * the level count throws IndexOutOfBoundsException.
     */
    public static void applySteps(PackOverrides packOverrides, EvolutionItem  item, int stepsCount) {
        if(!item.isEligible(packOverrides))
            return;
        for(int i=0; i<stepsCount; i++ ) {
            EvolutionStep step = item.levels.get(i);
            if(step!=null) {
                step.applyTo(packOverrides);
            }
        }
    }

    public static void applyAllSteps(PackOverrides packOverrides, EvolutionItem item) {
        applySteps(packOverrides, item, item.levels.size());
    }

    /**
     * Keys are card ids. Rows are visited in getAll's _id order, so ids are listed in that order
     * and rating ends as the level of the card's last row. For example, rows 3 (card 7, level 2)
     * and 5 (card 7, level 4) give group 7 with ids [3, 5] and rating 4.
     */
    public static Map<Integer, CardEvolutionGroup> getEvolutionGroups(Context context) {
        Map<Integer,CardEvolutionGroup> map = new HashMap<>();

        Map<Integer, EvolutionProgress> progresses =  new EvolutionDao(context).getAll();
        for(Integer id: progresses.keySet()) {
            EvolutionProgress p = progresses.get(id);
            CardEvolutionGroup cg = map.get(p.cardId);
            if(cg==null) {
                map.put(p.cardId, new CardEvolutionGroup(id, p.level));
            } else {
                cg.addEntry(id, p.level);
            }
        }

        return map;
    }

    public static class CardEvolutionGroup {
        public List<Integer> ids = new ArrayList<>();
        public int rating;
        public CardEvolutionGroup(int id, int rating) {
            ids.add(id);
            this.rating = rating;
        }
        public void addEntry(int id, int rating) {
            ids.add(id);
            this.rating = rating;
        }
    }

    /**
     * Only pack is copied from the input into a new PackOverrides, and all bonuses go onto that
     * copy. A list that holds the same id twice returns the copy with no steps applied. The list
     * must not be empty, because its last element is read. Ids with no item are skipped. For ids
     * [4, 9, 2] and stepsCount 1, items 4 and 9 apply all their levels and item 2 only its first.
     */
    public static PackOverrides applyChain(PackOverrides packOverrides,
                                           List<Integer> evolutionIdsForCareer, int stepsCount) {

        PackOverrides po = new PackOverrides();
        po.pack = packOverrides.pack;

        if(new HashSet<>(evolutionIdsForCareer).size() <  evolutionIdsForCareer.size() ) {
            return po;
        }

        Map<Integer, EvolutionItem> items = EvolutionsManager.sharedInstance.getItems();

        for(int i=0; i<evolutionIdsForCareer.size()-1; i++) {
            EvolutionItem item = items.get(evolutionIdsForCareer.get(i));
            if(item!=null) {
                applyAllSteps(po, item);
            }
        }

        EvolutionItem lastItem = items.get(evolutionIdsForCareer.get(evolutionIdsForCareer.size()-1));
        if(lastItem!=null) {
            applySteps(po, lastItem, stepsCount);
        }
        return po;
    }

    public static PackOverrides applyChainTo(PackOverrides packOverrides,
                                             List<Integer> evolutionIdsForCareer) {


        PackOverrides po = new PackOverrides();
        po.pack = packOverrides.pack;

        Map<Integer, EvolutionItem> items = EvolutionsManager.sharedInstance.getItems();

        // Uses the full level count of the last item, so the result equals applying every level of
        // every item. The last id must be known to the manager, because levels is read from the
        // item it returns.
        int stepsCount = items.get(evolutionIdsForCareer.get(evolutionIdsForCareer.size()-1)).levels.size();

       return applyChain(po, evolutionIdsForCareer, stepsCount);

    }

    public static List<Integer> getGroupIds(Activity mainActivity, EvolutionItem currentEvolutionGroup,
                                            EvolutionProgress currentEvolutionInfo) {
        EvolutionDao dao = new EvolutionDao(mainActivity);
        Map<Integer, EvolutionProgress>  allProgress = dao.getAll();
        return collectGroupIds(currentEvolutionGroup, currentEvolutionInfo, allProgress);
    }

    /**
     * Walks allProgress in its iteration order, collecting the ids that share the current card,
     * and stops right after the current evolution's id. For example, card rows 3, 5 and 8 with
     * current 5 give [3, 5]. If that id is never reached, a RuntimeException is thrown.
     */
    public static List<Integer> collectGroupIds(EvolutionItem currentEvolutionGroup,
                                             EvolutionProgress currentEvolutionInfo,
                                            Map<Integer, EvolutionProgress> allProgress) {

        List<Integer> groupIds = new ArrayList<>();
        for(Integer evolutionId: allProgress.keySet()) {

            EvolutionProgress ep = allProgress.get(evolutionId);
            if(ep.cardId.equals(currentEvolutionInfo.cardId)) {
                groupIds.add(evolutionId);
                if(evolutionId==currentEvolutionGroup.evolutionId) {
                    return groupIds;
                }
            }
        }
        throw new RuntimeException("evolutionId== currentEvolutionGroup.id nie znaleziono id current grupy");
    }

    public static void bindView(MainActivity mainActivity, EvolutionItem evolutionItem, Card card, ViewGroup v) {
        bindStepView(mainActivity, evolutionItem, card, v, evolutionItem.levels.size());
    }

    public static void bindStepView(MainActivity mainActivity, EvolutionItem evolutionItem,
                                Card card, ViewGroup v, final int stepsCount) {

        CardViews.addSbCardOpened(mainActivity, mainActivity.getAppComponent().getGameEngine(), card, v, false, false);
        // Colors come from the card type of step stepsCount-1, so stepsCount must be at least 1
        // and at most the level count.
        CardType cardType = evolutionItem.levels.get(stepsCount-1).cardType;
        ImageView bgView = v.findViewById(R.id.card_color);
        CardType.setSBCardImage(mainActivity, bgView, cardType);
        TextView nameView = v.findViewById(R.id.name);
        nameView.setTextColor(CardViews.getCardNameColor(cardType));
        TextView ratingView = v.findViewById(R.id.rating);
        ratingView.setTextColor(CardViews.getOverallColor(cardType));
        TextView posView = v.findViewById(R.id.position);
        posView.setTextColor(CardViews.getOverallColor(cardType));

        List<EvolutionStep> steps = evolutionItem.levels;
        // base rating plus the overall bonuses of the applied steps
        int overall = card.rating;
        // Unlike applySteps, no eligibility check is made here. With a rating of 80 and OVERALL
        // bonuses of 2 and 3 in the first two steps, a stepsCount of 2 shows 85.
        for(int i=0; i<stepsCount; i++) {
            for(EvolutionBonus b: steps.get(i).bonuses) {
                if(b.bonusType==EvolutionBonusType.OVERALL) {
                    overall+= b.amount;
                }
            }
        }
        ratingView.setText(String.valueOf(overall));
    }

}
