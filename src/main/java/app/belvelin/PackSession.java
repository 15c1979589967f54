/*
 * Runs one pack-and-play round. It draws ten pack collections, opens each twice into two parallel
 * pack lists, builds a bot lineup from the second set of cards and compares the user's lineup with
 * it to produce a result. generatePacks() clears both teams, so setAwayTeam() and buildBot() or
 * setHomeTeam() must be called again before finishRound() or buildSquad(). The calls to start()
 * and finishRound() fold an outcome into a stored value through RecentScoreCodec, and
 * getInventoryCount() reads that value back.
 */
package app.belvelin;

import android.util.Log;

import collection.BotFactory;
import collection.BotCallback;
import app.game.AchievementManager;
import app.game.FormationStore;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.PlayerDataParser;
import app.cards.Card;
import app.cards.CodedItemIndex;
import app.cards.PlayerInfo;
import app.champions2.RecentScoreCodec;
import app.draft.Lineup;
import app.objectives.ObjectiveEvents;
import app.lineup.Item;
import app.pack.CardCollection;
import app.pack.CardItem;
import app.pack.PackType2;
import app.util.ListUtils;
import app.reward.Reward;
import app.reward.SbcSetId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackSession {

    /**
     * Filled by buildResult(); outcome is 3, 2 or 1 as decided there, and both lineups are the
     * session's own team references.
     */
    public static class ResultData {
        public int colorId;
        public int outcome;
        public int bonusCount;
        public String playerName;
        public String opponentName;
        public Lineup awayTeam;
        public Lineup homeTeam;
        public int homeLevel;
        public int awayLevel;
    }

    private String homeName;
    private Lineup homeTeam;
    private Lineup awayTeam;

    private int homeLevel;
    private int awayLevel;

    private List<CardCollection> packs = new ArrayList<>();
    /**
     * Index 0 holds the first opening of each collection and index 1 the second; generatePacks()
     * replaces both.
     */
    private List<Item>[] packLists = new List[2];
    private List<Card> firstPackCards = new ArrayList<>();
    /**
     * Cards from the second openings; buildBot() turns them into the bot's player pool.
     */
    private List<Card> secondPackCards = new ArrayList<>();
    private GameSession repo;

    /**
     * Holds the value that advanceStage() reads and rewrites and that getInventoryCount() returns.
     */
    private final FormationStore inventory;
    private MainActivity context;

    public PackSession(MainActivity context) {
        this.context = context;
        this.repo = context.getAppComponent();

        inventory = context.getAppComponent().getAchievements().getPpStore();
    }

    /**
     * Replaces the stored value with RecentScoreCodec's result for this outcome and reports the
     * outcome to objectives. Outcome 3 alone also triggers the pack-and-play achievement.
     */
    private void advanceStage(int outcome) {
        inventory.setFormation(RecentScoreCodec.recordResult(inventory.getFormation(), outcome));

        ObjectiveEvents.reportTripleValue(context, outcome);
        if (outcome == 3) {
            new AchievementManager(context).onPackAndPlayWon();
        }
    }

    private ResultData buildResult() {
        ResultData resultData = new ResultData();
        int resultType;

        // Higher total chemistry decides first: away 30 against home 25 gives 3, and the reverse
        // gives 1. Only on equal chemistry do levels decide, so an away level of 85 below a home
        // level of 91 gives 3; equal on both gives 2. Both teams must be set, or this throws.
        if (awayTeam.getTotalChemistry() > homeTeam.getTotalChemistry()) {
            resultType = 3;
        } else if (homeTeam.getTotalChemistry() > awayTeam.getTotalChemistry()) {
            resultType = 1;
        } else {
            if (awayLevel < homeLevel) {
                resultType = 3;
            } else if (homeLevel < awayLevel) {
                resultType = 1;
            } else {
                resultType = 2;
            }
        }
        resultData.outcome = resultType;

        String nickname = context.getProgress().getUserDisplayName();
        String playerName;
        if (nickname == null) {
            playerName = "Me";
        } else {
            playerName = nickname;
        }

        resultData.playerName = playerName;
        resultData.opponentName = homeName;
        resultData.homeLevel = awayLevel;
        resultData.awayLevel = homeLevel;

        resultData.awayTeam = awayTeam;
        resultData.homeTeam = homeTeam;
        resultData.colorId = context.getProgress().getBadge();


        return resultData;
    }

    /**
     * Records outcome 1 before any round result exists.
     */
    public void start() {
        advanceStage(1);
    }

    /**
     * Requires both teams. The outcome is computed first and then recorded, so the returned data
     * matches what was stored.
     */
    public ResultData finishRound() {
        ResultData resultData = buildResult();
        advanceStage(resultData.outcome);

        return resultData;
    }

    public void generatePacks() {
        homeTeam = null;
        awayTeam = null;
        secondPackCards.clear();
        firstPackCards.clear();

        packs.clear();
        // randomSubset is asked for 5 classic, 3 round and 2 final packs, in that order. The loop
        // below reads indices 0 to 9, so the three subsets must total ten collections.
        List<PackType2> classicPacks = Arrays.asList(PackType2.SILVER, PackType2.GOLD,
                PackType2.PLUS_83, PackType2.PLUS_84, PackType2.PLUS_85,
                PackType2.ALLGOLD);

        List<PackType2> roundPacks = Arrays.asList(
                PackType2.PLUS_85,
                PackType2.PLUS_83,
                PackType2.PLUS_82,
                PackType2.PLUS_84,
                PackType2.PLUS_84);

        List<PackType2> finalMatchPacks = Arrays.asList(
                PackType2.PLUS_87,
                PackType2.PLUS_88,
                PackType2.PLUS_86,
                PackType2.PLUS_85,
                PackType2.PLUS_84);

        CodedItemIndex codedItemIndex = context.getAppComponent().getRewards();
        List<CardCollection> cardCollections = new ArrayList<>();

        for (PackType2 packId : ListUtils.randomSubset(classicPacks, 5, context.random)) {
            // Each label is looked up as a code and cast to CardCollection; a code mapping to any
            // other type fails the cast.
            CardCollection cardCollection = (CardCollection) codedItemIndex.getByCode(packId.getLabel());
            cardCollections.add(cardCollection);
        }

        for (PackType2 packId : ListUtils.randomSubset(roundPacks, 3, context.random)) {
            CardCollection cardCollection = (CardCollection) codedItemIndex.getByCode(packId.getLabel());
            cardCollections.add(cardCollection);
        }

        for (PackType2 packId : ListUtils.randomSubset(finalMatchPacks, 2, context.random)) {
            CardCollection cardCollection = (CardCollection) codedItemIndex.getByCode(packId.getLabel());
            cardCollections.add(cardCollection);
        }

        packLists[0] = new ArrayList<>();
        packLists[1] = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            CardCollection cardCollection = cardCollections.get(i);
            packs.add(cardCollection);
            Log.i("smok", "Generate pack: " + cardCollection.code);
            // The same collection is searched again below, so both lists hold one opening of every
            // pack in the same order. Items without a card are skipped when cards are collected.
            Item pack = repo.getGameEngine().search(cardCollection, false);
            packLists[0].add(pack);

            for (CardItem cardItem : pack.cards) {
                if (cardItem.hasCard()) {
                    firstPackCards.add(cardItem.card);
                }
            }

            pack = repo.getGameEngine().search(cardCollection, false);
            packLists[1].add(pack);

            for (CardItem cardItem : pack.cards) {
                if (cardItem.hasCard()) {
                    secondPackCards.add(cardItem.card);
                }
            }

        }
    }

    /**
     * Converts every second-pack card, asks BotFactory for its best lineup and installs that
     * lineup as the home team named "Bot" at level 91. On equal chemistry, an away level below 91
     * then gives outcome 3.
     */
    public Lineup buildBot() {
        List<PlayerInfo> cards = new ArrayList<>();
        for (Card card : secondPackCards) {
            cards.add(PlayerDataParser.toCard(card, 0, true));
        }

        BotFactory botFactory = new BotFactory(context.getAppComponent().getSbs(), new BotCallback() {
        });

        Lineup lineup = botFactory.findBestLineup(cards);

        setHomeTeam("Bot", lineup, 91);

        return lineup;

    }

    /**
     * Walks the eleven lineup slots of the away team and emits a reward for each filled slot, so a
     * full lineup yields 11 rewards. Requires setAwayTeam() after the last generatePacks().
     */
    public List<Reward> buildSquad() {
        List<Reward> rewards = new ArrayList<>();

        for (int i = 0; i < 11; i++) {
            if (awayTeam.getPlayerAt(i) != null) {
                rewards.add(new SbcSetId(awayTeam.getPlayerAt(i).getId()));
            }
        }

        return rewards;
    }

    /**
     * Returns the session's own array, so changes by callers affect later reads.
     */
    public List<Item>[] getPackLists() {
        return packLists;
    }

    public int getInventoryCount() {
        return inventory.getFormation();
    }

    public List<Card> getFirstPackCards() {
        return firstPackCards;
    }

    public List<CardCollection> getPacks() {
        return packs;
    }

    public void setAwayTeam(Lineup users, int level) {
        this.awayTeam = users;
        this.awayLevel = level;
    }

    public void setHomeTeam(String name, Lineup lineup, int level) {
        this.homeTeam = lineup;
        this.homeLevel = level;
        this.homeName = name;
    }

}
