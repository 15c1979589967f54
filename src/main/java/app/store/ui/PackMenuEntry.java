/*
 * Describes one button of the pack menu: a title resource, the visible packs of one pack type, and
 * whether it is the lightning-round entry.
 */
package app.store.ui;

import app.pack.CardCollection;

import java.util.List;

public class PackMenuEntry {

    private boolean lightingRound = false;

    private PackType packType;

    private List<CardCollection> packs;

    private int titleRes;

    public PackMenuEntry(PackType packType, int titleRes, List<CardCollection> packs) {
        this.packType = packType;
        this.titleRes = titleRes;
        this.packs = packs;
    }

    /**
     * Lightning-round constructor. packType stays null, so clicks are routed by isLightingRound
     * instead.
     */
    public PackMenuEntry(int titleRes, List<CardCollection> packs) {
        this.lightingRound = true;
        this.titleRes = titleRes;
        this.packs = packs;
    }

    public PackType getPackType() {
        return packType;
    }

    public List<CardCollection> getPacks() {
        return packs;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public boolean isLightingRound() {
        return lightingRound;
    }
}
