/*
 * Keeps the player's card entries in memory, mirrored to a CollectionStore, and opens packs into
 * them. Entries load from the store at construction and sit in entriesById in ListEntryComparator
 * order, keyed by each entry's count. Adds go through createAndRegister, which writes to the store
 * and appends to the map, so rebuildIndex must follow to restore the order. Pack opening draws
 * with a CardPicker, can register the results and may replace the best lineup saved in
 * PlayerPrefs. Statistics methods walk the whole CardCatalog, counting per group all cards and
 * those whose id appears among current entries.
 */
package app.pack;

import app.lineup.Item;

import android.app.Activity;

import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.ChallengeEntry;
import app.cards.ChallengeIndex;
import app.cards.ChemistryCalculator;
import app.cards.ClubTier;
import app.cards.ClubTierIndex;
import app.cards.PlayerRecord;
import app.cards.PlayerRecordIndex;

import app.career.StringPair;

import app.collection.CollectionStore;

import app.game.ListEntryComparator;
import app.game.PlayerPrefs;

import app.sbc.SbcService;

import app.util.ListUtils;

import com.solvenix.smoqgames24.cards.InventoryItemKind;
import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.proPlayer.ProPlayerCard;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class SquadManager {

    /**
     * Shared by every CardPicker built here, so all pack draws use this one generator.
     */
    private Random random;
    private CardCatalog cardSource;

    private PlayerPrefs settings;
    private ClubTierIndex playerSource;
    private PlayerRecordIndex slotSource;
    private CollectionStore inventory;
    private ChemistryCalculator rules;

    /**
     * Set by markUpdated at construction and on each insert or delete through the store; the flag
     * setters leave it unchanged.
     */
    private long lastUpdateTime = 0;

    private Set<Integer> ownedIds;
    private ChallengeIndex clubs;
    /**
     * Best pack result so far, restored from PlayerPrefs at construction and replaced in
     * searchWithLineup; null when none exists, which getLineupValue reports as 0.
     */
    private Item activeLineup;
    private SbcService statsProvider;
    private Card selectedCard;

    /**
     * Entries in ListEntryComparator order, keyed by each entry's team.count. Being a
     * LinkedHashMap, iteration follows insertion, so puts made by createAndRegister land at the
     * end until rebuildIndex re-sorts.
     */
    private Map<Integer, CardItem> entriesById;

    /**
     * Dependencies are assigned first because restoreLineup reads the catalogs, club tiers and
     * rules, and loadEntries reads the store. restoreLineup does not touch entriesById, so it can
     * run before loadEntries.
     */
    public SquadManager(Random random, CardCatalog cardSource, PlayerPrefs settings,
                        PlayerRecordIndex slotSource, CollectionStore inventory,
                        ChemistryCalculator rules, ClubTierIndex playerSource,
                        ChallengeIndex clubs, SbcService statsProvider) {
        this.playerSource = playerSource;
        this.cardSource = cardSource;
        this.settings = settings;
        this.slotSource = slotSource;
        this.inventory = inventory;
        this.rules = rules;
        this.random = random;
        this.clubs = clubs;
        this.statsProvider = statsProvider;
        restoreLineup();
        loadEntries();
        markUpdated();
    }

    /**
     * Builds the 15 position codes in a fixed order, each paired with its localized description
     * from the activity's resources; getPositionStats seeds its rows from the codes.
     */
    public static List<StringPair> getPositionDescriptions(Activity activity) {
        List<StringPair> positions = new ArrayList<>();
        positions.add(new StringPair("GK", activity.getString(R.string.pos_desc_gk)));
        positions.add(new StringPair("RB", activity.getString(R.string.pos_desc_rb)));
        positions.add(new StringPair("CB", activity.getString(R.string.pos_desc_cb)));
        positions.add(new StringPair("LB", activity.getString(R.string.pos_desc_lb)));
        positions.add(new StringPair("RWB", activity.getString(R.string.pos_desc_rwb)));
        positions.add(new StringPair("LWB", activity.getString(R.string.pos_desc_lwb)));
        positions.add(new StringPair("CDM", activity.getString(R.string.pos_desc_cdm)));
        positions.add(new StringPair("CM", activity.getString(R.string.pos_desc_cm)));
        positions.add(new StringPair("CAM", activity.getString(R.string.pos_desc_cam)));
        positions.add(new StringPair("RM", activity.getString(R.string.pos_desc_rm)));
        positions.add(new StringPair("LM", activity.getString(R.string.pos_desc_lm)));
        positions.add(new StringPair("RW", activity.getString(R.string.pos_desc_rw)));
        positions.add(new StringPair("LW", activity.getString(R.string.pos_desc_lw)));
        positions.add(new StringPair("CF", activity.getString(R.string.pos_desc_cf)));
        positions.add(new StringPair("ST", activity.getString(R.string.pos_desc_st)));
        return positions;
    }

    /**
     * Puts a fresh zeroed CardTypeStats, replacing any stats already held for that type.
     */
    private void putCardType(Map<CardType, CardTypeStats> allCardTypes, CardType cardType) {
        allCardTypes.put(cardType, new CardTypeStats(cardType));
    }

    /**
     * Collects the item ids of every CLUB inventory item; the pack-opening methods pass them to
     * CardPicker next to the owned card ids.
     */
    private Set<Integer> getOwnedClubIds() {
        List<ItemSlot> clubSlots = inventory.loadItems(null, InventoryItemKind.CLUB);
        Set<Integer> ids = new HashSet<>(clubSlots.size());
        for (ItemSlot clubSlot : clubSlots) {
            ids.add(clubSlot.item.id);
        }
        return ids;
    }

    /**
     * Registers each drawn item and re-sorts the index once at the end. Only the first item
     * receives packName, which is then cleared: for items A, B, C with pack name X, A goes to
     * resolveEntry with X and B and C with null. If A is a club-tier item, X is stored with no
     * entry, because that branch ignores the name.
     */
    private void processEntries(List<CardItem> cardItems, String packName, boolean addToDb) {
        for (CardItem cardItem : cardItems) {
            if (packName != null) {
                resolveEntry(cardItem, packName, addToDb);
                packName = null;
            } else {
                resolveSingle(cardItem, addToDb);
            }
        }
        rebuildIndex();
    }

    /**
     * Club-tier items become a stored ItemSlot and return its slotIndex; card items become a
     * registered entry and return its count, which rebuildIndex uses as the index key. The passed
     * item is linked to the stored slot or entry, while the CardItem put into the index is a
     * separate object sharing the same PackOverrides.
     */
    private int resolveEntry(CardItem cardItem, String packName, boolean addToDb) {
        if (cardItem.isCountItem()) {
            ItemSlot packSlot = createPackEntry(cardItem.clubTier);
            cardItem.itemSlot = packSlot;
            return packSlot.slotIndex;
        } else {
            PackOverrides entry = createAndRegister(cardItem.card, packName, addToDb);
            cardItem.team = entry;
            return entry.count;
        }
    }

    /**
     * Turns saved ids into items, sorts them and totals their sort values; unknown ids are dropped
     * by toEntries, so the lineup can hold fewer items than ids.
     */
    private Item buildLineup(List<Integer> cardIds) {
        Item lineup = new Item();
        lineup.cards = toEntries(cardIds);
        sortEntries(lineup.cards);
        lineup.value = sumValues(lineup.cards);
        return lineup;
    }

    private int resolveSingle(CardItem cardItem, boolean addToDb) {
        return resolveEntry(cardItem, null, addToDb);
    }

    /**
     * Creates the PackOverrides for a card, stores it with the optional pack name and indexes it
     * under the id returned by the store. The indexed CardItem is built against an empty owned
     * set, so it is always flagged. The new key is appended at the end of entriesById, so callers
     * run rebuildIndex afterwards.
     */
    private PackOverrides createAndRegister(Card cardSource, String packName, boolean addToDb) {
        markUpdated();
        CardItem cardEntry = entryForCard(cardSource, new HashSet<>());
        PackOverrides entry = new PackOverrides();
        cardEntry.team = entry;
        entry.pack = cardSource;
        entry.visible = addToDb;
        int id = inventory.insertEntry(entry, packName);
        entriesById.put(id, cardEntry);
        return cardEntry.team;
    }

    /**
     * Wraps each stored PackOverrides in a CardItem, sorts them and fills entriesById in that
     * order keyed by team.count.
     */
    private void loadEntries() {
        List<CardItem> cardEntries = new ArrayList<>();
        for (PackOverrides entry : inventory.loadAllEntries()) {
            Card card = entry.pack;
            CardItem cardEntry = new CardItem();
            cardEntry.card = card;
            cardEntry.team = entry;
            cardEntries.add(cardEntry);
        }
        sortEntries(cardEntries);
        entriesById = new LinkedHashMap<>(cardEntries.size());
        for (CardItem cardEntry : cardEntries) {
            entriesById.put(cardEntry.team.count, cardEntry);
        }
        this.ownedIds = inventory.loadPlayerIds();
    }

    private PackOverrides createTracked(Card card, boolean trackDuplicates) {
        return createAndRegister(card, null, trackDuplicates);
    }

    /**
     * An empty saved list leaves activeLineup null; otherwise the rebuilt lineup is marked saved.
     */
    private void restoreLineup() {
        List<Integer> bestPackIds = settings.getBestPack();
        if (!bestPackIds.isEmpty()) {
            Item lineup = buildLineup(bestPackIds);
            activeLineup = lineup;
            lineup.saved = true;
        }
    }

    private void markUpdated() {
        lastUpdateTime = System.currentTimeMillis();
    }

    private List<CardItem> toEntries(List<Integer> cardIds) {
        List<CardItem> result = new ArrayList<>();
        // Null ids and ids with no matching club tier or card are skipped, so the result can be
        // shorter than the input.
        for (Integer code : cardIds) {
            if (code != null) {
                CardItem cardItem;
                // Negative ids refer to club tiers, the others to cards
                if (code < 0) {
                    // Example: -7 looks up club tier 7, while 12 looks up card 12 below; 0 takes
                    // the card branch.
                    ClubTier cardPack = playerSource.getById(-code);
                    if (cardPack == null) {
                        continue;
                    }
                    cardItem = new CardItem();
                    cardItem.clubTier = cardPack;
                } else {
                    Card tmp = cardSource.getCard(code);
                    if (tmp == null) {
                        continue;
                    }
                    cardItem = new CardItem();
                    cardItem.card = tmp;
                }
                result.add(cardItem);
            }
        }
        return result;
    }

    /**
     * Sorts in place, so callers see their own list reordered.
     */
    private void sortEntries(List<CardItem> entries) {
        Collections.sort(entries, new ListEntryComparator());
    }

    /**
     * flagged is true when the tier's id is not in owned; with the empty set passed by
     * createPackEntry it is always true.
     */
    public static CardItem entryForSlot(ClubTier cardPack, Set<Integer> owned) {
        CardItem item = new CardItem();
        item.flagged = !owned.contains(cardPack.id);
        item.clubTier = cardPack;
        return item;
    }

    /**
     * Same as entryForSlot for a card: flagged marks a card id absent from owned, and is always
     * true for the empty set passed by createAndRegister.
     */
    public static CardItem entryForCard(Card card, Set<Integer> owned) {
        CardItem item = new CardItem();
        item.flagged = !owned.contains(card.id);
        item.card = card;
        return item;
    }

    public CardCatalog getCardSource() {
        return cardSource;
    }

    public int getCardValue(Card card) {
        return rules.getChemistryFor(card);
    }

    /**
     * Returns one row per standard card type, in the standard order and present even with no
     * cards, plus rows for other types met in the catalog.
     */
    public List<CardTypeStats> getCardTypeStats() {
        Set<Integer> owned = getOwnedIds();
        LinkedHashMap<CardType, CardTypeStats> resultMap = new LinkedHashMap<>();

        for (CardType cardType : CardType.getStandardCardList()) {
            putCardType(resultMap, cardType);
        }

        for (Card card : cardSource.getAllCards()) {
            CardTypeStats cardTypeStats = resultMap.get(card.cardType);
            if (cardTypeStats != null) {
                // count rises only for cards whose id is among the current entries; ownedCount
                // rises for every catalog card of the type.
                if (owned.contains(card.id)) {
                    cardTypeStats.count++;
                }
                cardTypeStats.ownedCount++;
            } else {
                // Card types outside the standard list are put first
                CardTypeStats cts = new CardTypeStats(card.cardType);
                if (owned.contains(card.id)) {
                    cts.count = 1;
                }
                cts.ownedCount = 1;
                // The map is cloned, cleared and refilled so the new type comes first; later cards
                // of that type then hit the branch above. With standard types [G, S] and cards of
                // unknown types X then Y, the order becomes [X, G, S] and then [Y, X, G, S].
                LinkedHashMap<CardType, CardTypeStats> oldMap = (LinkedHashMap<CardType, CardTypeStats>) resultMap.clone();
                resultMap.clear();
                resultMap.put(card.cardType, cts);
                resultMap.putAll(oldMap);
            }
        }
        return new ArrayList<>(resultMap.values());
    }

    public Card getSelectedCard() {
        return selectedCard;
    }

    public ClubTierIndex getPlayerSource() {
        return playerSource;
    }

    /**
     * Gathers club tiers whose amount or bonus equals teamId, keyed by tier id in index order,
     * then matches cards of that level to them by their version field. slots counts matching cards
     * among the current entries and count all matching cards; cards whose version matches no
     * gathered tier are ignored.
     */
    public List<PackCounter> getPlayersForTeam(int teamId) {
        Set<Integer> owned = getOwnedIds();

        Map<Integer, PackCounter> playerCountersMap = new LinkedHashMap<>();
        for (ClubTier slot : playerSource.getItems()) {
            // bonus is checked for null before it is unboxed for the comparison.
            if (slot.amount == teamId || (slot.bonus != null && slot.bonus == teamId)) {
                PackCounter pc = new PackCounter(slot);
                playerCountersMap.put(slot.id, pc);
            }
        }

        for (Card card : cardSource.getAllCards()) {
            if (card.level == teamId) {
                PackCounter pc = playerCountersMap.get(card.version);
                if (pc != null) {
                    if (owned.contains(card.id)) {
                        pc.slots++;
                    }
                    pc.count++;
                }
            }
        }

        List<PackCounter> resultList = new ArrayList<>();
        for (PackCounter value : playerCountersMap.values()) {
            // Tiers with no matching card are left out of the result.
            if (value.count != 0) {
                resultList.add(value);
            }
        }
        return resultList;
    }

    /**
     * Groups all catalog cards by imageId, with level counting cards among the current entries and
     * count counting all. Every imageId is expected to resolve through slotSource, since shortName
     * is read from the lookup result directly. Rows sort by level descending, then by code
     * ascending: levels 3, 5, 5 with codes B and A for the 5s give A(5), B(5), then the 3.
     */
    public List<CardSummary> getNationStats() {
        Map<Integer, CardSummary> squadMap = new HashMap<>();
        Set<Integer> owned = getOwnedIds();

        for (Card card : cardSource.getAllCards()) {
            CardSummary cardSummary = squadMap.get(card.imageId);
            if (cardSummary == null) {
                cardSummary = new CardSummary();
                cardSummary.id = card.imageId;
                cardSummary.name = card.getImageName();
                PlayerRecord slot = slotSource.getByNumber(card.imageId);
                cardSummary.code = slot.shortName;
                squadMap.put(card.imageId, cardSummary);
            }
            if (owned.contains(card.id)) {
                cardSummary.level++;
            }
            cardSummary.count++;
        }
        List<CardSummary> resultList = new ArrayList<>(squadMap.values());

        Collections.sort(resultList, new Comparator<CardSummary>() {
            @Override
            public int compare(CardSummary o1, CardSummary o2) {
                int cmp = -ListUtils.compareInts(o1.level, o2.level);
                if (cmp == 0) {
                    cmp = o1.code.compareTo(o2.code);
                }
                return cmp;
            }
        });
        return resultList;
    }

    /**
     * Linear scan in index order; returns the first entry for the card, or null when the card has
     * no entry.
     */
    public PackOverrides findEntryByCard(int cardId) {
        for (CardItem cardItem : entriesById.values()) {
            if (cardItem.card.id == cardId) {
                return cardItem.team;
            }
        }
        return null;
    }

    public PackOverrides findEntryById(int entryId) {
        CardItem cardItem = entriesById.get(entryId);
        if (cardItem != null) {
            return cardItem.team;
        }
        return null;
    }

    /**
     * Returns the live values view of the current map; rebuildIndex replaces the map, so a view
     * taken before a rebuild no longer follows later changes.
     */
    public Collection<CardItem> getEntries() {
        return entriesById.values();
    }

    public List<ItemSlot> getClubList() {
        return inventory.loadItems(null, InventoryItemKind.CLUB);
    }

    /**
     * Copies the PackOverrides in index order into a new list.
     */
    public List<PackOverrides> getEntryList() {
        List<PackOverrides> list = new ArrayList<>(entriesById.size());
        for (CardItem cardItem : entriesById.values()) {
            list.add(cardItem.team);
        }
        return list;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public ChallengeIndex getClubs() {
        return clubs;
    }

    /**
     * One counter per active challenge, keyed by challenge id; each card for which
     * cardType.clubHeroesChemistry() is false is then counted by its level against those ids.
     * Unlike getPlayersForTeam, counters with no cards stay in the result.
     */
    public List<SlotCounter> getClubChemistry() {
        Set<Integer> owned = getOwnedIds();
        Map<Integer, SlotCounter> resultMap = new LinkedHashMap<>();

        for (ChallengeEntry activeClub : clubs.getActive()) {
            SlotCounter cc = new SlotCounter(activeClub);
            resultMap.put(activeClub.id, cc);
        }

        for (Card card : cardSource.getAllCards()) {
            if (!card.cardType.clubHeroesChemistry()) {
                SlotCounter cc = resultMap.get(card.level);
                if (cc != null) {
                    if (owned.contains(card.id)) {
                        cc.slots++;
                    }
                    cc.count++;
                }
            }
        }
        return new ArrayList<>(resultMap.values());
    }

    /**
     * Catalog order, filtered to card ids among the current entries.
     */
    public List<Card> getOwnedCards() {
        List<Card> cards = new ArrayList<>();
        Set<Integer> owned = getOwnedIds();

        for (Card card : cardSource.getAllCards()) {
            if (owned.contains(card.id)) {
                cards.add(card);
            }
        }
        return cards;
    }

    /**
     * searchWithLineup increments this count for each pack opened with addToDb.
     */
    public int getPackCount() {
        return settings.getOpenedPackCount();
    }

    public int size() {
        return entriesById.size();
    }

    /**
     * Rows are seeded from the 15 known codes and added for any other card position; rows with no
     * cards are dropped and the rest sorted by label, so the seeding order does not carry into the
     * result. count tallies cards among the current entries and cards all cards at that position.
     */
    public List<PackSummary> getPositionStats(Activity activity) {
        Map<String, PackSummary> resultMap = new LinkedHashMap<>();
        Set<Integer> owned = getOwnedIds();

        for (StringPair stringPair : getPositionDescriptions(activity)) {
            PackSummary row = new PackSummary();
            resultMap.put(row.label = stringPair.first, row);
        }

        for (Card card : cardSource.getAllCards()) {
            PackSummary presb = resultMap.get(card.position);
            if (presb == null) {
                presb = new PackSummary();
                resultMap.put(presb.label = card.position, presb);
            }
            if (owned.contains(card.id)) {
                presb.count++;
            }
            presb.cards++;
        }

        List<PackSummary> resultList = new ArrayList<>();
        for (PackSummary value : resultMap.values()) {
            if (value.cards != 0) {
                resultList.add(value);
            }
        }

        Collections.sort(resultList, new Comparator<PackSummary>() {
            @Override
            public int compare(PackSummary o1, PackSummary o2) {
                return o1.label.compareTo(o2.label);
            }
        });

        return resultList;
    }

    public ChemistryCalculator getRules() {
        return rules;
    }

    public ProPlayerCard getProPlayerProfile() {
        if (selectedCard != null && selectedCard.proPlayer != null) {
            return selectedCard.proPlayer;
        }
        return null;
    }

    /**
     * Groups cards by rating: total holds the rating, unique the number of cards among current
     * entries and duplicates all cards with that rating. Rows sort by rating descending, so 90
     * comes before 85.
     */
    public List<PlayerStats> getCountryStats() {
        Map<Integer, PlayerStats> resultMap = new HashMap<>();
        Set<Integer> owned = getOwnedIds();

        for (Card card : cardSource.getAllCards()) {
            PlayerStats stats = resultMap.get(card.rating);
            if (stats == null) {
                stats = new PlayerStats();
                resultMap.put(stats.total = card.rating, stats);
            }
            if (owned.contains(card.id)) {
                stats.unique++;
            }
            stats.duplicates++;
        }

        List<PlayerStats> stats = new ArrayList<>(resultMap.values());

        Collections.sort(stats, new Comparator<PlayerStats>() {
            @Override
            public int compare(PlayerStats o1, PlayerStats o2) {
                return -ListUtils.compareInts(o1.total, o2.total);
            }
        });
        return stats;
    }

    /**
     * Sums chemistry values, not the sort values used by sumValues, over all entries as a long.
     */
    public long getTotalValue() {
        return sumCardValues(entriesById.values());
    }

    /**
     * Walks entries in index order, keeping the first entry per distinct card id and stopping
     * after nine, so a card held several times counts once. The result copies card and team into
     * new items, is not marked saved and does not change activeLineup.
     */
    public Item buildTopLineup() {
        Item result = new Item();
        Set<Integer> uniqueIds = new HashSet<>();
        List<CardItem> cards = new ArrayList<>();
        int uniqueCount = 0;

        for (CardItem entry : entriesById.values()) {
            if (uniqueIds.contains(entry.card.id)) {
                continue;
            }
            uniqueIds.add(entry.card.id);
            CardItem cardEntry = new CardItem();
            cardEntry.card = entry.card;
            cardEntry.team = entry.team;
            cards.add(cardEntry);
            if (++uniqueCount >= 9) {
                break;
            }
        }
        result.cards = cards;
        result.value = sumValues(cards);
        return result;
    }

    /**
     * Rebuilt from entriesById on each call, so it reflects adds and removals at once and holds
     * each card id once however many entries share it.
     */
    public Set<Integer> getOwnedIds() {
        Set<Integer> ids = new HashSet<>(entriesById.size());
        for (CardItem cardItem : entriesById.values()) {
            ids.add(cardItem.card.id);
        }
        return ids;
    }

    /**
     * Only each entry's card is read; every card is registered as a new store entry rather than
     * reusing the passed one, and the index is re-sorted once at the end.
     */
    public void addEntries(List<PackOverrides> entries, boolean trackDuplicates) {
        for (PackOverrides entry : entries) {
            Card card = entry.pack;
            CardItem cardEntry = new CardItem();
            cardEntry.card = card;
            resolveSingle(cardEntry, trackDuplicates);
        }
        rebuildIndex();
    }

    public boolean isUnlocked(int position) {
        return true;
    }

    public boolean isCompatible(int entryIdA, int entryIdB) {
        return inventory.isEntryOwnedBy(entryIdA, entryIdB);
    }

    /**
     * The id must exist in the catalog, since the looked-up card is dereferenced while
     * registering. Returns the new entry's key after the index is re-sorted.
     */
    public int addCard(int cardId, boolean trackDuplicates) {
        int id = createTracked(cardSource.getCard(cardId), trackDuplicates).count;
        rebuildIndex();
        return id;
    }

    public boolean isCaptainless() {
        return getProPlayerProfile() == null;
    }

    /**
     * Same as addCard for a card object already at hand.
     */
    public int addCardEntry(Card card, boolean trackDuplicates) {
        int id = createTracked(card, trackDuplicates).count;
        rebuildIndex();
        return id;
    }

    /**
     * Asks the store for items under this id with no kind filter; any result counts as owned.
     */
    public boolean hasOwned(int cardId) {
        List<ItemSlot> slots = inventory.loadItems(cardId, null);
        return !slots.isEmpty();
    }

    /**
     * Each id gets its own entry, duplicates included, with a single rebuildIndex at the end
     * instead of one per card.
     */
    public void addCardIds(List<Integer> cardIds, boolean trackDuplicates) {
        for (Integer cardId : cardIds) {
            createTracked(cardSource.getCard(cardId), trackDuplicates);
        }
        rebuildIndex();
    }

    /**
     * Keeps the caller's list as the lineup's cards and sorts it in place, so the caller's list is
     * reordered too.
     */
    public Item buildLineupFrom(List<CardItem> cardItems) {
        Item result = new Item();
        result.cards = cardItems;
        sortEntries(result.cards);
        result.value = sumValues(result.cards);
        return result;
    }

    /**
     * Needed after any insert, since createAndRegister appends keys at the end of the
     * LinkedHashMap. Copies the values, sorts them and builds a new map keyed by team.count.
     */
    public void rebuildIndex() {
        List<CardItem> tmpEntries = new ArrayList<>(entriesById.values());
        sortEntries(tmpEntries);
        entriesById = new LinkedHashMap<>(tmpEntries.size());
        for (CardItem cardItem : tmpEntries) {
            entriesById.put(cardItem.team.count, cardItem);
        }
    }

    /**
     * Stores a club tier as an inventory item and returns the slot. The wrapping CardItem is
     * discarded and the slot is not added to entriesById, so club items are reached only through
     * the store, for example getClubList.
     */
    public ItemSlot createPackEntry(ClubTier cardPack) {
        markUpdated();
        CardItem cardEntry = entryForSlot(cardPack, new HashSet<>());
        ItemSlot slot = new ItemSlot();
        cardEntry.itemSlot = slot;
        slot.item = cardPack;
        inventory.insertItem(slot);
        return cardEntry.itemSlot;
    }

    /**
     * Removes from both the index and the store; removal keeps the order of the remaining keys, so
     * no rebuild is needed.
     */
    public void removeEntry(int entryId) {
        markUpdated();
        entriesById.remove(entryId);
        inventory.deleteEntry(entryId);
    }

    /**
     * Sums each item's sort value under the current rules as an int; getTotalValue instead sums
     * chemistry as a long.
     */
    public int sumValues(List<CardItem> entries) {
        int sum = 0;
        for (CardItem entry : entries) {
            sum += entry.getSortValue(rules);
        }
        return sum;
    }

    public void removeCard(PackOverrides playerTeam) {
        removeEntry(playerTeam.count);
    }

    public long sumCardValues(Collection<CardItem> entries) {
        long sum = 0;
        for (CardItem entry : entries) {
            sum += getCardValue(entry.card);
        }
        return sum;
    }

    /**
     * Deletes the inventory item with this slot id and marks the update time.
     */
    public void lockCard(int slotId) {
        markUpdated();
        inventory.deleteItem(slotId);
    }

    public boolean containsId(int entryId) {
        return entriesById.containsKey(entryId);
    }

    /**
     * Like lockCard but takes the slot and returns the store's result for the deletion.
     */
    public boolean unlockPack(ItemSlot packSlot) {
        markUpdated();
        return inventory.deleteItem(packSlot.slotIndex);
    }

    public void setSelectedCard(Card selectedCard) {
        this.selectedCard = selectedCard;
    }

    /**
     * Sets locked on the entry and persists the same value through setFavorite under the entry's
     * key.
     */
    public void setCardFlag(PackOverrides playerTeam, boolean flag) {
        playerTeam.locked = flag;
        inventory.setFavorite(playerTeam.count, flag);
    }

    /**
     * Persists the on-sale flag only; setSlotFlag also updates the slot object.
     */
    public void setFlag(int slotId, boolean flag) {
        inventory.setItemOnSale(slotId, flag);
    }

    /**
     * Returns the key of the first entry for the card in index order, or null when none exists.
     */
    public Integer findIdByCard(int cardId) {
        for (CardItem cardItem : entriesById.values()) {
            if (cardItem.card.id == cardId) {
                return cardItem.team.count;
            }
        }
        return null;
    }

    public void setSlotFlag(ItemSlot packSlot, boolean flag) {
        packSlot.owned = flag;
        setFlag(packSlot.slotIndex, flag);
    }

    /**
     * Draws a pack by code with a fresh default PackCatalog and a CardPicker over cards and club
     * tiers, given the owned card and club ids. The items are not registered.
     */
    public List<CardItem> buildSearchResults(String code) {
        PackCatalog packCatalog = PackCatalog.createDefault();
        CardCollection cardPack = packCatalog.getByCode(code);
        CardPicker cardPicker = new CardPicker(cardSource, playerSource, cardPack, random);
        Set<Integer> ownedIds = getOwnedIds();
        Set<Integer> ownedClubIds = getOwnedClubIds();
        return cardPicker.openPack(ownedIds, ownedClubIds);
    }

    /**
     * Sets enabled on the entry and persists the same value as the entry's on-sale flag.
     */
    public void setMarked(PackOverrides playerTeam, boolean flag) {
        playerTeam.enabled = flag;
        inventory.setEntryOnSale(playerTeam.count, flag);
    }

    public Item search(CardCollection cardPack, boolean addToDb) {
        return searchWithLineup(cardPack, addToDb, null);
    }

    /**
     * Draws a pack and returns it as a sorted batch. With addToDb the items are registered, the
     * first with packName, and the open count grows; without it nothing is stored.
     */
    public Item searchWithLineup(CardCollection cardPack, boolean addToDb, String packName) {
        List<CardItem> tmpCards = buildSearchResults(cardPack.code);

        // buildLineupFrom sorts tmpCards itself, so the later registration and saved squad follow
        // the sorted order and packName goes to the first item after sorting.
        Item currentBatch = buildLineupFrom(tmpCards);

        if (addToDb) {
            processEntries(tmpCards, packName, true);
            int lineupValue = getLineupValue();
            // A batch replaces the saved lineup only if it is worth more and holds exactly nine
            // items: value 450 against 400 with nine items replaces it, with eight it does not.
            if (currentBatch.value > lineupValue) {
                if (currentBatch.cards.size() == 9) {
                    currentBatch.saved = true;
                    activeLineup = currentBatch;

                    // Sort keys are saved in the sorted order; restoreLineup reads them back at
                    // the next construction.
                    List<Integer> squad = new ArrayList<>();
                    for (CardItem cardItem : tmpCards) {
                        squad.add(cardItem.getSortKey());
                    }
                    settings.setBestPack(squad);
                }
            }

            // Counted for every registered pack, whether or not it became the lineup.
            settings.incrementOpenedPacks();
        }
        return currentBatch;
    }

    /**
     * Draws like buildSearchResults but with no club-tier source, returns only each item's card
     * and registers nothing.
     */
    public List<Card> searchCards(String packCode) {
        PackCatalog packCatalog = PackCatalog.createDefault();
        CardCollection cardPack = packCatalog.getByCode(packCode);
        CardPicker cardPicker = new CardPicker(cardSource, null, cardPack, random);
        Set<Integer> ownedIds = getOwnedIds();
        Set<Integer> ownedClubIds = getOwnedClubIds();
        List<CardItem> tmpCards = cardPicker.openPack(ownedIds, ownedClubIds);
        List<Card> result = new ArrayList<>();
        for (CardItem tmpCard : tmpCards) {
            result.add(tmpCard.card);
        }
        return result;
    }

    public int getFreeSlots() {
        return cardSource.getCardCount();
    }

    /**
     * Builds fresh items copying only card and clubTier, leaving team unset, with the value
     * recomputed; with no active lineup the result is empty with value 0, and saved is not set.
     */
    public Item copyLineup() {
        Item currentBatch = new Item();
        List<CardItem> cards = new ArrayList<>();

        if (activeLineup != null) {
            for (CardItem c : activeLineup.cards) {
                CardItem cardEntry = new CardItem();
                cardEntry.card = c.card;
                cardEntry.clubTier = c.clubTier;
                cards.add(cardEntry);
            }
        }

        currentBatch.cards = cards;
        currentBatch.value = sumValues(cards);
        return currentBatch;
    }

    public int getLineupValue() {
        return activeLineup != null ? activeLineup.value : 0;
    }

}
