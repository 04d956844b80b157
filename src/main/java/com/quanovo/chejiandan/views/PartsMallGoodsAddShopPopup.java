/*
 * Bottom sheet for choosing a quantity of a goods item that is given as logo URL, price and unit
 * strings. showPopupWindow dims the host activity, inflates the layout, and wires the minus and
 * plus buttons, a text field and two action buttons around the shared count field. The ok and
 * order buttons pass the price, the count and "add" or "shop" to the listener set through
 * setAddGoodsOnClickListener, then dismiss. The price is shown only when the mall permission check
 * passes.
 */
package com.quanovo.chejiandan.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

@SuppressLint("SetTextI18n")
public class PartsMallGoodsAddShopPopup {

    private Context mContext;
    private String mLogo;
    private String mAmount;
    private String mUnit;
    private PopupWindow mPopupWindow;
    /**
     * Quantity shared by all handlers; it starts at 1 and is not reset when the popup is shown
     * again.
     */
    int count = 1;
    private boolean isShow = false;

    public PartsMallGoodsAddShopPopup(Context context, String _logo, String _amount, String _unit) {
        this.mContext = context;
        this.mLogo = _logo;
        this.mAmount = _amount;
        this.mUnit = _unit;
    }

    public void showPopupWindow() {
        // The host window drops to half alpha, and the dismiss listener sets it back to 1.
        backgroundAlpha(0.5f);
        View rootView = LinearLayout.inflate(mContext, R.layout.popup_parts_mall_goods_add, null);

        ImageView mParts_Mall_Logo = (ImageView) rootView.findViewById(R.id.img_popup_parts_mall_logo);
        TextView mParts_Mall_Amount_Unit = (TextView) rootView.findViewById(R.id.tv_popup_parts_mall_amount_unit);
        // Minus and plus are cast to LinearLayout, so the layout must declare them as such or the
        // cast fails.
        LinearLayout txt_DEL = (LinearLayout) rootView.findViewById(R.id.tv_popup_parts_mall_del);
        EditText et_count = (EditText) rootView.findViewById(R.id.et_popup_parts_mall_count);
        LinearLayout txt_ADD = (LinearLayout) rootView.findViewById(R.id.tv_popup_parts_mall_add);
        TextView txt_ok = (TextView) rootView.findViewById(R.id.tv_popup_parts_mall_ok);

        TextView txt_order = (TextView) rootView.findViewById(R.id.tv_goods_details_order);
        txt_order.setVisibility(View.VISIBLE);

        // Created once and reused, at full width and half the screen height.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(rootView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        }
        //设置背景色
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置弹出窗体动画效果
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        //设置窗体可点击
        mPopupWindow.setFocusable(true);
        // The keyboard for the count field may open, and the window resizes around it.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        // Restores full alpha on every close, including the closes from the two action buttons.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在dismiss中恢复透明度
                backgroundAlpha(1f);
                mPopupWindow.dismiss();
            }
        });
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;

                // Passes the constructor's price string unchanged, with the current count and
                // "add"; the listener must already be set.
                mAddGoodsOnClickListener.addGoods(mAmount, count, "add");
                mPopupWindow.dismiss();
            }
        });
        txt_DEL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Floors at 1: from 1 a tap leaves 1 and only rewrites the text.
                if (count > 1) {
                    count--;
                }
                et_count.setText(count + "");
            }
        });
        txt_ADD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                count++;
                // Each tap adds one and rewrites the text, which runs the watcher again.
                et_count.setText(count + "");
            }
        });
        txt_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;

                mAddGoodsOnClickListener.addGoods(mAmount, count, "shop");
                mPopupWindow.dismiss();
            }
        });

        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text parses as 0 and becomes 1; typing 12 gives 12.
                count = Integer.parseInt(StringUtils.isEmpty(editable.toString()) ? "0" : editable.toString());
                if (count == 0) {
                    count = 1;
                }
            }
        });

        RequestOptions options = new RequestOptions();
        options.centerInside();
        options.error(R.mipmap.pic_def_bj);
        options.fallback(R.mipmap.pic_def_bj);
        options.placeholder(R.mipmap.pic_def_bj);
        // The logo URL loads centred inside the view, with one default image as placeholder, error
        // and fallback.
        Glide.with(mContext).load(mLogo).apply(options).into(mParts_Mall_Logo);

        // Builds "¥", the amount and " /unit" as spans of 12, 18 and 12 sp. Without permission
        // A001 the amount becomes "-", so 25.00 per box shows as ¥25.00 /box or ¥- /box.
        mParts_Mall_Amount_Unit.setText(new SpanUtils()
                .append("¥")
                .setFontSize(12, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.color_FF4F00))
                .append(CheckPermission.getMallPermission("A001") ? mAmount : "-")
                .setFontSize(18, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.color_FF4F00))
                .append(" /" + mUnit)
                .setFontSize(12, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.black999))
                .create());
    }


    /**
     * Applies the alpha to the whole host window, so mContext must be an Activity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Gets the price as passed in, the count, and "add" or "shop" depending on the button.
     */
    public interface AddGoodsOnClickListener {
        public void addGoods(String price, int number, String action);
    }

    public AddGoodsOnClickListener mAddGoodsOnClickListener;

    /**
     * Stores the listener and returns it.
     */
    public AddGoodsOnClickListener setAddGoodsOnClickListener(AddGoodsOnClickListener addGoodsOnClickListener) {
        mAddGoodsOnClickListener = addGoodsOnClickListener;
        return mAddGoodsOnClickListener;
    }
}
