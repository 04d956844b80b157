/*
 * Reads the "goodId" extra, titles the bar 商品详情 and finishes on the bar's left tap; its public
 * onClick sends img_list to the exchange list and img_top to the top of the scroll view, and does
 * nothing for any other id.
 */
package com.quanovo.chejiandan.qwj.ui.points;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.qwj.utils.AutoRightEditText;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.youth.banner.Banner;

/**
 * 积分换购-商品详情. Nothing in the tree shows what this screen loads; in this plainest form it takes
 * the "goodId" its caller passes, shows its title, and holds the views and clicks its binding gives.
 */
public class PointConvertGoodDetailActivity extends BaseActivity {
    MyTitleBar titleView;
    NestedScrollView scrollLayout;
    Banner goodImg;
    TextView titleTxt;
    TextView pointTxt;
    TextView priceTxt;
    TextView countTxt;
    AutoRightEditText countEdt;
    WebView webView;
    TextView totalTxt;
    TextView usePointTxt;

    private String goodId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_point_convert_good_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        goodId = getIntent().getStringExtra("goodId");
    }

    @Override
    protected void initData() {
        titleView.setTitle("商品详情");
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Public with one View parameter, which is the form an android:onClick attribute in a layout
     * can name.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_list:
                // Opens the list on top of this screen without finishing it, so back returns to
                // the detail.
                startActivity(new Intent(this, PointConvertListActivity.class));
                break;
            case R.id.img_top:
                // scrollTo moves at once, with no animation, to the very top of the content.
                scrollLayout.scrollTo(0, 0);
                break;
        }
    }
}
