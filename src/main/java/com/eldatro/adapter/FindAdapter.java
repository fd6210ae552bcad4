/*
 * Binds a feed of Find posts to list rows. Each row has a bold title, optional content text, a
 * creation time, up to nine pictures in three rows of three, and praise, download and share areas.
 * A FindViewHolder kept in the row's tag holds the nine picture views in order, so picture index i
 * of a post maps to images.get(i). The caller's listeners are attached once per inflated row. Each
 * bind then puts row data into tags: a "position,index" string on each picture, the find id on
 * praise, the picture list on download and the whole post on share.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldatro.main.R;
import com.eldatro.model.Find;
import com.eldatro.model.FindPicture;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现信息适配器
 *
 */
public class FindAdapter extends BaseAdapter {

    private Context context;
    private List<Find> findList;
    private OnClickListener praiseListener;
    private OnClickListener downListener;
    private OnClickListener shareListener;
    /**
     * Shared by all nine picture views of every row; the clicked view's tag tells it which post
     * and picture were tapped.
     */
    private OnClickListener imageClickListener;

    public FindAdapter(Context context, List<Find> findList, OnClickListener praiseListener,
                       OnClickListener downListener, OnClickListener shareListener, OnClickListener imageClickListener) {
        this.context = context;
        this.findList = findList;
        this.praiseListener = praiseListener;
        this.downListener = downListener;
        this.shareListener = shareListener;
        this.imageClickListener = imageClickListener;

    }

    @Override
    public int getCount() {
        return findList == null ? 0 : findList.size();
    }

    @Override
    public Object getItem(int position) {
        return findList == null ? null : findList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FindViewHolder holder;
        if (convertView != null) {
            holder = (FindViewHolder) convertView.getTag();
        } else {
            holder = new FindViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_find, null);
            // The views are added in order img1 to img9; the bind loop relies on this order when
            // it indexes images by picture position.
            holder.images = new ArrayList<ImageView>();
            ImageView img1 = (ImageView) convertView.findViewById(R.id.img1);
            img1.setOnClickListener(imageClickListener);
            holder.images.add(img1);
            ImageView img2 = (ImageView) convertView.findViewById(R.id.img2);
            img2.setOnClickListener(imageClickListener);
            holder.images.add(img2);
            ImageView img3 = (ImageView) convertView.findViewById(R.id.img3);
            img3.setOnClickListener(imageClickListener);
            holder.images.add(img3);
            ImageView img4 = (ImageView) convertView.findViewById(R.id.img4);
            img4.setOnClickListener(imageClickListener);
            holder.images.add(img4);
            ImageView img5 = (ImageView) convertView.findViewById(R.id.img5);
            img5.setOnClickListener(imageClickListener);
            holder.images.add(img5);
            ImageView img6 = (ImageView) convertView.findViewById(R.id.img6);
            img6.setOnClickListener(imageClickListener);
            holder.images.add(img6);
            ImageView img7 = (ImageView) convertView.findViewById(R.id.img7);
            img7.setOnClickListener(imageClickListener);
            holder.images.add(img7);
            ImageView img8 = (ImageView) convertView.findViewById(R.id.img8);
            img8.setOnClickListener(imageClickListener);
            holder.images.add(img8);
            ImageView img9 = (ImageView) convertView.findViewById(R.id.img9);
            img9.setOnClickListener(imageClickListener);
            holder.images.add(img9);
            holder.layImg1 = (LinearLayout) convertView.findViewById(R.id.lay_img1);
            holder.layImg2 = (LinearLayout) convertView.findViewById(R.id.lay_img2);
            holder.layImg3 = (LinearLayout) convertView.findViewById(R.id.lay_img3);
            holder.titleText = (TextView) convertView.findViewById(R.id.txt_title);
            holder.contentText = (TextView) convertView.findViewById(R.id.txt_content);
            holder.timeText = (TextView) convertView.findViewById(R.id.txt_time);
            holder.layPraise = (LinearLayout) convertView.findViewById(R.id.lay_praise);
            holder.layDown = (LinearLayout) convertView.findViewById(R.id.lay_down);
            holder.layShare = (LinearLayout) convertView.findViewById(R.id.lay_share);
            holder.layPraise.setOnClickListener(praiseListener);
            holder.layDown.setOnClickListener(downListener);
            holder.layShare.setOnClickListener(shareListener);
            // Fake bold is set on the title's paint only once here and stays in effect when the
            // row is reused.
            holder.titleText.getPaint().setFakeBoldText(true);
            convertView.setTag(holder);
        }

