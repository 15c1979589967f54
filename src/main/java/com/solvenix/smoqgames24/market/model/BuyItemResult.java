/*
 * Holds res and price from a market purchase; @Keep preserves the field names.
 */
package com.solvenix.smoqgames24.market.model;

import androidx.annotation.Keep;

@Keep
public class BuyItemResult {
    public int res;
    public int price;

}
