/*
 * Binds six views from a layout into ThirdPartyVerificationFragment's fields and nulls them again
 * on unbind, following ButterKnife's Unbinder contract.
 */
package com.quanovo.chejiandan.lf.fragment.verification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class ThirdPartyVerificationFragment_ViewBinding implements Unbinder {
  private ThirdPartyVerificationFragment target;

  public ThirdPartyVerificationFragment_ViewBinding(ThirdPartyVerificationFragment target,
      View source) {
    this.target = target;

    // Every lookup is required and type-checked. A missing id or a wrong view class makes
    // findRequiredViewAsType throw, naming the field in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.img_scan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'img_scan'", ImageView.class);
    target.txt_hint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'txt_hint'", TextView.class);
    target.txt_enquire = Utils.findRequiredViewAsType(source, R.id.txt_enquire, "field 'txt_enquire'", TextView.class);
    target.edt_tel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'edt_tel'", EditText.class);
    target.txt_history = Utils.findRequiredViewAsType(source, R.id.txt_history, "field 'txt_history'", TextView.class);
  }

  @Override
  public void unbind() {
    ThirdPartyVerificationFragment target = this.target;
    // target doubles as the bound flag: the first unbind sets it to null, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.img_scan = null;
    target.txt_hint = null;
    target.txt_enquire = null;
    target.edt_tel = null;
    target.txt_history = null;
  }
}
