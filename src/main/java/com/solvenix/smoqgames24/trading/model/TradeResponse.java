/*
 * Holds a user id, a match id and a number, with @Keep preserving the field names.
 */
package com.solvenix.smoqgames24.trading.model;

import androidx.annotation.Keep;

@Keep
public class TradeResponse {
    public String uid;
    public String matchId;
    public int num;
}
