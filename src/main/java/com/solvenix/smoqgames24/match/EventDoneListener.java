/*
 * Listener placed on the goal banner's show-and-hide sequence; when the sequence ends, it passes
 * the stored flag to the event callback, so the match flow goes on only after the banner has
 * faded.
 */
package com.solvenix.smoqgames24.match;

import android.animation.Animator;

import app.navigation.AnimationEndListener;

class EventDoneListener extends AnimationEndListener {
    final EventsFragment fragment;
    final MatchPresenter.EventDoneCallback scoreCallback;
    final boolean failedToScore;

    EventDoneListener(EventsFragment fragment, MatchPresenter.EventDoneCallback scoreCallback, boolean failedToScore) {
        this.fragment = fragment;
        this.scoreCallback = scoreCallback;
        this.failedToScore = failedToScore;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        scoreCallback.onDone(failedToScore);
    }
}
