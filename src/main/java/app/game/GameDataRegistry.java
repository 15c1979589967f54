/*
 * Creates each game preferences store from one Context and registers it with the base
 * PrefsRegistry under a short string key. It also keeps a typed reference to each store, so
 * callers can reach a store through a getter instead of by key. All of the work happens in the
 * constructor. Every field is assigned a new instance there, so none is null once construction
 * finishes, and the getters return the same objects that were registered.
 */
package app.game;

import android.content.Context;

import app.tournament.TournamentProgress;

import app.bonus.ProPlayerData;
import app.navigation.PrefsRegistry;
import app.navigation.UserIdPreferences;

import com.solvenix.smoqgames24.match.MatchPreferences;

public class GameDataRegistry extends PrefsRegistry {

    private UserIdPreferences cccStore;
    private ProgressPreferences dbStore;
    private MatchPreferences msStore;
    private FormationStore ppStore;
    private SettingsStore dmStore;
    private DraftStore drStore;
    private ProPlayerData proStore;
    private ClaimTracker kshStore;
    private ProgressPrefs seasonStore;
    private MatchStats fcStore;

    public GameDataRegistry(Context context) {
        super(context);
        seasonStore = new ProgressPrefs(context);
        // Each store goes under its own key, and no two keys in this constructor are the same.
        register("season", seasonStore);

        dmStore = new SettingsStore(context);
        register("dm", dmStore);

        fcStore = new MatchStats(context);
        register("fc", fcStore);

        drStore = new DraftStore(context);
        register("dr", drStore);

        ppStore = new FormationStore(context);
        register("pp", ppStore);

        dbStore = new ProgressPreferences(context);
        register("db", dbStore);

        cccStore = new UserIdPreferences(context);
        register("ccc", cccStore);

        kshStore = new ClaimTracker(context);
        register("ksh", kshStore);

        msStore = new MatchPreferences(context);
        register("ms", msStore);

        proStore = new ProPlayerData(context);
        register("pro", proStore);

        // tournamentProgress is declared near the end of the class, but like the other fields it
        // is assigned here, before anything can read it.
        tournamentProgress = new TournamentProgress(context);
        register("tp", tournamentProgress);
    }

    public UserIdPreferences getCccStore() {
        return cccStore;
    }

    public ClaimTracker getKshStore() {
        return kshStore;
    }

    public DraftStore getDrStore() {
        return drStore;
    }

    public SettingsStore getDmStore() {
        return dmStore;
    }

    public MatchStats getFcStore() {
        return fcStore;
    }

    public MatchPreferences getMsStore() {
        return msStore;
    }

    public FormationStore getPpStore() {
        return ppStore;
    }

    public ProPlayerData getProStore() {
        return proStore;
    }

    public ProgressPrefs getSeasonStore() {
        return seasonStore;
    }

    /**
     * Assigned only in the constructor, where it is registered under "tp".
     */
    private TournamentProgress tournamentProgress;

    public TournamentProgress getTournamentProgress() {
        return tournamentProgress;
    }
}
