/*
 * Carries out the player's market operations: buying, price lookup, listing, taking items off sale
 * and settling sales. Each one sends a request through a CloudMarketService and handles its
 * asynchronous result code in a callback. The callback changes coins and local flags, shows a
 * message through the Notifier, and hands a boolean or price to the caller. The game engine is
 * read once in the constructor, and every listing callback updates its marks and slot flags. A
 * null service result is treated as a failed request and shows the shared market error text,
 * except for a retryable price lookup.
 */
package app.market;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solvenix.smoqgames24.market.model.BuyItemResult;
import com.solvenix.smoqgames24.market.model.FinalizeSellResult;
import com.smoqgames.belvelin24.R;

import app.game.AchievementManager;
import app.game.ClaimTracker;
import app.game.MultiSellFragment;
import app.game.MainActivity;
import app.game.RewardType;

import app.lineup.Item;
import app.cards.Card;
import app.cards.ClubTier;
import app.objectives.ObjectiveEvents;
import app.pack.CardItem;
import app.pack.ItemSlot;
import app.pack.PackOverrides;
import app.pack.SquadManager;
import app.util.ResourceHelper;

import java.util.Collection;
import java.util.Map;

import static app.game.RewardType.ACHIEVEMENT;
import static app.game.RewardType.DAILY_REWARD;
import static app.game.RewardType.DRAFT_CHALLENGES;
import static app.game.RewardType.DRAFT_MASTER;
import static app.game.RewardType.FROM_CODES;
import static app.game.RewardType.MARKET_BUY;
import static app.game.RewardType.MARKET_SELL;
import static app.game.RewardType.PACK_BUY;
import static app.game.RewardType.QUICK_SELL;
import static app.game.RewardType.SEASONS;
import static app.game.RewardType.SMOQ_GAMES_REWARD;
import static app.game.RewardType.SOCIAL_REWARD;
import static app.game.RewardType.TRADE_INCOME;
import static app.game.RewardType.TRADE_OUTCOME;

public class MarketActions {

    /**
     * Builds a snapshot for a buy request: the claim tracker's per-reward totals and overall
     * total, the rating of the top lineup's first card, and how many engine entries share that
     * rating. diff is the tracker's total minus the sum of every per-reward value. For example, a
     * total of 500 with rewards of 300 and 150 gives a diff of 50.
     */
    public static PriceBreakdown buildStatistics(MainActivity activity) {
        PriceBreakdown statistics = new PriceBreakdown();
        ClaimTracker claimTracker = activity.getAppComponent().getAchievements().getKshStore();
        Map<RewardType, Long> rewards = claimTracker.getClaimsByReward();
        Collection<Long> values = rewards.values();

        // Sums every entry in the map, including reward types that are not copied into a named
        // field below, so diff accounts for all of them.
        long positive = 0;
        for (Long v : values) {
            positive += v;
        }

        statistics.achievementCoins = rewards.get(ACHIEVEMENT);
        statistics.dailyRewardCoins = rewards.get(DAILY_REWARD);
        statistics.fromCodesCoins = rewards.get(FROM_CODES);
        statistics.draftChallengesCoins = rewards.get(DRAFT_CHALLENGES);
        statistics.drareNoCoins = rewards.get(DRAFT_MASTER);
        statistics.marketBuyCoins = rewards.get(MARKET_BUY);
        statistics.marketSellCoins = rewards.get(MARKET_SELL);
        statistics.packBuyCoins = rewards.get(PACK_BUY);
        statistics.quickSellCoins = rewards.get(QUICK_SELL);
        statistics.seasonsCoins = rewards.get(SEASONS);
        statistics.socialRewardCoins = rewards.get(SOCIAL_REWARD);
        statistics.smoqGamesRewardCoins = rewards.get(SMOQ_GAMES_REWARD);
        statistics.tradeIncomeCoins = rewards.get(TRADE_INCOME);
        statistics.tradeOutcomeCoins = rewards.get(TRADE_OUTCOME);
        statistics.coins = claimTracker.getTotalClaimed();

        {
            SquadManager squadManager = activity.getAppComponent().getGameEngine();
            Item topLineup = squadManager.buildTopLineup();
            // The first card of the top lineup supplies the best overall rating, and an empty
            // lineup gives 0.
            statistics.bestOverall = (topLineup.cards.isEmpty()) ? 0 : topLineup.cards.get(0).card.rating;
            statistics.howManyWithBestOverall = 0;
            statistics.diff = statistics.coins - positive;
            // Counts engine entries whose pack rating equals that best value; with an empty lineup
            // this counts entries rated 0.
            for (PackOverrides packOverrides : squadManager.getEntryList()) {
                if (packOverrides.pack.rating == statistics.bestOverall) {
                    statistics.howManyWithBestOverall++;
                }
            }
        }
        return statistics;
    }

