/*
 * Binds rows of a dialog list of unchecked orders, one OperateNewUnCheckRepairItemObject per row,
 * into item_operate_work_order_repair. convert fills every text view with a placeholder fallback.
 * It then shows either the order block or the sales block by sheet type, and hands the shared
 * status view to one of three private mappers. Each mapper lets a settled pay state override the
 * sheet state. Glide then loads the brand logo into a fixed-size square with a default car icon.
 */
package com.quanovo.chejiandan.qwj.adapter.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.check.OperateNewUnCheckRepairItemObject;
import com.quanovo.chejiandan.utils.StringUtils;

public class UnCheclOutOrderDialogAdapter extends BaseQuickAdapter<OperateNewUnCheckRepairItemObject, BaseViewHolder> {

    public UnCheclOutOrderDialogAdapter() {
        super(R.layout.item_operate_work_order_repair);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateNewUnCheckRepairItemObject item) {
        // Each field falls back to "暂无" when StringUtils.isEmpty reports it empty. The bill date
        // keeps only its first 16 characters, and both amount views prefix the received money with
        // "¥ ". Repair and sales views are both filled here because only one block is made visible
        // afterwards.
        helper.setText(R.id.item_tv_work_order_repair_time, StringUtils.isEmpty(item.getBillDate()) ? "暂无" : item.getBillDate().substring(0, 16))
                .setText(R.id.item_tv_work_order_repair_carNumber, StringUtils.isEmpty(item.getPlateNumber()) ? "暂无" : item.getPlateNumber())
                .setText(R.id.item_tv_work_order_repair_amount, StringUtils.isEmpty(item.getRecvedMoney()) ? "暂无" : "¥ " + item.getRecvedMoney())
                .setText(R.id.item_tv_work_order_repair_carModel, StringUtils.isEmpty(item.getCarModel()) ? "暂无" : item.getCarModel())
                .setText(R.id.item_tv_work_order_repair_number, StringUtils.isEmpty(item.getCode()) ? "暂无" : item.getCode())
                .setText(R.id.item_tv_work_order_repair_businessType, StringUtils.isEmpty(item.getBizTag()) ? "暂无" : item.getBizTag())
                .setText(R.id.item_tv_work_order_repair_builder, StringUtils.isEmpty(item.getWorkName()) ? "暂无" : item.getWorkName())
                .setText(R.id.item_tv_work_order_repair_receiver, StringUtils.isEmpty(item.getPickName()) ? "暂无" : item.getPickName())
                .setText(R.id.item_tv_work_order_sale_customer_name, StringUtils.isEmpty(item.getCustomerName()) ? "暂无" : item.getCustomerName())
                .setText(R.id.item_tv_work_order_sale_amount, StringUtils.isEmpty(item.getRecvedMoney()) ? "暂无" : "¥ " + item.getRecvedMoney())
                .setText(R.id.item_tv_work_order_sale_number, StringUtils.isEmpty(item.getCode()) ? "暂无" : item.getCode())
                .setText(R.id.item_tv_work_order_sale_receiver, StringUtils.isEmpty(item.getPickName()) ? "暂无" : item.getPickName());
        LinearLayout layoutOrder = helper.getView(R.id.layout_order);
        LinearLayout layoutSales = helper.getView(R.id.layout_sales);
        TextView txtStatus = helper.getView(R.id.item_tv_work_order_repair_state);
        // Both blocks are hidden first because row views are recycled; without this, a row last
        // bound as a sales sheet could keep its sales block visible when rebound as a repair
        // sheet.
        layoutOrder.setVisibility(View.GONE);
        layoutSales.setVisibility(View.GONE);
        // Sheet type 1 uses the repair labels and type 3 the wash labels, both inside the order
        // block. Any other value, including 0 or 2, falls to the sales block and sales labels.
        if (item.getSheetType() == 1) {
            layoutOrder.setVisibility(View.VISIBLE);
            loadRepairStatus(item, txtStatus);
        } else if (item.getSheetType() == 3) {
            layoutOrder.setVisibility(View.VISIBLE);
            loadWashStatus(item, txtStatus);
        } else {
            layoutSales.setVisibility(View.VISIBLE);
            loadSalesStatus(item, txtStatus);
        }

        /**
         * 车辆logo
         */
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        // A null logo shows the fallback icon and a failed load shows the error icon. The image is
        // cropped to a square of 35dp converted to pixels.
        Glide.with(mContext).load(item.getBrandLogo()).apply(options).into(((ImageView) helper.getView(R.id.item_tv_work_order_repair_logo)));
    }

    /**
     * 加载销售单状态
     */
    private void loadSalesStatus(OperateNewUnCheckRepairItemObject object, TextView txtTag) {
        // A pay state of 2 overrides the sheet state. Otherwise sheet states 0 to 4 each set a
        // label; any other value sets nothing, so the recycled view keeps its previous text.
        if (object.getPayState() == 2) {
            txtTag.setText("已结算");
        } else {
            switch (object.getSheetState()) {
                case 0:
                    txtTag.setText("未审核");
                    break;
                case 1:
                    txtTag.setText("施工中");
                    break;
                case 2:
                    txtTag.setText("已审核");
                    break;
                case 3:
                    txtTag.setText("已质检");
                    break;
                case 4:
                    txtTag.setText("已作废");
                    break;
            }
        }
    }

    /**
     * 加载洗车单状态
     */
    private void loadWashStatus(OperateNewUnCheckRepairItemObject object, TextView txtTag) {
        // Same rule as the sales mapper: pay state 2 wins, and states 0 to 2 use wash wording that
        // differs from the sales labels.
        if (object.getPayState() == 2) {
            txtTag.setText("已结算");
        } else {
            switch (object.getSheetState()) {
                case 0:
                    txtTag.setText("已保存");
                    break;
                case 1:
                    txtTag.setText("已派工");
                    break;
                case 2:
                    txtTag.setText("已完工");
                    break;
                case 3:
                    txtTag.setText("已质检");
                    break;
                case 4:
                    txtTag.setText("已作废");
                    break;
            }

        }
    }

    /**
     * 加载维修单状态
     */
    private void loadRepairStatus(OperateNewUnCheckRepairItemObject object, TextView txtTag) {
        // Pay state 2 again takes priority. State 2 reads the same as on a wash sheet and state 1
        // the same as on a sales sheet, while 3 and 4 match all three mappers.
        if (object.getPayState() == 2) {
            txtTag.setText("已结算");
        } else {

            switch (object.getSheetState()) {
                case 0:
                    txtTag.setText("待施工");
                    break;
                case 1:
                    txtTag.setText("施工中");
                    break;
                case 2:
                    txtTag.setText("已完工");
                    break;
                case 3:
                    txtTag.setText("已质检");
                    break;
                case 4:
                    txtTag.setText("已作废");
                    break;

            }

        }
    }

}
