/*
 * Reads and writes the pro player's saved values through PreferencesBase: load copies each
 * preference into memory, and the getters decode from those copies. The card is kept as the four
 * longs of CardCodes and the inventory as the two longs of a PriceRange. ProPlayerCard and
 * PartInventory decode them again on every get. The shop offer is a comma-separated string of part
 * keys.
 */
package app.bonus;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvenix.smoqgames24.proPlayer.ProPlayerCard;

import app.navigation.PreferencesBase;

/**
 * The local copy of the pro player: the card in its packed form, points, XP, item inventory and
 * the current shop offer.
 */
public class ProPlayerData extends PreferencesBase {
    private LongPreference colors = new LongPreference("colors", 0L);
    private LongPreference parts1 = new LongPreference("parts1", 0L);
    private LongPreference parts2 = new LongPreference("parts2", 0L);
    private LongPreference infos = new LongPreference("infos", 0L);
    private BooleanPreference created = new BooleanPreference("created", false);
    private LongPreference points = new LongPreference("points", 0L);
    private LongPreference exp = new LongPreference("exp", 0L);
    /**
     * With -1 every byte is 0xFF, so the first type byte ends the list and a player who never
     * stored an inventory decodes to an empty one.
     */
    private LongPreference inventory1 = new LongPreference("inventory1", -1L);
    private LongPreference inventory2 = new LongPreference("inventory2", -1L);
    private String shopItems;

    public ProPlayerData(Context context) {
        super(context);
    }

    @Override
    public void load() {
        SharedPreferences preferences = getPreferences();
        colors.load(preferences);
        parts1.load(preferences);
        parts2.load(preferences);
        infos.load(preferences);
        created.load(preferences);
        points.load(preferences);
        exp.load(preferences);
        inventory1.load(preferences);
        inventory2.load(preferences);
        // This stays null when no offer was saved, and getShopItems then returns SLOTS empty
        // slots.
        shopItems = preferences.getString("shop", null);
    }

    public boolean hasProPlayer() {
        return created.getValue();
    }

    public ProPlayerCard getPlayerCard() {
        return ProPlayerCard.decode(new CardCodes(colors.getValue(), parts1.getValue(), parts2.getValue(), infos.getValue()));
    }

    public void setCard(ProPlayerCard card) {
        CardCodes codes = card.toCodes();
        colors.setValue(codes.colors);
        parts1.setValue(codes.parts1);
        parts2.setValue(codes.parts2);
        infos.setValue(codes.infos);
        // Storing any card marks the player as created, which is what hasProPlayer reports.
        created.setValue(true);
    }

    public long getPoints() {
        return points.getValue();
    }

    public void setPoints(long value) {
        points.setValue(value);
    }

    public long getExp() {
        return exp.getValue();
    }

    public void setExp(long value) {
        exp.setValue(value);
    }

    public int getLevel() {
        return ScoreConverter.getLevel((int) getExp());
    }

    public PriceRange getPriceRange() {
        return new PriceRange(inventory1.getValue(), inventory2.getValue());
    }

    public PartInventory getPartInventory() {
        return PartInventory.decode(getPriceRange());
    }

    public void setPartInventory(PartInventory partInventory) {
        PriceRange range = partInventory.encode();
        inventory1.setValue(range.inventoryParts1);
        inventory2.setValue(range.inventoryParts2);
    }

    /**
     * The offer's part keys, comma separated; an empty entry is a slot already bought.
     */
    public PartDefinition[] getShopItems() {
        PartDefinition[] items = new PartDefinition[PartInventory.SLOTS];
        if (shopItems != null) {
            // The -1 limit keeps trailing empty entries: "a,,b" gives three keys, the middle one a
            // bought slot. Keys beyond SLOTS are ignored.
            String[] keys = shopItems.split(",", -1);
            for (int i = 0; i < keys.length && i < items.length; i++) {
                items[i] = keys[i].isEmpty() ? null : PlayerPartRegistry.findByKey(keys[i]);
            }
        }
        return items;
    }

    public void setShopItems(PartDefinition[] items) {
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                keys.append(',');
            }
            // A null slot leaves nothing between its commas, so [a, null, b] is stored as "a,,b"
            // and reads back with the same null.
            if (items[i] != null) {
                keys.append(items[i].key);
            }
        }
        shopItems = keys.toString();
        // The in-memory string is updated along with the saved one, so getShopItems and
        // isRefreshReady see the new offer without another load.
        saveString("shop", shopItems);
    }

    /**
     * A new offer is due when none is stored or every item of the stored one has been bought.
     */
    public boolean isRefreshReady() {
        // Six nulls are stored as five commas and read back as six nulls, which makes this return
        // true.
        for (PartDefinition item : getShopItems()) {
            if (item != null) {
                return false;
            }
        }
        return true;
    }
}
