/*
 * Shows the customer-reminder screen from activity_customer_remind, titled 客户提醒, with the title
 * bar's left button closing it.
 */
package com.quanovo.chejiandan.qwj.ui.operate.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * 客户提醒
 */
public class CustomerRemindActivity extends BaseActivity {

    /**
     * A title bar, a SpringView, and four pairs of a layout and a count label, named for care,
     * car, check and customer reminders.
     */
    MyTitleBar titleView;
    SpringView refreshLayout;
    LinearLayout careLayout;
    TextView careCountTxt;
    LinearLayout carLayout;
    TextView carCountTxt;
    LinearLayout checkLayout;
    TextView checkCountTxt;
    LinearLayout customerLayout;
    TextView customerCountTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place before the base class's
        // onCreate runs.
        setContentView(R.layout.activity_customer_remind);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleView.setTitle("客户提醒");
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
    }

    public void onClick(View view) {
    }
}
