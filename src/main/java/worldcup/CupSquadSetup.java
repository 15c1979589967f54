/*
 * Runs the squad screen for one team slot in a cup, extending a base squad presenter and feeding
 * WorldCupSquadFragment through SquadDataSource. The squad is stored under a key built from the
 * cup code and slot. In CHOOSE_TEAM mode that key is a temporary one; in other modes it is the
 * saved one. commitSubstitutions copies the temporary formation and player list to the saved key
 * and creates the cup from them. Match data comes from an optional MatchState, and tournament data
 * from the CupController set by setCup or commitSubstitutions; getPlayerStatuses merges the two
 * into numeric status codes.
 */
package worldcup;

import androidx.fragment.app.Fragment;

import app.draft.BaseSquadPresenter;
import app.draft.Lineup;
import app.draft.LineupBuilder;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.PlayerPrefs;
import app.sbc.SbcBuildResult;

import com.solvenix.smoqgames24.cards.GenderOption;
import com.solvenix.smoqgames24.match.MatchSlot;
import com.solvenix.smoqgames24.match.MatchState;
import com.solvenix.smoqgames24.ucl.CupController;
import com.solvenix.smoqgames24.ucl.CupFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CupSquadSetup extends BaseSquadPresenter implements WorldCupSquadFragment.SquadDataSource {

    /**
     * Team slot index; it goes into every storage key, decides home or away in getMatchOptions and
     * selects whose standings are read.
     */
    private int slot;
    /**
     * Picks the temporary or saved storage key. It also skips tournament standings in CHOOSE_TEAM
     * and forces an unsaved state in SUBSTITUTIONS.
     */
    private MatchStep mode;

    private String cupCode;
    /**
     * Null until setCup or commitSubstitutions runs; getMatchOptions returns null meanwhile, and
     * getPlayerStatuses needs it outside CHOOSE_TEAM.
     */
    private CupController cup;
    /**
     * May be null; getSubstituteIds and getPlayerStatuses check it, but getPlayerStatusMap and
     * substitutePlayer use it directly, so they need a live match.
     */
    private MatchState matchSource;
    private boolean nationalTeams;
    private GenderOption gender;

    /**
     * The squad data passed to the base class carries the mode-dependent key as its id and an
     * empty requirement list.
     */
    public CupSquadSetup(MainActivity activity, int slot, MatchStep mode, MatchState matchSource, String cupCode, boolean nationalTeams, GenderOption gender) {
        super(activity, createSquadData(cupCode, slot, mode));
        this.activity = activity;
        this.slot = slot;
        this.mode = mode;
        this.matchSource = matchSource;
        this.cupCode = cupCode;
        this.nationalTeams = nationalTeams;
        this.gender = gender;
    }

    /**
     * Example: code "WC", slot 3 gives "worldCupSquadTmp_WC_3" in CHOOSE_TEAM and
     * "worldCupSquad_WC_3" in any other mode.
     */
    private static String squadKey(String code, MatchStep mode, int slot) {
        return mode == MatchStep.CHOOSE_TEAM ? tmpSquadKey(code, slot) : savedSquadKey(code, slot);
    }

    private static String savedSquadKey(String code, int slot) {
        return "worldCupSquad_" + code + "_" + slot;
    }

    private static String tmpSquadKey(String code, int slot) {
        return "worldCupSquadTmp_" + code + "_" + slot;
    }

    /**
     * Static because it runs inside the super call, before any instance field is assigned.
     */
    private static SbcBuildResult createSquadData(String code, int slot, MatchStep mode) {
        SbcBuildResult sbcBuildResult = new SbcBuildResult();
        sbcBuildResult.id = squadKey(code, mode, slot);
        sbcBuildResult.requirements = new ArrayList<>();
        return sbcBuildResult;
    }

    /**
     * Reads the stored formation name and player ids for the mode-dependent key and resolves the
     * formation by name, then builds the lineup. Static, so it can build a lineup without a
     * presenter instance.
     */
    public static Lineup buildSquadPage(MainActivity mainActivity, String cupCode, int slot, MatchStep mode) {
        PlayerPrefs progress = mainActivity.getProgress();
        GameSession appComponent = mainActivity.getAppComponent();

        final String tsquadId = squadKey(cupCode, mode, slot);
        String formation = progress.getFormation(tsquadId);
        // No stored formation yet, as for a fresh squad, falls back to 3-4-3.
        if (formation == null) {
            formation = "3-4-3";
        }
        return LineupBuilder.fromPlayerIdsWithCustom(
                appComponent.getSbs().getByName(formation),
                progress.getBigSquad(tsquadId),
                appComponent.getGameEngine(), true, false, null, 0);
    }

    @Override
    public Fragment createFragment() {
        return WorldCupSquadFragment.newInstance(this);
    }

    @Override
    public String getDefaultFormation() {
        // Same 3-4-3 fallback as buildSquadPage, keyed by the id of the base class's formation
        // data.
        String formation1 = squadStore.getFormation(this.formation.id);
        if (formation1 == null) {
            formation1 = "3-4-3";
        }
        return formation1;
    }

    @Override
    public String getTeamKey() {
        return squadKey(cupCode, mode, slot);
    }

    @Override
    public boolean isBenchMode() {
        return true;
    }

    @Override
    public List<Integer> getSubstituteIds() {
        // Substitutes are the player ids keyed in the match ratings, copied into a new list; with
        // no match the list is empty.
        return this.matchSource == null ? new ArrayList<Integer>() : new ArrayList<Integer>(this.matchSource.getPlayerRatings().keySet());
    }

    @Override
    public boolean isNationalTeams() {
        // Returns the nationalTeams flag, and getPlayerName passes this value on to nationName.
        return nationalTeams;
    }

    @Override
    public CupController getChampionsLeagueSeason() {
        return cup;
    }

    public void setCup(CupController cup) {
        this.cup = cup;
    }

    @Override
    public String getPlayerName(int playerId) {
        return GroupNationModel.nationName(activity, isNationalTeams(),playerId);
    }

    @Override
    public GenderOption getGenderOption() {
        return gender;
    }

    @Override
    public int getTeamIndex() {
        return slot;
    }

    @Override
    public Map<Integer, Integer> getPlayerStatusMap() {
        return matchSource.getPlayerStats();
    }

    @Override
    public void saveSquad() {
        // Stores nothing here; it resets navigation to the nation menu for the current cup.
        activity.resetAndNavigateTo(new NationMenuPresenter(cup, activity));
    }

    @Override
    public MatchStep getMode() {
        return mode;
    }

    @Override
    public MatchSlot getMatchOptions() {
        if (cup != null) {
            MatchSlot result = new MatchSlot();
            result.club = cup;
            Match nextMatch = cup.getNextMatch();
            if (nextMatch != null) {
                // Goals are reported from this slot's side. Example: home 2, away 1 gives start 2
                // and end 1 when the slot is home, and 1 and 2 when it is away.
                boolean homeMatch = nextMatch.getHome().id == slot;

                result.startIndex = homeMatch ? nextMatch.getHomeGoals() : nextMatch.getAwayGoals();
                result.endIndex = homeMatch ? nextMatch.getAwayGoals() : nextMatch.getHomeGoals();
            }
            result.isHome = !cup.isActive();
            // Active while a next match exists, or while the cup has no result and its team count
            // is not 2.
            result.isActive = nextMatch != null || (!cup.hasResult() && cup.getTeamCount() != 2);
            return result;
        }
        return null;
    }

    @Override
    public void substitutePlayer(int substitutePlayerId, int startIndex, Lineup deckData) {
        matchSource.substitute(substitutePlayerId, startIndex, deckData);
    }

    @Override
    public void commitSubstitutions() {
        // Fails before any stored data is copied when no cup code is set.
        if (cupCode == null) throw new RuntimeException("Cup code is null");

        // Copies the temporary squad to the saved key; the formation is written before and after
        // the player list.
        String oldSquadKey = tmpSquadKey(cupCode, slot);
        String newSquadKey = savedSquadKey(cupCode, slot);

        String formationForSL = squadStore.getFormation(oldSquadKey);
        squadStore.setFormation(newSquadKey, formationForSL);

        List<Integer> stringIntegerMap = squadStore.getBigSquad(oldSquadKey);
        squadStore.saveBigSquad(newSquadKey, stringIntegerMap);
        squadStore.setFormation(newSquadKey, formationForSL);
        // Replaces any cup given through setCup with one built from the committed player list.
        cup = CupFactory.createCup(cupCode, activity, slot, stringIntegerMap);
    }

    @Override
    public Lineup buildSquad() {
        return buildSquadPage(activity, cupCode, slot, mode);
    }

    @Override
    public Map<Integer, Integer> getPlayerStatuses(boolean selectedTeam) {
        Map<Integer, PlayerDiscipline> statusMap;
        // Choosing a team has no tournament history, so only match data can add statuses and no
        // cup is needed.
        if (mode == MatchStep.CHOOSE_TEAM) {
            statusMap = new HashMap<>();
        } else {
            // selectedTeam true reads this slot's standings; false reads the cup's selected team.
            statusMap = cup.getStandings(selectedTeam ? slot : cup.getSelectedTeam());
        }
        Map<Integer, Integer> result = new HashMap<>();

        // Translate each player's discipline record into a status code
        for (Integer integer : statusMap.keySet()) {
            PlayerDiscipline playerStanding = statusMap.get(integer);
            // Codes: 4 red card, 6 injury, 5 one yellow, 7 two yellows. Red wins over injury, and
            // injury over yellows; zero or three or more yellows add no entry.
            if (playerStanding.redCards > 0) {
                result.put(integer, 4);
            } else if (playerStanding.injuryTime > 0) {
                result.put(integer, 6);
            } else if (playerStanding.yellowCards == 1) {
                result.put(integer, 5);
            } else if (playerStanding.yellowCards == 2) {
                result.put(integer, 7);
            }
        }
        // Match records override tournament ones for the same player.
        if (matchSource != null) {
            Map<Integer, PlayerDiscipline> ratingsMap = matchSource.getRatingsMap(selectedTeam);
            for (Integer integer : ratingsMap.keySet()) {
                PlayerDiscipline playerStanding = ratingsMap.get(integer);
                if (playerStanding.redCards > 0) {
                    result.put(integer, 4);
                } else if (playerStanding.injuryTime > 0) {
                    result.put(integer, 6);
                } else if (playerStanding.yellowCards > 0) {
                    if(statusMap.get(integer) != null && statusMap.get(integer).yellowCards == 1) {
                        result.put(integer, 7);
                    } else {
                        result.put(integer, 5);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public boolean hasFilterPanel() {
        return true;
    }

    @Override
    public boolean isSquadSaved() {
        // During substitutions the squad always reports as unsaved; other modes defer to the base
        // class.
        if (mode == MatchStep.SUBSTITUTIONS) return false;
        return super.isSquadSaved();
    }

    @Override
    public void onSlotsSwapped(int index1, int index2) {
        // Swaps under the current mode's key, so in CHOOSE_TEAM only the temporary squad changes.
        squadStore.swapSlots(getTeamKey(), index1, index2);
    }
}
