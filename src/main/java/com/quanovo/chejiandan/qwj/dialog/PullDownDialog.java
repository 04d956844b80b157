/*
 * Puts a white ListView of items in a focusable PopupWindow of the given width and drops it below
 * the anchor. The row at selectPos is drawn blue and the others black333. A tap closes the popup
 * and reports the position and the item's text.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

/**
 * 锚点下方、给定宽度的下拉选项(如排序方式)，构造即显示；点选后回调 onConfirm(位置, 文字)。
 */
public class PullDownDialog {

    public PullDownDialog(final Context context, View anchor, final String[] items, final int selectPos, int width,
                          final IDialogInterface iDialogInterface) {
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                // The colour is set on every call because rows are recycled; otherwise a reused
                // row could stay blue. A selectPos of -1 highlights nothing.
                textView.setTextColor(ContextCompat.getColor(context, position == selectPos ? R.color.blue : R.color.black333));
                return textView;
            }
        });
        final PopupWindow popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Focusable together with a background drawable lets back and outside touches close the
        // popup, including on older Android versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(position, items[position]);
                }
            }
        });
        popupWindow.showAsDropDown(anchor);
    }
}
