/*
 * Each constructor turns its input into a list and a highlight position, then calls show. show
 * builds a full-width ListView popup under the anchor, colours the selected row blue, and on a tap
 * closes the popup and reports the position and the row's text.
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

import java.util.Arrays;
import java.util.List;

/**
 * 锚点下方的单选下拉列表，构造即显示；当前项高亮，点选后关闭并回调 onConfirm(位置, 文字)。
 */
public class PullDownSingleChooseDialog {

    public PullDownSingleChooseDialog(Context context, View anchor, List<String> data, int selectPos, IDialogInterface iDialogInterface) {
        show(context, anchor, data, selectPos, iDialogInterface);
    }

    /**
     * currentText 为当前显示的文字，据此高亮
     */
    public PullDownSingleChooseDialog(Context context, View anchor, String[] data, String currentText, IDialogInterface iDialogInterface) {
        // Arrays.asList wraps the array as a list, so indexOf searches the same strings.
        List<String> list = Arrays.asList(data);
        // Gives -1 when currentText is not in data, and then no row is highlighted.
        show(context, anchor, list, list.indexOf(currentText), iDialogInterface);
    }

    /**
     * textView 为显示当前选择的控件，据其文字高亮
     */
    public PullDownSingleChooseDialog(Context context, View anchor, List<String> data, TextView textView, IDialogInterface iDialogInterface) {
        // The match is on exact text, so "全部 " with a trailing space does not match "全部" and
        // nothing is highlighted.
        show(context, anchor, data, data.indexOf(textView.getText().toString()), iDialogInterface);
    }

    private void show(final Context context, View anchor, final List<String> data, final int selectPos, final IDialogInterface iDialogInterface) {
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                // Recoloured on every call because recycled rows would otherwise keep an old
                // colour.
                textView.setTextColor(ContextCompat.getColor(context, position == selectPos ? R.color.blue : R.color.black333));
                return textView;
            }
        });
        final PopupWindow popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A semi-transparent black background; with focusable set, it also lets outside touches
        // and back close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(position, data.get(position));
                }
            }
        });
        popupWindow.showAsDropDown(anchor);
    }
}
