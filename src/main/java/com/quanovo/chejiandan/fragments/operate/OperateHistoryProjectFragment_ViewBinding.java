/*
 * Fills the three view fields of the project-history fragment from its layout and nulls them on
 * unbind. The fragment sets the hint of etInput and reads its text for every request, so all three
 * must be bound before its setup and request methods run.
 */
package com.quanovo.chejiandan.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateHistoryProjectFragment_ViewBinding implements Unbinder {

    private OperateHistoryProjectFragment target;

    public OperateHistoryProjectFragment_ViewBinding(OperateHistoryProjectFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
        // et_input must exist in the layout; its text becomes the name filter of each request.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    }

    @Override
    public void unbind() {
        OperateHistoryProjectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind throws above rather than running again.
        this.target = null;

        target.recyclerView = null;
        target.springView = null;
        target.etInput = null;
    }
}
