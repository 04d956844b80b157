/*
 * Shows the result page after an order is returned and lets the user print, open the order or
 * deposit slip details, or go home. Intent extras supply the order id, an optional deposit slip id
 * and whether this is a maintenance order; initData uses them to decide which print options
 * appear. Printing is two-stage: a Retrofit request of type "1" or "2" returns a URL and a list of
 * strings, and each string is then sent over its own OkHttp WebSocket. Replies arrive on OkHttp
 * threads and are passed to the main thread as toasts.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.OperateMainActivity;
import com.quanovo.chejiandan.bean.OperateWorkOrderRepairListBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.PrintBean;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.DepositSlipDetailsActivity;

import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;


import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class MaintenanceReturnOrderSucActivity extends BaseActivity {

    MyTitleBar titleBar;
    TextView tvDetail;
    TextView tvSuccess;
    TextView tvHome;
    LinearLayout layoutPrint;
    TextView tvPrint;
    TextView tvDepositDetail;
    CheckBox chMaintenancePrint;
    CheckBox chDepositPrint;
    /**
     * Order id, used both for the type "1" print request and to reopen MaintenanceDetailsActivity.
     */
    private String id;
    private Intent mIntent;
    private boolean isMaintenance = false;
    private OperateWorkOrderRepairListBean.ItemsBean dataMaintenance;
    /**
     * Optional deposit slip id; when empty, the deposit print option and the detail link are never
     * used.
     */
    private String storageSheetID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before the superclass's onCreate runs, so the
        // bound fields are already set for anything it invokes.
        setContentView(R.layout.activity_operate_order_settle_suc);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent=getIntent();
        dataMaintenance= (OperateWorkOrderRepairListBean.ItemsBean) mIntent.getSerializableExtra("dataMaintenance");
        id=mIntent.getStringExtra("id");
        // A missing flag defaults to false, which hides the whole print area.
        isMaintenance = mIntent.getBooleanExtra("isMaintenance",false);
        storageSheetID = mIntent.getStringExtra("storageSheetID");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("退单成功");
        tvSuccess.setText("退单成功");
        // The print area needs isMaintenance, and the deposit options also need a non-empty
        // storageSheetID; the maintenance checkbox itself is never shown or hidden here.
        if (isMaintenance) {
            layoutPrint.setVisibility(View.VISIBLE);
            tvPrint.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(storageSheetID)) {
                chDepositPrint.setVisibility(View.VISIBLE);
                tvDepositDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a deposit slip, either checkbox is enough; without one, only the
                // maintenance box counts. For example, with an empty storageSheetID and only the
                // deposit box checked, the toast is shown and nothing prints.
                if (!StringUtils.isEmpty(storageSheetID)) {
                    if (!chMaintenancePrint.isChecked() && !chDepositPrint.isChecked()) {
                        Toast.makeText(context,"请先选择打印内容",Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    if (!chMaintenancePrint.isChecked()) {
                        Toast.makeText(context,"请先选择打印内容",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Both checks are independent, so with both boxes checked two separate print
                // requests run in parallel.
                if (chMaintenancePrint.isChecked()) {
                    setMaintenancePrint();
                }

                if (chDepositPrint.isChecked() && !StringUtils.isEmpty(storageSheetID)) {
                    setDepositPrint();
                }
            }
        });

        tvDepositDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any open MaintenanceDetailsActivity instance is closed first, matched by a
                // substring of its class name, so the back stack does not keep an old details page
                // behind the new screen.
                for (Activity activity : ActivityUtils.getActivityList()) {
                    if (activity.getLocalClassName().contains("MaintenanceDetailsActivity")) {
                        ActivityUtils.finishActivity(activity);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("id",storageSheetID);
                Intent intent = new Intent(MaintenanceReturnOrderSucActivity.this, DepositSlipDetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id are ignored by the shared double-click guard.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Opening the details needs the operate permission with this code; without it only
                // a toast is shown.
                if(!CheckPermission.getOperatePermission("A086")){
                    Toast.makeText(context,"权限不足",Toast.LENGTH_SHORT).show();
                    return;
                }

                for (Activity activity : ActivityUtils.getActivityList()) {
                    if (activity.getLocalClassName().contains("MaintenanceDetailsActivity")) {
                        ActivityUtils.finishActivity(activity);
                    }
                }
                // Reuses the mIntent field, replacing the intent the screen was started with.
                mIntent=new Intent(MaintenanceReturnOrderSucActivity.this,MaintenanceDetailsActivity.class);
                mIntent.putExtra("id",id);
                startActivity(mIntent);
                finish();
            }
        });
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Every activity tracked by ActivityUtils is finished, this one included, and the
                // main screen is started as the only remaining page.
                ActivityUtils.finishAllActivities();

                startActivity(new Intent(MaintenanceReturnOrderSucActivity.this, OperateMainActivity.class));
            }
        });
    }

    private void setMaintenancePrint() {
        Map<String, Object> map = new HashMap<>();
        // Type "1" asks for print data for the order; setDepositPrint sends type "2" with the
        // deposit slip id.
        map.put("type", "1");
        map.put("orderId", id);

        BaseObserver mObserver = new BaseObserver<PrintBean>(this,true) {

            @Override
            public void onSuccess(PrintBean printBean) {
                // Each string in the reply is a separate print job and gets its own WebSocket to
                // the same URL.
                for (String content : printBean.getStrData()) {
                    print(printBean.getUrl(), content);
                }
            }

        };

        // The request runs on an IO thread and the observer's onSuccess runs on the main thread.
        RetrofitUtil.getInstance().getApiService().print(map)
                .subscribeOn(Schedulers.io())//在依赖线程发请求
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程接响应
                .subscribe(mObserver);

    }

    private void setDepositPrint() {
        Map<String, Object> map = new HashMap<>();
        // Type "2" requests print data for the deposit slip identified by storageSheetID.
        map.put("type", "2");
        map.put("orderId", storageSheetID);

        BaseObserver mObserver = new BaseObserver<PrintBean>(this,true) {

            @Override
            public void onSuccess(PrintBean printBean) {
                for (String content : printBean.getStrData()) {
                    print(printBean.getUrl(), content);
                }
            }

        };

        RetrofitUtil.getInstance().getApiService().print(map)
                .subscribeOn(Schedulers.io())//在依赖线程发请求
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程接响应
                .subscribe(mObserver);

    }


    private void print(String url, final String content) {
        // A new client with 10-second read, write and connect timeouts is built for each job, so
        // several jobs never share a connection.
        OkHttpClient okHttpClient= new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()

                .get()
                .url(url)
                .build();
        // Each socket produces at most one outcome toast per path: the first reply decides success
        // or failure, while a failed connection or an abnormal close shows the failure toast.
        WebSocketListener websocketListener = new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // Success is judged only by whether the reply text contains "true"; an empty or
                // any other reply shows the failure toast.
                if (!TextUtils.isEmpty(text) && text.contains("true")) {
                    showToastOnUiThread("权限提交打印成功不足");
                } else {
                    showToastOnUiThread("打印失败");
                }
                // Status code 1000 is the WebSocket normal closure, so onClosed below does not
                // report this close as a failure.
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                showToastOnUiThread("打印失败");
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                // Any close code other than 1000, for example one started by the server, is
                // reported as a failed print.
                if (code != 1000) {
                    showToastOnUiThread("打印失败");
                }
            }
        };

        // OkHttp queues the message until the socket opens, so sending right after newWebSocket is
        // allowed.
        okHttpClient.newWebSocket(request, websocketListener).send(content);

    }

    // WebSocket callbacks run on OkHttp's worker threads, toasts must be shown on the main thread
    private void showToastOnUiThread(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context,text,Toast.LENGTH_SHORT).show();
            }
        });
    }


}
