/*
 * Shows the 选择商品 screen from activity_purchasing_choose, whose fields name a search input, goods
 * type and brand texts, a subregion list, a SpringView-wrapped list and a bottom bar with a
 * select-all box; initData sets the title and a left tap finishes it.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

import butterknife.ButterKnife;

/**
 * 选择采购商品: the views its checked-in binding binds; like the other purchase-request screens it
 * calls no server yet, so its buttons do nothing.
 */
public class PurchasingChooseActivity extends BaseActivity {

    MyTitleBar titleView;
    EditText inputEdt;
    ImageView checkImg;
    TextView goodsTypeTxt;
    TextView goodsBrandTxt;
    RecyclerView subregionList;
    SpringView refreshLayout;
    RecyclerView list;
    LinearLayout bottomLayout;
    CheckBox checkAllView;
    TextView totalNumberTxt;
    ImageView totalImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchasing_choose);
        // Called after setContentView, since ButterKnife searches the inflated layout, and before
        // super.onCreate; it fills only the members that carry its annotations.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleView.setTitle("选择商品");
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
