/*
 * Shows one image URL in a zoomable PhotoView page of the image pager. newInstance stores the URL
 * in the fragment arguments. onViewCreated clears the view and starts two Glide loads, each into a
 * target object that receives this fragment.
 */
package com.eldatro.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import uk.co.senab.photoview.PhotoView;

public class ImageViewpagerFragment extends Fragment {
    PhotoView photoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_imageview,null);
        photoView = (PhotoView) view.findViewById(R.id.img);
        return view;
    }

    public static ImageViewpagerFragment newInstance(String url){
        ImageViewpagerFragment fragment = new ImageViewpagerFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String url = getArguments().getString("url");

        // The view starts empty until one of the loads below delivers a picture.
        photoView.setImageDrawable(null);

        // This first load bypasses Glide's disk cache.
        Glide.with(this.getActivity()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(new ImageViewpagerDrawTarget(this));

        // The second URL replaces every "s." with ".", e.g. "/a/1s.jpg" becomes "/a/1.jpg"; this
        // load uses Glide's default disk caching.
        Glide.with(this.getActivity()).load(url.replace("s.", ".")).into(new ImageViewpagerResetTarget(this));
    }

}