    private final MainActivity activity;
    private final Notifier notifier;
    /**
     * Game engine taken once at construction; the listing and unlisting callbacks set marks and
     * slot flags on it.
     */
    private SquadManager market;
    private CloudMarketService api;

    public MarketActions(MainActivity activity, Notifier notifier) {
        this.activity = activity;
        this.notifier = notifier;
        market = activity.getAppComponent().getGameEngine();
        // Each MarketActions instance creates and keeps its own service instance.
        this.api = new CloudMarketService(activity);
    }

    /**
     * Asks the server to buy the item named by cardSelector.getId(object) for at most maxPrice,
     * and sends the current statistics with the request. The item is granted and coins are taken
     * only on code 0 when the player can afford the charged price. Every other outcome shows a
     * message and reports false, if a callback was given. prevOfferId is used only to cache the
     * counter-price on code 1.
     */
    public <T> void buy(final int prevOfferId, final T object, int maxPrice, final CardSelector<T> cardSelector,
                        final BuyCallback callback) {
        CloudMarketService.BuyItemCallback buyItemCallback = new CloudMarketService.BuyItemCallback() {
            public void onResult(BuyItemResult buyItemResult) {
                // A null result means the request itself failed, so no code can be read.
                if (buyItemResult == null) {
                    reportRequestError(activity, notifier);
                    if (callback != null) {
                        callback.onBuyResult(false);
                    }
                } else {
                    BuyCallback finalCallback;
                    switch (buyItemResult.res) {
                        case 0:
                            int price = buyItemResult.price;
                            // a card is never charged below its own minimum value
                            if (object instanceof Card) {
                                int minValue = ((Card) object).sortRank;
                                if (price < minValue) {
                                    price = minValue;
                                }
                            }
                            // Affordability is checked only after the server has accepted, and
                            // against the possibly raised price. For example, a server price of 90
                            // on a card with sortRank 100 charges 100, so a player holding 95
                            // coins gets the not-enough-coins message and false.
                            if (activity.getCoins() >= (long) price) {
                                // The item is granted before the coins are taken, and the negative
                                // amount is tagged MARKET_BUY.
                                cardSelector.select(object);
                                activity.addCoinsWithReward(-price, MARKET_BUY);
                                notifier.show(activity.getString(R.string.you_have_bought_card, ResourceHelper.formatCount((long) price)));

                                // Objective progress and the market-buy achievement are reported
                                // only for completed purchases.
                                ObjectiveEvents.reportObject(activity, object);

                                AchievementManager achievementManager = new AchievementManager(activity);
                                achievementManager.onMarketBuy();

                                finalCallback = callback;
                                if (finalCallback != null) {
                                    finalCallback.onBuyResult(true);
                                    return;
                                }
                                return;
                            }
                            notifier.show(activity.getString(R.string.not_enough_coins));
                            finalCallback = callback;
                            if (finalCallback == null) {
                                return;
                            }
                            break;
                        case 1:
                            // Code 1 carries the current best price, which is cached under
                            // prevOfferId and shown in the message.
                            WishListController.cachePrice(prevOfferId, buyItemResult.price);
                            notifier.show(activity.getString(R.string.card_sold_to_someone_else_best_price, Integer.valueOf(buyItemResult.price)));
                            finalCallback = callback;
                            if (finalCallback == null) {
                                return;
                            }
                            break;
                        case 2:
                            notifier.show(activity.getString(R.string.card_was_sold_to_someone_else));
                            finalCallback = callback;
                            if (finalCallback == null) {
                                return;
                            }
                            break;
                        case 3:
                            notifier.show(activity.getString(R.string.cant_buy_from_yourself));
                            finalCallback = callback;
                            if (finalCallback == null) {
                                return;
                            }
                            break;
                        case 4:
                            notifier.show(activity.getString(R.string.market_maintenance));
                            finalCallback = callback;
                            if (finalCallback == null) {
                                return;
                            }
                            break;
                        case 5:
                            notifier.show(activity.getString(R.string.market_limit_exceeded));
                            finalCallback = callback;
                            if (finalCallback == null) {
                                return;
                            }
                            break;
                        default:
                            notifier.show(activity.getString(R.string.request_error));
                            finalCallback = callback;
                            if (finalCallback == null) {
                                return;
                            }
                            break;
                    }
                    // Reached by every non-success path with a non-null callback, including an
                    // unaffordable code 0.
                    finalCallback.onBuyResult(false);
                }
            }
        };

        // buildStatistics runs on the calling thread before the request is sent, so its snapshot
        // reflects the state at the moment of buying.
        api.buyItem(maxPrice, cardSelector.getId(object),
                buyItemCallback, buildStatistics(activity));
    }

