/*
 * Binds the scan-verification activity's title bar, scan image, two text views and phone input to
 * the activity's fields, and unbind clears them again. Each lookup is required, so a missing id or
 * a view of the wrong class throws at bind time instead of leaving a null field.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class IntegralScanVerificationActivity_ViewBinding implements Unbinder {
    private IntegralScanVerificationActivity target;

    public IntegralScanVerificationActivity_ViewBinding(IntegralScanVerificationActivity target) {
        // Resolves views from the window's decor view, so it only works after the content layout
        // has been set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralScanVerificationActivity_ViewBinding(IntegralScanVerificationActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
        target.img_scan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'img_scan'", ImageView.class);
        target.txt_hint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'txt_hint'", TextView.class);
        target.txt_enquire = Utils.findRequiredViewAsType(source, R.id.txt_enquire, "field 'txt_enquire'", TextView.class);
        target.edt_tel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'edt_tel'", EditText.class);
    }

    @Override
    public void unbind() {
        IntegralScanVerificationActivity target = this.target;
        // A second unbind throws. The binding drops its activity reference before clearing the
        // fields, so it never keeps the activity alive afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.img_scan = null;
        target.txt_hint = null;
        target.txt_enquire = null;
        target.edt_tel = null;
    }
}
