/*
 * Lets a member-level sheet be settled. It loads the sheet by its ID, collects one or more payment
 * rows plus a settlement discount, keeps the paid and remaining totals on screen, and submits the
 * payment once the numbers balance. loadData receives the presenter's results keyed by a type
 * string, and its "isPay" branch stores settleBean, which the total calculations read. Payment
 * rows live in the adapter's data list, and totalMoney redraws the labels after each row, discount
 * or checkbox change. Saving compares amountMoney with the rows plus the typed discount and sends
 * the request only when they are equal; success opens a dialog leading to the sheet detail or the
 * main screen.
 */
package com.quanovo.chejiandan.lf.ui.member;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.OperateMainActivity;
import com.quanovo.chejiandan.adapters.MyImageDialog;
import com.quanovo.chejiandan.adapters.OperateSettlePayMethodAdapter;
import com.quanovo.chejiandan.bean.OperatePayMethodBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.member.MemberSettleBean;
import com.quanovo.chejiandan.lf.bean.settlement.QueryPayeeCodeObject;
import com.quanovo.chejiandan.lf.persenter.MemberPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.MoneyValueFilter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员结算界面
 */
public class MemberSettleActivity extends BaseMvpActivity<MemberPresenter> implements ILoadView {
    /**
     * Sheet identifier from the launch extras; it stays null when the "sheetID" key is absent. It
     * is sent as "sheetID" in the query, as "id" in the save request, and passed as "id" to the
     * detail screen.
     */
    private String sheetID;

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_user)
    TextView userTxt;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.txt_total)
    TextView totalTxt;
    @BindView(R.id.txt_total1)
    TextView total1Txt;
    @BindView(R.id.edt_money)
    EditText moneyEdt;
    @BindView(R.id.view_count)
    CheckBox countView;
    @BindView(R.id.layout_detail)
    LinearLayout detailLayout;
    /**
     * Pay methods from the last "paymethod" load; paymethods holds their names in the same order,
     * so an index in one list matches the other when both go to the wheel dialog.
     */
    private List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    private List<String> paymethods = new ArrayList<>();
    /**
     * Initial wheel selection handed to BottomWheelView; it is not reassigned anywhere in this
     * class, so it stays 0.
     */
    private int paymethodPos = 0;
    /**
     * Its data list holds the payment rows being entered, and every sum and the save request read
     * from it.
     */
    private OperateSettlePayMethodAdapter mOperatePayMethodAdapter;
    /**
     * Sheet totals from the "isPay" load; null until then, so totalMoney and the listeners that
     * call it depend on that load having completed.
     */
    private MemberSettleBean settleBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, because the view binding looks views up
        // from the window's decor view and the layout must exist before any binding against it.
        setContentView(R.layout.activity_member_settle);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("sheetID")) {
            sheetID = extras.getString("sheetID");
        }
    }

    @Override
    protected void initData() {
        // 状态栏透明和间距处理
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true)
                .autoDarkModeEnable(true).init();

        // The status bar is transparent and content is not fitted to system windows, so the title
        // bar is pushed down by the status bar height to keep it from drawing under the status
        // bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        moneyEdt.setFilters(new InputFilter[]{new MoneyValueFilter()});

        userTxt.setText(ShareUtils.getUserName());
        // Payment time defaults to now; this text is sent unchanged as payTime when saving.
        dateTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // The grey colour marks a date that cannot be changed; onClick ignores taps on it without
        // the same permission code.
        if (!CheckPermission.getOperatePermission("BB003")) {
            dateTxt.setTextColor(getResources().getColor(R.color.black999));
        } else {
            dateTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        }

        list.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows.
        mOperatePayMethodAdapter = new OperateSettlePayMethodAdapter(R.layout.item_operate_pay_method, null);
        list.setAdapter(mOperatePayMethodAdapter);

        queryCustomerLevelSheet();
    }

    private void queryCustomerLevelSheet() {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetID);
        // Only the sheet ID is sent; a null sheetID goes into the map as a null value.
        mvpPresenter.queryCustomerLevelSheet(map, true);
    }

    public void onClick(View view) {
        // Repeated taps on the same view are dropped before any branch runs, on top of the
        // debounce the click binding already applies.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_pay_method://收款方式
                mvpPresenter.queryOperatePayMethod();
                break;
            case R.id.txt_save://结算完成
                setProcureSettleData();
                break;
            case R.id.txt_date://修改日期
                // Without the permission the tap does nothing, matching the grey date colour set
                // in initData.
                if (!CheckPermission.getOperatePermission("BB003")) {
                    return;
                }
                TimerDialogUtil.showDateAccurateSecondsNow(this, dateTxt);
                break;
            case R.id.layout_detail://结算明细
                setBottomPopup();
                break;
        }
    }

    /**
     * 显示收款方式弹窗
     */
    private void showPayMethodDialog() {
        // An empty pay method list only shows a toast, and no dialog is built.
        if (paymethods.size() == 0) {
            Toast.makeText(context, "暂无结算方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // totalTxt holds "¥" followed by the paid total, so substring(1) strips the sign. For
        // amountMoney 100 and "¥30", the wheel is offered 70 as the remaining amount.
        BigDecimal totalMoney = new BigDecimal(totalTxt.getText().toString().substring(1));
        BigDecimal remainMoney = new BigDecimal(settleBean.getAmountMoney()).subtract(totalMoney);
        BottomWheelView bottomWheelView = new BottomWheelView(this, mOperatePayMethodAdapter, mPayMethodList, paymethods, paymethodPos, remainMoney.toString());
        bottomWheelView.setSettleWheelViewOKListener(new BottomWheelView.SettleWheelViewOk() {
            @Override
            public void ok() {
                // Changes made through the dialog reach the labels only through this recompute.
                totalMoney();
            }
        });
    }

    private void setProcureSettleData() {
        Map<String, Object> map = new HashMap<>();
        // The request takes the discount from the edit box, the sheet ID as "id", and the visible
        // date text as the payment time.
        map.put("discountMoney", StringUtils.getNullOrStringNum(moneyEdt.getText().toString()));
        map.put("id", sheetID);
        map.put("payTime", dateTxt.getText().toString());//付款时间

        // Only rows with a non-empty amount are summed; empty rows are left out of both the total
        // and payTypeList.
        BigDecimal paidMoney = new BigDecimal(0);
        List<Map<String, Object>> payTypeList = new ArrayList<>();
        if (mOperatePayMethodAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperatePayMethodAdapter.getData().size(); i++) {
                Map<String, Object> payRow = new HashMap<>();
                if (!StringUtils.isEmpty(mOperatePayMethodAdapter.getData().get(i).getPayMoney())) {
                    paidMoney = paidMoney.add(new BigDecimal(mOperatePayMethodAdapter.getData().get(i).getPayMoney()));

                    payRow.put("payMoney", mOperatePayMethodAdapter.getData().get(i).getPayMoney());
                    payRow.put("payMethod", mOperatePayMethodAdapter.getData().get(i).getPayName());
                    payTypeList.add(payRow);
                }
            }
        }

        map.put("amountMoney", StringUtils.getNullOrStringNum(settleBean.getAmountMoney()));
        // checkoutMoney is the row sum alone, while stayInMoney adds the typed discount and goes
        // into the map as a BigDecimal rather than a string.
        map.put("checkoutMoney", paidMoney + "");//本次结算金额
        map.put("stayInMoney", paidMoney.add(new BigDecimal(StringUtils.getNullOrStringNum(moneyEdt.getText().toString()))));
        map.put("payTypeList", new Gson().toJson(payTypeList)); // 最后转成Json
        Log.i("json1", new Gson().toJson(map));

        // The map is fully built before this check, so nothing is sent when it fails. compareTo
        // ignores scale, so 100 and 100.00 match. For amountMoney 100, rows of 60 and 30 and a
        // discount of 10, the result is 0 and the save goes ahead; a discount of 5 leaves 95 and
        // shows the dialog instead.
        int isPass = new BigDecimal(settleBean.getAmountMoney()).compareTo(paidMoney.add(new BigDecimal(StringUtils.getNullOrStringNum(moneyEdt.getText().toString()))));
        if (isPass != 0) {
            showTextDialog("剩余金额必须为0才允许收款");
            return;
        }
        mvpPresenter.saveCustomerLevelSheetBuy(map, true);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());

        countView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking fills the discount with whatever the rows leave unpaid and locks the
                // box; for amountMoney 100 and rows totalling 70 it shows 30. The setText fires
                // the text watcher, which returns early because the box is already checked.
                if (isChecked) {
                    moneyEdt.setText(" " + new BigDecimal(settleBean.getAmountMoney()).subtract(payMethodMoney()));
                    moneyEdt.setSelection(moneyEdt.getText().length());
                    moneyEdt.setEnabled(false);
                    totalMoney();
                } else {
                    // Unchecking keeps the filled-in value but lets the user edit it again.
                    moneyEdt.setEnabled(true);
                    totalMoney();
                }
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
                if (countView.isChecked()) { //由计数勾选引发的修改金额,
                    return;
                }
                //计算总金额是否大于未收金额
                BigDecimal paidTotal = totalMoney();
                // paidTotal is the payment rows plus the typed discount. unpaidMoney is amountMoney
                // minus the payment rows minus the discount already recorded on the bean.
                BigDecimal unpaidMoney = new BigDecimal(settleBean.getAmountMoney()).subtract(payMethodMoney()).subtract(new BigDecimal(StringUtils.getNullOrStringNum(settleBean.getDiscountMoney())));
                // Example: amountMoney 100, rows of 60, a recorded discount of 0 and a typed 50
                // give paidTotal 110 against unpaidMoney 40, so the toast shows and the box is
                // rewritten.
                if (paidTotal.compareTo(unpaidMoney) > 0) {
                    Toast.makeText(context, "结清优惠不能大于未收金额", Toast.LENGTH_SHORT).show();
                    moneyEdt.setText(paidTotal.subtract(unpaidMoney) + "");
                    moneyEdt.setSelection(moneyEdt.getText().length());
                }
                // Recomputes again so the labels reflect any rewritten value.
                totalMoney();
            }
        });

        mOperatePayMethodAdapter.setPayMoneyChanged(new OperateSettlePayMethodAdapter.PayMoneyInterface() {
            @Override
            public void position(int pos, String num) {
                // The typed amount is stored on the row first, so totalMoney below already
                // includes it.
                mOperatePayMethodAdapter.getData().get(pos).setPayMoney(num);

                BigDecimal paidTotal = totalMoney();
                BigDecimal amountMoney = new BigDecimal(StringUtils.getNullOrStringNum(settleBean.getAmountMoney()));
                // The limit here is the full amountMoney, not the unpaid figure used by the
                // discount watcher. With amountMoney 100, a discount of 10 and another row of 50,
                // typing 50 reaches 110 and this row is reset to 0.
                if (paidTotal.compareTo(amountMoney) > 0) {
                    Toast.makeText(context, "输入总金额不能大于未收金额", Toast.LENGTH_SHORT).show();
                    mOperatePayMethodAdapter.getData().get(pos).setPayMoney("0");
                    try {
                        // Resetting the list makes the row display its cleared value.
                        mOperatePayMethodAdapter.setNewData(mOperatePayMethodAdapter.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                totalMoney();
            }
        });

        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_pay_method_del) {
                    List<OperatePayMethodBean> mData = mOperatePayMethodAdapter.getData();
                    // Removes the row by adapter position from the live data list, then resets the
                    // list so it redraws and the totals drop that row.
                    mData.remove(position);
                    mOperatePayMethodAdapter.setNewData(mData);
                    totalMoney();
                }
                if (view.getId() == R.id.tv_image) {
                    // Looks up the payee code for the tapped row's method id.
                    queryPayeeCode(mOperatePayMethodAdapter.getData().get(position));
                }
            }
        });
    }

    private void queryPayeeCode(OperatePayMethodBean operatePayMethodBean) {
        // Shows the payee image when the response carries a code, otherwise a toast.
        BaseObserver<QueryPayeeCodeObject> observer = new BaseObserver<QueryPayeeCodeObject>(this, true) {
            @Override
            public void onSuccess(QueryPayeeCodeObject bean) {
                if (!StringUtils.isEmpty(bean.getPayeeCode())) {
                    new MyImageDialog(MemberSettleActivity.this, bean.getPayeeCode()).show();
                } else {
                    Toast.makeText(MemberSettleActivity.this, "暂无图片", Toast.LENGTH_SHORT).show();
                }
            }
        };
        Map<String, Object> map = new HashMap<>();
        // Only the row's id is sent.
        map.put("id", StringUtils.getNullOrString(operatePayMethodBean.getId()));
        RetrofitUtil.getInstance().getApiService().queryPayeeCode(map)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(observer);
    }


    /**
     * 获取收款方式总金额
     */
    private BigDecimal payMethodMoney() {
        // Sums the rows without the discount, and null or empty amounts count as zero. The
        // checkbox and the discount watcher use it to work out what the rows leave unpaid.
        BigDecimal payMoneySum = new BigDecimal(0);
        for (OperatePayMethodBean bean : mOperatePayMethodAdapter.getData()) {
            if (bean.getPayMoney() != null && !bean.getPayMoney().equals("")) {
                payMoneySum = payMoneySum.add(new BigDecimal(bean.getPayMoney()));
            } else {
                payMoneySum = payMoneySum.add(new BigDecimal(0));
            }
        }
        return payMoneySum;
    }

    /**
     * 统计总金额和合计金额处理
     */
    private BigDecimal totalMoney() {
        // paidTotal is every row amount plus the typed discount; remainMoney also subtracts the
        // discount already recorded on the sheet. For amountMoney 100, rows of 50 and 20, a typed
        // 10 and a recorded 5, it shows ¥80 and ¥15 and returns 80.
        BigDecimal paidTotal = new BigDecimal(0);
        List<OperatePayMethodBean> data = mOperatePayMethodAdapter.getData();
        if (data != null && data.size() > 0) {
            for (OperatePayMethodBean bean : data) {
                paidTotal = paidTotal.add(new BigDecimal(StringUtils.getNullOrStringNum(bean.getPayMoney())));
            }
        }
        paidTotal = paidTotal.add(new BigDecimal(StringUtils.getNullOrStringNum(moneyEdt.getText().toString())));
        BigDecimal totalMoney = paidTotal;
        BigDecimal discountMoney = new BigDecimal(StringUtils.getNullOrStringNum(settleBean.getDiscountMoney()));
        BigDecimal remainMoney = new BigDecimal(settleBean.getAmountMoney()).subtract(totalMoney).subtract(discountMoney);
        // showPayMethodDialog and setBottomDetails read this label back and strip the "¥" prefix
        // with substring(1).
        totalTxt.setText("¥" + paidTotal);
        total1Txt.setText("¥" + remainMoney);
        return totalMoney;
    }

    private void setBottomPopup() {
        // Dims the window while the popup is open; the dismiss listener below restores full
        // opacity.
        bgAlpha(0.5f);//设置屏幕透明度

        View view = View.inflate(this, R.layout.popup_operate_cardmoney_settle, null);
        int height = getResources().getDimensionPixelSize(R.dimen.text_200dp);
        // Full width, with a fixed height taken from a dimension resource.
        PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, height);
        // A background drawable together with focusable lets a touch outside the popup or the back
        // key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        //设置弹窗动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation);

        setBottomDetails(view);

        // Measuring with 0 for both specs (unspecified) gives the content's own size before it is
        // shown, and the placement below needs that size.
        view.measure(0, 0);
        int viewHeight = view.getMeasuredHeight(); //获取View的高度
        int viewWidth = view.getMeasuredWidth();

        // x centres the popup's measured width on detailLayout, and y puts the popup's bottom at
        // detailLayout's top, so it opens just above the detail row. For detailLayout at x 0 and
        // 1080 wide, and a popup 600 wide, x is 240.
        int[] location = new int[2];
        detailLayout.getLocationOnScreen(location);
        //设置popupWindow显示的位置，参照某个控件 ， x , y 为偏移量
        popupWindow.showAtLocation(detailLayout, Gravity.NO_GRAVITY,
                location[0] + detailLayout.getWidth() / 2 - viewWidth / 2,
                location[1] - viewHeight);
        //设置添加屏幕的背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    private void setBottomDetails(View view) {
        view.findViewById(R.id.layout_amount).setVisibility(View.VISIBLE);

        TextView money1Txt = view.findViewById(R.id.txt_money1);//合计总金额
        money1Txt.setText("¥" + settleBean.getAmountMoney());
        TextView money4Txt = view.findViewById(R.id.txt_money4);//本次结算优惠
        money4Txt.setText("¥" + StringUtils.getNullOrStringNum(moneyEdt.getText().toString()));
        TextView money2Txt = view.findViewById(R.id.txt_money2);//合计已收金额
        // The paid total is read back from totalTxt, meaning rows plus typed discount. The
        // remaining figure subtracts only that from amountMoney, leaving out the recorded sheet
        // discount that total1Txt also removes; for amountMoney 100 and ¥80 it shows ¥20.
        BigDecimal totalMoney = new BigDecimal(totalTxt.getText().toString().substring(1));
        money2Txt.setText("¥" + totalMoney);
        TextView money3Txt = view.findViewById(R.id.txt_money3);//剩余未收
        BigDecimal remainMoney = new BigDecimal(settleBean.getAmountMoney()).subtract(totalMoney);
        money3Txt.setText("¥" + remainMoney);
    }

    /**
     * 此方法用于改变背景的透明度
     */
    private void bgAlpha(float alpha) {
        // Window alpha applies to the whole activity window, which gives the dimmed backdrop.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void loadData(Object object, String type) {
        // Dispatches presenter results by type string; unknown types are ignored.
        switch (type) {
            case "paymethod":
                // Replaces the cached methods and rebuilds the name list in the same order, then
                // opens the wheel, which shows a toast instead when the list is empty.
                mPayMethodList = (List<OperatePayMethodBean>) object;
                paymethods.clear();
                if (mPayMethodList.size() > 0) {
                    for (int i = 0; i < mPayMethodList.size(); i++) {
                        paymethods.add(mPayMethodList.get(i).getPayName());
                    }
                }
                showPayMethodDialog();
                break;
            case "isPay":
                // This is the first point where settleBean is non-null, and the labels are drawn
                // from it right away.
                settleBean = (MemberSettleBean) object;
                totalMoney();
                break;
            case "pay":
                // The save request succeeded, and the dialog offers the next step.
                setSaveDialog(sheetID);
                break;
            default:
                break;
        }
    }

    private void setSaveDialog(String sheetID) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        // The dialog is not cancelable, so the user must pick one of the two buttons.
        myMessageDialog.setCancelable(false);

        myMessageDialog.setMessage("办理成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();

                // Opens the detail for this sheet and closes the settle screen, so back does not
                // return to a settled form.
                Intent intent = new Intent(context, MemberDetailActivity.class);
                intent.putExtra("id", sheetID);
                startActivity(intent);
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();

                // Closes every open activity first, then starts the main screen, so the earlier
                // screens are not left behind it.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(context, OperateMainActivity.class));
            }
        });
        myMessageDialog.show();
    }

    @Override
    public void loadFail(String filter, String errorMessage) {

    }
}
