/*
 * Butter Knife binding that finds the layout_count_right view in a source view and stores it in
 * the dialog's layoutCountRight field, then clears that field on unbind.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class SelectServicePackageListDialog_ViewBinding implements Unbinder {
    private SelectServicePackageListDialog target;

    public SelectServicePackageListDialog_ViewBinding(SelectServicePackageListDialog target,
                                                      View source) {
        this.target = target;

        // Throws if the view is missing from source or is not a LinearLayout.
        target.layoutCountRight = Utils.findRequiredViewAsType(source, R.id.layout_count_right, "field 'layoutCountRight'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectServicePackageListDialog target = this.target;
        // A second unbind fails because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutCountRight = null;
    }
}
