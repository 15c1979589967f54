/*
 * Squad presenter for one cup team. It stores formation and player list under preference keys
 * built from the cup code and team index, using a separate temporary key while the team is being
 * chosen. startMatch copies the temporary squad to the permanent key and builds the cup from it
 * through CupFactory, and buildSquad reloads a Lineup from the key of the current phase.
 * getRatingMap turns discipline records from the cup standings and the live match into marker
 * values per player, and commitLineup returns to the cup menu.
 */
package app.worldcup;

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

public class CupSquad extends BaseSquadPresenter implements WorldCupLineupFragment.WorldCupHost {

    private int index;
    private CupController cup;
    private MatchStep mode;
    private String cupCode;
    private boolean nationalTeams;
    private MatchState matchData;
    private GenderOption gender;

    /**
     * Only CHOOSE_TEAM uses the temporary key; every other phase uses the permanent one. For
     * example, code "wc" with team 3 gives "worldCupSquadTmp_wc_3" when choosing and
     * "worldCupSquad_wc_3" in PLAY_MATCH.
     */
    private static String cupKey(String cupCode, MatchStep mode, int teamIndex) {
        boolean useAltKey = mode == MatchStep.CHOOSE_TEAM;
        return useAltKey ? tmpSquadKey(cupCode, teamIndex) : squadKey(cupCode, teamIndex);
    }

    private static String squadKey(String cupCode, int teamIndex) {
        return "worldCupSquad_" + cupCode + "_" + teamIndex;
    }

    private static String tmpSquadKey(String cupCode, int teamIndex) {
        return "worldCupSquadTmp_" + cupCode + "_" + teamIndex;
    }

    public CupSquad(MainActivity activity, int index, MatchStep mode, MatchState matchData, String cupCode, boolean nationalTeams, GenderOption gender) {
        // The base state is built statically from the arguments, because the fields are not yet
        // set when super runs; its id is the phase's squad key and it has no requirements.
        super(activity, createState(cupCode, index, mode));
        this.activity = activity;
        this.index = index;
        this.mode = mode;
        this.matchData = matchData;
        this.cupCode = cupCode;
        this.nationalTeams = nationalTeams;
        this.gender = gender;
    }

    private static SbcBuildResult createState(String cupCode, int index, MatchStep mode) {
        SbcBuildResult s = new SbcBuildResult();
        s.id = cupKey(cupCode, mode, index);
        s.requirements = new ArrayList<>();
        return s;
    }

    /**
     * Loads the stored formation, or "3-4-3" when none is saved, and the player ids saved under
     * the same phase key, then builds the Lineup from both.
     */
    public static Lineup createTournament(MainActivity activity, String cupCode, int index, MatchStep mode) {
        PlayerPrefs prefs = activity.getProgress();
        GameSession appComponent = activity.getAppComponent();
        String key = cupKey(cupCode, mode, index);

        String formationName = prefs.getFormation(key);
        if (formationName == null) {
            formationName = "3-4-3";
        }
        return LineupBuilder.fromPlayerIdsWithCustom(appComponent.getSbs().getByName(formationName), prefs.getBigSquad(key), appComponent.getGameEngine(), true, false, null, 0);
    }

    @Override
    public Fragment createFragment() {
        return WorldCupLineupFragment.newInstance(this);
    }

    @Override
    public String getDefaultFormation() {
        // Falls back to "3-4-3" like createTournament when no formation is stored under
        // formation.id.
        String y = this.squadStore.getFormation(formation.id);
        if (y == null) {
            y = "3-4-3";
        }
        return y;
    }

    @Override
    public String getTeamKey() {
        return cupKey(cupCode, mode, index);
    }

    @Override
    public boolean isBenchMode() {
        return true;
    }

