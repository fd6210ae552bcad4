package com.eldatro.personal;

import com.bumptech.glide.load.resource.b.b;
import com.bumptech.glide.request.a.c;
import com.bumptech.glide.request.b.g;

/**
 * Glide target that sets the loaded portrait as the avatar layout's background.
 */
class PortraitTarget extends g<b> {
    final PersonalInfoActivity activity;

    PortraitTarget(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b resource, c<? super b> animation) {
        activity.avatarLayout.setBackground(resource);
    }
}
