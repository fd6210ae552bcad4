/*
 * A Runnable whose run method only calls spinToAward on the lucky-draw activity.
 */
package com.eldatro.main;

class LuckStartRunnable implements Runnable {

    final LuckActivity activity;

    LuckStartRunnable(LuckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.spinToAward();
    }

}
