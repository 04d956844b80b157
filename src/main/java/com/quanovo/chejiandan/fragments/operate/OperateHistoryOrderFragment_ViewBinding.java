/*
 * Binds the list and SpringView of the order-history layout into the fragment's fields and nulls
 * them on unbind. Lookup fails at once if either id is missing or names a view of another class.
 */
package com.quanovo.chejiandan.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateHistoryOrderFragment_ViewBinding implements Unbinder {

    private OperateHistoryOrderFragment target;

    public OperateHistoryOrderFragment_ViewBinding(OperateHistoryOrderFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
        OperateHistoryOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any later unbind throw instead of clearing twice.
        this.target = null;

        target.recyclerView = null;
        target.springView = null;
    }
}
