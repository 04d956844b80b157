/*
 * Binds each repair-order project item to one list row through convert. Each bind fills name,
 * amount, price, hours and discount, registers three child views as click targets, and picks a
 * leading icon from the card, service-pack or external-supplier id. When an external supplier is
 * combined with a card or service pack, the name is replaced by HTML text with two inline images.
 * A last discount-type switch may put a compound icon back. Each later step can override what an
 * earlier one set on the name view, so their order fixes what the row finally shows.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

public class MaintenanceOrderProjectAdapter extends BaseQuickAdapter<OperateProjectListBean.ItemsBean, BaseViewHolder> {
    /**
     * Read on each bind; setShowBuilder only stores it, so rows take a new value when they are
     * next bound.
     */
    private boolean isShowBuilder = true;

    public MaintenanceOrderProjectAdapter(int layoutResId, List<OperateProjectListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    public void setShowBuilder(boolean showBuilder) {
        isShowBuilder = showBuilder;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateProjectListBean.ItemsBean itemsBean) {
        // Serializes the item only to log it under the tag json1.
        Gson gson = new Gson();
        String json = gson.toJson(itemsBean);
        Log.i("json1", json);
        helper.setVisible(R.id.item_layout_repair_order_project_builder, isShowBuilder);
        final TextView mTextViewName = helper.getView(R.id.item_tv_repair_order_project_name);
        String name = "";
        if (!StringUtils.isEmpty(itemsBean.getItemName())) {
            name = itemsBean.getItemName();
        }
        // Plain name text is set here on every bind, which also resets a reused row that last
        // showed the HTML name built below.
        helper
                .setText(R.id.item_tv_repair_order_project_name, name)
                .setText(R.id.item_tv_repair_order_project_amount, StringUtils.getNullOrStringNum(itemsBean.getAmount()))
                .setText(R.id.item_et_repair_order_project_price, StringUtils.getNullOrStringNum(itemsBean.getUnitPrice()))
                .setText(R.id.item_et_repair_order_project_time, StringUtils.getNullOrStringNum(itemsBean.getWorkHours()))
                .setText(R.id.item_et_repair_order_project_discount, "" + itemsBean.getDiscountNumber())
        ;
        // Taps on the builder layout, details layout and delete view are reported to the adapter's
        // item-child-click listener.
        helper.addOnClickListener(R.id.item_layout_repair_order_project_builder);
        helper.addOnClickListener(R.id.item_layout_repair_order_project_details);
        helper.addOnClickListener(R.id.item_tv_repair_order_project_del);


        final TextView txt_price_type = helper.getView(R.id.txt_price_type);
        ImageView img_tuo = helper.getView(R.id.img_tuo);
        // The outsourced marker starts hidden. It is shown only in the external-supplier branch,
        // which is reached only when the card and service pack ids are both empty.
        img_tuo.setVisibility(View.GONE);
        // Each src attribute holds a numeric drawable resource id that the ImageGetter below
        // resolves. &nbsp puts a space between the two images, and the item name follows them.
        String htmlStr = "<img src='2131624404'>&nbsp<img src='2131624417'>" +
                (StringUtils.isEmpty(itemsBean.getItemName())?"":itemsBean.getItemName());
        // Same layout as htmlStr with a different first image. It is used for the service pack
        // plus external supplier case, while htmlStr serves card plus external supplier.
        String htmlStr2 = "<img src='2131624412'>&nbsp<img src='2131624417'>" +
                (StringUtils.isEmpty(itemsBean.getItemName())?"":itemsBean.getItemName());
        // A card id takes precedence over a service pack id, then over an external supplier id.
        // Branches without an icon clear it, so reused rows lose their old one.
        if (!StringUtils.isEmpty(itemsBean.getCardDetailID())) {
//            线上计次
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.table_jici);
            mTextViewName.setCompoundDrawablePadding(10);
            mTextViewName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (!StringUtils.isEmpty(itemsBean.getServicePackDetailID())) {
//            线上优惠套餐(线上套餐)
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_list_taoc);
            mTextViewName.setCompoundDrawablePadding(10);
            mTextViewName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (!StringUtils.isEmpty(itemsBean.getExternalSupplierID())) {
//            委外
            img_tuo.setVisibility(View.VISIBLE);
            mTextViewName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            mTextViewName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // An item with both a service pack and an external supplier loses its compound icon, and
        // its name is replaced by the HTML text with two inline images.
        if (!StringUtils.isEmpty(itemsBean.getServicePackDetailID()) && !StringUtils.isEmpty(itemsBean.getExternalSupplierID())) {
//            线上优惠套餐(线上套餐)
            mTextViewName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTextViewName.setText(Html.fromHtml(htmlStr2, new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(final String source) {
                    // src holds a drawable resource id
                    int resId = Integer.parseInt(source);
                    Drawable d = mContext.getResources().getDrawable(resId);
                    // A drawable loaded from resources has empty bounds and would take no space in
                    // the text, so it is given its natural size before it is returned.
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            }, null));

        }
        // Checked after the service pack case, so when card, service pack and external supplier
        // ids are all set, this htmlStr text is the one left showing.
        if (!StringUtils.isEmpty(itemsBean.getCardDetailID()) && !StringUtils.isEmpty(itemsBean.getExternalSupplierID())) {
            mTextViewName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTextViewName.setText(Html.fromHtml(htmlStr, new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(final String source) {
                    // src holds a drawable resource id
                    int resId = Integer.parseInt(source);
                    Drawable d = mContext.getResources().getDrawable(resId);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            }, null));
        }
        // Hidden first so an empty or unmatched type leaves no label from a reused row.
        txt_price_type.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(itemsBean.getF2cDiscountType())) {
            // Same mapping as the goods list. Because it runs after the HTML step, a matching type
            // puts a compound icon back in front of the inline images.
            switch (itemsBean.getF2cDiscountType()) {
                case "2":
                case "4":
                case "6":
                    txt_price_type.setVisibility(View.VISIBLE);
                    txt_price_type.setText("折扣");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.table_ka);
                    mTextViewName.setCompoundDrawablePadding(10);
                    mTextViewName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    break;
                case "3":
                case "5":
                    txt_price_type.setVisibility(View.VISIBLE);
                    txt_price_type.setText("会员价");
                    Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.table_ka);
                    mTextViewName.setCompoundDrawablePadding(10);
                    mTextViewName.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                    break;
                case "7":
                    // 优惠券
                    txt_price_type.setVisibility(View.VISIBLE);
                    txt_price_type.setText("折扣");
                    Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.table_quanyi);
                    mTextViewName.setCompoundDrawablePadding(10);
                    mTextViewName.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                    break;
                case "8":
                    txt_price_type.setVisibility(View.VISIBLE);
                    Drawable drawable3 = mContext.getResources().getDrawable(R.mipmap.table_quanyi);
                    mTextViewName.setCompoundDrawablePadding(10);
                    mTextViewName.setCompoundDrawablesWithIntrinsicBounds(drawable3, null, null, null);
                    txt_price_type.setText("会员价");
                    break;
                default:
                    break;
            }
        }
    }
}
