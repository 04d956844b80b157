/*
 * Lists coupons found for a typed or scanned query, lets the user pick which ones to redeem, and
 * sends the chosen IDs for verification. A query starts from the keyboard search action or from a
 * QR scan that returns under request code 19. The presenter answers through loadData, keyed by
 * "list", "detail" or "coupon". The item click handler keeps the selectCoupon list and each row's
 * checked flag in step, and txtSelect shows the count. A "list" result resets the selection and,
 * when rows exist, fetches customer details that are later passed to the confirmation dialog.
 */
package com.quanovo.chejiandan.lf.ui.settlement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.settlement.CouponListAdapter;
import com.quanovo.chejiandan.lf.bean.settlement.CouponItemObject;
import com.quanovo.chejiandan.lf.bean.settlement.CustomDetailObject;
import com.quanovo.chejiandan.lf.dialog.settlement.CouponUseInstructionsDialog;
import com.quanovo.chejiandan.lf.dialog.settlement.CouponVerificationDialog;
import com.quanovo.chejiandan.lf.persenter.SettlementPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 优惠券核销列表数据
 */
public class CouponVerificationListActivity extends BaseMvpActivity<SettlementPresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;//标题栏

    @BindView(R.id.edt_input)
    EditText inputEdt;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.tv_order_save)
    TextView tvSave;

    @BindView(R.id.txt_select)
    TextView txtSelect;

    @BindView(R.id.layout_scan)
    LinearLayout layoutScan;

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    /**
     * Created when the field is initialised, so it already exists when initData attaches it and
     * when setListener registers click handlers on it.
     */
    private CouponListAdapter adapter = new CouponListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, because the generated binding looks its views
        // up from the window's decor view, which must already hold this layout whenever binding
        // runs.
        setContentView(R.layout.activity_verification_coupon_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected SettlementPresenter createPresenter() {
        // The activity is passed for both arguments, and presenter results come back through
        // loadData and loadFail.
        return new SettlementPresenter(this, this);
    }

    @Override
    protected void initData() {
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The scanner opens only when PermissionsMangerUtils runs this callback for the
                // "scan" request.
                new PermissionsMangerUtils(context, "scan", () -> {

                    Intent intent = new Intent(context, CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setPlayBeep(false);//是否播放扫描声音
                    config.setShake(true);//是否震动
                    // QR decoding is turned on and barcode decoding is turned off.
                    config.setORCode(true);
                    config.setDecodeBarCode(false);
                    config.setReactColor(R.color.blue);//设置扫描页面矩形的颜色
                    config.setFrameLineColor(R.color.color_EEEEEE);//设置扫描页面矩形边框的颜色
                    config.setScanLineColor(R.color.white);//设置扫描线的颜色
                    config.setFullScreenScan(false);//设为false则只会在扫描框中扫描
                    intent.putExtra("zxingConfig", config);
                    // Request code 19 is checked in onActivityResult to pick up the scanned text.
                    startActivityForResult(intent, 19);
                });
            }
        });

        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mvpPresenter.queryCouponList(StringUtils.getNullOrString(inputEdt.getText().toString()), true);
            }
        });

        //使用说明弹框
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the txt_use child open the instructions. An item with empty content
                // gets a toast instead of an empty dialog.
                if (view.getId() == R.id.txt_use) {
                    CouponItemObject item = (CouponItemObject) adapter.getData().get(position);
                    if (StringUtils.isEmpty(item.getCouContent())) {
                        Toast.makeText(CouponVerificationListActivity.this, "暂无使用说明", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The confirm callback does nothing, so the dialog only shows text.
                    new CouponUseInstructionsDialog(context, CouponVerificationListActivity.this, item.getCouContent(), new IDialogInterface() {
                        @Override
                        public void onConfirm(Object object, String type) {
                        }
                    });
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CouponItemObject> rows = adapter.getData();
                CouponItemObject item = rows.get(position);
                // When the input is a mobile number such as 13812345678 and the coupon's use type
                // is "1", selection is refused with a toast saying the coupon must be redeemed by
                // its code.
                if (isMobile(inputEdt.getText().toString()) && item.getUseType().equals("1")) {
                    Toast.makeText(context, "此券需要核销券码", Toast.LENGTH_LONG).show();
                    return;
                }

                // Checks every row for a checked coupon whose overly type is "0". Such a coupon is
                // kept as the only selection.
                boolean exclusiveChecked = false;
                for (CouponItemObject couponItemObject : rows) {
                    if (couponItemObject.getOverlyType().equals("0")) {
                        if (couponItemObject.isChecked()) {
                            exclusiveChecked = true;
                        }
                    }
                }

                // selectPosition ends as the index of the last checked row. For example, if row 0
                // is a checked type "0" coupon and row 1 is tapped, selectPosition stays 0 and the
                // tap is ignored.
                int selectPosition = 0;
                if (exclusiveChecked) {
                    for (int index = 0; index < rows.size(); index++) {
                        CouponItemObject row = rows.get(index);
                        if (row.isChecked()) {
                            selectPosition = index;
                        }
                    }

                    // While a type "0" coupon is checked, taps on any other row are ignored.
                    if (selectPosition != position) {
                        return;
                    }

                    // Clears the checked flag on the coupons held in selectCoupon and drops the
                    // one whose ID matches the tapped row.
                    for (int index = 0; index < selectCoupon.size(); index++) {
                        CouponItemObject couponData = selectCoupon.get(index);
                        couponData.setChecked(false);
                        if (couponData.getID().equals(item.getID())) {
                            selectCoupon.remove(index);
                        }
                    }
                    item.setChecked(false);
                    adapter.notifyItemChanged(position);

                } else {

                    // Tapping an already checked row removes it from the selection, matching by ID
                    // rather than by object.
                    if (item.isChecked()) {
                        for (int i = 0; i < selectCoupon.size(); i++) {
                            CouponItemObject couponData = selectCoupon.get(i);
                            if (couponData.getID().equals(item.getID())) {
                                selectCoupon.remove(i);
                            }
                        }
                    } else {
                        // Picking a type "0" coupon empties the selection and unchecks every other
                        // row, so it stands alone. Coupons of other types are simply appended.
                        if (item.getOverlyType().equals("0")) {
                            selectCoupon.clear();
                            for (int i = 0; i < rows.size(); i++) {
                                CouponItemObject couponData = rows.get(i);
                                if (i != position) {
                                    couponData.setChecked(false);
                                }
                            }
                        }
                        selectCoupon.add(item);
                    }
                    // The flag is flipped after the list update, so it matches whether the row is
                    // now in selectCoupon.
                    item.setChecked(!item.isChecked());
                }
                // Resetting the adapter with the same rows redraws every row, including rows that
                // were unchecked above.
                adapter.setNewData(rows);
                txtSelect.setText(selectCoupon.size() + "");
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                // At least one coupon must be chosen before the confirmation dialog opens.
                if (selectCoupon.size() < 1) {
                    Toast.makeText(context, "请选择优惠券", Toast.LENGTH_SHORT).show();
                    return;
                }

                Context context = CouponVerificationListActivity.this.context;
                ArrayList<CouponItemObject> selectedCoupons = selectCoupon;
                CustomDetailObject customer = customDetailObject;
                // This listener reads selectCoupon when confirm is pressed, not when the dialog
                // opens.
                IDialogInterface dialogListener = new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String type) {

                        // IDs are joined with a trailing comma that is then cut off. For example,
                        // IDs 12 and 34 give "12,34," and then "12,34".
                        String ids = "";
                        for (int i = 0; i < selectCoupon.size(); i++) {
                            ids += selectCoupon.get(i).getID() + ",";
                        }

                        Map map = new HashMap<>();
                        map.put("couponIds", ids.substring(0, ids.length() - 1));
                        mvpPresenter.couponVerification(map, true);

                    }
                };
                // The dialog receives the selected coupons and the customer detail. Redemption is
                // sent only from its confirm callback.
                new CouponVerificationDialog(context, CouponVerificationListActivity.this, selectedCoupons, customer, dialogListener);
            }
        });

    }

    /**
     * Holds an empty object until a "detail" result replaces it, so the save dialog has a customer
     * object even before details arrive.
     */
    private CustomDetailObject customDetailObject = new CustomDetailObject();

    @Override
    public void loadData(Object object, String type) {
        switch (type) {
            case "list":

                ArrayList<CouponItemObject> list = (ArrayList<CouponItemObject>) object;
                // A new result list starts with no selection and a count of 0, because earlier
                // selections refer to the previous rows.
                selectCoupon = new ArrayList<>();
                txtSelect.setText(selectCoupon.size() + "");
                adapter.setNewData(list);
                if (null != list && list.size() > 0) {
                    // Customer info is fetched only when the list has rows, using the raw input
                    // text.
                    mvpPresenter.queryCouponCustomInfo(inputEdt.getText().toString());
                }
                break;
            case "detail":
                customDetailObject = (CustomDetailObject) object;
                break;
            case "coupon":
                Toast.makeText(context, "优惠券核销成功", Toast.LENGTH_SHORT).show();
                // After a successful redemption, the input, selection, count and list are all
                // cleared for the next query.
                inputEdt.setText("");
                selectCoupon = new ArrayList<>();
                txtSelect.setText(selectCoupon.size() + "");
                adapter.setNewData(new ArrayList<>());
                break;
        }
    }

    /**
     * Failures leave the screen unchanged.
     */
    @Override
    public void loadFail(String s, String message) {
    }


    /**
     * Selected coupons in the order they were tapped. Each row's checked flag mirrors whether the
     * row is in this list.
     */
    ArrayList<CouponItemObject> selectCoupon = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The scanned text is read from "codedContent", put into the input and queried as if it
        // had been typed.
        if (requestCode == 19 && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                if (!StringUtils.isEmpty(content)) {
                    inputEdt.setText(content);
                    mvpPresenter.queryCouponList(content, true);
                } else {
                    Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // This toast appears for any request that returns RESULT_CANCELED, not only the scan.
            Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 是否为手机号
     */
    public static boolean isMobile(String phone) {
        // The pattern needs a listed three-digit prefix followed by exactly 8 digits, 11 digits in
        // total, and matches() requires the whole string to fit. For example, "16612345678" passes
        // and the 12-digit "138123456789" fails.
        String mobileRegex = "^(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57]|19[89]|166)[0-9]{8}";
        Pattern p = Pattern.compile(mobileRegex);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

}
