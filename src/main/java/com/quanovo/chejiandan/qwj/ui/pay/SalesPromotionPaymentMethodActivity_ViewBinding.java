/*
 * Connects the views of a sales-promotion payment screen to fields of its activity and sends their
 * clicks and text edits back to it. The constructor finds each view by resource id under a source
 * view, casts it to the field's type and stores it on the target. Clickable views get a debounced
 * listener that calls target.onClick, and the amount field gets a text watcher that calls
 * target.onTextChange. Views with listeners are also kept here so that unbind can detach them,
 * clear every reference and end the binding; a second unbind throws.
 */
package com.quanovo.chejiandan.qwj.ui.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.utils.AutoRightEditText;
import com.quanovo.chejiandan.views.MyTitleBar;

public class SalesPromotionPaymentMethodActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private SalesPromotionPaymentMethodActivity target;

  /**
   * These view references exist only so unbind can remove listeners, because the target's matching
   * fields are nulled before the listeners are detached.
   */
  private View accountTxtView;

  /**
   * Kept so unbind can pass removeTextChangedListener the same instance that was added; a new
   * watcher would not match and the old one would stay attached.
   */
  private TextWatcher amountTextWatcher;

  private View amountTxtView;

  private View wechatappLayoutView;

  private View layoutWXView;

  private View layoutZFBView;

  private View layoutLeSuaZFBView;

  private View layoutLeSuaWXView;

  private View layoutScanView;

  private View payTxtView;

  private View layoutAlipayView;

  private View layoutWechatView;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public SalesPromotionPaymentMethodActivity_ViewBinding(SalesPromotionPaymentMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, and the
   * quoted description names the field or method in that error.
   */
  public SalesPromotionPaymentMethodActivity_ViewBinding(final SalesPromotionPaymentMethodActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs a listener as well as a field.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.yeTxt = Utils.findRequiredViewAsType(source, R.id.txt_ye, "field 'yeTxt'", AutoRightEditText.class);
    target.kyyeTxt = Utils.findRequiredViewAsType(source, R.id.txt_kyye, "field 'kyyeTxt'", TextView.class);
    target.edTxt = Utils.findRequiredViewAsType(source, R.id.txt_ed, "field 'edTxt'", AutoRightEditText.class);
    target.kyedTxt = Utils.findRequiredViewAsType(source, R.id.txt_kyed, "field 'kyedTxt'", TextView.class);
    // accountTxt and every other clickable view here share the single onClick handler, so onClick
    // must tell them apart from the view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.txt_account, "field 'accountTxt' and method 'onClick'");
    target.accountTxt = Utils.castView(view, R.id.txt_account, "field 'accountTxt'", TextView.class);
    accountTxtView = view;
    // The debouncing listener drops a click that arrives right after an earlier one, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_amount, "field 'amountTxt' and method 'onTextChange'");
    target.amountTxt = Utils.castView(view, R.id.txt_amount, "field 'amountTxt'", AutoRightEditText.class);
    amountTxtView = view;
    // Only onTextChanged forwards, with its arguments discarded. It fires on every change,
    // including text set from code, so onTextChange must read the field itself and must not assume
    // a user edit.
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
    // paymethodLayout here and payMethodLayout further down are separate fields bound to different
    // ids.
    target.paymethodLayout = Utils.findRequiredViewAsType(source, R.id.layout_paymethod, "field 'paymethodLayout'", LinearLayout.class);
    target.payAmountLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_amount, "field 'payAmountLayout'", LinearLayout.class);
    target.creditLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit, "field 'creditLayout'", LinearLayout.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.layout_balance, "field 'balanceLayout'", LinearLayout.class);
    // wechatappLayout is clickable, but its checkbox is bound separately as checkWechatappView and
    // gets no listener of its own.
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
    // alipayCheckView is bound to the generic view_check id, not to an id that names it.
    target.alipayCheckView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'alipayCheckView'", CheckBox.class);
    target.checkWechatView = Utils.findRequiredViewAsType(source, R.id.view_check_wechat, "field 'checkWechatView'", CheckBox.class);
    target.checkWechatappView = Utils.findRequiredViewAsType(source, R.id.view_check_wechatapp, "field 'checkWechatappView'", CheckBox.class);
    target.layoutTongLian = Utils.findRequiredViewAsType(source, R.id.layout_tonglian, "field 'layoutTongLian'", LinearLayout.class);
    target.layoutLeSua = Utils.findRequiredViewAsType(source, R.id.layout_lesua, "field 'layoutLeSua'", LinearLayout.class);
    // Each ll_ layout below gets a click listener and is paired with a plain image field, so
    // onClick can update that image for the chosen option.
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'layoutWX' and method 'onClick'");
    target.layoutWX = Utils.castView(view, R.id.ll_wx, "field 'layoutWX'", LinearLayout.class);
    layoutWXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageWX = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imageWX'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'layoutZFB' and method 'onClick'");
    target.layoutZFB = Utils.castView(view, R.id.ll_zfb, "field 'layoutZFB'", LinearLayout.class);
    layoutZFBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageZFB = Utils.findRequiredViewAsType(source, R.id.img_zfb, "field 'imageZFB'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_lesua_zfb, "field 'layoutLeSuaZFB' and method 'onClick'");
    target.layoutLeSuaZFB = Utils.castView(view, R.id.ll_lesua_zfb, "field 'layoutLeSuaZFB'", LinearLayout.class);
    layoutLeSuaZFBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageLeSuaZFB = Utils.findRequiredViewAsType(source, R.id.img_lesua_zfb, "field 'imageLeSuaZFB'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_lesua_wx, "field 'layoutLeSuaWX' and method 'onClick'");
    target.layoutLeSuaWX = Utils.castView(view, R.id.ll_lesua_wx, "field 'layoutLeSuaWX'", LinearLayout.class);
    layoutLeSuaWXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageLeSuaWX = Utils.findRequiredViewAsType(source, R.id.img_lesua_wx, "field 'imageLeSuaWX'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'layoutScan' and method 'onClick'");
    target.layoutScan = Utils.castView(view, R.id.ll_scan, "field 'layoutScan'", LinearLayout.class);
    layoutScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'imageScan'", ImageView.class);
    // lineView and cashView are bound as RadioButtons with no listener, so code that reads them
    // has to check their checked state.
    target.lineView = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'lineView'", RadioButton.class);
    target.cashView = Utils.findRequiredViewAsType(source, R.id.view_cash, "field 'cashView'", RadioButton.class);
    target.layoutPaymentMethod = Utils.findRequiredViewAsType(source, R.id.layout_payment_method, "field 'layoutPaymentMethod'", LinearLayout.class);
    target.layoutXingYe = Utils.findRequiredViewAsType(source, R.id.layout_xingye, "field 'layoutXingYe'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_pay, "field 'payTxt' and method 'onClick'");
    target.payTxt = Utils.castView(view, R.id.txt_pay, "field 'payTxt'", TextView.class);
    payTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payResetTxt = Utils.findRequiredViewAsType(source, R.id.txt_pay_reset, "field 'payResetTxt'", TextView.class);
    // layout_alipay and layout_wechat have no field on the target, so the only reference to them
    // is held here for cleanup.
    view = Utils.findRequiredView(source, R.id.layout_alipay, "method 'onClick'");
    layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClick'");
    layoutWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first means a second call sees null and throws
    // instead of detaching twice.
    SalesPromotionPaymentMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any code in the activity that
    // touches them after unbind gets a NullPointerException.
    target.titleView = null;
    target.moneyTxt = null;
    target.yeTxt = null;
    target.kyyeTxt = null;
    target.edTxt = null;
    target.kyedTxt = null;
    target.accountTxt = null;
    target.amountTxt = null;
    target.paymethodLayout = null;
    target.payAmountLayout = null;
    target.creditLayout = null;
    target.balanceLayout = null;
    target.wechatappLayout = null;
    target.payMethodLayout = null;
    target.alipayCheckView = null;
    target.checkWechatView = null;
    target.checkWechatappView = null;
    target.layoutTongLian = null;
    target.layoutLeSua = null;
    target.layoutWX = null;
    target.imageWX = null;
    target.layoutZFB = null;
    target.imageZFB = null;
    target.layoutLeSuaZFB = null;
    target.imageLeSuaZFB = null;
    target.layoutLeSuaWX = null;
    target.imageLeSuaWX = null;
    target.layoutScan = null;
    target.imageScan = null;
    target.lineView = null;
    target.cashView = null;
    target.layoutPaymentMethod = null;
    target.layoutXingYe = null;
    target.payTxt = null;
    target.payResetTxt = null;

    // Each listener captures target, so removing them stops the view tree from holding on to the
    // activity after unbind.
    accountTxtView.setOnClickListener(null);
    accountTxtView = null;
    ((TextView) amountTxtView).removeTextChangedListener(amountTextWatcher);
    // Cleared only after it has been removed from the amount field, since removal needs this exact
    // instance.
    amountTextWatcher = null;
    amountTxtView = null;
    wechatappLayoutView.setOnClickListener(null);
    wechatappLayoutView = null;
    layoutWXView.setOnClickListener(null);
    layoutWXView = null;
    layoutZFBView.setOnClickListener(null);
    layoutZFBView = null;
    layoutLeSuaZFBView.setOnClickListener(null);
    layoutLeSuaZFBView = null;
    layoutLeSuaWXView.setOnClickListener(null);
    layoutLeSuaWXView = null;
    layoutScanView.setOnClickListener(null);
    layoutScanView = null;
    payTxtView.setOnClickListener(null);
    payTxtView = null;
    // These two views have no target field, so this is their only cleanup.
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    layoutWechatView.setOnClickListener(null);
    layoutWechatView = null;
  }
}
