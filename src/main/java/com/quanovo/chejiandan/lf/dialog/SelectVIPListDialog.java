/*
 * Shows a bottom popup that lets the user pick member-card items for one customer and vehicle,
 * then hands the chosen rows back through IDialogInterface.onConfirm. The constructor fetches the
 * card verification mode, builds the PopupWindow and loads the first page of card groups. Tapping
 * a group fetches its child items. Changing a child's quantity passes a password or SMS step and a
 * per-detail limit query before the item is recorded. Selections are kept in mSaveItemsList, keyed
 * by CardDetailID, and setBottomCount turns them into ListBean rows, updating the shown total. The
 * activity window stays dimmed while the popup is open.
 */
package com.quanovo.chejiandan.lf.dialog;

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
import com.google.gson.reflect.TypeToken;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateSelectVIPAdapter2;
import com.quanovo.chejiandan.bean.OperateSelectVIPBean;
import com.quanovo.chejiandan.bean.OperateSelectVipBean2;
import com.quanovo.chejiandan.bean.OperateSelectVipChildBean;
import com.quanovo.chejiandan.bean.OperateSelectVipObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.PassWordDialog;
import com.quanovo.chejiandan.views.SendSMSDialog;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择会员
 */

public class SelectVIPListDialog {
    /**
     * Header text written into txt_name when the view is loaded.
     */
    private String title = "";
    private PopupWindow mPopupWindow;
    private TextView txt_name;
    private EditText edt_popup_query_input;
    private SpringView springView;
    private RecyclerView recyclerView;
    TextView tvCountAmount;
    ImageView imgCountImage;
    LinearLayout layoutCountRight;
    private OperateSelectVIPAdapter2 mOperateSelectVIPAdapter2;
    /**
     * The three observers are replaced by a new instance on each request of their kind.
     */
    private BaseObserver<OperateSelectVipBean2> OperateSelectVIP2Observer;
    private BaseObserver<List<OperateSelectVipChildBean>> OperateSelectVIPChildObserver;
    private BaseObserver<Object> OperateSelectVIPPasswordObserver;
    /**
     * Sent as customerID and carID with every group query in setVIP.
     */
    private String CustomerId,CarId;
    /**
     * Next page to request. Refresh and keyboard search reset it to 1, and setVIP advances it only
     * after a non-empty page arrives.
     */
    private int mPage=1;
    /**
     * Shared by setVIP and setVIPChildData, each of which assigns a fresh map before filling it.
     */
    private Map<String, Object> mMap;
    private boolean isAlpha;
    /**
     * Selected child items with a non-zero quantity. Every add first removes entries with the same
     * CardDetailID, so each detail appears at most once. The list outlives collapsing a group, so
     * reloaded children can get their quantities back.
     */
    private List<OperateSelectVipChildBean> mSaveItemsList;
    /**
     * CardIDs already recorded by the password step or a successful limit query. A CardID in this
     * list skips the PassWordDialog.
     */
    private List<String> mSaveCardCodeList;
    /**
     * CardIDs that have passed the SMS step. Membership skips the SendSMSDialog for every detail
     * of that card.
     */
    private List<String> mSaveSMSCardCodeList;
    /**
     * CardDetailIDs whose limit query succeeded. Later quantity changes for these are applied
     * locally without a network call.
     */
    private List<String> mSaveCardDetailIDList;
    private IDialogInterface iDialogInterface;
    private Activity activity;
    private Context context;
    /**
     * Selects the flowType sent in the child query: 0 sends "", 1 sends 2, any other value sends
     * 1.
     */
    private int mType=1;
    /**
     * Overwritten by the server value in getCardExpenseVerify. Until that response arrives, the
     * password branch is used.
     */
    private String SMSSting = "1";//1.密码 其它.短信
    /**
     * Rebuilt on each setBottomCount call. setProjectGoodsData reads and writes its entries by
     * index.
     */
    private List<OperateSelectVIPBean.ListBean> saveConvertVIPList;

