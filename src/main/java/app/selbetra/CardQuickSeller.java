/*
 * Quick-sells one card by crediting its default limit to the wallet as a QUICK_SELL reward and
 * then removing it from the game engine's inventory; refresh only redraws the coin label.
 */
package app.selbetra;

import app.game.MainActivity;
import app.game.RewardType;

import app.pack.PackOverrides;
import app.pack.SquadManager;

public class CardQuickSeller implements SelbeTraListener {
    private MainActivity host;
    private SquadManager inventory;

    public CardQuickSeller(MainActivity host) {
        this.host = host;
        this.inventory = host.getAppComponent().getGameEngine();
    }

    @Override
    public void refresh() {
        reload();
    }

    @Override
    public void sell(PackOverrides packOverrides) {
        sellCard(packOverrides);
    }

    public void sellCard(PackOverrides card) {
        // A card whose id, taken from its count field, is absent from the inventory is skipped
        // without crediting any coins.
        if (inventory.containsId(card.count)) {
            int price = card.getDefaultLimit();
            host.addCoinsToWallet(price, RewardType.QUICK_SELL);
            inventory.removeEntry(card.count);
        }
    }

    public void reload() {
        host.updateCoinsLabel();
    }
}
