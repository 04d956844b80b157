/*
 * Binds card groups and draws a group's detail rows inside it only while the group is marked
 * checked. The group name is a child click so the screen can flip that mark, and each detail row's
 * confirm sends the edited count out without touching the beans.
 */
package com.quanovo.chejiandan.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateSelectVipBean2;
import com.quanovo.chejiandan.bean.OperateSelectVipChildBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * 计次卡分组：点分组展开/收起它的明细，明细行改次数时回报（分组位置、明细位置、次数）
 */
public class OperateSelectVIPAdapter2 extends BaseQuickAdapter<OperateSelectVipBean2.ItemsBean, BaseViewHolder> {

    private ChangeVIPGroupInterface changeVIPGroupInterface;

    public OperateSelectVIPAdapter2(int layoutResId, List<OperateSelectVipBean2.ItemsBean> data) {
        super(layoutResId, data);
    }

    public void setChangeVIPChildInterface(ChangeVIPGroupInterface changeVIPGroupInterface) {
        this.changeVIPGroupInterface = changeVIPGroupInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateSelectVipBean2.ItemsBean item) {
        helper.setText(R.id.txt_name, StringUtils.getNullOrString(item.getName()));
        helper.addOnClickListener(R.id.txt_name);
        LinearLayout children = helper.getView(R.id.layout_child);
        // Holders are recycled, so old detail rows are removed first; without this step, a rebind
        // would add rows on top of those left from another group.
        children.removeAllViews();
        List<OperateSelectVipChildBean> childList = item.getChildList();
        // A collapsed group, or one with no child list, ends with an empty container.
        if (!item.isChecked() || childList == null) {
            return;
        }
        for (int i = 0; i < childList.size(); i++) {
            final int childPosition = i;
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_operate_select_vip_child, children, false);
            ((TextView) row.findViewById(R.id.txt_name)).setText(StringUtils.getNullOrString(childList.get(i).getFlowName()));
            EditText count = row.findViewById(R.id.et_count);
            count.setText(StringUtils.getNullOrString(childList.get(i).getSaleQty()));
            row.findViewById(R.id.txt_ok).setOnClickListener(v -> {
                if (changeVIPGroupInterface != null) {
                    // The count is read when confirm is tapped, trimmed, and a blank value becomes
                    // 0. Text typed but not confirmed is lost at the next bind, because rows are
                    // rebuilt from saleQty.
                    String qty = count.getText().toString().trim();
                    // getLayoutPosition counts headers, so the group position is in adapter terms;
                    // the child position is the index in the child list.
                    changeVIPGroupInterface.setChangeVIPGroup(helper.getLayoutPosition(), childPosition, qty.isEmpty() ? "0" : qty);
                }
            });
            children.addView(row);
        }
    }

    public interface ChangeVIPGroupInterface {
        void setChangeVIPGroup(int position1, int position2, String count);
    }
}
