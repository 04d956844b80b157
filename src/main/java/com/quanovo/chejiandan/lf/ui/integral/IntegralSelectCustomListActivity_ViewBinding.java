/*
 * Binds the customer-search title bar, text input and list to the activity's fields, and unbind
 * clears them. Each lookup is required and type-checked, so a missing or mismatched view throws
 * during binding.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class IntegralSelectCustomListActivity_ViewBinding implements Unbinder {
    private IntegralSelectCustomListActivity target;

    public IntegralSelectCustomListActivity_ViewBinding(IntegralSelectCustomListActivity target) {
        // Uses the decor view as the lookup root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralSelectCustomListActivity_ViewBinding(IntegralSelectCustomListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IntegralSelectCustomListActivity target = this.target;
        // Unbinding twice throws. The activity reference is dropped before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etInput = null;
        target.recyclerView = null;
    }
}
