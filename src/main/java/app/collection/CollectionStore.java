/*
 * Keeps the player's owned cards (entries) and owned items (slots) in two SQLite tables. New rows
 * take their ids from AUTOINCREMENT, and those ids are written back onto the passed objects. The
 * flag columns hold 0 or 1 and map to PackOverrides and ItemSlot booleans. Loads join rows to the
 * card catalog and club index and drop rows that no longer resolve, without deleting them. Updates
 * and deletes key on _id.
 */
package app.collection;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solvenix.smoqgames24.cards.InventoryItemKind;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.ClubTierIndex;
import app.pack.ItemSlot;
import app.pack.PackOverrides;

/**
 * The player's owned cards (entries) and owned items such as club badges (slots), in SQLite.
 */
public class CollectionStore extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Collection.db";
    /**
     * onUpgrade does nothing, so raising this version keeps the old tables unchanged.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String ENTRIES = "entries";
    private static final String ITEMS = "items";

    private final CardCatalog cards;
    private final ClubTierIndex clubs;

    public CollectionStore(Context context, CardCatalog cards, ClubTierIndex clubs) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.cards = cards;
        this.clubs = clubs;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Flags are INTEGER columns holding 0 or 1. card_id is required, and pack_name is written
        // but never read back by this class.
        db.execSQL("CREATE TABLE " + ENTRIES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, card_id INTEGER NOT NULL, "
                + "pack_name TEXT, favorite INTEGER NOT NULL DEFAULT 0, on_sale INTEGER NOT NULL DEFAULT 0, "
                + "tracked INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + ITEMS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type_id INTEGER NOT NULL, "
                + "item_id INTEGER NOT NULL, on_sale INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores a new card entry and sets its id (count) to the new row id, which is returned; the id is
     * also the entry's title, the guid under which the market and trades know the card.
     */
    public int insertEntry(PackOverrides entry, String packName) {
        ContentValues values = new ContentValues();
        values.put("card_id", entry.pack.id);
        values.put("pack_name", packName);
        // Mapping of fields to columns: locked to favorite, enabled to on_sale, visible to
        // tracked. loadAllEntries reads them back the same way.
        values.put("favorite", entry.locked ? 1 : 0);
        values.put("on_sale", entry.enabled ? 1 : 0);
        values.put("tracked", entry.visible ? 1 : 0);
        // insertOrThrow throws SQLException instead of returning -1, so a returned id is always a
        // real row id. The row id is narrowed from long to int.
        int id = (int) getWritableDatabase().insertOrThrow(ENTRIES, null, values);
        entry.count = id;
        entry.title = String.valueOf(id);
        return id;
    }

    /**
     * Entries whose card is no longer in the catalog are left out.
     */
    public List<PackOverrides> loadAllEntries() {
        List<PackOverrides> entries = new ArrayList<>();
        // Ordered by _id, which is insertion order under AUTOINCREMENT.
        Cursor cursor = getReadableDatabase().query(ENTRIES, new String[]{"_id", "card_id", "favorite", "on_sale", "tracked"},
                null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            // A row whose card_id is not in the catalog is skipped but stays in the table, so the
            // same row is skipped again on every load.
            Card card = cards.getCard(cursor.getInt(1));
            if (card == null) {
                continue;
            }
            PackOverrides entry = new PackOverrides();
            entry.count = cursor.getInt(0);
            // Reading the integer _id as a string gives its decimal text, the same title that
            // insertEntry sets.
            entry.title = cursor.getString(0);
            entry.pack = card;
            entry.locked = cursor.getInt(2) != 0;
            entry.enabled = cursor.getInt(3) != 0;
            entry.visible = cursor.getInt(4) != 0;
            entries.add(entry);
        }
        cursor.close();
        return entries;
    }

    public Set<Integer> loadPlayerIds() {
        Set<Integer> ids = new HashSet<>();
        // The first argument true makes this a DISTINCT query, so a card owned several times adds
        // its id only once.
        Cursor cursor = getReadableDatabase().query(true, ENTRIES, new String[]{"card_id"}, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            ids.add(cursor.getInt(0));
        }
        cursor.close();
        return ids;
    }

    /**
     * True when the entry with this id holds the card with this id.
     */
    public boolean isEntryOwnedBy(int entryId, int cardId) {
        Cursor cursor = getReadableDatabase().query(ENTRIES, new String[]{"_id"}, "_id = ? AND card_id = ?",
                new String[]{String.valueOf(entryId), String.valueOf(cardId)}, null, null, null);
        // moveToFirst is true when at least one row matched both the entry id and the card id.
        boolean owned = cursor.moveToFirst();
        cursor.close();
        return owned;
    }

    public void deleteEntry(int entryId) {
        // Deleting an id that has no row removes nothing and reports nothing.
        getWritableDatabase().delete(ENTRIES, "_id = ?", new String[]{String.valueOf(entryId)});
    }

    public void setFavorite(int entryId, boolean favorite) {
        updateFlag(ENTRIES, "favorite", entryId, favorite);
    }

    public void setEntryOnSale(int entryId, boolean onSale) {
        updateFlag(ENTRIES, "on_sale", entryId, onSale);
    }

    /**
     * Items of the given item id and kind; a null argument does not filter.
     */
    public List<ItemSlot> loadItems(Integer itemId, InventoryItemKind kind) {
        // Conditions and their arguments are added in the same order: with both filters the WHERE
        // is item_id = ? AND type_id = ?, with the item id first in the arguments.
        List<String> conditions = new ArrayList<>();
        List<String> args = new ArrayList<>();
        if (itemId != null) {
            conditions.add("item_id = ?");
            args.add(String.valueOf(itemId));
        }
        if (kind != null) {
            conditions.add("type_id = ?");
            args.add(String.valueOf(kind.itemKindToTypeId()));
        }
        // With no filter the selection is null and the argument array is empty, so every item is
        // returned.
        String selection = conditions.isEmpty() ? null : android.text.TextUtils.join(" AND ", conditions);
        Cursor cursor = getReadableDatabase().query(ITEMS, new String[]{"_id", "type_id", "item_id", "on_sale"},
                selection, args.toArray(new String[0]), null, null, "_id");
        List<ItemSlot> slots = new ArrayList<>();
        while (cursor.moveToNext()) {
            ItemSlot slot = new ItemSlot();
            slot.slotIndex = cursor.getInt(0);
            // Only club rows are resolved, through the club index, and a club missing from it
            // drops the row. Slots of other kinds keep item unset.
            if (cursor.getInt(1) == InventoryItemKind.CLUB.itemKindToTypeId()) {
                slot.item = clubs.getById(cursor.getInt(2));
                if (slot.item == null) {
                    continue;
                }
            }
            // The on_sale column is what fills slot.owned, the same mapping insertItem writes.
            slot.owned = cursor.getInt(3) != 0;
            slots.add(slot);
        }
        cursor.close();
        return slots;
    }

    /**
     * Stores a new item and sets the slot's index to the new row id.
     */
    public void insertItem(ItemSlot slot) {
        ContentValues values = new ContentValues();
        values.put("type_id", slot.getTypeId());
        // A slot with no item is stored with item id 0.
        values.put("item_id", slot.item != null ? slot.item.id : 0);
        values.put("on_sale", slot.owned ? 1 : 0);
        slot.slotIndex = (int) getWritableDatabase().insertOrThrow(ITEMS, null, values);
    }

    /**
     * True only when a row was removed.
     */
    public boolean deleteItem(int slotIndex) {
        // delete returns the number of rows removed; since _id is unique, 1 means the slot existed
        // and 0 means it did not.
        return getWritableDatabase().delete(ITEMS, "_id = ?", new String[]{String.valueOf(slotIndex)}) == 1;
    }

    public void setItemOnSale(int slotIndex, boolean onSale) {
        updateFlag(ITEMS, "on_sale", slotIndex, onSale);
    }

    /**
     * Updates at most one row, since _id is unique; an id with no row changes nothing.
     */
    private void updateFlag(String table, String column, int id, boolean value) {
        ContentValues values = new ContentValues();
        values.put(column, value ? 1 : 0);
        getWritableDatabase().update(table, values, "_id = ?", new String[]{String.valueOf(id)});
    }
}
