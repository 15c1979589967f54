/*
 * Simulates reward rolls. Each roll is a row of 35 reward indices, and each index is drawn in two
 * steps: first a weighted rarity, then a uniform pick among the rewards of that rarity. roll()
 * fills the rolls, the set of every index that appears in them, and the list of won rewards. The
 * getters return these and give null until roll() has run.
 */
package app.drop;

import app.game.MainActivity;
import app.util.WeightedPicker;

import com.solvenix.smoqgames24.drop.Rarity;

import app.reward.Reward;
import app.reward.SbcSetId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class DropSimulator {
    private List<Reward> items;
    private Random random;
    private int[][] rolls;
    private Set<Integer> uniqueIndices;
    private List<Reward> selected;
    private boolean weightByCount;

    private MainActivity context;

    public DropSimulator(MainActivity context, List<Reward> items, Random random, boolean weightByCount) {
        this.random = random;
        this.items = items;
        this.context = context;
        this.weightByCount = weightByCount;
    }

    /**
     * Maps each rarity to the positions of its rewards in the list, in ascending order; a rarity
     * with no rewards gets no entry.
     */
    private Map<Rarity, List<Integer>> groupByRarity(List<Reward> items) {
        Map<Rarity, List<Integer>> rv = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            Reward item = items.get(i);
            Rarity rarity = rarityOf(context, item);
            List<Integer> list = rv.get(rarity);
            if (list == null) {
                list = new ArrayList<>();
                rv.put(rarity, list);
            }
            list.add(i);
        }
        return rv;
    }

    /**
     * Only SbcSetId rewards are graded, by card rating: 82 gives CLASSIFIED, 75 gives RESTRICTED
     * and 74 gives MIL_SPEC. Every other reward is MIL_SPEC.
     */
    public static Rarity rarityOf(MainActivity context, Reward item) {
        if (item instanceof SbcSetId) {
            int chemistry = ((SbcSetId) item).toCard(context).rating;
            if (chemistry >= 85) {
                return Rarity.RARITY_COVERT;
            } else if (chemistry >= 81) {
                return Rarity.RARITY_CLASSIFIED;
            } else if (chemistry >= 75) {
                return Rarity.RARITY_RESTRICTED;
            } else {
                return Rarity.RARITY_MIL_SPEC;
            }
        }
        return Rarity.RARITY_MIL_SPEC;
    }

    private List<Integer> pickRarity(Random random, Map<Rarity, List<Integer>> itemsByRarity) {
        WeightedPicker<Rarity> rarityWeightedPicker = new WeightedPicker<>(random);
        for (Rarity rarity : itemsByRarity.keySet()) {
            // Only rarities present in the map get a weight. With weightByCount, three MIL_SPEC
            // rewards and one COVERT give weights 3 and 1.
            double weight = weightByCount ? itemsByRarity.get(rarity).size() : rarity.getOdds();
            rarityWeightedPicker.add(weight, rarity);
        }
        Rarity selectedRarity = rarityWeightedPicker.pick();
        return itemsByRarity.get(selectedRarity);
    }

    public void roll(List<Reward> frequencies, int rollsCount) {
        rolls = new int[rollsCount][];
        for (int i = 0; i < rollsCount; i++) {
            // Each roll regroups the list and draws from the shared random field; indices can
            // repeat within a roll and across rolls.
            rolls[i] = rollIndices(frequencies, 35, random);
        }

        uniqueIndices = new HashSet<>();
        for (int i = 0; i < rollsCount; i++) {
            for (int j = 0; j < rolls[i].length; j++) {
                uniqueIndices.add(rolls[i][j]);
            }
        }

        // the item at position 31 of each roll is the one that is won
        selected = new ArrayList<>();
        for (int i = 0; i < rolls.length; i++) {
            // Position 31 always exists because each roll has a fixed size of 35.
            Reward reward = frequencies.get(rolls[i][31]);
            selected.add(reward);
        }
    }

    public int[] rollIndices(List<Reward> frequencies, int size, Random random) {
        int[] indices = new int[size];
        Map<Rarity, List<Integer>> itemsByRarity = groupByRarity(frequencies);
        for (int j = 0; j < indices.length; j++) {
            List<Integer> eligibleItems = pickRarity(random, itemsByRarity);
            // Indices point into the given list, so a reward listed twice is twice as likely
            // within its rarity.
            indices[j] = eligibleItems.get(random.nextInt(eligibleItems.size()));
        }
        return indices;
    }

    public List<Reward> getSelected() {
        return selected;
    }

    public int[][] getRolls() {
        return rolls;
    }

    public Set<Integer> getUniqueIndices() {
        return uniqueIndices;
    }
}
