/*
 * Base class for fragments that inflate a layout, bind it with ButterKnife, and then run the
 * subclass hooks in a fixed order. It also supplies a plain text alert dialog and an empty-data
 * placeholder view.
 */
package com.quanovo.chejiandan.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanovo.chejiandan.R;

import butterknife.ButterKnife;

/**
 * Fragment 基类: 布局由 initLayoutId 给出, 绑定控件后依次调用 getExtras、initData、setListener
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A subclass that keeps the default layout id of 0 gets the platform default view, which
        // is null for a support Fragment. In that case binding and all three hooks are skipped.
        if (initLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(initLayoutId(), container, false);
        // Binding comes before the hooks, so bound fields are already set when getExtras, initData
        // and setListener run.
        ButterKnife.bind(this, view);
        getExtras();
        initData();
        setListener();
        return view;
    }

    protected int initLayoutId() {
        return 0;
    }

    protected void getExtras() {
    }

    protected abstract void initData();

    protected abstract void setListener();

    /**
     * 文字提示框
     */
    protected void showTextDialog(String text) {
        new AlertDialog.Builder(getContext()).setMessage(text).setPositiveButton("确定", null).show();
    }

    protected View showEmptyView() {
        View view = RelativeLayout.inflate(getContext(), R.layout.empty_layout, null);
        ((TextView) view.findViewById(R.id.tv_dataEmpty)).setText("暂无数据");
        ((ImageView) view.findViewById(R.id.img_dataEmpty)).setBackgroundResource(R.mipmap.pic_empty);
        return view;
    }
}
