/*
 * Maps each in-match event kind to an icon drawable and a label string resource, read through
 * getResId and getTextResId.
 */
package com.solvenix.smoqgames24.simulation.engine;

import androidx.annotation.Keep;

import com.smoqgames.belvelin24.R;

@Keep
public enum MatchEventType {

    GOAL(R.drawable.ball_scored, R.string.goal),
    FAILED_GOAL(R.drawable.tick, R.string.goal_situation),
    YELLOW_CARD(R.drawable.yellow_card, R.string.yellow_card),
    RED_CARD(R.drawable.red_card, R.string.red_card),
    INJURY(R.drawable.injury, R.string.injury),
    /**
     * HALFTIME has -1 in place of a drawable id, so getResId returns -1 for it while its label is
     * still a real string resource.
     */
    HALFTIME(-1, R.string.halftime),
    INTERACTIVE_SITUATION(R.drawable.help_icon, R.string.situation),
    SUBSTITUTION(R.drawable.substitution_icon, R.string.substitution);

    private int resId;
    private int textResId;

    MatchEventType(int resId, int textResId) {
        this.resId = resId;
        this.textResId = textResId;
    }

    public int getResId() {
        return resId;
    }

    public int getTextResId() {
        return textResId;
    }
}
