/*
 * Pages through pictures for a ViewPager. Each page gets a new ImageView that Glide loads from the
 * picture's path, and that same view is handed back as the page key.
 */
package com.quanovo.chejiandan.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quanovo.chejiandan.bean.PictureBean;

import java.util.List;

/**
 * 看大图: one page per picture, loaded from its path (a local file or a url).
 */
public class PictureLookPageAdapter extends PagerAdapter {

    private List<PictureBean> files;
    private Context context;

    public PictureLookPageAdapter(List<PictureBean> files, Context context) {
        this.files = files;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return files == null ? 0 : files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        Glide.with(context).load(files.get(position).getPath()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the ImageView, so it can be removed directly.
        container.removeView((View) object);
    }
}
