/*
 * One pack in the server response, parsed by Gson. UpdateCheckerService copies its shared fields
 * into an UpgradePack and handles cardType and the message image and link separately.
 */
package com.solvenix.smoqgames24.updatechecker;

import androidx.annotation.Keep;

@Keep
public class UpgradeRequestPack {
    public String players;
    public AdditionalSBC[] sbcs;
    public int seasonNum;
    public AdditionalObjective[] objs;
    public int[] informs;
    public int version;
    public String caption1;
    public String caption2;
    public int[] mainCards;
    public int[] squad1;
    public int[] squad2;
    public UpgradeRequestCardType cardType;
    public String messageImg;
    public String messageLink;
}
