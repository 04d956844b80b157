/*
 * Gives every screen one start-up sequence. The subclass sets its content view and then calls
 * super.onCreate, which binds annotated views, optionally subscribes to RxBus, and runs getExtras,
 * initData and setListener in that order. This means extras are read before data loads, and
 * listeners attach to views that are already filled. onDestroy disposes the RxBus subscription
 * only if one was made.
 */
package com.quanovo.chejiandan.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.rx.RxBus;

import butterknife.ButterKnife;
import io.reactivex.disposables.Disposable;

/**
 * 页面基类: 子类先 setContentView, 再 super.onCreate; 这里绑定控件, 再依次调用 getExtras、initData、setListener
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    private Disposable rxBusDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Binding reads the content view, which is why subclasses must call setContentView before
        // super.onCreate.
        ButterKnife.bind(this);
        // Checked once, during onCreate and before the hooks, so an override must not depend on
        // state that getExtras or initData set.
        if (isBindRxBusHere()) {
            rxBusDisposable = RxBus.toObservable().subscribe(this::dealRxbus);
        }
        getExtras();
        initData();
        setListener();
    }

    protected abstract void getExtras();

    protected abstract void initData();

    protected abstract void setListener();

    /**
     * 返回 true 时页面通过 dealRxbus 接收消息
     */
    protected boolean isBindRxBusHere() {
        return false;
    }

    protected void dealRxbus(Notice notice) {
    }

    protected void post(Notice notice) {
        RxBus.post(notice);
    }

    /**
     * 文字提示框
     */
    protected void showTextDialog(String text) {
        new AlertDialog.Builder(this).setMessage(text).setPositiveButton("确定", null).show();
    }

    protected View showEmptyView() {
        return showEmptyView("暂无数据");
    }

    /**
     * Each call inflates a fresh view that is not attached, and the caller must add it to a parent
     * itself.
     */
    protected View showEmptyView(String text) {
        View view = RelativeLayout.inflate(this, R.layout.empty_layout, null);
        ((TextView) view.findViewById(R.id.tv_dataEmpty)).setText(text);
        ((ImageView) view.findViewById(R.id.img_dataEmpty)).setBackgroundResource(R.mipmap.pic_empty);
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxBusDisposable != null) {
            rxBusDisposable.dispose();
        }
    }
}
