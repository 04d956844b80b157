/*
 * Connects a payment-method activity's fields to views under a root view, and sends clicks and
 * amount edits back to the activity. The two-argument constructor looks up each required view and
 * casts it. For each interactive view it also keeps the view in a field, so that unbind can detach
 * its listener later. Clicks on the account text, the three payment rows and the pay text all go
 * to the one target.onClick(View), which has to tell them apart by view id. Any edit to the amount
 * field calls target.onTextChange(). unbind may run only once: it nulls the activity's fields,
 * removes every listener, and throws if called again.
 */
package com.quanovo.chejiandan.qwj.ui.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.utils.AutoRightEditText;
import com.quanovo.chejiandan.views.MyTitleBar;

public class PartsMallPaymentMethodActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that bindings were cleared, so a
   * second unbind throws.
   */
  private PartsMallPaymentMethodActivity target;

  /**
   * This and the other View fields below exist only so that unbind can reach the same views and
   * detach their listeners.
   */
  private View accountTxtView;

  private View amountTxtView;

  /**
   * Kept as a field because removeTextChangedListener needs the exact instance that was added.
   */
  private TextWatcher amountTextWatcher;

  private View wechatappLayoutView;

  private View alipayLayoutView;

  private View wechatLayoutView;

  private View payTxtView;

  public PartsMallPaymentMethodActivity_ViewBinding(PartsMallPaymentMethodActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's whole window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PartsMallPaymentMethodActivity_ViewBinding(final PartsMallPaymentMethodActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text only names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.yeTxt = Utils.findRequiredViewAsType(source, R.id.txt_ye, "field 'yeTxt'", AutoRightEditText.class);
    target.kyyeTxt = Utils.findRequiredViewAsType(source, R.id.txt_kyye, "field 'kyyeTxt'", TextView.class);
    target.edTxt = Utils.findRequiredViewAsType(source, R.id.txt_ed, "field 'edTxt'", AutoRightEditText.class);
    target.kyedTxt = Utils.findRequiredViewAsType(source, R.id.txt_kyed, "field 'kyedTxt'", TextView.class);
    // A view that is both a field and a click source is found once with findRequiredView, then
    // cast for the field. The same View object gets the listener.
    view = Utils.findRequiredView(source, R.id.txt_account, "field 'accountTxt' and method 'onClick'");
    target.accountTxt = Utils.castView(view, R.id.txt_account, "field 'accountTxt'", TextView.class);
    accountTxtView = view;
    // Each DebouncingOnClickListener forwards the clicked view, so the shared onClick sees which
    // row or text was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_amount, "field 'amountTxt' and method 'onTextChange'");
    target.amountTxt = Utils.castView(view, R.id.txt_amount, "field 'amountTxt'", AutoRightEditText.class);
    amountTxtView = view;
    // Only onTextChanged forwards. It fires on every change, including text set from code, so
    // onTextChange must tolerate being called repeatedly.
    amountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(amountTextWatcher);
    target.paymethodLayout = Utils.findRequiredViewAsType(source, R.id.layout_paymethod, "field 'paymethodLayout'", LinearLayout.class);
    target.creditLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit, "field 'creditLayout'", LinearLayout.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.layout_balance, "field 'balanceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_wechatapp, "field 'wechatappLayout' and method 'onClick'");
    target.wechatappLayout = Utils.castView(view, R.id.layout_wechatapp, "field 'wechatappLayout'", LinearLayout.class);
    wechatappLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payMethodLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_method, "field 'payMethodLayout'", LinearLayout.class);
    target.alipayCheckView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'alipayCheckView'", CheckBox.class);
    target.checkWechatView = Utils.findRequiredViewAsType(source, R.id.view_check_wechat, "field 'checkWechatView'", CheckBox.class);
    target.checkWechatappView = Utils.findRequiredViewAsType(source, R.id.view_check_wechatapp, "field 'checkWechatappView'", CheckBox.class);
    // The Alipay row has no activity field; it is only looked up to attach the click listener and
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.layout_alipay, "method 'onClick'");
    alipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClick'");
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay text likewise only gets a listener. Its clicks reach the same onClick as the payment
    // rows.
    view = Utils.findRequiredView(source, R.id.txt_pay, "method 'onClick'");
    payTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartsMallPaymentMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before anything else, so a failure partway through still leaves the
    // binding marked as cleared.
    this.target = null;

    target.titleView = null;
    target.moneyTxt = null;
    target.yeTxt = null;
    target.kyyeTxt = null;
    target.edTxt = null;
    target.kyedTxt = null;
    target.accountTxt = null;
    target.amountTxt = null;
    target.paymethodLayout = null;
    target.creditLayout = null;
    target.balanceLayout = null;
    target.wechatappLayout = null;
    target.payMethodLayout = null;
    target.alipayCheckView = null;
    target.checkWechatView = null;
    target.checkWechatappView = null;

    // Listeners are detached through the locally kept views, because the activity's matching
    // fields were nulled just above.
    accountTxtView.setOnClickListener(null);
    accountTxtView = null;
    ((TextView) amountTxtView).removeTextChangedListener(amountTextWatcher);
    amountTextWatcher = null;
    amountTxtView = null;
    wechatappLayoutView.setOnClickListener(null);
    wechatappLayoutView = null;
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
    payTxtView.setOnClickListener(null);
    payTxtView = null;
  }
}
