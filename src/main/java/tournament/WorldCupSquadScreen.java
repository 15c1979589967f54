/*
 * Presents the squad editor for one cup and round, saving the lineup under a storage key made from
 * the cup code and round: the CHOOSE_TEAM step uses a temporary key, every other step the plain
 * key. prepareMatch copies the chosen formation and squad from the temporary key to the plain one
 * and creates the cup from that squad. getRatings turns cup and match discipline records into
 * per-player status codes. The CupController is either set from outside with setCup or built by
 * prepareMatch; saveTeam and, outside CHOOSE_TEAM, getRatings read it, so one of the two must run
 * first.
 */
package tournament;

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

import worldcup.MatchStep;
import worldcup.PlayerDiscipline;

public class WorldCupSquadScreen extends BaseSquadPresenter implements WorldCupTeamFragment.WorldCupState {

    private CupController cup;
    private int cupRound;
    private MatchStep mode;
    private MatchState matchData;
    private String cupCode;
    private boolean nationalTeams;
    private GenderOption gender;

    public WorldCupSquadScreen(MainActivity activity2, int round, MatchStep mode, MatchState matchData, String cupCode, boolean nationalTeams, GenderOption genderOption) {
        // The record passed to the base presenter carries this step's storage key as its id and no
        // requirements.
        super(activity2, createRecord(cupCode, round, mode));
        activity = activity2;
        cupRound = round;
        this.mode = mode;
        this.matchData = matchData;
        this.cupCode = cupCode;
        this.nationalTeams = nationalTeams;
        gender = genderOption;
    }

    /**
     * For code wc and round 2, CHOOSE_TEAM gives worldCupSquadTmp_wc_2 and any other step gives
     * worldCupSquad_wc_2.
     */
    private static String keyFor(String code, MatchStep mode2, int round) {
        if (mode2 == MatchStep.CHOOSE_TEAM) {
            return tmpKey(code, round);
        }
        return plainKey(code, round);
    }

    private static String plainKey(String code, int round) {
        return "worldCupSquad_" + code + "_" + round;
    }

    private static String tmpKey(String code, int round) {
        return "worldCupSquadTmp_" + code + "_" + round;
    }

    private static SbcBuildResult createRecord(String code, int round, MatchStep mode2) {
        SbcBuildResult sbcBuildResult = new SbcBuildResult();
        sbcBuildResult.id = keyFor(code, mode2, round);
        sbcBuildResult.requirements = new ArrayList<>();
        return sbcBuildResult;
    }

    /**
     * Reads the formation stored under the step's key, falling back to 3-4-3 when none is saved,
     * and builds the lineup from the big squad ids saved under that same key.
     */
    public static Lineup loadTeam(MainActivity activity2, String cupCode2, int round, MatchStep mode2) {
        PlayerPrefs squadStore = activity2.getProgress();
        GameSession appComponent = activity2.getAppComponent();
        String sbcKey = keyFor(cupCode2, mode2, round);
        String formationName = squadStore.getFormation(sbcKey);
        if (formationName == null) {
            formationName = "3-4-3";
        }
        return LineupBuilder.fromPlayerIdsWithCustom(appComponent.getSbs().getByName(formationName), squadStore.getBigSquad(sbcKey), appComponent.getGameEngine(), true, false, null, 0);
    }

    @Override
    public Fragment createFragment() {
        return WorldCupTeamFragment.newInstance(this);
    }

    @Override
    public String getDefaultFormation() {
        // Reads the formation stored under formation.id, with the same 3-4-3 fallback as loadTeam.
        String defaultFormation = squadStore.getFormation(formation.id);
        return defaultFormation == null ? "3-4-3" : defaultFormation;
    }

    @Override
    public String getTeamKey() {
        return keyFor(cupCode, mode, cupRound);
    }

    @Override
    public boolean isBenchMode() {
        return true;
    }

    @Override
    public List<Integer> getSubstitutedPlayers() {
        // Substituted players are the keys of the match's player ratings; with no match data a
        // fresh empty list is returned.
        return matchData == null ? new ArrayList<>() : new ArrayList<>(matchData.getPlayerRatings().keySet());
    }

    @Override
    public boolean isNationalTeams() {
        return nationalTeams;
    }

    @Override
    public CupController getTournament() {
        return cup;
    }

    public void setCup(CupController cup2) {
        cup = cup2;
    }

    @Override
    public String getPlayerName(int index) {
        return TeamSetup.teamName(activity, isNationalTeams(), index);
    }

    @Override
    public GenderOption getGenderOption() {
        return gender;
    }

    @Override
    public int getSelectedTeam() {
        // Returns the round value given to the constructor, which CupMenuController.playMatch
        // fills with the current team id.
        return cupRound;
    }

    @Override
    public Map<Integer, Integer> getRatingsMap() {
        // Returns an empty map when matchData is null, as it is when the screen is opened
        // from CupMenuController.playMatch.
        return matchData == null ? new HashMap<>() : matchData.getPlayerStats();
    }

