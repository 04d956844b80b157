/*
 * Finds the settle activity's eight view fields under a root view and sends clicks on the date
 * text, the payment text and the bottom layout to its onClick method. unbind clears those fields
 * and removes the three listeners, and it throws if called a second time.
 */
package com.quanovo.chejiandan.qwj.ui.operate.purchase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class OperatePurchaseReturnSettleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private OperatePurchaseReturnSettleActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the same holds for the two fields below.
   */
  private View view7f0806f8;

  private View view7f080577;

  private View view7f08046a;

  public OperatePurchaseReturnSettleActivity_ViewBinding(
      OperatePurchaseReturnSettleActivity target) {
    // Searches the window decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OperatePurchaseReturnSettleActivity_ViewBinding(
      final OperatePurchaseReturnSettleActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    view7f0806f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'moneyEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_payment, "field 'paymentTxt' and method 'onClick'");
    target.paymentTxt = Utils.castView(view, R.id.txt_payment, "field 'paymentTxt'", TextView.class);
    view7f080577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.money2Edt = Utils.findRequiredViewAsType(source, R.id.edt_money2, "field 'money2Edt'", EditText.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'countView'", CheckBox.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    // The bottom layout has no field on the activity and is looked up only to attach a listener,
    // so the reference saved here is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
    view7f08046a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperatePurchaseReturnSettleActivity target = this.target;
    // A second call finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.userTxt = null;
    target.dateTxt = null;
    target.moneyEdt = null;
    target.paymentTxt = null;
    target.money2Edt = null;
    target.countView = null;
    target.remarksEdt = null;

    // The saved references are needed here because the bottom layout never had an activity field.
    view7f0806f8.setOnClickListener(null);
    view7f0806f8 = null;
    view7f080577.setOnClickListener(null);
    view7f080577 = null;
    view7f08046a.setOnClickListener(null);
    view7f08046a = null;
  }
}
