/*
 * Receives each card to sell and refresh requests after selling.
 */
package app.selbetra;

import app.pack.PackOverrides;

public interface SelbeTraListener {
    void refresh();

    void sell(PackOverrides packOverrides);
}
