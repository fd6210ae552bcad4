/*
 * When the animation it listens to ends, this listener parses the award's title as an integer
 * prize and passes it to the activity's requestPrize. Start and repeat events do nothing.
 */
package com.eldatro.main;

import android.view.animation.Animation;

import com.eldatro.model.Award;

class LuckAnimationEndListener implements Animation.AnimationListener {

    final LuckActivity activity;

    private final Award award;

    LuckAnimationEndListener(LuckActivity activity, Award award) {
        this.activity = activity;
        this.award = award;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.requestPrize(Integer.parseInt(award.getAwardTitle()));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
