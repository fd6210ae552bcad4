package com.eldatro.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that returns true for every event. This consumes all touches on its view, so
 * the view's own touch handling never runs.
 */
class PersonalTouchBlocker implements View.OnTouchListener {

    final PersonalActivity activity;

    PersonalTouchBlocker(PersonalActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }

}
