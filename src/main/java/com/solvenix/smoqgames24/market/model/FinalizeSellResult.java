/*
 * Holds res and price for a finalized sale; @Keep preserves the field names.
 */
package com.solvenix.smoqgames24.market.model;

import androidx.annotation.Keep;

@Keep
public class FinalizeSellResult {
    public int res;
    public int price;

}
