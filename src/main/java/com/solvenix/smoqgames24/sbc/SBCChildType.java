/*
 * Names the six child categories an SBC can be built around.
 */
package com.solvenix.smoqgames24.sbc;

import androidx.annotation.Keep;

@Keep
public enum SBCChildType {
    OVERALL,
    NATION,
    CLUB,
    LEAGUE,

    TOTW,
    NUMBER;
}
