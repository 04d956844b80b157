/*
 * Supplies only the fragment_operate_history_project layout id. BaseFragment then inflates and
 * binds it and calls the two hooks, which do nothing here.
 */
package com.quanovo.chejiandan.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.fragments.BaseFragment;
import com.liaoinstan.springview.widget.SpringView;

/**
 * 操作-历史消费-历史商品
 */
public class OperateHistoryGoodsFragment extends BaseFragment {

    RecyclerView recyclerView;
    SpringView springView;
    EditText etInput;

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
