/*
 * Lets a user step through the storage slots of one shelf row, entering goods codes for each slot
 * and saving them one at a time. The slot list, the current slot and its area arrive as extras,
 * and the current slot's position in the list is found by id. Once the entry settings load, one of
 * three input fragments is chosen for the slot. Leaving a slot by back, previous or next goes
 * through check(), which either moves at once or submits the entry through the presenter and keeps
 * the move in pendingAction until the "save" result arrives in loadData. An auto-next option saves
 * a finished slot and advances after 3 s, and a popup menu switches between keyboard and scanner
 * input, changes the fragment type or clears the slot.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.bluetooth.BluetoothAdapter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaDetailsObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaSpaceObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.EnterSettingObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.EnterSpaceDetailItem;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.EnterSpaceObject;
import com.quanovo.chejiandan.lf.fragment.storagewarehouse.InputFragment;
import com.quanovo.chejiandan.lf.fragment.storagewarehouse.MixedFragment;
import com.quanovo.chejiandan.lf.fragment.storagewarehouse.MultiFragment;
import com.quanovo.chejiandan.lf.fragment.storagewarehouse.SingleFragment;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.lf.utils.DisplayUtil;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EnterGoodsLocationActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {

    TextView code;
    TextView map;
    ImageView left;
    ImageView right;
    TextView path;
    TextView next;
    RelativeLayout rl_pop;

    TextView txt_location;
    LinearLayout input_goods_location_input_layout;
    CheckBox autoNext;

    /**
     * All slots of the row in display order; each slot's state and describe are updated in place
     * after a save or clear.
     */
    private List<AreaSpaceObject> locationList;
    private AreaDetailsObject goodsArea;
    /**
     * Slot currently shown; it always equals locationList.get(index) once navigation has run.
     */
    private AreaSpaceObject location;

    /**
     * Position of location in locationList; previous and next move it by one within 0..size-1.
     */
    private int index;

    private InputFragment inputFragment;
    /**
     * Callbacks the input fragment fires when an entry is finished or a clear is asked for.
     */
    final private OnOperationListener listener = new OnOperationListener() {
        @Override
        public void complete() {
            if (autoNext.isChecked()) {
                // Auto-save runs only for a slot never entered (state 0) or whose codes differ
                // from the stored ones; an unchanged saved slot is left alone, so it does not
                // advance either.
                if (location.getState() == 0 || isChanged()) {
                    submit(ACTION_NEXT_DELAY);
                }
            }
        }

        @Override
        public void clear() {
            clearLocation();
        }
    };

    /**
     * Type of the fragment on screen (1 single, 2 mixed, 3 multi); it starts at 0, so the first
     * replaceFragment call always builds a fragment.
     */
    private int nowType;

    private EnterSettingObject settingObject;

    private boolean isKeyboardInput;
    private PopupWindow menuPopup;

    private LinearLayout singleInput, multiInput, mixedInput;
    private BluetoothAdapter bluetoothAdapter;
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    private static final int ACTION_BACK = 1001;//返回
    private static final int ACTION_LAST = 1002;//上一个
    private static final int ACTION_NEXT = 1004;//下一个
    private static final int ACTION_NEXT_DELAY = 1005;//下一个,延迟3s执行

    /**
     * Move to run after the presenter confirms a save; 0 matches no route case and does nothing.
     */
    private int pendingAction = 0;

    public static final String VALUE_LIST = "list";
    public static final String VALUE_GOODS_AREA = "goodsArea";
    public static final String VALUE_LOCATION = "location";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_enter_goods_location);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both the list and the current slot must be supplied, because initIndex dereferences
        // both.
        if (extras.containsKey(VALUE_LIST)) {
            this.locationList = (List<AreaSpaceObject>) extras.getSerializable(VALUE_LIST);
        }
        if (extras.containsKey(VALUE_GOODS_AREA)) {
            this.goodsArea = (AreaDetailsObject) extras.getSerializable(VALUE_GOODS_AREA);
        }
        if (extras.containsKey(VALUE_LOCATION)) {
            this.location = (AreaSpaceObject) extras.getSerializable(VALUE_LOCATION);
        }
        initIndex();
    }

    /**
     * Scans the whole list, so if an id appears twice the last match wins; if none matches, index
     * stays 0.
     */
    private void initIndex() {
        for (int i = 0; i < locationList.size(); i++) {
            if (location.getId().equals(locationList.get(i).getId())) {
                index = i;
            }
        }
    }

    @Override
    protected void initData() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter or with Bluetooth off, no scanner can be linked, so keyboard entry is
        // assumed; the window flag below is cleared for keyboard entry and added when a scanner is
        // expected.
        isKeyboardInput = bluetoothAdapter == null || !bluetoothAdapter.isEnabled();
        if (isKeyboardInput)//启动页面的时候 蓝牙 关闭 设置为键盘输入
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }


        // The fragment is not created here; it is created when the settings reply reaches loadData
        // as "enter", because getType needs settingObject.
        mvpPresenter.getEnterSetting(true);
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.init();
        code.setText(location.getSpaceCode());
        txt_location.setText(location.getAreaCode() + "-" + location.getRow() + "-" + location.getCol());
        autoNext.setChecked(SPUtils.getInstance().getBoolean("SP_LOCATION_AUTO_NEXT", false));
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, this);
    }

    @Override
    public void loadData(Object data, String action) {
        switch (action) {
            case "enter":
                settingObject = (EnterSettingObject) data;
                // First fragment for the slot, chosen from the loaded settings and the slot's own
                // state.
                replaceFragment(getType());
                break;
            case "save":
                // Applies the same state rule as submit(): 1 when no error text, 2 otherwise. It
                // is written back into the list so revisiting this slot reflects the saved state,
                // then the navigation stored in pendingAction runs.
                String error = inputFragment.getError();
                int state;
                if (TextUtils.isEmpty(error))//未标记则代表正常
                {
                    state = 1;
                } else {
                    state = 2;
                }
                locationList.get(index).setState(state);
                locationList.get(index).setDescribe(error);
                route(pendingAction);
                break;
            case "clear":
                // After a confirmed clear the slot in the list is reset to not entered, a sticky
                // "clear" event is posted, and the fragment is refilled with the emptied slot.
                AreaSpaceObject spaceObject = locationList.get(index);
                spaceObject.setState(0);
                spaceObject.setDescribe("");
                EventBus.getDefault().postSticky("clear");
                inputFragment.setData(spaceObject);
                break;
        }
    }

    @Override
    public void loadFail(String result, String action) {
        // Without the entry settings no fragment type can be chosen, so the screen closes; other
        // failed actions leave the user on the slot.
        if ("enter".equals(action)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending navigation steps so they cannot touch views after the activity is gone.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        super.setListener();
        autoNext.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put("SP_LOCATION_AUTO_NEXT", isChecked);
        });
    }

    public void onClick(View view) {
        // Repeated taps on the same view within the guard's window are ignored, which stops a
        // double tap from skipping two slots.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.layout_goods_back:
                check(ACTION_BACK);
                break;
            case R.id.input_goods_location_map:
                // The map button closes at once and does not go through check(), so unsaved input
                // is not prompted for.
                finish();
                break;
            case R.id.input_goods_location_left:
                check(ACTION_LAST);
                break;
            case R.id.input_goods_location_next:
            case R.id.input_goods_location_right:
                check(ACTION_NEXT);
                break;
            case R.id.ll_more:
                initPopupWindow();
                // The menu is rebuilt on each open so its highlights follow the current input mode
                // and type.
                menuPopup.showAsDropDown(rl_pop, -20, 0, Gravity.END);
                break;
        }
    }

    /**
     * Decides how to leave the current slot: with nothing entered it moves at once; with a
     * complete entry it saves only if the slot is new or changed; with a partial entry it asks the
     * user.
     */
    private void check(final int action) {
        if (inputFragment.isEmpty()) {
            route(action);
        } else {
            if (inputFragment.isComplete()) {
                if (location.getState() == 0 || isChanged())//未录入,或内容发生改变
                {
                    submit(action);
                } else {
                    route(action);
                }
            } else {
                // The first button saves the partial entry with its error marks, the second leaves
                // without saving, and the third has no listener here, so the user stays on the
                // slot.
                MessageDialog.show(this, "提示", "当前货位的录入信息未保存，确定要离开吗？", "保存并标记异常", "不保存直接离开", "留在当前页")
                        .setButtonOrientation(1)
                        .setOnOkButtonClickListener((dialog, v) -> {
                            submit(action);
                            return false;
                        })
                        .setOnCancelButtonClickListener((dialog, v) -> {
                            route(action);
                            return false;
                        });
            }
        }
    }

    /**
     * Runs a move after any save has finished; submit() stores the action and loadData "save"
     * calls back here with it.
     */
    public void route(int action) {
        switch (action) {
            case ACTION_BACK:
                finish();
                break;
            case ACTION_NEXT:
                next(0);
                break;
            case ACTION_LAST:
                last();
                break;
            case ACTION_NEXT_DELAY:
                next(3000);
                break;
            default:
                break;
        }
    }

    /**
     * The delay covers the whole step, so index still points at the current slot while waiting. On
     * the last slot, delayMillis is ignored and the screen closes after 3 s.
     */
    private void next(int delayMillis) {
        // On the last slot the index is not moved; a toast is shown and the back route runs 3 s
        // later through a separate handler.
        if (index == locationList.size() - 1) {
            Toast.makeText(context, "本排货架已录完，您辛苦啦！\n现在返回货位图", Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                route(ACTION_BACK);
            }, 3 * 1000);
        } else {
            delayHandler.postDelayed(() -> {
                index++;
                location = locationList.get(index);
                // If the next slot needs the same type, replaceFragment does nothing and the
                // existing fragment is reused, receiving the new slot only through setData.
                replaceFragment(getType());
                // The slot data is pushed to the fragment 300 ms after the swap instead of at
                // once.
                delayHandler.postDelayed(() -> {
                    inputFragment.setData(location);
                }, 300);
                setPath();
            }, delayMillis);
        }
    }

    /**
     * Moves one slot back with no delay; on the first slot it only shows a toast, and setPath then
     * rewrites the same labels.
     */
    private void last() {
        if (index == 0) {
            Toast.makeText(context, "当前未本货架第一个货位，暂无上一货位", Toast.LENGTH_SHORT).show();
        } else {
            index--;
            location = locationList.get(index);
            replaceFragment(getType());
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                inputFragment.setData(location);
            }, 300);
        }
        setPath();
    }

    /**
     * Shows the slot as area-row-column, e.g. area "A", row 2, column 5 gives "A-2-5", plus the
     * slot code.
     */
    private void setPath() {
        txt_location.setText(location.getAreaCode() + "-" + location.getRow() + "-" + location.getCol());
        code.setText(location.getSpaceCode());
    }

    /**
     * The presenter's reply arrives in loadData as "clear", which resets the slot locally.
     */
    final void clearLocation() {
        mvpPresenter.clearSpaceDeposit(location.getId(), true);
    }

    /**
     * Compares the fragment's sheet codes with the slot's stored codes; the test is
     * order-sensitive, so ["A","B"] against ["B","A"] gives JSON text that differs and counts as
     * changed.
     */
    private boolean isChanged() {
        // 1.内容不保持一致
        // 2.数量不相等
        List<EnterSpaceDetailItem> after = inputFragment.getCodes().getDetailList();
        List<String> before = location.getStorageCodeList();
        // A count difference alone is enough, which avoids building the JSON.
        if (after.size() != before.size()) {
            return true;
        }
        List<String> afterSheetCode = new ArrayList<>();
        for (EnterSpaceDetailItem item : after) {
            afterSheetCode.add(item.getSheetCode());
        }
        return !new Gson().toJson(before).equals(new Gson().toJson(afterSheetCode));
    }

    /**
     * Chooses the fragment type: quick input (default on) with setting inType 1 gives single (1),
     * and everything else gives multi (3). A slot that was already entered and whose plate
     * description equals the multi-plate text is forced to mixed (2). E.g. quick input on, inType
     * 1, state 1 and that description gives 2.
     */
    private int getType() {
        int type;
        if (SPUtils.getInstance().getBoolean("SP_STORAGE_QUICK_INPUT", true)) {
            if (settingObject.getInType() == 1) {
                type = 1;
            } else {
                type = 3;
            }
        } else {
            type = 3;
        }
        if (location.getState() == 0 || StringUtils.isEmpty(location.getPlateNumberDesc()))//未录入或无车牌描述
        {
        } else {
            if (location.getPlateNumberDesc().equals("多个车牌")) {
                type = 2;
            }
        }
        return type;
    }

    /**
     * Stores where to go afterwards, marks the entry normal (1) with no error text or abnormal (2)
     * with it, and sends it for the current slot id; navigation waits for the "save" reply.
     */
    private void submit(int action) {
        pendingAction = action;
        String error = inputFragment.getError();
        EnterSpaceObject codes = inputFragment.getCodes();
        int state;
        if (TextUtils.isEmpty(error))//未标记则代表正常
        {
            state = 1;
        } else {
            state = 2;
        }
        codes.setState(state);
        codes.setDescribe(error);

        mvpPresenter.enterSpace(location.getId(), codes, true);
    }

    private void replaceFragment(int type) {
        // Only a change of type builds a new fragment, and that fragment starts from the current
        // location.
        if (nowType != type) {
            switch (type) {
                case 1:
                    inputFragment = new SingleFragment(location, listener);
                    break;
                case 2:
                    inputFragment = new MixedFragment(location, listener);
                    break;
                case 3:
                    inputFragment = new MultiFragment(location, listener);
                    break;
            }
            nowType = type;

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.input_goods_location_input_layout, inputFragment);
            ft.commit();
            // Forces the replace to complete now, so the new fragment is attached before later
            // calls such as setData reach it.
            fm.executePendingTransactions();
        }
    }

    private void initPopupWindow() {
        View root = View.inflate(context, R.layout.area_pop_menu, null);
        menuPopup = new PopupWindow(root, DisplayUtil.dip2px(context, 110), ViewGroup.LayoutParams.WRAP_CONTENT);

        final ImageView iv_clear = root.findViewById(R.id.iv_clear);
        final TextView txt_clear = root.findViewById(R.id.txt_clear);
        LinearLayout popup_clear = root.findViewById(R.id.popup_clear);
        // The clear entry is offered only to users holding operate permission A074.
        if (!CheckPermission.getOperatePermission("A074")) {
            popup_clear.setVisibility(View.GONE);
        }
        final ImageView iv_scan = root.findViewById(R.id.iv_scan);
        final TextView txt_scan = root.findViewById(R.id.txt_scan);
        final ImageView iv_keyboard = root.findViewById(R.id.iv_keyboard);
        final TextView txt_keyboard = root.findViewById(R.id.txt_keyboard);
        // Highlights whichever of scanner or keyboard input is active, orange for selected and
        // grey for the other.
        if (isKeyboardInput) {
            iv_scan.setImageResource(R.mipmap.icon_sao2);
            txt_scan.setTextColor(getResources().getColor(R.color.color_DBDBDB));
            iv_keyboard.setImageResource(R.mipmap.icon_sao_select);
            txt_keyboard.setTextColor(getResources().getColor(R.color.color_FF8113));

        } else {
            iv_keyboard.setImageResource(R.mipmap.icon_sao_unselect);
            iv_scan.setImageResource(R.mipmap.icon_sao1);
            txt_scan.setTextColor(getResources().getColor(R.color.color_FF8113));
            txt_keyboard.setTextColor(getResources().getColor(R.color.color_DBDBDB));
        }

        final ImageView iv_single = root.findViewById(R.id.iv_single);
        final TextView txt_single = root.findViewById(R.id.txt_single);
        LinearLayout ll_single = root.findViewById(R.id.ll_single);
        // Single-record mode is offered only when the loaded setting allows it (inType other than
        // 0).
        if (settingObject.getInType() == 0) //当前录入模式为 关闭
        {
            ll_single.setVisibility(View.GONE); //如果未开启单记录则隐藏
        } else {
            ll_single.setVisibility(View.VISIBLE); //如果开启则设置单记录可见
        }
        // Type highlights come from getType(), i.e. from the saved preference, the settings and
        // the slot.
        if (getType() == 1) {
            iv_single.setImageResource(R.mipmap.icon_single_select);
            txt_single.setTextColor(getResources().getColor(R.color.color_FF8113));
        }
        final ImageView iv_mix = root.findViewById(R.id.iv_mix);
        final TextView txt_mix = root.findViewById(R.id.txt_mix);
        if (getType() == 2) {
            iv_mix.setImageResource(R.mipmap.icon_mix_select);
            txt_mix.setTextColor(getResources().getColor(R.color.color_FF8113));
        }
        final ImageView iv_multi = root.findViewById(R.id.iv_multi);
        final TextView txt_multi = root.findViewById(R.id.txt_multi);
        if (getType() == 3) {
            iv_multi.setImageResource(R.mipmap.icon_mulit_select);
            txt_multi.setTextColor(getResources().getColor(R.color.color_FF8113));
        }
        root.findViewById(R.id.popup_clear).setOnClickListener((view) -> {
            menuPopup.dismiss();
            // Clearing cannot be undone, so it runs only after the user confirms in the dialog.
            MessageDialog.show(EnterGoodsLocationActivity.this, "提示", "此操作不可恢复，确定要清空吗？", "确定")
                    .setButtonOrientation(1)
                    .setOnOkButtonClickListener((dialog, v) -> {
                        clearLocation();
                        return false;
                    });

        });
        root.findViewById(R.id.ll_keyboard)
                .setOnClickListener((view) ->

                {
                    menuPopup.dismiss();
                    // Keyboard entry is refused while Bluetooth is on; confirming the dialog only
                    // writes the quick-input preference and does not switch the mode.
                    if (bluetoothAdapter != null && bluetoothAdapter.isEnabled())//有扫码枪开启的情况
                    {
                        MessageDialog.show(EnterGoodsLocationActivity.this, "提示", "使用键盘录入，请先关闭蓝牙。", "确定")
                                .setButtonOrientation(1)
                                .setOnOkButtonClickListener((dialog, v) -> {
                                    SPUtils.getInstance().put("SP_STORAGE_QUICK_INPUT", false);
                                    return false;
                                });
                    } else {
                        iv_scan.setImageResource(R.mipmap.icon_sao2);
                        txt_scan.setTextColor(getResources().getColor(R.color.color_DBDBDB));
                        iv_keyboard.setImageResource(R.mipmap.icon_sao_select);
                        txt_keyboard.setTextColor(getResources().getColor(R.color.color_FF8113));
                        // Keyboard mode clears the window flag again so the soft keyboard can be
                        // used.
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        isKeyboardInput = true;
                    }
                });
        root.findViewById(R.id.ll_scan).

                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        menuPopup.dismiss();
                        // Scanner mode takes effect only after the user confirms the warning that
                        // the keyboard is unusable once the scanner is linked.
                        MessageDialog.show(EnterGoodsLocationActivity.this, "提示", "扫码枪录入前，请先打开蓝牙链接好扫枪，链接后无法使用键盘输入。", "确定")
                                .setButtonOrientation(1)
                                .setOnOkButtonClickListener((dialog, v) -> {
                                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    iv_keyboard.setImageResource(R.mipmap.icon_sao_unselect);
                                    iv_scan.setImageResource(R.mipmap.icon_sao1);
                                    txt_scan.setTextColor(getResources().getColor(R.color.color_FF8113));
                                    txt_keyboard.setTextColor(getResources().getColor(R.color.color_DBDBDB));
                                    // The same preference also drives getType, so choosing the
                                    // scanner selects single mode on the next slot when the
                                    // setting allows it.
                                    SPUtils.getInstance().put("SP_STORAGE_QUICK_INPUT", true);
                                    isKeyboardInput = false;
                                    return false;
                                });
                    }
                });
        root.findViewById(R.id.ll_multi).

                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        menuPopup.dismiss();
                        // Switching type is allowed only while nothing is entered, so no typed
                        // codes are thrown away by the fragment swap.
                        if (inputFragment.isEmpty()) {
                            // Multi and mixed turn quick input off and single turns it on, so
                            // later slots keep the chosen type through getType.
                            SPUtils.getInstance().put("SP_STORAGE_QUICK_INPUT", false);
                            replaceFragment(3);
                        } else {
                            MessageDialog.show(EnterGoodsLocationActivity.this, "提示", "请完成当前货位", "确定");
                        }
                    }
                });

        root.findViewById(R.id.ll_single).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuPopup.dismiss();
                if (inputFragment.isEmpty()) {
                    SPUtils.getInstance().put("SP_STORAGE_QUICK_INPUT", true);
                    replaceFragment(1);
                } else {
                    MessageDialog.show(EnterGoodsLocationActivity.this, "提示", "请完成当前货位", "确定");
                }
            }
        });
        root.findViewById(R.id.ll_mix).

                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        menuPopup.dismiss();
                        if (inputFragment.isEmpty()) {
                            SPUtils.getInstance().put("SP_STORAGE_QUICK_INPUT", false);
                            replaceFragment(2);
                        } else {
                            MessageDialog.show(EnterGoodsLocationActivity.this, "提示", "请完成当前货位", "确定");
                        }
                    }
                });

        // A background plus outside-touchable and focusable lets a tap outside the popup close it.
        menuPopup.setBackgroundDrawable(new ColorDrawable());
        menuPopup.setOutsideTouchable(true);
        menuPopup.setFocusable(true);
    }

    /**
     * Implemented by the activity's listener and passed to each input fragment: complete() signals
     * a finished entry for auto-next, and clear() asks for the slot to be cleared on the server.
     */
    public interface OnOperationListener {
        void complete();

        void clear();
    }
}
