/*
 * Runs when the opening stadium zoom ends: it fades the header container from transparent to
 * opaque over one second and, without waiting for that fade, tells the fragment's host that the
 * reveal is finished.
 */
package com.solvenix.smoqgames24.match;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;

import app.navigation.AnimationEndListener;

class TifoRevealListener extends AnimationEndListener {
    final EventsFragment fragment;
    final ViewGroup matchSmiTop;

    TifoRevealListener(EventsFragment fragment, ViewGroup matchSmiTop) {
        this.fragment = fragment;
        this.matchSmiTop = matchSmiTop;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(matchSmiTop, "alpha", 0f, 1f);
        objectAnimatorAlpha.setDuration(1000);
        objectAnimatorAlpha.start();
        fragment.host.onRevealFinished();
    }
}
