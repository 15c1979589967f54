/*
 * Holds one tifo choice as a drawable id and a name string id.
 */
package com.solvenix.smoqgames24.match;

public class TifoOption {
    int imageRes;
    int nameRes;

    public TifoOption(int imageRes, int nameRes) {
        this.imageRes = imageRes;
        this.nameRes = nameRes;
    }

}
