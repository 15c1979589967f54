/*
 * Runs one side of a player-to-player trade over the session taken from the activity's
 * profileManager. startTrade signs in and then accepts an invitation, sends one, or looks for a
 * random partner. The listener then stores the match id and subscribes to incoming messages.
 * Outgoing UI actions go through sendFull, which encodes each one as a flat integer list. Incoming
 * lists are decoded and dispatched by their type character to the TradeView2 callbacks. Network
 * loss, send errors, unknown cards and the action cap all cancel the trade and return to the
 * exchanges menu.
 */
package app.trade;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.simulationmatch.FriendlyInvitation;
import com.solvenix.smoqgames24.trading.Emoticon;
import com.solvenix.smoqgames24.trading.MessageType;
import com.solvenix.smoqgames24.trading.model.HelloMessage;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.smoqgames.belvelin24.R;

import app.cards.Card;
import com.google.android.gms.games.Player;
import app.game.BaseFragment;
import app.game.MainActivity;
import app.invite.PlayedPlayer;
import app.pack.PackOverrides;
import app.signin.GamesSignInActivity;
import app.signin.PlayerProfile;
import app.util.ResourceHelper;
import app.dialog.Toaster;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TradePresenter implements TradeView {
    private MainActivity activity;
    private TradeView2 callbacks;
    /**
     * Counts sends that passed the checks in sendFull; once it reaches 200, every send except 'L'
     * ends the trade.
     */
    private int actionCount = 0;
    private TradeManager session;
    private String matchId;
    /**
     * The partner's wishlist ids, replaced by the list in their hello; getSelection guards against
     * it being null.
     */
    private List<Long> wishlist = new ArrayList<>();
    TradeManager.InvitationListener tradeListener = new TradeManager.InvitationListener() {
        // True until the first hello, cancel or error arrives, so only the first of these has any
        // effect: a later hello shows no offer and a later error shows no dialog.
        private boolean helloPending = true;

        private void leaveTrade() {
            returnToMenu();
        }

        @Override
        public void onHello(HelloMessage helloMessage) {
            if (helloPending) {
                helloPending = false;
                wishlist = helloMessage.wishlist;
                PlayerProfile player = new PlayerProfile(helloMessage.name, helloMessage.badgeId, "");
                callbacks.showOffer(player);
            }
        }

        @Override
        public void onInfo(String message) {
            callbacks.showMessage(message);
        }

        @Override
        public void onCancelled() {
            if (helloPending) {
                helloPending = false;
            }
        }

        @Override
        public void onOpponent(final String fireStoreId, String tradeId) {
            // sendFull addresses every message with this id, so sends only reach the partner after
            // an opponent has been reported here.
            matchId = fireStoreId;
            session.listenForMessages(fireStoreId, new TradeManager.IdListCallback() {
                @Override
                public void onIds(List<Long> message) {
                    // Malformed input can throw here. Examples are a trailing value without its
                    // pair, which makes iterator.next throw NoSuchElementException, or a
                    // MessageType index out of range. The exception is recorded in Crashlytics and
                    // the trade is left through onRefresh.
                    try {
                        onMessageReceived(message);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        onRefresh();
                    }

                }
            });
        }

        @Override
        public void onError(String message) {
            if (helloPending) {
                helloPending = false;
                Fragment currentFragment = activity.getCurrentFragment();
                // The error dialog only appears when the current screen is a BaseFragment, and
                // leaving the trade runs as that dialog's callback; on any other screen nothing
                // happens.
                if (currentFragment instanceof BaseFragment) {
                    ((BaseFragment) currentFragment).showMessageWithCallback(message, ()
                            -> leaveTrade()
                    );
                }
            }
        }
    };

    /**
     * Maps the confirmTrade result: -2 means the card was used on the market, -1 or null means a
     * request error, and 0 or 1 means the partner confirmed with false or true. Any other value is
     * ignored.
     */
    private void handleResultCode(Integer resultCode) {
        if (resultCode != null) {
            if (resultCode == -2) {
                callbacks.onCardUsedOnMarket();
            } else if (resultCode == -1) {
                callbacks.onRequestError();
            } else if (resultCode == 0) {
                callbacks.onPartnerConfirmed(false);
            } else if (resultCode == 1) {
                callbacks.onPartnerConfirmed(true);
            }
        } else {
            callbacks.onRequestError();
        }
    }

    public TradePresenter(MainActivity activity, TradeView2 callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
        // All network work goes through this shared session; the other two constructors chain here
        // first.
        this.session = activity.profileManager;
    }

    // Layout: type, count, amount, emoticon, then a (card id, count) pair per card
    private List<Integer> encodeMessage(char type, List<PackOverrides> cards, long timestamp, int count, Emoticon emoticon) {
        List<Integer> message = new ArrayList<>();
        // The type char is narrowed to a byte, so only its low 8 bits travel; decodeMessage turns
        // it back into a char. For example, onSelect(3) encodes as ['D', 3, 0, HAPPY's ordinal].
        message.add((int) (byte) type);
        message.add(count);
        // The long amount is cast to int before it is stored in this slot.
        message.add((int) timestamp);
        message.add(emoticon.ordinal());
        for (PackOverrides card : cards
        ) {
            message.add(card.pack.id);
            message.add(card.count);
        }
        return message;
    }

    /**
     * Reads the four header values in encodeMessage's order, then reads the rest as (id, count)
     * pairs and resolves each id through the player collection. At the first id the collection
     * does not know, failUnknownCard ends the trade and null is returned. It needs at least four
     * values, which onMessageReceived checks.
     */
    private DecodedMessage decodeMessage(List<Integer> message) {
        DecodedMessage tradeMessage = new DecodedMessage();
        List<PackOverrides> cards = new ArrayList<>();
        Iterator<Integer> iterator = message.iterator();
        char type = (char) ((int) iterator.next());
        int count = iterator.next();
        // The amount slot comes back as an int widened to long.
        long timestamp = iterator.next();
        byte emoticon = (byte) ((int) iterator.next());
        while (iterator.hasNext()) {
            PackOverrides card = new PackOverrides();
            int id = iterator.next();
            int cardCount = iterator.next();
            card.pack = activity.getAppComponent().getPlayerCollection().getCard(id);
            card.count = cardCount;
            if (card.pack == null) {
                failUnknownCard();
                return null;
            }
            cards.add(card);
        }

        tradeMessage.emoticon = emoticon;
        tradeMessage.count = count;
        tradeMessage.cards = cards;
        tradeMessage.amount = timestamp;
        tradeMessage.type = type;
        return tradeMessage;
    }

    /**
     * Returns a fixed cap whatever the activity; WishlistSelectionData compares card ratings
     * against it.
     */
    public static int getMaxLevel(MainActivity activity) {
        return 97;
    }

    private void returnToMenu() {
        activity.clearFragmentStack();
        activity.replaceScreen(new ExchangesMenuController(activity));
    }

    /**
     * Runs while a message is still being decoded. onRefresh sends 'L' if the session still runs
     * and cancels it, and then the menu replaces the trade screen.
     */
    public void failUnknownCard() {
        Toaster.fromResource(activity, R.string.unknown_card, 1).show();
        onRefresh();
        returnToMenu();
    }

    public boolean isSessionActive() {
        return session.isSessionActive();
    }

    public static class DecodedMessage {
        public List<PackOverrides> cards;
        public char type;
        public int count;
        public long amount;
        public byte emoticon;
    }

    /**
     * Values arrive as Long and each is narrowed to int before decoding. Lists shorter than the
     * four-value header are dropped silently, and a null decode result, meaning an unknown card,
     * stops dispatch.
     */
    public void onMessageReceived(List<Long> message) {

        if (message.size() < 4) return;

        List<Integer> message2 = new ArrayList<>();
        for (Long aLong : message) {
            message2.add(aLong.intValue());
        }
        DecodedMessage message3 = decodeMessage(message2);

        if (message3 == null) return;
        dispatchMessage(message3);
    }

    private void dispatchMessage(DecodedMessage message) {

        // Each type matches a sender below: 'C' onLoad, 'D' onSelect, 'R' onClear, 'B' onMessage,
        // 'P' onTrades, 'M' onTimestamp, 'X' onOffers, 'A' onDone, 'U' onEmoticon and 'L'
        // sendLeave. Unknown characters are ignored.
        switch (message.type) {
            case 'L':
                callbacks.onPlayerDisconnected();
                break;
            case 'P':
                callbacks.onProposalReceived(message.cards, message.amount);
                break;
            case 'X':
                callbacks.onOfferItemsChanged(message.cards);
                break;
            case 'M':
                callbacks.setCoinsOffer(message.amount);
                break;
            case 'D':
                callbacks.onOfferItemRemoved(message.count);
                break;
            case 'R':
                callbacks.onProposalRejected();
                break;
            case 'C':
                callbacks.onTradeConfirmed();
                break;
            case 'A':
                callbacks.onPartnerAccepted();
                break;
            case 'U':
                // An emoticon index at or past the end of Emoticon.values() is dropped rather than
                // shown.
                if (message.emoticon < Emoticon.values().length) {
                    callbacks.showEmoticon(message.count, Emoticon.values()[message.emoticon]);

                }
                break;
            case 'B':
                // The count slot carries the MessageType ordinal written by onMessage. Cards are
                // attached only when the message carried any; per-card counts are discarded here.
                TradeMessage event1 = new TradeMessage(MessageType.values()[message.count]);
                if (!message.cards.isEmpty()) {
                    event1.cards = new ArrayList<>();
                    for (PackOverrides card : message.cards) {
                        event1.cards.add(card.pack);
                    }
                }
                callbacks.showCard(event1);
                break;

        }
    }
    public void sendLeave() {
        sendCode('L');
    }

    /**
     * Sends a bare header with no cards, a zero amount, a zero count and the HAPPY emoticon.
     */
    public void sendCode(char code) {
        sendWithData(code, null, 0, 0);
    }

    public void sendWithData(char code, List<PackOverrides> overrides, long amount, int count) {
        sendFull(code, overrides, amount, count, Emoticon.HAPPY);
    }

    public void sendFull(char code, List<PackOverrides> overrides, long amount, int count, Emoticon emoticon) {
        // Without a connection the trade is cancelled directly rather than through onRefresh, so
        // no leave message is tried while offline.
        if (!new ResourceHelper(activity).isNetworkConnected()) {
            Toaster.fromResource(activity, R.string.network_error, 1).show();
            if (session != null) {
                session.cancelTrade();
            }
            returnToMenu();
            return;
        }
        // 'L' is exempt so onRefresh can still announce leaving after the cap is hit, and it still
        // increments the counter. For example, after 200 accepted sends a 'P' proposal ends the
        // trade, while an 'L' goes through as send 201.
        if (actionCount >= 200 && code != 'L') {
            Toaster.fromResource(activity, R.string.network_error, 1).show();
            onRefresh();
            returnToMenu();
            return;
        } else {
            actionCount++;
        }
        // encodeMessage iterates the list, so a null list is replaced with an empty one.
        if (overrides == null) {
            overrides = new ArrayList<>();
        }
        List<Integer> message = encodeMessage(code, overrides, amount, count, emoticon);
        session.sendIosMessage(matchId, message, new TradeManager.ErrorCallback() {
            @Override
            public void onDone(String error) {
                // Any non-null error ends the trade; onRefresh may itself send 'L', which goes
                // through this same path.
                if (error != null) {
                    Toaster.fromResource(activity, R.string.network_error, 1).show();
                    onRefresh();
                    returnToMenu();
                }
            }
        });
    }

    @Override
    public void onLoad() {
        sendCode('C');
    }

    @Override
    public void onSelect(int value) {
        sendWithData('D', null, 0, value);
    }

    @Override
    public void onClear() {
        sendCode('R');
    }

    @Override
    public void onMessage(TradeMessage message) {
        // Each Card is wrapped in a PackOverrides so it fits the pair layout. The timestamp
        // travels in the amount slot and the message type's ordinal in the count slot.
        List<PackOverrides> cards = null;
        if (message.cards != null) {
            cards = new ArrayList<>();
            for (Card card : message.cards) {
                PackOverrides cardEntry = new PackOverrides();
                cardEntry.pack = card;
                cardEntry.count = card.id;
                cards.add(cardEntry);
            }
        }
        sendWithData('B', cards, message.timestamp, message.type.ordinal());
    }

    @Override
    public void onTrades(List<PackOverrides> cards, long amount) {
        sendWithData('P', cards, amount, 0);
    }

    @Override
    public void onRefresh() {
        // Sends 'L' only while the session is running, then always cancels it and lets the screen
        // turn off again; every failure path in this class calls it before returnToMenu.
        if (session != null) {
            if (session.isSessionRunning()) {
                sendLeave();
            }
            session.cancelTrade();
        }
        activity.allowScreenOff();
    }

    @Override
    public void onTimestamp(long value) {
        sendWithData('M', null, value, 0);
    }

    @Override
    public void onSummary(List<Integer> cardId, List<String> cardName, List<Integer> cardPrice) {
        // Confirmation goes straight to the session instead of the message channel, and its result
        // code arrives in handleResultCode.
        session.confirmTrade(cardId, cardName, cardPrice, this::handleResultCode);
    }

    @Override
    public void onOffers(List<PackOverrides> trades) {
        sendWithData('X', trades, 0, 0);
    }

    @Override
    public void onDone() {
        sendCode('A');
    }

    @Override
    public void onEmoticon(int position, Emoticon emoticon) {
        sendFull('U', null, 0, position, emoticon);
    }

    @Override
    public List<Integer> getSelection() {
        // Narrows the partner's wishlist ids to ints; the list is empty before the first hello or
        // when the hello's wishlist was null.
        List<Integer> skinsSelection = new ArrayList<>();
        if (wishlist != null) {
            for (Long skin : wishlist
            ) {
                skinsSelection.add(skin.intValue());
            }
        }
        return skinsSelection;
    }

    @Override
    public void onNames(List<String> cardNames) {
        session.reportUsedCards(cardNames);
    }

    private com.google.firebase.firestore.DocumentReference documentRef;
    private FriendlyInvitation invitation;
    private PlayedPlayer tradeInvite;

    /**
     * Used for an incoming invitation: startTrade accepts it through documentRef.
     */
    public TradePresenter(MainActivity activity, TradeView2 callbacks, FriendlyInvitation invitation, com.google.firebase.firestore.DocumentReference documentRef) {
        this(activity, callbacks);
        this.invitation = invitation;
        this.documentRef = documentRef;
    }

    /**
     * Used to invite a known player: startTrade sends the invitation to their name and uid.
     */
    public TradePresenter(MainActivity activity, TradeView2 callbacks, PlayedPlayer player) {
        this(activity, callbacks);
        this.tradeInvite = player;
    }

    /**
     * Two sign-in steps must both succeed. First the external-auth player must be non-null and
     * initFirebase must return true; only then is the default-auth player requested. A failure at
     * either step cancels the trade. An invitation takes precedence over tradeInvite, and with
     * neither set a random partner is sought.
     */
    public void startTrade() {
        activity.getPlayerWithExternalAuth(new GamesSignInActivity.PlayerCallback() {
            @Override
            public void onPlayerResult(Player player) {
                boolean authOk = player != null;
                authOk = authOk && session.initFirebase(player);
                if (authOk) {
                    activity.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {
                        @Override
                        public void onPlayerResult(Player player) {
                            if (player == null) {
                                session.cancelTrade();
                            } else {
                                if (invitation != null) {
                                    session.acceptInvitation(documentRef, invitation, tradeListener);
                                } else {
                                    if (tradeInvite != null) {
                                        session.sendInvitation(tradeInvite.name, tradeInvite.uid, tradeListener);
                                    } else {
                                        session.findRandomPlayer(tradeListener);
                                    }
                                }
                            }
                        }
                    });
                } else {
                    session.cancelTrade();
                }
            }
        });
    }
}