    /**
     * Turns a lookup result into text. Null gives the request-error text, zero or below gives the
     * no-offers text, and a positive price such as 1500 is formatted into the price_value string.
     */
    private String priceMessage(Integer price) {
        return price != null ? ((price > 0) ?
                activity.getString(R.string.price_value, ResourceHelper.formatCount(price)) : activity.getString(R.string.no_offers))
                : activity.getString(R.string.request_error);

    }

    /**
     * True only when there is an active network and it is connected; no active network gives
     * false.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Single place for the generic market-failure message, used by every callback here on a null
     * result.
     */
    public static void reportRequestError(Activity activity, Notifier notifier) {
        notifier.show(activity.getString(R.string.problem_with_market_request));
    }

    /**
     * Looks up the best current offer for itemId, capped at maxPrice. Each service result reaches
     * the callback once, paired with the text from priceMessage.
     */
    public void getOfferPrice(final int itemId, int maxPrice, final PriceCallback callback) {
        api.findBestPrice(itemId, maxPrice, new CloudMarketService.BestPriceCallback() {
            @Override
            public void onResult(Integer price, boolean retryable) {
                // A retryable failure (not signed in, or the player lookup failed) has shown its own
                // prompt or error, so it is handed on as a null price without the error toast; its
                // message is the request-error text. The day counter counts only non-null prices.
                if (retryable) {
                    price = null;
                } else if (price == null) {
                    reportRequestError(activity, notifier);
                } else {
                    new NumberFormatter(activity).increment();
                }
                callback.onPrice(price, priceMessage(price));
            }
        });
    }

    /**
     * Resolves id against the player collection's cards first, and against the clubs only when no
     * card matches. Each kind gets its own selector that grants the bought item. When neither
     * matches, nothing is sent and the callback is never called.
     */
    public void buyById(int id, int maxPrice, BuyCallback callback) {
        Card card = findCard(id);
        if (card != null) {
            CardSelectorImpl cardSelector = new CardSelectorImpl(activity);
            buy(card.id, card, maxPrice, cardSelector, callback);
        } else {
            ClubTier club = findItem(id);
            if (club != null) {
                CollectionItemHandler collectionItemHandler = new CollectionItemHandler(activity);
                buy(club.id, club, maxPrice, collectionItemHandler, callback);
            }
        }
    }

    /**
     * Settles a sale listed under the slot index as its title. Code 0 pays cardPrice, tagged
     * MARKET_SELL, and locks the slot in the game engine. Code 1 means the card was removed from
     * sale and still reports true. Any other code means it is not sold yet and reports false.
     */
    public void sellCard(final ItemSlot itemSlot, final int cardPrice, final OperationCallback callback) {
        String title = String.valueOf(itemSlot.slotIndex);
        api.finalizeSell(title, new CloudMarketService.FinalizeSellCallback() {
            @Override
            public void onResult(FinalizeSellResult result) {
                if (result == null) {
                    reportRequestError(activity, notifier);
                } else {
                    int res = result.res;
                    if (res == 0) {
                        // coins are only granted for a price within the allowed maximum
                        if (cardPrice <= 1000000) {
                            MultiSellFragment.playCoinSound(activity, cardPrice);
                            activity.addCoinsWithReward(cardPrice, MARKET_SELL);
                            activity.getAppComponent().getGameEngine().lockCard(itemSlot.slotIndex);
                            notifier.show(activity.getString(R.string.you_have_received, ResourceHelper.formatCount(cardPrice)));
                            callback.onSellResult(true);
                            new AchievementManager(activity).onMarketSell();
                            return;
                        }
                        return;
                    }
                    if (res == 1) {
                        notifier.show(activity.getString(R.string.error_card_was_removed_from_sale));
                        callback.onSellResult(true);
                        return;
                    }
                    notifier.show(activity.getString(R.string.error_item_not_sold_yet));
                }
                callback.onSellResult(false);
            }
        });
    }

