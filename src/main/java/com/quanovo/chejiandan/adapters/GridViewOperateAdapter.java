/*
 * Feeds a grid of menu cells: one per entry in the list, plus one fixed cell at the end labelled
 * with the operate_tab_maintenance string. updata swaps in a new list and redraws.
 */
package com.quanovo.chejiandan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateMyWorkApplyBean;

import java.util.List;

/**
 * 开单首页的功能菜单; 最后一格是车间 (切换到车间标签)
 */
public class GridViewOperateAdapter extends BaseAdapter {

    private Context context;
    private List<OperateMyWorkApplyBean> list;

    public GridViewOperateAdapter(Context context, List<OperateMyWorkApplyBean> list) {
        this.context = context;
        this.list = list;
    }

    public void updata(List<OperateMyWorkApplyBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One more than the list, so 3 entries give 4 cells; the list must not be null.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The extra last cell has no bean and returns null, so click handlers must check the
        // position before casting.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_view_operate, parent, false);
        }
        TextView name = convertView.findViewById(R.id.txt_name);
        // Positions past the list, that is the last cell, show the fixed label.
        name.setText(position < list.size() ? list.get(position).getName() : context.getString(R.string.operate_tab_maintenance));
        return convertView;
    }
}
