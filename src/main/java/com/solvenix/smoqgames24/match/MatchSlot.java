/*
 * Mutable holder for one club's slot: optional start and end indices that default to null, a home
 * flag, and an active flag that starts true.
 */
package com.solvenix.smoqgames24.match;

import com.solvenix.smoqgames24.ucl.CupController;

public class MatchSlot {
    public CupController club;
    public Integer startIndex;
    public Integer endIndex;
    public boolean isHome;
    public boolean isActive = true;
}
