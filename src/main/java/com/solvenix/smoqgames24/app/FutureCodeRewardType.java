/*
 * Names the two reward forms, a pack or coins, kept from shrinking by @Keep.
 */
package com.solvenix.smoqgames24.app;

import androidx.annotation.Keep;

@Keep
public enum  FutureCodeRewardType {
    PACK, COINS;
}
