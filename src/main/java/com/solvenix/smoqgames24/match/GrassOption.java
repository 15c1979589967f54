/*
 * Holds one grass pattern choice as a drawable id, a name string id and a hasLines flag, which is
 * true from the two-argument constructor and false from the other.
 */
package com.solvenix.smoqgames24.match;

public class GrassOption {
    int imageRes;
    int nameRes;
    boolean hasLines;

    public GrassOption(int imageRes, int nameRes) {
        this.imageRes = imageRes;
        this.nameRes = nameRes;
        this.hasLines = true;
    }

    public GrassOption(int imageRes, int nameRes, boolean hasLines) {
        this.imageRes = imageRes;
        this.nameRes = nameRes;
        this.hasLines = false;
    }

}
