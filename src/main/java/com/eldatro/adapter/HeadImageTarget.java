package com.eldatro.adapter;

import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 会员头像的 Glide 加载目标：加载完成的图片设为该行头像布局的背景
 */
class HeadImageTarget extends SimpleTarget<GlideDrawable> {

    final MembersAdapter adapter;
    private final LinearLayout headLayout;

    /**
     * Keeps the adapter, though the callback below does not use it, and the row's head layout.
     */
    HeadImageTarget(MembersAdapter adapter, LinearLayout headLayout) {
        this.adapter = adapter;
        this.headLayout = headLayout;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        headLayout.setBackground(resource);
    }
}
