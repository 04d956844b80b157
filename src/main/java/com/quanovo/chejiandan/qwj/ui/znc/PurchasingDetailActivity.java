/*
 * Shows a purchasing order screen: a title bar under a transparent status bar and a vertical list
 * of goods filled through PurchasingDetailAdapter. Tapping the title bar's left area closes the
 * screen.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.adapter.znc.PurchasingDetailAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.ZncPresenter;
import com.quanovo.chejiandan.qwj.utils.TestDataUtil;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * function:采购单
 */
public class PurchasingDetailActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.list_goods)
    RecyclerView list;
    private PurchasingDetailAdapter adapter=new PurchasingDetailAdapter();

    @Override
    protected ZncPresenter createPresenter() {
        // The activity is passed as both constructor arguments; as the ILoadView it is the
        // receiver for loadData and loadFail.
        return new ZncPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when the base class's
        // creation step runs.
        setContentView(R.layout.activity_purchasing_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false)
                .statusBarDarkFont(false).autoDarkModeEnable(true).init();
        // The status bar is transparent and the window does not fit system windows, so content
        // starts at the very top of the screen. Pushing the title bar down by the status bar
        // height keeps it from sitting underneath. The cast requires the title bar's parent to be
        // a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)titleView.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Loads five goods from TestDataUtil.getPGoods into the adapter.
        adapter.setNewData(TestDataUtil.getPGoods(5));
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void loadData(Object object, String netTag) {

    }

    @Override
    public void loadFail(String error, String netTag) {

    }
}
