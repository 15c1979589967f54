/*
 * Builds the draft challenge pages from three fixed decks, one for each formation. getPage creates
 * a fresh list of ten DraftChallenge objects for levels 0 to 2. Each challenge pairs a reward, a
 * title string, a formation name and its matching deck, a position running from 1 to 10, and a
 * target. The formations cycle 4-3-3, 4-4-2, 3-5-2 along a page. The deck passed in is always the
 * one named after the challenge's formation string, so the two must be changed together.
 */
package app.challenge;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.List;

import app.game.RewardType;
import app.pack.PackType2;
import app.reward.CoinReward;
import app.reward.PackReward;

/**
 * The draft challenges of each level page. A deck holds the five manager ids, the five side
 * bonus card ids, then five card ids for each of the 23 squad rows (see DraftChallengeGame.toDeck).
 */
public class ChallengeCatalog {

    /**
     * The 4-3-3 deck holds 125 ints: 5 manager ids, 5 side bonus card ids, then 23 rows of 5 card
     * ids. The same array instance is shared by every 4-3-3 challenge on all pages, so changing it
     * in place changes them all.
     */
    private static final int[] DECK_4_3_3 = {
            7, 13, 28, 16, 11,
            100216, 100217, 100227, 100228, 100238,
            99010, 100009, 100020, 100031, 100042,
            99004, 99007, 100010, 100011, 100021,
            99008, 100006, 100017, 100028, 100039,
            100053, 100064, 100075, 100086, 100097,
            99002, 99005, 100007, 100008, 100018,
            100050, 100061, 100072, 100083, 100094,
            99011, 100005, 100016, 100027, 100038,
            99003, 99006, 100003, 100004, 100014,
            100015, 100025, 100026, 100036, 100037,
            99009, 100002, 100013, 100024, 100035,
            99001, 99012, 100001, 100012, 100023,
            100034, 100045, 100056, 100067, 100078,
            100047, 100048, 100058, 100059, 100069,
            100070, 100080, 100081, 100091, 100092,
            100046, 100057, 100068, 100079, 100090,
            100049, 100060, 100071, 100082, 100093,
            100019, 100029, 100030, 100040, 100041,
            100051, 100052, 100062, 100063, 100073,
            100105, 100116, 100127, 100138, 100149,
            100108, 100119, 100130, 100141, 100152,
            100022, 100032, 100033, 100043, 100044,
            100054, 100055, 100065, 100066, 100076,
            100074, 100084, 100085, 100095, 100096
    };

    /**
     * The 4-4-2 deck has the same 125-int layout, and its first five ints are its manager ids.
     * Every 4-4-2 challenge shares this one array.
     */
    private static final int[] DECK_4_4_2 = {
            11, 4, 25, 10, 5,
            100239, 100249, 100250, 100260, 100261,
            100109, 100110, 100120, 100121, 100131,
            100132, 100142, 100143, 100153, 100154,
            100218, 100229, 100240, 100251, 100262,
            100106, 100107, 100117, 100118, 100128,
            100129, 100139, 100140, 100150, 100151,
            100215, 100226, 100237, 100248, 100259,
            100214, 100225, 100236, 100247, 100258,
            100102, 100103, 100113, 100114, 100124,
            100125, 100135, 100136, 100146, 100147,
            100211, 100222, 100233, 100244, 100255,
            100199, 100210, 100221, 100232, 100243,
            100254, 100265, 100276, 100287, 100298,
            100157, 100158, 100168, 100169, 100179,
            100180, 100190, 100191, 100201, 100202,
            100266, 100277, 100288, 100299, 100310,
            100269, 100280, 100291, 100302, 100313,
            100161, 100162, 100172, 100173, 100183,
            100184, 100194, 100195, 100205, 100206,
            100270, 100281, 100292, 100303, 100314,
            100273, 100284, 100295, 100306, 100317,
            100164, 100165, 100175, 100176, 100186,
            100187, 100197, 100198, 100208, 100209,
            100216, 100217, 100227, 100228, 100238
    };

