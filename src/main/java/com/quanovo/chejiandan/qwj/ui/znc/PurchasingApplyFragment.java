/*
 * Fills its list once, in initView, from TestDataUtil for this tab's type, and on a row tap opens
 * the detail screen with that same type; it builds a ZncPresenter but makes no call on it.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.adapter.znc.PurchasingApplyAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.persenter.ZncPresenter;
import com.quanovo.chejiandan.qwj.utils.TestDataUtil;

/**
 * One tab of PurchasingApplyActivity ("type" "0" 未处理, "1" 已处理): the sample purchase requests
 * of TestDataUtil, like PurchasingSearchActivity; a row opens PurchasingDetailActivity.
 */
public class PurchasingApplyFragment extends BaseMvpFragment<ZncPresenter> implements ILoadView {

    private PurchasingApplyAdapter adapter = new PurchasingApplyAdapter();
    private String type;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_znc_purchase;
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, getContext());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Null when the arguments hold no "type"; it goes unchanged to TestDataUtil and to the
        // detail screen.
        type = extras.getString("type");
    }

    @Override
    protected void initView(View view) {
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Set once here with 5 and this tab's type; nothing else in the fragment replaces the
        // data.
        adapter.setNewData(TestDataUtil.getPurchaingList(5, type));
    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener((a, view, i) -> {
            Bundle bundle = new Bundle();
            // Only the tab's type is passed, nothing from the tapped row, so every row of one tab
            // opens the same detail.
            bundle.putString("type", type);
            readyGo(PurchasingDetailActivity.class, bundle);
        });
    }

    @Override
    public void loadData(Object object, String netTag) {
    }

    @Override
    public void loadFail(String error, String netTag) {
    }
}
