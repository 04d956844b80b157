/*
 * Backs a list of plain text rows, one per string, inflating item_my_popup_bottom and reusing
 * recycled rows.
 */
package com.quanovo.chejiandan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanovo.chejiandan.R;

import java.util.List;

/**
 * 底部弹窗列表: one row per text.
 */
public class MyPopupBottomAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public MyPopupBottomAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are not asked for any row.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent; when the list view passes a convertView back, the row is
            // reused and only its text is reset.
            convertView = View.inflate(context, R.layout.item_my_popup_bottom, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_popup_bottom_name)).setText(list.get(position));
        return convertView;
    }
}