    @Override
    public void saveTeam() {
        MainActivity mainActivity = activity;
        // Goes back to a new cup menu through resetAndNavigateTo, built on the current cup, which
        // must already be set.
        mainActivity.resetAndNavigateTo(new CupMenuController(cup, mainActivity));
    }

    @Override
    public MatchStep getPhase() {
        return mode;
    }

    @Override
    public MatchSlot getMatchSettings() {
        // Without a cup no match settings are given; otherwise isHome is true exactly when the cup
        // reports no result after getNextMatch is called.
        if (cup == null) {
            return null;
        }
        MatchSlot matchSlot = new MatchSlot();
        matchSlot.club = cup;
        cup.getNextMatch();
        matchSlot.isHome = !cup.hasResult();
        matchSlot.isActive = true;
        return matchSlot;
    }

    @Override
    public void substitutePlayer(int outIndex, int inIndex, Lineup team) {
        // Precondition: this screen was built with match data.
        matchData.substitute(outIndex, inIndex, team);
    }

    @Override
    public void prepareMatch() {
        // A null cup code fails early, before any key is built or storage is written.
        if (cupCode == null) {
            throw new RuntimeException("Cup code is null");
        }
        String tmpKey = tmpKey(cupCode, cupRound);
        String plainKey = plainKey(cupCode, cupRound);
        // The temporary formation and squad are copied to the plain key before the cup is created,
        // so later loads under the plain key see the squad the cup was built from.
        String formationName = squadStore.getFormation(tmpKey);
        squadStore.setFormation(plainKey, formationName);
        List<Integer> bigSquad = squadStore.getBigSquad(tmpKey);
        squadStore.saveBigSquad(plainKey, bigSquad);
        squadStore.setFormation(plainKey, formationName);
        cup = CupFactory.createCup(cupCode, activity, cupRound, bigSquad);
    }

    @Override
    public Lineup buildSquad() {
        return loadTeam(activity, cupCode, cupRound, mode);
    }

    @Override
    public Map<Integer, Integer> getRatings(boolean isFinalTeam) {
        Map<Integer, PlayerDiscipline> commonRatings;
        Map<Integer, Integer> resultsMap = new HashMap<>();
        // Choosing a team has no cup standings yet, so only match data can add codes; otherwise
        // standings come for the constructor round when isFinalTeam is set, else for the cup's
        // selected team.
        if (mode == MatchStep.CHOOSE_TEAM) {
            commonRatings = new HashMap<>();
        } else {
            commonRatings = cup.getStandings(isFinalTeam ? cupRound : cup.getSelectedTeam());
        }
        for (Integer i : commonRatings.keySet()) {
            int id = i.intValue();
            PlayerDiscipline plDraft = commonRatings.get(Integer.valueOf(id));
            // Codes, in priority: red card 4, injury 6, exactly one yellow 5, exactly two yellows
            // 7; a player with none of these, or with another yellow count, gets no entry.
            if (plDraft.redCards > 0) {
                resultsMap.put(Integer.valueOf(id), 4);
            } else if (plDraft.injuryTime > 0) {
                resultsMap.put(Integer.valueOf(id), 6);
            } else if (plDraft.yellowCards == 1) {
                resultsMap.put(Integer.valueOf(id), 5);
            } else if (plDraft.yellowCards == 2) {
                resultsMap.put(Integer.valueOf(id), 7);
            }
        }
        // Match records override standings codes for the same player; a match yellow gives 7 when
        // the standings already show exactly one yellow, else 5, so one yellow in each source
        // yields 7.
        if (matchData != null) {
            Map<Integer, PlayerDiscipline> matchRatings = matchData.getRatingsMap(isFinalTeam);
            for (Integer i2 : matchRatings.keySet()) {
                int id2 = i2.intValue();
                PlayerDiscipline plDraft2 = matchRatings.get(Integer.valueOf(id2));
                if (plDraft2.redCards > 0) {
                    resultsMap.put(Integer.valueOf(id2), 4);
                } else if (plDraft2.injuryTime > 0) {
                    resultsMap.put(Integer.valueOf(id2), 6);
                } else if (plDraft2.yellowCards > 0) {
                    if (commonRatings.get(Integer.valueOf(id2)) == null || commonRatings.get(Integer.valueOf(id2)).yellowCards != 1) {
                        resultsMap.put(Integer.valueOf(id2), 5);
                    } else {
                        resultsMap.put(Integer.valueOf(id2), 7);
                    }
                }
            }
        }
        return resultsMap;
    }

    @Override
    public boolean hasFilterPanel() {
        return true;
    }

    @Override
    public boolean isSquadSaved() {
        // During substitutions the squad is never reported as saved; other steps defer to the base
        // presenter.
        if (mode == MatchStep.SUBSTITUTIONS) {
            return false;
        }
        return super.isSquadSaved();
    }

    @Override
    public void onSlotsSwapped(int fromSlot, int toSlot) {
        // Swaps are persisted immediately under the current step's key.
        squadStore.swapSlots(getTeamKey(), fromSlot, toSlot);
    }
}
