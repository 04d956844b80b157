/*
 * Records a deposit for one customer. initData sets up the status bar, title and payment-method
 * list, fills the default dates and cashier, then asks the presenter for the customer's deposit
 * balance and details. Every presenter result comes back through loadData with a tag saying which
 * request it answers. The typed deposit is mirrored as "¥" plus the amount in realTxt, and that
 * mirrored figure is the receivable that the payment-method rows must add up to. affirm validates
 * the form and sends one map to depositAdd, and the "add" result closes the screen.
 */
package com.quanovo.chejiandan.qwj.ui.operate.customer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateSettlePayMethodAdapter;
import com.quanovo.chejiandan.bean.ChoseRolesBean;
import com.quanovo.chejiandan.bean.OperateCarCustomerDetailsBean;
import com.quanovo.chejiandan.bean.OperatePayMethodBean;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepositAddActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView{

    MyTitleBar titleView;
    TextView customerTxt;
    TextView levelTxt;
    ImageView wechat1Img;
    ImageView wechat2Img;
    TextView telTxt;
    TextView serviceTxt;

    EditText depositEdt;
    TextView depositTxt;
    TextView userTxt;
    TextView dateTxt;
    TextView edateTxt;
    TextView cashierTxt;
    TextView realTxt;

    RecyclerView recyclerViewPayMethod;
    private OperateSettlePayMethodAdapter mOperatePayMethodAdapter;
    /**
     * mPayMethodList holds the beans from the latest "paymethod" result, and paymethods holds
     * their names in the same order, so a wheel index also indexes the bean list. paymethodPos is
     * never changed in this class.
     */
    private List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    private List<String> paymethods = new ArrayList<>();
    private int paymethodPos = 0;

    EditText remarksEdt;

    /**
     * userPos is the last handler index picked, so the wheel reopens there. userId stays empty
     * until a pick is made.
     */
    private int userPos = 0;
    private String userId = "";

    private OperateCarCustomerDetailsBean.CustomerInfoBean customerInfo;
    /**
     * Comes from the launch extras, then is replaced by the id in the "detail" response.
     */
    private String customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class does during onCreate
        // already sees it.
        setContentView(R.layout.activity_deposit_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If the extra is missing, customerId stays null and depositDetail sends null under both
        // keys.
        if (extras.containsKey("customer_id")) {
            customerId = extras.getString("customer_id");
        }
    }

    @Override
    protected void initData() {
        // The status bar is transparent and content is not fitted to system windows, so the title
        // is pushed down by the status-bar height just below.
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(params);
        recyclerViewPayMethod.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows. Rows are added later through the wheel dialog that
        // showPaymethodDialog builds.
        mOperatePayMethodAdapter = new OperateSettlePayMethodAdapter(R.layout.item_operate_pay_method, null);
        recyclerViewPayMethod.setAdapter(mOperatePayMethodAdapter);
        initView();
        depositDetail();
    }

    private void initView(){
        // Billing time and settlement time both start at the current time in the same format.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = format.format(new Date());
        dateTxt.setText(date);
        // Grey text marks a date the user may not change, matching onClick, which ignores taps on
        // it without the permission.
        if(!CheckPermission.getOperatePermission("BB002")){
            dateTxt.setTextColor(getResources().getColor(R.color.black999));
        } else {
            dateTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        }
        if(!CheckPermission.getOperatePermission("BB003")){
            edateTxt.setTextColor(getResources().getColor(R.color.black999));
        } else {
            edateTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        }
        edateTxt.setText(date);
        cashierTxt.setText(ShareUtils.getUserName());
        // Starting at "¥0" means the substring(1) calls elsewhere read "0" until a deposit is
        // typed.
        realTxt.setText("¥0");
    }

    public void depositDetail(){
        // One map serves both requests, so the customer id is put under both key names.
        Map<String,String> map = new HashMap<>();
        map.put("customerId",customerId);
        map.put("id",customerId);
        mvpPresenter.depositBalance(map);
        mvpPresenter.queryOperateCarCustomerDetails(map);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        depositEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed input becomes the receivable. For example, typing " 100 " shows
                // "¥100". Rows that were already entered are not checked again when this amount
                // changes.
                realTxt.setText("¥"+depositEdt.getText().toString().trim());
            }
        });

        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_pay_method_del) {
                    List<OperatePayMethodBean> payMethodBeanList = mOperatePayMethodAdapter.getData();
                    // The row is removed from the adapter's own list, and setNewData redraws it.
                    payMethodBeanList.remove(position);
                    mOperatePayMethodAdapter.setNewData(payMethodBeanList);
                }
            }
        });

        mOperatePayMethodAdapter.setPayMoneyChanged(new OperateSettlePayMethodAdapter.PayMoneyInterface() {
            @Override
            public void position(int position, String payMoney) {
                // The new amount is stored first so that the sum includes it. Each amount must
                // parse as a BigDecimal.
                mOperatePayMethodAdapter.getData().get(position).setPayMoney(payMoney);
                BigDecimal sumMoney = getPayMethodSumMoney();
                // substring(1) drops the leading "¥". An empty deposit box leaves "¥", which gives
                // "" here and is read as 0.
                String realMoney = realTxt.getText().toString().substring(1);
                BigDecimal receivable = new BigDecimal(StringUtils.isEmpty(realMoney) ? "0" : realMoney);
                // For example, with a receivable of 100, rows of 60 and 50 sum to 110.00, so the
                // 50 row is cleared and the list is redrawn.
                if (receivable.compareTo(sumMoney) < 0) {
                    ToastUtils.showShort("输入总金额不能大于应收金额");
                    mOperatePayMethodAdapter.getData().get(position).setPayMoney("");
                    try {
                        mOperatePayMethodAdapter.setNewData(mOperatePayMethodAdapter.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void loadData(Object result, String tag) {
        switch (tag){
            case "detail":
                // From here on, the id in the response replaces the one from the extras.
                customerInfo = ((OperateCarCustomerDetailsBean)result).getCustomerInfo();
                customerId = customerInfo.getId();
                customerTxt.setText(customerInfo.getCustomerName());
                levelTxt.setText(customerInfo.getLevelName());
                if(ShareUtils.getWeixinDisabled()){
                    wechat1Img.setVisibility(View.VISIBLE);
                    // Both icons use the same rule, written with the ternary in opposite orders: a
                    // non-empty open id shows icon_wechat1 and an empty one shows the grey icon.
                    wechat1Img.setImageResource(!StringUtils.isEmpty(customerInfo.getWxOpenID()) ?
                            R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
                }
                if(ShareUtils.getWxMinV2()){
                    wechat2Img.setVisibility(View.VISIBLE);
                    wechat2Img.setImageResource(StringUtils.isEmpty(customerInfo.getWxMiniV2OpenID()) ?
                            R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
                }
                telTxt.setText(customerInfo.getMobilePhone());
                serviceTxt.setText(customerInfo.getUsersName());
                break;
            case "balance":
                // The balance result is shown as it comes, cast to String.
                depositTxt.setText((String) result);
                break;
            case "add":
                finish();
                break;
            case "user":
                List<ChoseRolesBean> users = (List<ChoseRolesBean>) result;
                List<String> userNames = new ArrayList<>();
                for (ChoseRolesBean item:users) {
                    userNames.add(item.getName());
                }
                showUserDialog(users,userNames);
                break;
            case "paymethod":
                // The bean list is replaced and the names are rebuilt in the same order, keeping
                // the indexes of the two lists aligned.
                mPayMethodList = (List<OperatePayMethodBean>) result;
                paymethods.clear();
                if (mPayMethodList.size() > 0) {
                    for (int i = 0; i < mPayMethodList.size(); i++) {
                        paymethods.add(mPayMethodList.get(i).getPayName());
                    }
                }
                showPaymethodDialog();
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
    }

    private void showUserDialog(List<ChoseRolesBean> beans, List<String> userNames) {
        // With no handlers, a toast is shown and no wheel opens.
        if (userNames.size() == 0) {
            ToastUtils.showShort("暂无经手人");
            return;
        }
        BottomWheelView wheelView = new BottomWheelView(this, userTxt, null, userNames, userPos);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String name, int pos) {
                userTxt.setText(name);
                // This relies on userNames having been built from beans in the same order, so pos
                // picks the matching bean.
                userId = beans.get(pos).getId();
                userPos = pos;
            }
        });

    }

    private void showPaymethodDialog() {

        if (paymethods.size() == 0) {
            ToastUtils.showShort("暂无结算方式");
            return;
        }

        // Only reached after onClick has checked that this amount is non-empty and above 0.
        BigDecimal receivable=new BigDecimal(realTxt.getText().toString().substring(1));

        // The wheel is handed the adapter itself, so it can add rows directly. The empty OK
        // callback has nothing more to do.
        BottomWheelView wheelView = new BottomWheelView(this, mOperatePayMethodAdapter, mPayMethodList, paymethods, paymethodPos, receivable.toString());
        wheelView.setSettleWheelViewOKListener(new BottomWheelView.SettleWheelViewOk() {
            @Override
            public void ok() {

            }
        });

    }


    /**
     * Shared click handler that tells views apart by id. A second tap that NoDoubleClickUtils
     * reports as a double click is ignored.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.txt_user:
                // The handler list comes back through loadData with the "user" tag.
                mvpPresenter.queryUserListByShopIDMarketing();
                break;
            case R.id.txt_date:
                // Without the permission the tap is ignored, which matches the grey text set in
                // initView.
                if(!CheckPermission.getOperatePermission("BB002")){
                    return;
                }
                TimerDialogUtil.showDateAccurateSecondsNow(this, dateTxt);
                break;
            case R.id.txt_edate:
                if(!CheckPermission.getOperatePermission("BB003")){
                    return;
                }
                TimerDialogUtil.showDateAccurateSecondsNow(this, edateTxt);
                break;
            //添加收款方式
            case R.id.layout_pay_method_btn:
                String realMoney = realTxt.getText().toString().substring(1);
                // For example, "¥0" gives "0", and 0 <= 0 blocks the picker, as does an empty
                // deposit box.
                if (StringUtils.isEmpty(realMoney) || Double.parseDouble(realMoney) <= 0) {
                    ToastUtils.showShort("应收金额为0不能选择收款方式");
                    return;
                }
                mvpPresenter.queryOperatePayMethod();
                break;
                case R.id.layout_affirm:
                affirm();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in the order shown, and the first failure shows a toast and stops. customerInfo
     * comes from the "detail" result; until it is there, confirming stops with a toast.
     */
    private void affirm(){
        String depositMoney = depositEdt.getText().toString();
        if(StringUtils.isEmpty(depositMoney)){
            ToastUtils.showShort("请输入定金金额");
            return;
        }
        String saleName = userTxt.getText().toString();
        if(StringUtils.isEmpty(saleName)){
            ToastUtils.showShort("请选择经手人");
            return;
        }
        String creTime = dateTxt.getText().toString();
        if(StringUtils.isEmpty(creTime)){
            ToastUtils.showShort("请选择开单时间");
            return;
        }
        String accountingTime = edateTxt.getText().toString();
        if(StringUtils.isEmpty(accountingTime)){
            ToastUtils.showShort("请选择结算时间");
            return;
        }

        // Rows whose amount is still empty count here as a chosen method.
        List<OperatePayMethodBean> payMethods = mOperatePayMethodAdapter.getData();
        if (payMethods == null || payMethods.size() == 0) {
            ToastUtils.showShort("请选择收款方式");
            return;
        }
        
        BigDecimal receivable = new BigDecimal(realTxt.getText().toString().substring(1));
        BigDecimal payMethodSumPrice = getPayMethodSumMoney();
        // compareTo ignores scale, so a deposit of "100" matches a row sum of 100.00. Any
        // difference, above or below, blocks the save.
        if (receivable.compareTo(payMethodSumPrice) != 0) {
            ToastUtils.showShort("收款金额应等于应收金额");
            return;
        }

        if (customerInfo == null) {
            ToastUtils.showShort("客户信息加载中，请稍后");
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("customerID",customerId);
        map.put("customerName",customerInfo.getCustomerName());
        map.put("customerPhone",customerInfo.getMobilePhone());
        // userId is the id from the last wheel pick, while saleName is the text shown for it.
        map.put("saleManID",userId);
        map.put("saleName",saleName);
        map.put("recvedMoney",depositMoney);
        map.put("payeeName",cashierTxt.getText().toString().trim());

        List<Map<String,String>> payDetails = new ArrayList<>();

        BigDecimal receivedTotal = new BigDecimal(0);

        for (OperatePayMethodBean itemInfo : mOperatePayMethodAdapter.getData()) {
            if (itemInfo.getPayMoney() != null) {
                itemInfo.getPayMoney().equals("");
            }
        }

        if (mOperatePayMethodAdapter.getData().size() > 0) {

            // Rows that are empty or exactly "0.00" are left out of the request. A row of "0" is
            // still sent.
            for (int i = 0; i < mOperatePayMethodAdapter.getData().size(); i++) {
                Map<String, String> payDetail = new HashMap<>();
                String payMoney = mOperatePayMethodAdapter.getData().get(i).getPayMoney();
                if (StringUtils.isEmpty(payMoney) || payMoney.equals("0.00")) {
                    continue;
                }
                receivedTotal = receivedTotal.add(new BigDecimal(payMoney));
                payDetail.put("payMoney", mOperatePayMethodAdapter.getData().get(i).getPayMoney() );
                payDetail.put("payMethod", mOperatePayMethodAdapter.getData().get(i).getPayName());
                payDetails.add(payDetail);
            }

            // For example, rows of 50.5 and 49.5 give 100.0, which is sent as "100.00".
            receivedTotal = receivedTotal.setScale(2, RoundingMode.HALF_UP);
        }

        map.put("totalMoney", receivedTotal + "");

        Gson gson = new Gson();
        // This gives a JSON array of objects with payMoney and payMethod keys, one for each row
        // that was kept.
        String payTypeDetail = gson.toJson(payDetails);

        map.put("payTypeDetail",payTypeDetail);
        map.put("payeeTime",accountingTime);
        map.put("orderTime",creTime);
        map.put("comment",remarksEdt.getText().toString().trim());
        // A successful "add" result closes the screen through loadData.
        mvpPresenter.depositAdd(map);
    }

    /**
     * Adds every row amount that is neither null nor empty, then rounds to two places half-up. For
     * example, "12.345" plus "1" gives 13.35. With no rows the result is 0.00.
     */
    private BigDecimal getPayMethodSumMoney() {
        BigDecimal payMethodSumPrice = new BigDecimal(0);

        for (OperatePayMethodBean itemInfo : mOperatePayMethodAdapter.getData()) {
            if (itemInfo.getPayMoney() != null && !itemInfo.getPayMoney().equals("")) {
                payMethodSumPrice = payMethodSumPrice.add(new BigDecimal(itemInfo.getPayMoney()));
            }
        }
        payMethodSumPrice = payMethodSumPrice.setScale(2, RoundingMode.HALF_UP);
        return payMethodSumPrice;
    }

}
