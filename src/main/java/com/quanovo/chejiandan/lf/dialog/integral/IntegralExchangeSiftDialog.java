/*
 * Implements a filter panel for integral exchange records that slides in from the right over the
 * host activity. The constructor dims the activity window, builds and shows a PopupWindow at the
 * top-right, then fills its controls from the given IntegralExchangeSiftBean. The state and source
 * checkbox groups act as single-choice groups through listeners that uncheck each other. The two
 * time ranges are edited with TimeUpDialog, the operator with UserListDialog, and the shop with
 * SelectStoreActivity, whose result the host activity must pass back through setShop. Reset clears
 * the controls and swaps in a fresh bean; OK copies the controls into the bean, passes it to the
 * callback and dismisses, and dismissal restores the window alpha.
 */
package com.quanovo.chejiandan.lf.dialog.integral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.integral.IntegralExchangeSiftBean;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.bean.visit.ShopListBean;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeUpDialog;
import com.quanovo.chejiandan.lf.dialog.transfer.UserListDialog;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.SelectStoreActivity;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no separate show method: building an instance is what displays the panel, so each
 * instance is used for one showing only.
 */
public class IntegralExchangeSiftDialog {
    private Activity activity;
    private Context context;
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    private ArrayList<String> checks = new ArrayList<>();
    /**
     * The constructor replaces this default with the caller's bean reference, so setShop and OK
     * write into the caller's object until a reset swaps in a new instance.
     */
    private IntegralExchangeSiftBean siftBean = new IntegralExchangeSiftBean();

    private CheckBox check_integral_state_all,check_integral_state_no_exchange,check_integral_state_exchange,check_integral_state_cancel;
    private CheckBox check_integral_source_type_all, check_integral_source_type_store, check_integral_source_type_applet;
    private BorderTextView txt_integral_pop_start_create_time,txt_integral_pop_end_create_time,txt_integral_pop_start_time,txt_integral_pop_end_time;
    private TextView txt_integral_pop_operator_name, txt_integral_pop_shop_name;

    /**
     * All four arguments are stored before initView runs, because initView reads activity, context
     * and siftBean at once.
     */
    public IntegralExchangeSiftDialog(Context context, Activity activity, IntegralExchangeSiftBean siftBean, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.siftBean = siftBean;
        initView();
    }

