/*
 * Four season outcomes, ordered from relegation up to winning the title.
 */
package com.solvenix.smoqgames24.seasonbattles;

import androidx.annotation.Keep;

@Keep
public enum SeasonBattlesPresenter$SeasonStatus {
    RELEGATION,
    HOLD_ON,
    PROMOTION,
    WIN_TITLE;

}
