/*
 * Holds a user id, a number and a match id. @Keep preserves the field names.
 */
package com.solvenix.smoqgames24.trading;

import androidx.annotation.Keep;

@Keep
public class TradeResp {
    public String uid;
    public int num;
    public String matchId;
}
