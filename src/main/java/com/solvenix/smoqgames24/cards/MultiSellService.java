/*
 * Picks the cards from a SquadManager that can be sold together and totals their value.
 * collectSellBatch sorts the club's ItemSlots by tier and then id, so copies of one item sit side
 * by side, and prices each collected slot with ClubTier.getPrice. summarize, getCardsOfType and
 * summarizeAll walk the PackOverrides entry list in its given order and pass each entry through
 * isSellable. isSellable matches the entry to a MultisellType and, for duplicate types, to the
 * entry just before it. On both paths, finding duplicates depends on equal ids being adjacent.
 */
package com.solvenix.smoqgames24.cards;

import androidx.annotation.Keep;

import app.cards.Card;
import app.cards.ClubTier;
import app.pack.ItemSlot;
import app.pack.PackOverrides;
import app.pack.SquadManager;
import app.util.ListUtils;

import com.solvenix.smoqgames24.gamemodel.CardType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiSellService {
    /**
     * Queried again on every call, so each result reflects what the manager holds at that moment.
     */
    private SquadManager collection;

    public MultiSellService(SquadManager collection) {
        this.collection = collection;
    }

    /**
     * Builds a fresh batch and returns only its slot list; the batch's count and total are
     * dropped.
     */
    public List<ItemSlot> getSellCards() {
        SellBatch batch = collectSellBatch();

        return batch.getItems();
    }

    /**
     * Same walk and filter as summarize, but keeps the entries themselves. prevOverride advances
     * on every entry, sellable or not. So for ids 5, 5, 5 a duplicate type rejects the first entry
     * and returns the second and third, while the plain type returns all three.
     */
    public List<PackOverrides> getCardsOfType(MultisellType type) {
        List<PackOverrides> slots = new ArrayList<>();
        PackOverrides prevOverride = null;

        for (PackOverrides packOverride : collection.getEntryList()) {
            if (isSellable(type, packOverride, prevOverride)) {
                slots.add(packOverride);
            }
            prevOverride = packOverride;
        }

        return slots;
    }

    public SellBatch collectSellBatch() {
        SellBatch batch = new SellBatch();
        List<ItemSlot> list = collection.getClubList();
        // Collections.sort reorders the list from getClubList in place and is stable, so slots
        // with equal tier and id keep their relative order. Example: (tier 1, id 7, owned), (tier
        // 1, id 7, not owned), (tier 2, id 3, not owned) gives a batch holding only the second
        // slot.
        Collections.sort(list, new Comparator<ItemSlot>() {
            @Override
            public int compare(ItemSlot o1, ItemSlot o2) {
                int ret = ListUtils.compareInts(o1.item.tier, o2.item.tier);
                if (ret == 0) {
                    ret = ListUtils.compareInts(o1.item.id, o2.item.id);
                }
                return ret;
            }
        });
        ItemSlot prevSlot = null;
        for (ItemSlot slot : list) {
            // only non-owned slots that follow a slot with the same item id are collected
            if (!slot.owned) {
                if (prevSlot != null && prevSlot.item.id == slot.item.id) {
                    batch.add(slot);
                }
            }
            // Updated for owned slots too. An owned copy therefore lets the non-owned copies after
            // it be collected, but the first slot of each id is never collected.
            prevSlot = slot;
        }

        return batch;
    }

    public SellSummary summarize(MultisellType multisellType) {
        SellSummary summary = new SellSummary();

        PackOverrides prevOverride = null;

        for (PackOverrides packOverride : collection.getEntryList()) {
            if (isSellable(multisellType, packOverride, prevOverride)) {
                summary.add(packOverride);
            }
            prevOverride = packOverride;
        }

        return summary;
    }

    /**
     * Each type gets its own pass, so one entry can count in several summaries, such as a gold
     * card in both GOLD and GOLD_DUPS.
     */
    public Map<MultisellType, SellSummary> summarizeAll() {
        Map<MultisellType, SellSummary> values = new HashMap<>();
        for (MultisellType multisellType : MultisellType.values()) {
            values.put(multisellType, summarize(multisellType));
        }
        return values;
    }

    /**
     * The first entry has a null predecessor, so duplicate types always reject it.
     */
    public boolean isSellable(MultisellType multisellType, PackOverrides packOverride, PackOverrides prevOverride) {
        // duplicate types only accept an entry whose predecessor has the same card id
        return multisellType.isCardMatching(packOverride.pack) &&
                !packOverride.locked &&
                !packOverride.enabled &&
                !packOverride.isFlag() &&
                (!multisellType.duplicates || (prevOverride != null && prevOverride.pack.id == packOverride.pack.id));
    }

    @Keep
    public enum MultisellType {
        BRONZE(false, CardType.RARE_BRONZE),
        SILVER(false, CardType.RARE_SILVER),
        GOLD(false, CardType.RARE_GOLD),
        BRONZE_DUPS(true, CardType.RARE_BRONZE),
        SILVER_DUPS(true, CardType.RARE_SILVER),
        GOLD_DUPS(true, CardType.RARE_GOLD),
        SPECIAL_DUPS(true, CardType.OTW);

        public boolean duplicates;
        public CardType defaultCardType;

        MultisellType(boolean duplicates, CardType defaultCardType) {
            this.defaultCardType = defaultCardType;
            this.duplicates = duplicates;
        }

        /**
         * Each bronze, silver and gold pair differs only in its duplicates flag; SPECIAL_DUPS
         * accepts any card that is neither regular nor a legend.
         */
        public boolean isCardMatching(Card card) {
            switch (this) {
                case BRONZE:
                case BRONZE_DUPS:
                    return card.isBronze();
                case SILVER:
                case SILVER_DUPS:
                    return card.isSilver();
                case GOLD:
                case GOLD_DUPS:
                    return card.isGold();
                case SPECIAL_DUPS:
                    return !card.isRegular() && !card.cardType.isLegend();
            }

            return false;
        }

    }

    /**
     * count always equals items.size(), and total sums ClubTier.getPrice over the items in a long.
     * After the sort, first is the lowest-tier, lowest-id slot added.
     */
    public static class SellBatch {
        public int count;
        public long total;
        public ItemSlot first;
        public List<ItemSlot> items = new ArrayList<>();

        private void add(ItemSlot slot) {
            int val = ClubTier.getPrice(slot.item);
            count++;
            total += val;

            if (first == null) {
                first = slot;
            }

            items.add(slot);
        }

        private ClubTier getFirstItem() {
            return first != null ? first.item : null;
        }

        public List<ItemSlot> getItems() {
            return items;
        }

        /**
         * For two slots priced 100 and 250 the text starts with "2,350,"; for an empty batch the
         * last part is "null".
         */
        @Override
        public String toString() {
            return count + "," + total + "," + getFirstItem();
        }

    }

    /**
     * Counterpart of SellBatch for PackOverrides: it sums getDefaultLimit instead of a price and
     * keeps no list, only the first entry.
     */
    public static class SellSummary {
        public int count;
        public long total;
        public PackOverrides first;

        private void add(PackOverrides packOverride) {
            count++;
            total += packOverride.getDefaultLimit();
            if (first == null) {
                first = packOverride;
            }
        }

        private Card getFirstCard() {
            return first != null ? first.pack : null;
        }

        @Override
        public String toString() {
            return count + "," + total + "," + getFirstCard();
        }
    }
}
