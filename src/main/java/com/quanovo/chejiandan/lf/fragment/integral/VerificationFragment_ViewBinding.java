/*
 * Binds and releases the five views that VerificationFragment reads through its annotated fields.
 * The constructor looks up each id in the given root view and casts it; ButterKnife's
 * findRequiredViewAsType throws if a view is missing or of another type. unbind clears the fields
 * and the target reference.
 */
package com.quanovo.chejiandan.lf.fragment.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class VerificationFragment_ViewBinding implements Unbinder {
    private VerificationFragment target;

    @UiThread
    public VerificationFragment_ViewBinding(VerificationFragment target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.img_scan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'img_scan'", ImageView.class);
        target.txt_hint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'txt_hint'", TextView.class);
        target.txt_enquire = Utils.findRequiredViewAsType(source, R.id.txt_enquire, "field 'txt_enquire'", TextView.class);
        target.edt_tel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'edt_tel'", EditText.class);

    }

    @Override
    public void unbind() {
        VerificationFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.img_scan = null;
        target.txt_hint = null;
        target.txt_enquire = null;
        target.edt_tel = null;

    }
}
