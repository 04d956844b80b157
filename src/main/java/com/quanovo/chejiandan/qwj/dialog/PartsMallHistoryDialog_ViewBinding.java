/*
 * Copies three views of a PartsMallHistoryDialog, two radio buttons and a list, from a root view
 * into its fields, and later clears them. The constructor does the lookups; unbind clears the
 * fields and can succeed only once.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class PartsMallHistoryDialog_ViewBinding implements Unbinder {

    private PartsMallHistoryDialog target;

    public PartsMallHistoryDialog_ViewBinding(PartsMallHistoryDialog target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type; the quoted field
        // name appears in that error.
        target.dmsView = Utils.findRequiredViewAsType(source, R.id.view_dms, "field 'dmsView'", RadioButton.class);
        target.erpView = Utils.findRequiredViewAsType(source, R.id.view_erp, "field 'erpView'", RadioButton.class);
        target.historyList = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'historyList'", RecyclerView.class);
        
    }

    @Override
    public void unbind() {
        PartsMallHistoryDialog target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dmsView = null;
        target.erpView = null;
        target.historyList = null;

    }
}
