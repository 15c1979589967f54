/*
 * Names the two inventory item kinds and maps each to a numeric type id.
 */
package com.solvenix.smoqgames24.cards;

import androidx.annotation.Keep;

@Keep
public enum InventoryItemKind {
    CLUB, CHANGE_POS;

    /**
     * CLUB maps to 0 and CHANGE_POS to 1; only a constant without a case can reach the throw.
     */
    public int itemKindToTypeId() {
        switch (this) {
            case CLUB:
                return 0;
            case CHANGE_POS:
                return 1;
        }

        throw new RuntimeException("Error in kind");
    }
}
