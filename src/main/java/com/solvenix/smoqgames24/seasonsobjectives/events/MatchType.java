/*
 * Match modes that objective counters filter on; @Keep stops code shrinking from removing or
 * renaming the constants.
 */
package com.solvenix.smoqgames24.seasonsobjectives.events;

import androidx.annotation.Keep;

@Keep
public enum MatchType {
    FRIENDLY,
    FUT_CHAMPIONS_ONLINE,
    FUT_CHAMPIONS_OFFLINE,
    DRAFT_OFFLINE,
    DRAFT_ONLINE,
    UCL_OFFLINE,
    UCL_ONLINE,
    TOURNAMENT,
    SEASON_BATTLES
}