    /**
     * Same flow as sellCard for an entry listed under its own title. The ceiling here is the
     * per-rating cap from PriceChooserDialog.maxPriceFor for the entry's pack, the same cap the
     * price dialog applies to cards. On success the entry is removed from the game engine by its
     * count.
     */
    public void sellItem(final PackOverrides packOverrides, final int cardPrice, final OperationCallback callback) {
        api.finalizeSell(packOverrides.title, new CloudMarketService.FinalizeSellCallback() {
            @Override
            public void onResult(FinalizeSellResult result) {
                if (result == null) {
                    reportRequestError(activity, notifier);
                } else {
                    int res = result.res;
                    if (res == 0) {
                        // coins are only granted for a price within the card's maximum
                        if (cardPrice <= PriceChooserDialog.maxPriceFor(packOverrides.pack)) {
                            MultiSellFragment.playCoinSound(activity, cardPrice);
                            activity.addCoinsWithReward(cardPrice, MARKET_SELL);
                            activity.getAppComponent().getGameEngine().removeEntry(packOverrides.count);
                            notifier.show(activity.getString(R.string.you_have_received, ResourceHelper.formatCount(cardPrice)));
                            callback.onSellResult(true);
                            new AchievementManager(activity).onMarketSell();
                            return;
                        }
                        return;
                    }
                    if (res == 1) {
                        notifier.show(activity.getString(R.string.error_card_was_removed_from_sale));
                        callback.onSellResult(true);
                        return;
                    }
                    notifier.show(activity.getString(R.string.error_item_not_sold_yet));
                }
                callback.onSellResult(false);
            }
        });
    }

    public Card findCard(int id) {
        // May return null, which buyById takes to mean the id is not a card.
        return activity.getAppComponent().getPlayerCollection().getCard(id);
    }

    public ClubTier findItem(int id) {
        return activity.getAppComponent().getClubs().getById(id);
    }

