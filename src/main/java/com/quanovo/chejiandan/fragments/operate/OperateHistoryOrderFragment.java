/*
 * Inflates the same fragment_operate_history_project layout as OperateHistoryGoodsFragment through
 * BaseFragment's onCreateView. Both hooks that run after binding are empty.
 */
package com.quanovo.chejiandan.fragments.operate;

import android.support.v7.widget.RecyclerView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.fragments.BaseFragment;
import com.liaoinstan.springview.widget.SpringView;

/**
 * 操作-历史消费-历史单据
 */
public class OperateHistoryOrderFragment extends BaseFragment {

    RecyclerView recyclerView;
    SpringView springView;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_history_project;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }
}
