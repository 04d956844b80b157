package com.quanovo.chejiandan.activitys.operate.scan;

import android.os.Bundle;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 老客进厂
 */
public class ScanResultOldCustomerActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView contentTxt;
    private OperateRepairOrderCarListBean data;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        titleBar = findViewById(R.id.title_bar);
        contentTxt = findViewById(R.id.txt_content);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        data = (OperateRepairOrderCarListBean) getIntent().getSerializableExtra("data");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("老客进厂");
        contentTxt.setText(data.getPlateNumber());
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}
