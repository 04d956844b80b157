/*
 * Shows one scanned third-party order and redeems some of its certificates. getBundleExtras reads
 * the order bean and the platform type. initData then shows the first certificate's title and
 * price, how many certificates there are, and the shop name. The chosen quantity is kept in
 * etCount, between 1 and the number of certificates, by a text watcher, an integer-only input
 * filter and the plus and minus buttons. On commit, the encrypted codes of the first N
 * certificates go to the presenter together with the verify token and the order id. A "save"
 * result opens a dialog that either returns to the scan flow or clears the activity stack back to
 * the home screens.
 */
package com.quanovo.chejiandan.lf.ui.verification;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.integral.IntegralGoodsBean;
import com.quanovo.chejiandan.lf.bean.verification.ThirdPartyVerificationScanBean;
import com.quanovo.chejiandan.lf.bean.verification.ThirdPartyVerificationScanItemBean;
import com.quanovo.chejiandan.lf.persenter.VerificationPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.SaveFinishDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ThirdPartyVerificationDetailActivity extends BaseMvpActivity<VerificationPresenter> implements ILoadView {
    @BindView(R.id.titleBar)
    MyTitleBar titleView;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.layout_num)
    LinearLayout layoutNum;
    @BindView(R.id.view_line)
    View viewLine;

    private IntegralGoodsBean goodsBean;
    private ArrayList<IntegralGoodsBean> list;
    /**
     * The scanned order from the "bean" extra. It supplies the certificates, the verify token and
     * the order id, and initData dereferences it, so the extra must be present.
     */
    private ThirdPartyVerificationScanBean itemBean;
    private int platformType = 0;//1 时走 saveCertificateVerify

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.third_party_verification_detail_activity);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The status bar is made transparent and the layout no longer fits system windows, so the
        // title bar gets a top margin equal to the status bar height to stay below it. The cast
        // assumes the title bar's parent is a LinearLayout.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(params);

        ArrayList<ThirdPartyVerificationScanItemBean> certificates = itemBean.getCertificates();
        // The quantity selector and its divider are shown only when more than one certificate
        // exists; with a single certificate the count stays at 1.
        if (certificates.size() > 1) {
            layoutNum.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            layoutNum.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        // The count is highlighted inside the HTML; with 3 certificates the text reads that 3
        // coupons are available.
        String countHtml = "该订单下共<font color='#F19D01'>" + itemBean.getCertificates().size() + "</font>张券可用";
        tvCount.setText(Html.fromHtml(countHtml));
        etCount.setText("1");

        // Name and price come from the first certificate only, which requires the list to be
        // non-empty.
        ThirdPartyVerificationScanItemBean itemScanBean = certificates.get(0);
        txtName.setText(itemScanBean.getSku().getTitle());

        int original_amount = itemScanBean.getAmount().getOriginal_amount();
        // The integer amount is divided by 100 and shown with two decimals; for example, 1999 is
        // shown as ¥ 19.99. Dividing by 100 always ends, so the rounding mode never changes the
        // digits.
        BigDecimal amount = (new BigDecimal(original_amount + "")).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
        txtAmount.setText("¥ " + amount);

        tvShop.setText(ShareUtils.getShopName());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is read only if present; without "type", platformType stays 0.
        if (extras.containsKey("bean")) {
            itemBean = (ThirdPartyVerificationScanBean) extras.getSerializable("bean");
        }
        if (extras.containsKey("type")) {
            platformType = extras.getInt("type");
        }
    }

    @Override
    protected VerificationPresenter createPresenter() {
        return new VerificationPresenter(this, this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any value above the certificate count is reset to the maximum. With 3
                // certificates, typing 5 shows a toast and sets the text to "3". The cursor then
                // moves to the end. The setText call runs this watcher again, but "3" no longer
                // exceeds the limit, so it does not loop.
                if (Integer.parseInt(StringUtils.getNullOrStringNum(s.toString())) > itemBean.getCertificates().size()) {
                    Toast.makeText(context, "最多核销" + itemBean.getCertificates().size() + "张", Toast.LENGTH_SHORT).show();
                    etCount.setText("" + itemBean.getCertificates().size());
                    etCount.setSelection(etCount.getText().toString().length());
                }
            }
        });

        // An edit is kept (null return) only if the existing text followed by the inserted text
        // parses as an int. Otherwise the filter shows a toast and returns "" to drop the
        // insertion, so "12" plus "a" stays "12". Text set from code also passes through this
        // filter.
        etCount.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    Integer.parseInt(dest.toString() + source.toString());
                    return null;
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "只能输入整数", Toast.LENGTH_SHORT).show();
                }
                return "";
            }
        }});
    }


    @Override
    public void loadData(Object object, String action) {
        // Only the "save" action is handled; other actions are ignored.
        switch (action) {
            case "save"://核销保存
                SaveFinishDialog dialog = new SaveFinishDialog(this);
                dialog.setMessage("核销成功");
                // "Continue" closes only this screen, returning to the previous one.
                dialog.setOnTypeOneClickListener("继续核销", () -> {
                    finish();
                });
                dialog.setOnTypeTwoClickListener("返回首页", () -> {
                    // Every open activity whose local class name contains neither of the two names
                    // is finished, so only those screens remain.
                    for (Activity activity : ActivityUtils.getActivityList()) {
                        if (!activity.getLocalClassName().contains("ChangeModuleActivity") &&
                                !activity.getLocalClassName().contains("PartsMallMainActivity")) {
                            ActivityUtils.finishActivity(activity);
                        }
                    }
                });
                // The third option has an empty label and does nothing.
                dialog.setOnTypeThreeClickListener("", () -> {
                });
                break;
        }
    }

    @Override
    public void loadFail(String msg, String action) {

    }


    @OnClick({R.id.txt_commit, R.id.img_add, R.id.img_del})
    public void onClick(View v) {
        // A repeated click on the same view id is dropped before the count is read.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
        // The current count is parsed once and shared by the plus and minus branches.
        int num = Integer.parseInt(StringUtils.getNullOrStringNum(etCount.getText().toString()));
        switch (v.getId()) {
            case R.id.txt_commit:
                certificateVerify();
                break;
            case R.id.img_add:
                // The count is raised only while below the certificate count. With 3 certificates,
                // 2 becomes 3; at 3, a toast is shown instead.
                if (num < itemBean.getCertificates().size()) {
                    etCount.setText("" + (num + 1));
                    etCount.setSelection(etCount.getText().toString().length());
                } else
                    Toast.makeText(context, "最多核销" + itemBean.getCertificates().size() + "张", Toast.LENGTH_SHORT).show();
                break;
            case R.id.img_del:
                // The count is lowered only while above 1, so it never goes below one.
                if (num > 1) {
                    etCount.setText("" + (num - 1));
                    etCount.setSelection(etCount.getText().toString().length());
                } else
                    Toast.makeText(context, "最少核销一张", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 券码核销
     */
    public void certificateVerify() {
        // Takes the encrypted codes of the first N certificates in list order. N is the typed
        // count, or 1 when the field is empty, so a count of 2 sends the codes of certificates 0
        // and 1. The watcher's cap keeps N within the list size.
        ArrayList<Object> codes = new ArrayList<>();
        ArrayList<ThirdPartyVerificationScanItemBean> certificates = itemBean.getCertificates();
        String countStr = etCount.getText().toString();
        if (StringUtils.isEmpty(countStr)) {
            for (int i = 0; i < 1; i++) {
                codes.add(certificates.get(i).getEncrypted_code());
            }
        } else {
            for (int i = 0; i < Integer.parseInt(countStr); i++) {
                codes.add(certificates.get(i).getEncrypted_code());
            }
        }
        // The request carries the verify token, the order id and the code list; the same map is
        // used for both presenter calls.
        Map<String, Object> params = new HashMap<>();
        params.put("verify_token", itemBean.getVerify_token());
        params.put("order_id", itemBean.getOrder_id());
        params.put("encrypted_codes", codes);
        // platformType 1 sends the same params to saveCertificateVerify instead of certificateVerify.
        if (platformType == 1)
            mvpPresenter.saveCertificateVerify(params, true);
        else
            mvpPresenter.certificateVerify(params, true);
    }
}
