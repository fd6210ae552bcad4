package com.eldatro.adapter;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 会员头像的 Glide 加载目标
 */
class HeadImageTarget extends SimpleTarget<GlideDrawable> {

    final MembersAdapter adapter;

    /**
     * Keeps the adapter, though the callback below does not use it.
     */
    HeadImageTarget(MembersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        // 加载完成的图片未被使用
    }
}
