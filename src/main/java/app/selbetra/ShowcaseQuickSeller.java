/*
 * Quick-sells a showcase slot: the price comes from ClubTier for the slot's item, the coins are
 * credited as a QUICK_SELL reward, and the slot is locked rather than removed. refresh redraws the
 * coin label.
 */
package app.selbetra;

import app.game.MainActivity;
import app.game.RewardType;

import app.cards.ClubTier;

import app.pack.ItemSlot;
import app.pack.SquadManager;

public class ShowcaseQuickSeller implements ShowcaseSellListener {
    private MainActivity host;
    private SquadManager inventory;

    public ShowcaseQuickSeller(MainActivity host) {
        this.host = host;
        this.inventory = host.getAppComponent().getGameEngine();
    }

    @Override
    public void refresh() {
        reload();
    }

    @Override
    public void sell(ItemSlot itemSlot) {
        sellCard(itemSlot);
    }

    public void sellCard(ItemSlot itemSlot) {
        // A slot that the inventory does not own is skipped and no coins are paid.
        if (inventory.hasOwned(itemSlot.slotIndex)) {
            int price = ClubTier.getPrice(itemSlot.item);
            host.addCoinsToWallet(price, RewardType.QUICK_SELL);
            inventory.lockCard(itemSlot.slotIndex);
        }
    }

    public void reload() {
        host.updateCoinsLabel();
    }
}
