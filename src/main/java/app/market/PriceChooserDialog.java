/*
 * Builds a sheet for choosing a market price for a card or a count item. Up to eight single-digit
 * wheels enter the price, and higher wheels are hidden when the cap cannot reach them. On OK the
 * wheels are combined into a number and checked against the quick-sell floor and the cap. A valid
 * price goes to MarketActions.addOfferToMarket for cards or addToMarket otherwise, and the sheet
 * closes when that request calls back.
 */
package app.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;
import com.smoqgames.belvelin24.R;

import app.game.FullScreenDialogFragment;
import app.game.MainActivity;

import app.cards.Card;
import app.cards.ClubTier;
import app.pack.CardItem;
import app.util.ResourceHelper;

public class PriceChooserDialog {
    /**
     * Ordered from the ones digit upward; pickerId maps a 1-based position to an index here.
     */
    private int[] pickerIds = new int[]{
            R.id.numberPicker1, R.id.numberPicker2, R.id.numberPicker3, R.id.numberPicker4,
            R.id.numberPicker5, R.id.numberPicker6, R.id.numberPicker7, R.id.numberPicker8
    };

    /**
     * Price cap by rating band: 89 and above gives 99999999, 85 to 88 gives 29999999, 75 to 84
     * gives 9999999, 65 to 74 gives 1999999, and below 65 gives 499999. For example, rating 80
     * passes the first two tests and fails the third, giving 9999999.
     */
    public static int maxPriceFor(Card card) {
        final int rating = card.rating;
        int maxPrice = 99999999;
        if (rating < 89) {
            maxPrice = 29999999;
            if (rating < 85) {
                maxPrice = 9999999;
                if (rating < 75) {
                    maxPrice = 1999999;
                    if (rating < 65) {
                        maxPrice = 499999;
                    }
                }
            }
        }
        return maxPrice;
    }

    private int pickerId(int i) {
        return pickerIds[i - 1];
    }

    private MainActivity activity;

    public PriceChooserDialog(MainActivity activity) {
        this.activity = activity;
    }

    private View createPriceView(ViewGroup viewGroup, final FullScreenDialogFragment dialog, final CardItem item, final MarketActions.ResultCallback callback) {
        final ViewGroup contentView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dialog_choose_price_new, viewGroup, false);

        int quickSellValue = priceOf(item);

        int maxPrice;
        if (item.card != null) {
            maxPrice = maxPriceFor(item.card);
        } else {
            // Items without a card get a cap of two hundred times their quick-sell value. For
            // example, 400 gives 80000, which hides wheels 6 to 8 below.
            maxPrice = quickSellValue * 200;
        }

        // A wheel is hidden when the cap is below its place value, though the OK sum still reads
        // every wheel.
        if (maxPrice < 1E5) {
            contentView.findViewById(R.id.numberPicker6).setVisibility(View.GONE);
        }
        if (maxPrice < 1E6) {
            contentView.findViewById(R.id.numberPicker7).setVisibility(View.GONE);
        }
        if (maxPrice < 1E7) {
            contentView.findViewById(R.id.numberPicker8).setVisibility(View.GONE);
        }

        for (int i = 1; i <= pickerIds.length; i++) {
            NumberPicker numberPicker = (NumberPicker) contentView.findViewById(pickerId(i));
            numberPicker.setMaxValue(9);
            numberPicker.setMinValue(0);
            numberPicker.setWrapSelectorWheel(true);
        }

        ((TextView) contentView.findViewById(R.id.price_text)).setText(activity.getString(R.string.choose_price,
                ResourceHelper.formatIntCount(quickSellValue),
                ResourceHelper.formatIntCount(maxPrice)));

        View cancelButton = contentView.findViewById(R.id.cancel_button);
        final ViewGroup okButton = (ViewGroup) contentView.findViewById(R.id.ok_button);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.hideSheet();
            }
        });

        final int finalMaxPrice = maxPrice;
        okButton.setOnClickListener(new View.OnClickListener() {
            // Blocks repeated taps; it is reset only after a failed check, so once a request is
            // sent the button stays inactive until the sheet closes.
            boolean clicked = false;

            @Override
            public void onClick(View view) {
                if (clicked) return;
                clicked = true;

                // each picker holds one decimal digit, the first one the lowest
                int cardPrice = 0;
                int multi = 1;
                for (int i = 1; i <= pickerIds.length; i++) {
                    NumberPicker numberPicker = (NumberPicker) contentView.findViewById(pickerId(i));
                    // For example, wheels 1 to 3 set to 5, 2 and 1 give 5 + 20 + 100 = 125.
                    cardPrice += numberPicker.getValue() * multi;
                    multi *= 10;
                }

                // The floor is computed again at tap time rather than reused from the setup.
                int quickSellValue = priceOf(item);

                // A price below the floor or above the cap shows a message inside the dialog and
                // leaves it open for another try.
                if (cardPrice < quickSellValue) {
                    dialog.show(activity.getString(R.string.price_must_be_greater_then_quick_price,
                            ResourceHelper.formatCount(quickSellValue)));
                } else if (cardPrice <= finalMaxPrice) {
                    ResourceHelper.showProgress(okButton);

                    MarketActions marketActions = new MarketActions(activity, dialog);
                    MarketActions.ResultCallback resultCallback = new MarketActions.ResultCallback() {
                        @Override
                        public void onResult(boolean idShouldLeave) {
                            dialog.hideSheet();
                            callback.onResult(idShouldLeave);
                        }
                    };
                    if (item.card != null) {
                        marketActions.addOfferToMarket(item, cardPrice, resultCallback);
                    } else {
                        marketActions.addToMarket(item, cardPrice, resultCallback);
                    }
                    return;
                } else {
                    dialog.show(activity.getString(R.string.price_is_too_high));
                }
                clicked = false;
            }
        });

        return contentView;
    }

    /**
     * Quick-sell floor: the chemistry price for a card, the tier price for a count item, and
     * otherwise 0, so any entered price passes the floor.
     */
    private int priceOf(CardItem item) {
        if (item.card != null) {
            return activity.getAppComponent().getPrices().getChemistryFor(item.card);
        } else if (item.isCountItem()) {
            return ClubTier.getPrice(item.clubTier);
        }
        return 0;
    }

    /**
     * Only registers a content factory; the price view is built when the dialog calls create.
     */
    public void showDialog(final FullScreenDialogFragment dialog,
                           final CardItem item, final MarketActions.ResultCallback callback) {
        dialog.setContent(new FullScreenDialogFragment.ContentFactory() {
            @Override
            public View create(ViewGroup viewGroup, FullScreenDialogFragment dialogFragment) {
                return createPriceView(viewGroup, dialog, item, callback);
            }
        });
    }
}