    /**
     * The 3-5-2 deck has the same 125-int layout and is shared by every 3-5-2 challenge. Its
     * manager row is the same as the one in the 4-3-3 deck.
     */
    private static final int[] DECK_3_5_2 = {
            7, 13, 28, 16, 11,
            100271, 100272, 100282, 100283, 100293,
            100219, 100220, 100230, 100231, 100241,
            100216, 100217, 100227, 100228, 100238,
            100242, 100252, 100253, 100263, 100264,
            100438, 100449, 100460, 100471, 100482,
            100239, 100249, 100250, 100260, 100261,
            100271, 100272, 100282, 100283, 100293,
            100435, 100446, 100457, 100468, 100479,
            100212, 100213, 100223, 100224, 100234,
            100235, 100245, 100246, 100256, 100257,
            100267, 100268, 100278, 100279, 100289,
            100419, 100430, 100441, 100452, 100463,
            100474, 100485, 100496, 100507, 100518,
            100290, 100300, 100301, 100311, 100312,
            100322, 100323, 100333, 100334, 100344,
            100431, 100442, 100453, 100464, 100475,
            100434, 100445, 100456, 100467, 100478,
            100294, 100304, 100305, 100315, 100316,
            100326, 100327, 100337, 100338, 100348,
            100490, 100501, 100512, 100523, 100534,
            100493, 100504, 100515, 100526, 100537,
            100274, 100275, 100285, 100286, 100296,
            100297, 100307, 100308, 100318, 100319,
            100349, 100359, 100360, 100370, 100371
    };


