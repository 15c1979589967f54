/*
 * Pairs a pack with its imported card type in transformed form.
 */
package com.solvenix.smoqgames24.updatechecker;

import androidx.annotation.Keep;

@Keep
public class UpgradePackWithCard {
    public UpgradePack upgradePack;
    public AdditionalCardType cardTypeTransformed;
}
