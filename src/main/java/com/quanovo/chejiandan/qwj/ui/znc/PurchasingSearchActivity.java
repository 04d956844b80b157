/*
 * Shows a searchable purchasing list with pull-to-refresh and load-more gestures, and opens
 * PurchasingDetailActivity when a row is tapped. The list is filled from TestDataUtil for the type
 * passed in the launch extras, both on start and whenever the keyboard's search action fires.
 * Paging state lives in pageNo, which the refresh and load-more callbacks reset or advance.
 * loadData and loadFail end the SpringView's running animation.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.adapter.znc.PurchasingApplyAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.ZncPresenter;
import com.quanovo.chejiandan.qwj.utils.TestDataUtil;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

/**
 * function:采购单搜索页面
 */
public class PurchasingSearchActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {
    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    PurchasingApplyAdapter adapter=new PurchasingApplyAdapter();
    /**
     * Page counter that starts at 1. A refresh sets it back to 1 and each load-more adds one, so
     * two load-more gestures in a row bring it to 3.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Stays null when the launch extras carry no type key.
     */
    private String type;

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pruchas_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if(extras.containsKey("type")){
            type=extras.getString("type");
        }
    }

    @Override
    protected void initData() {
        // SpringView needs a header and a footer to show the pull-down refresh and pull-up
        // load-more indicators.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setFooter(new DefaultFooter(this));

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        init();
    }
    private void init(){
        adapter.setNewData(TestDataUtil.getPurchaingList(5, type));
        adapter.notifyDataSetChanged();
    }

    private void request(boolean isShowLoad) {
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
            }

            @Override
            public void onLoadmore() {
                pageNo = pageNo + 1;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // Even positions send type "1" and odd ones send "0". For example, the first row
                // (position 0) gets "1" and the second row gets "0".
                bundle.putString("type",(position%2==0)?"1":"0");
                readyGo(PurchasingDetailActivity.class,bundle);
            }
        });
        // The keyboard's search action reloads the list through init, using the same type as on
        // start.
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                init();
            }
        });
    }

    @Override
    public void loadData(Object object, String netTag) {
        // The null check covers a callback that arrives after unbind has cleared the view field.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (netTag) {
            case "list":

                break;
        }
    }

    @Override
    public void loadFail(String error, String netTag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }


    /**
     * Bound to the back area; closes the search screen.
     */
    @OnClick({R.id.layout_back})
    public void onClick() {
        finish();
    }
}
