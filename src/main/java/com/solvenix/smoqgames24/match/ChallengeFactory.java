/*
 * Supplies fixed reward tables as static lookups: three-pack lists chosen by a level and a group
 * number, ten prize levels with points and coins, and display data for a reached reward row or a
 * leaderboard rank. Nothing is cached, and each call builds new lists, so results are never shared
 * between calls. buildReward folds a tier and level into one key through combineKey and scans its
 * ten thresholds from the top down for the highest one reached. That position then picks an icon
 * name, a title from rankNames and three card labels. buildRankReward runs the same top-down scan
 * over five starting ranks.
 */
package com.solvenix.smoqgames24.match;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.champions2.RewardItem;
import app.pack.PackType2;
import app.util.ResourceHelper;
import app.reward.PackReward;

/**
 * Holds only static members and no instance or static mutable state, so its methods can be called
 * in any order.
 */
public class ChallengeFactory {
    /**
     * One row of buildReward's table: threshold is the lowest combined key from combineKey that
     * reaches this row, and cardA to cardC are the three packs whose labels the row shows.
     */
    private static class RewardTier {
        int id;
        int threshold;
        PackType2 cardA;
        PackType2 cardB;
        PackType2 cardC;

        public RewardTier(int id, int threshold, PackType2 cardA, PackType2 cardB, PackType2 cardC) {
            this.id = id;
            this.threshold = threshold;
            this.cardA = cardA;
            this.cardB = cardB;
            this.cardC = cardC;
        }
    }

    /**
     * Result of buildReward, filled field by field after construction. The three names are
     * PackType2 labels rather than pack values, and threshold is the reached row's threshold.
     */
    public static class RewardInfo {
        public Drawable icon;
        public String title;
        public String cardNameA;
        public String cardNameB;
        public String cardNameC;
        public int threshold;
    }

    /**
     * Entry of the prize list from buildTiers; its fields are set once in the constructor and only
     * read through the getters.
     */
    public static class PrizeLevel {
        private int id;
        private int points;
        private int coins;
        private PackType2 cardA;
        private PackType2 cardB;

        public PrizeLevel(int id, int points, int coins, PackType2 cardA, PackType2 cardB) {
            this.id = id;
            this.points = points;
            this.coins = coins;
            this.cardA = cardA;
            this.cardB = cardB;
        }

        public int getCoins() {
            return coins;
        }

        public int getId() {
            return id;
        }

        public int getPoints() {
            return points;
        }

        public PackType2 getCardA() {
            return cardA;
        }

        public PackType2 getCardB() {
            return cardB;
        }
    }

    /**
     * Titles indexed by the position buildReward finds, from position 0 (rank10) to position 9
     * (rank1). Its ten entries must stay in step with the ten rows of that method's table, or
     * rankNames[idx] would go out of range.
     */
    private static final int[] rankNames = new int[]{R.string.rank10, R.string.rank9,
            R.string.rank8, R.string.rank7, R.string.rank6, R.string.rank5, R.string.rank4, R.string.rank3,
            R.string.rank2, R.string.rank1};

    /**
     * Folds a tier and a level into one key with four level slots per tier: tier 9 and level 2
     * give 9*4+2 = 38. A level of 4 or more overlaps the next tier, so tier 2 level 4 and tier 3
     * level 0 both give 12.
     */
    public static int combineKey(int tier, int level) {
        return (tier * 4) + level;
    }

    public static PackType2 getDefaultSuit() {
        return PackType2.CLUB;
    }

