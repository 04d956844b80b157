/*
 * Records a settlement or a refund of an outstanding balance by splitting it across payment-method
 * rows plus an optional discount, then submits it through the presenter. The sign of the
 * "remainder_money" extra picks settlement (type 1) or refund (type 2, amount made positive), and
 * remainder_money then stays fixed as the amount that rows and discount are checked against. The
 * rows live in the SettlePayAdapter's data list. Every edit recomputes the totals with BigDecimal
 * at two decimals and writes them into txt_total and txt_remainder_total: a row amount, the
 * discount text, the settle-all checkbox, or adding or deleting a row. Presenter results come back
 * through loadData keyed by a flag string, and a save either validates the split (manual save) or,
 * after a scan payment, skips validation and attaches the auth code and amount.
 */
package com.quanovo.chejiandan.lf.ui.accountsreceivable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.MyImageDialog;
import com.quanovo.chejiandan.bean.OperatePayMethodBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.accountsreceivable.SettlePayAdapter;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.SavePayBean;
import com.quanovo.chejiandan.lf.bean.settlement.LeSuaObject;
import com.quanovo.chejiandan.lf.bean.settlement.QueryPayeeCodeObject;
import com.quanovo.chejiandan.lf.persenter.AccountsReceivablePresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.ui.pay.PayScanActivity;
import com.quanovo.chejiandan.qwj.utils.CustomItemDecoration;
import com.quanovo.chejiandan.utils.DateUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ILoadView so the presenter can hand results back through loadData, where the flag
 * string decides how each result is handled.
 */
