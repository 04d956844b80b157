/*
 * A screen for checking other items: it binds the vehicle info, recommendation and package
 * layouts, reads sheetID and packageType from the launch extras, and handles clicks. initData
 * makes the status bar transparent and pushes the title bar down by the status bar height.
 * setListener wires the title bar's back action. Clicks on the three bound ids first pass a
 * double-click check and then dispatch on the view id.
 */
package com.quanovo.chejiandan.qwj.ui.operate.check;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 其它项检查页面
 */
public class OperateCheckOtherActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    /**
     * Left null when the launch extras lack the key.
     */
    private String sheetID;
    private String packageType;

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_car_number)
    TextView carNumberTxt;
    @BindView(R.id.txt_car_info)
    TextView carInfoTxt;
    @BindView(R.id.layout_samrt_recomm)
    LinearLayout sametRecommLayout;
    @BindView(R.id.layout_test_package)
    LinearLayout testPackageLayout;
    @BindView(R.id.txt_instore_demand)
    TextView instoreDemandTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_check_other);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each value is read only when its key exists, so a missing key keeps the previous value.
        // extras itself must be non-null, because containsKey is called on it directly.
        if (extras.containsKey("sheetID")) {
            sheetID = extras.getString("sheetID");
        }
        if (extras.containsKey("packageType")) {
            packageType = extras.getString("packageType");
        }
    }

    @Override
    protected void initData() {
        //单独标题栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                //解决软键盘与底部输入框冲突问题，默认false不监听，
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        // The cast assumes the title bar sits directly inside a LinearLayout. Any other parent
        // would throw a ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // With fitsSystemWindows(false) and a transparent status bar, the content starts under the
        // status bar. A top margin equal to the status bar height keeps the title bar below it.
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title bar's left action closes this screen.
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @OnClick({R.id.txt_test_hidden, R.id.txt_all, R.id.txt_finish})
    public void onClick(View view) {
        // Adds a second double-click check on top of the binding's debouncing. A rejected click
        // returns before the id is read.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.txt_all) {
        }
    }

    @Override
    public void loadData(Object obj, String tagType) {

    }

    @Override
    public void loadFail(String msg, String tag) {

    }
}