    /**
     * Groups 10, 9 and 8 have their own rows, and every other group number shares the last set.
     * Within a group, levels 0 to 5 are listed, and any other level, negatives included, gets the
     * same list as level 0. Arrays.asList gives fixed-size lists: set works, but add and remove
     * throw UnsupportedOperationException. A pack may appear twice in one list, as in group 10
     * level 0.
     */
    public static List<PackType2> getBracketCards(int level, int groupNo) {
        if (groupNo == 10) {
            if (level == 0) {
                return Arrays.asList(PackType2.PLUS_81, PackType2.PLUS_82, PackType2.PLUS_82);
            } else if (level == 1) {
                return Arrays.asList(PackType2.PLUS_85, PackType2.PLUS_86, PackType2.PLUS_87);
            } else if (level == 2) {
                return Arrays.asList(PackType2.PICK_2, PackType2.PLUS_88, PackType2.PLUS_89);
            } else if (level == 3) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_89, PackType2.PLUS_90);
            } else if (level == 4) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_90, PackType2.PLUS_91);
            } else if (level == 5) {
                return Arrays.asList(PackType2.PICK_5, PackType2.ICON_PACK, PackType2.PLUS_91);
            } else {
                return Arrays.asList(PackType2.PLUS_81, PackType2.PLUS_82, PackType2.PLUS_82);
            }
        } else if (groupNo == 9) {
            if (level == 0) {
                return Arrays.asList(PackType2.PLUS_81, PackType2.PLUS_82, PackType2.PLUS_83);
            } else if (level == 1) {
                return Arrays.asList(PackType2.PICK_2, PackType2.PLUS_87, PackType2.PLUS_88);
            } else if (level == 2) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_88, PackType2.PLUS_89);
            } else if (level == 3) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_89, PackType2.PLUS_90);
            } else if (level == 4) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_91, PackType2.PLAYERS_100);
            } else if (level == 5) {
                return Arrays.asList(PackType2.PICK_5, PackType2.ICON_PACK, PackType2.PLAYERS_100);
            } else {
                return Arrays.asList(PackType2.PLUS_81, PackType2.PLUS_82, PackType2.PLUS_83);
            }
        } else if (groupNo == 8) {
            if (level == 0) {
                return Arrays.asList(PackType2.PLUS_82, PackType2.PLUS_82, PackType2.PLUS_83);
            } else if (level == 1) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_87, PackType2.PLUS_88);
            } else if (level == 2) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_89, PackType2.PLUS_90);
            } else if (level == 3) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_90, PackType2.PLUS_91);
            } else if (level == 4) {
                return Arrays.asList(PackType2.PICK_4, PackType2.ICON_PACK, PackType2.PLAYERS_100);
            } else if (level == 5) {
                return Arrays.asList(PackType2.PICK_5, PackType2.PLAYERS_100, PackType2.PLAYERS_100_81_PLUS);
            } else {
                return Arrays.asList(PackType2.PLUS_82, PackType2.PLUS_82, PackType2.PLUS_83);
            }
        } else {
            if (level == 0) {
                return Arrays.asList(PackType2.PLUS_82, PackType2.PLUS_83, PackType2.PLUS_83);
            } else if (level == 1) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_88, PackType2.PLUS_89);
            } else if (level == 2) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_89, PackType2.PLUS_90);
            } else if (level == 3) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_91, PackType2.PLAYERS_100);
            } else if (level == 4) {
                return Arrays.asList(PackType2.PICK_5, PackType2.ICON_PACK, PackType2.PLAYERS_100);
            } else if (level == 5) {
                return Arrays.asList(PackType2.ICON_PICK, PackType2.PLAYERS_100, PackType2.PLAYERS_100_81_PLUS);
            } else {
                return Arrays.asList(PackType2.PLUS_82, PackType2.PLUS_83, PackType2.PLUS_83);
            }
        }
    }


    // The names depend on the level only; groupNo is not used.
    public static List<String> getCardNames(int level, int groupNo) {
        List<PackType2> c;
        // Levels 0 to 3 have their own lists; level 4 and above, and any negative level, fall
        // through to the last list.
        if (level == 0) {
            c = Arrays.asList(PackType2.CLUB, PackType2.GOLD, PackType2.SILVER);
        } else if (level == 1) {
            c = Arrays.asList(PackType2.ALL_81, PackType2.PLUS_82, PackType2.PLUS_83);
        } else if (level == 2) {
            c = Arrays.asList(PackType2.ALL_82, PackType2.PLUS_85, PackType2.PLUS_86);
        } else if (level == 3) {
            c = Arrays.asList(PackType2.ALL_83, PackType2.PLUS_86, PackType2.PLUS_87);
        } else {
            c = Arrays.asList(PackType2.ALL_83, PackType2.PLUS_88, PackType2.PLUS_89);
        }
        // Labels are copied into a new ArrayList, so unlike the pack lists this result can grow or
        // shrink.
        List<String> names = new ArrayList<>();
        for (PackType2 card : c) {
            names.add(card.getLabel());
        }

        return names;
    }

    /**
     * Same shape as getBracketCards: three packs per level for groups 10, 9 and 8 and a shared set
     * for the rest, with unknown levels falling back to the level 0 list. For each group, the
     * level 0 and fallback rows match those of getBracketCards and getAltTierCards; the rows for
     * levels 1 to 5 differ. Group 10 uses separate if statements that each return, which acts the
     * same as an else-if chain.
     */
    public static List<PackType2> getTierCards(int level, int groupNo) {
        if (groupNo == 10) {
            if (level == 0) {
                return Arrays.asList(PackType2.PLUS_81, PackType2.PLUS_82, PackType2.PLUS_82);
            }
            if (level == 1) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_85, PackType2.PLUS_86);
            }
            if (level == 2) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_86, PackType2.PLUS_87);
            }
            if (level == 3) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_87, PackType2.PLUS_87);
            }
            if (level == 4) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_87, PackType2.PLUS_88);
            } else if (level == 5) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_88, PackType2.PLUS_88);
            }
            // Reached only when level is outside 0 to 5, such as 6 or -1.
            return Arrays.asList(PackType2.PLUS_81, PackType2.PLUS_82, PackType2.PLUS_82);
        } else if (groupNo == 9) {
            if (level == 0) {
                return Arrays.asList(PackType2.PLUS_81, PackType2.PLUS_82, PackType2.PLUS_83);
            } else if (level == 1) {
                return Arrays.asList(PackType2.PICK_2, PackType2.PLUS_86, PackType2.PLUS_87);
            } else if (level == 2) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_87, PackType2.PLUS_88);
            } else if (level == 3) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_88, PackType2.PLUS_88);
            } else if (level == 4) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_88, PackType2.PLUS_89);
            } else if (level == 5) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_89, PackType2.PLUS_89);
            } else {
                return Arrays.asList(PackType2.PLUS_81, PackType2.PLUS_82, PackType2.PLUS_83);
            }

        } else if (groupNo == 8) {
            if (level == 0) {
                return Arrays.asList(PackType2.PLUS_82, PackType2.PLUS_82, PackType2.PLUS_83);
            } else if (level == 1) {
                return Arrays.asList(PackType2.PICK_2, PackType2.PLUS_87, PackType2.PLUS_87);
            } else if (level == 2) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_87, PackType2.PLUS_88);
            } else if (level == 3) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_88, PackType2.PLUS_89);
            } else if (level == 4) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_89, PackType2.PLUS_89);
            } else if (level == 5) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_89, PackType2.PLUS_90);
            } else {
                return Arrays.asList(PackType2.PLUS_82, PackType2.PLUS_82, PackType2.PLUS_83);
            }
        } else {
            if (level == 0) {
                return Arrays.asList(PackType2.PLUS_82, PackType2.PLUS_83, PackType2.PLUS_83);
            } else if (level == 1) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_87, PackType2.PLUS_88);
            } else if (level == 2) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_88, PackType2.PLUS_89);
            } else if (level == 3) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_89, PackType2.PLUS_89);
            } else if (level == 4) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_89, PackType2.PLUS_90);
            } else if (level == 5) {
                return Arrays.asList(PackType2.PICK_5, PackType2.PLUS_90, PackType2.PLUS_90);
            } else {
                return Arrays.asList(PackType2.PLUS_82, PackType2.PLUS_83, PackType2.PLUS_83);
            }
        }
    }


    /**
     * Second table in the layout of getTierCards, with the same level 0 and fallback rows but its
     * own rows for levels 1 to 5. For example, group 10 level 5 gives PICK_5, PLUS_89, PLUS_90
     * here, against PICK_4, PLUS_88, PLUS_88 in getTierCards.
     */
    public static List<PackType2> getAltTierCards(int level, int groupNo) {
        if (groupNo == 10) {
            if (level == 0) {
                return Arrays.asList(PackType2.PLUS_81, PackType2.PLUS_82, PackType2.PLUS_82);
            }
            if (level == 1) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_86, PackType2.PLUS_87);
            }
            if (level == 2) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_87, PackType2.PLUS_87);
            }
            if (level == 3) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_87, PackType2.PLUS_88);
            }
            if (level == 4) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_88, PackType2.PLUS_89);
            } else if (level == 5) {
                return Arrays.asList(PackType2.PICK_5, PackType2.PLUS_89, PackType2.PLUS_90);
            }
            return Arrays.asList(PackType2.PLUS_81, PackType2.PLUS_82, PackType2.PLUS_82);
        } else if (groupNo == 9) {
            if (level == 0) {
                return Arrays.asList(PackType2.PLUS_81, PackType2.PLUS_82, PackType2.PLUS_83);
            } else if (level == 1) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_87, PackType2.PLUS_87);
            } else if (level == 2) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_87, PackType2.PLUS_88);
            } else if (level == 3) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_88, PackType2.PLUS_89);
            } else if (level == 4) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_89, PackType2.PLUS_90);
            } else if (level == 5) {
                return Arrays.asList(PackType2.PICK_5, PackType2.PLUS_90, PackType2.PLUS_90);
            } else {
                return Arrays.asList(PackType2.PLUS_81, PackType2.PLUS_82, PackType2.PLUS_83);
            }

        } else if (groupNo == 8) {
            if (level == 0) {
                return Arrays.asList(PackType2.PLUS_82, PackType2.PLUS_82, PackType2.PLUS_83);
            } else if (level == 1) {
                return Arrays.asList(PackType2.PICK_3, PackType2.PLUS_87, PackType2.PLUS_88);
            } else if (level == 2) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_88, PackType2.PLUS_89);
            } else if (level == 3) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_89, PackType2.PLUS_90);
            } else if (level == 4) {
                return Arrays.asList(PackType2.PICK_5, PackType2.PLUS_90, PackType2.PLUS_90);
            } else if (level == 5) {
                return Arrays.asList(PackType2.PICK_5, PackType2.PLUS_90, PackType2.PLUS_91);
            } else {
                return Arrays.asList(PackType2.PLUS_82, PackType2.PLUS_82, PackType2.PLUS_83);
            }


        } else {
            if (level == 0) {
                return Arrays.asList(PackType2.PLUS_82, PackType2.PLUS_83, PackType2.PLUS_83);
            } else if (level == 1) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_88, PackType2.PLUS_89);
            } else if (level == 2) {
                return Arrays.asList(PackType2.PICK_4, PackType2.PLUS_89, PackType2.PLUS_89);
            } else if (level == 3) {
                return Arrays.asList(PackType2.PICK_5, PackType2.PLUS_89, PackType2.PLUS_90);
            } else if (level == 4) {
                return Arrays.asList(PackType2.PICK_5, PackType2.PLUS_90, PackType2.PLUS_91);
            } else if (level == 5) {
                return Arrays.asList(PackType2.ICON_PICK, PackType2.PLUS_91, PackType2.PLAYERS_100);
            } else {
                return Arrays.asList(PackType2.PLUS_82, PackType2.PLUS_83, PackType2.PLUS_83);
            }
        }
    }

    /**
     * Ids run 1 to 10 in list order, so an id sits at position id - 1. Points and coins fall as
     * the id rises: id 1 has 375 points and 110000 coins, and id 10 has 15 and 30000. A new list
     * is made on each call, so changes to it do not carry over.
     */
    public static List<PrizeLevel> buildTiers() {
        List<PrizeLevel> tiers = new ArrayList<>();
        tiers.add(new PrizeLevel(1, 375, 110000, PackType2.PLUS_87, PackType2.PICK_5));
        tiers.add(new PrizeLevel(2, 315, 100000, PackType2.PLUS_86, PackType2.PICK_5));
        tiers.add(new PrizeLevel(3, 260, 90000, PackType2.PLUS_85, PackType2.PICK_4));
        tiers.add(new PrizeLevel(4, 210, 80000, PackType2.PLUS_84, PackType2.PICK_4));
        tiers.add(new PrizeLevel(5, 165, 70000, PackType2.PLUS_84, PackType2.PICK_4));
        tiers.add(new PrizeLevel(6, 125, 60000, PackType2.PLUS_83, PackType2.PICK_4));
        tiers.add(new PrizeLevel(7, 90, 50000, PackType2.PLUS_83, PackType2.PICK_3));
        tiers.add(new PrizeLevel(8, 60, 45000, PackType2.PLUS_82, PackType2.PICK_3));
        tiers.add(new PrizeLevel(9, 35, 40000, PackType2.PLUS_82, PackType2.PICK_2));
        tiers.add(new PrizeLevel(10, 15, 30000, PackType2.PLUS_81, PackType2.PICK_2));
        return tiers;
    }

    // id is 1-based
    public static PrizeLevel getTier(int id) {
        // Rebuilds the whole list and takes one entry: id 1 yields the 375-point level and id 10
        // the 15-point level. Any id outside 1 to 10 makes get throw IndexOutOfBoundsException.
        return ChallengeFactory.buildTiers().get(id-1);
    }


    /**
     * When thin is set, the index is lowered by one before the switch. So thin with nn 1 gives the
     * nn 0 row (ALLGOLD, GOLD, GOLD), and thin with nn 0 reaches the -1 row of three SILVER packs.
     * Indexes 4 and above, and any below -1, take the default row.
     */
    public static List<PackType2> getCardsForIndex(int nn, boolean thin) {
        if (thin) {
            nn--;
        }

        PackType2 c;
        switch (nn) {
            // Reached by nn -1 without thin as well as by nn 0 with thin.
            case -1:
                c = PackType2.SILVER;
                return Arrays.asList(c, c, c);
            case 0:
                return Arrays.asList(PackType2.ALLGOLD, PackType2.GOLD, PackType2.GOLD);
            case 1:
                return Arrays.asList(PackType2.ALL_81, PackType2.PLUS_83, PackType2.ALLGOLD);
            case 2:
                return Arrays.asList(PackType2.ALL_82, PackType2.PLUS_85, PackType2.PLUS_86);
            case 3:
                return Arrays.asList(PackType2.ALL_83, PackType2.PLUS_87, PackType2.PLUS_87);
            default:
                return Arrays.asList(PackType2.ALL_83, PackType2.PLUS_88, PackType2.PLUS_89);

        }
    }


    /**
     * Both table variants share the ten thresholds 0, 12, 24, 36, 45, 51, 60, 68, 72 and 76 and
     * differ only in packs. The thresholds must rise in list order for the top-down scan to pick
     * the highest one reached. The Activity is needed to load the icon and the title string.
     */
    public static RewardInfo buildReward(Activity activity, int tier, int level, boolean thin) {
        ResourceHelper resourceHelper = new ResourceHelper(activity);

        List<RewardTier> rewardTiers = new ArrayList<>();
        if (thin) {
            rewardTiers.add(new RewardTier(1, 0, PackType2.CLUB, PackType2.GOLD, PackType2.ALLGOLD));
            rewardTiers.add(new RewardTier(2, 12, PackType2.PICK_2, PackType2.PLUS_81, PackType2.PLUS_81));
            rewardTiers.add(new RewardTier(3, 24, PackType2.PICK_2, PackType2.PLUS_82, PackType2.PLUS_82));
            rewardTiers.add(new RewardTier(4, 36, PackType2.PICK_3, PackType2.PLUS_82, PackType2.PLUS_83));
            rewardTiers.add(new RewardTier(5, 45, PackType2.PICK_3, PackType2.PLUS_83, PackType2.PLUS_83));
            rewardTiers.add(new RewardTier(6, 51, PackType2.PICK_3, PackType2.PLUS_83, PackType2.PLUS_84));
            rewardTiers.add(new RewardTier(7, 60, PackType2.PICK_4, PackType2.PLUS_84, PackType2.PLUS_84));
            rewardTiers.add(new RewardTier(8, 68, PackType2.PICK_4, PackType2.PLUS_85, PackType2.PLUS_85));
            rewardTiers.add(new RewardTier(9, 72, PackType2.PICK_5, PackType2.PLUS_85, PackType2.PLUS_86));
            rewardTiers.add(new RewardTier(10, 76, PackType2.PICK_5, PackType2.PLUS_86, PackType2.PLUS_87));
        } else {
            rewardTiers.add(new RewardTier(1, 0, PackType2.CLUB, PackType2.PLUS_81, PackType2.ALLGOLD));
            rewardTiers.add(new RewardTier(2, 12, PackType2.PLUS_84, PackType2.PLUS_81, PackType2.TOTS_CHAMP));
            rewardTiers.add(new RewardTier(3, 24, PackType2.PLUS_85, PackType2.TOTS_CHAMP, PackType2.TOTS_CHAMP_2));
            rewardTiers.add(new RewardTier(4, 36, PackType2.PLUS_86, PackType2.TOTS_CHAMP, PackType2.TOTS_CHAMP3));
            rewardTiers.add(new RewardTier(5, 45, PackType2.PLUS_87, PackType2.TOTS_CHAMP_2, PackType2.TOTS_CHAMP3));
            rewardTiers.add(new RewardTier(6, 51, PackType2.PLUS_88, PackType2.TOTS_CHAMP3, PackType2.TOTS_CHAMP3));
            rewardTiers.add(new RewardTier(7, 60, PackType2.PLUS_89, PackType2.TOTS_CHAMP_2, PackType2.TOTS_CHAMP_ALL));
            rewardTiers.add(new RewardTier(8, 68, PackType2.PLUS_90, PackType2.TOTS_CHAMP3, PackType2.TOTS_CHAMP_ALL));
            rewardTiers.add(new RewardTier(9, 72, PackType2.PLUS_91, PackType2.TOTS_CHAMP_ALL, PackType2.TOTS_CHAMP_PICK_90_PLUS));
            rewardTiers.add(new RewardTier(10, 76, PackType2.PLUS_92, PackType2.TOTS_CHAMP_ALL, PackType2.TOTS_CHAMP_PICK_90_PLUS));
        }

        // For example, tier 9 and level 2 give key 38, which the scan below compares against each
        // row's threshold.
        int tThreshold = combineKey(tier, level);


        // Stays 0 when no threshold is reached; since the first threshold is 0, that happens only
        // for a negative key.
        int idx = 0;

        // highest tier whose threshold has been reached
        for (int i = rewardTiers.size() - 1; i >= 0; i--) {
            // Walking from the last row, the first threshold at or below the key wins: key 38
            // passes 76 down to 45 and stops at 36, position 3. A key of 76 or more stops at once
            // on position 9.
            RewardTier rewardTier = rewardTiers.get(i);
            int rt = rewardTier.threshold;
            if (rt <= tThreshold) {
                idx = i;
                break;
            }
        }

        RewardTier prt = rewardTiers.get(idx);
        RewardInfo rewardInfo = new RewardInfo();

        String iconName;
        // Positions 0 to 2 share the name reward10. From position 3 on, the number is 10 - idx, so
        // position 3 gives reward7 and position 9 gives reward1.
        if (idx == 0 || idx == 1 || idx == 2) {
            iconName = "reward10";
        } else {
            iconName = "reward" + (10 - idx);
        }
        rewardInfo.icon = resourceHelper.getPrizeDrawable(iconName);
        // The same position indexes rankNames, so position 3 shows R.string.rank7.
        rewardInfo.title = activity.getString(rankNames[idx]);
        // Reports the row's threshold, not the key: key 38 reports 36.
        rewardInfo.threshold = prt.threshold;
        // in thin mode the cards come from the tier below the reached one
        if (thin) {
            if (idx > 0) {
                // With thin set, position 3 shows the packs of position 2: PICK_2, PLUS_82,
                // PLUS_82.
                RewardTier ppt = rewardTiers.get(idx - 1);
                rewardInfo.cardNameA = ppt.cardA.getLabel();
                rewardInfo.cardNameB = ppt.cardB.getLabel();
                rewardInfo.cardNameC = ppt.cardC.getLabel();
            } else {
                // No row sits below position 0, so the fixed labels of GOLD, SILVER and SILVER are
                // used instead.
                rewardInfo.cardNameA = PackType2.GOLD.getLabel();
                rewardInfo.cardNameB = PackType2.SILVER.getLabel();
                rewardInfo.cardNameC = PackType2.SILVER.getLabel();
            }
        } else {

            // Without thin, the reached row's own packs are shown: position 3 gives PLUS_86,
            // TOTS_CHAMP, TOTS_CHAMP3.
            rewardInfo.cardNameA = prt.cardA.getLabel();
            rewardInfo.cardNameB = prt.cardB.getLabel();
            rewardInfo.cardNameC = prt.cardC.getLabel();
        }
        return rewardInfo;
    }

    /**
     * Maps a leaderboard rank to one of five RewardItem rows starting at ranks 1, 2, 11, 26 and
     * 51, then sets that row's icon and title. The rows are built fresh on each call, so setting
     * icon and title touches only the returned object.
     */
    public static RewardItem buildRankReward(Activity activity, int rank) {
        ResourceHelper resourceHelper = new ResourceHelper(activity);

        // Starting ranks must rise in list order. Both the scan below and the title, which uses
        // the next row's starting rank minus one, rely on it.
        List<RewardItem> rankRewards = new ArrayList<>();
        rankRewards.add(new RewardItem(1, new PackReward(PackType2.PLUS_92), new PackReward(PackType2.TOTS_CHAMP_PICK_90_PLUS), new PackReward(PackType2.TOTS_CHAMP_ALL)));
        rankRewards.add(new RewardItem(2, new PackReward(PackType2.PLUS_91), new PackReward(PackType2.TOTS_CHAMP_PICK_90_PLUS), new PackReward(PackType2.TOTS_CHAMP_ALL)));
        rankRewards.add(new RewardItem(11, new PackReward(PackType2.PLUS_90), new PackReward(PackType2.TOTS_CHAMP_PICK_90_PLUS), new PackReward(PackType2.TOTS_CHAMP_ALL)));
        rankRewards.add(new RewardItem(26, new PackReward(PackType2.PLUS_89), new PackReward(PackType2.TOTS_CHAMP_PICK_90_PLUS), new PackReward(PackType2.TOTS_CHAMP_ALL)));
        rankRewards.add(new RewardItem(51, new PackReward(PackType2.PLUS_88), new PackReward(PackType2.TOTS_CHAMP_PICK_90_PLUS), new PackReward(PackType2.TOTS_CHAMP_ALL)));


        // Rank 0 or below reaches no row and keeps position 0, the rank 1 row.
        int idx = 0;

        // Top-down scan picks the last row whose starting rank is at or below rank: rank 30 skips
        // 51 and stops at 26, position 3.
        for (int i = rankRewards.size() - 1; i >= 0; i--) {
            RewardItem r = rankRewards.get(i);
            int rt = r.rank;
            if (rt <= rank) {
                idx = i;
                break;
            }
        }

        RewardItem prt = rankRewards.get(idx);

        int iconId;
        // The icon for each position matches the title's upper bound: position 3 pairs top50 with
        // the title Top 50.
        if (idx == 0) {
            iconId = R.drawable.top1;
        } else if (idx == 1) {
            iconId = R.drawable.top10;
        } else if (idx == 2) {
            iconId = R.drawable.top25;
        } else if (idx == 3) {
            iconId = R.drawable.top50;
        } else if (idx == 4) {
            iconId = R.drawable.top100;
        } else {
            iconId = R.drawable.fc_shield;
        }

        prt.icon = resourceHelper.getDrawableById(iconId);
        // The upper bound is the next row's starting rank minus one: rank 30 at position 3 gives
        // 51 - 1, Top 50, and rank 5 at position 1 gives 11 - 1, Top 10. The last row has no next
        // row, so it is fixed at 100, and any rank above 100 still reads Top 100.
        prt.title = "Top " + (idx == rankRewards.size() - 1 ? 100 : rankRewards.get(idx + 1).rank - 1);


        return prt;
    }
}
