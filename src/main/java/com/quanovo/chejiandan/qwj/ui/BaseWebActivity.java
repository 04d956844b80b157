/*
 * Shows a web page in an AgentWeb view placed inside this screen's layout, under a title bar. The
 * title, type and url come from the launch extras. If a url is given it is loaded at once in
 * portrait. If it is not, the presenter is asked using the type, and loadData loads whatever
 * string comes back. File-chooser requests from the page open a system image picker.
 * onActivityResult passes the picked image back through whichever of the two stored callbacks the
 * page supplied. The web view's pause, resume and destroy steps follow the activity's own
 * lifecycle.
 */
package com.quanovo.chejiandan.qwj.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.OtherPresenter;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

public class BaseWebActivity extends BaseMvpActivity<OtherPresenter> implements ILoadView {

    /**
     * Both views are assigned by BaseWebActivity_ViewBinding from the ids layout and title_bar.
     * layout is the parent that loadWeb attaches the web view to.
     */
    FrameLayout layout;
    MyTitleBar titleBar;

    private String title;
    private String type;
    private String url;

    /**
     * One request code serves both callback styles, so onActivityResult tells them apart only by
     * which callback field is non-null.
     */
    private static final int IMAGE_CHOOSER_REQUEST = 10000;

    /**
     * Stays null until loadWeb runs. The key and lifecycle overrides check for null, because with
     * no url extra the page only loads after the presenter answers.
     */
    private AgentWeb mAgentWeb;
    /**
     * Holds the single-Uri callback from the openFileChooser overloads. mFilePathCallback holds
     * the Uri-array callback from onShowFileChooser. Each is set to null once it has been
     * answered.
     */
    private ValueCallback<Uri> mValueCallback;
    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding looks up title_bar and layout among the window's views, so the layout has to
        // be set before any binding happens.
        setContentView(R.layout.activity_base_web);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OtherPresenter createPresenter() {
        return new OtherPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("title")) {
            title = extras.getString("title");
        }
        if (extras.containsKey("type")) {
            type = extras.getString("type");
        }
        if (extras.containsKey("url")) {
            url = extras.getString("url");
        }
    }

    /**
     * With a url, the right-hand button (the orientation toggle) is hidden and the screen is
     * locked to portrait before loading. Without one, loading waits until the presenter calls
     * loadData.
     */
    @Override
    protected void initData() {
        if (!StringUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        ///判断链接为空，请求链接
        if (!StringUtils.isEmpty(url)) {
            titleBar.setRightLayoutVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            loadWeb(url);
        } else {
            mvpPresenter.reportUrl(type);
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
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only landscape and portrait are handled. Any other reported orientation leaves
                // the requested orientation unchanged. The sensor variants still let the device
                // flip within the chosen orientation.
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //判断当前屏幕为横屏则设置屏幕为竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //判断当前屏幕为竖屏则设置屏幕为横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
            }
        });
    }

    /**
     * The tag is ignored and the object is cast to String, so any value the presenter delivers
     * here must be the page url.
     */
    @Override
    public void loadData(Object object, String tag) {
        loadWeb((String) object);
    }

    /**
     * Failures are ignored, so the web area stays empty and mAgentWeb stays null.
     */
    @Override
    public void loadFail(String msg, String tag) {

    }

    /**
     * Builds a new AgentWeb on every call and replaces mAgentWeb. It fills the parent (-1, -1 are
     * match-parent sizes), shows no progress indicator, and routes chooser events to
     * mWebChromeClient.
     */
    private void loadWeb(String url) {
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(layout, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)//设置WebChromeClient
                .interceptUnkownUrl()
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings
                .go(url);//WebView载入该url地址的页面并显示
    }

    //创建WebChromeClient
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        // The three openFileChooser overloads cover the older single-file callback forms. All of
        // them store mValueCallback and open the same image picker, and they ignore acceptType and
        // capture.
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mValueCallback = valueCallback;
            openImageActivity();
        }

        @Override
        public void openFileChooser(ValueCallback valueCallback,
                                    String acceptType) {
            mValueCallback = valueCallback;
            openImageActivity();
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that filePathCallback will be answered.
            // onActivityResultAboveL always calls it, even with null, so the page is not left
            // waiting.
            mFilePathCallback = filePathCallback;
            openImageActivity();
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback,
                                    String acceptType, String capture) {
            mValueCallback = valueCallback;
            openImageActivity();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to AgentWeb first, for example so that back can step through the page history.
        // Only keys it does not consume reach the default handling, which for back closes the
        // screen.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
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
        // The web view is destroyed after the activity's own teardown. It is skipped if no page
        // was ever loaded.
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    /**
     * Starts the system chooser. The result comes back in onActivityResult under
     * IMAGE_CHOOSER_REQUEST.
     */
    private void openImageActivity() {
        Intent pickImage = new Intent(Intent.ACTION_GET_CONTENT);
        pickImage.addCategory(Intent.CATEGORY_OPENABLE);
        // Only images are offered, whatever accept type the page asked for. Both callback styles
        // share IMAGE_CHOOSER_REQUEST.
        pickImage.setType("image/*");
        startActivityForResult(Intent.createChooser(pickImage, "Image Chooser"), IMAGE_CHOOSER_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == IMAGE_CHOOSER_REQUEST) {
            // A result that arrives with no callback waiting is dropped.
            if (null == mValueCallback && null == mFilePathCallback) {
                return;
            }
            // result is null when the user cancels or no intent comes back. Only the single-Uri
            // path uses it.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            // When mFilePathCallback is set, it alone is answered. mValueCallback receives result
            // only when no array callback is waiting.
            if (mFilePathCallback != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mValueCallback != null) {
                // Sending null tells the page that nothing was picked. Clearing the field lets the
                // next chooser request start fresh.
                mValueCallback.onReceiveValue(result);
                mValueCallback = null;
            }
        }
    }

    /**
     * results stays null unless the picker returned OK with an intent. ClipData fills one entry
     * per item, but a non-null data string then replaces that with a single entry. For example,
     * three clip items and no data string give an array of 3, while any data string gives an array
     * of 1.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode,
                                        Intent intent) {
        if (requestCode != IMAGE_CHOOSER_REQUEST || mFilePathCallback == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered exactly once and then released, whether results is null, one
        // Uri or several.
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }
}
