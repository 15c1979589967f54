/*
 * Shows the pro player shop: six item slots, the points balance and a refresh button. setupViews
 * binds the saved offer at once and, after a layout pass, asks the host for the refresh status.
 * onRefreshStatus then reveals the items, rolls a new offer when the stored data says a refresh is
 * ready, and sets the refresh button to a free daily refresh or an ad-paid one. Tapping a slot
 * opens a confirmation dialog whose OK leads to attemptPurchase, which sends the buy request
 * through the host and updates offer, balance and inventory from the answer.
 */
package com.solvenix.smoqgames24.proPlayer;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bonus.CardCodes;
import app.bonus.PartDefinition;
import app.bonus.PartInventory;
import app.bonus.PlayerPartRegistry;
import app.bonus.PriceRange;
import app.bonus.ProPlayerData;
import app.draft.Lineup;
import app.game.BaseFragment;
import app.game.MainActivity;
import app.util.ListUtils;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import app.dialog.Dialog2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ProPlayerShopFragment extends BaseFragment {

    ViewGroup refreshButton;
    ProPlayerShopHost presenter;
    /**
     * This guard is shared by both refresh modes. It is cleared on a tap and set again when the ad
     * finishes, when the daily claim answers in RefreshCallbackImpl, or when onRefreshStatus runs,
     * so repeated taps send one request.
     */
    boolean refreshEnabled = true;
    private ProPlayerData session;
    /**
     * The current offer, one entry per slot, with null for bought or empty slots; it is saved to
     * the pro data after every change.
     */
    private PartDefinition[] shopItems;
    private PartInventory inventory;
    private View progressLayout;
    private ViewGroup hintBar;
    private static int[] slotIds = {
            R.id.item1, R.id.item2, R.id.item3,
            R.id.item4, R.id.item5, R.id.item6
    };

    public static ProPlayerShopFragment newInstance(ProPlayerShopHost mainActivity) {
        ProPlayerShopFragment fragment = new ProPlayerShopFragment();
        fragment.presenter = mainActivity;
        return fragment;
    }

    final void populateItems(List<PartDefinition> available, boolean isGk) {
        Random rng = ((MainActivity) hostActivity).random;
        // Fewer than six parts are copied whole, so the shuffle leaves available unchanged.
        // toArray then leaves the remaining entries of the six-entry array null: four parts fill
        // slots 0 to 3, and bindItemSlot hides slots 4 and 5.
        List pool = available.size() < 6 ? new ArrayList(available) : ListUtils.randomSubset(available, 6, rng);
        Collections.shuffle(pool);
        PartDefinition[] slots = (PartDefinition[]) pool.toArray(new PartDefinition[6]);
        bindItemSlots(slots, isGk);
        session.setShopItems(slots);
        shopItems = slots;
    }

    public static void setPointsText(ViewGroup top, long coins) {
        TextView tv = (TextView) top.findViewById(R.id.suchCoinsCount);
        tv.setText(String.valueOf(coins));
    }

    /**
     * Balance and inventory room are checked again at confirm time, and if either check fails the
     * dialog is closed with a toast. The request carries the part type id, item id, the card's
     * first parts code and the stored inventory range. itemView is the shop slot to hide on
     * success, and progressGroup is the dialog button whose spinner stops when the answer comes.
     */
    final void attemptPurchase(final int slotIndex, final PartDefinition item, final ViewGroup itemView, final Dialog2 dialog, final ViewGroup progressGroup) {
        if (presenter.getPoints() < item.getCost()) {
            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.not_enough_points));
            dialog.dismiss();
            return;
        }
        PartInventory inv = session.getPartInventory();
        if (inv.size() >= 6) {
            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.inventory_full));
            dialog.dismiss();
            return;
        }
        PriceRange range = session.getPriceRange();
        CardCodes codes = presenter.getShopState().toCodes();

        presenter.purchaseItem(item.partType.getId(), item.id, codes.parts1,
                range.inventoryParts1, range.inventoryParts2,
                new ProPlayerShopPresenter.ShopBuyCallback() {
                    @Override
                    public void onShopBuyResult(Integer status, int coinsSpent, ProPlayerCloudFunDao.ProPlayerResult cloudResult) {
                        // The dialog and spinner are closed on every answer, before the status is
                        // handled.
                        dialog.dismiss();
                        ResourceHelper.hideProgress(progressGroup);

                        if (status == null) {
                            // Network failure — keep item available
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.network_error));

                        } else if (status == 0) {
                            // Success — remove from shop and add to inventory
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.item_bought_sucessfully));
                            // Nulling the slot and saving the offer keeps the bought item from
                            // appearing again when the offer is rebound.
                            shopItems[slotIndex] = null;
                            session.setShopItems(shopItems);
                            // For every non-null status, the coinsSpent value is stored as the
                            // points total and the top bar is redrawn from it.
                            presenter.getSession().setPoints(coinsSpent);
                            setPointsText(hintBar, presenter.getPoints());
                            // This is the inventory list loaded in setupViews; it gains the item
                            // and is written back to the pro data.
                            inventory.add(item);
                            session.setPartInventory(inventory);
                            itemView.setVisibility(View.INVISIBLE);

                        } else if (status == 1) {
                            // Inventory sync mismatch — update local state from server
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.different_inventory));
                            // The server result replaces the local card and the host reloads the
                            // inventory, while the offer slot stays as it was.
                            presenter.applyPurchaseResult(rootView, cloudResult);
                            presenter.getSession().setPoints(coinsSpent);
                            setPointsText(hintBar, presenter.getPoints());
                            presenter.reloadInventory();

                        } else if (status == 2) {
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.not_enough_points));
                            presenter.getSession().setPoints(coinsSpent);
                            setPointsText(hintBar, presenter.getPoints());

                        } else if (status == 3) {
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.inventory_full));
                            presenter.getSession().setPoints(coinsSpent);
                            setPointsText(hintBar, presenter.getPoints());

                        } else if (status == 4) {
                            ((MainActivity) hostActivity).showToast("Level too low for this item");
                            presenter.getSession().setPoints(coinsSpent);
                            setPointsText(hintBar, presenter.getPoints());

                        } else {
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.request_error));
                            presenter.getSession().setPoints(coinsSpent);
                            setPointsText(hintBar, presenter.getPoints());
                        }
                    }
                }
        );
    }

    /**
     * On NO_NETWORK only the spinner is hidden and its text replaced, so the progress layout stays
     * up and the items stay hidden. Otherwise the offer is revealed, the parts allowed by beard,
     * goalkeeper slot and level are looked up, and a new offer is rolled only when the pro data
     * reports a refresh is ready.
     */
    final void onRefreshStatus(final ProPlayerShopPresenter.RefreshShopStatus status) {
        if (status == ProPlayerShopPresenter.RefreshShopStatus.NO_NETWORK) {
            rootView.findViewById(R.id.progress).setVisibility(View.GONE);
            ((TextView) rootView.findViewById(R.id.progress_text)).setText(hostActivity.getString(R.string.network_error));
            return;
        }

        progressLayout.setVisibility(View.GONE);
        rootView.findViewById(R.id.items_container).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.remaining_text)).setText(presenter.getRemainingText());

        final ProPlayerCard card = presenter.getShopState();
        final List available = PlayerPartRegistry.findPartsMatchingLevel(
                card.hasBeard, Lineup.isGoalkeeperSlot(card.position), session.getLevel()
        );

        if (session.isRefreshReady()) {
            populateItems(available, card.isGoalkeeper());
        }

        refreshEnabled = true;
        // NO_REFRESH sets the ad-paid mode with the icon shown. Any other status sets the daily
        // mode without the icon, handled by RefreshClickListener. A successful claim calls back
        // here with NO_REFRESH, so after a daily claim the button switches to ad mode.
        if (status == ProPlayerShopPresenter.RefreshShopStatus.NO_REFRESH) {
            refreshButton.findViewById(R.id.ok_button_icon).setVisibility(View.VISIBLE);
            ((TextView) refreshButton.findViewById(R.id.ok_button_text)).setText(hostActivity.getString(R.string.refresh) + " (AD)");
            refreshButton.setOnClickListener(new View.OnClickListener() {
                // AD refresh — triggers an ad then shuffles items
                @Override
                public void onClick(View v) {
                    if (!refreshEnabled) return;
                    refreshEnabled = false;
                    ((MainActivity) hostActivity).showRewardAd(new Runnable() {
                        @Override
                        public void run() {
                            // available and card are the values from the status call that
                            // installed this listener.
                            populateItems(available, card.isGoalkeeper());
                            refreshEnabled = true;
                        }
                    });
                }
            });
        } else {
            ((TextView) refreshButton.findViewById(R.id.ok_button_text)).setText(hostActivity.getString(R.string.daily_refresh));
            refreshButton.findViewById(R.id.ok_button_icon).setVisibility(View.GONE);
            refreshButton.setOnClickListener(new RefreshClickListener(this, available, card));
        }
    }

    /**
     * items needs at least six entries, one per slot id; every slot is made visible first, and
     * bindItemSlot then hides the empty ones.
     */
    private void bindItemSlots(PartDefinition[] items, boolean isGk) {
        for (int i = 0; i < slotIds.length; i++) {
            rootView.findViewById(slotIds[i]).setVisibility(View.VISIBLE);
            bindItemSlot(items[i], (ViewGroup) rootView.findViewById(slotIds[i]), hostActivity, i, isGk);
        }
    }

    /**
     * A null item hides the slot. Otherwise the name, cost and part preview are filled in, and a
     * tap on the top area opens the buy dialog only when the inventory has room and the balance
     * covers the cost.
     */
    public void bindItemSlot(final PartDefinition item, final ViewGroup itemView, final Activity activity, final int index, final boolean isGk) {
        if (item != null) {
            itemView.setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.name_text)).setText(item.name);
            ((TextView) itemView.findViewById(R.id.ok_button_text)).setText(String.valueOf(item.getCost()));
            ProPlayerFragment.bindPartView(item, itemView, activity, isGk, presenter.getShopState().hasBeard);

            itemView.findViewById(R.id.top_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("smok2", "ProPlayerInventorySize " + inventory.size());
                    // Inventory is checked before balance, so a full inventory with too few points
                    // shows only the full-inventory toast.
                    if (inventory.size() >= 6) {
                        ((MainActivity) activity).showToast(activity.getString(R.string.inventory_full));
                    } else if (item.getCost() > presenter.getPoints()) {
                        ((MainActivity) activity).showToast(activity.getString(R.string.not_enough_points));
                    } else {
                        showBuyDialog(item, itemView, index, isGk);
                    }
                }
            });
        } else {
            itemView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.proplayer_shop_fragment, container, false);
    }

    @Override
    public void setupViews() {
        refreshButton = (ViewGroup) rootView.findViewById(R.id.refresh_button);
        progressLayout = rootView.findViewById(R.id.progress_layout);
        ResourceHelper.startProgressAnimation((ImageView) progressLayout.findViewById(R.id.progress));
        // session and inventory are cached for the purchase and refresh code; this inventory list
        // is the one that grows after a buy.
        session = presenter.getSession();
        inventory = session.getPartInventory();

        hintBar = (ViewGroup) rootView.findViewById(R.id.hint_top_bar);
        ((ImageView) hintBar.findViewById(R.id.suchCoinsIco)).setImageResource(R.drawable.po_points);
        setPointsText(hintBar, presenter.getPoints());

        ProPlayerCard card = presenter.getShopState();
        // The saved offer is shown before the refresh status is known.
        shopItems = session.getShopItems();
        bindItemSlots(shopItems, card.isGoalkeeper());

        // The status request waits for a layout pass, and its answer drives onRefreshStatus.
        addLayoutListener(rootView, new LayoutCallback() {
            @Override
            public void onGlobalLayout() {
                presenter.observeStatus(new ProPlayerShopPresenter.RefreshStatusCallback() {
                    @Override
                    public void onRefreshStatus(ProPlayerShopPresenter.RefreshShopStatus status) {
                        ProPlayerShopFragment.this.onRefreshStatus(status);
                    }
                });
            }
        });
    }

    public void showBuyDialog(final PartDefinition item, final ViewGroup itemView, final int index, final boolean isGk) {
        Dialog2.show(this, new BuyDialogFactory(this, item, isGk, index, itemView));
    }

    public interface ProPlayerShopHost {
        void purchaseItem(int typeId, int itemId, long proPlayerCode, long priceMin, long priceMax, ProPlayerShopPresenter.ShopBuyCallback callback);

        void observeStatus(ProPlayerShopPresenter.RefreshStatusCallback callback);

        String getRemainingText();

        ProPlayerCard getShopState();

        long getPoints();

        ProPlayerData getSession();

        void reloadInventory();

        void refreshShop(ProPlayerShopPresenter.ClaimRefreshCallback callback);

        void applyPurchaseResult(ViewGroup content, ProPlayerCloudFunDao.ProPlayerResult cloudResult);
    }
}
