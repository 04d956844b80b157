/*
 * Shows the 新增采购申请 screen from activity_add_purchasing, whose fields name an address block with an
 * empty state, a goods list, a remarks box and a bottom total bar; initData titles the bar and a
 * left tap finishes it.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

import butterknife.ButterKnife;

/**
 * 新增采购申请: the views its checked-in binding binds; like the other purchase-request screens it
 * calls no server yet, so its buttons do nothing.
 */
public class AddPurchasingActivity extends BaseActivity {

    MyTitleBar titleView;
    LinearLayout addressLayout;
    TextView addressNameTxt;
    TextView addressTelTxt;
    TextView addressDetailTxt;
    LinearLayout addressEmptyLayout;
    TextView txt;
    RecyclerView goodsList;
    LinearLayout remarksLayout;
    EditText remarksEdt;
    LinearLayout bottomLayout;
    TextView totalTxt;
    TextView detailTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_purchasing);
        // ButterKnife must run after setContentView, as it searches the inflated layout, and it
        // fills only the fields and methods that carry its annotations.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleView.setTitle("新增采购申请");
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
    }

    /**
     * Public with a single View parameter, which is the form a layout's android:onClick can name.
     */
    public void onClick(View view) {
    }
}
