/*
 * Binds the fragment's search box, refresh container and list from a given root view; unbind nulls
 * those fields so the fragment stops holding the views.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class TransferOrderListFragment_ViewBinding implements Unbinder {
    private TransferOrderListFragment target;

    @UiThread
    public TransferOrderListFragment_ViewBinding(TransferOrderListFragment target, View source) {
        this.target = target;

        // Unlike the activity binding there is no single-argument constructor, so the caller must
        // supply the fragment's root view to search; each lookup fails if the id is absent or the
        // type differs.
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferOrderListFragment target = this.target;
        // A second unbind throws IllegalStateException, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputEdt = null;
        target.refreshLayout = null;
        target.list = null;
    }
}