public class SettlementActivity extends BaseMvpActivity<AccountsReceivablePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView txt_user_name, txt_pay_time, txt_name, txt_total, txt_remainder_total;
    RecyclerView recyclerViewPayMethod;
    LinearLayout layout_bottom_confirm, layoutPayMethodBtn, ll_pop, ll_pop_txt, moneyLayout;
    EditText edt_discount_money, et_comment;
    TextView tv_bottom_save;
    TextView txt_message, txt_way, txt_total_title, txt_remainder_total_title, tv_pay_method;
    TextView txt_pop_stay_in_money, txt_pop_recved_money, txt_pop_remainder_money, txt_pop_discount_money, txt_pop_discount_total, txt_pop_total, txt_pop_title_recved_money, txt_pop_title_discount_total, txt_pop_title_total;
    TextView detailTxt;
    View view_lin;

    TextView txt_scan_pay;

    CheckBox check_count;
    private SettlePayAdapter adapter;

    /**
     * Holds the methods from the last "paymethod" result; its order matches mStrPayMethodList, so
     * the wheel index picked in addPayMethodData maps back to the right method id.
     */
    List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    List<String> mStrPayMethodList = new ArrayList<>();
    View ll_pop_bg;
    private int mPayMethodIndex = 0;
    /**
     * The amount shown as this time's total; starts at 0, so the first screen shows "¥ 0.0", and
     * editTextMoney later sets it from the row sum.
     */
    private double total = 0;
    /**
     * The remaining amount as shown; starts equal to the absolute outstanding amount from the
     * extras and is recomputed by editTextMoney and delListMoney.
     */
    private double remainder_total;
    /**
     * Every BigDecimal result is rounded HALF_UP to this many decimals, so 12.345 becomes 12.35.
     */
    private int scale = 2;//精确度
    private String stay_name;
    private String id;
    /**
     * Chosen in getBundleExtras from the sign of the outstanding amount and sent to the server as
     * "type"; 2 also relabels the screen and the popup, and keeps scan pay hidden.
     */
    private int type = 1;//1 结算  2 退款
    /**
     * Only displayed in the popup; it takes no part in any calculation.
     */
    private double recvedMoney=0;

    /**
     * Returns early when NoDoubleClickUtils reports a repeated click on the same view id, so a
     * quick second tap does not start a second save or status query.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.view_pop_bg:
            case R.id.ll_pop_txt:
            case R.id.txt_detail: {
                // All three views toggle the same detail popup; isShowPop decides whether this
                // call shows or hides it.
                setBottomPopup(isShowPop);
                break;
            }
            case R.id.layout_pay_method_btn: {
                addPayMethodData();
                break;
            }
            case R.id.tv_bottom_save: {
                // Manual save: empty auth code and amount with false, so saveSettlement runs its
                // amount checks before sending.
                saveSettlement("", "", false);
                break;
            }
            case R.id.txt_scan_pay: {
                // Asks the presenter whether this sheet was already paid by scan; the answer
                // arrives in loadData under the "isLeSua" flag.
                Map<String, Object> map = new HashMap<>();
                map.put("bizID", id);
                mvpPresenter.outStayCheckIsLsPay(map,true);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class onCreate runs, so the view hierarchy already
        // exists when that method executes.
        setContentView(R.layout.activity_settlement_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is optional; a missing one leaves the field at its default, null for strings
        // and 0 for numbers.
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
        if (extras.containsKey("stay_name")) {
            stay_name = extras.getString("stay_name");
        }
        if (extras.containsKey("recvedMoney")){
            recvedMoney=extras.getDouble("recvedMoney");
        }
        if (extras.containsKey("stayInMoney")) {
            // Kept as an absolute value because it is only shown in the popup.
            stayInMoney = Math.abs(extras.getDouble("stayInMoney"));
        }
        if (extras.containsKey("remainder_money")) {
            remainder_money = extras.getDouble("remainder_money");
            //1 结算  2 退款
            if (remainder_money < 0) {
                type = 2;
                remainder_money = Math.abs(remainder_money);
                remainder_total = Math.abs(remainder_money);
            } else {
                type = 1;
                remainder_total = remainder_money;
            }
        }

    }

    @Override
    protected void initData() {
        // The screen draws under a transparent status bar, so the title bar gets a top margin
        // equal to the status bar height to stay below it.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(false).autoDarkModeEnable(true).init();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        linearParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(linearParams);
        // Refund mode changes only the labels; the arithmetic is the same in both modes.
        if (type == 2) {
            txt_message.setText("退款信息");
            txt_way.setText("退款方式");
            tv_pay_method.setText("退款方式");
            txt_total_title.setText("本次退款");
            txt_remainder_total_title.setText("剩余未退");
            tv_bottom_save.setText("退款");
        }

        txt_user_name.setText(stay_name);
        // Loads the pay methods asynchronously; until the "paymethod" result arrives,
        // addPayMethodData reports that no methods exist.
        mvpPresenter.queryOperatePayMethod();

        recyclerViewPayMethod.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewPayMethod.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        // The adapter starts with no rows; rows are added only through the method picker.
        adapter = new SettlePayAdapter(R.layout.item_operate_pay_method, null);
        recyclerViewPayMethod.setAdapter(adapter);

        String time = DateUtils.currentTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        txt_pay_time.setText(time);
        // No space follows the symbol here, while later updates write "¥ "; the readers in
        // loadData strip "¥" and trim, which accepts both forms.
        txt_remainder_total.setText("¥" + remainder_total);
        txt_name.setText(ShareUtils.getUserName());
        txt_total.setText("¥ " + total);
        // "0.00" parses to zero, so this default neither trips the greater-than-zero discount
        // check in saveSettlement nor counts against any row.
        edt_discount_money.setText("0.00");
        // Asks whether scan pay is available; the "isLeSuaPay" result shows or hides txt_scan_pay.
        mvpPresenter.isLeSuaPay();

    }

    @Override
    protected AccountsReceivablePresenter createPresenter() {
        return new AccountsReceivablePresenter(this, this);
    }

    @Override
    public void loadData(Object data, String flag) {
        // Flags not listed here are ignored.
        switch (flag) {
            case "paymethod":
                // Replaces the method list and rebuilds the picker names in the same order, so
                // both lists stay index-aligned.
                mPayMethodList = (List<OperatePayMethodBean>) data;
                mStrPayMethodList.clear();
                if (mPayMethodList.size() > 0) {
                    for (int i = 0; i < mPayMethodList.size(); i++) {
                        mStrPayMethodList.add(mPayMethodList.get(i).getPayName());
                    }
                }
                break;
            case "save":
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                // The screen finishes only on this success path; loadFail does nothing, so after a
                // failed save the input stays on screen.
                post(new Notice(44,"refresh"));
                finish();
                break;
            case "isLeSua":
                LeSuaObject leSuaObject = (LeSuaObject) data;
                // In both branches the amount comes from the remaining-amount label, so it is
                // whatever the last recalculation displayed; "¥ 30.00" becomes "30.00".
                if (leSuaObject.getIsPay()) {
                    //已经乐刷支付成功了 直接保存的时候带上支付流水单号
                    saveSettlement(leSuaObject.getData().getAuthCode(), txt_remainder_total.getText().toString().replace("¥", "").trim(), true);
                } else {
                    //重新进行支付
                    Intent intent = new Intent(this, PayScanActivity.class);
                    intent.putExtra("money", txt_remainder_total.getText().toString().replace("¥", "").trim());
                    // Launches with request code 100; the outcome is handled in onActivityResult,
                    // which reacts to result code 11.
                    startActivityForResult(intent, 100);
                }
                break;
            case "isLeSuaPay":
                String isPay = (String) data;
                // Scan pay is offered only when the server answers exactly "1" and the screen is
                // in settlement mode; refunds never show it.
                if (!StringUtils.isEmpty(isPay) && isPay.equals("1") && type != 2) {
                    //可以支付
                    txt_scan_pay.setVisibility(View.VISIBLE);
                } else {
                    txt_scan_pay.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void loadFail(String flag, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan screen returns the paid amount as "money" and the auth code as "code"; saving
        // with true skips the amount checks.
        if (resultCode == 11) {//乐刷支付成功
            String authMoney = data.getStringExtra("money");
            saveSettlement(data.getStringExtra("code"), authMoney, true);
        }
    }


    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes the screen without saving.
                finish();
            }
        });
        adapter.setPayMoneyChanged(new SettlePayAdapter.PayMoneyInterface() {
            @Override
            public void position(int index, String mMoney, EditText editText) {
                // The new amount is stored before the check; getIpuMaxMoney skips this row, so the
                // old or new value never counts against its own limit.
                adapter.getData().get(index).setPayMoney(mMoney);
                // Cap for this row = remainder_money minus discount minus every other row:
                // remainder 100, discount 10 and another row of 30 give 60, so typing 70 clears
                // both the field and the row.
                BigDecimal arrears = getIpuMaxMoney(index);
                if (!TextUtils.isEmpty(mMoney)&&new BigDecimal(mMoney).compareTo(arrears) > 0) {
                    Toast.makeText(context, "优惠金额不能大于剩余未收金额", Toast.LENGTH_SHORT).show();
                    editText.setText("");
                    adapter.getData().get(index).setPayMoney("");
                }
                // Totals are redrawn after the check, so a row cleared above counts as zero.
                BigDecimal total = getThisMoney();
                BigDecimal remainder = getRemainderMoney();

                txt_total.setText("¥ " + total.toString());
                txt_remainder_total.setText("¥ " + remainder.toString());
            }

        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_pay_method_del) {
                    // Removes the row from the adapter's own list, rebinds it, then redraws the
                    // totals through delListMoney.
                    List<SavePayBean> data = adapter.getData();
                    data.remove(position);
                    adapter.setNewData(data);
                    delListMoney();

                }
                if (view.getId() == R.id.tv_image) {
                    SavePayBean savePayBean = (SavePayBean) adapter.getData().get(position);
                    // Fetches the payee code image for this row's method id and shows it in a
                    // dialog, or a toast when none is returned.
                    queryPayeeCode(savePayBean);
                }
            }
        });
        check_count.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stored so saveSettlement can demand an exact total when settle-all is on.
                isChecked = b;
                if (isChecked) {
                    // Settle-all locks the discount field and sets it to whatever the rows leave
                    // unpaid: remainder 100 and rows 80 give discount 20.0 and remainder 0.0.
                    edt_discount_money.setEnabled(false);
                    BigDecimal total = getThisMoney();
                    BigDecimal discount = new BigDecimal(remainder_money);
                    discount = discount.subtract(total).setScale(scale, BigDecimal.ROUND_HALF_UP);
                    Log.i("json,", discount.toString());
                    double discount_money = discount.doubleValue();
                    // Setting the text fires the TextWatcher, so editTextMoney also runs with the
                    // new discount before the labels below overwrite its output.
                    edt_discount_money.setText(discount_money + "");

                    BigDecimal remainder = getRemainderMoney();
                    // doubleValue shows one decimal place here (80.0), while the other paths show
                    // BigDecimal at scale two (80.00).
                    txt_total.setText("¥ " + total.doubleValue());
                    txt_remainder_total.setText("¥ " + remainder.doubleValue());
                } else {
                    // Clearing the text runs the watcher with empty input, which counts as a zero
                    // discount, and the field becomes editable again.
                    edt_discount_money.setEnabled(true);
                    edt_discount_money.setText("");
                    BigDecimal total = getThisMoney();
                    BigDecimal remainder = getRemainderMoney();
                    txt_total.setText("¥ " + total.toString());
                    txt_remainder_total.setText("¥ " + remainder.toString());
                }
            }
        });

        edt_discount_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change goes through editTextMoney, including the setText calls made by
                // this class itself.
                String discount = editable.toString();
                editTextMoney(discount);

            }
        });
    }

    //查询收款码
    private void queryPayeeCode(SavePayBean savePayBean) {

        BaseObserver<QueryPayeeCodeObject> observer = new BaseObserver<QueryPayeeCodeObject>(this,true) {
            @Override
            public void onSuccess(QueryPayeeCodeObject payeeCodeObject) {
                if (!StringUtils.isEmpty(payeeCodeObject.getPayeeCode())) {
                    new MyImageDialog(SettlementActivity.this, payeeCodeObject.getPayeeCode()).show();
                } else {
                    Toast.makeText(SettlementActivity.this, "暂无图片", Toast.LENGTH_SHORT).show();
                }
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("id", StringUtils.getNullOrString(savePayBean.getId()));
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // where the dialog or toast can be shown.
        RetrofitUtil.getInstance().getApiService().queryPayeeCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void editTextMoney(String discount) {
        // Empty text or a lone "." counts as zero, so starting an amount with a decimal point does
        // not stop the recalculation.
        BigDecimal discountmoney = TextUtils.isEmpty(discount) || TextUtils.equals(discount, ".") ? new BigDecimal(0) : new BigDecimal(discount);
        BigDecimal total = new BigDecimal(0);
        for (SavePayBean payMethodBean : adapter.getData()) {
            if (!TextUtils.isEmpty(payMethodBean.getPayMoney())) {
                total = total.add(new BigDecimal(payMethodBean.getPayMoney())).setScale(scale, BigDecimal.ROUND_HALF_UP);
            }
        }
        // Rows plus discount are compared with the rounded outstanding amount: remainder 100, rows
        // 70 and discount 40 make 110, which is over the limit, so the field is cleared.
        total = total.add(discountmoney).setScale(scale, BigDecimal.ROUND_HALF_UP);
        BigDecimal rem_money = new BigDecimal(remainder_money).setScale(scale, BigDecimal.ROUND_HALF_UP);
        if (total.compareTo(rem_money) > 0) {
            Toast.makeText(context, "优惠金额不能大于剩余未收金额", Toast.LENGTH_SHORT).show();
            // Clearing the field fires the watcher again with empty text, which then takes the
            // else branch and redraws with no discount.
            edt_discount_money.setText("");
        } else {
            // In this path, the displayed total is rows alone; the discount only lowers the remainder.
            this.total = getThisMoney().doubleValue();
            // The remainder subtracts rows and discount together: rows 70 and discount 20 against
            // 100 leave 10.0, while the total label shows 70.0.
            remainder_total = rem_money.subtract(total).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
            txt_total.setText("¥ " + this.total);
            txt_remainder_total.setText("¥ " + remainder_total);
        }

    }

    //记录原来剩余未收金额
    private double remainder_money;
    /**
     * True means the next toggle shows the popup; setBottomPopup flips it on every call, so it
     * starts hidden and the first tap shows it.
     */
    private boolean isShowPop = true;
    private double stayInMoney;
    /**
     * Mirrors the settle-all checkbox.
     */
    private boolean isChecked = false;

    private BigDecimal getMaxMoney() {
        String discountText = edt_discount_money.getText().toString().trim();
        BigDecimal usedMoney = TextUtils.isEmpty(discountText) ? new BigDecimal(0) : new BigDecimal(discountText);
        for (SavePayBean payMethodBean : adapter.getData()) {
            BigDecimal rowMoney = new BigDecimal(payMethodBean.getPayMoney()).setScale(scale, BigDecimal.ROUND_HALF_UP);
            usedMoney = usedMoney.add(rowMoney);
        }
        return new BigDecimal(remainder_money).subtract(usedMoney).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Returns how much the row at index may still take: remainder_money less the discount and
     * every other non-empty row, each row rounded to two places before adding.
     */
    private BigDecimal getIpuMaxMoney(int index) {
        String discountText = edt_discount_money.getText().toString().trim();
        BigDecimal usedMoney = TextUtils.isEmpty(discountText) ? new BigDecimal(0) : new BigDecimal(discountText);
        List<SavePayBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (i != index && !TextUtils.isEmpty(list.get(i).getPayMoney())) {
                usedMoney = usedMoney.add(new BigDecimal(list.get(i).getPayMoney()).setScale(scale, BigDecimal.ROUND_HALF_UP));
            }
        }
        return new BigDecimal(remainder_money).subtract(usedMoney).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Sums the non-empty row amounts, each rounded to two places first; with no rows it returns 0.
     * This is the total shown as this time's amount and sent in the save.
     */
    private BigDecimal getThisMoney() {
        BigDecimal total = new BigDecimal(0);
        for (SavePayBean payMethodBean : adapter.getData()) {
            if (!TextUtils.isEmpty(payMethodBean.getPayMoney())) {
                BigDecimal rowMoney = new BigDecimal(payMethodBean.getPayMoney()).setScale(scale, BigDecimal.ROUND_HALF_UP);
                total = total.add(rowMoney);
            }
        }
        return total;
    }

    /**
     * Outstanding amount less discount less rows, e.g. 100 - 10 - 60 = 30.00.
     */
    private BigDecimal getRemainderMoney() {
        BigDecimal total = getThisMoney();

        String discountText = edt_discount_money.getText().toString().trim();
        BigDecimal discountmoney = TextUtils.isEmpty(discountText) ? new BigDecimal(0) : new BigDecimal(discountText);
        BigDecimal remainder = new BigDecimal(remainder_money);
        remainder = remainder.subtract(discountmoney).subtract(total).setScale(scale, BigDecimal.ROUND_HALF_UP);
        return remainder;
    }

    /**
     * authCode and authMoney are sent only when isLeSuaPay is true.
     */
    private void saveSettlement(String authCode, String authMoney, boolean isLeSuaPay) {

        String discountMoney = TextUtils.isEmpty(edt_discount_money.getText().toString().trim()) ? "0.00" : edt_discount_money.getText().toString().trim();
        BigDecimal _discountMoney = new BigDecimal(discountMoney);
        // The amount being settled is rows plus discount, e.g. rows 90 and discount 10 give
        // 100.00.
        String _saveMoney = getThisMoney().add(_discountMoney).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        BigDecimal saveMoney = new BigDecimal(_saveMoney).setScale(scale, BigDecimal.ROUND_HALF_UP);

        // The checks run only for a manual save; after a scan payment the record is saved as it
        // stands.
        if (!isLeSuaPay) {
            // A sum of zero from rows and discount has nothing to record.
            if (saveMoney.doubleValue() == 0) {
                Toast.makeText(context, "收款金额为0不允许结算", Toast.LENGTH_SHORT).show();
                return;
            }
            // With any discount or with settle-all, rows plus discount must equal the outstanding
            // amount exactly: remainder 100, rows 90 and discount 5 make 95, so the save is
            // refused.
            if (_discountMoney.doubleValue() > 0 || isChecked) {
                BigDecimal remainderMoney = new BigDecimal(remainder_money).setScale(scale, BigDecimal.ROUND_HALF_UP);
                if (saveMoney.doubleValue() != remainderMoney.doubleValue()) {
                    Toast.makeText(context, "使用了结清优惠，剩余金额必须为0才允许结算", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("checkoutStayInSheetID", id);
        // Type 1 settles and type 2 refunds; the amounts are sent as positive values in both
        // cases.
        map.put("type", type);
        map.put("discountMoney", TextUtils.isEmpty(edt_discount_money.getText().toString().trim()) ? "0.00" : edt_discount_money.getText().toString().trim());
        map.put("payTime", txt_pay_time.getText().toString().trim());
        map.put("comment", TextUtils.isEmpty(et_comment.getText().toString().trim()) ? "" : et_comment.getText().toString().trim());
        // The rows total is read back from its label with the "¥ " prefix removed, so the label
        // must hold the current sum at save time.
        map.put("payTypeMoneySum", TextUtils.isEmpty(txt_total.getText().toString().trim()) ? "" : txt_total.getText().toString().trim().replace("¥ ", ""));
        List<SavePayBean> data = adapter.getData();
        // The rows are sent as one JSON string built from the adapter's beans.
        String json = new Gson().toJson(data);
        map.put("payDetailList", json);
        if (isLeSuaPay) {
            // Only scan-paid saves carry the paid amount and the auth code.
            map.put("lsAuthMoney", authMoney);
            map.put("lsAuthCode", authCode);
        }
        mvpPresenter.saveCheckoutStayInSheetRepaymentApp(map,true);
    }

    private void delListMoney() {
        // Recomputes from the rows alone after a delete: remainder 100 with one remaining row of
        // 40 shows total 40.00 and remainder 60.0; this path does not subtract the discount.
        BigDecimal remainder = new BigDecimal(remainder_money).subtract(getThisMoney()).setScale(scale, BigDecimal.ROUND_HALF_UP);
        txt_total.setText("¥ " + getThisMoney());//设置结算总金额

        remainder_total = remainder.doubleValue();
        txt_remainder_total.setText("¥ " + remainder.doubleValue());

    }

    private void addPayMethodData() {
        // The picker needs the names from the "paymethod" result.
        if (mStrPayMethodList.size() == 0) {
            Toast.makeText(context, "暂无收款方式", Toast.LENGTH_SHORT).show();
            return;
        }
        new BottomWheelView(context, "", mStrPayMethodList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String s, int i) {
                List<SavePayBean> list = adapter.getData();
                BigDecimal total = getThisMoney();
                BigDecimal remainder = new BigDecimal(remainder_money);
                String s_discount = edt_discount_money.getText().toString().trim();
                BigDecimal discount = TextUtils.isEmpty(s_discount) ? new BigDecimal(0) : new BigDecimal(s_discount);

                // A new row gets the outstanding amount less existing rows less discount:
                // remainder 100, rows 60 and discount 10 give 30.00, and the first row gets the
                // whole amount after the discount.
                BigDecimal money = remainder.subtract(total).setScale(scale, BigDecimal.ROUND_HALF_UP);
                if (list != null) {
                    if (list.size() == 0) {
                        SavePayBean savePayBean = new SavePayBean();
                        savePayBean.setPayMethod(s);
                        // Index i from the wheel selects the matching entry in mPayMethodList,
                        // since both lists were built in one pass.
                        savePayBean.setId(mPayMethodList.get(i).getId());
                        savePayBean.setPayMoney(money.subtract(discount).setScale(scale, BigDecimal.ROUND_HALF_UP).toString());
                        list.add(savePayBean);
                    } else {
                        for (SavePayBean playMethodBean : list) {
                            // Methods are matched by name; picking one that is already listed
                            // leaves the rows unchanged.
                            if (TextUtils.equals(s, playMethodBean.getPayMethod())) {
                                Toast.makeText(context, "支付方式已添加，无法重复添加", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        SavePayBean savePayBean = new SavePayBean();
                        savePayBean.setId(mPayMethodList.get(i).getId());
                        savePayBean.setPayMethod(s);
                        savePayBean.setPayMoney(money.subtract(discount).setScale(scale, BigDecimal.ROUND_HALF_UP).toString());
                        list.add(savePayBean);
                    }
                }

                adapter.setNewData(list);

                // Only the total label is redrawn here; the remaining label keeps its earlier text
                // until another edit recalculates it.
                txt_total.setText("¥ " + getThisMoney().toString());
            }
        });
    }

    private void addListMoney(List<SavePayBean> payDetailList, String payMethodName) {//本次结算金额
        double total = 0;
        SavePayBean paymethod = new SavePayBean();
        String s_discount = edt_discount_money.getText().toString().trim();
        if (payDetailList.size() == 0) {
            view_lin.setVisibility(View.GONE);
            if (TextUtils.isEmpty(s_discount)) {//没有使用优惠直接全部
                paymethod.setPayMethod(payMethodName);
                paymethod.setPayMoney(remainder_total + "");
                total = remainder_total;
            } else if (TextUtils.equals(s_discount.substring(0, 1), ".")) {
                paymethod.setPayMethod(payMethodName);
                paymethod.setPayMoney(remainder_total + "");
                total = remainder_total;
            } else {
                BigDecimal discount = new BigDecimal(s_discount);
                BigDecimal _remainder = new BigDecimal(remainder_money);
                BigDecimal money = _remainder.subtract(discount).setScale(scale, BigDecimal.ROUND_HALF_UP);
                total = money.doubleValue();
                paymethod.setPayMethod(payMethodName);
                paymethod.setPayMoney(money.toString());
            }

            payDetailList.add(paymethod);
            remainder_total = 0;
        } else if (payDetailList.size() > 0) {
            view_lin.setVisibility(View.VISIBLE);
            BigDecimal orderMoney = new BigDecimal(0);
            if (!TextUtils.isEmpty(s_discount) && !TextUtils.equals(s_discount.substring(0, 1), ".")) {//有优惠
                BigDecimal usedMoney = new BigDecimal(s_discount);
                for (SavePayBean payRow : payDetailList) {
                    usedMoney = usedMoney.add(new BigDecimal(payRow.getPayMoney()).setScale(scale, BigDecimal.ROUND_HALF_UP));
                    orderMoney = orderMoney.add(new BigDecimal(payRow.getPayMoney()).setScale(scale, BigDecimal.ROUND_HALF_UP));
                    if (TextUtils.equals(payMethodName, payRow.getPayMethod())) {
                        Toast.makeText(context, "支付方式已添加，无法重复添加", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                BigDecimal _remainder = new BigDecimal(remainder_money);
                BigDecimal money = _remainder.subtract(usedMoney).setScale(scale, BigDecimal.ROUND_HALF_UP);
                paymethod.setPayMethod(payMethodName);
                paymethod.setPayMoney(money.toString());
                remainder_total = 0;
                total = orderMoney.doubleValue();
                payDetailList.add(paymethod);
            } else {
                BigDecimal usedMoney = new BigDecimal(0);
                for (SavePayBean payRow : payDetailList) {
                    usedMoney = usedMoney.add(new BigDecimal(payRow.getPayMoney())).setScale(scale, BigDecimal.ROUND_HALF_UP);
                    orderMoney = orderMoney.add(new BigDecimal(payRow.getPayMoney()).setScale(scale, BigDecimal.ROUND_HALF_UP));
                    if (TextUtils.equals(payMethodName, payRow.getPayMethod())) {
                        Toast.makeText(context, "支付方式已添加，无法重复添加", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                BigDecimal _remainder = new BigDecimal(remainder_money);
                if (_remainder.intValue() == 0) {
                    paymethod.setPayMethod(payMethodName);
                    paymethod.setPayMoney("0.00");
                } else {
                    String payMoney = _remainder.subtract(usedMoney).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
                    paymethod.setPayMethod(payMethodName);
                    paymethod.setPayMoney(payMoney);
                }
                remainder_total = 0;
                total = orderMoney.doubleValue();
                payDetailList.add(paymethod);
            }

        }
        this.total = total;
        txt_remainder_total.setText("¥ " + remainder_total);//设置结算剩余金额
        txt_total.setText("¥ " + total);//设置结算总金额
        adapter.setNewData(payDetailList);
    }

    private void setBottomPopup(boolean show) {
        // The popup copies the current fields and the two screen labels each time it toggles, so
        // its values match the latest edits instead of being recomputed.
        txt_pop_stay_in_money.setText("¥ " + stayInMoney);
        txt_pop_recved_money.setText("¥ " + recvedMoney);
        txt_pop_remainder_money.setText("¥ " + remainder_money);
        txt_pop_discount_money.setText("¥ " + edt_discount_money.getText().toString());
        txt_pop_discount_total.setText(txt_total.getText().toString().trim());
        txt_pop_total.setText(txt_remainder_total.getText().toString().trim());

        // In refund mode only the popup titles change.
        if (type == 2) {

            txt_pop_title_recved_money.setText("已退金额");
            txt_pop_title_discount_total.setText("本次退款");
            txt_pop_title_total.setText("剩余未退");
        }
        // The argument comes from isShowPop, so each call stores the opposite state and successive
        // taps alternate between showing and hiding.
        if (show) {
            isShowPop = false;
            ll_pop.setVisibility(View.VISIBLE);
        } else {
            isShowPop = true;
            ll_pop.setVisibility(View.GONE);
        }


    }

    private void setBottomDetails(View bottomSheetView) {
        TextView txt_pop_stay_in_money = bottomSheetView.findViewById(R.id.txt_stay_in_money);
        TextView txt_pop_recved_money = bottomSheetView.findViewById(R.id.txt_recved_money);
        TextView txt_title_recved_money = bottomSheetView.findViewById(R.id.txt_recved_money1);

        TextView txt_pop_remainder_money = bottomSheetView.findViewById(R.id.txt_remainder_money);
        TextView txt_pop_discount_money = bottomSheetView.findViewById(R.id.txt_discount_money);
        TextView txt_pop_discount_total = bottomSheetView.findViewById(R.id.txt_discount_total);
        TextView txt_title_discount_total = bottomSheetView.findViewById(R.id.txt_discount_total1);
        TextView txt_pop_total = bottomSheetView.findViewById(R.id.txt_total);
        TextView txt_title_total = bottomSheetView.findViewById(R.id.txt_total1);

        txt_pop_stay_in_money.setText("¥ " + stayInMoney);
        txt_pop_recved_money.setText("¥ " + recvedMoney);
        txt_pop_remainder_money.setText("¥ " + remainder_money);
        txt_pop_discount_money.setText("¥ " + edt_discount_money.getText().toString());
        txt_pop_discount_total.setText(txt_total.getText().toString().trim());
        txt_pop_total.setText(txt_remainder_total.getText().toString().trim());
        if (type == 2) {
            txt_title_recved_money.setText("已退金额");
            txt_title_discount_total.setText("本次退款");
            txt_title_total.setText("剩余未退");
        }

    }


}
