/*
 * Shows a payment web page in an AgentWeb view with caching disabled and lets the page drive the
 * payment through a JavaScript object named LKLWebObject. The page can open a URL in another app,
 * launch a WeChat mini program, or ask the activity to query the payment result. Leaving the app
 * through either jump sets isBackDetail, which changes what the back button does. A "result" reply
 * in loadData shows a toast, hands routing to CommonUtils.finishActivity and closes the screen.
 * The extras read in getBundleExtras feed initData, the back-button routing and the payment query.
 */
package com.quanovo.chejiandan.qwj.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.parts_mall.order.PartsMallConfirmOrderFinishActivity;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.PayPresenter;
import com.quanovo.chejiandan.qwj.ui.promotion.SalesPromotionOrderActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LKLPayActivity extends BaseMvpActivity<PayPresenter> implements ILoadView {
    MyTitleBar titleBar;

    FrameLayout layout;

    private boolean isShowTitle;

    private String title;

    private String type;

    private String url;

    private String money;

    private String account;

    private String payinfo;

    private String orderSn;

    private String mallId;

    private String intentType;

    private String warehouseId;

    private boolean readyDetail = false;

    private Disposable disposable;

    private String dms_new_shop_state;

    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate so the base onCreate already runs with
        // this layout's views present.
        setContentView(R.layout.activity_lkl_web);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this, this, true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("title"))
            title = extras.getString("title");
        if (extras.containsKey("type"))
            type = extras.getString("type");
        if (extras.containsKey("url"))
            url = extras.getString("url");
        // The true default applies only when the key holds a non-boolean value; with the key
        // absent, isShowTitle stays false and the title bar is hidden.
        if (extras.containsKey("isShowTitle"))
            isShowTitle = extras.getBoolean("isShowTitle", true);
        if (extras.containsKey("money"))
            money = extras.getString("money");
        if (extras.containsKey("account"))
            account = extras.getString("account");
        if (extras.containsKey("payinfo"))
            payinfo = extras.getString("payinfo");
        if (extras.containsKey("orderSn"))
            orderSn = extras.getString("orderSn");
        if (extras.containsKey("mallId"))
            mallId = extras.getString("mallId");
        if (extras.containsKey("intentType"))
            intentType = extras.getString("intentType");
        if (extras.containsKey("warehouseId"))
            warehouseId = extras.getString("warehouseId");
        if (extras.containsKey("readyDetail"))
            readyDetail = extras.getBoolean("readyDetail");
        if (extras.containsKey("dms_new_shop_state"))
            dms_new_shop_state = extras.getString("dms_new_shop_state");
    }

    @Override
    protected void initData() {
        titleBar.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        if (!StringUtils.isEmpty(title))
            titleBar.setTitle(title);
        // Without a url nothing is loaded and mAgentWeb stays null; with one, the right button is
        // hidden and the screen is locked to portrait.
        if (!StringUtils.isEmpty(url)) {
            titleBar.setRightLayoutVisibility(View.GONE);
            //设置页面旋转
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            loadWeb(url);
        }
    }

    /**
     * Set by the JavaScript jump methods when the page sends the user to another app; from then
     * on, the back button unwinds the payment screens instead of only closing this one.
     */
    private boolean isBackDetail = false;

    @Override
    protected void setListener() {
        //返回按钮监听
        titleBar.setLeftLayoutClickListener(v -> {
            if (isBackDetail) {
                // Finishes every listed activity whose local class name contains any of these
                // names; this is a substring match, so any name that ends in PayMoneyActivity also
                // matches.
                List<Activity> allActivityList = ActivityUtils.getActivityList();
                for (Activity activity : allActivityList) {
                    if (activity.getLocalClassName().contains("LeSuaPaySaveActivity")
                            || activity.getLocalClassName().contains("PartsMallPaymentMethodActivity")
                            || activity.getLocalClassName().contains("JXPaymentMethodActivity")
                            || activity.getLocalClassName().contains("AlipayPaySaveActivity")
                            || activity.getLocalClassName().contains("WechatPaySaveActivity")
                            || activity.getLocalClassName().contains("SalesPromotionOrderWebActivity")
                            || activity.getLocalClassName().contains("SalesPromotionBuyActivity")
                            || activity.getLocalClassName().contains("PayMoneyActivity")
                            || activity.getLocalClassName().contains("CheckPaymentPayActivity")
                            || activity.getLocalClassName().contains("CheckPaymentActivity"))
                        activity.finish();
                }
                // "mall" opens the order-finished screen with the mall and warehouse ids; any
                // other type opens the promotion order screen with currentIndex 0.
                if (type.equals("mall")) {
                    Intent intent = new Intent(context, PartsMallConfirmOrderFinishActivity.class);
                    intent.putExtra("mall_id", mallId);
                    intent.putExtra("dms_new_shop_state", dms_new_shop_state);
                    intent.putExtra("warehouse_id", warehouseId);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(context, SalesPromotionOrderActivity.class);
                    intent.putExtra("dms_new_shop_state", dms_new_shop_state);
                    intent.putExtra("currentIndex", 0);
                    startActivity(intent);
                    finish();
                }
            } else
                finish();
        });
        //加号按钮监听
        titleBar.setRightLayoutClickListener(v -> {
            // Reachable only while the right layout is visible, which initData prevents whenever a
            // url is loaded.
            int orientation = getResources().getConfiguration().orientation; //获取屏幕方向
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        });
    }

    @Override
    public void loadData(Object result, String tag) {
        switch (tag) {
            case "result":
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                // The last argument is "0" when dms_new_shop_state is null or empty and "1"
                // otherwise.
                CommonUtils.finishActivity(this, mallId, warehouseId, intentType, readyDetail,
                        com.blankj.utilcode.util.StringUtils.isEmpty(dms_new_shop_state) ? "0" : "1");
                finish();
                break;
        }
    }

    /**
     * Failures are ignored; the result is queried again only when the page calls closeWindow.
     */
    @Override
    public void loadFail(String msg, String tag) {

    }

    /**
     * Runs after every page load: it calls several page JavaScript functions in a fixed order,
     * passing the stored operate permission to getAndroid, and posts the string "0" on the default
     * EventBus.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mAgentWeb.getJsAccessEntrace().quickCallJs("getAddress");
            //跳转至首页
            mAgentWeb.getJsAccessEntrace().quickCallJs("backToHome");
            EventBus.getDefault().post("0");
            mAgentWeb.getJsAccessEntrace().quickCallJs("LoginOut");
            //获取用户权限
            mAgentWeb.getJsAccessEntrace().quickCallJs("getAndroid",
                    ShareUtils.getOperatePermission());
        }
    };

    private void loadWeb(String url) {
        // Fills layout; no custom chrome client is set here, unlike the image upload handling in
        // the other pay screen.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(layout, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebViewClient(mWebViewClient)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
        // LOAD_NO_CACHE makes the web view fetch from the network instead of reusing cached
        // responses.
        mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Page script reaches the inner class below as LKLWebObject; only its @JavascriptInterface
        // methods can be called.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("LKLWebObject", new LklJsInterface());

    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    /**
     * WebView calls these methods on its own background thread, not on the main thread.
     */
    private class LklJsInterface {
        @JavascriptInterface
        public void jumpAlipay(String urlString) {
            // Set before leaving, so that pressing back after returning unwinds to the follow-up
            // screen.
            isBackDetail = true;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(urlString);
            // FLAG_ACTIVITY_NEW_TASK lets the target app start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpWxApplet(String userName, String path, String appId, int mpType) {
            // The appId sent by the page is discarded; the stored WeChat key is used, or the fixed
            // string shown here when that key is empty.
            appId = StringUtils.isEmpty(ShareUtils.getWXAppKey()) ? "YOUR_WX_APP_ID" : ShareUtils.getWXAppKey();
            IWXAPI wxApi = WXAPIFactory.createWXAPI(LKLPayActivity.this, appId);
            // isBackDetail is set only once the WeChat app is confirmed installed; otherwise a
            // toast says it is missing and nothing launches.
            if (wxApi.isWXAppInstalled()) {
                isBackDetail = true;
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName; // 填小程序原始id
                req.path = path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = mpType;// 可选打开 开发版，体验版和正式版
                wxApi.sendReq(req);
            } else {
                CommonUtils.showShort(context, "您的手机未安装微信客户端");
            }
        }

        @JavascriptInterface
        public void closeWindow() {
            // Asks once for the payment result of orderSn; loadData closes the screen on a
            // "result" reply.
            Map<String, String> map = new HashMap<>();
            map.put("bz_order", orderSn);
            mvpPresenter.paymentResult(map, false);
        }
    }
}
