/*
 * Renders work-order bill lines as detail rows: item name, worker, real amount, unit price, hours,
 * discount and an optional remark. The raw-typed adapter expects BillItemDetailListBean items. The
 * title's left icon is chosen in two passes, first by card, package or supplier ID and then
 * overridden by the discount type. The price-type label and supplier badge are hidden before each
 * choice, so recycled rows start clean.
 */
package com.quanovo.chejiandan.lf.adapter.maintenance;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * 施工维修详情
 */
public class MaintenanceDetailsAdapter extends BaseQuickAdapter {
    Context context;
    private String type;

    public MaintenanceDetailsAdapter(Context context) {
        super(R.layout.item_maintenanct_details);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any other item type makes this cast throw ClassCastException.
        OperateWorkOrderDetailsBean.BillItemDetailListBean billItem = (OperateWorkOrderDetailsBean.BillItemDetailListBean) item;
        // An empty worker name shows "暂无". An empty amount, price, hours or discount shows nothing
        // instead of a bare label such as "单价：". The remark text is always set, but setGone keeps
        // it visible only when the remark is non-empty.
        helper.setText(R.id.txt_title_name, billItem.getItemName())
                .setText(R.id.txt_name1, StringUtils.isEmpty(billItem.getWorkName())?"暂无":billItem.getWorkName())
                .setText(R.id.txt_work_hour_price, StringUtils.isEmpty(billItem.getRealMoney())?"":billItem.getRealMoney())
                .setText(R.id.txt_price, StringUtils.isEmpty(billItem.getSalePrice()) ? "" : "单价：" + billItem.getSalePrice())
                .setText(R.id.txt_working_hours, StringUtils.isEmpty(billItem.getSaleQty()) ? "" : "工时：" + billItem.getSaleQty())
                .setText(R.id.txt_discount, StringUtils.isEmpty(billItem.getDiscountNumber()) ? "" : "折扣：" + billItem.getDiscountNumber())
                .setText(R.id.txt_comment, "备注：" + billItem.getComment())
                .setGone(R.id.txt_comment,!StringUtils.isEmpty(billItem.getComment()));

        TextView txtTitleName = helper.getView(R.id.txt_title_name);
        ImageView img_tuo =helper.getView(R.id.img_tuo);//半托标志
        TextView txtPriceType = helper.getView(R.id.txt_price_type);
        // Hidden before the title-icon choice; only the supplier branch shows it again.
        img_tuo.setVisibility(View.GONE);
        String img_title = "<img src='" + "2131624404" + "'>";
        img_title += "&nbsp";//空格
        img_title += "<img src='" + "2131624417" + "'>";
        img_title += StringUtils.isEmpty(billItem.getItemName()) ? "" : billItem.getItemName();
        String img_title1 = "<img src='" + "2131624412" + "'>";
        img_title1 += "&nbsp";//空格
        img_title1 += "<img src='" + "2131624417" + "'>";
        img_title1 += StringUtils.isEmpty(billItem.getItemName()) ? "" : billItem.getItemName();
        // Title icon priority is count card, then package, then external supplier, which shows a
        // badge instead of a left icon and clears it. Otherwise the icon is cleared.
        if(!StringUtils.isEmpty(billItem.getCardDetailID())){//次卡
            // Padding 6 separates the icon from the name; the discount pass below may raise it to
            // 10.
            txtTitleName.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.table_jici), null, null, null);
            txtTitleName.setCompoundDrawablePadding(6);
        } else if(!StringUtils.isEmpty(billItem.getServicePackDetailID())){//套餐
            txtTitleName.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_list_taoc), null, null, null);
            txtTitleName.setCompoundDrawablePadding(6);
        } else if(!StringUtils.isEmpty(billItem.getExternalSupplierID())){//半托
            img_tuo.setVisibility(View.VISIBLE);
            // Clearing the left icon keeps a recycled row from showing a card or package icon left
            // over from another item.
            txtTitleName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {//无
            txtTitleName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // A discount type replaces the title icon chosen above and widens its padding to 10. Types
        // 2/4/6 show "折扣" and 3/5 show "会员价", both with the card icon. Type 7 shows "折扣" and type
        // 8 shows "会员价", both with the benefit icon. The price-type label is hidden first, so an
        // empty or unknown type shows no label left from a previous item.
        txtPriceType.setVisibility(View.GONE);
        // The switch runs last, so an item with card ID "C1" and discount type "7" ends with the
        // benefit icon and the "折扣" label.
        if (!StringUtils.isEmpty(billItem.getF2cDiscountType())) {//折扣类型
            // Any other value leaves the title icon unchanged.
            switch (billItem.getF2cDiscountType()) {
                case "2":
                case "4":
                case "6":
                    txtPriceType.setVisibility(View.VISIBLE);
                    txtPriceType.setText("折扣");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.table_ka);
                    // Padding 10 replaces the 6 from the first pass, even when the first pass
                    // chose the package icon.
                    txtTitleName.setCompoundDrawablePadding(10);
                    txtTitleName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    break;
                case "3":
                case "5":
                    txtPriceType.setVisibility(View.VISIBLE);
                    txtPriceType.setText("会员价");
                    Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.table_ka);
                    txtTitleName.setCompoundDrawablePadding(10);
                    txtTitleName.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                    break;
                // Types "7" and "8" use the benefit icon instead of the card icon, whatever icon
                // the first pass chose.
                case "7":
                    txtPriceType.setVisibility(View.VISIBLE);
                    txtPriceType.setText("折扣");
                    Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.table_quanyi);
                    txtTitleName.setCompoundDrawablePadding(10);
                    txtTitleName.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                    break;
                // Type "8" sets the label after the icon. This gives the same result as the other
                // cases, since the two calls touch different views.
                case "8":
                    txtPriceType.setVisibility(View.VISIBLE);
                    Drawable drawable3 = mContext.getResources().getDrawable(R.mipmap.table_quanyi);
                    txtTitleName.setCompoundDrawablePadding(10);
                    txtTitleName.setCompoundDrawablesWithIntrinsicBounds(drawable3, null, null, null);
                    txtPriceType.setText("会员价");
                    break;
            }
        }
    }

}
