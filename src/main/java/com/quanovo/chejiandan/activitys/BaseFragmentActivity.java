package com.quanovo.chejiandan.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.rx.RxBus;

import butterknife.ButterKnife;
import io.reactivex.disposables.Disposable;

/**
 * 带 Fragment 的页面基类, 流程同 BaseActivity
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    private Disposable rxBusDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxBusDisposable != null) {
            rxBusDisposable.dispose();
        }
    }
}
