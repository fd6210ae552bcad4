package com.eldatro.adapter;

import com.bumptech.glide.load.resource.b.b;
import com.bumptech.glide.request.a.c;
import com.bumptech.glide.request.b.g;

/**
 * 会员头像的 Glide 加载目标
 */
class HeadImageTarget extends g<b> {

    final MembersAdapter adapter;

    /**
     * Keeps the adapter, though the callback below does not use it.
     */
    HeadImageTarget(MembersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(b resource, c<? super b> glideAnimation) {
        // 加载完成的图片未被使用
    }
}
