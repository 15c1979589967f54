/*
 * One sale entry: item guid, item id, price and buyer uid.
 */
package com.solvenix.smoqgames24.market.model;

import androidx.annotation.Keep;

@Keep
public class MySaleItem {

    public String itemGuid;
    public int price;
    public String buyerUid;
    public int itemId;

}
