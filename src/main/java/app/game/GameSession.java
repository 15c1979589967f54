/*
 * Holds the game's shared data and services, built once by initialize() from JSON assets,
 * preferences and stored evolution progress, and then handed out through getters. initialize()
 * must run first, since even the lazily loaded stats read the context it stores. Order inside
 * initialize() matters: nations, leagues, clubs and prices must exist before players are parsed,
 * and the card catalog must exist before the squad manager is built and evolutions are applied to
 * its entries. refreshTeam clears one entry's overrides, applies that entry's stored evolutions
 * again, and then rebuilds the squad manager's index.
 */
package app.game;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import app.cards.CalendarEvent;
import app.cards.CalendarEventIndex;
import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.CardSquad;
import app.cards.ChallengeIndex;
import app.cards.ChemistryCalculator;
import app.cards.ClubTierIndex;
import app.cards.NameIndex;
import app.cards.PlayerRecordIndex;
import app.cases.CaseStore;
import app.collection.CollectionStore;
import app.evolution.EvolutionDao;
import app.evolution.EvolutionItem;
import app.evolution.EvolutionProgress;
import app.pack.PackCatalog;
import app.pack.PackOverrides;
import app.pack.PackType2;
import app.pack.SquadManager;
import app.sbc.ResourceStringProvider;
import app.sbc.SbcService;
import app.util.AssetUtils;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.evolutions.EvolutionsManager;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonsManager;
import com.solvenix.smoqgames24.updatechecker.AdditionalContentImporter;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

public class GameSession {


    /**
     * Set by initialize(). getStats and refreshTeam read it later, so both depend on initialize()
     * having run.
     */
    private Context context;
    private GameDataRegistry achievements;
    private PlayerPrefs database;
    private CardCatalog playerCollection;
    private SquadManager gameEngine;
    private CaseStore store;
    private PlayerRecordIndex nations;
    private PackCatalog rewards;
    private ChallengeIndex leagues;
    private ClubTierIndex clubs;
    private NameIndex sbs;
    private CollectionStore matchStats;
    private CalendarEventIndex stats;
    private ChemistryCalculator prices;
    private SbcService market;
    private PrefsHolder refreshTimer;
    private SeasonsManager seasonsObjectives;
    private Drawable playerDrawable;
    private Drawable playerDrawableAlt;


    /**
     * Throws a RuntimeException if any PackType2 label has no entry in the rewards catalog, which
     * stops initialize() at once.
     */
    private void verifyRewards() {
        for(PackType2 r: PackType2.values()) {
            if(rewards.getByCode(r.getLabel()) == null) {
                Log.e("smok", "Reward not found: " + r.getLabel());
                throw new RuntimeException("Reward not found!! " + r.getLabel());
            }
        }
    }

    private void applyEvolution(EvolutionProgress progress, EvolutionItem item,
                                PackOverrides cardRef) {
        // Applies the item's levels 0 through progress.level - 1, in order. A stored level past
        // the end of the item's list is capped: level 5 on an item with 3 levels applies only
        // levels 0, 1 and 2. Level 0 applies nothing.
        for(int i = 0; i < progress.level; i++) {
            if(i < item.levels.size()) {
                item.levels.get(i).applyTo(cardRef);
            }
        }
    }

    /**
     * Must run after gameEngine exists. Each stored progress is matched to an entry by cardId, and
     * ids with no entry, or with no item in EvolutionsManager, are skipped.
     */
    private void applyEvolutions() {
        EvolutionDao dao = new EvolutionDao(context);
        Map<Integer, EvolutionProgress> evolutions = dao.getAll();

        Map<Integer, EvolutionItem> map = EvolutionsManager.sharedInstance.getItems();
        for(Integer id: evolutions.keySet()) {
            EvolutionProgress progress = evolutions.get(id);
            PackOverrides card = gameEngine.findEntryById(progress.cardId);
            if(card != null) {
                if (map.containsKey(id)) {
                    // The flag is set before any level is applied, even when progress.level is 0.
                    card.setFlag(true);
                    EvolutionItem item = map.get(id);
                    applyEvolution(progress, item, card);
                }
            }
        }
    }

