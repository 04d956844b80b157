/*
 * Shows a bottom PopupWindow that lists a customer's stored-value cards, loaded page by page from
 * the server, and passes the card the user picks to the IDialogInterface callback. Construction
 * does all the setup. It dims the activity window, asks the server whether spending from a card
 * needs SMS verification, inflates and shows the popup, wires the listeners, and loads page 1
 * unless customerId is empty. Search, pull-to-refresh and load-more each set pageNo and call the
 * same list request, which replaces the data on page 1 and appends it on later pages. Tapping a
 * card's child view leads to a password dialog, an SMS code check or an immediate confirm, chosen
 * by the cached verification flag and the card's state. Dismissing the popup restores the window
 * alpha.
 */
package com.quanovo.chejiandan.lf.dialog.settlement;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateCardMoneyBean;
import com.quanovo.chejiandan.bean.RepairStoreValueCardObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.adapter.other.RepairStoredValueCardAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.PassWordDialog;
import com.quanovo.chejiandan.views.SendSMSDialog;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 *描述：储值卡Dialog
 **/
public class StoredValueCardDialog {

    private PopupWindow mPopupWindow;         //PopupWindow

    private Context context;                  //上下文
    private Activity activity;                //Activity

    private TextView nameTxt;                 //标题
    private LinearLayout dismissLayout;       //关闭

    /**
     * pageNo is 1-based and shared by every list request. The success handler reads it to choose
     * between replacing and appending data, so callers set it before each request.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    private String title;                     //标题
    private EditText inputEdt;                //搜索
    private SpringView refreshLayout;         //刷新
    private RecyclerView list;

    private String customerId;                //客户id

    private RepairStoredValueCardAdapter adapter;

    private IDialogInterface iDialogInterface;

    private OperateCardMoneyBean cardMoneyBean;

    /**
     * This stays null until getCardExpenseVerify succeeds. The item click handler treats null as
     * not yet loaded and fetches the flag again instead of acting.
     */
    private String SMSSting = null; //1为不开启验证，其他值需短信验证

    /**
     * It defaults to an empty string, so a dialog built with the first constructor still sends a
     * carID key in the list request.
     */
    private String carId = ""; //车辆id

