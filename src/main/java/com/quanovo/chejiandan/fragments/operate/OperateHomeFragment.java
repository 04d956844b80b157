/*
 * Home screen of the operate section. Whenever it is shown or resumed while the static
 * OperateMainActivity.isShowIndex is 0, it sends four Retrofit/RxJava requests: today's counters,
 * the pending construction count, the stock warning count and the work-application grid. Each
 * response updates its views on the main thread. The shop list is loaded when initData runs and
 * feeds a bottom wheel dialog opened from the title. Confirming a different shop checks its DMS
 * flag, then logs in to that shop and reloads the four requests. Camera scans of a plate, card or
 * VIN come back through onActivityResult, which looks up an existing customer and opens either a
 * result screen or an add-car screen. State shared across these steps includes the shop list and
 * its parallel name list, the two wheel indexes, and the image path and card bean carried from a
 * scan to the lookup.
 */
package com.quanovo.chejiandan.fragments.operate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.OperateMainActivity;
import com.quanovo.chejiandan.activitys.operate.car_customer.OperateAddCarActivity;
import com.quanovo.chejiandan.activitys.operate.car_customer.OperateCustomerManageActivity;
import com.quanovo.chejiandan.activitys.operate.goods.OperateGoodsManageActivity;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceAddOrderActivity;
import com.quanovo.chejiandan.activitys.operate.scan.CarNumberScanResultActivity;
import com.quanovo.chejiandan.activitys.operate.scan.CardScanResultActivity;
import com.quanovo.chejiandan.activitys.operate.scan.ScanResultOldCustomerActivity;
import com.quanovo.chejiandan.activitys.operate.scan.VINScanResultActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectCarActivity;
import com.quanovo.chejiandan.activitys.operate.work_orders.OperateWorkOrdersActivity;
import com.quanovo.chejiandan.adapters.GridViewOperateAdapter;
import com.quanovo.chejiandan.bean.CardScanResultBean;
import com.quanovo.chejiandan.bean.LoginBean;
import com.quanovo.chejiandan.bean.OperateMyWorkApplyBean;
import com.quanovo.chejiandan.bean.OperateOldCustomerBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.bean.OperateTodayDataBean;
import com.quanovo.chejiandan.bean.ShopShiftBean;
import com.quanovo.chejiandan.bean.operate.OperateConstructObject;
import com.quanovo.chejiandan.fragments.BaseFragment;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.ui.operate.GoodsQtyWarningActivity;
import com.quanovo.chejiandan.qwj.ui.operate.construct.ConstructListActivity;
import com.quanovo.chejiandan.qwj.ui.operate.construct.NewConstructListActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.LogInSaveDataUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.utils.WorkCodeUtils;
import com.quanovo.chejiandan.views.BottomDialog;
import com.quanovo.chejiandan.views.MyGridView;
import com.quanovo.chejiandan.views.MyTopPopup;
import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.kernal.plateid.activity.PlateidCameraActivity;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * des:首页
 */
