/*
 * Settles a count-card transfer or a prepaid count-card purchase by splitting the card money
 * across payment methods. Extras supply the submitted sheet bean, the customer ID and an optional
 * type. Every edit to the pay-method adapter's rows recomputes the running total in totalTxt.
 * Tapping the pay-method control asks the presenter for methods, and the reply in loadData opens a
 * wheel. Submitting checks that the rows add up exactly to the card money, then calls one of two
 * presenter saves. A 'pay' reply opens a dialog that leads to the sheet's detail screen or to the
 * main screen.
 */
package com.quanovo.chejiandan.activitys.operate.vip;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.OperateMainActivity;
import com.quanovo.chejiandan.adapters.OperateSettlePayMethodAdapter;
import com.quanovo.chejiandan.bean.OperateCardTimeSubmitSucBean;
import com.quanovo.chejiandan.bean.OperatePayMethodBean;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：计次转账 /次卡预付金购买 结算页面<br>
 */
public class CardMoneySettleActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    /**
     * Bound by CardMoneySettleActivity_ViewBinding; dateTxt and detailLayout also send their
     * clicks to onClick.
     */
    MyTitleBar titleBar;
    TextView userTxt, dateTxt,totalTxt;
    RecyclerView list;
    LinearLayout detailLayout;
    
    /**
     * Holds the chosen payment rows; its data list is what the total, the popup figures and the
     * submitted payTypeDetail are all built from.
     */
    private OperateSettlePayMethodAdapter mOperatePayMethodAdapter;
    /**
     * Last pay-method list from the presenter; paymethods holds their names at the same indices
     * for the wheel.
     */
    private List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    private List<String> paymethods = new ArrayList<>();
    /**
     * Starting index handed to the wheel.
     */
    private int paymethodPos = 0;
    /**
     * An empty or absent type selects the count-transfer save and completion screen; any other
     * value selects the prepaid purchase save and detail screen.
     */
    private String customerId,intentType; //客户ID
    /**
     * Starts as an empty bean so it is non-null when the 'data' extra is missing; its card money
     * is the amount the rows must add up to.
     */
    private OperateCardTimeSubmitSucBean submitSucBean = new OperateCardTimeSubmitSucBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so any view lookup the base class makes
        // in its own onCreate finds this layout.
        setContentView(R.layout.activity_card_money_settle);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is optional; an absent key leaves the field at its default, which is the
        // empty bean or null for the strings.
        if(extras.containsKey("data")){
            submitSucBean = (OperateCardTimeSubmitSucBean)extras.getSerializable("data");
        }
        if(extras.containsKey("customerId")){
            customerId = extras.getString("customerId");
        }
        if(extras.containsKey("type")){
            intentType = extras.getString("type");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false)
                .statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // The status bar is made transparent and not fitted, so the title bar is pushed down by
        // the status bar height to stay below it.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        lp.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(lp);

        userTxt.setText(ShareUtils.getUserName());
        // The default payee time is the current moment in this pattern, and it is sent as
        // payeeTime unless the user picks another.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        dateTxt.setText(formatter.format(curDate));
        // Without BB003 permission the time is greyed out, and onClick also ignores taps on it.
        if (!CheckPermission.getOperatePermission("BB003")) {
            dateTxt.setTextColor(getResources().getColor(R.color.black999));
        }else {
            dateTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        }
        list.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the adapter is later passed to the wheel opened by
        // showPaymethodDialog.
        mOperatePayMethodAdapter = new OperateSettlePayMethodAdapter(R.layout.item_operate_pay_method, null);
        list.setAdapter(mOperatePayMethodAdapter);

        // Writes '¥0' into totalTxt, which showPaymethodDialog and setBottomDetails later parse by
        // dropping the first character.
        totalMoney();
    }

    public void onClick(View view) {
        // Shared guard against repeated taps, applied before any branch.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_detail: //打开底部悬浮收款明细
                setBottomPopup();
                break;
            case R.id.tv_pay_method:
                // Only requests the list; the wheel opens when loadData receives the 'paymethod'
                // reply.
                mvpPresenter.queryOperatePayMethod();
                break;
            case R.id.layout_bottom:
                setProcureSettleData();
                break;
            case R.id.txt_date:
                if (!CheckPermission.getOperatePermission("BB003")) {
                    return;
                }
                TimerDialogUtil.showDateAccurateSecondsNow(this, dateTxt);
                break;
        }
    }

    /**
     * 选择收款方式
     */
    private void showPaymethodDialog() {
        // An empty list means the presenter returned no methods, so a toast is shown instead of
        // the wheel.
        if (paymethods.size() == 0) {
            ToastUtils.showShort("暂无结算方式");
            return;
        }
        // totalTxt starts with the one-character '¥' written by totalMoney, so substring(1) yields
        // the number. The difference is what is still unpaid, e.g. card money 200 minus a total of
        // 150.5 gives 49.5 for the wheel.
        BigDecimal totalDecimal = new BigDecimal(totalTxt.getText().toString().substring(1));
        BigDecimal minusDecimal = new BigDecimal(submitSucBean.getCardMoney()).subtract(totalDecimal);
        new BottomWheelView(this,mOperatePayMethodAdapter,mPayMethodList,paymethods,paymethodPos,minusDecimal.toString()).setSettleWheelViewOKListener(new BottomWheelView.SettleWheelViewOk() {
            @Override
            public void ok() {
                // Refreshes totalTxt once the wheel confirms.
                totalMoney();
            }
        });
    }
    
    /**
     * Builds the save request; bizOrderNo reuses the sheet ID.
     */
    private void setProcureSettleData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("customerID",customerId);
        maps.put("id", submitSucBean.getSheetID());
        maps.put("bizOrderNo", submitSucBean.getSheetID());
        maps.put("payeeName", userTxt.getText().toString());
        maps.put("payeeTime", dateTxt.getText().toString());
        BigDecimal payMoneyDecimal = new BigDecimal(0);
        List<Map<String, String>> typeList = new ArrayList<>();
        List<String> payNameList = new ArrayList<>();
        // Rows with an empty amount are skipped, so they add nothing to the sum and appear in
        // neither payTypeDetail nor payType.
        if (mOperatePayMethodAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperatePayMethodAdapter.getData().size(); i++) {
                Map<String, String> typeMaps = new HashMap<>();
                if (!StringUtils.isEmpty(mOperatePayMethodAdapter.getData().get(i).getPayMoney())) {
                    payMoneyDecimal = payMoneyDecimal.add(new BigDecimal(mOperatePayMethodAdapter.getData().get(i).getPayMoney()));
                    typeMaps.put("payMoney", mOperatePayMethodAdapter.getData().get(i).getPayMoney());
                    typeMaps.put("payMethod", mOperatePayMethodAdapter.getData().get(i).getPayName());
                    payNameList.add(mOperatePayMethodAdapter.getData().get(i).getPayName());
                    typeList.add(typeMaps);
                }
            }
        }

        // compareTo ignores scale, so a card money of '200.00' against a row sum of 200 passes;
        // any difference, over or under, shows the dialog and stops before saving.
        BigDecimal shouldDecimal = new BigDecimal(submitSucBean.getCardMoney());
        if (shouldDecimal.compareTo(payMoneyDecimal) != 0) {
            showTextDialog("收款方式的金额合计不等于应收总计");
            return;
        }

        // payTypeDetail carries each row's amount and method as JSON; payType joins the method
        // names through CommonUtils.listToString.
        maps.put("payTypeDetail", new Gson().toJson(typeList));
        maps.put("payType", CommonUtils.listToString(payNameList));

        if(StringUtils.isEmpty(intentType)){
            mvpPresenter.saveOperateCardTime(maps);
        }else{
            //次卡预付款购买
            mvpPresenter.saveCardPrePaidBuy(maps);
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(view -> finish());
        // Called when a row's amount is edited; the value is stored first so that totalMoney
        // includes it.
        mOperatePayMethodAdapter.setPayMoneyChanged(new OperateSettlePayMethodAdapter.PayMoneyInterface() {
            @Override
            public void position(int position, String payMoney) {
                mOperatePayMethodAdapter.getData().get(position).setPayMoney(payMoney);
                // If the new sum exceeds the card money, the row is reset to '0' and the list
                // redrawn. Example: card money 200 and other rows at 150, so entering 60 gives
                // 210, the row becomes 0 and the total shows 150.
                if(totalMoney().compareTo(new BigDecimal(StringUtils.getNullOrStringNum(submitSucBean.getCardMoney()))) >0){
                    ToastUtils.showShort("输入总金额不能大于未收金额");
                    mOperatePayMethodAdapter.getData().get(position).setPayMoney("0");
                    try {
                        mOperatePayMethodAdapter.setNewData(mOperatePayMethodAdapter.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs again so the label shows the reset value as well as an accepted one.
                totalMoney();
            }
        });
        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon acts: the row is dropped from the adapter's own list and
                // the total recomputed.
                if (view.getId() == R.id.img_pay_method_del) {
                    List<OperatePayMethodBean> list = mOperatePayMethodAdapter.getData();
                    list.remove(position);
                    mOperatePayMethodAdapter.setNewData(list);
                    totalMoney();
                }
            }
        });
    }
    
    /**
     * Sums every row's amount, passing each through getNullOrStringNum before parsing, writes '¥'
     * plus the sum to totalTxt and returns it; e.g. rows '100' and '50.5' give 150.5 and '¥150.5'.
     */
    private BigDecimal totalMoney(){
        BigDecimal totalDecimal = new BigDecimal(0);
        List<OperatePayMethodBean> list= mOperatePayMethodAdapter.getData();
        if(list != null && list.size()>0){
            for (OperatePayMethodBean bean:list) {
                totalDecimal = totalDecimal.add(new BigDecimal(StringUtils.getNullOrStringNum(bean.getPayMoney())));
            }
        }
        totalTxt.setText("¥"+totalDecimal);
        return totalDecimal;
    }
    
    /**
     * 设置底部悬浮收款明细
     */
    private void setBottomPopup() {
        // Dims the activity while the popup is up; the dismiss listener restores full alpha.
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_cardmoney_settle, null);
        int height = getResources().getDimensionPixelSize(R.dimen.text_200dp);
        final PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // A background drawable together with focusable lets a tap outside the popup, or the back
        // key, dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setFocusable(true);
        popWindow.setAnimationStyle(R.style.PopupAnimation);

        setBottomDetails(view);

        // Measuring with zero specs means unspecified, which gives the content's natural size for
        // positioning.
        view.measure(0,0); //主动调用 计算高度
        int popHeight = view.getMeasuredHeight(); //测出popWindow的高度
        int popWidth = view.getMeasuredWidth(); //测出popWindow的宽度
        int[] point = new int[2];
        detailLayout.getLocationOnScreen(point);
        // x centres the popup over detailLayout and y puts its bottom edge at detailLayout's top;
        // e.g. a layout at x 100 and 400 wide with a popup 300 wide gives x 150.
        popWindow.showAtLocation(detailLayout, Gravity.NO_GRAVITY,
                point[0] + detailLayout.getWidth() / 2 - popWidth / 2,
                point[1] - popHeight);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }
    
    //悬浮收款明细
    private void setBottomDetails(View view){
        // Shows the card money, the current total read back from totalTxt, and their difference;
        // e.g. 200, 150.5 and 49.5.
        TextView money1Txt = view.findViewById(R.id.txt_money1);
        money1Txt.setText("¥"+submitSucBean.getCardMoney());
        TextView money2Txt = view.findViewById(R.id.txt_money2);
        BigDecimal totalDecimal = new BigDecimal(totalTxt.getText().toString().substring(1));
        money2Txt.setText("¥"+totalDecimal);
        TextView money3Txt = view.findViewById(R.id.txt_money3);
        BigDecimal minusDecimal = new BigDecimal(submitSucBean.getCardMoney()).subtract(totalDecimal);
        money3Txt.setText("¥"+minusDecimal);
    }

    /**
     * 设置背景颜色透明度
     *
     * @param f
     */
    private void bgAlpha(float f) {
        // Alpha on the window's attributes fades the whole activity window, not a single view.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = f;
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void loadData(Object data, String url) {
        // Dispatches presenter replies by key; any other key is ignored.
        switch (url) {
            case "paymethod":
                // Replaces the stored list and rebuilds the names at matching indices before
                // opening the wheel.
                mPayMethodList = (List<OperatePayMethodBean>) data;
                paymethods.clear();
                if (mPayMethodList.size() > 0) {
                    for (int i = 0; i < mPayMethodList.size(); i++) {
                        paymethods.add(mPayMethodList.get(i).getPayName());
                    }
                }
                showPaymethodDialog();
                break;
            case "pay": //保存
                // This local shadows the field; only its sheet ID is used, for the success dialog.
                OperateCardTimeSubmitSucBean submitSucBean = (OperateCardTimeSubmitSucBean) data;
                setSaveDialog(submitSucBean.getSheetID());
                break;

        }
    }

    @Override
    public void loadFail(String msg, String code) {

    }
    
    //保存后点击单据详情
    private void setSaveDialog(String sheetID){
        MyMessageDialog messageDialog = new MyMessageDialog(this);
        messageDialog.setTitleGone(false);
        messageDialog.setLogoGone(true);
        // Not cancelable, so the user has to pick one of the two buttons.
        messageDialog.setCancelable(false);
        messageDialog.setMessage("办理成功");
        messageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                messageDialog.dismiss();
                // Closes the earlier screens of both flows before the detail screen opens.
                ActivityUtils.finishActivity(CardMoneyBuyActivity.class);
                ActivityUtils.finishActivity(OperateVipMeteringTransactActivity.class);

                Intent intent;
                if(StringUtils.isEmpty(intentType)){
                    //计次转账
                    intent = new Intent(context, OperateVipCardTimeTransactCompleteActivity.class);
                }else{
                    //次卡预付款
                    intent = new Intent(context, CardMoneyDetailActivity.class);
                }
                // The sheet ID goes under both key spellings, so it is found whichever one the
                // target screen reads.
                intent.putExtra("sheetID",sheetID);
                intent.putExtra("sheetId",sheetID);
                startActivity(intent);
                finish();
            }
        });
        messageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messageDialog.dismiss();
                // Finishes every activity, including this one, before opening the main screen.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(context, OperateMainActivity.class));
            }
        });
        messageDialog.show();
    }
}