    /**
     * The window is dimmed before the popup appears, and loadDialog shows the popup before
     * loadView binds widgets and applies the saved values.
     */
    private void initView() {
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.dialog_integral_exchange_sift, null);
        loadDialog(view);
        loadView(view);
    }

    private void loadView(View view) {
        check_integral_state_all = view.findViewById(R.id.check_integral_state_all);
        check_integral_state_no_exchange = view.findViewById(R.id.check_integral_state_no_exchange);
        check_integral_state_exchange = view.findViewById(R.id.check_integral_state_exchange);
        check_integral_state_cancel = view.findViewById(R.id.check_integral_state_cancel);
        // Matching uses contains, so a stored "2" checks only the exchanged box and "3" checks the
        // all box. The change listeners are attached further down, so these prefill calls do not
        // uncheck one another, and a value holding several digits leaves several boxes checked.
        if (!StringUtils.isEmpty(siftBean.gethState())) {
            if (siftBean.gethState().contains("3")) {
                check_integral_state_all.setChecked(true);
            }
            if (siftBean.gethState().contains("0")) {
                check_integral_state_cancel.setChecked(true);
            }
            if (siftBean.gethState().contains("1")) {
                check_integral_state_no_exchange.setChecked(true);
            }
            if (siftBean.gethState().contains("2")) {
                check_integral_state_exchange.setChecked(true);
            }
        }
        check_integral_source_type_all = view.findViewById(R.id.check_integral_source_type_all);
        check_integral_source_type_store = view.findViewById(R.id.check_integral_source_type_store);
        check_integral_source_type_applet = view.findViewById(R.id.check_integral_source_type_applet);
        // Source values map the same way: "1" is store, "2" is applet and "3" is all. The raw
        // value is logged under the tag "json" before it is matched.
        if (!StringUtils.isEmpty(siftBean.getSourceType())) {
            Log.i("json", siftBean.getSourceType());
            if (siftBean.getSourceType().contains("3")) {
                check_integral_source_type_all.setChecked(true);
            }
            if (siftBean.getSourceType().contains("1")) {
                check_integral_source_type_store.setChecked(true);
            }
            if (siftBean.getSourceType().contains("2")) {
                check_integral_source_type_applet.setChecked(true);
            }
        }
        txt_integral_pop_start_create_time = view.findViewById(R.id.txt_integral_pop_start_create_time);
        txt_integral_pop_end_create_time = view.findViewById(R.id.txt_integral_pop_end_create_time);
        // A field keeps its layout text unless the bean holds a non-empty value for it.
        if (!TextUtils.isEmpty(siftBean.getStartCreatetime())) {
            txt_integral_pop_start_create_time.setText(siftBean.getStartCreatetime());
        }
        if (!TextUtils.isEmpty(siftBean.getEndCreatetime())) {
            txt_integral_pop_end_create_time.setText(siftBean.getEndCreatetime());
        }
        // Both create-time labels open the same range picker, seeded with the current start and
        // end. A confirmed value such as "a,b" is split on the comma, so a goes to the start label
        // and b to the end label. An empty result clears both labels.
        txt_integral_pop_start_create_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUpDialog timeUpDialog = new TimeUpDialog(context, StringUtils.getNullOrString(txt_integral_pop_start_create_time.getText().toString()), StringUtils.getNullOrString(txt_integral_pop_end_create_time.getText().toString()), "选择时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String type) {
                        String values = (String) o;
                        if (!StringUtils.isEmpty(values)) {
                            String[] select_time = values.split(",");
                            txt_integral_pop_start_create_time.setText(select_time[0]);
                            txt_integral_pop_end_create_time.setText(select_time[1]);
                        } else {
                            txt_integral_pop_start_create_time.setText("");
                            txt_integral_pop_end_create_time.setText("");
                        }
                    }
                });
            }
        });
        // The end label repeats the start label's handler, so tapping either one edits the whole
        // create-time range.
        txt_integral_pop_end_create_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUpDialog timeUpDialog = new TimeUpDialog(context, StringUtils.getNullOrString(txt_integral_pop_start_create_time.getText().toString()), StringUtils.getNullOrString(txt_integral_pop_end_create_time.getText().toString()), "选择时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String type) {
                        String values = (String) o;
                        if (!StringUtils.isEmpty(values)) {
                            String[] select_time = values.split(",");
                            txt_integral_pop_start_create_time.setText(select_time[0]);
                            txt_integral_pop_end_create_time.setText(select_time[1]);
                        } else {
                            txt_integral_pop_start_create_time.setText("");
                            txt_integral_pop_end_create_time.setText("");
                        }
                    }
                });
            }
        });
        // This second range is edited the same way as the first, and OK stores it through
        // setStartHTime and setEndHTime.
        txt_integral_pop_start_time = view.findViewById(R.id.txt_integral_pop_start_time);
        txt_integral_pop_end_time = view.findViewById(R.id.txt_integral_pop_end_time);
        if (!TextUtils.isEmpty(siftBean.getStartHTime())) {
            txt_integral_pop_start_time.setText(siftBean.getStartHTime());
        }
        if (!TextUtils.isEmpty(siftBean.getEndHTime())) {
            txt_integral_pop_end_time.setText(siftBean.getEndHTime());
        }
        // The picker is seeded from this range's own labels and writes back only to them, so the
        // two ranges stay independent.
        txt_integral_pop_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUpDialog timeUpDialog = new TimeUpDialog(context, StringUtils.getNullOrString(txt_integral_pop_start_time.getText().toString()), StringUtils.getNullOrString(txt_integral_pop_end_time.getText().toString()), "选择时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String type) {
                        String values = (String) o;
                        if (!StringUtils.isEmpty(values)) {
                            String[] select_time = values.split(",");
                            txt_integral_pop_start_time.setText(select_time[0]);
                            txt_integral_pop_end_time.setText(select_time[1]);
                        } else {
                            txt_integral_pop_start_time.setText("");
                            txt_integral_pop_end_time.setText("");
                        }
                    }
                });
            }
        });
        // Identical to the start handler of this range; either label reopens the full range
        // picker.
        txt_integral_pop_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUpDialog timeUpDialog = new TimeUpDialog(context, StringUtils.getNullOrString(txt_integral_pop_start_time.getText().toString()), StringUtils.getNullOrString(txt_integral_pop_end_time.getText().toString()), "选择时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String type) {
                        String values = (String) o;
                        if (!StringUtils.isEmpty(values)) {
                            String[] select_time = values.split(",");
                            txt_integral_pop_start_time.setText(select_time[0]);
                            txt_integral_pop_end_time.setText(select_time[1]);
                        } else {
                            txt_integral_pop_start_time.setText("");
                            txt_integral_pop_end_time.setText("");
                        }
                    }
                });
            }
        });
        // Picking an operator only fills the label. OK writes the name into the bean.
        txt_integral_pop_operator_name = view.findViewById(R.id.txt_integral_pop_operator_name);
        // The saved operator name is shown as plain label text. No operator id is kept anywhere in
        // this panel.
        if (!TextUtils.isEmpty(siftBean.getOperatorName())) {
            txt_integral_pop_operator_name.setText(siftBean.getOperatorName());
        }
        txt_integral_pop_operator_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback casts its result to IndexAbleLayoutUserBean, so the user list must
                // confirm with that type.
                UserListDialog userListDialog = new UserListDialog(context, activity, false, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String type) {
                        IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) o;
                        txt_integral_pop_operator_name.setText(bean.getName());
                    }
                });
            }
        });
        // Only the name is shown here; the matching shop ids and list live in the bean and are set
        // by setShop.
        txt_integral_pop_shop_name = view.findViewById(R.id.txt_integral_pop_shop_name);
        if (!TextUtils.isEmpty(siftBean.getShopName())) {
            txt_integral_pop_shop_name.setText(siftBean.getShopName());
        }
        txt_integral_pop_shop_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current shop list is passed as the preselection and multiple selection is
                // turned off. The result comes back to the host activity's onActivityResult with
                // request code 666, and the host must forward it to setShop.
                Intent intent = new Intent(context, SelectStoreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", siftBean.getShopList());
                bundle.putBoolean("multiple", false);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 666);
            }
        });
        // Checking any state box unchecks the other three, so user taps leave at most one box
        // checked. Unchecking does nothing, so zero checked boxes is allowed. When a box is
        // unchecked here, its own listener runs with isChecked false and returns, so the listeners
        // do not loop.
        check_integral_state_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check_integral_state_no_exchange.setChecked(false);
                    check_integral_state_exchange.setChecked(false);
                    check_integral_state_cancel.setChecked(false);
                }
            }
        });
        check_integral_state_no_exchange.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check_integral_state_all.setChecked(false);
                    check_integral_state_exchange.setChecked(false);
                    check_integral_state_cancel.setChecked(false);
                }
            }
        });
        check_integral_state_exchange.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check_integral_state_no_exchange.setChecked(false);
                    check_integral_state_all.setChecked(false);
                    check_integral_state_cancel.setChecked(false);
                }
            }
        });
        check_integral_state_cancel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check_integral_state_no_exchange.setChecked(false);
                    check_integral_state_exchange.setChecked(false);
                    check_integral_state_all.setChecked(false);
                }
            }
        });

        //订单来源
        check_integral_source_type_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check_integral_source_type_store.setChecked(false);
                    check_integral_source_type_applet.setChecked(false);
                }
            }
        });
        // The source group follows the same rule across its three boxes: checking one clears the
        // other two.
        check_integral_source_type_store.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check_integral_source_type_all.setChecked(false);
                    check_integral_source_type_applet.setChecked(false);
                }
            }
        });
        check_integral_source_type_applet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check_integral_source_type_all.setChecked(false);
                    check_integral_source_type_store.setChecked(false);
                }
            }
        });

        // Reset clears the on-screen controls and replaces the bean with a new instance. It
        // neither dismisses the panel nor calls the callback. After this, OK and setShop write
        // into the new bean, so earlier shop names, ids and list are dropped and the caller's
        // original bean is no longer updated.
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swapping the instance, rather than clearing its fields, is what drops shop data
                // that has no visible control here.
                siftBean=new IntegralExchangeSiftBean();
                txt_integral_pop_operator_name.setText("");
                txt_integral_pop_shop_name.setText("");
                check_integral_state_all.setChecked(false);
                check_integral_state_no_exchange.setChecked(false);
                check_integral_state_exchange.setChecked(false);
                check_integral_state_cancel.setChecked(false);

                check_integral_source_type_all.setChecked(false);
                check_integral_source_type_store.setChecked(false);
                check_integral_source_type_applet.setChecked(false);

                txt_integral_pop_start_create_time.setText("");
                txt_integral_pop_end_create_time.setText("");

                txt_integral_pop_start_time.setText("");
                txt_integral_pop_end_time.setText("");
            }
        });
        // OK reads every control into siftBean in one pass, so a picker result that was changed
        // but not confirmed with OK never reaches the bean, except the shop, which setShop stores
        // at once.
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //订单来源
                boolean source_type_all = check_integral_source_type_all.isChecked();
                // Store maps to "1" and applet to "2". Checking all, or nothing, leaves "". If
                // prefilling left both boxes checked, applet is tested last and wins.
                String source_type = "";
                if (check_integral_source_type_store.isChecked()) {
                    source_type = "1";
                }
                if (check_integral_source_type_applet.isChecked()) {
                    source_type = "2";
                }

                if (!TextUtils.isEmpty(source_type)) {
                    siftBean.setSourceType(source_type);
                } else {
                    siftBean.setSourceType("");
                }

                // 兑换状态
                boolean is_state_all = check_integral_state_all.isChecked();
                // No-exchange maps to "1", exchanged to "2" and cancelled to "0". The all box,
                // like an empty group, yields "". The last checked test wins, so cancelled
                // overrides the others when prefilling left several boxes checked.
                String hState = "";
                if (check_integral_state_no_exchange.isChecked()) {
                    hState = "1";
                }
                if (check_integral_state_exchange.isChecked()) {
                    hState = "2";
                }
                if (check_integral_state_cancel.isChecked()) {
                    hState = "0";
                }
                if (!TextUtils.isEmpty(hState)) {
                    siftBean.sethState(hState);
                } else {
                    siftBean.sethState("");
                }

                // The label text is stored as shown, so an empty label clears the operator filter.
                siftBean.setOperatorName(txt_integral_pop_operator_name.getText().toString());

                // A blank time field clears the stored time.
                siftBean.setStartCreatetime(txt_integral_pop_start_create_time.getText().toString().trim());
                siftBean.setEndCreatetime(txt_integral_pop_end_create_time.getText().toString().trim());

                siftBean.setStartHTime(txt_integral_pop_start_time.getText().toString().trim());
                siftBean.setEndHTime(txt_integral_pop_end_time.getText().toString().trim());

                // A null callback only skips the notification; the panel still closes.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(siftBean, "");
                }
                // Dismissing runs the listener set in loadDialog, which restores full window
                // alpha.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * The host calls this after SelectStoreActivity returns. The name, ids and list go into the
     * bean straight away instead of waiting for OK, so a later reset discards them.
     */
    public void setShop(String names,String Ids, ArrayList<ShopListObject> shopList) {
        txt_integral_pop_shop_name.setText(names);
        siftBean.setShopName(names);
        siftBean.setShopIds(Ids);
        siftBean.setShopList(shopList);
    }

    /**
     * The panel is 80 percent of the screen width; for example, a 1080 px screen gives 864 px. It
     * takes the full screen height, minus the navigation bar height when a navigation bar view is
     * found, so the panel does not extend under that bar.
     */
    private void loadDialog(View view) {
        int height = 0;
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        // Setting a background drawable lets the focusable PopupWindow handle outside touches and
        // the back key by dismissing itself.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // With clipping off, the window may be placed against the screen edges instead of being
        // pushed inside the usual bounds.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        // The popup is anchored to the top-right with no offset, and the animation style controls
        // how it slides in.
        mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * This loads shops from the server and lets the user pick one from a wheel. A pick sets the
     * label, name and id in the bean, but not the shop list.
     */
    private void setShopData() {
        List<String> shopNames = new ArrayList<>();
        BaseObserver shopListBeanBaseObserver = new BaseObserver<List<ShopListBean>>(context, true) {

            @Override
            public void onSuccess(List<ShopListBean> shopListBeans) {
                // The list is cleared first so that a repeated success callback does not append
                // duplicate names.
                shopNames.clear();
                if (shopListBeans.size() > 0) {
                    for (int i = 0; i < shopListBeans.size(); i++) {
                        shopNames.add(shopListBeans.get(i).getShopName());
                    }
                }
                // An empty result shows a toast and opens no picker.
                if (shopListBeans.size() == 0) {
                    Toast.makeText(context, "暂无门店", Toast.LENGTH_SHORT).show();
                    return;
                }
                BottomWheelView bottomWheelView = new BottomWheelView(context, "", shopNames);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String str, int position) {
                        txt_integral_pop_shop_name.setText(str);
                        siftBean.setShopName(str);
                        // The position indexes shopListBeans directly, because shopNames was
                        // filled in the same order.
                        siftBean.setShopIds(shopListBeans.get(position).getShopId());
                    }
                });
            }
        };

        // The request runs on the io scheduler and results arrive on the main thread, so onSuccess
        // can update views directly.
        RetrofitUtil.getInstance().getApiService().queryShopList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shopListBeanBaseObserver);
    }

    /**
     * This changes the alpha of the whole activity window, not just the backdrop: 0.5 dims it
     * while the panel is open and 1 restores it on dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Finds the navigation bar by scanning the decor view's direct children for one whose resource
     * entry name is "navigationBarBackground". It returns false when no child matches.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // The NO_ID check comes first because getResourceEntryName throws
                // Resources.NotFoundException for views without an id.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
