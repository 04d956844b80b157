// Stand-in for the unserved SpringView library (com.liaoinstan.springview): the footer shown below the content while the next page loads.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DefaultFooter {

    private final Context context;

    public DefaultFooter(Context context) {
        this.context = context;
    }

    public View getView(ViewGroup parent) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setText("加载更多");
        return view;
    }
}