        holder.titleText.setText(findList.get(position).getTitle());
        // Content that is null or empty hides the view so the row collapses, and the view is shown
        // again when a recycled row gets a post with content.
        if (findList.get(position).getContent() != null && findList.get(position).getContent().length() > 0) {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(findList.get(position).getContent());
        } else {
            holder.contentText.setVisibility(View.GONE);
        }
        holder.timeText.setText(findList.get(position).getCreateTime());
        // All three picture rows are hidden and every picture view loses its picture and tag first
        // so a recycled row never shows or opens pictures from its previous item (Glide also
        // refuses a view that still holds the old "position,index" tag).
        holder.layImg1.setVisibility(View.GONE);
        holder.layImg2.setVisibility(View.GONE);
        holder.layImg3.setVisibility(View.GONE);
        for (ImageView image : holder.images) {
            image.setImageDrawable(null);
            image.setTag(null);
        }

        // A null or empty picture list leaves all three picture rows hidden.
        List<FindPicture> pictureList = findList.get(position).getPictureList();
        if (pictureList != null && pictureList.size() > 0) {
            holder.layImg1.setVisibility(View.VISIBLE);
            for (int i = 0; i < pictureList.size(); i++) {
                // A failure while binding one picture, such as a null URL or an index past the
                // ninth view, is caught so the remaining pictures are still bound; that picture
                // then keeps no tag.
                try {
                    // Every dot in the URL is replaced with "s." before the host prefix is added,
                    // e.g. "/a/b.jpg" becomes "/a/bs.jpg" and a path with two dots gets two
                    // replacements.
                    Glide.with(context).load("http://m.example" + pictureList.get(i).getUrl().replace(".", "s."))
                            .thumbnail(0.3f).crossFade(200).centerCrop().into(holder.images.get(i));
                    // Index 3 (the fourth picture) opens the second row and index 6 (the seventh)
                    // opens the third; with 4 pictures, rows 1 and 2 show and row 3 stays hidden.
                    if (i > 2) {
                        holder.layImg2.setVisibility(View.VISIBLE);
                    }
                    if (i > 5) {
                        holder.layImg3.setVisibility(View.VISIBLE);
                    }
                    // The tag holds the row position and the picture index, e.g. "2,4" for the
                    // fifth picture of the third post; it is set only after the load call
                    // succeeds.
                    holder.images.get(i).setTag(position + "," + i);
                } catch (Exception e) {

                }
            }
        }
        // Praise gets the post id, download gets the picture list and share gets the whole post;
        // all three are rebound on each bind so the shared listeners act on the post now shown.
        holder.layPraise.setTag(findList.get(position).getFindId());
        holder.layDown.setTag(findList.get(position).getPictureList());
        holder.layShare.setTag(findList.get(position));
        return convertView;
    }

    /**
     * Cached views of one row, kept in the row's tag.
     */
    public class FindViewHolder {
        private List<ImageView> images;
        private LinearLayout layImg1;
        private LinearLayout layImg2;
        private LinearLayout layImg3;
        private TextView titleText;
        private TextView contentText;
        private TextView timeText;
        private LinearLayout layPraise;
        private LinearLayout layDown;
        private LinearLayout layShare;
    }
}
