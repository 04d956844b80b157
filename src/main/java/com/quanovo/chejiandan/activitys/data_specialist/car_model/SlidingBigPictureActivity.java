/*
 * Opens a picture screen titled 查看图片 whose back button finishes it; getExtras stores the imageList
 * string list from the intent.
 */
package com.quanovo.chejiandan.activitys.data_specialist.car_model;

import android.os.Bundle;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;

/**
 * 查看大图 (图片地址列表 imageList)
 */
public class SlidingBigPictureActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private ArrayList<String> imageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sliding_big_picture);
        // Looked up before super.onCreate because initData and setListener, run from there, use
        // it.
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // This is null when the caller passed no imageList extra.
        imageList = getIntent().getStringArrayListExtra("imageList");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("查看图片");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}
