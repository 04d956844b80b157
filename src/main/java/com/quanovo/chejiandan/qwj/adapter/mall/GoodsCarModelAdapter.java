/*
 * Backs a two-level expandable list. Each group is a GoodsCarModelObject that shows its brand and
 * an up or down arrow matching its expanded state. Each child is a TreeDataBean taken from that
 * group's getList() and shows its title. The list is swapped in with setData and read back with
 * getData. Ids are plain positions and are not stable, and no child can be selected.
 */
package com.quanovo.chejiandan.qwj.adapter.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.mall.GoodsCarModelObject;
import com.quanovo.chejiandan.bean.mall.TreeDataBean;

import java.util.ArrayList;

public class GoodsCarModelAdapter extends BaseExpandableListAdapter {
    /**
     * Starts empty so the counts are 0 before setData runs; a null passed to setData is also
     * treated as empty by the count and getter methods.
     */
    private ArrayList<GoodsCarModelObject> data = new ArrayList<>();


    /**
     * Stores the caller's list reference as given and does not refresh the view; a refresh such as
     * notifyDataSetChanged() has to be requested separately.
     */
    public void setData(ArrayList<GoodsCarModelObject> data) {
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getList() must be non-null; the null check here covers only the outer list.
        return data == null ? 0 : data.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data == null ? null : data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data == null ? null : data.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids; with hasStableIds false, the list does not rely on these ids
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A reused convertView skips inflation; inflating with a null parent means the root's
            // layout params from the XML are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carmodel_group, null);
        }
        // No null check is needed here because the framework asks only for positions within
        // getGroupCount, which is 0 when data is null.
        GoodsCarModelObject object = data.get(groupPosition);
        TextView txt_title = convertView.findViewById(R.id.txt_title);
        txt_title.setText(object.getBrand());

        ImageView imge_arrow = convertView.findViewById(R.id.img);
        // The arrow is set on every bind because a reused view may come from a group in the
        // opposite expanded state.
        if (isExpanded) {
            imge_arrow.setImageResource(R.mipmap.icon_arrow_grayup);
        } else {
            imge_arrow.setImageResource(R.mipmap.icon_arrow_graydown);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carmodel_child, null);
        }
        TreeDataBean bean = data.get(groupPosition).getList().get(childPosition);

        TextView txt_title = convertView.findViewById(R.id.txt_title);
        txt_title.setText(bean.getTitle());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


    /**
     * Returns the same list the adapter renders, so changes made through it change what the list
     * shows.
     */
    public ArrayList<GoodsCarModelObject> getData() {
        return data;
    }


}
