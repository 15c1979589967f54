/*
 * Maps each way a goal can be scored to an icon drawable and a label string, and every constant
 * has both. ACTION reuses the situation label that MatchEventType.INTERACTIVE_SITUATION also uses.
 */
package com.solvenix.smoqgames24.simulation.engine;

import androidx.annotation.Keep;

import com.smoqgames.belvelin24.R;

@Keep
public enum MatchGoalType {

    ACTION(R.drawable.goal_icon_situation, R.string.situation),
    PENALTY(R.drawable.goal_icon_penalty, R.string.penalty),
    CORNER(R.drawable.goal_icon_corner, R.string.corner_kick),
    FREEKICK(R.drawable.goal_icon_freekick, R.string.freekick),
    OWN_GOAL(R.drawable.ball_own_goal, R.string.own_goal);

    private int resId;
    private int textResId;

    MatchGoalType(int resId, int textResId) {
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
