/*
 * Shows a module-choice screen whose two entries, DMS and mall, are shown or hidden only after a
 * server query answers. initData sends queryAvailable on an IO thread and delivers the result on
 * the main thread, where onSuccess sets each entry's visibility. setListener then makes each entry
 * open its module's screen, ignoring clicks that NoDoubleClickUtils judges repeated. The views are
 * looked up before super.onCreate because BaseActivity.onCreate runs initData and setListener,
 * which dereference them.
 */
package com.quanovo.chejiandan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.OperateMainActivity;
import com.quanovo.chejiandan.activitys.parts_mall.mall.PartsMallMainActivity;
import com.quanovo.chejiandan.bean.AvailableBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 模块选择: 只显示门店已开通的模块 (开单 DMS、配件商城)
 */
public class ChangeModuleActivity extends BaseActivity {

    private TextView dmsTxt;
    private TextView mallTxt;
    /**
     * Kept as a field so onDestroy can call destroy on the same observer that was subscribed.
     */
    private BaseObserver<AvailableBean> availableObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_module);
        dmsTxt = findViewById(R.id.txt_module_dms);
        mallTxt = findViewById(R.id.txt_module_mall);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        availableObserver = new BaseObserver<AvailableBean>(this, true) {
            @Override
            public void onSuccess(AvailableBean availableBean) {
                // DMS needs both flags, so isIsDms true with isDmsTime false still hides it.
                dmsTxt.setVisibility(availableBean.isIsDms() && availableBean.isDmsTime() ? View.VISIBLE : View.GONE);
                // The mall entry is VISIBLE exactly when isMallDisabled returns true, and GONE
                // otherwise.
                mallTxt.setVisibility(availableBean.isMallDisabled() ? View.VISIBLE : View.GONE);
            }
        };
        // observeOn the main thread is what lets onSuccess touch the TextViews, while subscribeOn
        // and unsubscribeOn keep the call and its disposal on IO threads.
        RetrofitUtil.getInstance().getApiService().queryAvailable()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(availableObserver);
    }

    @Override
    protected void setListener() {
        dmsTxt.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                startActivity(new Intent(this, OperateMainActivity.class));
            }
        });
        mallTxt.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                startActivity(new Intent(this, PartsMallMainActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // availableObserver is non-null here because initData, which sets it, always runs inside
        // onCreate.
        availableObserver.destroy();
    }
}