public class OperateHomeFragment extends BaseFragment {

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.layout_left_back)
    LinearLayout layoutLeftBack;
    @BindView(R.id.layout_shop_name)
    LinearLayout layoutShopName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.img_shop_name)
    ImageView imgShopName;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    /**
     * Today's raw totals, written by setTodayData without any cap; they show the in, unpaid-sheet
     * and out counts from OperateTodayDataBean.
     */
    @BindView(R.id.txt_enterfactory)
    TextView enterfactoryTxt;
    @BindView(R.id.txt_infactory)
    TextView infactoryTxt;
    @BindView(R.id.txt_outfactory)
    TextView outfactoryTxt;
    /**
     * The four work-order stage counters below are each capped at "99+" by setTodayData; clicking
     * their layouts goes through onConstructionClick.
     */
    @BindView(R.id.txt_waiting)
    TextView waitingTxt;
    @BindView(R.id.txt_construction)
    TextView constructionTxt;
    @BindView(R.id.txt_finish)
    TextView finishTxt;
    @BindView(R.id.txt_quality)
    TextView qualityTxt;
    /**
     * Holds the coloured sentence built by billWorkCount, and is also a click target in onClick
     * that opens a construct list.
     */
    @BindView(R.id.txt_constact_count)
    TextView constactCountTxt;
    /**
     * Shows the number returned by goodsQtyWarningCount.
     */
    @BindView(R.id.txt_warning_count)
    TextView warningCountTxt;
    @BindView(R.id.gv_work)
    MyGridView gridView;
    /**
     * Shown only when permission I013 is held; INVISIBLE rather than GONE keeps its space in the
     * layout.
     */
    @BindView(R.id.layout_warning)
    LinearLayout wareingLayout;

    /**
     * Shared Intent that several handlers reassign right before starting an activity.
     */
    private Intent intent;
    /**
     * Backing list for the grid, replaced by the filtered server list on success. onItemClick
     * indexes this same list and treats a position equal to its size as the trailing tile.
     */
    private List<OperateMyWorkApplyBean> myWorkApplyList;
    private GridViewOperateAdapter gridViewOperateAdapter;
    /**
     * The two observers kept in fields are the ones onDestroy calls destroy on.
     */
    private BaseObserver<List<OperateMyWorkApplyBean>> mOperateMyWorkApplyListObserver;
    private BaseObserver<OperateTodayDataBean> mOperateTodayDataObserver;
    private BaseObserver<ShopShiftBean> mShopShiftObserver;
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;
    private BaseObserver<LoginBean> loginBeanBaseObserver;
    /**
     * Request parameters for the old-customer lookup, rebuilt on every setOldCustomerData call.
     */
    private Map<String, Object> map;
    /**
     * Image path from the most recent scan result, forwarded to the new-customer result screens.
     */
    private String mImagePath = "";
    /**
     * Card fields parsed in onActivityResult for request code 1; it is passed on only on the type
     * 1 paths of setOldCustomerData.
     */
    private CardScanResultBean mResultBean = null;
    /**
     * Shops from queryShopShift. It stays empty until that response arrives, and while empty the
     * shop switcher only shows a toast.
     */
    private List<ShopShiftBean.ListBean> mShopShiftList = new ArrayList<>();
    /**
     * Display names kept index-aligned with mShopShiftList, so a wheel position selects the shop
     * at the same index.
     */
    private List<String> mStateList = new ArrayList<>();
    /**
     * Wheel position while the dialog is open; it is reset from stateIndexOk each time the dialog
     * opens.
     */
    private int stateIndex = 0;
    /**
     * Index of the active shop: the stored shop at startup, or the last shop that passed the DMS
     * check.
     */
    private int stateIndexOk = 0;

    /**
     * Kept so the ok and cancel buttons can dismiss it and so a second tap does not stack another
     * dialog.
     */
    private BottomDialog bottomDialog;


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_home;
    }

    @Override
    protected void getExtras() {

    }

    /**
     * Reloads when the fragment becomes visible again through hide/show, not only on resume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            // Reloads only while isShowIndex is 0; the grid's trailing tile sets it to 1 before
            // switching away.
            if (OperateMainActivity.isShowIndex == 0) {
                httpClients();
            }

        }
    }



    @Override
    public void onResume() {
        super.onResume();

        if (OperateMainActivity.isShowIndex == 0) {
            httpClients();
        }

        // Names longer than 12 characters become their first 12 plus "...". A 15-character result
        // stays the same on later resumes, because its first 12 are unchanged. Names set by
        // getIsDmsNew are shortened only at the next resume.
        if (tvShopName.getText().toString().length() > 12) {
            tvShopName.setText(tvShopName.getText().toString().substring(0, 12) + "...");
        } else {
            tvShopName.setText(tvShopName.getText().toString());
        }
    }

    /**
     * Reapplies the status bar style, then fires four independent requests whose responses can
     * arrive in any order. login repeats these same requests after switching shops.
     */
    public void httpClients() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_1576FF)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        setTodayData();
        billWorkCount();
        goodsQtyWarningCount();
        setMyWorkApplyData();
    }

    /**
     * Applies the status bar style, seeds the shop name from ShareUtils, starts the shop list load
     * and attaches the adapter to an empty list that setMyWorkApplyData fills later.
     */
    @Override
    protected void initData() {

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_1576FF)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();

        myWorkApplyList = new ArrayList<>();
        tvShopName.setText(ShareUtils.getShopName());
        setData();
        // The adapter receives the initial empty list; later content reaches it only through
        // updata in setMyWorkApplyData.
        gridViewOperateAdapter = new GridViewOperateAdapter(getContext(), myWorkApplyList);
        gridView.setAdapter(gridViewOperateAdapter);

        // Permission code I013 decides whether the stock warning entry is visible.
        if (CheckPermission.getOperatePermission("I013")) {
            wareingLayout.setVisibility(View.VISIBLE);
        } else {
            wareingLayout.setVisibility(View.INVISIBLE);
        }

    }

    private void setTodayData() {
        // Stored in a field so onDestroy can destroy it.
        mOperateTodayDataObserver = new BaseObserver<OperateTodayDataBean>(getContext(), true) {
            @Override
            public void onSuccess(OperateTodayDataBean bean) {
                enterfactoryTxt.setText(bean.getInCount() + "");
                infactoryTxt.setText(bean.getNoPaySheetCount() + "");
                outfactoryTxt.setText(bean.getOutCount() + "");
                // Counts above 99 show "99+": 120 gives "99+", while 99 gives "99". The same rule
                // applies to the next three counters.
                waitingTxt.setText(bean.getSheetWaitWork() > 99 ? "99+" : (bean.getSheetWaitWork() + ""));
                constructionTxt.setText(bean.getSheetWork() > 99 ? "99+" : (bean.getSheetWork() + ""));
                finishTxt.setText(bean.getSheetCompleteWork() > 99 ? "99+" : (bean.getSheetCompleteWork() + ""));
                qualityTxt.setText(bean.getSheetCheck() > 99 ? "99+" : (bean.getSheetCheck() + ""));
            }

        };
        // Subscribes on the io scheduler and observes on the Android main thread, so onSuccess
        // runs where views may be updated. Every request in this class follows this pattern.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateTodayData()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateTodayDataObserver);
    }

    private void billWorkCount() {
        // Local observer, so onDestroy does not reach it.
        BaseObserver observer = new BaseObserver<OperateConstructObject>(getContext(), true) {
            @Override
            public void onSuccess(OperateConstructObject object) {

                // Builds "当前有" in grey, then the item count in red, then "个项目待您施工" in grey. Each
                // setForegroundColor applies to the text appended just before it.
                SpanUtils spanUtils = new SpanUtils()
                        .append("当前有")
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(object.getItemsCount())
                        .setForegroundColor(getResources().getColor(R.color.red))
                        .append("个项目待您施工")
                        .setForegroundColor(getResources().getColor(R.color.black999));

                constactCountTxt.setText(spanUtils.create());
            }
        };
        RetrofitUtil.getInstance().getApiService().billWorkCount().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    private void goodsQtyWarningCount() {
        // The response is typed as Object: its toString passes through CommonUtils.getNumber and
        // the result is shown as the warning count.
        BaseObserver observer = new BaseObserver<Object>(getContext(), false) {
            @Override
            public void onSuccess(Object result) {
                String s=result.toString();
                warningCountTxt.setText(CommonUtils.getNumber(s));
            }
        };
        RetrofitUtil.getInstance().getApiService().goodsQtyWarningCount()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    private void setMyWorkApplyData() {
        Map<String, Object> map = new HashMap<>();
        // The request always sends source "2".
        map.put("source", "2");
        mOperateMyWorkApplyListObserver = new BaseObserver<List<OperateMyWorkApplyBean>>(
                getContext(), true) {
            @Override
            public void onSuccess(List<OperateMyWorkApplyBean> list) {
                // Replaces the field rather than copying into it, so the list filtered below is
                // the one onItemClick indexes.
                myWorkApplyList = list;

                Iterator<OperateMyWorkApplyBean> iterator = myWorkApplyList.iterator();
                while (iterator.hasNext()) {
                    OperateMyWorkApplyBean bean = iterator.next();
                    // Drops the tile named "我的分红" unless ShareUtils.getProfitsState is true.
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the loop.
                    if (bean.getName().equals("我的分红")) {
                        if (!ShareUtils.getProfitsState()) {
                            iterator.remove();
                        }
                    }
                }

                // Hands the filtered list to the adapter so the grid redraws.
                gridViewOperateAdapter.updata(myWorkApplyList);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateMyWorkApply(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateMyWorkApplyListObserver);
    }

    /**
     * Loads the shops for the switcher; initData is its only caller here.
     */
    private void setData() {
        mShopShiftObserver = new BaseObserver<ShopShiftBean>(getContext(), true) {
            @Override
            public void onSuccess(ShopShiftBean bean) {
                // Replaces the shop list with the server's list.
                mShopShiftList = bean.getList();
                if (mShopShiftList.size() > 0) {
                    for (int i = 0; i < mShopShiftList.size(); i++) {
                        // Appends names with "\n\n" removed. Because it appends without clearing,
                        // mStateList matches mShopShiftList index for index only while it starts
                        // empty.
                        mStateList.add(mShopShiftList.get(i).getShopName().replaceAll("\n\n", ""));
                        // The shop whose id equals the stored shop id becomes both indexes. If
                        // none matches, both stay 0. For example, if the stored id belongs to the
                        // third shop, both become 2.
                        if (StringUtils.isEquals(mShopShiftList.get(i).getId(),
                                ShareUtils.getShopId())) {
                            stateIndex = i;
                            stateIndexOk = i;
                        }
                    }
                }
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryShopShift()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mShopShiftObserver);
    }


    /**
     * Switches shops only when the response's number string is "1". Then it updates the title,
     * records index as the active shop and logs in with id. Otherwise it shows "未开通DMS" and leaves
     * the active shop unchanged.
     */
    private void getIsDmsNew(String id, String name, int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopID", id);
        BaseObserver observer = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object object) {
                String s=object.toString();
                // The isEmpty check runs first, so getNumber is never applied to an empty response
                // string.
                if (!StringUtils.isEmpty(s)&&CommonUtils.getNumber(s).equals("1")) {
                    tvShopName.setText(name);
                    stateIndexOk = index;
                    login(id);
                } else {
                    ToastUtils.showShort("未开通DMS");
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().getIsDmsNew(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Logs in against the chosen shop id. Only after that response arrives does it reload the four
     * home requests.
     */
    private void login(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", id);
        loginBeanBaseObserver = new BaseObserver<LoginBean>(getContext(), true) {
            @Override
            public void onSuccess(LoginBean bean) {
                // The login response is passed to the LogInSaveDataUtils constructor; the reloads
                // below run after that constructor returns.
                LogInSaveDataUtils logInSaveDataUtils = new LogInSaveDataUtils(getContext(), bean);
                setTodayData();
                billWorkCount();
                goodsQtyWarningCount();
                setMyWorkApplyData();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .login(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginBeanBaseObserver);
    }


    @Override
    protected void setListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();

                // A position equal to the list size is the tile after the data items. It marks
                // isShowIndex as 1 and posts the string "1" on the default EventBus rather than
                // opening a screen.
                if (i == myWorkApplyList.size()) {
                    OperateMainActivity.isShowIndex = 1;
                    EventBus.getDefault().post("1");
                } else {
                    OperateMyWorkApplyBean bean = myWorkApplyList.get(i);
                    // Copies AppFunctionID into id before the bean is handed to WorkCodeUtils.
                    bean.setId(bean.getAppFunctionID());
                    new WorkCodeUtils(getContext(), bean);
                    // MenuCode is static and takes no arguments, so it runs right after the
                    // constructor that receives the context and bean.
                    WorkCodeUtils.MenuCode();
                }

            }
        });
        layoutLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils guards every click handler here, so rapid repeat taps are
                // ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                getActivity().finish();
            }
        });
        layoutShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // An empty list means the shop list has not loaded yet or the server returned no
                // shops.
                if (mShopShiftList.size() == 0) {
                    ToastUtils.showShort("没有可切换店铺");
                    return;
                }
                // The arrow stays rotated 180 degrees while the dialog is open; onDismiss turns it
                // back.
                imgShopName.setRotation(180);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_state, null);
                WheelView wheelView = view.findViewById(R.id.wheelView);
                wheelView.setTextSize(18);
                wheelView.setCyclic(false);
                // The wheel starts on the active shop, and stateIndex is reset to it, so a scroll
                // abandoned by cancel does not carry over.
                wheelView.setCurrentItem(stateIndexOk);
                stateIndex = stateIndexOk;
                wheelView.setAdapter(new ArrayWheelAdapter<String>(mStateList));
                wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int i) {
                        // Only records the scrolled position; nothing changes until ok is pressed.
                        stateIndex = i;
                    }
                });
                TextView tv_ok = view.findViewById(R.id.tv_ok);
                TextView tv_cancel = view.findViewById(R.id.tv_cancel);

                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        bottomDialog.dismiss();
                        // Reads the display name at the chosen position, which becomes the new
                        // title if the DMS check passes.
                        String content = wheelView.getAdapter().getItem(stateIndex).toString();
                        if (mShopShiftList.size() > 0) {
                            // Choosing the shop already stored does nothing. For example, with the
                            // active shop at index 2, confirming index 2 sends no request.
                            if (!StringUtils.isEquals(ShareUtils.getShopId(), mShopShiftList.get(stateIndex).getId())) {
                                getIsDmsNew(mShopShiftList.get(stateIndex).getId(),
                                        content, stateIndex);
                            }
                        }
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        bottomDialog.dismiss();
                    }
                });

                // This runs after the new view and its listeners are built. If a dialog is still
                // showing, that new view is simply dropped.
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    return;
                }

                // A fresh dialog is built for each open, and its dismiss listener resets the
                // arrow.
                bottomDialog = new BottomDialog(
                        getContext(), R.style.ActionSheetDialogStyle);
                bottomDialog.setContentView(view);
                bottomDialog.show();
                bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        imgShopName.setRotation(0);
                    }
                });


            }
        });
        layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Asks for camera permission first and opens the scan popup only after permission
                // is granted.
                new PermissionsMangerUtils(getContext(), "camera", () -> setMyTopPopup());
            }
        });
    }

    /**
     * Most tiles check an operate permission code and show "权限不足" instead of navigating;
     * layout_scan, layout_warning and txt_constact_count open without a code check.
     */
    @OnClick({R.id.layout_car, R.id.layout_customer, R.id.layout_scan, R.id.layout_stock,
            R.id.layout_warning, R.id.txt_constact_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_car:
                if (!CheckPermission.getOperatePermission("A002")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                intent = new Intent(getContext(), OperateSelectCarActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.layout_customer:
                if (!CheckPermission.getOperatePermission("B009")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                startActivity(new Intent(getContext(), OperateCustomerManageActivity.class));
                break;
            case R.id.layout_scan:
                // The scan tile goes straight to the plate camera with request code 0, the same
                // path as popup position 0.
                new PermissionsMangerUtils(getContext(), "camera",
                        () -> startActivityForResult(new Intent(getContext(), PlateidCameraActivity.class), 0));

                break;
            case R.id.layout_stock:
                if (!CheckPermission.getOperatePermission("F007")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                startActivity(new Intent(getContext(), OperateGoodsManageActivity.class));
                break;
            case R.id.layout_warning:
                startActivity(new Intent(getContext(), GoodsQtyWarningActivity.class));
                break;
            case R.id.txt_constact_count:
                // ShareUtils.getISWorkShop decides which of the two construct list screens opens.
                if (ShareUtils.getISWorkShop()) {
                    startActivity(new Intent(getContext(), NewConstructListActivity.class));
                } else {
                    startActivity(new Intent(getContext(), ConstructListActivity.class));
                }

                break;
            default:
                break;
        }
    }

    /**
     * All four stage tiles share permission A046 and open the same work-order screen, told apart
     * only by mFlag 1 to 4.
     */
    @OnClick({R.id.layout_waiting, R.id.layout_construction, R.id.layout_finish, R.id.layout_quality})
    public void onConstructionClick(View view) {
        if (!CheckPermission.getOperatePermission("A046")) {
            ToastUtils.showShort("权限不足");
            return;
        }
        intent = new Intent(getContext(), OperateWorkOrdersActivity.class);
        switch (view.getId()) {
            case R.id.layout_waiting:
                intent.putExtra("mFlag", 1);
                break;
            case R.id.layout_construction:
                intent.putExtra("mFlag", 2);
                break;
            case R.id.layout_finish:
                intent.putExtra("mFlag", 3);
                break;
            case R.id.layout_quality:
                intent.putExtra("mFlag", 4);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 图标扫描
     */
    private void setMyTopPopup() {
        // Popup positions 0, 1 and 2 start the plate, card and VIN-style cameras with request
        // codes 0, 1 and 2. onActivityResult switches on those same codes.
        MyTopPopup myTopPopup = new MyTopPopup(getActivity(), layoutRight);
        myTopPopup.setClickListener(new MyTopPopup.PopupCallBack() {
            @Override
            public void position(int position) {

                switch (position) {
                    case 0:
                        startActivityForResult(new Intent(getContext(), PlateidCameraActivity.class), 0);
                        break;

                    case 1:
                        startActivityForResult(new Intent(getContext(), CardsCameraActivity.class), 1);
                        break;
                    case 2:
                        intent = new Intent(getContext(), SmartvisionCameraActivity.class);
                        // Only the Smartvision camera receives a type extra, set to "operate".
                        intent.putExtra("type", "operate");
                        startActivityForResult(intent, 2);
                        break;

                }
            }
        });
        myTopPopup.showPopupWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 666 is handled; any other result, including a cancelled camera, is
        // ignored.
        if (resultCode == 666) {
            switch (requestCode) {
                case 0:
                    if (data.getStringExtra("content") != null) {
                        String carNumber = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        // A missing "import" extra counts as true. Every scan path passes isScan
                        // as true and uses the request code as the lookup type.
                        setOldCustomerData(data.getBooleanExtra("import", true), true, 0, carNumber);
                    }
                    break;
                case 1:
                    if (data.getStringExtra("content") != null) {
                        String card = data.getStringExtra("content");
                        // Drops the last character, splits on commas and keeps the text after the
                        // first colon of each piece. For example, "a:X,b:Y," becomes "a:X,b:Y",
                        // then ["a:X","b:Y"], then "X" and "Y".
                        String info = card.substring(0, card.length() - 1);
                        String[] mString = info.split(",");
                        mResultBean = new CardScanResultBean();
                        for (int i = 0; i < mString.length; i++) {
                            Log.e("onActivityResult: ", mString[i].substring(mString[i].indexOf(":") + 1));
                            // Pieces 1 to 9 map to plate, vehicle type, name, address, brand
                            // model, VIN, engine number, register date and issue date; piece 0 is
                            // not stored. The indexes are fixed, so each loop pass writes the same
                            // values and only the log line changes with i.
                            mResultBean.setCarNumber(mString[1].substring(mString[1].indexOf(":") + 1));
                            mResultBean.setCarType(mString[2].substring(mString[2].indexOf(":") + 1));
                            mResultBean.setName(mString[3].substring(mString[3].indexOf(":") + 1));
                            mResultBean.setAddress(mString[4].substring(mString[4].indexOf(":") + 1));
                            mResultBean.setCarBrandModel(mString[5].substring(mString[5].indexOf(":") + 1));
                            mResultBean.setVin(mString[6].substring(mString[6].indexOf(":") + 1));
                            mResultBean.setEngineNumber(mString[7].substring(mString[7].indexOf(":") + 1));
                            mResultBean.setRegisterDate(mString[8].substring(mString[8].indexOf(":") + 1));
                            mResultBean.setIssueDate(mString[9].substring(mString[9].indexOf(":") + 1));
                        }
                        Log.e("onActivityResult: ", info);
                        mImagePath = data.getStringExtra("image");
                        // The card's plate number is the lookup key for the customer query.
                        setOldCustomerData(data.getBooleanExtra("import", true), true, 1, mResultBean.getCarNumber());
                    }
                    break;
                case 2:
                    if (data.getStringExtra("content") != null) {
                        String vin = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        // A VIN result is looked up as type 2, which setOldCustomerData sends
                        // under the "vin" key.
                        setOldCustomerData(data.getBooleanExtra("import", true), true, 2, vin);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Looks up a customer by VIN when type is 2 and by plate number otherwise. The response
     * decides between existing-customer and new-vehicle screens.
     */
    private void setOldCustomerData(boolean isImport, boolean isScan, int type, String info) {
        map = new HashMap<>();
        if (type == 2) {
            map.put("vin", info);
        } else {
            map.put("plateNumber", info);
        }

        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(getContext(), true) {
            @Override
            public void onSuccess(OperateOldCustomerBean bean) {
                // A non-null ID means an existing customer. Its fields are copied into the
                // car-list bean that the next screens expect; the customer id comes from getID and
                // the name from getUserName.
                if (bean.getID() != null) {
                    OperateRepairOrderCarListBean carListBean = new OperateRepairOrderCarListBean();
                    carListBean.setBrandLogo(bean.getBrandLogo());
                    carListBean.setCardCode(bean.getCardCode());
                    carListBean.setCarID(bean.getCarId());
                    carListBean.setNLevelID(bean.getNLevelID());
                    carListBean.setCardID(bean.getCardID());
                    carListBean.setCarModel(bean.getCarModel());
                    carListBean.setCarTypeID(bean.getCarTypeID());
                    carListBean.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
                    carListBean.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
                    carListBean.setCustomerID(bean.getID());
                    carListBean.setCustomerName(bean.getCustomerName());
                    carListBean.setInsuranceCompanyID(bean.getInsuranceCompanyID());
                    carListBean.setInsuranceCompanyName(bean.getInsuranceCompany());
                    carListBean.setVIN(bean.getVIN());
                    carListBean.setInsuranceExpireDate(bean.getInsuranceExpireDate());
                    carListBean.setNextCareDate(bean.getNextCareDate());
                    carListBean.setLevelID(bean.getLevelID());
                    carListBean.setLevelName(bean.getLevelName());
                    carListBean.setMobilePhone(bean.getMobilePhone());
                    carListBean.setPlateNumber(bean.getPlateNumber());
                    carListBean.setName(bean.getUserName());
                    carListBean.setLastTime(bean.getLastTime());
                    carListBean.setCheckoutMoneyLast(bean.getCheckoutMoneyLast());
                    carListBean.setNextCareMilage(bean.getNextCareMilage());
                    carListBean.setNextAuditDate(bean.getNextAuditDate());
                    carListBean.setMilage(bean.getMilage());
                    carListBean.setManagerID(bean.getManagerID());
                    carListBean.setSongCarRen(bean.getSongCarRen());
                    carListBean.setSongCarRenPhone(bean.getSongCarRenPhone());
                    carListBean.setShopID(bean.getShopID());

                    // For a scanned existing customer, both isImport branches open
                    // ScanResultOldCustomerActivity with the bean and the scan type.
                    if (isScan) {
                        if (isImport) {

                            intent = new Intent(getContext(), ScanResultOldCustomerActivity.class);
                            intent.putExtra("data", carListBean);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        } else {

                            intent = new Intent(getContext(), ScanResultOldCustomerActivity.class);
                            intent.putExtra("data", carListBean);
                            intent.putExtra("type", type);
                            startActivity(intent);

                        }
                    } else {
                        // Without a scan, permission A002 is required before a maintenance order
                        // opens for this car id and bean.
                        if (!CheckPermission.getOperatePermission("A002")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        intent = new Intent(getContext(), MaintenanceAddOrderActivity.class);
                        intent.putExtra("id", bean.getCarId());
                        intent.putExtra("bean", carListBean);
                        startActivity(intent);
                    }
                } else {
                    // No customer ID, so the vehicle is unknown. With import, a per-type result
                    // screen receives the raw content and image path, and the card screen also
                    // receives mResultBean.
                    if (isScan) {
                        if (isImport) {
                            switch (type) {
                                case 0:

                                    intent = new Intent(getContext(), CarNumberScanResultActivity.class);
                                    intent.putExtra("content", info);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    break;
                                case 1:

                                    intent = new Intent(getContext(), CardScanResultActivity.class);
                                    intent.putExtra("content", info);
                                    intent.putExtra("image", mImagePath);
                                    intent.putExtra("data", mResultBean);
                                    startActivity(intent);
                                    break;
                                case 2:

                                    intent = new Intent(getContext(), VINScanResultActivity.class);
                                    intent.putExtra("content", info);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    break;
                            }
                        } else {
                            // Without import, permission B002 gates the add-car screen, which is
                            // prefilled by type: plate for 0, parsed card bean for 1, VIN for 2.
                            if (!CheckPermission.getOperatePermission("B002")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            intent = new Intent(getContext(), OperateAddCarActivity.class);
                            switch (type) {
                                case 0:
                                    intent.putExtra("carNumber", info);
                                    break;
                                case 1:
                                    intent.putExtra("data", mResultBean);
                                    break;
                                case 2:
                                    intent.putExtra("vin", info);
                                    break;
                            }
                            startActivity(intent);
                        }
                    } else {
                        // Without a scan, the add-car screen opens empty after the same B002
                        // check.
                        if (!CheckPermission.getOperatePermission("B002")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        intent = new Intent(getContext(), OperateAddCarActivity.class);
                        startActivity(intent);
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldCustomerObserver);
    }

    /**
     * Destroys only the two observers kept in fields, after the base class teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOperateTodayDataObserver != null) {
            mOperateTodayDataObserver.destroy();
        }
        if (mOperateMyWorkApplyListObserver != null) {
            mOperateMyWorkApplyListObserver.destroy();
        }
    }
}
