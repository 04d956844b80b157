/*
 * Shows a two-tab coupon picker for one settlement sheet. initData asks the presenter for coupon
 * counts, and the "count" reply in loadData labels the tabs and builds the available and
 * unavailable fragments from the extras read in getBundleExtras. Searches typed on the keyboard or
 * read by the scanner are posted on the event bus as a type-29 Notice. A type-10000 Notice
 * delivers the coupon list that the back button uses. On back, the presenter clears the sheet's
 * coupons and, when ids were passed in, re-applies the checked ones before the screen closes.
 */
package com.quanovo.chejiandan.lf.ui.settlement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.settlement.CouponItemObject;
import com.quanovo.chejiandan.lf.bean.settlement.CouponNumberObject;
import com.quanovo.chejiandan.lf.fragment.settlement.AvailableCouponFragment;
import com.quanovo.chejiandan.lf.fragment.settlement.NotAvailableCouponFragment;
import com.quanovo.chejiandan.lf.persenter.SettlementPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponListActivity extends BaseMvpActivity<SettlementPresenter> implements ILoadView {

    MyTitleBar titleView;
    EditText inputEdt;
    SlidingTabLayout tabView;
    ViewPager viewPager;
    LinearLayout layoutScan;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles = new String[2];
    private int currentIndex = 0;
    /**
     * Filled from the launching intent's extras. id is sent as the sheet id in every presenter
     * request, while differ and couponTotal are only passed on to the fragments.
     */
    private String id = "", differ = "", couponTotal = "";
    /**
     * Ids of coupons already chosen when the screen opened; when this list is non-empty, back
     * re-applies them instead of clearing everything.
     */
    private ArrayList<String> checkIds = new ArrayList<>();
    /**
     * Stays empty until a type-10000 Notice arrives; until then the back handler re-applies
     * nothing.
     */
    private List<CouponItemObject> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected SettlementPresenter createPresenter() {
        return new SettlementPresenter(this, this);
    }

    @Override
    protected void initData() {
        Map<String, String> params= new HashMap<>();
        params.put("sheetId", id);
        // The tabs are built only when loadData receives a "count" reply.
        mvpPresenter.getCouponCount(params);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is optional; a missing key keeps the empty default set above.
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
        if (extras.containsKey("differ")) {
            differ = extras.getString("differ");
        }
        if (extras.containsKey("couponTotal")) {
            couponTotal = extras.getString("couponTotal");
        }
        if (extras.containsKey("checkIds")) {
            checkIds = extras.getStringArrayList("checkIds");
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With preselected ids, the sheet's coupons are cleared. Then each loaded coupon
                // that is still checked and whose id matches a preselected one is sent again: type
                // "2" goes through getUseCoupon and type "3" through getItemCoupon. Example: with
                // checkIds [a, b] and data holding a checked coupon a of type "2", only a
                // goods_add request for a is made.
                if (checkIds.size() > 0) {
                    mvpPresenter.getCouponClear(id, "clear");
                    for (CouponItemObject coupon:
                         data) {
                        for (int i = 0; i < checkIds.size(); i++) {
                            if (coupon.isChecked() && coupon.getID() != null && coupon.getID().equals(checkIds.get(i))) {
                                if (coupon.getDiscountType().equals("2")) {
                                    mvpPresenter.getUseCoupon("1", coupon.getID(), id, "goods_add");
                                }
                                if (coupon.getDiscountType().equals("3")) {
                                    mvpPresenter.getItemCoupon("1", coupon.getID(), id, "item_add");
                                }
                            }
                        }
                    }
                    // The screen closes as soon as the requests are sent, without waiting for
                    // their replies.
                    finish();
                } else {
                    // With no preselected ids, the screen closes only when loadData gets the
                    // "clearAll" reply.
                    mvpPresenter.getCouponClear(id, "clearAll");
                }
            }
        });
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The search runs wherever type-29 Notices are handled; the scan result below is
                // posted the same way.
                post(new Notice(29, inputEdt.getText().toString()));
            }
        });
        layoutScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only from the permission helper's callback; request code 19 is
                // matched in onActivityResult.
                new PermissionsMangerUtils(context, "scan", () -> {
                    Intent intent = new Intent(context, CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setPlayBeep(false);//是否播放提示音
                    config.setShake(true);//是否震动
                    config.setORCode(true);
                    // Barcode decoding is turned off, along with the beep and full-screen
                    // scanning.
                    config.setDecodeBarCode(false);
                    config.setReactColor(R.color.blue);//设置闪光灯图片更改后的颜色
                    config.setFrameLineColor(R.color.color_EEEEEE);//设置扫描框颜色
                    config.setScanLineColor(R.color.white);//设置扫描线颜色
                    config.setFullScreenScan(false);//是否全屏扫描
                    intent.putExtra("zxingConfig", config);
                    startActivityForResult(intent, 19);
                });
            }
        });
    }

    @Override
    public void loadData(Object object, String url) {
        switch (url) {
            case "clearAll":
                        finish();
                        break;
            // Reply to the clear request made by the back button; nothing more is done here
            // because that path finishes the screen itself.
            case "clear":

                break;
            case "count":
                        CouponNumberObject couponCount = (CouponNumberObject) object;
                        // Each tab title is a fixed label followed by its count in parentheses;
                        // for example, a use count of 3 makes the first title end in "(3)".
                        titles[0] = "可用(" + couponCount.getUseNum() + ")";
                        titles[1] = "不可用(" + couponCount.getNoUseNum() + ")";
                        Bundle bundle = new Bundle();
                        bundle.putString("sheetId", id);
                        bundle.putString("differ", differ);
                        bundle.putString("couponTotal", couponTotal);
                        // The list is added only when it is non-empty, so the fragments get no
                        // checkIds key when nothing was preselected.
                        if (checkIds != null && checkIds.size() > 0) {
                            bundle.putStringArrayList("checkIds", checkIds);
                        }
                        // Both fragments share one Bundle, and the search text is read only at
                        // this moment.
                        bundle.putString("input", inputEdt.getText().toString());
                        AvailableCouponFragment availableCouponFragment = new AvailableCouponFragment();
                        availableCouponFragment.setArguments(bundle);
                        fragments.add(availableCouponFragment);
                        NotAvailableCouponFragment notAvailableCouponFragment = new NotAvailableCouponFragment();
                        notAvailableCouponFragment.setArguments(bundle);
                        fragments.add(notAvailableCouponFragment);
                        tabView.setViewPager(viewPager, titles, this, fragments);
                        // currentIndex is never changed in this class, so the first tab is the one
                        // selected.
                        tabView.setCurrentTab(currentIndex);
                        break;
        }
    }

    @Override
    public void loadFail(String msg, String url) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 19 that reports success fills the search box and posts
        // the same type-29 Notice as a keyboard search. An empty result shows a failure toast
        // instead.
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            //处理扫描结果（在界面上显示）
            if (null != data) {
                String result = data.getStringExtra("codedContent");
                if (!StringUtils.isEmpty(result)) {
                    inputEdt.setText(result);
                    post(new Notice(29, result));
                } else {
                    Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        if (notice.type == 10000) {
            // The whole list is replaced by the notice content, which the back handler then scans
            // for checked coupons.
            data = (List<CouponItemObject>) notice.content;
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
}
