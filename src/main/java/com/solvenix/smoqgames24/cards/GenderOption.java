/*
 * Names the three gender filters and steps through them in a fixed cycle.
 */
package com.solvenix.smoqgames24.cards;

import androidx.annotation.Keep;

@Keep
public enum GenderOption {
    ONLY_MEN, ONLY_WOMEN, BOTH_GENDERS;

    /**
     * The cycle goes BOTH_GENDERS, ONLY_MEN, ONLY_WOMEN and back; null falls to the last branch
     * and gives BOTH_GENDERS.
     */
    public static GenderOption getNextGenderOption(GenderOption genderOption) {
        if (genderOption == BOTH_GENDERS) {
            return GenderOption.ONLY_MEN;
        } else if (genderOption == ONLY_MEN) {
            return GenderOption.ONLY_WOMEN;
        } else {
            return GenderOption.BOTH_GENDERS;
        }
    }
}
