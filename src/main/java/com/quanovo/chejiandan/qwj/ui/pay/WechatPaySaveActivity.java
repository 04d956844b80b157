/*
 * Shows a payment QR code built from the payinfo extra, together with the amount and an order
 * label. The user can save a picture of the separate save card. getBundleExtras fills the fields,
 * and initData then renders the same bitmap and text twice: on the on-screen card and on
 * saveLayout, which is the view turned into the saved image. Both the title back button and the
 * Back key leave by one route. If readyDetail is set, it closes the payment-method screens and
 * then itself; otherwise it hands mallId, warehouseId, intentType and readyDetail to
 * CommonUtils.finishActivity. The ILoadView callbacks do nothing here.
 */
package com.quanovo.chejiandan.qwj.ui.pay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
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

public class WechatPaySaveActivity extends BaseMvpActivity<PayPresenter> implements ILoadView {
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

    private String money;//待付款金额
    private String orderSn;//订单号
    private String account;//账户类型
    private String payinfo;//二维码内容
    private String mallId;//门店ID
    private String warehouseId;//仓库ID
    private String intentType;//来源类型
    /**
     * Stays false unless the "readyDetail" extra is present. It chooses between the two exit
     * routes.
     */
    private boolean readyDetail = false;// 是否是准备详情页过过来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wechat_pay_save);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this, this, true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is read only if present, so absent keys leave the string fields null. extras
        // itself must be non-null, or containsKey throws a NullPointerException.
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
    }

    @Override
    protected void initData() {
        // With fitsSystemWindows(false) the content extends under the transparent status bar,
        // which is why the title is pushed down just below.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // The cast requires the title bar's parent to be a LinearLayout. The top margin equals the
        // status bar height, so the title starts right below it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(params);

        // Builds one square QR bitmap, using the text_160dp dimension for both width and height,
        // and shows it on both the visible card and the save card.
        Bitmap bitmap = CodeCreator.createQRCode(payinfo, getResources().getDimensionPixelOffset(R.dimen.text_160dp), getResources().getDimensionPixelOffset(R.dimen.text_160dp), null);
        img.setImageBitmap(bitmap);
        moneyTxt.setText(money);

        // The empty check runs before equals, so a null intentType takes the purchase-order label.
        // Only "checkPayment" selects the write-off label.
        if (!StringUtils.isEmpty(intentType) && intentType.equals("checkPayment")) {
            payeeTxt.setText("应付款核销：" + orderSn);
            savePayeeTxt.setText("应付款核销：" + orderSn);
        } else {
            payeeTxt.setText("采购付款-订单：" + orderSn);
            savePayeeTxt.setText("采购付款-订单：" + orderSn);
        }
        saveMoneyTxt.setText(money);
        saveImg.setImageBitmap(bitmap);

        // Card width is the screen width minus the text_35dp dimension. For example, a 1080 px
        // screen with that dimension at 105 px gives 975 px.
        layout.getLayoutParams().width = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.text_35dp);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 是否是准备详情页过过来的
                if (readyDetail) {
                    finishActivity();
                } else {
                    CommonUtils.finishActivity(WechatPaySaveActivity.this, mallId, warehouseId, intentType, readyDetail);
                }
            }
        });
    }

    @OnClick({R.id.txt_save})
    public void onClick(View view) {
        // A second debounce step, in addition to the binding's debounced listener, against fast
        // repeated taps on save.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.txt_save) {
            // 保存图片
            new PermissionsMangerUtils(context, "file", () -> {
                if (FileUtils.saveImageToFile(WechatPaySaveActivity.this, CommonUtils.convertViewToBitmap(saveLayout)) != null) {
                    ToastUtils.showShort("图片保存成功");
                } else {
                    ToastUtils.showShort("图片保存失败，请重试");
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back takes the same route as the title's back button and is consumed. Other keys reach
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same branch as the title's back button, so both exits close the same set of screens.
            if (readyDetail) {
                finishActivity();
            } else {
                CommonUtils.finishActivity(WechatPaySaveActivity.this, mallId, warehouseId, intentType, readyDetail);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loadData(Object data, String action) {
    }

    @Override
    public void loadFail(String error, String action) {
    }

    /**
     * 关闭支付方式界面及当前界面
     */
    public void finishActivity() {
        //关闭指定的Activity
        List<Activity> activityList = ActivityUtils.getActivityList();
        for (Activity activity : activityList) {
            if (activity.getLocalClassName().contains("PartsMallPaymentMethodActivity") || activity.getLocalClassName().contains("JXPaymentMethodActivity")) {
                activity.finish();
            }
        }
        finish();
    }
}
