/*
 * Shows a payment page in an AgentWeb view inside the layout container and, alongside it, polls
 * through PayPresenter for the order's payment result. getBundleExtras copies the launch extras
 * into fields. initData then sets up the title bar, loads the URL and starts an RxJava interval;
 * each tick sends bz_order to paymentResult. A "result" reply in loadData stops the interval,
 * shows a toast, hands routing to CommonUtils.finishActivity and closes the screen. File inputs in
 * the page open a system image picker, and onActivityResult passes the pick back to whichever
 * WebView callback is pending.
 */
package com.quanovo.chejiandan.qwj.ui.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.data_specialist.web.AndroidInterface;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.PayPresenter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class IndustrialBankPayActivity extends BaseMvpActivity<PayPresenter> implements ILoadView {
    /**
     * Request code that links the chooser started by openImageActivity to its answer in
     * onActivityResult.
     */
    private static final int IMAGE_CHOOSER_REQUEST = 10000;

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

    /**
     * Polling subscription started in initData; it is set to null after disposal so loadData and
     * onDestroy never dispose it twice.
     */
    private Disposable disposable;

    private String dms_new_shop_state;

    /**
     * Created only in loadWeb, so it stays null when no url extra was given; the lifecycle and key
     * handlers check for that.
     */
    private AgentWeb mAgentWeb;

    /**
     * Pending single-Uri upload callback from the openFileChooser variants; cleared after one
     * delivery.
     */
    private ValueCallback<Uri> mValueCallback;

    /**
     * Pending array callback from onShowFileChooser; onActivityResult serves it before
     * mValueCallback.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate so the base onCreate already runs with
        // this layout's views present.
        setContentView(R.layout.activity_base_web);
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

        // 轮询支付结果
        disposable = Observable.interval(5, 15, TimeUnit.SECONDS)
                .map(aLong -> aLong + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Runs on the main thread for each interval tick: the first after 5 seconds,
                    // then every 15 (5 s, 20 s, 35 s, ...), until loadData or onDestroy disposes
                    // it. Polling starts even when no url was loaded, and orderSn is sent as
                    // whatever the extra held.
                    Map<String, String> map = new HashMap<>();
                    map.put("bz_order", orderSn);
                    mvpPresenter.paymentResult(map, false);
                });
    }

    @Override
    protected void setListener() {
        //返回按钮监听
        titleBar.setLeftLayoutClickListener(v -> finish());
        //加号按钮监听
        titleBar.setRightLayoutClickListener(v -> {
            // Reachable only while the right layout is visible, which initData prevents whenever a
            // url is loaded; the sensor variants still let the device flip within the chosen
            // orientation.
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
                // Polling is stopped first so that no further request goes out while the screen
                // closes.
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                }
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
     * Failures are ignored; the polling interval keeps running, so the next tick simply asks
     * again.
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

    /**
     * Handles file inputs in the page: each entry point stores its callback and opens the image
     * picker, and onActivityResult completes the request.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        // All three openFileChooser variants ignore their type and capture arguments and go to the
        // same image picker.
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mValueCallback = valueCallback;
            openImageActivity();
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mValueCallback = valueCallback;
            openImageActivity();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mValueCallback = valueCallback;
            openImageActivity();
        }

        // For Android > 5.0
        @SuppressLint("NewApi")
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the app owns the callback and must invoke it
            // once, with null on cancel; onActivityResultAboveL does that.
            mFilePathCallback = filePathCallback;
            openImageActivity();
            return true;
        }
    };

    private void loadWeb(String url) {
        // -1 is MATCH_PARENT for both width and height, so the web view fills layout.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(layout, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);

        // Exposes an AndroidInterface to page script under the name android.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // AgentWeb gets the key first; the default handling, which finishes the activity on Back,
        // runs only when AgentWeb declines it.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, keyEvent)) {
            return true;
        }

        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onPause() {
        // Forwarded only when loadWeb created the web view.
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
        // Disposing here stops any later tick from reaching the presenter after the activity is
        // gone.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    private void openImageActivity() {
        // CATEGORY_OPENABLE limits picks to content that can be opened as a stream; the chooser's
        // answer returns under IMAGE_CHOOSER_REQUEST.
        Intent pickImage = new Intent(Intent.ACTION_GET_CONTENT);
        pickImage.addCategory(Intent.CATEGORY_OPENABLE);
        pickImage.setType("image/*");
        startActivityForResult(Intent.createChooser(pickImage, "Image Chooser"), IMAGE_CHOOSER_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_CHOOSER_REQUEST) {
            // With no callback pending, no page is waiting, so the result is dropped.
            if (null == mValueCallback && mFilePathCallback == null) {
                return;
            }
            // A cancelled pick and missing data both give null, which the WebView reads as no file
            // chosen.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The array callback takes precedence, and each callback is cleared after use so that
            // a later chooser starts fresh.
            if (mFilePathCallback != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mValueCallback != null) {
                mValueCallback.onReceiveValue(result);
                mValueCallback = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != IMAGE_CHOOSER_REQUEST || mFilePathCallback == null)
            return;
        // results stays null on cancel or when no intent came back.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // With several picks, clipData holds one Uri per item; for example, three images
                // give an array of three.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When the intent also carries a data Uri, it replaces the clip array with a
                // one-element result.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is invoked once here and then cleared.
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }
}
