/*
 * Binds SalesPreOrderFragment's refresh container and list from the root view and clears them on
 * unbind. Each lookup throws if the id is missing or the view has another type. unbind nulls the
 * target first, so a repeated call throws IllegalStateException, and @CallSuper requires any
 * overriding subclass to call it.
 */
package com.quanovo.chejiandan.lf.fragment.salespreorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class SalesPreOrderFragment_ViewBinding implements Unbinder {
    private SalesPreOrderFragment target;

    @UiThread
    public SalesPreOrderFragment_ViewBinding(SalesPreOrderFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesPreOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.list = null;
    }
}
