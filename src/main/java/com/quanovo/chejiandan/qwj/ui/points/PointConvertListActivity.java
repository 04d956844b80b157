/*
 * Shows the 换购清单 screen on the activity_m06_plain layout, reads no extras, and finishes when the
 * title bar's left side is tapped.
 */
package com.quanovo.chejiandan.qwj.ui.points;

import android.os.Bundle;
import android.view.View;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 积分换购清单. Nothing in the tree shows what this screen holds; in this plainest form it shows its title.
 */
public class PointConvertListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_m06_plain);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle("换购清单");
    }

    /**
     * The bar is looked up by id in each hook instead of being kept in a field; if the layout has
     * no title_bar, either call throws NullPointerException.
     */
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
