/*
 * Provides the shared start-up order for every screen, plus helpers for navigation, RxBus
 * messages, a text dialog and an empty-state view. onCreate reads Intent extras before it creates
 * the presenter, and both happen before initData. That lets initData use the bound views, the
 * parsed extras and mvpPresenter together. The one RxBus subscription, made only when
 * isBindRxBusHere returns true, is kept in rxBusDisposable until onDestroy disposes it.
 */
package com.quanovo.chejiandan.qwj.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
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
 * MVP 页面基类: 子类先 setContentView, 再 super.onCreate; 这里绑定控件、读取参数、创建 presenter, 再调用 initData、setListener
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity {

    protected Context context;
    protected P mvpPresenter;
    private Disposable rxBusDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Binding looks up views in the layout that is already set, so the subclass must have
        // called setContentView before this point.
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getBundleExtras runs only when the launching Intent carried extras. getExtras below
            // runs every time, so defaults that must exist with or without extras belong there.
            getBundleExtras(extras);
        }
        getExtras();
        // The presenter is created after both extras hooks, so createPresenter can use values read
        // from the Intent.
        mvpPresenter = createPresenter();
        if (isBindRxBusHere()) {
            // No observeOn is applied here, unlike in BaseMvpFragment. dealRxbus therefore gets
            // each notice on whatever thread RxBus hands it over.
            rxBusDisposable = RxBus.toObservable().subscribe(this::dealRxbus);
        }
        initData();
        setListener();
    }

    protected abstract P createPresenter();

    protected abstract void initData();

    protected void setListener() {
    }

    protected void getBundleExtras(Bundle extras) {
    }

    protected void getExtras() {
    }

    /**
     * 返回 true 时页面通过 dealRxbus 接收消息
     */
    protected boolean isBindRxBusHere() {
        // Off by default, so pages that never handle messages hold no subscription.
        return false;
    }

    protected void dealRxbus(Notice notice) {
    }

    protected void post(Notice notice) {
        RxBus.post(notice);
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * finish comes after startActivity, so the current page closes only once the next one has been
     * launched.
     */
    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the overload above with the bundle and request code swapped; it only reorders the
     * arguments.
     */
    protected void readyGoForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        readyGoForResult(clazz, requestCode, bundle);
    }

    /**
     * 文字提示框
     */
    protected void showTextDialog(String text) {
        new AlertDialog.Builder(this).setMessage(text).setPositiveButton("确定", null).show();
    }

    protected View showEmptyView() {
        // Inflated with no parent, so the caller decides where to attach the returned view.
        View view = RelativeLayout.inflate(this, R.layout.empty_layout, null);
        ((TextView) view.findViewById(R.id.tv_dataEmpty)).setText("暂无数据");
        ((ImageView) view.findViewById(R.id.img_dataEmpty)).setBackgroundResource(R.mipmap.pic_empty);
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when isBindRxBusHere returned false and no subscription was made.
        if (rxBusDisposable != null) {
            rxBusDisposable.dispose();
        }
    }
}
