/*
 * Shows the caller's list of pictures in a swipeable pager, read-only. It reads the list and start
 * index from the intent, hides the title bar's right-hand action, and keeps the title as a 1-based
 * position over the count as pages change. The title-bar back action just finishes without setting
 * a result, so the list is never changed or returned.
 */
package com.quanovo.chejiandan.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.PictureLookPageAdapter;
import com.quanovo.chejiandan.bean.PictureBean;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.PhotoViewPager;

import java.util.List;

public class PictureViewActivity extends BaseActivity {

    MyTitleBar titleBar;

    PhotoViewPager viewPager;

    private int current;
    private List<PictureBean> files;
    private PictureLookPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_picture_look);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        files = (List<PictureBean>) intent.getSerializableExtra("imagesUrl");
        current = intent.getIntExtra("current", 0);
    }

    @Override
    protected void initData() {
        titleBar.setRightLayoutVisibility(View.GONE);
        adapter = new PictureLookPageAdapter(files, PictureViewActivity.this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(current);
        // Example: opened with current 2 on four pictures, the title reads 3/4.
        titleBar.setTitle((current + 1) + "/" + files.size());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // current follows the selected page, so the title always matches the visible
                // picture.
                current = i;
                titleBar.setTitle((current + 1) + "/" + files.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
