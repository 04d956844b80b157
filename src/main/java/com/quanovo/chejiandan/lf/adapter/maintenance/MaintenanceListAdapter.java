/*
 * Renders one maintenance order summary into a row. The row holds the received amount, mileage,
 * remark, header fields and a status label, plus two collapsible child lists for project items and
 * goods. Each child list sits in its own NoTouchRecyclerView with a child adapter created fresh on
 * every bind. The expanded state of each list is kept on the item object (isSelectProject /
 * isSelectAccessory). A header tap flips that flag and calls notifyDataSetChanged, and the next
 * convert pass reads the flag back to set the arrow rotation and the list visibility.
 */
package com.quanovo.chejiandan.lf.adapter.maintenance;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceListItemObject;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.NoTouchRecyclerView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MaintenanceListAdapter extends BaseQuickAdapter {

    Context context;

    public MaintenanceListAdapter() {
        super(R.layout.item_maintenance_list);
    }

    public MaintenanceListAdapter(Context mContext) {
        super(R.layout.item_maintenance_list);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object object) {
        final MaintenanceListItemObject itemObject = (MaintenanceListItemObject) object;

        TextView txt_amount = (TextView) viewHolder.getView(R.id.txt_amount);
        // The span starts at 5, the length of the label "实收金额：", so only the amount is coloured;
        // for "实收金额：120.00" characters 5 to 10 turn orange.
        String value = "实收金额：" + StringUtils.getNullOrStringNum(itemObject.getRecvedMoney());
        SpannableStringBuilder style = new SpannableStringBuilder(value);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FFFF8130)),
                5, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_amount.setText(style);

        TextView txt_mileage = (TextView) viewHolder.getView(R.id.txt_mileage);
        if (!StringUtils.isEmpty(itemObject.getCurrentMileage())){
            // BigDecimal parses the mileage string and throws NumberFormatException on non-numeric
            // text. setScale(0, DOWN) truncates rather than rounds, so "12345.9" shows as
            // "12345Km".
            BigDecimal bigDecimal = new BigDecimal(itemObject.getCurrentMileage());
            BigDecimal currentMileage = bigDecimal.setScale(0, RoundingMode.DOWN);
            txt_mileage.setText(currentMileage+"Km");
        } else {
            txt_mileage.setText("");
        }
        TextView txt_reamrks = (TextView) viewHolder.getView(R.id.txt_reamrks);
        // The remark view is hidden when the comment is empty and shown again otherwise, because a
        // reused row may carry the previous state.
        if (StringUtils.isEmpty(itemObject.getComment())){
            txt_reamrks.setVisibility(View.GONE);
        }else {
            txt_reamrks.setVisibility(View.VISIBLE);
            txt_reamrks.setText(itemObject.getComment());
        }

        viewHolder.setText(R.id.txt_time, itemObject.getBillDate())
                .setText(R.id.txt_shop, itemObject.getShopName())
                .setText(R.id.txt_num, itemObject.getPlateNumber())
                .setText(R.id.txt_name, itemObject.getCustomerName())
                .setText(R.id.txt_car_model, itemObject.getCarModel());

        final ImageView iv_project = (ImageView) viewHolder.getView(R.id.iv_project);
        LinearLayout ll_project = (LinearLayout) viewHolder.getView(R.id.ll_project);
        // The arrow rotation is set before the data check, so rows without project items still
        // reset a rotation left by a reused row (180 means expanded).
        iv_project.setRotation(itemObject.isSelectProject() ? 180 : 0);
        // The child list, its toggle and its click handling exist only when the order has at least
        // one project item.
        if (itemObject.getItemData() != null && itemObject.getItemData().size() > 0) {
            NoTouchRecyclerView item_recycler = (NoTouchRecyclerView) viewHolder.getView(R.id.recycler_project);
            // A new adapter and LinearLayoutManager are attached on every bind, which replaces
            // whatever the reused row held.
            MaintenanceListItemAdapter itemAdapter = new MaintenanceListItemAdapter();
            item_recycler.setLayoutManager(new LinearLayoutManager(mContext));
            item_recycler.setAdapter(itemAdapter);
            itemAdapter.setNewData(itemObject.getItemData());
            if (itemObject.isSelectProject()) {
                item_recycler.setVisibility(View.VISIBLE);
            } else {
                item_recycler.setVisibility(View.GONE);
            }

            // The tap rotates the arrow at once, flips the stored flag, then refreshes the whole
            // list so convert re-applies visibility from the flag.
            ll_project.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemObject.isSelectProject()) {
                        iv_project.setRotation(0);
                    } else {
                        iv_project.setRotation(180);
                    }
                    itemObject.setSelectProject(!itemObject.isSelectProject());
                    notifyDataSetChanged();
                }
            });
        } else {
            // With no items, the list is hidden and the header loses both its listener and its
            // clickability, so a reused row cannot toggle a list that has no data.
            viewHolder.getView(R.id.recycler_project).setVisibility(View.GONE);
            ll_project.setOnClickListener(null);
            ll_project.setClickable(false);
        }

        final ImageView iv_accessory = (ImageView) viewHolder.getView(R.id.iv_accessory);
        LinearLayout ll_accessory = (LinearLayout) viewHolder.getView(R.id.ll_accessory);
        // The accessory section follows the same flag-driven pattern as the project section, using
        // isSelectAccessory and the goods data.
        iv_accessory.setRotation(itemObject.isSelectAccessory() ? 180 : 0);
        if (itemObject.getGoodData() != null && itemObject.getGoodData().size() > 0) {
            NoTouchRecyclerView item_recycler = (NoTouchRecyclerView) viewHolder.getView(R.id.recycler_accessory);
            item_recycler.setLayoutManager(new LinearLayoutManager(mContext));
            MaintenanceListItemGoodsAdapter goodsAdapter = new MaintenanceListItemGoodsAdapter();
            item_recycler.setAdapter(goodsAdapter);
            goodsAdapter.setNewData(itemObject.getGoodData());
            if (itemObject.isSelectAccessory()) {
                item_recycler.setVisibility(View.VISIBLE);
            } else {
                item_recycler.setVisibility(View.GONE);
            }
            ll_accessory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemObject.isSelectAccessory()) {
                        iv_accessory.setRotation(0);
                    } else {
                        iv_accessory.setRotation(180);
                    }
                    itemObject.setSelectAccessory(!itemObject.isSelectAccessory());
                    notifyDataSetChanged();
                }
            });
        } else {
            // With no goods, the list is hidden and the header is made inert, as in the project
            // section.
            viewHolder.getView(R.id.recycler_accessory).setVisibility(View.GONE);
            ll_accessory.setOnClickListener(null);
            ll_accessory.setClickable(false);
        }

        TextView txt_state = (TextView) viewHolder.getView(R.id.txt_state);
        // A pay state of 2 shows "已结算" whatever the sheet state is. Otherwise sheet states 0 to 4
        // map to their labels, and any other value sets no text.
        if(itemObject.getPayState() == 2){
            txt_state.setText("已结算");
        }else {
            // 作业状态
            switch (itemObject.getSheetState()) {
                case 0:
                    txt_state.setText("待施工");
                    break;
                case 1:
                    txt_state.setText("施工中");
                    break;
                case 2:
                    txt_state.setText("已完工");
                    break;
                case 3:
                    txt_state.setText("已质检");
                    break;
                case 4:
                    txt_state.setText("已作废");
                    break;
            }
        }

    }
}
