/*
 * Connects a PurchasingSearchActivity to its search field, refresh container and list, and routes
 * taps on the back area to the activity's no-argument onClick. unbind clears the three fields,
 * removes the listener and may run only once.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class PurchasingSearchActivity_ViewBinding implements Unbinder {
    private PurchasingSearchActivity target;

    /**
     * Holds the back view so that unbind can detach its listener; it is non-null between
     * construction and unbind.
     */
    private View view7f090147;

    public PurchasingSearchActivity_ViewBinding(PurchasingSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PurchasingSearchActivity_ViewBinding(final PurchasingSearchActivity target, View source) {
        this.target = target;

        View view;
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
        view7f090147 = view;
        // The debouncing listener drops a tap that comes before clicks are re-enabled, so a double
        // tap does not call onClick, and so finish, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PurchasingSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputEdt = null;
        target.refreshLayout = null;
        target.list = null;

        // The listener captures target, so removing it stops the back view from keeping the
        // activity alive.
        view7f090147.setOnClickListener(null);
        view7f090147 = null;
    }
}
