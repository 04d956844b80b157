/*
 * Shows a payment QR code built from the passed-in payinfo, with order number, amount and current
 * time, twice: once on screen and once in a save layout that can be written to an image file.
 * getBundleExtras reads the extras into fields, initData fills the views and starts a timer that
 * asks PayPresenter for the payment result, and loadData stops that timer and leaves the screen
 * when a "result" reply arrives. The timer's Disposable is the state shared by initData, loadData
 * and onDestroy, and each of them checks it for null before disposing.
 */
package com.quanovo.chejiandan.qwj.ui.pay;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.PayPresenter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.FileUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.yzq.zxinglibrary.encode.CodeCreator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LeSuaPaySaveActivity extends BaseMvpActivity<PayPresenter> implements ILoadView {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.layout_save)
    LinearLayout saveLayout;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.txt_save_payee)
    TextView savePayeeTxt;
    @BindView(R.id.txt_save_money)
    TextView saveMoneyTxt;
    @BindView(R.id.img_save)
    ImageView saveImg;
    @BindView(R.id.txt_payee)
    TextView payeeTxt;
    @BindView(R.id.txt_money)
    TextView moneyTxt;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_time)
    TextView timeTxt;
    @BindView(R.id.tv_time1)
    TextView timeTxt1;

    private String money;
    private String payinfo;
    private String account;
    private String orderSn;
    /**
     * Polling subscription; null until initData runs and set back to null once disposed, so
     * loadData and onDestroy never dispose it twice.
     */
    private Disposable disposable;
    private String mallId;
    private String warehouseId;
    private String intentType;
    /**
     * Stays false unless the extras carry readyDetail; only passed on to
     * CommonUtils.finishActivity.
     */
    private boolean readyDetail = false;
    private String dms_new_shop_state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class does with the view
        // hierarchy during its own onCreate already finds these views.
        setContentView(R.layout.activity_alipay_pay_save);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this, this, true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each field is read only when its key is present, so missing extras leave strings null
        // and readyDetail false; intentType and dms_new_shop_state are later checked with
        // StringUtils.isEmpty, which accepts null.
        if (extras.containsKey("money")) {
            money = extras.getString("money");
        }
        if (extras.containsKey("account")) {
            account = extras.getString("account");
        }
        if (extras.containsKey("payinfo")) {
            payinfo = extras.getString("payinfo");
        }
        if (extras.containsKey("orderSn")) {
            orderSn = extras.getString("orderSn");
        }
        if (extras.containsKey("mallId")) {
            mallId = extras.getString("mallId");
        }
        if (extras.containsKey("intentType")) {
            intentType = extras.getString("intentType");
        }
        if (extras.containsKey("warehouseId")) {
            warehouseId = extras.getString("warehouseId");
        }
        if (extras.containsKey("readyDetail")) {
            readyDetail = extras.getBoolean("readyDetail");
        }
        if (extras.containsKey("dms_new_shop_state")) {
            dms_new_shop_state = extras.getString("dms_new_shop_state");
        }
    }

    @Override
    protected void initData() {
        // With a transparent status bar and fitsSystemWindows(false), content draws under the
        // status bar, which is why the title's top margin is set to the status bar height below.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        //获取title的布局，设置margin
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        //状态栏的高度设置给title的上边距
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);

        Date date = new Date();
        // Time of day only, in the default locale, e.g. 14:05:09; the same string goes into both
        // the on-screen and the save layout.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        String time = simpleDateFormat.format(date);

        timeTxt.setText(time);
        timeTxt1.setText(time);
        // One square bitmap, its side the text_180dp dimension in pixels, encodes payinfo and is
        // shown in both image views, so the saved image matches the code on screen.
        Bitmap qrCode = CodeCreator.createQRCode(payinfo, getResources().getDimensionPixelOffset(R.dimen.text_180dp), getResources().getDimensionPixelOffset(R.dimen.text_180dp), null);
        img.setImageBitmap(qrCode);

        moneyTxt.setText(money);
        // Only the exact value "checkPayment" selects the write-off label; null, empty or any
        // other intentType gets the purchase-order label.
        if (!StringUtils.isEmpty(intentType) && intentType.equals("checkPayment")){
            payeeTxt.setText("应付款核销：" + orderSn);
            savePayeeTxt.setText("应付款核销：" + orderSn);
        }else {
            payeeTxt.setText("采购付款-订单：" + orderSn);
            savePayeeTxt.setText("采购付款-订单：" + orderSn);
        }
        saveMoneyTxt.setText(money);
        saveImg.setImageBitmap(qrCode);
        // Only the on-screen layout is resized: e.g. a 1080 px screen and text_35dp resolving to
        // 105 px give 975 px.
        layout.getLayoutParams().width=ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.text_35dp);

        // 轮询支付结果
        disposable = Observable.interval(5, 15, TimeUnit.SECONDS).map(aLong -> aLong + 1).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The first tick comes 5 s after initData, then every 15 s (5, 20, 35 s ...),
                    // on the main thread; the mapped counter is unused, and each tick sends only
                    // the order number as bz_order.
                    Map<String, Object> map = new HashMap<>();
                    map.put("bz_order", orderSn);
                    mvpPresenter.paymentResult(map, false);
                });
    }

    @Override
    protected void setListener() {
        // The title's back button finishes directly, while the hardware back key goes through
        // CommonUtils.finishActivity.
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void loadData(Object data, String type) {
        switch (type) {
            // Only a "result" reply is handled; polling is stopped first so no further request
            // fires while the screen is being left.
            case "result":
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                }
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                // The last argument is "0" when dms_new_shop_state is null or empty, otherwise
                // "1".
                CommonUtils.finishActivity(this, mallId, warehouseId, intentType, readyDetail, StringUtils.isEmpty(dms_new_shop_state)?"0":"1");
                break;

        }
    }

    /**
     * The timer is not touched here, so after a failed request the next tick simply asks again.
     */
    @Override
    public void loadFail(String errorInfo, String type) {

    }

    public void onClick(View view) {
        // Repeated clicks on the same view id are dropped here, on top of the debouncing listener
        // that calls this method.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_save:
                // Saving runs only in the permission callback; the save layout, not the screen, is
                // rendered to a bitmap, and a non-null result from saveImageToFile counts as
                // success.
                new PermissionsMangerUtils(context, "file", () -> {
                    if (FileUtils.saveImageToFile(LeSuaPaySaveActivity.this, CommonUtils.convertViewToBitmap(saveLayout)) != null) {
                        Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "图片保存失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back leaves through the same finishActivity call and arguments as a successful
            // payment.
            case KeyEvent.KEYCODE_BACK://返回键
                CommonUtils.finishActivity(this, mallId, warehouseId, intentType, readyDetail, StringUtils.isEmpty(dms_new_shop_state)?"0":"1");
                return true;
        }
        // Back is consumed above, so the default back behaviour does not run; other keys reach
        // the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no more paymentResult requests are made for a destroyed activity.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

}
