// Stand-in for the unserved SpringView library (com.liaoinstan.springview): the header shown above the content while it refreshes.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DefaultHeader {

    private final Context context;

    public DefaultHeader(Context context) {
        this.context = context;
    }

    public View getView(ViewGroup parent) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setText("下拉刷新");
        return view;
    }
}
