/*
 * Result of one voting load: error flags, or groups plus server time.
 */
package com.solvenix.smoqgames24.matchPredictor;

import java.util.List;

public class WhoWinData {
    public boolean wrongVersion = false;
    public boolean maintenance = false;
    public List<WhoWinGroup> groups;
    public long serverTime;
}
