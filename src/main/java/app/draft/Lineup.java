/*
 * Holds a 23-slot squad of PlayerInfo entries against a Formation and derives team ratings,
 * weighted stat averages and chemistry from it. Slots 0..10 are the starting eleven and slots
 * 11..17 are the bench read by the full team rating; slots 18..22 are reached by the scans over
 * the whole array, such as isFull and getPlayers. setPlayer and swapPlayers change the array and
 * then call refreshCardName, which can rewrite a starter's position. isSlotActive compares that
 * position with the formation slot, and only active starters feed buildChemistryBonuses and
 * getChemistryForSlot. All the weighted getters share one averaging routine and pass it a per-slot
 * value lambda.
 */
package app.draft;

import com.solvenix.smoqgames24.gamemodel.CardType;

import app.cards.Formation;
import app.cards.FormationSlot;
import app.cards.GoalkeeperCheck;
import app.cards.PlayerInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Lineup {

    /**
     * Fixed list of fifteen position codes filled in the static block; indexOfPosition and
     * getPositionName convert between a code and its index here, and Arrays.asList makes the list
     * fixed-size.
     */
    public static final List<String> POSITION_NAMES;

    /**
     * Position groups used by the is...Position helpers; LW and RW are in both the midfielder and
     * winger lists, so those codes also count as midfielders.
     */
    private static final List<String> DEFENDER_POSITIONS;
    private static final List<String> MIDFIELDER_POSITIONS;
    private static final List<String> FORWARD_POSITIONS;
    private static final List<String> WINGER_POSITIONS;

    /**
     * When true, getTeamRating uses calcFullTeamRating, which includes the bench; otherwise it
     * uses calcSimpleTeamRating over the eleven.
     */
    private boolean useBenchRating;

    /**
     * Turns on the empty-bench penalty: countEmptyBenchSlots returns 0 unless this is set, and
     * calcFullTeamRating subtracts one point per empty slot in 11..17.
     */
    private boolean benchAware;

    /**
     * When true, setPlayer skips its duplicate check and always places the player.
     */
    private boolean locked = false;

    /**
     * Fixed length of 23; an empty slot is null, and every getSlot accessor returns 0 for it.
     */
    private PlayerInfo[] players = new PlayerInfo[23];
    /**
     * Optional manager entry; when set, buildChemistryBonuses adds one nation point for its age
     * value and one league point for its titles value.
     */
    private ManagerRegistry.Manager chemistryBonuses = null;

    /**
     * Supplies the per-slot positions read by isSlotActive and getSlotPositionName, so its slots
     * list needs an entry for each index queried.
     */
    private Formation squad;

    private final boolean ignoreChemistryLimits;
    
    public Lineup(Formation squad, boolean ignoreChemistryLimits) {
        this.squad = squad;
        this.ignoreChemistryLimits = ignoreChemistryLimits;
    }

    public static String getPositionName(int index) {
        // List.get throws IndexOutOfBoundsException for an index outside 0..14.
        return POSITION_NAMES.get(index);
    }

    // Starting eleven only: sum of overalls plus everything above the average, divided by 11
    private int calcSimpleTeamRating() {
        // Example with ten starters at 80 and one at 91: the total is 891 and the average 81.0.
        // Only the 91 is above it, by 10, so the sum becomes 901, and 901 / 11.0 = 81.9, which
        // ends as 81. Empty slots count as 0 and pull the average down.
        int totalRating = 0;
        for (int i = 0; i < 11; i++) {
            totalRating += getSlotOverall(i);
        }
        double averageRating = totalRating / 11.0;
        double totalAboveAverage = 0.0;
        for (int i = 0; i < 11; i++) {
            double slotRating = getSlotOverall(i);
            double diff = slotRating - averageRating;
            if (diff > 0) {
                totalAboveAverage += diff;
            }
        }
        // Rounding happens on the sum before the division; the int cast then truncates the
        // quotient instead of rounding it.
        return (int) (Math.round(totalRating + totalAboveAverage) / 11.0);
    }

    private float calcWeightedRating(List<Integer> playersWithCards, List<Integer> excludeList, SlotValueFunction valueFunction) {
        // Sums valueFunction over the starting slots 0..10 only; bench slots never contribute.
        float totalValue = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo player = getPlayerAt(i);
            // Skip goalkeepers, the GK slot and players in the first list
            if (player == null || GoalkeeperCheck.isGoalkeeper(player) || "GK".equals(getSlotPositionName(i)) || playersWithCards.contains(Integer.valueOf(player.getId()))) {
                continue;
            }
            float slotValue = valueFunction.valueAt(i);
            if (excludeList.contains(Integer.valueOf(player.getId()))) {
                slotValue /= 2.0f; // Players in the second list count half
            }
            // Example: nine counted outfielders at 80 plus one at 80 who is in excludeList give
            // 720 + 40 = 760, so the result is 76.0. Skipped slots still leave the divisor at 10.
            totalValue += slotValue;
        }
        return totalValue / 10.0f; // Average over 10 players (excluding GK)
    }

    private void addChemistryClub(Map<Integer, ChemistryRow> clubBonuses, int clubId) {
        // Keyed by club id: the first sighting creates a row with count 1, and later sightings
        // increment that same row, so the map holds one row per id.
        ChemistryRow row = clubBonuses.get(clubId);
        if (row != null) {
            row.increment();
        } else {
            row = new ChemistryRow(ChemistryType.CHEMISTRY_CLUB, clubId, 1);
            clubBonuses.put(clubId, row);
        }
    }

    private void addChemistryLeague(Map<Integer, ChemistryRow> leagueBonuses, int leagueId, int points) {
        // Uses the same per-id merge as the club helper but with a point count. A new row starts
        // at points; an existing row is incremented points times, so zero points leave it
        // unchanged.
        ChemistryRow row = leagueBonuses.get(leagueId);
        if (row != null) {
            for (int i = 0; i < points; i++) {
                row.increment();
            }
        } else {
            row = new ChemistryRow(ChemistryType.CHEMISTRY_LEAGUE, leagueId, points);
            leagueBonuses.put(leagueId, row);
        }
    }

    private void addChemistryNation(Map<Integer, ChemistryRow> nationBonuses, int nationId, int points) {
        // Uses the same merge as addChemistryLeague but produces CHEMISTRY_NATION rows.
        ChemistryRow row = nationBonuses.get(nationId);
        if (row != null) {
            for (int i = 0; i < points; i++) {
                row.increment();
            }
        } else {
            row = new ChemistryRow(ChemistryType.CHEMISTRY_NATION, nationId, points);
            nationBonuses.put(nationId, row);
        }
    }

    public static boolean isDefenderPosition(String position) {
        return DEFENDER_POSITIONS.contains(position);
    }

    public static boolean isForwardPosition(String position) {
        return FORWARD_POSITIONS.contains(position);
    }

    public static boolean isGoalkeeperSlot(int slotIndex) {
        // Looks the index up in the fixed POSITION_NAMES list, not in the formation, so only index
        // 0 returns true and indices outside 0..14 throw.
        return POSITION_NAMES.get(slotIndex).equals("GK");
    }

    public static boolean isMidfielderPosition(String position) {
        return MIDFIELDER_POSITIONS.contains(position);
    }

    static {
        // Runs once when the class loads, so the lists are filled before any static helper reads
        // them.
        String[] strArr = new String[]{"GK", "RB", "CB", "LB", "RWB", "LWB", "CDM", "CM", "CAM", "RM", "LM", "RW", "LW", "CF", "ST"};
        POSITION_NAMES = Arrays.asList(strArr);
        String[] strArr2 = new String[]{"RB", "CB", "LB", "RWB", "LWB"};
        DEFENDER_POSITIONS = Arrays.asList(strArr2);
        String[] strArr3 = new String[]{"CDM", "CM", "CAM", "RM", "LM", "RW", "LW"};
        MIDFIELDER_POSITIONS = Arrays.asList(strArr3);
        String[] strArr4 = new String[]{"CF", "ST"};
        FORWARD_POSITIONS = Arrays.asList(strArr4);
        String[] strArr5 = new String[]{"LW", "RW"};
        WINGER_POSITIONS = Arrays.asList(strArr5);
    }

    // Starters plus filled bench slots 11..17; bench players above the average count half
    private int calcFullTeamRating() {
        int totalStarters = 0;
        for (int i = 0; i < 11; i++) {
            totalStarters += getSlotOverall(i);
        }
        // From here on totalStarters also takes in the bench overalls, so it becomes the total
        // over every counted player.
        int benchCount = 0;
        for (int i = 11; i < 18; i++) {
            if (hasPlayerAt(i)) {
                totalStarters += getSlotOverall(i);
                benchCount++;
            }
        }
        // Example with eleven starters at 80 and two bench players at 86: the total is 1052 and
        // the average over 13 is 80.92. No starter is above it; each bench diff of 5.08 is halved,
        // adding 5.08 in all. Math.round(1057.08) is 1057, and 1057 / 13 = 81.3, which ends as 81.
        double averageRating = (double) totalStarters / (benchCount + 11);
        double totalAboveAverage = 0.0;
        for (int i = 0; i < 11; i++) {
            double slotRating = getSlotOverall(i);
            double diff = slotRating - averageRating;
            if (diff > 0) {
                totalAboveAverage += diff;
            }
        }
        for (int i = 11; i < 18; i++) {
            if (hasPlayerAt(i)) {
                double slotRating = getSlotOverall(i);
                double diff = slotRating - averageRating;
                if (diff > 0) {
                    totalAboveAverage += diff / 2;
                }
            }
        }
        // Truncates the same way as the simple rating; when benchAware is set, each empty bench
        // slot then costs one point, with a floor of 0.
        int rating = (int) (Math.round(totalStarters + totalAboveAverage) / (double) (benchCount + 11));
        if (benchAware) {
            int emptySlots = countEmptyBenchSlots();
            rating -= emptySlots;
            if (rating < 0) {
                rating = 0;
            }
        }
        return rating;
    }

    public static boolean isWingerPosition(String position) {
        return WINGER_POSITIONS.contains(position);
    }

    private int ratingAt(int i) {
        // These private adapters are the per-slot sources that the weighted getters pass to
        // calcWeightedRating as lambdas.
        return getSlotRating(i);
    }

    private int chemistryStatAt(int i) {
        return getSlotChemistryStat(i);
    }

    public static int indexOfPosition(String positionName) {
        return POSITION_NAMES.indexOf(positionName);
    }

    private int dribblingAt(int i) {
        return getSlotDribbling(i);
    }

    private int shootingAt(int i) {
        return getSlotShooting(i);
    }

    private int passingAt(int i) {
        return getSlotPassing(i);
    }

    private int paceAt(int i) {
        return getSlotPace(i);
    }

    private void refreshCardName(int i) {
        // Acts only on starting slots. If the slot's formation position is among the player's
        // alternate positions, the position on the PlayerInfo object is overwritten, which is what
        // makes isSlotActive true for the slot. Otherwise the player keeps the old position.
        PlayerInfo playerInfo = this.players[i];
        if (playerInfo != null && i < 11) {
            String slotPositionName = getSlotPositionName(i);
            if (playerInfo.getAltPositions().contains(slotPositionName)) {
                playerInfo.setPosition(slotPositionName);
            }
        }
    }

    public int getSlotChemistryStat(int i) {
        PlayerInfo playerInfo = this.players[i];
        return playerInfo == null ? 0 : playerInfo.getChemistry();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getSlotOverall(int i) {
        PlayerInfo playerInfo = this.players[i];
        // Both team ratings use the getGroupId value as the overall; an empty slot gives 0.
        return playerInfo == null ? 0 : playerInfo.getGroupId();
    }

    public void setChemistryBonus(ManagerRegistry.Manager manager) {
        this.chemistryBonuses = manager;
    }

    public int getSlotDribbling(int i) {
        PlayerInfo playerInfo = this.players[i];
        return playerInfo == null ? 0 : playerInfo.getDribbling();
    }

    public void setBenchAware(boolean benchAware) {
        this.benchAware = benchAware;
    }

    public int getSlotShooting(int i) {
        PlayerInfo playerInfo = this.players[i];
        return playerInfo == null ? 0 : playerInfo.getShooting();
    }

    public void swapPlayers(int fromIndex, int toIndex) {
        // Skips the lock and duplicate checks of setPlayer. Both slots are refreshed afterwards,
        // so a player moved into a starting slot takes that slot's position when allowed, while a
        // player moved to the bench keeps its last position.
        PlayerInfo[] playerInfoArr = this.players;
        PlayerInfo player = playerInfoArr[fromIndex];
        playerInfoArr[fromIndex] = playerInfoArr[toIndex];
        playerInfoArr[toIndex] = player;
        refreshCardName(fromIndex);
        refreshCardName(toIndex);
    }

    public int getSlotPassing(int i) {
        PlayerInfo playerInfo = this.players[i];
        return playerInfo == null ? 0 : playerInfo.getPassing();
    }

    public int getSlotPace(int i) {
        PlayerInfo playerInfo = this.players[i];
        return playerInfo == null ? 0 : playerInfo.getPace();
    }

    public Set<Integer> getPlayerIds() {
        // Collects the getStamina value of each filled slot, the same key setPlayer uses to reject
        // duplicates; the set drops repeats.
        Set<Integer> ids = new HashSet<>();
        for (PlayerInfo player : this.players) {
            if (player != null) ids.add(player.getStamina());
        }
        return ids;
    }

    public List<Integer> findMatchingSlots(List<Integer> ids) {
        // Each starter whose getId is in ids adds 11 - i, so slot 0 yields 11 and slot 10 yields
        // 1. Each starting player is dereferenced directly, so all eleven slots are expected to be
        // filled.
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            PlayerInfo player = getPlayerAt(i);
            if (ids.contains(player.getId())) {
                slots.add(11 - i);
            }
        }
        return slots;
    }

    public int getTotalChemistry() {
        // Adds the team rating to the summed slot chemistry, so the useBenchRating mode also
        // shifts this total.
        return getClubChemistryTotal() + getTeamRating();
    }

    public List<Integer> getPlayerIdsWithCards() {
        // Holds one entry for each of the 23 slots, with getRating or 0 for an empty slot, so the
        // list index equals the slot index.
        List<Integer> ids = new ArrayList<>();
        for (PlayerInfo player : players) {
            int id = player != null ? player.getRating() : 0;
            ids.add(id);
        }
        return ids;
    }

    public int getClubChemistryTotal() {
        // Each slot's value is in 0..3, so the sum is at most 33; slots that go past the shortcut
        // each rebuild every chemistry row.
        int totalChemistry = 0;
        for (int i = 0; i < 11; i++) {
            totalChemistry += getChemistryForSlot(i);
        }
        return totalChemistry;
    }

    public float getWeightedRating() {
        // These no-argument overloads pass empty lists, so no player is skipped or halved.
        return getWeightedRating(new ArrayList<>(), new ArrayList<>());
    }

    public float getWeightedRating(List<Integer> playersWithCards, List<Integer> excludeList) {
        return calcWeightedRating(playersWithCards, excludeList, slot -> ratingAt(slot));
    }

    public float getWeightedChemistryStat() {
        return getWeightedChemistryStat(new ArrayList<>(), new ArrayList<>());
    }

    public float getWeightedChemistryStat(List<Integer> playersWithCards, List<Integer> excludeList) {
        return calcWeightedRating(playersWithCards, excludeList, slot -> chemistryStatAt(slot));
    }

    public float getWeightedDribbling() {
        return getWeightedDribbling(new ArrayList<>(), new ArrayList<>());
    }

    public float getWeightedDribbling(List<Integer> playersWithCards, List<Integer> excludeList) {
        return calcWeightedRating(playersWithCards, excludeList, slot -> dribblingAt(slot));
    }

    public float getWeightedShooting() {
        return getWeightedShooting(new ArrayList<>(), new ArrayList<>());
    }

    public float getWeightedShooting(List<Integer> playersWithCards, List<Integer> excludeList) {
        return calcWeightedRating(playersWithCards, excludeList, slot -> shootingAt(slot));
    }

    public float getWeightedPassing() {
        return getWeightedPassing(new ArrayList<>(), new ArrayList<>());
    }

    public float getWeightedPassing(List<Integer> playersWithCards, List<Integer> excludeList) {
        return calcWeightedRating(playersWithCards, excludeList, slot -> passingAt(slot));
    }

    public float getWeightedDefending() {
        return getWeightedDefending(new ArrayList<>(), new ArrayList<>());
    }

    public float getWeightedDefending(List<Integer> playersWithCards, List<Integer> excludeList) {
        // Reads getVersion directly, which is the same value getSlotRating returns and therefore
        // the same one getWeightedRating averages.
        return calcWeightedRating(playersWithCards, excludeList, slot -> players[slot] == null ? 0 : players[slot].getVersion());
    }

    public int getTeamRating() {
        return useBenchRating ? calcFullTeamRating() : calcSimpleTeamRating();
    }

    public float getWeightedPace() {
        return getWeightedPace(new ArrayList<>(), new ArrayList<>());
    }

    public float getWeightedPace(List<Integer> playersWithCards, List<Integer> excludeList) {
        return calcWeightedRating(playersWithCards, excludeList, slot -> paceAt(slot));
    }

    public boolean isFull() {
        // True only when all 23 slots are filled, including the bench and the slots past 17.
        for (PlayerInfo player : this.players) {
            if (player == null) return false;
        }
        return true;
    }

    public boolean hasPlayerAt(int slotIndex) {
        return players[slotIndex] != null;
    }

    public boolean hasPlayerWithIds(int rating, int id) {
        for (PlayerInfo player : players) {
            // Matches on either value: a player counts if it has the same getRating or the same
            // getId.
            if (player != null && (player.getRating() == rating || player.getId() == id)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasCardWithPremium() {
        // Checks every filled slot, bench included, for a non-null getProPlayer.
        for (PlayerInfo player : this.players) {
            if (player != null && player.getProPlayer() != null) {
                return true;
            }
        }
        return false;
    }

    public boolean hasUnfitPlayer() {
        // Checks only the starters; a starter whose getGroupId value is 0 makes this true.
        for (int i = 0; i < 11; i++) {
            PlayerInfo player = players[i];
            if (player != null && player.getGroupId() == 0) {
                return true;
            }
        }
        return false;
    }

    public int countEmptyBenchSlots() {
        int count = 0;
        // Always returns 0 when benchAware is false; otherwise the result is in 0..7 for slots
        // 11..17.
        if (benchAware) {
            for (int slot = 11; slot < 18; slot++) {
                if (!hasPlayerAt(slot)) {
                    count++;
                }
            }
        }
        return count;
    }

    public PlayerInfo getPlayerAt(int slotIndex) {
        return players[slotIndex];
    }

    public int countPlayers() {
        int count = 0;
        for (PlayerInfo player : players) {
            if (player != null) count++;
        }
        return count;
    }

    public List<Integer> getPlayerIdList() {
        // Holds eleven entries in slot order, with 0 for an empty starter, so the list index
        // equals the slot index.
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            PlayerInfo player = players[i];
            int id = player != null ? player.getId() : 0;
            ids.add(id);
        }
        return ids;
    }

    public PlayerInfo findPlayerById(int id) {
        // Returns the first match in slot order, or null when no slot matches.
        for (PlayerInfo player : players) {
            if (player != null && player.getId() == id) {
                return player;
            }
        }
        return null;
    }

    public List<ChemistryRow> buildChemistryBonuses() {
        // Builds one row per league, nation and club id from active starters and merges repeated
        // ids through the add helpers.
        Map<Integer, ChemistryRow> leagueRows = new HashMap<>();
        Map<Integer, ChemistryRow> nationRows = new HashMap<>();
        Map<Integer, ChemistryRow> clubRows = new HashMap<>();
        int managerBonus = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo player = getPlayerAt(i);
            if (player != null && isSlotActive(i)) {
                // A legend-chemistry card adds no club or league points itself; instead it adds 1
                // to managerBonus, which is later added to every league row.
                if (player.getCardType().isLegendChemistry()) {
                    managerBonus++;
                }
                if (!player.getCardType().isLegendChemistry() && !player.getCardType().clubHeroesChemistry()) {
                    // The club row for the getDefending id gets 1 point, or 2 for double-chemistry
                    // cards; legend and club-heroes cards give none.
                    int clubId = player.getDefending();
                    addChemistryClub(clubRows, clubId);
                    if (player.getCardType().isDoubleChemistry()) {
                        addChemistryClub(clubRows, clubId);
                    }
                }
                int nationId = player.getLevel();
                // The nation row for the getLevel id gets 1 point, or 2 for a legend, plus 1 for
                // double chemistry; a double-chemistry legend therefore gives 3.
                int nationPoints = player.getCardType().isLegendChemistry() ? 2 : 1;
                if (player.getCardType().isDoubleChemistry()) {
                    nationPoints++;
                }
                addChemistryNation(nationRows, nationId, nationPoints);
                if (!player.getCardType().isLegendChemistry()) {
                    int leagueId = player.getAge();
                    // The league row for the getAge id gets 1 point, or 2 for club-heroes or
                    // premium cards, plus 1 for double chemistry and 4 more for TOTS_PLUS; a
                    // TOTS_PLUS card with no other flag gives 5.
                    int leaguePoints = player.getCardType().clubHeroesChemistry() || player.getCardType().hasPremiumChemistry() ? 2 : 1;
                    if (player.getCardType().isDoubleChemistry()) {
                        leaguePoints++;
                    }
                    if (player.getCardType() == CardType.TOTS_PLUS) {
                        leaguePoints += 4;
                    }
                    addChemistryLeague(leagueRows, leagueId, leaguePoints);
                }
            }
        }
        if (this.chemistryBonuses != null) {
            // Runs after the players, so the manager's point merges into an existing row with the
            // same id or creates a new row.
            addChemistryNation(nationRows, this.chemistryBonuses.age, 1);
            addChemistryLeague(leagueRows, this.chemistryBonuses.titles, 1);
        }
        List<ChemistryRow> result = new ArrayList<>();
        // result holds the same row objects as the maps, so the managerBonus added below still
        // shows in the returned list.
        result.addAll(leagueRows.values());
        result.addAll(clubRows.values());
        result.addAll(nationRows.values());
        // Every icon in the eleven adds to each league row
        for (ChemistryRow row : leagueRows.values()) {
            row.add(managerBonus);
        }
        // Sorts after the managerBonus adds so league rows are ordered by their final points; the
        // negation puts the highest first, and Collections.sort is stable, so ties keep insertion
        // order.
        Collections.sort(result, new Comparator<ChemistryRow>() {
            @Override
            public int compare(ChemistryRow a, ChemistryRow b) {
                return -Integer.compare(a.getPoints(), b.getPoints());
            }
        });
        return result;
    }

    public List<Integer> getPlayerIdsWithBench() {
        // Holds all 23 slots with getId or 0, the same contents as getSquadPlayerIds.
        List<Integer> ids = new ArrayList<>();
        for (PlayerInfo player : players) {
            int id = player != null ? player.getId() : 0;
            ids.add(id);
        }
        return ids;
    }

    public List<Integer> getSquadPlayerIds() {
        List<Integer> ids = new ArrayList<>();
        for (PlayerInfo player : this.players) {
            ids.add(player == null ? 0 : player.getId());
        }
        return ids;
    }

    public boolean isSlotActive(int slotIndex) {
        // A slot is active only when it is filled and the player's current position string equals
        // the formation slot's position.
        PlayerInfo player = getPlayerAt(slotIndex);
        if (player == null) {
            return false;
        }
        FormationSlot slot = this.squad.slots.get(slotIndex);
        return player.getPosition().equals(slot.position);
    }

    public boolean hasStartingPlayers() {
        for (int i = 0; i < 11; i++) {
            if (players[i] == null) return false;
        }
        return true;
    }

    public Formation getSquad() {
        return this.squad;
    }

    public String getSquadName() {
        return this.squad.name;
    }

    public String getSlotPositionName(int slotIndex) {
        return getSquad().slots.get(slotIndex).position;
    }

    public List<Integer> getStartingEntryIds() {
        // Gives the getInventoryId value for each starting slot, or 0 when the slot is empty, in
        // slot order.
        List<Integer> entryIds = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            PlayerInfo player = players[i];
            entryIds.add(player != null ? player.getInventoryId() : 0);
        }
        return entryIds;
    }

    public ManagerRegistry.Manager getChemistryBonus() {
        return this.chemistryBonuses;
    }

    public int getChemistryBonusId() {
        ManagerRegistry.Manager bonuses = this.chemistryBonuses;
        return bonuses != null ? bonuses.id : 0;
    }

    public List<Integer> getStartingIdList() {
        // Has the same contents as getPlayerIdList.
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            PlayerInfo player = players[i];
            int id = player != null ? player.getId() : 0;
            ids.add(id);
        }
        return ids;
    }

    public boolean setPlayer(int slotIndex, PlayerInfo player) {
        // Unless locked, returns false when any other slot already holds a player with the same
        // getStamina value. Re-placing into the same slot is allowed because that slot is skipped,
        // and player must be non-null here since getStamina is called on it.
        if (!locked) {
            for (int i = 0; i < 23; i++) {
                if (i != slotIndex) {
                    PlayerInfo existingPlayer = this.players[i];
                    if (existingPlayer != null && existingPlayer.getStamina() == player.getStamina()) {
                        return false;
                    }
                }
            }
        }
        // Overwrites the previous occupant without returning it, then aligns a starter's position
        // with the formation.
        this.players[slotIndex] = player;
        refreshCardName(slotIndex);
        return true;
    }

    public List<PlayerInfo> getPlayers() {
        // Returns filled slots in slot order; empty slots are dropped, so list indices do not
        // match slot indices.
        List<PlayerInfo> playerList = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            PlayerInfo player = this.players[i];
            if (player != null) {
                playerList.add(player);
            }
        }
        return playerList;
    }

    public int getChemistryForSlot(int slotIndex) {
        // Inactive or empty slots score 0; legend, club-heroes and premium cards score the cap of
        // 3 without building rows.
        if (isSlotActive(slotIndex)) {
            PlayerInfo player = getPlayerAt(slotIndex);
            if (player.getCardType().isLegendChemistry() || player.getCardType().clubHeroesChemistry() || player.getCardType().hasPremiumChemistry()) {
                return 3;
            }

            int chemistry = 0;
            // Rebuilds all rows and adds getDiamonds from each row whose type and id match this
            // player's club (getDefending), nation (getLevel) or league (getAge), then caps the
            // sum at 3.
            for (ChemistryRow row : buildChemistryBonuses()) {
                if (row.getType() == ChemistryType.CHEMISTRY_CLUB && row.getTeamId() == player.getDefending()) {
                    chemistry += row.getDiamonds();
                }
                if (row.getType() == ChemistryType.CHEMISTRY_NATION && row.getTeamId() == player.getLevel()) {
                    chemistry += row.getDiamonds();
                }
                if (row.getType() == ChemistryType.CHEMISTRY_LEAGUE && row.getTeamId() == player.getAge()) {
                    chemistry += row.getDiamonds();
                }
            }
            return Math.min(chemistry, 3);
        }
        return 0;
    }

    public void removePlayer(int slotIndex) {
        // Clears the slot without checking the lock and without changing any other slot.
        this.players[slotIndex] = null;
    }

    public int getSlotRating(int i) {
        PlayerInfo playerInfo = this.players[i];
        return playerInfo == null ? 0 : playerInfo.getVersion();
    }

    public void setUseBenchRating(boolean useBenchRating) {
        this.useBenchRating = useBenchRating;
    }

    /**
     * This is the per-slot value source for calcWeightedRating; each weighted getter supplies a
     * lambda that reads one stat for slot i.
     */
    private interface SlotValueFunction {
        int valueAt(int i);
    }
}
