/*
 * Pack content saved as JSON in the pack store under its version. It is the request pack without
 * its card type, message image and link.
 */
package com.solvenix.smoqgames24.updatechecker;

import androidx.annotation.Keep;

@Keep
public class UpgradePack {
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
}
