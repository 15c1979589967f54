/*
 * Two-valued marker for whether a filter has no selection or a chosen one.
 */
package com.solvenix.smoqgames24.mycards;

import androidx.annotation.Keep;

@Keep
public enum FilterState {
    EMPTY, CHOSEN
}
