/*
 * Shows a vehicle's report-sharing screen for one record id. The presenter loads the car's logo,
 * plate and model plus a mini-program original ID, OkHttp fetches a QR code image directly on each
 * resume, and tapping the WeChat layout sends a WeChat mini-program card for the same id. The id
 * read from the launch extras feeds all three requests. Presenter results come back through
 * loadData, keyed by type, into the header views and appOriginalIDBean. Sharing needs that bean,
 * so a tap before it has arrived only requests it again, and the user must tap once more.
 */
package com.quanovo.chejiandan.activitys.operate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.Config;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.AppOriginalIDBean;
import com.quanovo.chejiandan.bean.check.OperateCheckPushObject;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.OperateCheckPresenter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.wxapi.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OperateOrderPushReportActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {
    /**
     * Assigned by the view binding class from their layout ids and set back to null on unbind, so
     * they are usable only between the two.
     */
    MyTitleBar titleView;
    ImageView carImg;
    TextView carNumberTxt;
    BorderTextView carInfoTxt;
    ImageView img;

    /**
     * Record id from the launch extras, used as the request id and sheetId, the QR scene and the
     * mini-program path parameter; it stays null if the extra is absent.
     */
    private String id;
    private AppOriginalIDBean appOriginalIDBean;
    private OperateCheckPushObject pushObject;
    /**
     * Written on the OkHttp callback thread and read on the UI thread inside runOnUiThread.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it is already in place for whatever the base
        // class does during its own onCreate.
        setContentView(R.layout.activity_operate_order_push_report);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        // The activity serves as both context and load view, so presenter results arrive in
        // loadData and loadFail below.
        return new OperateCheckPresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("id")){
            id = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // The status bar is transparent and not fitted, so the title bar is pushed down by the
        // status bar height to stay clear of it.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        titleParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(titleParams);

        checkDetail();
        getMiniAppOriginalID();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the QR image is requested again each time
        // the screen comes back to the foreground.
        getImageFromNetwork();
    }

    private void checkDetail() {
        Map map = new HashMap();
        // The same id is sent under both keys.
        map.put("id",id);
        map.put("sheetId",id);
        mvpPresenter.weChatPresentation(map,"intentType");
    }

    private void getMiniAppOriginalID() {
        mvpPresenter.getMiniAppOriginalID(true);
    }

    public void getImageFromNetwork() {
        String path = RetrofitUtil.baseUrl + "openH5ShareQrCode/shareQrCodeCommon";
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        HttpUrl.Builder httpBuilder = HttpUrl.parse(path).newBuilder();
        httpBuilder.addQueryParameter("scene",id);
        // This page value is the same mini-program page that the shared card in onClick opens.
        httpBuilder.addQueryParameter("page","pages/user/historyDetail");

        Request request = new Request.Builder()
                .get()
                .url(httpBuilder.build())
                .addHeader("accessToken", ShareUtils.getToken())
                .addHeader("uid",ShareUtils.getUserId())
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            // Runs on an OkHttp background thread, which is why the image is handed to the view
            // through runOnUiThread.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    InputStream is = response.body().byteStream();
                    // BitmapFactory returns null for data it cannot decode, and the null check on
                    // the UI thread then leaves the view unchanged.
                    bitmap = BitmapFactory.decodeStream(is);
                } finally {
                    // Closing in finally releases the response even if reading or decoding throws.
                    response.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            img.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData(Object obj, String type) {
        // 'wechat' carries the car detail for the header, 'code' carries the original ID needed
        // for sharing, and any other type is ignored.
        switch (type){
            case "wechat":
                pushObject = (OperateCheckPushObject) obj;
                CommonUtils.loadCheckCarImg(this,pushObject.getLogo(),carImg);
                carNumberTxt.setText(pushObject.getPlateNumber());
                carInfoTxt.setText(pushObject.getCarModel());
                break;
            case "code":
                appOriginalIDBean = (AppOriginalIDBean) obj;
                break;
        }
    }

    @Override
    public void loadFail(String code, String msg) {

    }

    public void onClick(View view) {
        // Repeated taps on the same view id within the utility's window are dropped.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_wechat:
                if (!CommonUtils.isWeixinAvilible(context)) {
                    Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                String APP_ID;
                // Uses the stored WeChat app key when one is present, otherwise the fixed literal.
                if (StringUtils.isEmpty(ShareUtils.getWXAppKey())) {
                    APP_ID = "YOUR_WX_APP_ID";
                } else {
                    APP_ID = ShareUtils.getWXAppKey();
                }
                IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
                api.registerApp(APP_ID);

                // 小程序代码
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com";
                // The mini-program type follows Config.IS_DEBUG: 2 when true, 0 otherwise.
                miniProgramObj.miniprogramType = Config.IS_DEBUG ? 2 : 0;
                // The original ID arrives asynchronously; while it is still missing, this tap
                // requests it again and sends nothing.
                if (appOriginalIDBean == null) {
                    getMiniAppOriginalID();
                    return;
                }
                miniProgramObj.userName = StringUtils.getNullOrString(appOriginalIDBean.getAppOriginalID());     // 小程序原始id
                // With id "123" the path becomes pages/user/historyDetail?id=123; a null id is
                // concatenated as the text null.
                miniProgramObj.path = "pages/user/historyDetail?id=" + id;		   // 小程序页面路径

                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = "";                    // 小程序消息title
                msg.description = "";               // 小程序消息desc

                // The thumbnail is scaled to 150 by 150 pixels, and the source bitmap is recycled
                // once the scaled copy exists, since only the copy is used afterwards.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.wx_push);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                bmp.recycle();
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                req.transaction = String.valueOf(System.currentTimeMillis()); // transaction字段用于唯一标识一个请求
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话

                api.sendReq(req);
                break;
        }
    }
}
