/*
 * Lists the states of the filter grid: empty, one state for each filter category, and sort.
 */
package com.solvenix.smoqgames24.mycards;

import androidx.annotation.Keep;

@Keep
public enum FilterGridState {
    EMPTY, POSITIONS, CARDS, OVERALLS, NATIONS, LEAGUES, CLUBS, SORT
}
