/*
 * Shows a 盘点单 form with a time, a warehouse, remarks, a goods list and a money total, with its
 * views bound by ButterKnife. Taps on time, warehouse, add goods, scan goods and save all reach
 * one click handler whose body is empty.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 盘点单（维修单详情的“盘点”入口）
 */
public class InventoryBillActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_time)
    TextView timeTxt;
    @BindView(R.id.img_time)
    ImageView timeImg;
    @BindView(R.id.txt_warehouse)
    TextView warehouseTxt;
    @BindView(R.id.img_warehouse)
    ImageView warehouseImg;
    @BindView(R.id.edt_remarks)
    EditText remarksEdt;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.txt_money)
    TextView moneyTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inventory_bill);
        // Binding follows setContentView, which it needs in order to find the views, and comes
        // before super.onCreate, so titleBar is already set by the time initData and setListener
        // use it.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("盘点单");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }

    @OnClick({R.id.layout_time, R.id.layout_warehouse, R.id.txt_add_goods, R.id.layout_scan_goods, R.id.txt_save})
    public void onClick(View view) {
    }
}