    private void loadClubs(Context context) {
        String clubStr;
        // An unreadable asset is rethrown as an unchecked RuntimeException and stops initialize();
        // the other asset loaders below do the same.
        try {
            clubStr = AssetUtils.readAsset("clubs.json", context);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        this.clubs = new ClubTierIndex(PlayerDataParser.parseClubs(clubStr));
    }

    private void loadSbs(Context context) {
        String clubStr;
        try {
            clubStr = AssetUtils.readAsset("sb.json", context);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        this.sbs = new NameIndex(PlayerDataParser.parseTeams(clubStr));
    }

    private void loadLeagues(Context context) {
        String leaguesStr;
        try {
            leaguesStr = AssetUtils.readAsset("leagues.json", context);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        this.leagues = new ChallengeIndex(PlayerDataParser.parseLeagues(leaguesStr));
    }

    private void loadNations(Context context) {
        String nationsStr;
        try {
            nationsStr = AssetUtils.readAsset("nations.json", context);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        this.nations = new PlayerRecordIndex(PlayerDataParser.parseNations(nationsStr));
    }

    /**
     * Reads stats.json from an asset stream instead of a string. It is called only from getStats,
     * on first use.
     */
    private CalendarEventIndex loadStats(Context context) {
        AssetManager assets = context.getAssets();
        List<CalendarEvent> players;
        try {
            players = PlayerDataParser.readBirthdays(assets.open("stats.json"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return new CalendarEventIndex(players);
    }

    /**
     * clubs, nations, leagues and prices are passed into the parser, so all four must already be
     * loaded when this runs.
     */
    private List<Card> loadPlayers(Context context) {
        AssetManager assets = context.getAssets();
        List<Card> players;
        try {
            players = PlayerDataParser.readPlayers(assets.open("players.json"), clubs,
                    nations, leagues, prices, true);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return players;
    }


    private void loadPrices(Context context) {
        String pricesStr;
        try {
            // The whole text is hashed with String.hashCode, so almost any edit to prices.json,
            // even whitespace, changes the hash and stops initialize().
            pricesStr = AssetUtils.readAsset("prices.json", context);
            // Reject a modified prices file
            if (pricesStr.hashCode() != 1755056100) {
                // The message includes the computed hash and the full file text, so the crash
                // shows exactly what was read.
                throw new RuntimeException(
                        "Prices hack: " + pricesStr.hashCode() +
                                pricesStr
                );
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        this.prices = new ChemistryCalculator(PlayerDataParser.parseRankPrices(pricesStr));
    }

    public CardCatalog getPlayerCollection() {
        return playerCollection;
    }

    public SquadManager getGameEngine() {
        return gameEngine;
    }

    public ClubTierIndex getClubs() {
        return clubs;
    }

    public NameIndex getSbs() {
        return sbs;
    }

    public ChallengeIndex getLeagues() {
        return leagues;
    }


    public CaseStore getStore() {
        return store;
    }

    public PlayerRecordIndex getNations() {
        return nations;
    }

    public PackCatalog getRewards() {
        return rewards;
    }

    public CalendarEventIndex getStats() {
        // Loaded on the first call and cached for every later call.
        if (stats == null) {
            stats = loadStats(context);
        }
        return stats;
    }


    public ChemistryCalculator getPrices() {
        return prices;
    }

    public SbcService getMarket() {
        return market;
    }

    public SeasonsManager getSeasonsObjectives() {
        return seasonsObjectives;
    }

    public GameDataRegistry getAchievements() {
        return achievements;
    }

    public PlayerPrefs getDatabase() {
        return database;
    }

    public Drawable getPlayerDrawable(Activity activity, boolean b) {
        // b picks between the drawables for asset names "0" (true) and "0b" (false). Each is
        // loaded once and cached, so the activity passed on later calls is not used for that
        // drawable.
        if(b) {
            if(playerDrawable == null) {
                playerDrawable = new ResourceHelper(activity).loadAssetDrawable("players", "0");
            }
            return playerDrawable;
        } else {
            if(playerDrawableAlt == null) {
                playerDrawableAlt = new ResourceHelper(activity).loadAssetDrawable("players", "0b");
            }
            return playerDrawableAlt;
        }
    }

    /**
     * Achievements and prefs are reloaded first, then the rewards are checked, then the asset
     * indexes are built, with prices last because the player parser needs them.
     */
    public void initialize(Context context) {
        this.context = context;
        achievements = new GameDataRegistry(context);
        achievements.reloadAll();

        database = new PlayerPrefs(context);
        database.reload();

        rewards = PackCatalog.createDefault();
        verifyRewards();


        loadNations(context);
        loadLeagues(context);
        loadClubs(context);
        loadPrices(context);
        List<Card> players = loadPlayers(context);

        // The squad given to SbcService comes from the parsed players before the additional cards
        // are imported below.
        market = new SbcService(new ResourceStringProvider(context),
                nations,
                leagues,
                clubs,
                new CardSquad(players));


        seasonsObjectives = new SeasonsManager(context, new ResourceStringProvider(context));
        // The catalog takes reward player ids from market and reward codes from seasonsObjectives,
        // so both must be built first.
        playerCollection = new CardCatalog(
                players,
                market.getRewardPlayerIds(),
                seasonsObjectives.collectRewardCodes()
        );

        AdditionalContentImporter additionalContentImporter = new AdditionalContentImporter(context);

        // Runs after playerCollection exists and before the squad manager is built from it.
        additionalContentImporter.importAdditionalCards(this, 427);
        loadSbs(context);
        matchStats = new CollectionStore(context, playerCollection, clubs);
        refreshTimer = new PrefsHolder(context);
        store = new CaseStore(context, getRewards());
        gameEngine = new SquadManager(new SecureRandom(), playerCollection,
                database, nations, matchStats, prices, clubs, leagues, market);

        // Evolutions come last because they find entries through gameEngine. validateRewardPlayers
        // then receives the final catalog.
        applyEvolutions();
        market.validateRewardPlayers(playerCollection);

    }



    /**
     * Matches stored progress to this item by comparing cardId with item.count.
     */
    public void refreshTeam(PackOverrides item) {
        EvolutionDao evolutionDao = new EvolutionDao(context);
        Map<Integer, EvolutionProgress> evolutions = evolutionDao.getAll();

        // Clearing first keeps levels from stacking on top of those applied by an earlier call.
        item.clearOverrides();

        Map<Integer, EvolutionItem> map = EvolutionsManager.sharedInstance.getItems();
        for(Integer id: evolutions.keySet()) {
            EvolutionProgress progress = evolutions.get(id);
            // Unlike applyEvolutions, this path does not call setFlag, and it compares ids
            // directly instead of looking the entry up through gameEngine.
            if(progress.cardId == item.count && map.containsKey(id)) {
                // As in applyEvolutions, an id with no item in the map is skipped here.
                applyEvolution(evolutions.get(id), map.get(id), item);
            }
        }

        gameEngine.rebuildIndex();
    }

}
