/*
 * Adapts a list of image addresses to a grid of square, centre-cropped tiles, loading each through
 * Glide; the list is only read.
 */
package com.quanovo.chejiandan.qwj.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quanovo.chejiandan.R;

import java.util.ArrayList;

/**
 * 查看图片: the pictures of a grid (their addresses), each loaded into a square tile; nothing to add
 * or delete.
 */
public class LoadImgGridAdapter extends BaseAdapter {
    private final ArrayList<String> list;

    public LoadImgGridAdapter(ArrayList<String> list) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<String>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are always ImageViews created below, so the cast holds for this adapter's
        // own rows.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(parent.getContext());
            // One dimension is used for both width and height, which is what makes each tile
            // square.
            int size = parent.getResources().getDimensionPixelSize(R.dimen.text_100dp);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Runs on every bind; Glide replaces any earlier request on a recycled ImageView, so a
        // tile does not keep showing the previous address.
        Glide.with(parent.getContext()).load(list.get(position)).into(imageView);
        return imageView;
    }
}