    @Override
    public List<Integer> getSubstitutePlayers() {
        // Without match state there are no substitutes; otherwise the candidates are the keys of
        // the match's player ratings.
        if (matchData == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(matchData.getPlayerRatings().keySet());
    }

    @Override
    public boolean isNationalTeams() {
        return nationalTeams;
    }

    @Override
    public CupController getCompetition() {
        return cup;
    }

    public void setCup(CupController cup) {
        this.cup = cup;
    }

    @Override
    public String getPlayerName(int playerIndex) {
        return GroupPage.teamName(activity, isNationalTeams(), playerIndex);
    }

    @Override
    public GenderOption getGenderOption() {
        return gender;
    }

    @Override
    public int getTeamId() {
        return index;
    }

    @Override
    public Map<Integer, Integer> getRatings() {
        // Reads matchData without a null check, so it expects this presenter to have been created
        // with match state.
        return matchData.getPlayerStats();
    }

    @Override
    public void commitLineup() {
        activity.resetAndNavigateTo(new CupMenuPresenter(cup, activity));
    }

    @Override
    public MatchStep getPhase() {
        return mode;
    }

    @Override
    public MatchSlot getMatchOptions() {
        // Without a cup there are no match options. isHome is true only while the cup reports no
        // result.
        if (cup != null) {
            MatchSlot out = new MatchSlot();
            out.club = cup;
            cup.getNextMatch();
            out.isHome = !cup.hasResult();
            out.isActive = true;
            return out;
        }
        return null;
    }

    @Override
    public void substitutePlayer(int position1, int position2, Lineup lineup) {
        // Substitution is delegated to the match state and so also requires matchData.
        matchData.substitute(position1, position2, lineup);
    }

    @Override
    public void startMatch() {
        // Copies from the temporary key regardless of the current phase, so the squad chosen in
        // CHOOSE_TEAM becomes the permanent squad.
        if (cupCode == null) {
            throw new RuntimeException("Cup code is null");
        }
        String tmpKey = tmpSquadKey(cupCode, index);
        String newKey = squadKey(cupCode, index);

        String formationName = this.squadStore.getFormation(tmpKey);
        this.squadStore.setFormation(newKey, formationName);
        List<Integer> squadPlayers = this.squadStore.getBigSquad(tmpKey);
        this.squadStore.saveBigSquad(newKey, squadPlayers);

        this.squadStore.setFormation(newKey, formationName);

        // Replaces any held cup with a new one built from the copied player list.
        cup = CupFactory.createCup(cupCode, this.activity, index, squadPlayers);
    }

    @Override
    public Lineup buildSquad() {
        return CupSquad.createTournament(activity, cupCode, index, mode);
    }

    @Override
    public Map<Integer, Integer> getRatingMap(boolean firstTeam) {
        Map<Integer, PlayerDiscipline> standings;
        // In CHOOSE_TEAM there are no cup standings to read. Otherwise firstTeam picks this team's
        // index, and false picks the cup's selected team.
        if (mode == MatchStep.CHOOSE_TEAM) {
            standings = new HashMap<>();
        } else {
            standings = cup.getStandings(firstTeam ? index : cup.getSelectedTeam());
        }
        Map<Integer, Integer> playerRatingMap = new HashMap<>();
        for (int playerId : standings.keySet()) {
            PlayerDiscipline discipline = standings.get(playerId);
            // Precedence is red card, then injury, then yellow count. For example, a player with a
            // red card and injury time gets 4. Only yellow counts of exactly 1 (giving 5) or 2
            // (giving 7) produce an entry; other counts add nothing.
            if (discipline.redCards > 0) {
                playerRatingMap.put(playerId, 4);
            } else if (discipline.injuryTime > 0) {
                playerRatingMap.put(playerId, 6);
            } else if (discipline.yellowCards == 1) {
                playerRatingMap.put(playerId, 5);
            } else if (discipline.yellowCards == 2) {
                playerRatingMap.put(playerId, 7);
            }
        }
        // Live match records override the standings for the same player. A yellow in this match on
        // a player already holding one yellow in the standings becomes 7; any other yellow becomes
        // 5.
        if (matchData != null) {
            Map<Integer, PlayerDiscipline> ratings = matchData.getRatingsMap(firstTeam);
            for (int playerId : ratings.keySet()) {
                PlayerDiscipline discipline = ratings.get(playerId);
                if (discipline.redCards > 0) {
                    playerRatingMap.put(playerId, 4);
                } else if (discipline.injuryTime > 0) {
                    playerRatingMap.put(playerId, 6);
                } else if (discipline.yellowCards > 0) {
                    if (standings.get(playerId) != null && standings.get(playerId).yellowCards == 1) {
                        playerRatingMap.put(playerId, 7);
                    } else {
                        playerRatingMap.put(playerId, 5);
                    }
                }
            }
        }
        return playerRatingMap;
    }

    @Override
    public boolean hasFilterPanel() {
        return true;
    }

    @Override
    public boolean isSquadSaved() {
        // In SUBSTITUTIONS the squad always reports as unsaved; other phases use the base check.
        if (mode == MatchStep.SUBSTITUTIONS) {
            return false;
        }
        return super.isSquadSaved();
    }

    @Override
    public void onSlotsSwapped(int position1, int position2) {
        // Swaps apply under the key of the current phase, so choosing changes the temporary squad
        // only.
        this.squadStore.swapSlots(getTeamKey(), position1, position2);
    }

}
