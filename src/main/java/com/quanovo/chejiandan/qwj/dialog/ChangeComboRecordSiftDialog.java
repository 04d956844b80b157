/*
 * Builds and immediately shows a bottom popup for filtering change records by business type, time
 * range and two shop selections, seeded from the given ChangeRecordSiftObject. The type picker
 * only changes the label text; on submit the label is mapped to a bizType code from one of two
 * tables chosen by `type`, then written into the object and handed to the callback. Shop choice
 * goes through SelectStoreActivity, started for result on the host activity, which must call
 * setShop with the result; isBuyShopName decides which of the two shop fields receives it. The
 * activity window is dimmed to 0.5 while the popup is open and restored when it closes.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.check.ChangeRecordSiftObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeUpDialog;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.SelectStoreActivity;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.BottomWheelView;

import java.util.ArrayList;

public class ChangeComboRecordSiftDialog {
    /**
     * The host activity has to match this code in its onActivityResult before passing the picked
     * shops to setShop; both shop fields use the same code.
     */
    private static final int SELECT_SHOP_REQUEST_CODE = 666;

    /**
     * A value of 1 selects the first label list and code table; any other value selects the
     * second.
     */
    private int type;

    private Activity activity;
    private Context context;
    private ChangeRecordSiftObject siftObject;
    private TextView txt_shop_name;
    private TextView txt_buy_shop_name;
    /**
     * Remembers which shop field launched the last SelectStoreActivity, because both launches
     * share one request code and setShop cannot tell them apart otherwise.
     */
    private boolean isBuyShopName = false;
    /**
     * These labels must match the switch case strings in the submit handler character for
     * character, or bizId stays empty.
     */
    private ArrayList<String> typeList = new ArrayList<>();

    /**
     * The constructor shows the popup itself, so no separate show call exists.
     */
    public ChangeComboRecordSiftDialog(Context context, Activity activity, ChangeRecordSiftObject siftObject, int type, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.siftObject = siftObject;
        this.type = type;
        if (type == 1) {
            typeList.add("导入");
            typeList.add("储值办理");
            typeList.add("储值退款");
            typeList.add("消费");
            typeList.add("消费撤销");
            typeList.add("储值撤销");
            typeList.add("储值回收（预转）");
        } else {
            typeList.add("导入");
            typeList.add("计次办理");
            typeList.add("计次撤销");
            typeList.add("消费");
            typeList.add("套餐退款");
            typeList.add("消费撤销");
            typeList.add("计次回收（预转）");
        }
        initView(iDialogInterface);
    }

    private void initView(IDialogInterface iDialogInterface) {
        backgroundAlpha(0.5f);
        View contentView = View.inflate(context, R.layout.dialog_change_combo_record_sift, null);
        // Height is 60% of the usable screen height, for example (2000 - 120) * 0.6 = 1128 px on a
        // 2000 px screen with a 120 px navigation bar.
        int height = (int) ((isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight()) * 0.6);
        PopupWindow mPopupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), height);
        //设置背景颜色
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置焦点
        mPopupWindow.setFocusable(true);
        // With clipping disabled the popup window may extend past the screen bounds instead of
        // being pushed inside them.
        mPopupWindow.setClippingEnabled(false);
        //设置展示或消失的动画
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // ↓设置popupWindow展示的位置
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // popupWindow销毁时事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dim applied at the start; cancel and submit both close through
                // dismiss, so this runs after either.
                backgroundAlpha(1f);
            }
        });

        TextView txt_type = contentView.findViewById(R.id.txt_type);
        // Prefilling every field from siftObject makes a reopened popup show the filter that was
        // last submitted.
        txt_type.setText(siftObject.getBizName());

        BorderTextView txt_start_time = contentView.findViewById(R.id.txt_start_time);// 开始时间
        txt_start_time.setText(siftObject.getTimeStart());
        BorderTextView txt_end_time = contentView.findViewById(R.id.txt_end_time);// 结束时间
        txt_end_time.setText(siftObject.getTimeEnd());

        txt_shop_name = contentView.findViewById(R.id.txt_shop_name);// 门店
        txt_shop_name.setText(siftObject.getShopName());
        txt_buy_shop_name = contentView.findViewById(R.id.txt_buy_shop_name);// 门店
        txt_buy_shop_name.setText(siftObject.getBuyShopName());

        // 类型
        txt_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the label changes here; the numeric bizType is derived from this text on
                // submit.
                new BottomWheelView(context, "", typeList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String name, int pos) {
                        txt_type.setText(name);
                    }
                });
            }
        });

        // 开始时间
        txt_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The range picker is seeded with both current values, and its result is split on
                // a comma, so "A,B" sets start to A and end to B; an empty result clears both
                // fields.
                new TimeUpDialog(context, StringUtils.getNullOrString(txt_start_time.getText().toString()), StringUtils.getNullOrString(txt_end_time.getText().toString()), "选择时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String s) {
                        String time = (String) o;
                        if (!StringUtils.isEmpty(time)) {
                            String[] times = time.split(",");
                            txt_start_time.setText(times[0]);
                            txt_end_time.setText(times[1]);
                        } else {
                            txt_start_time.setText("");
                            txt_end_time.setText("");
                        }
                    }
                });
            }
        });

        // 结束时间
        txt_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the end time opens the same range picker as the start time and updates
                // both fields together.
                new TimeUpDialog(context, StringUtils.getNullOrString(txt_start_time.getText().toString()), StringUtils.getNullOrString(txt_end_time.getText().toString()), "选择时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String s) {
                        String time = (String) o;
                        if (!StringUtils.isEmpty(time)) {
                            String[] times = time.split(",");
                            txt_start_time.setText(times[0]);
                            txt_end_time.setText(times[1]);
                        } else {
                            txt_start_time.setText("");
                            txt_end_time.setText("");
                        }
                    }
                });
            }
        });

        // 回收门店
        txt_shop_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before the launch so setShop later writes into the recycle shop
                // fields.
                isBuyShopName = false;
                Intent intent = new Intent(context, SelectStoreActivity.class);
                Bundle bundle = new Bundle();
                // The current selection is passed in so the picker can show it as already chosen,
                // with multiple selection enabled.
                bundle.putSerializable("selectShop", siftObject.getShopList());
                bundle.putBoolean("multiple", true);
                intent.putExtras(bundle);
                // The result arrives in the host activity's onActivityResult, not in this class.
                activity.startActivityForResult(intent, SELECT_SHOP_REQUEST_CODE);
            }
        });
        // 清空回收门店
        contentView.findViewById(R.id.tv_clear_shop_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the visible name and the stored name, id and list together, using an
                // empty list rather than null.
                txt_shop_name.setText("");
                siftObject.setShopName("");
                siftObject.setShopId("");
                ArrayList<ShopListObject> shopList = new ArrayList<>();
                siftObject.setShopList(shopList);
            }
        });
        // 清空购买门店
        contentView.findViewById(R.id.tv_clear_buy_shop_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the purchase shop the same way, leaving an empty list in the object.
                ArrayList<ShopListObject> shopList = new ArrayList<>();
                txt_buy_shop_name.setText("");
                siftObject.setBuyShopName("");
                siftObject.setBuyShopId("");
                siftObject.setBuyShopList(shopList);
            }
        });
        // 购买门店
        txt_buy_shop_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the purchase shop field as the target for the next setShop call.
                isBuyShopName = true;
                Intent intent = new Intent(context, SelectStoreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", siftObject.getBuyShopList());
                bundle.putBoolean("multiple", true);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, SELECT_SHOP_REQUEST_CODE);
            }
        });

        // 取消
        contentView.findViewById(R.id.ll_popup_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils is keyed by view id, so repeated taps on this button inside
                // its interval are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        // 重置
        contentView.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Reset swaps in a fresh object instead of clearing the old one, so the caller's
                // original stays untouched, and shop ids and lists sent on submit come from the
                // new instance.
                siftObject = new ChangeRecordSiftObject();

                txt_type.setText("");
                txt_start_time.setText("");
                txt_end_time.setText("");
                txt_shop_name.setText("");
                txt_buy_shop_name.setText("");
            }
        });
        // 提交
        contentView.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Stays empty when the label matches no case, such as after reset when the type
                // text is "".
                String bizId = "";
                // The two tables share some codes but not all: "消费撤销" is "6" in both, while "5"
                // exists only in the second, for example type 2 with "套餐退款" gives "5".
                if (type == 1) {
                    switch (txt_type.getText().toString()) {
                        case "导入":
                            bizId = "1";
                            break;
                        case "储值办理":
                            bizId = "2";
                            break;
                        case "储值退款":
                            bizId = "3";
                            break;
                        case "消费":
                            bizId = "4";
                            break;
                        case "消费撤销":
                            bizId = "6";
                            break;
                        case "储值撤销":
                            bizId = "7";
                            break;
                        case "储值回收（预转）":
                            bizId = "8";
                            break;
                    }
                } else {
                    switch (txt_type.getText().toString()) {
                        case "导入":
                            bizId = "1";
                            break;
                        case "计次办理":
                            bizId = "2";
                            break;
                        case "计次撤销":
                            bizId = "7";
                            break;
                        case "消费":
                            bizId = "4";
                            break;
                        case "套餐退款":
                            bizId = "5";
                            break;
                        case "消费撤销":
                            bizId = "6";
                            break;
                        case "计次回收（预转）":
                            bizId = "8";
                            break;
                    }
                }
                // Shop fields are not written here because setShop and the clear buttons already
                // store them directly in siftObject.
                siftObject.setBizName(StringUtils.getNullOrString(txt_type.getText().toString()));
                siftObject.setBizType(bizId);
                siftObject.setTimeStart(StringUtils.getNullOrString(txt_start_time.getText().toString()));
                siftObject.setTimeEnd(StringUtils.getNullOrString(txt_end_time.getText().toString()));

                // The callback receives the same siftObject instance this popup keeps editing, not
                // a copy.
                if (iDialogInterface != null)
                    iDialogInterface.onConfirm(siftObject, "");

                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Called by the host after SelectStoreActivity returns; it writes name, id and list into
     * either the purchase or the recycle shop fields, chosen by the flag set at launch time.
     */
    public void setShop(String shopName, String shopId, ArrayList<ShopListObject> shopList) {
        if (isBuyShopName) {
            txt_buy_shop_name.setText(shopName);
            siftObject.setBuyShopName(shopName);
            siftObject.setBuyShopId(shopId);
            siftObject.setBuyShopList(shopList);
        } else {
            txt_shop_name.setText(shopName);
            siftObject.setShopName(shopName);
            siftObject.setShopId(shopId);
            siftObject.setShopList(shopList);
        }
    }

    /**
     * 设置屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, which is what dims the content behind
        // the popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);

    }

    /**
     * 判断虚拟导航键是否存在
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Looks through the decor view's direct children for one whose resource entry name is
        // "navigationBarBackground", returning true at the first match.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            for (int i = 0; i < decorView.getChildCount(); i++) {
                decorView.getChildAt(i).getContext().getPackageName();
                // The NO_ID check comes first because getResourceEntryName throws
                // Resources.NotFoundException for a view without an id.
                if (decorView.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(decorView.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        // Reached when no child matches, including when the decor view has no children.
        return false;
    }
}
