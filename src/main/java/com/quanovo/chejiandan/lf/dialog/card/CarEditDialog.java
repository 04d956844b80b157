/*
 * Shows a bottom sheet where the user turns a card's vehicle binding on or off, picks which of the
 * customer's cars it covers, and saves that choice to the server. The constructor stores its
 * inputs, dims the host activity and opens the popup at once, so creating an instance is what
 * shows it. Tapping a row or the "check all" row flips the select flag on the CarInfoBean objects
 * held by the adapter. Save reads those flags back, posts them, and on success notifies the
 * callback and closes the popup. Every way of closing returns the activity to full opacity.
 */
package com.quanovo.chejiandan.lf.dialog.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.card.CarEditAdapter;
import com.quanovo.chejiandan.lf.bean.card.CarInfoBean;
import com.quanovo.chejiandan.lf.bean.card.CardCarEditBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CustomItemDecoration;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CarEditDialog {
    private Activity activity;
    private Context context;
    private PopupWindow mPopupWindow;
    private Switch aSwitch;
    private CarEditAdapter adapter;
    /**
     * Cars shown in the list. Their select flags hold the user's choice until save reads them.
     */
    private ArrayList<CarInfoBean> carInfo = new ArrayList<>();
    /**
     * "0" starts with the switch off and the car list hidden. Any other value starts with the
     * switch on.
     */
    private String cardState = "";
    private String customerId = "";
    private String id = "";
    private IDialogInterface iDialogInterface;
    /**
     * Payload for the update request, rebuilt on each save.
     */
    private ArrayList<CardCarEditBean> list = new ArrayList<>();

    /**
     * The popup is opened inside the constructor, so no separate show call is needed. The activity
     * must already have a window.
     */
    public CarEditDialog(Context context, Activity activity, ArrayList<CarInfoBean> carInfo, String cardState, String customerId, String id, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.carInfo = carInfo;
        this.cardState = cardState;
        this.customerId = customerId;
        this.id = id;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        // Dims the host window to half opacity. The close buttons and the dismiss listener set it
        // back to 1.
        backgroundAlpha(0.5f);
        View contentView = View.inflate(context, R.layout.item_car_edit_dialog, null);
        loadView(contentView);

    }

    private void loadView(View contentView) {
        // The popup height is 60% of the usable screen height. For example, a 2000 px screen with
        // a 100 px navigation bar gives (2000 - 100) * 0.6 = 1140 px, and without a bar it gives
        // 2000 * 0.6 = 1200 px.
        int popupHeight = 0;
        double heightRatio = 0.6;
        if (isNavigationBarExist(activity)) {
            int screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
            popupHeight = (int) (screenHeight * heightRatio);
        } else {
            popupHeight = (int) (ScreenUtils.getScreenHeight() * heightRatio);
        }
        mPopupWindow = new PopupWindow(contentView,
                ScreenUtils.getScreenWidth(), popupHeight);
        // Lets the popup resize when the soft keyboard appears.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);

        // Anchors the sheet to the screen bottom. When a navigation bar is detected, it is raised
        // by the bar's height so it sits just above the bar.
        mPopupWindow.showAtLocation(contentView,
                Gravity.BOTTOM,
                0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        LinearLayout close_keyboard = contentView.findViewById(R.id.ll_popup_dismiss);
        LinearLayout ll_view_check_all = contentView.findViewById(R.id.layout_check_all);
        LinearLayout layout_list = contentView.findViewById(R.id.layout_list);
        aSwitch = contentView.findViewById(R.id.view_switch);
        // The switch and list visibility are set before the change listener is attached, so this
        // initial state does not pass through that listener.
        if (cardState.equals("0")) {
            aSwitch.setChecked(false);
            layout_list.setVisibility(View.GONE);
        } else {
            aSwitch.setChecked(true);
            layout_list.setVisibility(View.VISIBLE);
        }
        TextView tv_save = contentView.findViewById(R.id.tv_save);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        CheckBox check_all = contentView.findViewById(R.id.view_check_all);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView.ItemDecoration dividerItemDecoration = CustomItemDecoration.createVertical(context, ConvertUtils.dp2px(1));
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new CarEditAdapter();
        recyclerView.setAdapter(adapter);
        // Rows display the beans from carInfo, and their select flags carry the selection until
        // save.
        adapter.setNewData(carInfo);

        //列表条目子控件点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the layout_select child reacts. It inverts that bean's flag and redraws
                    // just that row.
                    case R.id.layout_select:
                        CarInfoBean bean = (CarInfoBean) adapter.getItem(position);
                        bean.setSelect(!bean.isSelect());
                        adapter.notifyItemChanged(position);
                        break;
                }
            }
        });

        ll_view_check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole row is the click target, so the checkbox is toggled in code. Its new
                // state then decides whether every car is selected or cleared. Toggling single
                // rows does not update this checkbox.
                check_all.setChecked(!check_all.isChecked());
                List<CarInfoBean> mData = adapter.getData();
                if (check_all.isChecked()) {
                    for (CarInfoBean b : mData) {
                        b.setSelect(true);
                    }
                } else {
                    for (CarInfoBean b : mData) {
                        b.setSelect(false);
                    }
                }
                // Passing the same list back makes the adapter redraw every row with the new
                // flags.
                adapter.setNewData(mData);
            }
        });

        // Only shows or hides the list. Selections stay on the beans, and save checks the switch
        // before reading them.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    layout_list.setVisibility(View.VISIBLE);
                } else {
                    layout_list.setVisibility(View.GONE);
                }
            }
        });

        close_keyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing also runs the dismiss listener, which restores opacity too.
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared first so that a second save does not send cars twice. With the switch
                // off nothing is added, so an empty cardCarList goes out with carState "0". With
                // the switch on and 2 of 3 cars selected, 2 entries are sent, each pairing a car
                // ID with customerId.
                list.clear();
                if (aSwitch.isChecked()) {
                    List<CarInfoBean> mData = adapter.getData();
                    for (CarInfoBean b : mData) {
                        if (b.isSelect()) {
                            list.add(new CardCarEditBean(b.getID(), customerId));
                        }
                    }
                }
                updateCarState(list);
            }
        });

        // Covers closes made without the buttons, such as the dismiss after a successful save.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }


    /**
     * Posts one JSON object with the card id, carState ("1" when the switch is on, else "0") and
     * the selected car list. The call runs on the IO scheduler and delivers its result on the main
     * thread. On success the callback receives two empty strings and the popup closes, which
     * restores opacity through the dismiss listener.
     */
    private void updateCarState(ArrayList<CardCarEditBean> list) {
        BaseObserver<Object> observer = new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "");
                }
                mPopupWindow.dismiss();
            }
        };

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("carState", aSwitch.isChecked() ? "1" : "0");
        map.put("cardCarList", list);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        RetrofitUtil.getInstance().getApiService()
                .updateCarState(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Sets the alpha of the whole activity window: 0.5 dims it behind the popup, and 1 restores
     * it.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * 判断手机是否有导航栏 (全面屏)
     **/
    public static boolean isNavigationBarExist(Activity activity) {
        // Checks the decor view's direct children and returns true as soon as one has an id whose
        // resource entry name is "navigationBarBackground". Children without an id are skipped. If
        // nothing matches, it returns false.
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
}
