/*
 * Tracks a 16-entry knockout bracket and one user's progress through it. Slots are filled with
 * assignSlot; then loadRounds takes 15 results, walks the winners forward into stage1Slots,
 * stage2Slots and stage3Slots, and picks the champion. stageLevel comes from the item's status and
 * is raised by advanceStage; it selects which list isUserActive, getOpponent and getCurrentMatch
 * read. Level 0 reads the raw slots, and level 4 means nothing is left to play. Reads above level
 * 0, and isUserChampion, need loadRounds to have run first.
 */
package app.tournament;

import java.util.ArrayList;
import java.util.List;

public class TournamentBracket {
    private TournamentItem stage;
    private List<BracketSlot> slots;
    private BracketRounds rounds;
    private int stageLevel;
    private String userName;
    private String title;

    private List<BracketSlot> stage1Slots;
    private List<BracketSlot> stage2Slots;
    private List<BracketSlot> stage3Slots;
    private ArrayList<BracketSlot> stage1Opponents;
    private ArrayList<BracketSlot> stage2Opponents;
    private ArrayList<BracketSlot> stage3Opponents;
    private BracketSlot userSlot;
    private BracketSlot championSlot;
    private BracketSlot thirdPlaceSlot;

    public TournamentBracket(TournamentItem stage, String userName, String title) {
        this.stage = stage;
        this.userName = userName;
        this.title = title;
        // Any status other than the three watched ones and FINISHED starts at level 0, the first
        // round.
        switch (stage.status) {
            case WATCHED1:
                stageLevel = 1;
                break;
            case WATCHED2:
                stageLevel = 2;
                break;
            case WATCHED3:
                stageLevel = 3;
                break;
            case FINISHED:
                stageLevel = 4;
                break;
            default:
                stageLevel = 0;
                break;
        }
        slots = new ArrayList<>();
        // The list is pre-sized with 16 nulls so assignSlot can set any index from 0 to 15 in any
        // order; isFull reports when none are still null.
        for (int i = 0; i < 16; ++i) {
            slots.add(null);
        }
    }

    /**
     * slot must be non-null. Whenever a slot's uid equals userName it becomes userSlot, so a
     * later match on the uid replaces an earlier one.
     */
    public void assignSlot(int idx, BracketSlot slot) {
        slots.set(idx, slot);
        if (userName.equals(slot.uid)) {
            slot.user = true;
            userSlot = slot;
        } else {
            slot.user = false;
        }
    }

    public TournamentItem getStage() {
        return stage;
    }

    /**
     * Needs at least 15 results, ordered as 8 first-round, 4 second-round and 2 third-round
     * matches with the final at index 14, and all 16 slots filled. The round lists are subList
     * views backed by the passed list.
     */
    public void loadRounds(List<MatchScore> matchScores) {
        rounds = new BracketRounds();
        rounds.roundOf16 = matchScores.subList(0, 8);
        rounds.quarterFinals = matchScores.subList(8, 12);
        rounds.semiFinals = matchScores.subList(12, 14);
        rounds.finalMatch = matchScores.get(14);
        stage1Slots = new ArrayList<>();
        stage2Slots = new ArrayList<>();
        stage3Slots = new ArrayList<>();
        stage1Opponents = new ArrayList<>();
        stage2Opponents = new ArrayList<>();
        stage3Opponents = new ArrayList<>();
        // The winner of first-round match i is slot 2i plus its winnerIndex; for example, match 3
        // won by team two sends slot 7 on.
        for (int i = 0; i < 8; ++i) {
            int first = rounds.roundOf16.get(i).winnerIndex();
            int second = flip(first);
            BracketSlot slot = slots.get(i * 2 + first);
            stage1Slots.add(slot);
            BracketSlot opponent = slots.get(i * 2 + second);
            stage1Opponents.add(opponent);
        }

        // The next round picks from the previous winners the same way, so stage2Slots[i] is
        // stage1Slots[2i] or stage1Slots[2i+1].
        for (int i = 0; i < 4; ++i) {
            int first = rounds.quarterFinals.get(i).winnerIndex();
            int second = flip(first);
            BracketSlot slot = stage1Slots.get(i * 2 + first);
            stage2Slots.add(slot);
            BracketSlot opponent = slots.get(i * 2 + second);
            stage2Opponents.add(opponent);
        }

        for (int i = 0; i < 2; ++i) {
            int first = rounds.semiFinals.get(i).winnerIndex();
            int second = flip(first);
            BracketSlot slot = stage2Slots.get(i * 2 + first);
            stage3Slots.add(slot);
            BracketSlot opponent = slots.get(i * 2 + second);
            stage3Opponents.add(opponent);
        }

        // championSlot is the final's winner, and thirdPlaceSlot gets the other finalist from
        // stage3Slots.
        int first = rounds.finalMatch.winnerIndex();
        championSlot = stage3Slots.get(first);
        int second = flip(first);
        thirdPlaceSlot = stage3Slots.get(second);

    }

