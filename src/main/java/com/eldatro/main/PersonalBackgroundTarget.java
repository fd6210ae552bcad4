package com.eldatro.main;

/**
 * Glide target that sets the loaded drawable as the header background.
 */
class PersonalBackgroundTarget extends com.bumptech.glide.request.b.g<com.bumptech.glide.load.resource.b.b> {

    final PersonalActivity activity;

    PersonalBackgroundTarget(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(
            com.bumptech.glide.load.resource.b.b drawable,
            com.bumptech.glide.request.a.c<? super com.bumptech.glide.load.resource.b.b> transition) {
        this.activity.headLayout.setBackground(drawable);
    }

}
