/*
 * Renders one part line of a work-order detail into a row of item_maintenanct_details. convert
 * casts the untyped item and builds a one-line title from brand, code, name, spec and a bracketed
 * factory code. It then fills the work name, amount, price, quantity, discount and comment fields.
 * Last, it picks a leading icon for the title in two passes: the card or service-pack link sets a
 * first icon, and a recognised F2cDiscountType code replaces it and shows a price-type label.
 * Drawables come from the mContext inherited from BaseQuickAdapter.
 */
package com.quanovo.chejiandan.lf.adapter.maintenance;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.utils.StringUtils;

public class MaintenanceDetailsGoodsAdapter extends BaseQuickAdapter {
    Context context;
    private String type;

    public MaintenanceDetailsGoodsAdapter(Context mContext) {
        super(R.layout.item_maintenanct_details);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object object) {
        // The adapter is raw, so nothing checks item types at compile time, and any other object
        // in the data list throws ClassCastException here.
        OperateWorkOrderDetailsBean.BillPartDetailListBean billListBean = (OperateWorkOrderDetailsBean.BillPartDetailListBean) object;
        // Each empty field becomes "" so the title never shows a missing value as text; with every
        // field empty the title is three spaces.
        String brand = StringUtils.isEmpty(billListBean.getBrand()) ? "" : billListBean.getBrand();
        String partCode = StringUtils.isEmpty(billListBean.getGoodsCode()) ? "" : billListBean.getGoodsCode();
        String partName = StringUtils.isEmpty(billListBean.getGoodsName()) ? "" : billListBean.getGoodsName();
        String spec = StringUtils.isEmpty(billListBean.getSpec()) ? "" : billListBean.getSpec();
        // The parentheses are added only when a factory code exists, and spec is joined without a
        // space, so brand A, code X1, name Oil, spec 4L and factory code F9 give "A X1 Oil
        // 4L(F9)".
        String factoryCode = StringUtils.isEmpty(billListBean.getFactoryCode()) ? "" : "(" + billListBean.getFactoryCode() + ")";

        TextView txt_title_name = ((TextView) viewHolder.getView(R.id.txt_title_name));
        txt_title_name.setText(brand + " " + partCode + " " + partName + " " + spec + factoryCode);

        // An empty work name shows the placeholder "暂无" instead of a blank.
        viewHolder.setText(R.id.txt_name1, StringUtils.isEmpty(billListBean.getWorkName())
                ? "暂无" : StringUtils.getNullOrString(billListBean.getWorkName()));
        viewHolder.setText(R.id.txt_work_hour_price, StringUtils.isEmpty(billListBean.getRealMoney())
                ? "" : billListBean.getRealMoney());
        viewHolder.setText(R.id.txt_price, StringUtils.isEmpty(billListBean.getSalePrice())
                ? "" : "单价：" + billListBean.getSalePrice());
        viewHolder.setText(R.id.txt_working_hours, StringUtils.isEmpty(billListBean.getSaleQty())
                ? "" : "数量：" + billListBean.getSaleQty());
        viewHolder.setText(R.id.txt_discount, StringUtils.isEmpty(billListBean.getDiscountNumber())
                ? "" : "折扣：" + billListBean.getDiscountNumber());
        /**=================== 展示备注 =====================*/
        viewHolder.setText(R.id.txt_comment, "备注：" + billListBean.getComment());
        // setGone shows the view when its flag is true, so the comment line appears only for a
        // non-empty comment, and the "备注：" text with an empty value is never visible.
        viewHolder.setGone(R.id.txt_comment, !StringUtils.isEmpty(billListBean.getComment()));
        TextView txt_type = (TextView) viewHolder.getView(R.id.txt_type);
        TextView txt_amount_type = (TextView) viewHolder.getView(R.id.txt_amount_type);//金额
        // The label is set and txt_price_type is hidden on every bind because rows are reused;
        // only the discount switch below makes the price type visible again.
        txt_amount_type.setText("金额：");
        TextView txt_price_type = (TextView) viewHolder.getView(R.id.txt_price_type);
        txt_price_type.setVisibility(View.GONE);
        // 计次
        if (!StringUtils.isEmpty(billListBean.getCardDetailID())) {
            // A counted-card line gets the jici icon with 6 px padding.
            txt_title_name.setCompoundDrawablePadding(6);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.table_jici);
            txt_title_name.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (!StringUtils.isEmpty(billListBean.getServicePackDetailID())) {  // 套餐
            txt_title_name.setCompoundDrawablePadding(6);
            txt_title_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_list_taoc), null, null, null);
        } else {
            // Lines with neither link have their icon cleared, so a reused row does not keep the
            // previous line's icon.
            txt_title_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // The emptiness check also guards the string switch, which would throw
        // NullPointerException on a null code. A matching code replaces any icon set above and
        // uses 10 px padding. Codes outside 2 to 8 leave the earlier icon in place and the price
        // type hidden.
        if (!StringUtils.isEmpty(billListBean.getF2cDiscountType())) {
            switch (billListBean.getF2cDiscountType()) {
                // Codes 3 and 5 show "会员价" with the card icon.
                case "3":
                case "5":
                    txt_price_type.setVisibility(View.VISIBLE);
                    txt_price_type.setText("会员价");
                    Drawable mImgSuccess_huiyuan = mContext.getResources().getDrawable(R.mipmap.table_ka);
                    txt_title_name.setCompoundDrawablePadding(10);
                    txt_title_name.setCompoundDrawablesWithIntrinsicBounds(mImgSuccess_huiyuan, null, null, null);

                    break;
                // Codes 2, 4 and 6 show "折扣" with the same card icon as codes 3 and 5.
                case "2":
                case "4":
                case "6":
                    txt_price_type.setVisibility(View.VISIBLE);
                    txt_price_type.setText("折扣");
                    //图标
                    Drawable mImgSuccess_zhekou = mContext.getResources().getDrawable(R.mipmap.table_ka);
                    txt_title_name.setCompoundDrawablePadding(10);
                    txt_title_name.setCompoundDrawablesWithIntrinsicBounds(mImgSuccess_zhekou, null, null, null);
                    break;
                // Code 7 shows "折扣" but with the quanyi icon.
                case "7":
                    txt_price_type.setVisibility(View.VISIBLE);
                    txt_price_type.setText("折扣");
                    //图标
                    Drawable mImgSuccess_quanyi = mContext.getResources().getDrawable(R.mipmap.table_quanyi);
                    txt_title_name.setCompoundDrawablePadding(10);
                    txt_title_name.setCompoundDrawablesWithIntrinsicBounds(mImgSuccess_quanyi, null, null, null);
                    break;
                // Code 8 pairs the quanyi icon with the "会员价" label.
                case "8":
                    txt_price_type.setVisibility(View.VISIBLE);
                    Drawable mImgSuccess_quanyi1 = mContext.getResources().getDrawable(R.mipmap.table_quanyi);
                    txt_title_name.setCompoundDrawablePadding(10);
                    txt_title_name.setCompoundDrawablesWithIntrinsicBounds(mImgSuccess_quanyi1, null, null, null);
                    txt_price_type.setText("会员价");
                    break;
            }

        }
    }
}