    private int flip(int i) {
        return (i == 0) ? 1 : 0;
    }

    public int getStageLevel() {
        return stageLevel;
    }

    public BracketSlot getStage3Slot(int idx) {
        return stage3Slots.get(idx);
    }

    public BracketSlot getSlot(int idx) {
        return slots.get(idx);
    }

    public BracketSlot getUserSlot() {
        return userSlot;
    }

    public BracketSlot getStage1Slot(int idx) {
        return stage1Slots.get(idx);
    }

    public String getTitle() {
        return title;
    }

    public BracketRounds getRounds() {
        return rounds;
    }

    /**
     * Moves to the next round, then jumps straight to 4 when the user has no opponent there. That
     * happens when the user is no longer in that round's list, or when the level is past 3.
     */
    public void advanceStage() {
        ++stageLevel;
        if (getOpponent() == null) {
            stageLevel = 4;
        }
    }

    public BracketSlot getStage2Slot(int idx) {
        return stage2Slots.get(idx);
    }

    public boolean isFull() {
        for (int i = 0; i < 16; ++i) {
            if (slots.get(i) == null) {
                return false;
            }
        }
        return true;
    }



    /**
     * True only when the user is in the current round's list at an even index; at level 4 it is
     * always false.
     */
    public boolean isUserActive() {
        List<BracketSlot> currentSlots;
        if (stageLevel == 0) {
            currentSlots = slots;
        }
        else if (stageLevel == 1) {
            currentSlots = stage1Slots;
        }
        else if (stageLevel == 2) {
            currentSlots = stage2Slots;
        }
        else if (stageLevel == 3) {
            currentSlots = stage3Slots;
        }
        else {
            return false;
        }

        return isUserOnLeft(currentSlots);
    }

    /**
     * Requires loadRounds, since championSlot stays null until then.
     */
    public boolean isUserChampion() {
        return championSlot.user;
    }

    public BracketSlot getOpponent() {
        List<BracketSlot> currentSlots;
        if (stageLevel == 0) {
            currentSlots = slots;
        }
        else if (stageLevel == 1) {
            currentSlots = stage1Slots;
        }
        else if (stageLevel == 2) {
            currentSlots = stage2Slots;
        }
        else if (stageLevel == 3) {
            currentSlots = stage3Slots;
        }
        else {
            return null;
        }

        return findOpponent(currentSlots);
    }

    /**
     * Pairs sit at indices 2k and 2k+1, so a user at index 6 faces index 7 and one at 5 faces 4.
     */
    private BracketSlot findOpponent(List<BracketSlot> list) {
        BracketSlot result = null;
        int idx = findUserIndex(list);
        if (idx == -1) {
            return null;
         }
        if (idx % 2 == 0) {
            result = list.get(idx + 1);
        }
        else {
            result = list.get(idx - 1);
        }
        return result;
    }

    /**
     * The match index is the user's list index halved; for example, a user at stage1Slots index 5
     * plays quarterFinals match 2. At level 3 the final is returned without checking that the user
     * reached it.
     */
    public MatchScore getCurrentMatch() {

        if (stageLevel == 0) {
            return findUserMatch(slots, rounds.roundOf16);
        }
        else if (stageLevel == 1) {
            return findUserMatch(stage1Slots, rounds.quarterFinals);
        }
        else if (stageLevel == 2) {
            return findUserMatch(stage2Slots, rounds.semiFinals);
        }
        else if (stageLevel == 3) {
            return rounds.finalMatch;
        }
        else {
            return null;
        }
    }

    private MatchScore findUserMatch(List<BracketSlot> list, List<MatchScore> matchScores) {
        int idx = findUserIndex(list);
        if (idx == -1) {
            return null;
        }

        return matchScores.get(idx / 2);
    }

    /**
     * Returns the first entry flagged as user, or -1 if there is none. The user flag is read on
     * every entry, so no entry may be null.
     */
    private int findUserIndex(List<BracketSlot> list) {
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).user) {
                return i;
            }
        }
        return -1;
    }

    private boolean isUserOnLeft(List<BracketSlot> list) {
        int idx = findUserIndex(list);
        if (idx == -1) {
            return false;
        }
        return idx % 2 == 0;
    }
}
