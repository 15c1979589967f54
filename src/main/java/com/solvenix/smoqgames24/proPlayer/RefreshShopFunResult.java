/*
 * Holds a shop-refresh reply: seconds the status stays valid and a result code.
 */
package com.solvenix.smoqgames24.proPlayer;

import androidx.annotation.Keep;

@Keep
public class RefreshShopFunResult {
    public int remainingSeconds;
    public int res;

    public RefreshShopFunResult(int remainingSeconds, int res) {
        this.remainingSeconds = remainingSeconds;
        this.res = res;
    }
}
