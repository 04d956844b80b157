/*
 * Bottom sheet for choosing a quantity of one goods item and reporting it to a caller.
 * showPopupWindow dims the host activity, inflates the layout, and fills it from the item object.
 * It also wires the minus and plus buttons, the text field and two action buttons, and all of
 * these share the count field. The ok and order buttons pass count with "add" or "shop" to the
 * listener given to setAddGoodsOnClickListener, which must be set before either is tapped. The
 * dismiss listener restores the host's alpha. In pick mode the order button is relabelled and the
 * storage location is shown.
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
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.mall.ZycGoodsItemObject;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

public class NewPartsMallGoodsAddShopPopup {

    private Context mContext;
    private PopupWindow mPopupWindow;
    /**
     * Quantity shared by the buttons, the text watcher and the callbacks; it starts at 1 and is
     * not reset between shows, so a second show keeps the last value.
     */
    int count = 1;
    private boolean isPick = false;

    private ZycGoodsItemObject itemObject;

    public NewPartsMallGoodsAddShopPopup(Context mContext, ZycGoodsItemObject _itemObject, boolean isPick) {
        this.mContext = mContext;
        this.itemObject = _itemObject;
        this.isPick = isPick;
    }

    @SuppressLint("SetTextI18n")
    public void showPopupWindow() {
        // Dims the host window to half alpha until the dismiss listener restores it; mContext must
        // be an Activity for the cast in backgroundAlpha.
        backgroundAlpha(0.5f);
        View rootView = LinearLayout.inflate(mContext, R.layout.popup_new_parts_mall_goods_add, null);

        ImageView mParts_Mall_Logo = (ImageView) rootView.findViewById(R.id.img_popup_parts_mall_logo);
        TextView mParts_Mall_Amount_Unit = (TextView) rootView.findViewById(R.id.tv_popup_parts_mall_amount_unit);
        TextView txt_DEL = (TextView) rootView.findViewById(R.id.tv_popup_parts_mall_del);
        EditText et_count = (EditText) rootView.findViewById(R.id.et_popup_parts_mall_count);
        TextView txt_ADD = (TextView) rootView.findViewById(R.id.tv_popup_parts_mall_add);
        TextView txt_Goods_Name = (TextView) rootView.findViewById(R.id.txt_goods_name);
        TextView txt_Code = (TextView) rootView.findViewById(R.id.txt_code);
        TextView txt_Brand_Name = (TextView) rootView.findViewById(R.id.txt_brand_name);
        TextView tv_popup_location = (TextView) rootView.findViewById(R.id.tv_popup_location);
        TextView txt_ok = (TextView) rootView.findViewById(R.id.tv_popup_parts_mall_ok);
        TextView txt_order = (TextView) rootView.findViewById(R.id.tv_goods_details_order);
        // Pick mode relabels the order button and shows the location, and a missing location
        // prints as an empty value after the label.
        if (isPick) {
            txt_order.setText("智采出库");
            tv_popup_location.setVisibility(View.VISIBLE);
            String location = StringUtils.isEmpty(itemObject.getLocation()) ? "" : itemObject.getLocation();
            tv_popup_location.setText("库位号：" + location);
        } else {
            tv_popup_location.setVisibility(View.GONE);
        }
        txt_order.setVisibility(View.VISIBLE);

        // Built only on the first call, at full width and half the screen height.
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
        // Lets the soft keyboard open for the count field and resizes the window around it.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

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
                // Returns early when NoDoubleClickUtils reports a repeated tap on this view id.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;

                mAddGoodsOnClickListener.addGoods(count, "add");
                mPopupWindow.dismiss();
            }
        });
        txt_DEL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // This button never takes count below 1; setText then fires the watcher, which
                // parses the same value again.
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
                // No upper bound here: each tap adds one, so 1 becomes 2, then 3.
                count++;
                et_count.setText(count + "");
            }
        });
        txt_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;

                // Sends the same count as the ok button, but with the "shop" action.
                mAddGoodsOnClickListener.addGoods(count, "shop");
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
                // An empty field reads as 0 and is then raised to 1, so clearing the field leaves
                // count at 1 while the field shows nothing; "05" gives 5.
                count = Integer.parseInt(StringUtils.isEmpty(editable.toString()) ? "0" : editable.toString());
                if (count == 0) {
                    count = 1;
                }
            }
        });

        // Images arrive as one comma-separated string and only the first is shown. With no images,
        // an empty model is passed to Glide, whose placeholder, error and fallback all use the
        // default image.
        String imgStr = itemObject.getImgs();
        String[] photos = {};
        if (!imgStr.isEmpty()) {
            photos = imgStr.split(",");
        }
        RequestOptions options = new RequestOptions();
        options.centerInside();
        options.error(R.mipmap.pic_def_bj);
        options.fallback(R.mipmap.pic_def_bj);
        options.placeholder(R.mipmap.pic_def_bj);
        Glide.with(mContext).load(photos.length > 0 ? photos[0] : "").apply(options).into(mParts_Mall_Logo);

        mParts_Mall_Amount_Unit.setText("¥" + itemObject.getPrice());
        // The name line joins the brand name and getName_cn with two spaces; the brand view gets
        // the factory code.
        txt_Goods_Name.setText(itemObject.getBrand_name() + "  " + itemObject.getName_cn());
        txt_Brand_Name.setText(itemObject.getFactory_code());
        txt_Code.setText(itemObject.getCode());
    }

    /**
     * Sets the alpha of the whole host window, from 0.0 (transparent) to 1.0 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Receives the chosen quantity, with "add" from the ok button or "shop" from the order button.
     */
    public interface AddGoodsOnClickListener {
        public void addGoods(int number, String action);
    }

    public AddGoodsOnClickListener mAddGoodsOnClickListener;

    /**
     * Returns the same listener it stores, so the call can be chained into an assignment.
     */
    public AddGoodsOnClickListener setAddGoodsOnClickListener(AddGoodsOnClickListener addGoodsOnClickListener) {
        mAddGoodsOnClickListener = addGoodsOnClickListener;
        return mAddGoodsOnClickListener;
    }
}
