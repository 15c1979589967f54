/*
 * Runs the screen for a two-player card trade, where each side offers up to five cards plus a coin
 * amount. The screen shows both offers, chat bubbles and emoticons while a presenter runs the
 * exchange. setupViews binds the views, builds both list adapters and applies the initial
 * ADDING_SKINS state, and only then attaches itself to the presenter. The presenter then pushes
 * partner cards, coins, messages and state changes back through the view callbacks. User actions
 * go the other way: card selection, removal, coin entry, proposals, accept, reject and chat are
 * all forwarded to the presenter. myCards, partnerCards and the emoticon map hold the shared
 * state, and the refresh methods pad the lists to five slots before handing them to the adapters.
 */
package app.trade;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.cards.Card;
import app.game.BaseFragment;
import app.game.MainActivity;
import app.navigation.AnimationEndListener;
import app.signin.CodeLabel;
import app.pack.PackOverrides;
import app.pack.SquadManager;
import app.dialog.Dialog2;
import app.dialog.Toaster;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.trading.Emoticon;
import com.solvenix.smoqgames24.trading.MessageType;
import com.solvenix.smoqgames24.view.RoundedView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TradeFragment extends BaseFragment implements TradeView3 {
   /**
    * The trade screen and the item selector swap visibility: while the selector is open the trade
    * screen is GONE, and closeItemSelector turns it back on.
    */
   private ViewGroup tradeScreen;
   private ViewGroup itemSelector;
   private View leftSideBlock;
   private View rightSideBlock;
   private View progressView;
   private View addCardsButton;
   private View wishlistButton;
   private ListView partnerList;
   private ListView myList;
   private EditText myCoinsEdit;
   private EditText partnerCoinsEdit;
   private TextView myCountText;
   private TextView partnerCountText;
   private Button sendProposalButton;
   private View acceptButton;
   private View rejectButton;
   private LinearLayout emoteLeft;
   private LinearLayout emoteRight;
   private LinearLayout emoteRight2;
   private TextView myInfoText;
   private TextView opponentInfoText;
   private TextView waitingInfo;
   private LayoutInflater inflater;
   private View progressBarWait;
   /**
    * Both adapters are created in setupMyList and setupPartnerList, which setupViews calls. The
    * refresh and enable methods use them without null checks, so they must not run before
    * setupViews.
    */
   private CardOutlineAdapter myAdapter, partnerAdapter;

   /**
    * Cards this player offers, in the order they were added. setSelected caps the list at five,
    * and removal goes through adapterListener.onRemove.
    */
   private List<PackOverrides> myCards = new ArrayList<>();
   private TradePresenter presenter;
   private View waitingText;
   /**
    * Emoticons received for this player's cards, keyed by card index. showEmoticon overwrites an
    * existing entry, and nothing in this class removes one.
    */
   private Map<Integer, Emoticon> emoticons = new HashMap<>();
   /**
    * Set only by confirmExit, so that isTradeActive stops intercepting once the player has agreed
    * to leave.
    */
   private boolean exitConfirmed;
   private View chatButton;

   /**
    * Shared by both adapters. Emoticon taps are sent to the presenter, and removals update myCards
    * and the add buttons.
    */
   private CardOutlineAdapter.CardActionListener adapterListener = new CardOutlineAdapter.CardActionListener() {
      @Override
      public void onEmoticon(int cardIndex, Emoticon emoticon) {
         TradeFragment.this.presenter.sendEmoticon(cardIndex, emoticon);
         // The emoticon was placed on a partner card, so the partner list is redrawn and the
         // change becomes visible.
         refreshPartnerCards();
      }

      @Override
      public void onRemove(PackOverrides card) {
         // The contains check keeps a stale or repeated removal from reaching the presenter. The
         // list is still refreshed afterwards in every case.
         if (TradeFragment.this.myCards.contains(card)) {
            TradeFragment.this.myCards.remove(card);
            TradeFragment.this.presenter.removeOwnCard(card.count);
            // This mirrors setSelected, which hides both add buttons when the count reaches five.
            // Dropping below five brings them back.
            if (TradeFragment.this.myCards.size() < 5) {
               addCardsButton.setVisibility(View.VISIBLE);
               wishlistButton.setVisibility(View.VISIBLE);
            }
         }
         TradeFragment.this.refreshMyCards();
      }
   };

   /**
    * Cards the partner offers, built by showCards from copies of the received items. The list
    * holds at most five cards with distinct ids.
    */
   private List<PackOverrides> partnerCards = new ArrayList<>();

   /**
    * Reverses the visibility changes made by showAddCardsSelector and showWishlistSelector. It
    * then removes the selector fragment and releases the selector's view tree.
    */
   private void closeItemSelector() {
    this.waitingText.setVisibility(View.GONE);
    this.itemSelector.setVisibility(View.GONE);
    this.tradeScreen.setVisibility(View.VISIBLE);

    // Pops the child fragment back stack. A failure is only logged, so the view cleanup below
    // still runs.
    try {
        this.getChildFragmentManager().popBackStack(null, 1);
     } catch (Exception e) {
        Log.e("smok", e.getMessage());
     }

    ResourceHelper.recycleViewTree(this.itemSelector);
   }

   /**
    * Linear search that matches on the count field, which this class treats as a card id (see
    * removeOwnCard and showCounter). It returns the first match, or null when nothing matches or
    * the list is empty.
    */
   private PackOverrides findCardById(List<PackOverrides> cards, int cardId) {
      for (PackOverrides card : cards) {
         if (card.count == cardId) {
            return card;
         }
      }

      return null;
   }

   /**
    * Builds a new list, so the source list is left unchanged. For example, three cards become [a,
    * b, c, null, null] so the adapter always draws five slots. A list already holding five or more
    * cards is copied without padding.
    */
   private List<PackOverrides> padSlots(List<PackOverrides> cards) {
      List<PackOverrides> slots = new ArrayList<>();
      slots.addAll(cards);

      for (int slot = cards.size(); slot < 5; ++slot) {
         slots.add(null);
      }

      return slots;
   }

   /**
    * Returns -1 when the text does not parse, for example on empty text, letters, or a number
    * beyond the long range. Callers reject any value below zero, so a typed "-5" fails the same
    * way as "abc".
    */
   private long parseCoins(EditText editText) {
      try {
         return Long.parseLong(editText.getText().toString());
      } catch (Exception e) {
         return -1L;
      }
   }

   private boolean isItemSelectorVisible() {
      boolean visible;
      if (this.itemSelector.getVisibility() == View.VISIBLE) {
         visible = true;
      } else {
         visible = false;
      }

      return visible;
   }

   /**
    * The flag is set before the fragment is popped, so any later isTradeActive check returns false
    * and the exit dialog does not open again.
    */
   private void confirmExit() {
    this.exitConfirmed = true;
    ((MainActivity)this.hostActivity).popFragment();
   };

   /**
    * Used as the cancel action of the exit dialog, so that choosing cancel simply closes it.
    */
   private static void noop() {
   };

   /**
    * The presenter is stored straight in the field. setupViews and most callbacks call it without
    * a null check, so it must be non-null.
    */
   public static TradeFragment newInstance(TradePresenter presenter) {
      TradeFragment fragment = new TradeFragment();
      fragment.presenter = presenter;
      return fragment;
   }

   /**
    * "Yes" runs confirmExit and "Cancel" runs noop. The trailing null is passed through to
    * showConfirmWithListener unchanged.
    */
   private void showExitDialog() {
    showConfirmWithListener(
       this.hostActivity.getString(com.smoqgames.belvelin24.R.string.do_you_really_want_to_exit_trade),
       this.hostActivity.getString(com.smoqgames.belvelin24.R.string.yes),
       this.hostActivity.getString(com.smoqgames.belvelin24.R.string.cancel), 
       () -> this.confirmExit(), 
       () -> noop(), 
       null);
   }

   /**
    * Returns true when this call handled the situation itself, either by closing an open item
    * selector or by showing the exit dialog. It returns false once exit is confirmed, and also
    * when the presenter reports the trade as active. The selector check comes first, so with it
    * open the first call only closes it.
    */
   @Override
   public boolean isTradeActive() {
    if (this.isItemSelectorVisible()) {
        closeItemSelector();
    } else if (exitConfirmed) {
        return false;
    } else {
        if (!presenter.isTradeActive()) {
            showExitDialog();
        } else {
            return false;
        }
    }

    return true;
   }

   /**
    * The first adapter argument is true for this player's list and false for the partner's. Both
    * adapters share adapterListener.
    */
   public void setupMyList() {
      List<PackOverrides> slots = this.padSlots(this.myCards);
      CardOutlineAdapter adapter = new CardOutlineAdapter(true, slots, this.myList, this.hostActivity, this.inflater, this.presenter.getImageLoader(), this.adapterListener);
      this.myAdapter = adapter;
      this.myList.setAdapter(adapter);
   }

   public void setupPartnerList() {
      List<PackOverrides> slots = this.padSlots(this.partnerCards);
      CardOutlineAdapter adapter = new CardOutlineAdapter(false, slots, this.partnerList, this.hostActivity, this.inflater, this.presenter.getImageLoader(), this.adapterListener);
      this.partnerAdapter = adapter;
      this.partnerList.setAdapter(adapter);
   }

   /**
    * Replaces the child fragment inside the selector container with the presenter's card selector,
    * seeded with the current offer. setSelected later adds the picks and closes the selector
    * again.
    */
   public void showAddCardsSelector() {
      this.tradeScreen.setVisibility(View.GONE);
      this.waitingText.setVisibility(View.VISIBLE);
      this.itemSelector.setVisibility(View.VISIBLE);
      FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
      transaction.replace(com.smoqgames.belvelin24.R.id.fragment_item_selector, this.presenter.createCardSelector(this.myCards));
      transaction.commitAllowingStateLoss();
   }

   /**
    * Same visibility switch as showAddCardsSelector, but the container is filled with the
    * presenter's wishlist selector.
    */
   public void showWishlistSelector() {
      this.tradeScreen.setVisibility(View.GONE);
      this.waitingText.setVisibility(View.VISIBLE);
      this.itemSelector.setVisibility(View.VISIBLE);
      FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
      transaction.replace(com.smoqgames.belvelin24.R.id.fragment_item_selector, this.presenter.createWishlistSelector(this.myCards));
      transaction.commitAllowingStateLoss();
   }

   /**
    * Partner messages go to emoteRight2 while the selector covers the trade screen, and to
    * emoteRight otherwise.
    */
   public void showEmote(String message, Card emoteCard) {
      LinearLayout layout;
      if (this.isItemSelectorVisible()) {
         layout = this.emoteRight2;
      } else {
         layout = this.emoteRight;
      }

      this.showEmoteBubble(layout, message, emoteCard, false);
   }

   @Override
   public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
      return (ViewGroup)inflater.inflate(com.smoqgames.belvelin24.R.layout.fragment_trading, container, false);
   }

   /**
    * Updates the count label first, then sends the padded list together with the emoticon map, so
    * emoticons appear on this player's card slots.
    */
   public void refreshMyCards() {
      this.updateMyCount();
      List<PackOverrides> slots = this.padSlots(this.myCards);
      this.myAdapter.setCardsAndEmoticons(slots, this.emoticons);
   }

   /**
    * Picks the plural form by card count and formats it with the count and the presenter's total
    * value. For example, two cards worth 1500 use the plural form for 2 with the arguments 2 and
    * the formatted 1500.
    */
   public void updateMyCount() {
      TextView countText = this.myCountText;
      Resources resources = this.hostActivity.getResources();
      int pluralsId = com.smoqgames.belvelin24.R.plurals.cards;
      int count = this.myCards.size();
      countText.setText(
         resources.getQuantityString(pluralsId, count, this.myCards.size(), ResourceHelper.formatIntCount(this.presenter.getCardsValue(this.myCards)))
      );
   }

   /**
    * Binds every view and listener. The order matters: inflater and lists are set before the
    * adapters are built, the adapters exist before changeState enables them, and the presenter is
    * attached last so its callbacks find a complete view.
    */
   @Override
   public void setupViews() {
      ResourceHelper.startProgressAnimation((ImageView)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.progress));
      ResourceHelper.startProgressAnimation((ImageView)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.progress_bar_wait));
      this.myList = (ListView)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.list);
      this.partnerList = (ListView)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.list2);
      this.emoteLeft = (LinearLayout)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.emoteLeft);
      this.emoteRight = (LinearLayout)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.emoteRight);
      this.emoteRight2 = (LinearLayout)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.emoteRight2);
      this.chatButton = this.rootView.findViewById(com.smoqgames.belvelin24.R.id.chatButton);
      this.waitingText = this.rootView.findViewById(com.smoqgames.belvelin24.R.id.waiting_text);
      this.waitingInfo = (TextView)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.waiting_info);
      this.progressBarWait = this.rootView.findViewById(com.smoqgames.belvelin24.R.id.progress_bar_wait);
      this.chatButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            TradeFragment.this.showChatDialog();
         }
      });
      this.myInfoText = (TextView)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.my_info_text);
      this.opponentInfoText = (TextView)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.opponent_info_text);

      // The two coin buttons share one layout. The left one, which belongs to this player, gets a
      // white border and the partner's one gets a transparent border.
      RoundedView leftCoinsButton = (RoundedView)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.coinsButtonLeft).findViewById(com.smoqgames.belvelin24.R.id.button);
      leftCoinsButton.setBorderColor(androidx.core.content.res.ResourcesCompat.getColor(this.getResources(), com.smoqgames.belvelin24.R.color.white, null));
      RoundedView rightCoinsButton = (RoundedView)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.coinsButtonRight).findViewById(com.smoqgames.belvelin24.R.id.button);
      rightCoinsButton.setBorderColor(androidx.core.content.res.ResourcesCompat.getColor(this.getResources(), com.smoqgames.belvelin24.R.color.transparent, null));
      this.myCoinsEdit = (EditText)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.coinsButtonLeft).findViewById(com.smoqgames.belvelin24.R.id.editText);
      // Handles the keyboard's done action. A valid amount becomes the offer and the keyboard
      // closes; an invalid amount shows a toast. Either way the event counts as handled, and any
      // other action is passed on.
      this.myCoinsEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            boolean handled = true;
            // 6 is the "done" IME action
            if (actionId == 6) {
               Toaster toaster;
               long coins = TradeFragment.this.parseCoins(TradeFragment.this.myCoinsEdit);
               // The largest accepted offer is 2000000: that value passes, while 2000001 shows the
               // maximum-value toast.
               if (coins > 2000000L) {
                  new ResourceHelper(TradeFragment.this.hostActivity);
                  toaster = Toaster.fromText(
                     TradeFragment.this.hostActivity, TradeFragment.this.hostActivity.getString(com.smoqgames.belvelin24.R.string.max_trade_value, ResourceHelper.formatIntCount(2000000)), 0
                  );
               } else {
                  if (coins >= 0L) {
                     // Only the coin offer is sent here; cards are sent with the proposal button.
                     TradeFragment.this.presenter.setMyOffer(coins);
                     ((InputMethodManager)view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                     return handled;
                  }

                  // Reached for negative or unparseable input, since parseCoins returns -1 on a
                  // parse failure.
                  toaster = Toaster.fromResource(TradeFragment.this.hostActivity, com.smoqgames.belvelin24.R.string.wrong_value, 0);
               }

               toaster.show();
            } else {
               handled = false;
            }

            return handled;
         }
      });
      this.partnerCoinsEdit = (EditText)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.coinsButtonRight).findViewById(com.smoqgames.belvelin24.R.id.editText);
      this.acceptButton = this.rootView.findViewById(com.smoqgames.belvelin24.R.id.accept_trade);
      // Accept and reject stay hidden until showProposalReady shows them.
      this.acceptButton.setVisibility(View.GONE);
      this.rejectButton = this.rootView.findViewById(com.smoqgames.belvelin24.R.id.reject_trade);
      this.rejectButton.setVisibility(View.GONE);
      this.acceptButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // When the presenter judges the offer unfair, the player sees both amounts and no
            // acceptance is sent.
            if (TradeFragment.this.presenter.isOfferUnfair()) {
               TradeFragment.this.showMessage2(
                  TradeFragment.this.hostActivity
                     .getString(
                        com.smoqgames.belvelin24.R.string.deal_not_fair,
                        ResourceHelper.formatCount(TradeFragment.this.presenter.getMyOffer()),
                        ResourceHelper.formatCount(TradeFragment.this.presenter.getPartnerOffer())
                     )
               );
            } else {
               TradeFragment.this.presenter.acceptTrade();
            }
         }
      });
      this.rejectButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            TradeFragment.this.presenter.cancelTrade();
         }
      });
      this.addCardsButton = this.rootView.findViewById(com.smoqgames.belvelin24.R.id.add_cards);
      this.addCardsButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            TradeFragment.this.showAddCardsSelector();
         }
      });
      this.wishlistButton = this.rootView.findViewById(com.smoqgames.belvelin24.R.id.wishlist_button);
      this.wishlistButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            TradeFragment.this.showWishlistSelector();
         }
      });
      this.leftSideBlock = this.rootView.findViewById(com.smoqgames.belvelin24.R.id.leftSideBlock);
      this.rightSideBlock = this.rootView.findViewById(com.smoqgames.belvelin24.R.id.rightSideBlock);
      this.progressView = this.rootView.findViewById(com.smoqgames.belvelin24.R.id.progress);
      this.partnerCountText = (TextView)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.messageRight);
      this.myCountText = (TextView)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.messageLeft);
      this.sendProposalButton = (Button)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.send_proposal);
      this.tradeScreen = (ViewGroup)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.screen_trade);
      this.itemSelector = (ViewGroup)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.fragment_item_selector);
      // Must be assigned before setupMyList and setupPartnerList, which hand it to the adapters,
      // and before any emote bubble is inflated.
      this.inflater = this.getLayoutInflater();
      // Hidden until showPlayerInfo reports that a partner has joined.
      this.tradeScreen.setVisibility(View.GONE);
      // The count labels already call presenter.getCardsValue here, before attachView runs.
      this.updatePartnerCount();
      this.updateMyCount();
      this.sendProposalButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Uses the same 0 to 2000000 check as the coin editor. On success it sends the current
            // card list with the amount through proposeTrade, without calling setMyOffer.
            long coins = TradeFragment.this.parseCoins(TradeFragment.this.myCoinsEdit);
            Toaster toaster;
            if (coins > 2000000L) {
               new ResourceHelper(TradeFragment.this.hostActivity);
               toaster = Toaster.fromText(
                  TradeFragment.this.hostActivity, TradeFragment.this.hostActivity.getString(com.smoqgames.belvelin24.R.string.max_trade_value, ResourceHelper.formatIntCount(2000000)), 0
               );
            } else {
               if (coins >= 0L) {
                  TradeFragment.this.presenter.proposeTrade(TradeFragment.this.myCards, coins);
                  return;
               }

               toaster = Toaster.fromResource(TradeFragment.this.hostActivity, com.smoqgames.belvelin24.R.string.wrong_value, 0);
            }

            toaster.show();
         }
      });
      this.setupMyList();
      this.setupPartnerList();
      // The same value is passed as old and new state. updateTradeStatus then enables editing and
      // shows the proposal button, and updateTradeMessage enables the partner side and shows the
      // progress view.
      TradeState initialState = TradeState.ADDING_SKINS;
      this.changeState(initialState, initialState);
      this.presenter.attachView(this);
   }

   /**
    * Unlike refreshMyCards, this passes no emoticon map; the partner adapter only receives the
    * padded cards.
    */
   public void refreshPartnerCards() {
      this.updatePartnerCount();
      List<PackOverrides> slots = this.padSlots(this.partnerCards);
      this.partnerAdapter.setCards(slots);
   }

   public void updatePartnerCount() {
      TextView countText = this.partnerCountText;
      Resources resources = this.hostActivity.getResources();
      int pluralsId = com.smoqgames.belvelin24.R.plurals.cards;
      int count = this.partnerCards.size();
      countText.setText(resources.getQuantityString(pluralsId, count, this.partnerCards.size(), ResourceHelper.formatIntCount(this.presenter.getCardsValue(this.partnerCards))));
   }

   /**
    * A later emoticon for the same index replaces the earlier one, and the own list is redrawn so
    * it shows.
    */
   @Override
   public void showEmoticon(int index, Emoticon emoticon) {
      this.emoticons.put(index, emoticon);
      this.refreshMyCards();
   }

   /**
    * Adds a chat bubble to the given column. The bubble stays for 3000 ms, then fades and shrinks
    * over 700 ms and is removed at the end. isLeft false switches to the right-hand background.
    */
   public void showEmoteBubble(final LinearLayout layout, String text, Card contextCard, boolean isLeft) {
      final ViewGroup emoteView = (ViewGroup)this.inflater.inflate(com.smoqgames.belvelin24.R.layout.emote2, layout, false);
      // The bubble height is the column width times 100/330. For example, a 660 px wide column
      // gives 200 px. A column that has not been laid out yet has width 0 and gives height 0.
      int defautHeight = layout.getWidth() * 100 / 330;
      emoteView.setLayoutParams(new LinearLayout.LayoutParams(-1, defautHeight));
      layout.addView(emoteView);
      ((TextView)emoteView.findViewById(com.smoqgames.belvelin24.R.id.textView)).setText(text);
      View backgroundView = emoteView.findViewById(com.smoqgames.belvelin24.R.id.textBackground);
      if (!isLeft) {
         backgroundView.setBackgroundResource(com.smoqgames.belvelin24.R.drawable.emote_background_text_right);
      }

      AnimatorSet fadeOutAnimatorSet = new AnimatorSet();
      ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(emoteView, "alpha", new float[] {1.0f, 0.0f});
      // Shrinking the height along with the fade lets the following bubbles move up smoothly
      // instead of jumping when the view is removed.
      ValueAnimator heightAnimator = ValueAnimator.ofInt(defautHeight, 0);
      heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         @Override
         public void onAnimationUpdate(ValueAnimator animation) {
            int newHeight = ((Integer)animation.getAnimatedValue()).intValue();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)emoteView.getLayoutParams();
            params.height = newHeight;
            emoteView.setLayoutParams(params);
         }
      });
      fadeOutAnimatorSet.setDuration(700L);
      fadeOutAnimatorSet.playTogether(new android.animation.Animator[]{alphaAnimator, heightAnimator});
      fadeOutAnimatorSet.setStartDelay(3000L);
      fadeOutAnimatorSet.addListener(new AnimationEndListener() {
         @Override
         public void onAnimationEnd(Animator animation) {
            // Removing the view at the end keeps finished bubbles from piling up in the column.
            layout.removeView(emoteView);
         }
      });
      fadeOutAnimatorSet.start();
   }

   @Override
   public void showMessage(String message) {
      // The waiting text only changes while canShowDialog allows it.
      if (this.canShowDialog()) {
         this.waitingInfo.setText(message);
      }
   }

   @Override
   public void onStop() {
      // Pairs with attachView in setupViews, so the presenter stops calling into this view once
      // the fragment stops.
      this.presenter.detach();
      super.onStop();
   }

   /**
    * The player's own messages are sent to the presenter and shown at once in the left column.
    * Partner messages go to the right column.
    */
   public void sendChatMessage(TradeMessage message) {
      this.presenter.sendMessage(message);
      this.showEmoteBubble(this.emoteLeft, message.getText(this.hostActivity), null, true);
   }

   /**
    * leftSideBlock uses the opposite visibility to the add buttons: it appears when editing is off
    * and disappears when editing is on.
    */
   public void setEditingEnabled(boolean enabled) {
      this.wishlistButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
      this.addCardsButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
      this.leftSideBlock.setVisibility(enabled ? View.GONE : View.VISIBLE);
      this.myCoinsEdit.setEnabled(enabled);
      this.myAdapter.setEnabled(enabled);
   }

   /**
    * Branches on the old state, not the new one. Leaving ADDING_SKINS enables editing and shows
    * the proposal button. Any other old state locks editing and shows a status line built from the
    * old state and, for PROPOSAL_SENT, from the new state too.
    */
   public void updateTradeStatus(TradeState oldState, TradeState newState) {
      String statusMessage = "";
      if (oldState == TradeState.ADDING_SKINS) {
         sendProposalButton.setVisibility(View.VISIBLE);
         myInfoText.setVisibility(View.GONE);
         setEditingEnabled(true);
      } else {
         setEditingEnabled(false);
         sendProposalButton.setVisibility(View.GONE);
         myInfoText.setVisibility(View.VISIBLE);
         switch (oldState) {
            case ACCEPT_SENT:
               statusMessage = hostActivity.getString(com.smoqgames.belvelin24.R.string.waiting_for_second_trader);
               break;
            case CONFIRM_SENT:
               // A fixed literal, so this text is not translated like the others.
               statusMessage = "Syncing...";
               break;
            case PROPOSAL_SENT:
               // For example, PROPOSAL_SENT to ADDING_SKINS shows the waiting text, and
               // PROPOSAL_SENT to ACCEPT_SENT shows the deal-ok text. Any other new state leaves
               // the line empty.
               if (newState == TradeState.ADDING_SKINS) {
                  statusMessage = hostActivity.getString(com.smoqgames.belvelin24.R.string.waiting_for_second_trader);
               } else if (newState == TradeState.PROPOSAL_SENT || newState == TradeState.ACCEPT_SENT) {
                  statusMessage = hostActivity.getString(com.smoqgames.belvelin24.R.string.deal_ok);
               }
               break;
            case TRADE_COMPLETE:
               statusMessage = hostActivity.getString(com.smoqgames.belvelin24.R.string.trade_completed);
               break;
         }
         myInfoText.setText(statusMessage);
      }
   }

   @Override
   public void showTradeOffer(TradeMessage offerMessage) {
      showEmote(offerMessage.getText(hostActivity), null);
   }

   /**
    * true enables the partner adapter and hides rightSideBlock; false disables the adapter and
    * shows the block over that side.
    */
   public void setRightSideVisible(boolean visible) {
      this.partnerAdapter.setEnabled(visible);
      this.rightSideBlock.setVisibility(visible ? View.GONE : View.VISIBLE);
   }

   /**
    * Sets the partner side from the new state, using the old state to pick between status text,
    * accept/reject buttons and progress. For example, PROPOSAL_SENT to PROPOSAL_SENT shows
    * accept/reject, and ADDING_SKINS to PROPOSAL_SENT asks the partner to send a proposal.
    */
   public void updateTradeMessage(TradeState oldState, TradeState newState) {
      String statusMessage = "";
      if (newState == TradeState.PROPOSAL_SENT) {
         setRightSideVisible(false);
         if (oldState == TradeState.ADDING_SKINS) {
            this.showStatusMessage(this.hostActivity.getString(com.smoqgames.belvelin24.R.string.second_trader_send_proposal));
         } else if (oldState == TradeState.PROPOSAL_SENT) {
            this.showProposalReady();
         } else if (oldState == TradeState.ACCEPT_SENT) {
            this.showProgress();
         }
      } else if (newState == TradeState.ADDING_SKINS) {
         setRightSideVisible(true);
         this.showProgress();
      } else if (newState == TradeState.ACCEPT_SENT) {
         this.setRightSideVisible(false);
         if (oldState == TradeState.PROPOSAL_SENT) {
            showProposalReady();
         } else {
            this.showStatusMessage(this.getString(com.smoqgames.belvelin24.R.string.second_trader_accepted));
         }
      } else if (newState == TradeState.CONFIRM_SENT) {
         setRightSideVisible(false);
         // showStatusMessage first clears the text to the empty statusMessage, then showProgress
         // hides that text and shows the progress view.
         this.showStatusMessage(statusMessage);
         this.showProgress();
      } else if (newState == TradeState.TRADE_COMPLETE) {
         setRightSideVisible(false);
         this.showStatusMessage(this.hostActivity.getString(com.smoqgames.belvelin24.R.string.trade_completed));
      }
   }

   public void setAcceptRejectVisible(boolean visible) {
      this.acceptButton.setVisibility(visible ? View.VISIBLE : View.GONE);
      this.rejectButton.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   /**
    * Called when a partner is found. It replaces the waiting text and spinner with the trade
    * screen.
    */
   @Override
   public void showPlayerInfo(CodeLabel info) {
    Log.i("smok", "start trade!!");
      this.waitingInfo.setVisibility(View.GONE);
      this.progressBarWait.setVisibility(View.GONE);
      TextView nameLeft = (TextView)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.nameLeft);
      TextView nameRight = (TextView)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.nameRight);
      ImageView badgeLeft = (ImageView)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.badgeLeft);
      ImageView badgeRight = (ImageView)this.rootView.findViewById(com.smoqgames.belvelin24.R.id.badgeRight);
      this.tradeScreen.setVisibility(View.VISIBLE);
      this.waitingText.setVisibility(View.GONE);
      // Names and badges are filled in only when all four views exist in the inflated layout;
      // otherwise the screen is shown without them.
      if (nameLeft != null && nameRight != null && badgeLeft != null && badgeRight != null) {
         nameLeft.setText(this.presenter.getMyName());
         nameRight.setText(info.getLabel());
         ResourceHelper resourceHelper = new ResourceHelper(this.hostActivity);
         // Each badge comes from the player's numeric id: this player's id from the presenter, and
         // the partner's code from the label.
         badgeLeft.setImageDrawable(resourceHelper.getHerbDrawable(this.presenter.getMyId()));
         badgeRight.setImageDrawable(resourceHelper.getHerbDrawable(info.getCode()));
      }
   }

   /**
    * Shows accept/reject and hides both the progress view and the partner's status text.
    * showStatusMessage and showProgress do the reverse.
    */
   public void showProposalReady() {
      this.setAcceptRejectVisible(true);
      this.progressView.setVisibility(View.GONE);
      this.opponentInfoText.setVisibility(View.GONE);
   }

   /**
    * Builds a chat dialog of four rows with two buttons each. The buttons are labelled with
    * MessageType values in declaration order, and a tap sends the message and closes the dialog.
    */
   public void showChatDialog() {
      this.showDialog(new Dialog2.DialogContentFactory() {
         private void onLeftButtonClick(MessageType type, Dialog2 dialog1, View v) {
            TradeFragment.this.sendChatMessage(new TradeMessage(type));
            dialog1.dismiss();
         }

         private void onRightButtonClick(MessageType type, Dialog2 dialog, View v) {
            TradeFragment.this.sendChatMessage(new TradeMessage(type));
            dialog.dismiss();
         }

         @Override
         public View createContent(ViewGroup container, final Dialog2 dialog) {
            ViewGroup contentView = (ViewGroup)TradeFragment.this.hostActivity.getLayoutInflater().inflate(
               com.smoqgames.belvelin24.R.layout.dialog_chat_messages, container, false
            );
            // Index into MessageType.values(). It moves on by two per row, so the rows use values
            // 0-1, 2-3, 4-5 and 6-7. MessageType must have at least eight values.
            int messageIndex = 0;

            for (Integer rowIdValue : Arrays.asList(new Integer[]{com.smoqgames.belvelin24.R.id.messages_row1, com.smoqgames.belvelin24.R.id.messages_row2, com.smoqgames.belvelin24.R.id.messages_row3, com.smoqgames.belvelin24.R.id.messages_row4})) {
               int rowId = rowIdValue.intValue();
               MessageType[] messageTypes = MessageType.values();

               int nextIndex = messageIndex + 1;
               // The button listeners below capture these final locals, so each button keeps its
               // own type after the loop moves on.
               final MessageType messageType1 = messageTypes[messageIndex];
               Button leftButton = (Button)contentView.findViewById(rowId).findViewById(com.smoqgames.belvelin24.R.id.button_left);
               leftButton.setOnClickListener(new View.OnClickListener() {

                  @Override
                  public void onClick(View v) {
                     onLeftButtonClick(messageType1, dialog, v);
                  }
               });
               leftButton.setText(messageType1.getResId());
               Button rightButton = (Button)contentView.findViewById(rowId).findViewById(com.smoqgames.belvelin24.R.id.button_right);
               final MessageType messageType2 = MessageType.values()[nextIndex];
               rightButton.setText(messageType2.getResId());
               rightButton.setOnClickListener(new View.OnClickListener() {

                  @Override
                  public void onClick(View v) {
                     onRightButtonClick(messageType2, dialog, v);
                  }
               });
               messageIndex = nextIndex + 1;
            }

            return contentView;
         }
      });
   }

   /**
    * The partner withdrew the card with this id. It is removed, the list redrawn, and the view
    * scrolled to where the card had been. An unknown id does nothing.
    */
   @Override
   public void showCounter(int cardId) {
      PackOverrides card = findCardById(partnerCards, cardId);
      if (card != null) {
         int idx = this.partnerCards.indexOf(card);
         this.partnerCards.remove(card);
         this.refreshPartnerCards();
         ListView listView = this.partnerList;
         if (idx == -1) {
            idx = 0;
         }

         listView.smoothScrollToPosition(idx);
      }
   }

   /**
    * Shows text in the partner's status area and hides accept/reject and progress. An empty string
    * still leaves the text view visible.
    */
   public void showStatusMessage(String text) {
      this.setAcceptRejectVisible(false);
      this.progressView.setVisibility(View.GONE);
      this.opponentInfoText.setVisibility(View.VISIBLE);
      this.opponentInfoText.setText(text);
   }

   /**
    * Merges partner cards in arrival order. replace clears the list first, and a card is skipped
    * once five are held or when its id is already present. For example, holding three cards and
    * receiving four new ones adds only the first two.
    */
   @Override
   public void showCards(List<PackOverrides> cards, boolean replace) {
      if (replace) {
         this.partnerCards.clear();
      }

      for (PackOverrides received : cards) {
         int cardCount = received.count;
         if (partnerCards.size() < 5 && findCardById(partnerCards, cardCount) == null) {
            // The list stores a new object holding the received pack and id, not the received item
            // itself.
            PackOverrides copy = new PackOverrides();
            copy.pack = received.pack;
            if (!presenter.isCardNew(received.pack.id)) {
               copy.title = "new";
            }

            copy.count = cardCount;
            partnerCards.add(copy);
            // The list is redrawn and scrolled after each card that is added. When nothing is
            // added, nothing is redrawn, including after a replace with an empty list.
            refreshPartnerCards();
            this.partnerList.smoothScrollToPosition(this.partnerCards.size());
         }
      }
   }

   /**
    * The opposite of showProposalReady for the status area: accept/reject and the partner text are
    * hidden and only the progress view is shown.
    */
   public void showProgress() {
      setAcceptRejectVisible(false);
      progressView.setVisibility(View.VISIBLE);
      opponentInfoText.setVisibility(View.GONE);
   }

   @Override
   public void showMoney(long money) {
      // Only the partner's coin field is written here; this player's field is left as typed.
      this.partnerCoinsEdit.setText(String.valueOf(money));
   }

   /**
    * Clears both side backgrounds and slides the two lists out in opposite directions over 800 ms.
    * When the animation ends, a toast is shown and the presenter's onDealFinished is called.
    */
   @Override
   public void showCancelled() {
      this.chatButton.setVisibility(View.GONE);
      this.leftSideBlock.setBackgroundColor(0);
      this.rightSideBlock.setBackgroundColor(0);
      AnimatorSet animatorSet = new AnimatorSet();
      ListView listView = this.myList;
      ObjectAnimator myListAnimator = ObjectAnimator.ofFloat(listView, "translationX", new float[]{(float)listView.getWidth()});
      listView = this.partnerList;
      // The partner list moves left by the width of this player's list, not by its own width.
      animatorSet.playTogether(new Animator[]{myListAnimator, ObjectAnimator.ofFloat(listView, "translationX", new float[]{(float)(-this.myList.getWidth())})});
      animatorSet.setDuration(800L);
      animatorSet.start();
      animatorSet.addListener(new AnimationEndListener() {
         @Override
         public void onAnimationEnd(Animator animator) {
            Toaster.fromText(TradeFragment.this.hostActivity, hostActivity.getString(com.smoqgames.belvelin24.R.string.deal_finish), 0).show();
            TradeFragment.this.presenter.onDealFinished();
         }
      });
   }

   /**
    * Both updates receive the same pair of states. updateTradeStatus sets this player's side and
    * updateTradeMessage sets the partner's side.
    */
   @Override
   public void changeState(TradeState oldState, TradeState newState) {
      this.updateTradeStatus(oldState, newState);
      this.updateTradeMessage(oldState, newState);
   }

   /**
    * Adds selected cards that are not yet offered, stopping at five. For example, with three cards
    * offered and four selected, one of them a duplicate, at most two are added. Only the newly
    * added cards are passed to addMyCards. The selector is then closed and the add buttons are
    * hidden once five are held.
    */
   @Override
   public void setSelected(Set<PackOverrides> selectedCards) {
      List<PackOverrides> listCards = new ArrayList();

      for (PackOverrides selected : selectedCards) {
         if (!this.myCards.contains(selected) && this.myCards.size() < 5) {
            this.myCards.add(selected);
            listCards.add(selected);
         }
      }

      this.presenter.addMyCards(listCards);
      this.refreshMyCards();
      this.myList.smoothScrollToPosition(this.myCards.size());
      this.closeItemSelector();
      if (this.myCards.size() == 5) {
         this.addCardsButton.setVisibility(View.GONE);
         this.wishlistButton.setVisibility(View.GONE);
      }
   }

   /**
    * Callbacks this fragment needs from whatever runs the trade. Card ids passed here are the
    * PackOverrides count values, and getCardsValue provides the totals shown in the count labels.
    */
   public interface TradePresenter {
      void attachView(Fragment view);

      void proposeTrade(List<PackOverrides> cards, long coins);

      void acceptTrade();

      void cancelTrade();

      void removeOwnCard(int cardId);

      void setMyOffer(long coins);

      void sendMessage(TradeMessage message);

      /**
       * Both selector factories receive the current offer list itself, not a copy.
       */
      ItemSelectionFragment createCardSelector(List<PackOverrides> selectedCards);

      WishlistSelectionFragment createWishlistSelector(List<PackOverrides> selectedCards);

      void addMyCards(List<PackOverrides> cards);

      boolean isCardNew(int cardId);

      void sendEmoticon(int cardIndex, Emoticon emoticon);

      String getMyName();

      int getMyId();

      void onDealFinished();

      boolean isTradeActive();

      SquadManager getImageLoader();

      void detach();

      int getCardsValue(List<PackOverrides> cards);

      long getMyOffer();

      long getPartnerOffer();

      boolean isOfferUnfair();
   }
}