    /**
     * 选择会员
     *
     * @param context
     * @param customerId
     */
    public SelectVIPListDialog(Context context, Activity activity, String customerId, String vehicleId, String title, int mType, IDialogInterface iDialogInterface) {
        // The fields must be assigned before initView, because loadView and backgroundAlpha use
        // activity and context. Constructing the object shows the popup at once.
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.CustomerId = customerId;
        this.CarId = vehicleId;
        this.title = title;
        this.mType = mType;
        initView();
    }

    private void initView() {
        // The verify request is asynchronous, and its callback only sets SMSSting. Starting it
        // first does not depend on the views below.
        getCardExpenseVerify(true);
        // The lists must exist before any adapter callback or setBottomCount can run.
        mSaveItemsList = new ArrayList<>();
        mSaveCardCodeList = new ArrayList<>();
        mSaveSMSCardCodeList = new ArrayList<>();
        mSaveCardDetailIDList = new ArrayList<>();
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_popup_select_vip, null);
        loadView(view);
    }

    private void loadView(View view) {
        int usableHeight;
        // Popup height is 90% of the usable height. For example, a 2000 px screen with a 100 px
        // navigation bar gives 1900 usable and a popup of 1710.
        if(isNavigationBarExist(activity)){
            usableHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }else {
            usableHeight = ScreenUtils.getScreenHeight();
        }
        int popupHeight = (int) (usableHeight * 0.9);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), popupHeight);
        // A background drawable is set so the focusable popup can also be closed by an outside
        // touch or the back key.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // With clipping disabled, the window may be placed partly beyond the screen bounds.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // When a navigation bar is found, the y offset lifts the popup above it.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(title);
        LinearLayout ll_popup_dismiss = view.findViewById(R.id.ll_popup_dismiss);
        edt_popup_query_input =  view.findViewById(R.id.edt_popup_query_input);
        edt_popup_query_input.setHint("请输入姓名/手机号/会员卡号");
        springView = view.findViewById(R.id.springView);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvCountAmount = view.findViewById(R.id.tv_count_amount);
        imgCountImage = view.findViewById(R.id.img_count_image);
        imgCountImage.setVisibility(View.GONE);
        layoutCountRight = view.findViewById(R.id.layout_count_right);
        springView.setHeader(new DefaultHeader(context));
        springView.setEnableFooter(false);//是否用footerview
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 without a progress dialog. setVIP then
                // replaces the list instead of appending.
                mPage = 1;
                setVIP(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 关闭局部刷新的变化动画，避免条目闪烁
        recyclerView.getItemAnimator().setChangeDuration(0);
        // The adapter starts with no data, and setVIP fills it.
        mOperateSelectVIPAdapter2 = new OperateSelectVIPAdapter2(R.layout.item_operate_select_vip_group, null);
        recyclerView.setAdapter(mOperateSelectVIPAdapter2);
        setVIP(true);
        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        new KeyboardSearchUtils(edt_popup_query_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {//软键盘搜索按钮点击事件
                // A keyboard search restarts at page 1, and setVIP sends the current input text as
                // the name filter.
                mPage = 1;
                setVIP(true);
            }
        });
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity, undoing the dimming applied while the popup was
                // shown.
                backgroundAlpha(1.0f);
            }
        });
        // Must run after the adapter is created, since every listener is registered on it.
        initListener();
    }

    private void initListener() {
        //加载更多
        mOperateSelectVIPAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests mPage, which the previous successful load already advanced.
                setVIP(false);
            }
        }, recyclerView);
        mOperateSelectVIPAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles a group. Collapsing clears its child list, so the next expand fetches
                // children again, while chosen quantities remain in mSaveItemsList.
                if(mOperateSelectVIPAdapter2.getItem(position).isChecked()) {
                    mOperateSelectVIPAdapter2.getItem(position).setChecked(false);
                    mOperateSelectVIPAdapter2.getData().get(position).setChildList(null);
                    mOperateSelectVIPAdapter2.notifyItemChanged(position);
                }else {
                    mOperateSelectVIPAdapter2.getItem(position).setChecked(true);
                    // Expanding fetches the children, using the group id as packID and passing its
                    // canUse flag.
                    setVIPChildData(position, mOperateSelectVIPAdapter2.getItem(position).getId(), mOperateSelectVIPAdapter2.getItem(position).isCanUse());
                }
            }
        });
        mOperateSelectVIPAdapter2.setChangeVIPChildInterface(new OperateSelectVIPAdapter2.ChangeVIPGroupInterface() {
            @Override
            public void setChangeVIPGroup(int position1, int position2, String count) {
                // Password mode has three cases. If the card needs a password and its CardID is
                // not yet recorded, the dialog is shown. If the CardDetailID already passed a
                // limit query, the count is applied locally. Otherwise a limit query runs first.
                if(SMSSting.equals("1")){//1.密码
                    if(mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).getIsPassword().equals("是")
                            && !mSaveCardCodeList.contains(mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).getCardID())){//是否需要密码 是
                        // The quantity is shown as "0" until verification finishes, so an
                        // unverified count never reaches the list or total.
                        mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).setSaleQty("0");
                        mOperateSelectVIPAdapter2.notifyItemChanged(position1);
                        new PassWordDialog(context, mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).getCardID())
                                .setSendSMS(new PassWordDialog.SendSMSInterface() {
                                    @Override
                                    public void setMSM(String pay_password) {
                                        // On dialog confirm, setVIPPasswordData records the CardID
                                        // and runs the limit query carrying the requested count.
                                        setVIPPasswordData(position1, position2, mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).getCardID(), "password", count);
                                    }
                                });
                    }else if(mSaveCardDetailIDList.contains(mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).getCardDetailID())){
                        mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).setSaleQty(count);
                        mOperateSelectVIPAdapter2.notifyItemChanged(position1);
                        // A non-zero count replaces any saved entry for this detail. A zero count
                        // only removes it.
                        if(!mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).getSaleQty().equals("0")) {
//                            mSaveItemsList是否包含此条目
                            if(!mSaveItemsList.isEmpty()){
                                // After each remove, i-- keeps the index on the element that
                                // shifted into the removed slot.
                                for(int i=0;i<mSaveItemsList.size();i++){
                                    if(mSaveItemsList.get(i).getCardDetailID().equals(mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).getCardDetailID())){
                                        mSaveItemsList.remove(i);
                                        i--;
                                    }
                                }
                            }
                            // The adapter's own child object is stored, so later setSaleQty calls
                            // on it are seen through the list too.
                            mSaveItemsList.add(mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2));
                        }else {
                            if(!mSaveItemsList.isEmpty()){
                                for(int i=0;i<mSaveItemsList.size();i++){
                                    if(mSaveItemsList.get(i).getCardDetailID().equals(mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).getCardDetailID())){
                                        mSaveItemsList.remove(i);
                                        i--;
                                    }
                                }
                            }
                        }
                    }else {
                        queryLocalCardTimes(true, position1, position2, mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).getCardDetailID(), "password", count);
                    }
                }else {//短信
                    // SMS mode needs the group's mobile phone. When it is empty, a toast is shown
                    // and the method returns before the total is recomputed.
                    String mobilePhone = mOperateSelectVIPAdapter2.getData().get(position1).getMobilePhone();
                    if(StringUtils.isEmpty(mobilePhone)){
                        Toast.makeText(context, "该卡所属客户未设置手机号，无法发送验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The check is by CardID, so once any detail of a card has passed SMS, its
                    // other details skip the dialog.
                    if (!mSaveSMSCardCodeList.contains(mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).getCardID())){
                        mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).setSaleQty("0");
                        mOperateSelectVIPAdapter2.notifyItemChanged(position1);
                        new SendSMSDialog(context, mobilePhone)
                                .setSendSMS(new SendSMSDialog.SendSMSInterface() {
                                    @Override
                                    public void setMSM(String pay_password) {
                                        VerifySms(mobilePhone, pay_password, position1, position2, count);
                                    }
                                });
                    }else if(mSaveCardDetailIDList.contains(mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).getCardDetailID())){
                        mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).setSaleQty(count);
                        mOperateSelectVIPAdapter2.notifyItemChanged(position1);
                        if(!mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).getSaleQty().equals("0")) {
                            if(!mSaveItemsList.isEmpty()){
                                for(int i=0;i<mSaveItemsList.size();i++){
                                    if(mSaveItemsList.get(i).getCardDetailID().equals(mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).getCardDetailID())){
                                        mSaveItemsList.remove(i);
                                        i--;
                                    }
                                }
                            }
                            mSaveItemsList.add(mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2));
                        }else {
                            if(!mSaveItemsList.isEmpty()){
                                for(int i=0;i<mSaveItemsList.size();i++){
                                    if(mSaveItemsList.get(i).getCardDetailID().equals(mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).getCardDetailID())){
                                        mSaveItemsList.remove(i);
                                        i--;
                                    }
                                }
                            }
                        }
                    }else {
                        queryLocalCardTimes(true, position1, position2, mOperateSelectVIPAdapter2.getData().get(position1).getChildList().get(position2).getCardDetailID(), "password", count);
                    }
                }
                // Recomputes the total from the current selections. In the asynchronous branches,
                // queryLocalCardTimes recomputes it again when its query succeeds.
                setBottomCount();
            }
        });
        layoutCountRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeated click on the same view handled by NoDoubleClickUtils.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The emptiness check builds the rows once, and the rows sent below are built
                // again.
                if (setBottomCount().isEmpty()) {
                    Toast.makeText(context, "请选择会员卡", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<OperateSelectVIPBean.ListBean> chosenItems = setBottomCount();
                Gson gson = new Gson();
                String json = gson.toJson(chosenItems);
                Log.i("json1", json);
                if (iDialogInterface != null) {
                    // The rows sent here are already expanded per unit for items whose flowType is
                    // not 1.
                    iDialogInterface.onConfirm(chosenItems,"");//成功的回调
                }
                mPopupWindow.dismiss();
            }
        });
    }
    // 获取会员卡消费的验证方式
    private void getCardExpenseVerify(boolean isShowProgress) {
        // The raw response string is stored. Any value other than "1" switches quantity changes to
        // the SMS branch.
        BaseObserver<String> verifyObserver = new BaseObserver<String>(context,isShowProgress) {
            @Override
            public void onSuccess(String object) {
                SMSSting = object;
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }
        };
        RetrofitUtil.getInstance().getApiService().getCardExpenseVerify()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(verifyObserver);
    }

    /**
     * 查询卡限次
     *
     * @param isShowProgress
     */
    private void queryLocalCardTimes(boolean isShowProgress, int groupPosition, int childPosition, String cardID, String password, String count) {
        // This local map shadows the field mMap, so it does not replace the map used by group or
        // child queries. It is keyed by the CardDetailID that callers pass as cardID.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("CardDetailID", cardID);
        BaseObserver<OperateSelectVipObject> mObserver = new BaseObserver<OperateSelectVipObject>(context, isShowProgress) {
            @Override
            public void onSuccess(OperateSelectVipObject object) {
                // Records both the CardID and the CardDetailID, so later changes to this detail
                // skip verification and this query.
                mSaveCardCodeList.add(mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).getCardID());
                mSaveCardDetailIDList.add(cardID);
                mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).setSaleQty(count);
                // The server-supplied GoodsID and ItemID are copied onto the child, so they travel
                // with the item into setBottomCount.
                mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).setGoodsID(StringUtils.getNullOrString(object.getGoodsID()));
                mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).setItemID(StringUtils.getNullOrString(object.getItemID()));
                mOperateSelectVIPAdapter2.notifyItemChanged(groupPosition);
                if(!mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).getSaleQty().equals("0")) {
                    if(!mSaveItemsList.isEmpty()){
                        for(int i=0;i<mSaveItemsList.size();i++){
                            if(mSaveItemsList.get(i).getCardDetailID().equals(mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).getCardDetailID())){
                                mSaveItemsList.remove(i);
                                i--;
                            }
                        }
                    }
                    mSaveItemsList.add(mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition));
                }else {
                    if(!mSaveItemsList.isEmpty()){
                        for(int i=0;i<mSaveItemsList.size();i++){
                            if(mSaveItemsList.get(i).getCardDetailID().equals(mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).getCardDetailID())){
                                mSaveItemsList.remove(i);
                                i--;
                            }
                        }
                    }
                }
                setBottomCount();
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                // Rolls the shown quantity back by one, so "3" becomes "2" and "0" stays "0".
                // count must be an integer string here. Neither the recorded lists nor
                // mSaveItemsList change, so the next change queries again.
                int saleQty = Integer.parseInt(count) > 0 ? Integer.parseInt(count) - 1 : 0;
                mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).setSaleQty("" + saleQty);
                mOperateSelectVIPAdapter2.notifyItemChanged(groupPosition);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryLocalCardTimes(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    /**
     * 短信验证后记录卡号并查询卡限次
     *
     * @param groupPosition
     * @param childPosition
     */
    public void VerifySms(String phoneCode, String code, int groupPosition, int childPosition, String count) {
        // The CardID is recorded before the limit query returns, so the card stays marked as
        // SMS-verified even if that query fails.
        mSaveSMSCardCodeList.add(mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).getCardID());
        queryLocalCardTimes(true, groupPosition, childPosition, mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).getCardDetailID(), "password", count);
    }
    /**
     * 获取分组部分
     *
     * @param isShowProgress
     */
    private void setVIP(boolean isShowProgress) {
        // A new map is built on each call, with the current search text as name and a page size of
        // 10.
        mMap = new HashMap<>();
        mMap.put("customerID",CustomerId);
        mMap.put("name",edt_popup_query_input.getText().toString());
        mMap.put("carID",CarId);
        mMap.put("page",mPage);
        mMap.put("limit",10);
        OperateSelectVIP2Observer = new BaseObserver<OperateSelectVipBean2>(context, isShowProgress) {
            @Override
            public void onSuccess(OperateSelectVipBean2 object) {
                if (springView != null) {
                    // Stops the pull-to-refresh indicator whether the data came from refresh,
                    // search or load more.
                    springView.onFinishFreshAndLoad();
                }
                // On a non-empty page, page 1 replaces the data and later pages append. mPage
                // advances only here.
                if(!object.getItems().isEmpty()){
                    if (mPage == 1) {
                        mOperateSelectVIPAdapter2.setNewData(object.getItems());
                    } else {
                        mOperateSelectVIPAdapter2.addData(object.getItems());
                    }
                    mPage++;
                } else {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page leaves the data as it was.
                    if (mPage == 1) {
                        mOperateSelectVIPAdapter2.setNewData(object.getItems());
                        mOperateSelectVIPAdapter2.setEmptyView(showEmptyView(0));
                    }
                }
                // For example, with a total size of 25, two pages give 20 rows, so loading
                // continues. Three pages give 25, so loadMoreEnd stops further requests.
                if (object.getTotalSize() > mOperateSelectVIPAdapter2.getData().size()) {
                    mOperateSelectVIPAdapter2.loadMoreComplete();
                } else {
                    mOperateSelectVIPAdapter2.loadMoreEnd();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // mPage is not advanced on failure, so a retry requests the same page again.
                mOperateSelectVIPAdapter2.loadMoreFail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateSelectVIPAdapter2.loadMoreFail();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSelectVIPGroup(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OperateSelectVIP2Observer);
    }
    /**
     * 处理子项
     *
     * @param position
     */
    private void setVIPChildData(int position,String packID,boolean canUse) {
        mMap = new HashMap<>();
        mMap.put("packID", packID);
        mMap.put("canUse", canUse);
        // Maps mType to flowType: 0 sends an empty string, 1 sends 2, and any other value sends 1.
        if(mType == 0) {
            mMap.put("flowType", "");
        }else if(mType == 1){
            mMap.put("flowType", 2);
        }else {
            mMap.put("flowType", 1);
        }
        OperateSelectVIPChildObserver = new BaseObserver<List<OperateSelectVipChildBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectVipChildBean> object) {
                // The fresh child list replaces the old one. Any child whose CardDetailID matches
                // a saved selection then gets that selection's quantity, so counts survive
                // collapsing and reopening.
                mOperateSelectVIPAdapter2.getData().get(position).setChildList(object);
//                子项目赋上已选择的数量
                if(!mSaveItemsList.isEmpty()){
                    for(int i=0;i<mOperateSelectVIPAdapter2.getData().get(position).getChildList().size();i++){
                        for(int j=0;j<mSaveItemsList.size();j++){
                            if(mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(i).getCardDetailID().equals(mSaveItemsList.get(j).getCardDetailID())){
                                mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(i).setSaleQty(mSaveItemsList.get(j).getSaleQty());
                            }
                        }
                    }
                }
                mOperateSelectVIPAdapter2.notifyItemChanged(position);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSelectVIPChild(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OperateSelectVIPChildObserver);
    }
    private void setVIPPasswordData(int groupPosition, int childPosition, String packID, String type, String count) {
        // The packID argument receives the card's CardID, which is recorded before the limit query
        // in the same way VerifySms does.
        mSaveCardCodeList.add(mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).getCardID());
        queryLocalCardTimes(true, groupPosition, childPosition, mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).getCardDetailID(), "password", count);
    }
    /**
     * 底部结算
     */
    private List<OperateSelectVIPBean.ListBean> setBottomCount() {
        // Returns the rows to hand back and writes the total of selected quantities into
        // tvCountAmount. An empty selection returns an empty list and shows 0.00.
        List<OperateSelectVIPBean.ListBean> addItemsList = new ArrayList<>();
        double sum = 0.00;
        if(!mSaveItemsList.isEmpty()){
            Gson gson = new Gson();
            // The Gson round trip turns the child beans into separate ListBean copies. The pricing
            // fields set below therefore do not alter the adapter's items.
            saveConvertVIPList = gson.fromJson(gson.toJson(mSaveItemsList),new TypeToken<List<OperateSelectVIPBean.ListBean>>() {}.getType());
            sum = 0.00;
            for(int i=0;i<saveConvertVIPList.size();i++){
                if(!saveConvertVIPList.get(i).getSaleQty().equals("0")) {
                    // The total counts units, not money. For example, quantities "2" and "1.5"
                    // give 3.5, shown as 3.50.
                    sum += Double.parseDouble(saveConvertVIPList.get(i).getSaleQty());
                    // A flowType 1 item gives one row carrying its whole quantity. Any other item
                    // gives one row per unit, all the same object, and a quantity of 2.5 gives
                    // three rows (j = 0, 1, 2).
                    if(saveConvertVIPList.get(i).getFlowType() == 1){//flowType为1时只添加一次
                        setProjectGoodsData(saveConvertVIPList.get(i).getFlowType(), i);
                        addItemsList.add(saveConvertVIPList.get(i));
                    }else {
                        for (int j = 0; j < Double.parseDouble(saveConvertVIPList.get(i).getSaleQty()); j++) {
                            setProjectGoodsData(saveConvertVIPList.get(i).getFlowType(), i);
                            addItemsList.add(saveConvertVIPList.get(i));
                        }
                    }
                }
            }
        }else {
            addItemsList.clear();
        }
        DecimalFormat tdf = new DecimalFormat("0.00");//设置保留位数
        // Formats the unit total to two decimals.
        tvCountAmount.setText(tdf.format(sum));
        return addItemsList;
    }

    /**
     * Fills the price fields of saveConvertVIPList at the given index, treating empty strings as
     * 0. Goods (flowType 1): with unit price 100, quantity 2 and discount price 10, the gross is
     * 200, the discount 20 and the amount 180, so the rate is 90.00. Otherwise: 1.5 work hours at
     * 80 gives 120, and minus a discount of 20 leaves 100, a rate of 83.33.
     */
    private void setProjectGoodsData(int flowType,int position) {
        DecimalFormat df = new DecimalFormat("0.00");//设置保留位数
        double unitPrice = Double.parseDouble(StringUtils.isEmpty(saveConvertVIPList.get(position).getUnitPrice()) ? "0.00" : saveConvertVIPList.get(position).getUnitPrice());
        double offerQty = Double.parseDouble(StringUtils.isEmpty(saveConvertVIPList.get(position).getSaleQty()) ? "0.00" : saveConvertVIPList.get(position).getSaleQty());
        double workTime = Double.parseDouble(StringUtils.isEmpty(saveConvertVIPList.get(position).getWorkHours()) ? "0.00" : saveConvertVIPList.get(position).getWorkHours());
        double discountPrice = Double.parseDouble(StringUtils.isEmpty(saveConvertVIPList.get(position).getDiscountPrice()) ? "0.00" : saveConvertVIPList.get(position).getDiscountPrice());

        double goodsDiscount;
        if(flowType == 1){
            goodsDiscount = offerQty * discountPrice;//优惠金额
        }else {
            goodsDiscount = 0.00;
        }

        saveConvertVIPList.get(position).setUnitPrice(df.format(unitPrice));//单价
        // The quantity is written back formatted, so "2" becomes "2.00". The per-unit loop in
        // setBottomCount re-reads the same value from it.
        saveConvertVIPList.get(position).setSaleQty(df.format(offerQty));//数量
        double sumAmount = workTime * unitPrice;//其它金额=公时*公时费
        double amount = sumAmount - discountPrice;
        double goodsSumAmount = unitPrice * offerQty;
        double goodsAmount = goodsSumAmount - goodsDiscount;
        double discountNumber;
        if(flowType == 1){
            // A zero gross amount gives a rate of "0.00" instead of dividing by zero.
            if (goodsSumAmount == 0) {
                saveConvertVIPList.get(position).setDiscountNumber("0.00");//折扣
            } else {
                discountNumber = goodsAmount / (goodsSumAmount == 0 ? 1 : goodsSumAmount) * 100;//折扣=其它金额/其它金额费率
                saveConvertVIPList.get(position).setDiscountNumber(df.format(discountNumber));//折扣
            }
        }else {
            // Same zero guard for the labour case, where the gross is work hours times unit price.
            if (sumAmount == 0) {
                saveConvertVIPList.get(position).setDiscountNumber("0.00");//折扣
            } else {
                discountNumber = amount / sumAmount * 100;//折扣=其它金额/其它金额费率
                saveConvertVIPList.get(position).setDiscountNumber(df.format(discountNumber));//折扣
            }
        }
        if(flowType == 1){
            // Goods rows take the amount after the per-unit discount. Other rows take the labour
            // amount minus the flat discount price.
            saveConvertVIPList.get(position).setAmount(df.format(goodsAmount));//小计
        }else {
            saveConvertVIPList.get(position).setAmount(df.format(amount));//小计
        }
    }

    /**
     * 加载空布局
     * @param src
     * @return
     */
    private View showEmptyView (int src){
        // Builds the "no data" view. A src of 0 selects the default empty picture, and any other
        // value is used as a resource id.
        View emptyView = RelativeLayout.inflate(context, R.layout.empty_layout,null);
        ((TextView)emptyView.findViewById(R.id.tv_dataEmpty)).setText("暂无数据");
        ImageView ivEmpty = emptyView.findViewById(R.id.img_dataEmpty);
        if (src==0){
            ivEmpty.setBackgroundResource(R.mipmap.pic_empty);
        }else {
            ivEmpty.setBackgroundResource(src);
        }
        return emptyView;
    }
    /**
     * 设置透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window. 0.5 dims it behind the popup and 1.0
        // restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
//  底部虚拟按键的判断
    public static boolean isNavigationBarExist(Activity activity) {
        // Scans the decor view's direct children and returns true for the first one whose resource
        // entry name is "navigationBarBackground".
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children with NO_ID are skipped before the lookup, since getResourceEntryName
                // throws for an id it cannot resolve.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
