package com.solvenix.smoqgames24.match;

import android.animation.Animator;

import app.navigation.AnimationEndListener;

/**
 * Passes the failedToScore flag to the callback once the goal splash has finished.
 */
class EventDoneListener extends AnimationEndListener {
    final EventsFragment EventsFragment;
    final MatchPresenter.EventDoneCallback scoreCallback;
    final boolean failedToScore;

    EventDoneListener(EventsFragment EventsFragment, MatchPresenter.EventDoneCallback scoreCallback, boolean failedToScore) {
        this.EventsFragment = EventsFragment;
        this.scoreCallback = scoreCallback;
        this.failedToScore = failedToScore;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        scoreCallback.onDone(failedToScore);
    }
}
