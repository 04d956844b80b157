/*
 * Shows a caller-supplied list of pictures in a swipeable pager and lets the user delete them one
 * at a time. getExtras reads the list and start index from the intent, initData builds the pager
 * and keeps the title as a 1-based position over the count, and setListener wires the back and
 * delete actions. Deleting changes the list itself, and that list is handed back with result code
 * 101 on every exit: title-bar back, the system back key, or deleting the last picture.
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

import java.io.Serializable;
import java.util.List;

public class PictureLookActivity extends BaseActivity {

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
        // The same list object is later put into the result intent, so every removal made here is
        // what the caller receives.
        files = (List<PictureBean>) intent.getSerializableExtra("imagesUrl");
        current = intent.getIntExtra("current", 0);
    }

    @Override
    protected void initData() {
        adapter = new PictureLookPageAdapter(files, PictureLookActivity.this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(current);
        // Example: current 0 with five files gives the title 1/5.
        titleBar.setTitle((current + 1) + "/" + files.size());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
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
                Intent intent = getIntent();
                intent.putExtra("imagesUrl", (Serializable) files);
                setResult(101, intent);
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int currentPosition = viewPager.getCurrentItem();

                files.remove(currentPosition);

                // The adapter is rebuilt rather than notified of the change. The page shown next
                // depends on whether the deleted picture was the last one. With three files and
                // index 2 shown, the size drops to 2, so the title becomes 2/2 and index 1 is
                // shown. Deleting index 0 of three leaves index 0 on the next picture, with title
                // 1/2.
                if (files.size() > 0) {
                    adapter = new PictureLookPageAdapter(files, PictureLookActivity.this);
                    viewPager.setAdapter(adapter);

                    if (currentPosition == files.size()) {

                        titleBar.setTitle(currentPosition + "/" + files.size());
                        viewPager.setCurrentItem(currentPosition - 1);
                    } else {
                        titleBar.setTitle((currentPosition + 1) + "/" + files.size());
                        viewPager.setCurrentItem(currentPosition);
                    }
                } else {
                    Intent intent = getIntent();
                    intent.putExtra("imagesUrl", (Serializable) files);
                    setResult(101, intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        intent.putExtra("imagesUrl", (Serializable) files);
        // The result is set before the base handler finishes the activity, so the caller receives
        // it.
        setResult(101, intent);
        super.onBackPressed();
    }
}
