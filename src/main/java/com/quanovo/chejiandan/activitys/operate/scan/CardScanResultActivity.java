package com.quanovo.chejiandan.activitys.operate.scan;

import android.os.Bundle;
import android.view.View;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;
import java.io.Serializable;

/**
 * 行驶证识别结果. Nothing in the tree shows what this screen holds; in this plainest form it takes the
 * extras its callers pass and shows its title.
 */
public class CardScanResultActivity extends BaseActivity {
    private String content;
    private String image;
    private Serializable data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_m06_plain);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        content = getIntent().getStringExtra("content");
        image = getIntent().getStringExtra("image");
        data = getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle("行驶证识别结果");
    }

    @Override
    protected void setListener() {
        ((MyTitleBar) findViewById(R.id.title_bar)).setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
