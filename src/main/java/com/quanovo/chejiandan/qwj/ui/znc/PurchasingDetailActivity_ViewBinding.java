/*
 * Connects a PurchasingDetailActivity to its title bar and goods list, and clears both fields
 * again on unbind.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class PurchasingDetailActivity_ViewBinding implements Unbinder {
    private PurchasingDetailActivity target;

    public PurchasingDetailActivity_ViewBinding(PurchasingDetailActivity target) {
        // Searches from the window's decor view, so both ids must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public PurchasingDetailActivity_ViewBinding(PurchasingDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing below source or the view has a different class.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PurchasingDetailActivity target = this.target;
        // Only one unbind is allowed; a second call finds target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.list = null;
    }
}
