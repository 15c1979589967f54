/*
 * Describes one inventory slot whose kind depends only on whether a ClubTier is attached: with one
 * it is a CLUB slot, without one a CHANGE_POS slot.
 */
package app.pack;

import app.cards.ClubTier;

import com.solvenix.smoqgames24.cards.InventoryItemKind;

public class ItemSlot {
    public int slotIndex;
    public ClubTier item;

    public boolean owned;

    /**
     * Only CLUB slots have an id; on an empty slot this throws RuntimeException.
     */
    public int getItemId(){
        InventoryItemKind itemKind = getItemKind();
        switch (itemKind){
            case CLUB:
                return item.id;
            default:
                throw new RuntimeException("Error in kind");
        }
    }

    public InventoryItemKind getItemKind(){
        if (item != null){
            return InventoryItemKind.CLUB;
        }else {
            return InventoryItemKind.CHANGE_POS;
        }
    }

    public int getTypeId() {
        InventoryItemKind itemKind = getItemKind();
        // Delegates to the kind's own type-id mapping.
        return itemKind.itemKindToTypeId();
    }

}
