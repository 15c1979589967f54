/*
 * Builds the option lists for each filter grid from two collections: the pack entries and all
 * cards. For one card attribute, the inner GroupCounter maps cards through a Mapper. For each
 * value it records the distinct card ids among the entries' cards and counts how often the value
 * occurs among all cards. Each options method turns that into FilterOption items with total, owned
 * and a per-mille progress, then sorts them its own way. gridSortOptions does no counting and only
 * lists sort types.
 */
package app.selbetra;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.mycards.GridSortType;

import app.cards.Card;
import app.cards.ChallengeEntry;
import app.cards.ClubTier;
import app.cards.PlayerRecord;

import app.pack.PackOverrides;

import app.util.Multiset;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterOptionsBuilder {
    /**
     * Every card here adds to an option's total.
     */
    private Collection<Card> cards;
    /**
     * The cards of these entries supply each option's owned count.
     */
    private Collection<PackOverrides> entries;

    public FilterOptionsBuilder(Collection<PackOverrides> entries, Collection<Card> allCards) {
        this.cards = allCards;
        this.entries = entries;
    }

    private static Object cardTypeOf(Card card) {
        return card.cardType;
    }

    private static Object clubOf(ChallengeEntry challenge, Card card) {
        // With a league given, cards of other leagues map to null and are left out of both counts;
        // with null, every card's club counts.
        return card.league == challenge || challenge == null ? card.club : null;
    }

    private static Object leagueOf(Card card) {
        return card.league;
    }

    private static Object nationOf(Card card) {
        return card.nation;
    }

    private static Object overallOf(Card card) {
        return card.rating;
    }

    private static Object nameOf(Card card) {
        return card.position;
    }

    public List<FilterOption<CardType>> cardTypeOptions() {
        GroupCounter<CardType> smoqCounter = new GroupCounter<>().countBy(FilterOptionsBuilder::cardTypeOf);
        Map<CardType, ? extends Set<Integer>> overallsByEntries = smoqCounter.getCountsByValue();
        Multiset<CardType> allSmoqCounter = smoqCounter.getDistinctValues();

        List<FilterOption<CardType>> result = new ArrayList<>();

        // The loop walks values found among all cards, so a value that appears only on entries'
        // cards and on no card in the full collection yields no option.
        for (Map.Entry<CardType, Integer> kv : allSmoqCounter.entries()) {
            CardType smoqType = kv.getKey();
            int total = kv.getValue();
            FilterOption<CardType> option = new FilterOption<>();
            option.item = smoqType;
            option.total = total;
            // A value seen among all cards but on no entry's card has no id set, so its owned
            // count is 0.
            Set<Integer> set = overallsByEntries.get(smoqType);
            int count = set != null ? set.size() : 0;
            option.owned = count;
            // progress is owned over total in per mille: 3 distinct owned ids out of 12 cards of
            // this type gives 1000*3/12 = 250. Multiplying before dividing keeps the integer
            // result from truncating to 0.
            option.progress = (1000 * count) / option.total;

            result.add(option);
        }

        final List<CardType> standardCardList = CardType.getStandardCardList();
        Collections.sort(result, new Comparator<FilterOption<CardType>>() {

            @Override
            public int compare(FilterOption<CardType> cardTypeFilterOption, FilterOption<CardType> t1) {
                // Options are ordered by position in the standard list. A type missing from that
                // list gets index -1 and so sorts ahead of every listed type.
                return Integer.compare(standardCardList.indexOf(cardTypeFilterOption.item), standardCardList.indexOf(t1.item));
            }
        });
        return result;
    }

    public List<FilterOption<ClubTier>> clubOptions(ChallengeEntry challengeEntry) {
        // The lambda captures challengeEntry so that clubOf can drop clubs of other leagues.
        GroupCounter<ClubTier> teamCounter = new GroupCounter<>().countBy(c -> clubOf(challengeEntry, c));
        Map<ClubTier, ? extends Set<Integer>> overallsByEntries = teamCounter.getCountsByValue();
        Multiset<ClubTier> allClubCounter = teamCounter.getDistinctValues();

        List<FilterOption<ClubTier>> result = new ArrayList<>();

        for (Map.Entry<ClubTier, Integer> kv : allClubCounter.entries()) {
            ClubTier team = kv.getKey();
            if (team == null) {
                continue;
            }
            // This is a second restriction: with a league chosen, only tiers whose amount equals
            // that league's id are listed.
            if (challengeEntry != null && team.amount != challengeEntry.id) {
                continue;
            }
            int total = kv.getValue();
            FilterOption<ClubTier> option = new FilterOption<>();
            option.item = team;
            option.total = total;
            Set<Integer> set = overallsByEntries.get(team);
            int count = set != null ? set.size() : 0;
            option.owned = count;
            option.progress = (1000 * count) / option.total;

            result.add(option);
        }

        Collections.sort(result, new Comparator<FilterOption<ClubTier>>() {
            @Override
            public int compare(FilterOption<ClubTier> teamFilterOption, FilterOption<ClubTier> t1) {
                return teamFilterOption.item.title.compareTo(t1.item.title);
            }
        });

        return result;

    }

    public List<FilterOption<ChallengeEntry>> leagueOptions() {
        GroupCounter<ChallengeEntry> leagueCounter = new GroupCounter<>().countBy(FilterOptionsBuilder::leagueOf);
        Map<ChallengeEntry, ? extends Set<Integer>> overallsByEntries = leagueCounter.getCountsByValue();
        Multiset<ChallengeEntry> allSmoqCounter = leagueCounter.getDistinctValues();

        List<FilterOption<ChallengeEntry>> result = new ArrayList<>();

        for (Map.Entry<ChallengeEntry, Integer> kv : allSmoqCounter.entries()) {
            ChallengeEntry league = kv.getKey();
            if (league == null) {
                continue;
            }
            int total = kv.getValue();
            FilterOption<ChallengeEntry> option = new FilterOption<>();
            option.item = league;
            option.total = total;
            Set<Integer> set = overallsByEntries.get(league);
            int count = set != null ? set.size() : 0;
            option.owned = count;
            option.progress = (1000 * count) / option.total;

            result.add(option);
        }

        Collections.sort(result, new Comparator<FilterOption<ChallengeEntry>>() {

            @Override
            public int compare(FilterOption<ChallengeEntry> cardTypeFilterOption, FilterOption<ChallengeEntry> t1) {
                // The negated compare gives descending owned count. Collections.sort is stable, so
                // leagues with equal counts keep their iteration order.
                return -Integer.compare(cardTypeFilterOption.owned, t1.owned);
            }
        });
        return result;

    }

    public List<FilterOption<PlayerRecord>> nationOptions() {
        GroupCounter<PlayerRecord> playerCounter = new GroupCounter<>().countBy(FilterOptionsBuilder::nationOf);

        Map<PlayerRecord, ? extends Set<Integer>> overallsByEntries = playerCounter.getCountsByValue();
        Multiset<PlayerRecord> allClubCounter = playerCounter.getDistinctValues();

        List<FilterOption<PlayerRecord>> result = new ArrayList<>();

        for (Map.Entry<PlayerRecord, Integer> kv : allClubCounter.entries()) {
            PlayerRecord nation = kv.getKey();
            int total = kv.getValue();
            FilterOption<PlayerRecord> option = new FilterOption<>();
            option.item = nation;
            option.total = total;
            Set<Integer> set = overallsByEntries.get(nation);
            int count = set != null ? set.size() : 0;
            option.owned = count;
            option.progress = (1000 * count) / option.total;

            result.add(option);
        }

        // This uses the raw FilterOption type, but only the int owned field is read, so the order
        // is the same descending owned count as for leagues.
        Collections.sort(result, new Comparator<FilterOption>() {
            @Override
            public int compare(FilterOption nationFilterOption, FilterOption t1) {
                return -Integer.compare(nationFilterOption.owned, t1.owned);
            }
        });
        return result;

    }

    public List<FilterOption<Integer>> overallOptions() {
        GroupCounter<Integer> overallCounter = new GroupCounter<>().countBy(FilterOptionsBuilder::overallOf);

        Map<Integer, ? extends Set<Integer>> overallsByEntries = overallCounter.getCountsByValue();
        Multiset<Integer> allClubCounter = overallCounter.getDistinctValues();

        List<FilterOption<Integer>> result = new ArrayList<>();

        for (Map.Entry<Integer, Integer> kv : allClubCounter.entries()) {
            Integer rating = kv.getKey();
            int total = kv.getValue();
            FilterOption<Integer> option = new FilterOption<>();
            option.item = rating;
            option.total = total;
            Set<Integer> set = overallsByEntries.get(rating);
            int count = set != null ? set.size() : 0;
            option.owned = count;
            option.progress = (1000 * count) / option.total;

            result.add(option);
        }

        Collections.sort(result, new Comparator<FilterOption<Integer>>() {
            @Override
            public int compare(FilterOption<Integer> overallFilterOption, FilterOption<Integer> t1) {
                // Highest rating comes first. The items are unboxed here, which relies on countBy
                // having skipped null ratings.
                return -Integer.compare(overallFilterOption.item, t1.item);
            }
        });
        return result;

    }

    public List<FilterOption<String>> nameOptions() {
        // Groups cards by card.position, so each option's item is the position string that
        // FilterCriteria's position clause compares.
        GroupCounter<String> NameCounter = new GroupCounter<>().countBy(c -> nameOf(c));

        Map<String, ? extends Set<Integer>> idsByEntries = NameCounter.getCountsByValue();
        Multiset<String> allClubCounter = NameCounter.getDistinctValues();

        List<FilterOption<String>> result = new ArrayList<>();

        for (Map.Entry<String, Integer> kv : allClubCounter.entries()) {
            String playerName = kv.getKey();
            int total = kv.getValue();
            FilterOption<String> option = new FilterOption<>();
            option.item = playerName;
            option.total = total;
            Set<Integer> set = idsByEntries.get(playerName);
            int count = set != null ? set.size() : 0;
            option.owned = count;
            option.progress = (1000 * count) / option.total;

            result.add(option);
        }

        Collections.sort(result, new Comparator<FilterOption<String>>() {
            @Override
            public int compare(FilterOption<String> nationFilterOption, FilterOption<String> t1) {
                return nationFilterOption.item.compareTo(t1.item);
            }
        });
        return result;
    }


    /**
     * Lists every sort type except OVR, in enum order, with all counts zero.
     * FilterCriteria.getSortOrder already falls back to OVR when no column is set.
     */
    public List<FilterOption<GridSortType>> gridSortOptions() {
        List<FilterOption<GridSortType>> result = new ArrayList<>();
        for (GridSortType gst : GridSortType.values()) {
            if (gst != GridSortType.OVR) {
                FilterOption<GridSortType> option = new FilterOption<>();
                option.item = gst;
                option.total = 0;
                option.owned = 0;
                option.progress = 0;
                result.add(option);
            }
        }
        return result;
    }


    /**
     * A single-method mapping used by countBy; lambdas and method references such as
     * FilterOptionsBuilder::leagueOf implement it.
     */
    public interface Mapper<T, R> {
        R apply(T t);
    }

    /**
     * This is a non-static inner class, so it reads the enclosing builder's entries and cards.
     * countBy must run before either getter, which otherwise returns null. countBy returns the raw
     * type, which the call sites assign to GroupCounter<T> through an unchecked conversion.
     */
    private class GroupCounter<T> {
        private Multiset<T> distinctValues;
        /**
         * Despite its name, this maps each value to a set of card ids, not to a count; the size of
         * that set is the owned number.
         */
        private Map<T, Set<Integer>> countsByValue;

        public Multiset<T> getDistinctValues() {
            return distinctValues;
        }

        public Map<T, Set<Integer>> getCountsByValue() {
            return countsByValue;
        }

        public GroupCounter countBy(Mapper<Card, T> mapper) {
            // ids of the entries' cards, grouped by mapped value
            countsByValue = new HashMap<>();
            for (PackOverrides entry : entries) {
                Card card = entry.pack;
                T value = mapper.apply(card);
                // Null values are skipped here, which is how clubOf drops cards outside the chosen
                // league.
                if (value != null) {
                    Set<Integer> ids = countsByValue.get(value);
                    if(ids == null){
                        ids = new HashSet<>();
                        countsByValue.put(value, ids);
                    }
                    // A HashSet keeps each card id once, so two entries holding the same card add
                    // 1 to owned, not 2.
                    ids.add(card.id);
                }
            }
            // occurrences of each mapped value among all cards
            distinctValues = new Multiset<>();
            for (Card card : cards) {
                T value = mapper.apply(card);
                if (value != null) {
                    // Each non-null value is added once per card, and the per-value totals read
                    // back through entries() become each option's total.
                    distinctValues.add(value);
                }
            }
            return this;
        }
    }
}
