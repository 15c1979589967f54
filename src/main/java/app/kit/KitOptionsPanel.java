/*
 * Drives an option panel for one custom kit. The constructor looks up the panel's views, relabels
 * them for kit actions, hides the market and quick-sell controls and keeps the card hidden. show
 * then makes the panel visible, inflates and binds a kit card, and attaches the wedge handlers.
 * Every action is forwarded to the DialogListener, which also supplies the kit to both the
 * constructor and show. The activity must be a MainActivity, because both the icon check and the
 * card binding cast it.
 */
package app.kit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.app.MyCircleView;
import app.game.MainActivity;
import com.solvenix.smoqgames24.kitcreator.CustomKit;
import com.smoqgames.belvelin24.R;

public class KitOptionsPanel {

    private final ViewGroup panel;
    private final ViewGroup card;
    private final MyCircleView ovalButtons;
    private FullScreenDialogFragment.DialogListener listener;
    private final Activity activity;

    private final TextView changePositionText;
    private final View checkOnMarketText;

    private final ImageView optionFavourite;
    private final ImageView optionChangePosition;
    private final TextView putOnRemoveFromMarketText;
    private final View optionPutOnMarket;
    private final View optionCheckOnMarket;
    private final TextView price;
    private final ImageView optionQuickSell;
    private final TextView quickSellText;
    private final TextView favouriteText;
    private final TextView statsText;
    private final ImageView stats;
    private boolean initialized = false;

    public KitOptionsPanel(Activity activity, ViewGroup panel, FullScreenDialogFragment.DialogListener listener){
        this.panel = panel;
        this.activity = activity;
        card = panel.findViewById(R.id.card);
        ovalButtons = panel.findViewById(R.id.oval_buttons);

        this.listener = listener;

        changePositionText = panel.findViewById(R.id.change_position_text);
        checkOnMarketText = panel.findViewById(R.id.check_on_market_text);

        optionFavourite = panel.findViewById(R.id.option_favourite);
        optionChangePosition = panel.findViewById(R.id.option_change_position2);
        putOnRemoveFromMarketText = panel.findViewById(R.id.put_on_remove_from_market);
        optionPutOnMarket = panel.findViewById(R.id.option_put_on_market);
        optionCheckOnMarket = panel.findViewById(R.id.option_check_on_market);
        price = panel.findViewById(R.id.price);
        optionQuickSell = panel.findViewById(R.id.option_quick_sell);
        quickSellText = panel.findViewById(R.id.quick_sell_text);
        favouriteText = panel.findViewById(R.id.favourite_text);
        statsText = panel.findViewById(R.id.stats_text);
        stats = panel.findViewById(R.id.stats);

        changePositionText.setText(activity.getString(R.string.set_kit));
        checkOnMarketText.setVisibility(View.INVISIBLE);

        optionFavourite.setImageResource(R.drawable.icon_pencil_grey);
        optionChangePosition.setVisibility(View.VISIBLE);
        // The other change-position view and its options label are removed from the layout,
        // leaving optionChangePosition as the only set-kit control.
        panel.findViewById(R.id.option_change_position).setVisibility(View.GONE);
        panel.findViewById(R.id.change_position_options_text).setVisibility(View.GONE);
        // Shows the "on" icon when the listener's kit id equals the kit stored in the player's
        // progress, so the listener must already hold a kit when the panel is built.
        optionChangePosition.setImageResource(listener.getKit().id == ((MainActivity) activity).getProgress().getKit() ? R.drawable.kit_icon_on :  R.drawable.kit_icon );

        // These views are INVISIBLE rather than GONE, so they keep their space and the surrounding
        // layout does not shift.
        putOnRemoveFromMarketText.setVisibility(View.INVISIBLE);
        optionPutOnMarket.setVisibility(View.INVISIBLE);
        optionCheckOnMarket.setVisibility(View.INVISIBLE);
        price.setVisibility(View.INVISIBLE);
        optionQuickSell.setVisibility(View.INVISIBLE);
        quickSellText.setVisibility(View.INVISIBLE);

        favouriteText.setText(activity.getString(R.string.customize_kit));
        statsText.setText(activity.getString(R.string.delete_kit));
        stats.setImageResource(R.drawable.trash_grey);

        // The panel's own card view stays hidden; show places the kit card in the separate
        // R.id.kit container instead.
        card.setVisibility(View.INVISIBLE);
    }

    private void onCustomizeClick(View view){
        // Reached from wedge 2; it forwards to onDeleteKit on the listener.
        listener.onDeleteKit();
    }


    private void onSelectClick(View view){
        listener.onSetDefaultKit();

        // The icon switches to "on" right after the listener call, without rereading the stored
        // kit from progress.
        optionChangePosition.setImageResource(R.drawable.kit_icon_on);
    }

    private void onDeleteClick(View view){
        // Reached from wedge 0; it forwards to onUseKit on the listener.
        listener.onUseKit();
    }

    /**
     * Wedge indexes follow the labels set in the constructor: 0 is the pencil "customize" wedge, 1
     * the set-kit wedge and 2 the trash "delete" wedge.
     */
    private void bindButtons(){
        // Handlers are attached only here, so this class sets no wedge handlers until show runs.
        ovalButtons.setWedgeListener(2, this::onCustomizeClick);
        ovalButtons.setWedgeListener(1, this::onSelectClick);
        ovalButtons.setWedgeListener(0, this::onDeleteClick);
    }

    public void show() {
        panel.setVisibility(View.VISIBLE);

        // The kit is fetched again rather than cached, so the card reflects whatever the listener
        // returns at this moment.
        CustomKit kit = listener.getKit();
        // this.card serves only as the parent for layout params. attachToRoot is false because the
        // card is added to the kit container below, not to this.card.
        ViewGroup card = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.pack_opener_kit, this.card, false);
        CustomKitFragment.bindKitWithDefaultBadge(kit, card, (MainActivity) activity);

        ViewGroup kitContainer = panel.findViewById(R.id.kit);
        // Each call adds one more card, and nothing in this class removes a card added by an
        // earlier call.
        kitContainer.addView(card);

        bindButtons();
    }
}
