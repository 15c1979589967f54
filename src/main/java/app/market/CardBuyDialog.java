/*
 * Drives a coin purchase dialog shown inside a FullScreenDialogFragment. Both static entry points
 * give the host a content factory. When the factory runs, createView inflates the layout and
 * caches the views every other method uses, so it must run first. show goes straight to the buy
 * offer at a known price. showDecision first checks a NumberFormatter threshold and either shows
 * the limit message or asks MarketActions for the offer price, whose reply handleResult turns into
 * a buy offer or a closing state. Buying goes through MarketActions.buyById, and only success
 * reaches the caller's callback.
 */
package app.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.DebouncedClickListener;
import app.game.FullScreenDialogFragment;
import app.game.MainActivity;
import app.util.ResourceHelper;

public class CardBuyDialog {
  private TextView titleText;
  private FullScreenDialogFragment dialogHost;
  private MainActivity host;

  private ViewGroup buttonContainer;
  private View cancelButton;
  private TextView okButtonText;
  private ImageView progressBar;
  private MarketActions purchasePresenter;

  public CardBuyDialog(MainActivity host, FullScreenDialogFragment dialogHost) {
    this.host = host;
    purchasePresenter = new MarketActions(host, dialogHost);
    this.dialogHost = dialogHost;
  }

  private void onCancelClick(View v) {
    dialogHost.hideSheet();
  }

  /**
   * Only a non-null, non-zero price with skipLimitCheck set leads to the buy offer. For example,
   * price 500 with skipLimitCheck true shows the offer, while price 500 with false, or a null
   * price, ends the flow: the spinner is hidden, cancel is removed and OK just dismisses. The
   * error text is shown if present; otherwise the dialog closes at once.
   */
  private void handleResult(
      boolean skipLimitCheck,
      int cardId,
      MarketActions.BuyCallback callback,
      Integer price,
      String error) {
    if (price != null && price != 0 && skipLimitCheck) {
      showBuyOption(cardId, price, callback);
    } else {
      ResourceHelper.hideProgress(buttonContainer);
      cancelButton.setVisibility(View.GONE);
      buttonContainer.setOnClickListener(CardBuyDialog.this::onOkClick);

      if (error != null) {
        titleText.setText(error);
      } else {
        dialogHost.dismiss();
      }
    }
  }

  private void onLimitClick(View v) {
    dialogHost.dismiss();
  }

  private void onOkClick(View v) {
    dialogHost.dismiss();
  }

  public static void showDecision(
      int flag,
      FullScreenDialogFragment dialogHost,
      MainActivity host,
      int cardId,
      boolean skipLimitCheck,
      MarketActions.BuyCallback callback) {
    CardBuyDialog dialog = new CardBuyDialog(host, dialogHost);
    dialogHost.setContent(
        new FullScreenDialogFragment.ContentFactory() {
          @Override
          public View create(ViewGroup container, FullScreenDialogFragment fragment) {
            View content = dialog.createView(container);
            NumberFormatter dayCounter = new NumberFormatter(host);
            // These steps run inside the content factory, so the threshold check and the price
            // request happen when the host invokes it, not during showDecision itself.
            if (dayCounter.isAboveThreshold()) {
              dialog.showLimitExceeded();
            } else {
              dialog.showCheckPrice();
              dialog.startPurchase(flag, cardId, skipLimitCheck, callback);
            }
            return content;
          }
        });
  }

  public static void show(
      FullScreenDialogFragment dialogHost,
      MainActivity host,
      int cardId,
      int price,
      MarketActions.BuyCallback callback) {
    CardBuyDialog dialog = new CardBuyDialog(host, dialogHost);
    dialogHost.setContent(
        new FullScreenDialogFragment.ContentFactory() {
          @Override
          public View create(ViewGroup container, FullScreenDialogFragment fragment) {
            View view = dialog.createView(container);
            dialog.showBuyOption(cardId, price, callback);
            return view;
          }
        });
  }

  public View createView(ViewGroup container) {
    View dialogView =
        LayoutInflater.from(host).inflate(R.layout.dialog_decision_coins, container, false);
    titleText = dialogView.findViewById(R.id.decision_text);
    buttonContainer = dialogView.findViewById(R.id.ok_button);
    cancelButton = dialogView.findViewById(R.id.cancel_button);
    okButtonText = dialogView.findViewById(R.id.ok_button_text);
    progressBar = dialogView.findViewById(R.id.progress_bar);

    dialogView.findViewById(R.id.cancel_button).setOnClickListener(this::onCancelClick);

    return dialogView;
  }

  public void showBuyOption(int cardId, int price, MarketActions.BuyCallback callback) {
    // The formatted price goes on a new line below the buy prompt.
    titleText.setText(
        host.getString(R.string.market_buy_card) + "\n (" + ResourceHelper.formatCoins(price) + ")");
    ResourceHelper.hideProgress(buttonContainer);
    buttonContainer.setOnClickListener(
        new DebouncedClickListener() {
          @Override
          public void onSingleClick(View v) {
            // Coins are compared at click time, so the current balance is used. Too few coins
            // hides the sheet and shows the message through the dialog host instead of buying.
            if (price > (CardBuyDialog.this.host).getCoins()) {
              dialogHost.hideSheet();
              dialogHost.show(
                  (CardBuyDialog.this.host).getString(R.string.not_enough_coins));
            } else {
              ResourceHelper.showProgress(buttonContainer);
              okButtonText.setText(R.string.buy);
              purchasePresenter.buyById(
                  cardId,
                  price,
                  new MarketActions.BuyCallback() {
                    @Override
                    public void onBuyResult(boolean ok) {
                      // The sheet is hidden on both outcomes, but the caller's callback is invoked
                      // only when the buy succeeded.
                      dialogHost.hideSheet();
                      if (ok) {
                        callback.onBuyResult(ok);
                      }
                    }
                  });
            }
          }
        });
    buttonContainer.setVisibility(View.VISIBLE);
  }

  public void showCheckPrice() {
    ResourceHelper.showProgress(buttonContainer);
    titleText.setText(R.string.market_check_price);
  }

  public void showLimitExceeded() {
    titleText.setText(R.string.check_price_limit_exceeded);
    // OK becomes a plain dismiss, and no price request is started on this path.
    buttonContainer.setOnClickListener(CardBuyDialog.this::onLimitClick);
  }

  public void startPurchase(
      int fabId, int cardId, boolean skipLimitCheck, MarketActions.BuyCallback callback) {
    // The lambda adapts the two-value price reply to handleResult, carrying along the flag and
    // callback given here.
    purchasePresenter.getOfferPrice(
        fabId,
        cardId,
        (price, errorMessage) ->
            handleResult(skipLimitCheck, cardId, callback, price, errorMessage));
  }
}
