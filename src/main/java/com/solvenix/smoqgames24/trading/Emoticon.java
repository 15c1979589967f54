/*
 * Emoticons used in trading, each bound to a drawable resource id that getResId returns for
 * display.
 */
package com.solvenix.smoqgames24.trading;

import androidx.annotation.Keep;

import com.smoqgames.belvelin24.R;

@Keep
public enum Emoticon {
    HAPPY(R.drawable.emoji_ok),
    SAD(R.drawable.emoji_no);

    private int resId;

    Emoticon(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
