/*
 * Keeps the pro player editor state: the card being edited, whose parts map holds one equipped
 * part per part type, and the stored pro data, whose part inventory holds owned parts that are not
 * on the card. Each edit updates the card and the inventory and writes the inventory back. Edits
 * that change equipped parts end in saveLoadout, which stores the card and rebuilds the selected
 * squad card. The other actions open related screens or forward a sell request to the cloud DAO.
 */
package com.solvenix.smoqgames24.proPlayer;

import app.bonus.PartColors;
import app.bonus.PartDefinition;
import app.bonus.PartInventory;
import app.bonus.ProPlayerData;
import app.cards.Card;
import app.game.GameSession;
import app.game.MainActivity;
import app.ixrilio.BonusScreen;
import app.ixrilio.SkillTreeRegistry;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.SquadManager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class ProPlayerEditorPresenter implements NavigationPresenter, ProPlayerFragment.ProPlayerActions {

    /**
     * Set by createFragment; saveLoadout uses it to redraw the portrait after a jersey change, so
     * the fragment must exist before such an edit.
     */
    private ProPlayerFragment partFragment;
    private MainActivity activity;
    /**
     * The card being edited; onPurchaseFailed swaps in a card built from the cloud result.
     */
    private ProPlayerCard shopState;
    private ProPlayerData session;

    public ProPlayerEditorPresenter(MainActivity activity, ProPlayerCard pro) {
        this.activity = activity;
        shopState = pro;
        session = activity.getAppComponent().getAchievements().getProStore();
    }

    @Override
    public boolean consumesBack() { return PresenterDefaults.consumesBack(this); }
    @Override
    public boolean hidesMainTopBar() { return true; }
    @Override
    public boolean hidesChevronTopBar() { return PresenterDefaults.hidesChevronTopBar(this); }
    @Override
    public boolean isRestorable() { return PresenterDefaults.isRestorable(this); }
    @Override
    public Fragment createFragment() {
        partFragment = ProPlayerFragment.newInstance(this);
        return partFragment;
    }
    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }
    @Override
    public ProPlayerCard getPlayerData() { return shopState; }
    @Override
    public long getCoins() { return session.getPoints(); }

    @Override
    public void onPurchaseFailed(ViewGroup content, ProPlayerCloudFunDao.ProPlayerResult cloudResult) {
        shopState = ProPlayerSetup.createProPlayerFromResult(activity, content, cloudResult);
    }
    @Override
    public ProPlayerData getProgress() { return session; }

    @Override
    public void removeInventoryItem(PartDefinition part, int index) {
        // Removes by position only and leaves the card untouched, so saveLoadout is not needed.
        PartInventory inv = session.getPartInventory();
        inv.removeAt(index);
        session.setPartInventory(inv);
    }

    @Override
    public void openCustomize() {
        activity.navigateTo(new ProPlayerEntryPresenter(activity));
    }

    @Override
    public void replaceEquipped(PartDefinition removed, int index, PartDefinition added) {
        // Unequips removed. A non-null added is equipped with an empty color list and leaves the
        // inventory at index, and removed takes its place. For example, index 1 in [A, added, C]
        // gives [A, removed, C]; with added null, removed is inserted at index and the inventory
        // grows by one.
        shopState.parts.remove(removed.partType);
        if (added != null) {
            shopState.parts.put(added.partType, new PartColors(added.key, new ArrayList<>()));
        }
        PartInventory inv = session.getPartInventory();
        if (added != null) inv.removeAt(index);
        inv.insert(removed, index);
        session.setPartInventory(inv);
        boolean needsJerseyFetch = removed.partType == ProPlayerPartType.JERSEY;
        saveLoadout(needsJerseyFetch);
    }

    @Override
    public void replaceInventory(PartDefinition previous, int index, PartDefinition replacement) {
        // The inventory part is always equipped under previous.partType. The old entry is removed
        // first only when a replacement takes the inventory slot.
        if (replacement != null) {
            shopState.parts.remove(previous.partType);
        }
        shopState.parts.put(previous.partType, new PartColors(previous.key, new ArrayList<>()));

        PartInventory inv = session.getPartInventory();
        inv.removeAt(index);
        if (replacement != null) {
            inv.insert(replacement, index);
        }
        session.setPartInventory(inv);
        boolean needsShirtArt = previous.partType == ProPlayerPartType.JERSEY;
        saveLoadout(needsShirtArt);
    }

    /**
     * Stores the card and builds a new squad Card from it with the club and league lists. It keeps
     * the currently selected card's portrait when there is one, redraws the portrait on a jersey
     * change, and only then makes the new card the selected one.
     */
    private void saveLoadout(boolean redrawShirt) {
        session.setCard(shopState);
        GameSession appComponent = activity.getAppComponent();
        SquadManager squad = appComponent.getGameEngine();
        Card card = shopState.createCard(activity, appComponent.getClubs(), appComponent.getLeagues());
        Card currentlySelected = squad.getSelectedCard();
        // Each link can be null; if none of them yields a portrait, the new card keeps its own.
        if (currentlySelected != null && currentlySelected.proPlayer != null && currentlySelected.proPlayer.portrait != null) {
            card.proPlayer.portrait = currentlySelected.proPlayer.portrait;
        }
        if (redrawShirt) {
            ProPlayerSetup.renderPortrait(activity, partFragment.getContentView(), shopState);
        }
        squad.setSelectedCard(card);
    }

    @Override
    public void openShop() {
        activity.navigateTo(new ProPlayerShopPresenter(activity));
    }

    @Override
    public void removeEquippedItem(PartDefinition part) {
        // Unequips only; the part is not returned to the inventory.
        shopState.parts.remove(part.partType);
        boolean needsShirtArt = part.partType == ProPlayerPartType.JERSEY;
        saveLoadout(needsShirtArt);
    }

    @Override
    public void openSkillTree() {
        activity.navigateTo(new BonusScreen(
                activity,
                SkillTreeRegistry.getSkillTree(
                        ProPlayerBonusType.PAC_DIV,
                        shopState.isGoalkeeper()
                )
        ));
    }

    @Override
    public void sellItemRemote(int typeId, int itemId, int index, final ShopResultCallback callback) {
        // A new DAO is made for each call; the answer goes to the callback unchanged and no local
        // state changes here.
        ProPlayerCloudFunDao dao = new ProPlayerCloudFunDao(activity);
        dao.requestSellProPlayerItem(typeId, itemId, index, new ProPlayerCloudFunDao.SellItemCallback() {
            @Override
            public void onSellItemResult(Integer status, int coinsEarned, ProPlayerCloudFunDao.ProPlayerResult cloudResult) {
                callback.onResult(status, coinsEarned, cloudResult);
            }
        });
    }

    @Override
    public void openTasks() {
        activity.navigateTo(new ProPlayerTasksPresenter(activity));
    }

    @Override
    public void exchangeItems(PartDefinition added, int addedIndex, PartDefinition replaced, int replacedIndex) {
        // Only the inventory changes, so the card and squad are not saved. For example, added B at
        // 1 and replaced D at 3 in [A, B, C, D] gives [A, D, C, B]; with replaced null, added A at
        // 0 and replacedIndex 2 in [A, B, C] gives [B, C, A].
        PartInventory inv = session.getPartInventory();
        // With a replacement the two entries swap places and the inventory keeps its size.
        // Without one, the entry at addedIndex is removed and then added goes in at replacedIndex.
        if (replaced != null) {
            inv.removeAt(addedIndex);
            inv.insert(replaced, addedIndex);
            inv.removeAt(replacedIndex);
        } else {
            inv.removeAt(addedIndex);
        }
        inv.insert(added, replacedIndex);
        session.setPartInventory(inv);
    }

    public interface ShopResultCallback {
        void onResult(Integer status, int coinsEarned, ProPlayerCloudFunDao.ProPlayerResult cloudResult);
    }
}
