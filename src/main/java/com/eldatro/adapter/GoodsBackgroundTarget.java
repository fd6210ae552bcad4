package com.eldatro.adapter;

/**
 * 将加载完成的图片设为商品图片的背景
 *
 */
class GoodsBackgroundTarget extends com.bumptech.glide.request.b.g<com.bumptech.glide.load.resource.b.b> {
    final GoodsAdapter adapter;
    private final GoodsAdapter.GoodsViewHolder holder;

    GoodsBackgroundTarget(GoodsAdapter adapter, GoodsAdapter.GoodsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Called when loading finishes: the image is set as the view's background, not as its content.
     */
    @Override
    public void a(com.bumptech.glide.load.resource.b.b resource,
            com.bumptech.glide.request.a.c<? super com.bumptech.glide.load.resource.b.b> transition) {
        holder.image.setBackground(resource);
    }

}
