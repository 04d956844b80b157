/*
 * Records the refund for a purchase return: the screen is filled from an order-details object
 * passed in the "data" extra, the user sets the refund amount, time, payment method, money2 amount
 * and remarks, and the bottom bar sends them to the presenter. initData computes a refund ceiling
 * once as amount money minus stay-in money; it caps the refund box and, when the checkbox is
 * ticked, gives money2 the part not refunded. Payment methods are fetched only on the first
 * payment tap. The presenter answers through loadData with the flag "paymethod" or "settle", and
 * loadFail re-arms the fetch if no methods are held.
 */
package com.quanovo.chejiandan.qwj.ui.operate.purchase;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperatePayMethodBean;
import com.quanovo.chejiandan.bean.OperateProcureOrderDetailsBean;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.MoneyValueFilter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperatePurchaseReturnSettleActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleBar;
    TextView userTxt;
    TextView dateTxt;
    EditText moneyEdt;
    TextView paymentTxt;
    EditText money2Edt;//待入库款
    CheckBox countView;
    EditText remarksEdt;

    /**
     * Filled only from the "data" extra; initData and the submit path read it with no null check,
     * so the extra is required.
     */
    private OperateProcureOrderDetailsBean detailObject;
    private List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    /**
     * Display names built from mPayMethodList in the same order, so a wheel position indexes both
     * lists.
     */
    private List<String> paymethods = new ArrayList<>();
    /**
     * Last position picked in the wheel, used to preselect it when the dialog opens again.
     */
    private int paymethodPos = 0;
    /**
     * Stays true until the first payment tap starts a fetch; loadFail sets it back when nothing
     * was cached.
     */
    private boolean isFrist = true;
    /**
     * Upper bound for the refund; zero until initData sets it.
     */
    private BigDecimal refundCeiling = new BigDecimal(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view already exists while the
        // base class's onCreate runs.
        setContentView(R.layout.operate_purchase_return_settle);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If the key is absent, detailObject stays null.
        if (extras.containsKey("data"))
            detailObject = (OperateProcureOrderDetailsBean) extras.getSerializable("data");
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false)
                .keyboardEnable(false).autoDarkModeEnable(true).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // The status bar is transparent and drawn over, so the title bar's top margin is set to
        // the status-bar height; the cast assumes its parent is a LinearLayout.
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin= ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);
        OperateProcureOrderDetailsBean.PurchaseSheetBean bean=detailObject.getPurchaseSheet();
        userTxt.setText(bean.getBuyName());
        // The refund time defaults to now, to the second, in the same format later sent as
        // payTime.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateTxt.setText(sdf.format(new Date()));
        // Example: an amount money of 500.00 and a stay-in money of 120.00 give a ceiling of
        // 380.00, which is shown as the default refund.
        refundCeiling=new BigDecimal(bean.getAmountMoney()).subtract(new BigDecimal(bean.getStayInMoney()));
        moneyEdt.setText(""+refundCeiling);
        //输入框内容限制
        MoneyValueFilter moneyValueFilter = new MoneyValueFilter();
        moneyValueFilter.setDigits(2);
        moneyEdt.setFilters(new InputFilter[]{moneyValueFilter});
        money2Edt.setFilters(new InputFilter[]{moneyValueFilter});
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
                CommonUtils.readyGoMain();
            }
        });
        moneyEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box counts as 0. Example: with a ceiling of 380.00, typing 400 resets
                // the text to "380.0". That reset fires this watcher again, but the value now
                // equals the ceiling, so it stops there.
                double refund = StringUtils.isEmpty(moneyEdt.getText().toString()) ? 0 : Double.parseDouble(moneyEdt.getText().toString());
                double totalMoney = Double.parseDouble(refundCeiling+ "");
                if (refund > totalMoney) {
                    moneyEdt.setText(totalMoney + "");
                }
            }
        });
        countView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only ticking fills money2; unticking leaves it unchanged. Example: a ceiling of
                // 380 and a refund of 300 give 80.
                if (isChecked){
                    String refund = StringUtils.getNullOrStringNum(moneyEdt.getText().toString());
                    BigDecimal stayIn=refundCeiling.subtract(new BigDecimal(refund));
                    money2Edt.setText(stayIn+"");
                }
            }
        });
    }

    /**
     * Shared handler that the binding class attaches to the date text, the payment text and the
     * bottom bar. The NoDoubleClickUtils check adds its own repeat filter, and the refund text is
     * read once for all cases.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        String refund = moneyEdt.getText().toString();
        switch (view.getId()) {
            case R.id.txt_date:
                TimerDialogUtil.showDateAccurateSecondsNow(OperatePurchaseReturnSettleActivity.this, dateTxt);
                break;
            case R.id.txt_payment:
                if (StringUtils.isEmpty(refund)) {
                    ToastUtils.showShort("请输入退款金额");
                    return;
                }
                // The first tap only requests the methods, and loadData opens the dialog when they
                // arrive; later taps reuse the list already held.
                if (isFrist) {
                    isFrist = false;
                    mvpPresenter.queryOperatePayMethodOut();
                } else {
                    showPaymethodDialog();
                }
                break;
            case R.id.layout_bottom:
                if (StringUtils.isEmpty(refund)) {
                    ToastUtils.showShort("请输入退款金额");
                    return;
                }
                if (StringUtils.isEmpty(dateTxt.toString())) {
                    ToastUtils.showShort("请选择退款时间");
                    return;
                }
                if (StringUtils.isEmpty(paymentTxt.getText().toString())) {
                    ToastUtils.showShort("请选择退款方式");
                    return;
                }
                // stayInMoney is passed through getNullOrStringNum, while payMoney is sent as the
                // raw refund text.
                Map<String,String> map=new HashMap<>();
                map.put("id",detailObject.getPurchaseSheet().getId());
                map.put("stayInMoney",StringUtils.getNullOrStringNum(money2Edt.getText().toString()));
                map.put("payMoney",refund);
                map.put("payMethod",paymentTxt.getText().toString());
                map.put("payTime",dateTxt.getText().toString());
                map.put("comment",remarksEdt.getText().toString());
                mvpPresenter.purchaseReturnSettle(map);
                break;
        }
    }

    /**
     * When the list is empty, for example after a fetch returned no methods, a toast is shown
     * instead of the wheel.
     */
    private void showPaymethodDialog() {
        if (paymethods.size() == 0) {
            ToastUtils.showShort("暂无结算方式");
            return;
        }
        // The wheel opens at paymethodPos; OK writes the chosen name into paymentTxt and remembers
        // its position for next time.
        BottomWheelView wheelView = new BottomWheelView(OperatePurchaseReturnSettleActivity.this, paymentTxt, null, paymethods, paymethodPos);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String currentText, int pos) {
                paymentTxt.setText(currentText);
                paymethodPos = pos;
            }
        });
    }

    @Override
    public void loadData(Object data, String flag) {
        switch (flag) {
            case "paymethod"://支付方式
                // A new paymethods list replaces the old one, so names from an earlier response do
                // not pile up.
                mPayMethodList = (List<OperatePayMethodBean>) data;
                paymethods = new ArrayList<>();
                if (mPayMethodList.size() > 0) {
                    for (int i = 0; i < mPayMethodList.size(); i++) {
                        paymethods.add(mPayMethodList.get(i).getPayName());
                    }
                }
                showPaymethodDialog();
                break;
            case "settle":
                // Success closes the screen; there is no other follow-up here.
                ToastUtils.showShort("结算成功");
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
        // Nothing is cached until methods arrive, so the next tap asks for them again.
        if (mPayMethodList.size() == 0) {
            isFrist = true;
        }
    }
}