    /**
     * Lists a card for price under its team's title. Codes 0 and 1 both mark the team as on the
     * market, since code 1 means it is already listed. Every non-null code reports true to the
     * callback, and only a failed request reports false.
     */
    public void addOfferToMarket(CardItem cardItem, int price, ResultCallback callback) {
        api.putOnSale(cardItem.card.id, price, cardItem.team.title, new CloudMarketService.IntegerCallback() {
            @Override
            public void onResult(Integer res) {
                if (res == null) {
                    boolean returnValue = false;
                    reportRequestError(activity, notifier);
                    callback.onResult(returnValue);
                } else {
                    boolean result;
                    switch (res) {
                        case 0:
                            market.setMarked(cardItem.team, true);
                            notifier.show(activity.getString(R.string.card_has_been_added_to_market));
                            result = true;
                            break;
                        case 1:
                            market.setMarked(cardItem.team, true);
                            notifier.show(activity.getString(R.string.error_card_is_already_on_market));
                            result = true;
                            break;
                        case 2:
                            notifier.show(activity.getString(R.string.too_many_cards_on_market));
                            result = true;
                            break;
                        // Code 4 shows the maintenance message; code 3 and any unknown code fall
                        // to the default message.
                        case 4:
                            notifier.show(activity.getString(R.string.drareno_maintenance));
                            result = true;
                            break;
                        default:
                            notifier.show(activity.getString(R.string.error_card_was_used_on_market));
                            result = true;
                            break;
                    }
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * Count-item version of addOfferToMarket: the listing uses the club tier id with the slot
     * index as its title. Codes 0 and 1 set the slot's flag instead of marking a team. Code 4 has
     * no case here and shows the default message.
     */
    public void addToMarket(CardItem cardItem, int price, ResultCallback callback) {
        api.putOnSale(cardItem.clubTier.id, price, String.valueOf(cardItem.itemSlot.slotIndex), new CloudMarketService.IntegerCallback() {
            @Override
            public void onResult(Integer res) {
                if (res == null) {
                    reportRequestError(activity, notifier);
                    callback.onResult(false);
                } else {
                    switch (res) {
                        case 0:
                            market.setSlotFlag(cardItem.itemSlot, true);
                            notifier.show(activity.getString(R.string.card_has_been_added_to_market));
                            break;
                        case 1:
                            market.setSlotFlag(cardItem.itemSlot, true);
                            notifier.show(activity.getString(R.string.error_card_is_already_on_market));
                            break;
                        case 2:
                            notifier.show(activity.getString(R.string.too_many_cards_on_market));
                            break;
                        default:
                            notifier.show(activity.getString(R.string.error_card_was_used_on_market));
                            break;
                    }
                    callback.onResult(true);
                }
            }
        });
    }

    /**
     * Takes a slot listing off sale, sending startPack true only for slot index 0. Code 0 and
     * unknown codes clear the slot flag. Code 1 means the item sold first, so the flag is left as
     * it is. Any non-null code reports true.
     */
    public void removeCardFromSale(final ItemSlot itemSlot, final ResultCallback callback) {
        int index = itemSlot.slotIndex;
        boolean startPack = false;
        if (index == 0) {
            startPack = true;
        }
        api.takeFromSale(String.valueOf(index), startPack, new CloudMarketService.IntegerCallback() {
            @Override
            public void onResult(Integer res) {
                boolean success;

                if (res == null) {
                    reportRequestError(activity, notifier);
                    success = false;
                } else {
                    int resMsg;
                    switch (res) {
                        case 0:
                            market.setSlotFlag(itemSlot, false);
                            resMsg = R.string.item_removed_from_sale;
                            break;
                        case 1:
                            resMsg = R.string.item_was_sold;
                            break;
                        default:
                            market.setSlotFlag(itemSlot, false);
                            resMsg = R.string.item_already_removed;
                            break;
                    }
                    notifier.show(activity.getString(resMsg));
                    success = true;
                }
                callback.onResult(success);
            }
        });
    }

    /**
     * Entry version of removeCardFromSale: the entry's title names the listing, a count of 0 sets
     * startPack, and the entry's mark is cleared instead of a slot flag.
     */
    public void removeItemFromSale(final PackOverrides packOverrides, final ResultCallback callback) {
        boolean startPack = false;
        if (packOverrides.count == 0) {
            startPack = true;
        }
        api.takeFromSale(packOverrides.title, startPack, new CloudMarketService.IntegerCallback() {
            @Override
            public void onResult(Integer res) {
                boolean success;

                if (res == null) {
                    reportRequestError(activity, notifier);
                    success = false;
                } else {
                    int resMsg;

                    switch (res) {
                        case 0:
                            market.setMarked(packOverrides, false);
                            resMsg = R.string.item_removed_from_sale;
                            break;
                        case 1:
                            resMsg = R.string.item_was_sold;
                            break;
                        default:
                            market.setMarked(packOverrides, false);
                            resMsg = R.string.item_already_removed;
                            break;
                    }
                    notifier.show(activity.getString(resMsg));
                    success = true;
                }
                callback.onResult(success);
            }
        });
    }

    /**
     * Receives every user-facing message from this class; PriceChooserDialog passes its dialog
     * here.
     */
    public interface Notifier {

        void show(String s);
    }

    /**
     * price is null when the lookup failed or was retryable, and message always comes from
     * priceMessage.
     */
    public interface PriceCallback {

        void onPrice(Integer price, String message);
    }

    public interface BuyCallback {

        void onBuyResult(boolean result);
    }

    public interface OperationCallback {

        void onSellResult(boolean success);
    }

    /**
     * In this class idShouldLeave is true whenever the server answered with a code and false when
     * the request failed.
     */
    public interface ResultCallback {

        void onResult(boolean idShouldLeave);
    }

}