    /**
     * 构造方法
     */
    public StoredValueCardDialog(Context context, Activity activity, String customerId, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.customerId = customerId;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    /**
     * 构造方法
     */
    public StoredValueCardDialog(Context context, Activity activity, String customerId, String carId, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.customerId = customerId;
        this.iDialogInterface = iDialogInterface;
        this.carId = carId;
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // The window is dimmed here and set back to 1 by the dismiss listener registered in
        // loadView.
        backgroundAlpha(0.5f);  //背景颜色变暗
        // The request starts before the popup exists, so the flag can arrive before a card is
        // tapped. The call is asynchronous, so this is not guaranteed, and the click handler
        // covers the null case.
        getCardExpenseVerify(true);
        View view = View.inflate(context, R.layout.item_stored_value_card, null);
        loadView(view);
    }

    /**
     * 加载布局
     *
     * @param view
     */
    private void loadView(View view) {
        int popupHeight;
        // When a navigation bar is found, its height is removed before taking 80%. For example, a
        // 2000px screen with a 120px bar gives (2000-120)*0.8 = 1504px, and the same screen
        // without a bar gives 1600px.
        if (isNavigationBarExist(activity)) {
            popupHeight = (int) ((ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()) * 0.8);  //设置高度,80%的屏幕高度
        } else {
            popupHeight = (int) (ScreenUtils.getScreenHeight() * 0.8);
        }
        //宽度+高度
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), popupHeight);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());  //要为popWindow设置一个背景才有效
        mPopupWindow.setFocusable(true);    //可获取焦点
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation); //设置动画
        // The same check sets the y offset to the navigation bar height, which lifts the
        // bottom-anchored popup by that amount when a bar is present.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        nameTxt = view.findViewById(R.id.txt_name);
        nameTxt.setText(title);

        this.dismissLayout = view.findViewById(R.id.ll_popup_dismiss);
        this.inputEdt = view.findViewById(R.id.edt_input);
        this.refreshLayout = view.findViewById(R.id.refresh_layout);
        this.list = view.findViewById(R.id.list);
        refreshLayout.setHeader(new DefaultHeader(context));
        refreshLayout.setEnableFooter(false);
        adapter = new RepairStoredValueCardAdapter();
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);

        // setListener uses dismissLayout, inputEdt, refreshLayout and adapter, so it must run
        // after they are assigned above.
        setListener();
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // With no customer id, the popup stays open and empty and no list request is sent.
        if (StringUtils.isEmpty(customerId)) {
            Toast.makeText(context, "客户id为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The first load and search pass true as BaseObserver's second argument, while
        // pull-to-refresh and load-more pass false.
        repariStoredValueCardList(true);
    }

    /**
     * 设置监听
     */
    protected void setListener() {
        //设置Popupwindow消失
        this.dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {//搜索
                // A new keyword restarts at page 1, so the results replace the current list
                // instead of being appended.
                pageNo = 1;
                repariStoredValueCardList(true);
            }
        });


        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                repariStoredValueCardList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The card is kept in a field because the password, SMS and direct paths all
                // confirm with it later, some of them from async callbacks.
                cardMoneyBean = (OperateCardMoneyBean) baseQuickAdapter.getItem(i);

                // If the flag has not arrived yet, the tap only fetches it again, and the user has
                // to tap once more.
                if (SMSSting == null) {
                    getCardExpenseVerify(true);
                    return;
                }

                // "1" means no SMS check. A card whose state is "1" opens the password dialog when
                // getIsPassword is "是" and confirms at once otherwise. Cards in any other state do
                // nothing.
                if (SMSSting.equals("1")) {  //1为不开启
                    if (cardMoneyBean.getState().equals("1")) {
                        if (cardMoneyBean.getIsPassword().equals("是")) {  //有密码的显示dialog
                            showPasswordDialog(cardMoneyBean.getCardID());
                        } else {
                            mPopupWindow.dismiss();
                            if (iDialogInterface != null) {
                                iDialogInterface.onConfirm(cardMoneyBean, "");
                            }
                        }
                    }
                } else {
                    // The SMS path applies the same state rule, then needs the card owner's phone
                    // number to send a code.
                    if (!cardMoneyBean.getState().equals("1")) {
                        return;
                    }
                    final String mobilePhon = cardMoneyBean.getMobilePhone();
                    if (StringUtils.isEmpty(mobilePhon)) {
                        Toast.makeText(context, "该卡所属客户未设置手机号，无法发送验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    new SendSMSDialog(context, mobilePhon).setSendSMS(new SendSMSDialog.SendSMSInterface() {
                        @Override
                        public void setMSM(String msm) {
                            // The phone number and the entered code go to VerifySms, which
                            // confirms the card only when the server accepts them.
                            VerifySms(mobilePhon, msm);
                        }
                    });
                }
            }
        });


        // 上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is derived from the rows already loaded. For example, 20 rows with
                // pageSize 10 gives 20/10+1 = page 3.
                pageNo = adapter.getData().size() / pageSize + 1;
                repariStoredValueCardList(false);
            }
        }, list);
    }

    /**
     * Posts the phone number and code to the server. On success it closes the popup and passes
     * cardMoneyBean with an empty second argument to onConfirm. On failure it shows the message
     * and leaves the popup open so the user can retry.
     */
    public void VerifySms(String phone, String msm) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", msm);
        BaseObserver<Object> objectBaseObserver = new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object baseBean) {
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(cardMoneyBean, "");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // observer callbacks can touch views and toasts.
        RetrofitUtil.getInstance()
                .getApiService()
                .VerifySms(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    /**
     * 查询储值卡消费是否需要验证，1为不开启
     */
    private void getCardExpenseVerify(boolean isShow) {
        // Stores the server's raw string in SMSSting. A failure leaves the previous value in place
        // and only shows a toast.
        BaseObserver<String> stringBaseObserver = new BaseObserver<String>(context, isShow) {
            @Override
            public void onSuccess(String s) {
                SMSSting = s;
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .getCardExpenseVerify()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringBaseObserver);
    }

    /**
     * 显示输入密码的Dialog
     */
    private void showPasswordDialog(String cardId) {
        // The dialog's callback confirms the selected card. Any password check happens inside
        // PassWordDialog before it calls back.
        PassWordDialog dialog = new PassWordDialog(context, cardId);
        dialog.setSendSMS(new PassWordDialog.SendSMSInterface() {
            @Override
            public void setMSM(String msm) {
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(cardMoneyBean, "");
                }
            }
        });
    }

    /**
     * 维修储值卡列表
     */
    private void repariStoredValueCardList(boolean isShow) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("customerID", customerId);
        map.put("carID", carId);//车辆id
        // The search text is read from the edit box on every request, so refresh and load-more
        // keep the current filter.
        map.put("name", inputEdt.getText().toString());
        Log.i("json1", new Gson().toJson(map));
        BaseObserver<RepairStoreValueCardObject> baseObserver = new BaseObserver<RepairStoreValueCardObject>(context, isShow) {
            @Override
            public void onSuccess(RepairStoreValueCardObject repairStoreValueCardObject) {
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                // Page 1 replaces the adapter data even when it is empty, and an empty first page
                // also installs the empty view. An empty later page leaves the existing data
                // untouched.
                if (!repairStoreValueCardObject.getItems().isEmpty()) {
                    if (pageNo == 1) {
                        adapter.setNewData(repairStoreValueCardObject.getItems());
                    } else {
                        adapter.addData(repairStoreValueCardObject.getItems());
                    }
                } else {
                    if (pageNo == 1) {
                        adapter.setNewData(repairStoreValueCardObject.getItems());
                        adapter.setEmptyView(showEmptyView(0)); //为空时的自定义条目
                    }
                }
                // A page shorter than pageSize ends loading. A full page allows another load-more,
                // which ends loading if it comes back short or empty.
                if (repairStoreValueCardObject.getItems().size() < pageSize) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                // Failure and error both stop the refresh animation and mark load-more as failed.
                // pageNo keeps the value of the failed request.
                adapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                adapter.loadMoreFail();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateCardList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 背景色
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The activity window alpha runs from 0 to 1. It is set to 0.5 while the popup shows and
        // back to 1 on dismiss.
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 是否存在NavigationBar
     *
     * @param activity
     * @return
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Scans the decor view's direct children for one whose resource entry name is
        // navigationBarBackground. Children without an id are skipped before getResourceEntryName
        // is called.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 空布局
     */
    private View showEmptyView(int msgResourceId) {
        View layout = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView txt = layout.findViewById(R.id.tv_dataEmpty);
        txt.setText("暂无数据");
        ImageView uriImg = layout.findViewById(R.id.img_dataEmpty);

        // 0 selects the default pic_empty image, and this class only passes 0.
        if (msgResourceId == 0) {
            uriImg.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            uriImg.setBackgroundResource(msgResourceId);
        }
        return layout;
    }

}