    /**
     * A new list on each call, as LevelDraftPage sets position and completed on the items. Each
     * level has ten challenges, the target (team rating plus chemistry, see
     * Lineup.getTotalChemistry) rising along the page.
     */
    public static List<DraftChallenge> getPage(int level) {
        // A new list is built on each call, so callers may set fields on the items or reorder them
        // without touching another page's list.
        List<DraftChallenge> challenges = new ArrayList<>();
        // Any level outside 0 to 2 matches no case and returns an empty list, not null.
        switch (level) {
            // Level 0 targets run 90 to 99, one higher per challenge. Odd positions pay packs,
            // even positions pay coins, except that position 10 pays a pack.
            case 0:
                // Argument order is reward, title string, formation name, position, target, deck.
                // The formation name must match the deck passed with it.
                challenges.add(new DraftChallenge(new PackReward(PackType2.GOLD), R.string.draft_challenge_1, "4-3-3", 1, 90, DECK_4_3_3));
                // Coin rewards are tagged with the DRAFT_CHALLENGES reward type. On level 0 they
                // grow 5000, 10000, 10000, 15000 across positions 2, 4, 6 and 8.
                challenges.add(new DraftChallenge(new CoinReward(5000, RewardType.DRAFT_CHALLENGES), R.string.draft_challenge_2, "4-4-2", 2, 91, DECK_4_4_2));
                challenges.add(new DraftChallenge(new PackReward(PackType2.GOLD), R.string.draft_challenge_3, "3-5-2", 3, 92, DECK_3_5_2));
                challenges.add(new DraftChallenge(new CoinReward(10000, RewardType.DRAFT_CHALLENGES), R.string.draft_challenge_4, "4-3-3", 4, 93, DECK_4_3_3));
                // From position 5 the pack rewards move from GOLD to the PLUS_ types, which climb
                // toward the last challenge of the page.
                challenges.add(new DraftChallenge(new PackReward(PackType2.PLUS_81), R.string.draft_challenge_5, "4-4-2", 5, 94, DECK_4_4_2));
                challenges.add(new DraftChallenge(new CoinReward(10000, RewardType.DRAFT_CHALLENGES), R.string.draft_challenge_6, "3-5-2", 6, 95, DECK_3_5_2));
                challenges.add(new DraftChallenge(new PackReward(PackType2.PLUS_81), R.string.draft_challenge_7, "4-3-3", 7, 96, DECK_4_3_3));
                challenges.add(new DraftChallenge(new CoinReward(15000, RewardType.DRAFT_CHALLENGES), R.string.draft_challenge_8, "4-4-2", 8, 97, DECK_4_4_2));
                challenges.add(new DraftChallenge(new PackReward(PackType2.PLUS_82), R.string.draft_challenge_9, "3-5-2", 9, 98, DECK_3_5_2));
                // The final challenge of each page always takes the 4-3-3 deck, because ten
                // challenges over a three-formation cycle end on the first formation.
                challenges.add(new DraftChallenge(new PackReward(PackType2.PLUS_83), R.string.draft_challenge_10, "4-3-3", 10, 99, DECK_4_3_3));
                break;
            // Level 1 starts at target 98, so it overlaps the top of level 0, and ends at 107. Its
            // coins run 15000, 20000, 25000, 30000.
            case 1:
                // The first pack of level 1 is PLUS_82, the same pack level 0 gives at position 9.
                challenges.add(new DraftChallenge(new PackReward(PackType2.PLUS_82), R.string.draft_challenge_1, "4-3-3", 1, 98, DECK_4_3_3));
                challenges.add(new DraftChallenge(new CoinReward(15000, RewardType.DRAFT_CHALLENGES), R.string.draft_challenge_2, "4-4-2", 2, 99, DECK_4_4_2));
                challenges.add(new DraftChallenge(new PackReward(PackType2.PLUS_83), R.string.draft_challenge_3, "3-5-2", 3, 100, DECK_3_5_2));
                challenges.add(new DraftChallenge(new CoinReward(20000, RewardType.DRAFT_CHALLENGES), R.string.draft_challenge_4, "4-3-3", 4, 101, DECK_4_3_3));
                challenges.add(new DraftChallenge(new PackReward(PackType2.PLUS_84), R.string.draft_challenge_5, "4-4-2", 5, 102, DECK_4_4_2));
                challenges.add(new DraftChallenge(new CoinReward(25000, RewardType.DRAFT_CHALLENGES), R.string.draft_challenge_6, "3-5-2", 6, 103, DECK_3_5_2));
                challenges.add(new DraftChallenge(new PackReward(PackType2.PLUS_84), R.string.draft_challenge_7, "4-3-3", 7, 104, DECK_4_3_3));
                challenges.add(new DraftChallenge(new CoinReward(30000, RewardType.DRAFT_CHALLENGES), R.string.draft_challenge_8, "4-4-2", 8, 105, DECK_4_4_2));
                challenges.add(new DraftChallenge(new PackReward(PackType2.PLUS_85), R.string.draft_challenge_9, "3-5-2", 9, 106, DECK_3_5_2));
                challenges.add(new DraftChallenge(new PackReward(PackType2.PLUS_86), R.string.draft_challenge_10, "4-3-3", 10, 107, DECK_4_3_3));
                break;
            // Level 2 targets run 104 to 113, and its coins run 40000, 50000, 60000, 75000.
            case 2:
                challenges.add(new DraftChallenge(new PackReward(PackType2.PLUS_86), R.string.draft_challenge_1, "4-3-3", 1, 104, DECK_4_3_3));
                challenges.add(new DraftChallenge(new CoinReward(40000, RewardType.DRAFT_CHALLENGES), R.string.draft_challenge_2, "4-4-2", 2, 105, DECK_4_4_2));
                challenges.add(new DraftChallenge(new PackReward(PackType2.PLUS_87), R.string.draft_challenge_3, "3-5-2", 3, 106, DECK_3_5_2));
                challenges.add(new DraftChallenge(new CoinReward(50000, RewardType.DRAFT_CHALLENGES), R.string.draft_challenge_4, "4-3-3", 4, 107, DECK_4_3_3));
                challenges.add(new DraftChallenge(new PackReward(PackType2.PLUS_87), R.string.draft_challenge_5, "4-4-2", 5, 108, DECK_4_4_2));
                challenges.add(new DraftChallenge(new CoinReward(60000, RewardType.DRAFT_CHALLENGES), R.string.draft_challenge_6, "3-5-2", 6, 109, DECK_3_5_2));
                challenges.add(new DraftChallenge(new PackReward(PackType2.PLUS_88), R.string.draft_challenge_7, "4-3-3", 7, 110, DECK_4_3_3));
                challenges.add(new DraftChallenge(new CoinReward(75000, RewardType.DRAFT_CHALLENGES), R.string.draft_challenge_8, "4-4-2", 8, 111, DECK_4_4_2));
                challenges.add(new DraftChallenge(new PackReward(PackType2.PLUS_88), R.string.draft_challenge_9, "3-5-2", 9, 112, DECK_3_5_2));
                // PLUS_89 at target 113 is the highest pack and the highest target of all three
                // pages.
                challenges.add(new DraftChallenge(new PackReward(PackType2.PLUS_89), R.string.draft_challenge_10, "4-3-3", 10, 113, DECK_4_3_3));
                break;
        }
        // A level with no case reaches here with the list still empty.
        return challenges;
    }
}
