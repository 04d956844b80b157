/*
 * Looks up the views of the settlement screen in a view tree and stores them in
 * SettlementActivity's fields, failing at once if any required view is missing or has the wrong
 * type. Seven of those views also get debounced click listeners, and every listener forwards the
 * clicked view to the single target.onClick. The constructor does all binding in one pass, and
 * unbind reverses it by nulling the activity's view fields and detaching the seven listeners. An
 * instance binds one activity once: after unbind it holds no target, and a second unbind throws.
 */
package com.quanovo.chejiandan.lf.ui.accountsreceivable;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind to drop
 * every view reference it was given.
 */
public class SettlementActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is what marks the bindings as
   * already cleared.
   */
  private SettlementActivity target;

  /**
   * These seven fields hold the views that carry click listeners. They exist only so unbind can
   * remove those listeners; they are never read for anything else.
   */
  private View detailClickView;
  private View payMethodBtnClickView;
  private View saveClickView;
  private View payTimeClickView;
  private View popBgClickView;
  private View popTxtClickView;
  private View scanPayClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found. The content view must already be set or the required lookups below will throw.
   */
  public SettlementActivity_ViewBinding(SettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final so the anonymous listeners can capture it. They call that
   * captured reference, not this.target, so clicks still reach the activity until unbind removes
   * the listeners.
   */
  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text only names the field in that error message.
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'moneyLayout'", LinearLayout.class);
    target.layout_bottom_confirm = Utils.findRequiredViewAsType(source, R.id.layout_bottom_confirm, "field 'layout_bottom_confirm'", LinearLayout.class);
    // Reused for each clickable view so the uncast View can be both cast into its field and kept
    // for listener removal.
    View view;
    view = Utils.findRequiredView(source, R.id.txt_detail, "field 'detailTxt' and method 'onClick'");
    target.detailTxt = Utils.castView(view, R.id.txt_detail, "field 'detailTxt'", TextView.class);
    detailClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // finished on the main thread, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same target.onClick receives clicks from all seven views. It gets the clicked view
        // as its argument, so the views share one handler.
        target.onClick(v);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.settlement_titleBar, "field 'titleView'", MyTitleBar.class);
    target.txt_user_name = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txt_user_name'", TextView.class);
    target.recyclerViewPayMethod = Utils.findRequiredViewAsType(source, R.id.recyclerView_pay_method, "field 'recyclerViewPayMethod'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_pay_method_btn, "field 'layoutPayMethodBtn' and method 'onClick'");
    target.layoutPayMethodBtn = Utils.castView(view, R.id.layout_pay_method_btn, "field 'layoutPayMethodBtn'", LinearLayout.class);
    payMethodBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_way = Utils.findRequiredViewAsType(source, R.id.txt_way, "field 'txt_way'", TextView.class);
    target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", TextView.class);
    target.tv_pay_method = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tv_pay_method'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_save, "field 'tv_bottom_save' and method 'onClick'");
    target.tv_bottom_save = Utils.castView(view, R.id.tv_bottom_save, "field 'tv_bottom_save'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pay_time, "field 'txt_pay_time' and method 'onClick'");
    target.txt_pay_time = Utils.castView(view, R.id.txt_pay_time, "field 'txt_pay_time'", TextView.class);
    payTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.edt_discount_money = Utils.findRequiredViewAsType(source, R.id.edt_discount_money, "field 'edt_discount_money'", EditText.class);
    target.txt_total_title = Utils.findRequiredViewAsType(source, R.id.txt_total_title, "field 'txt_total_title'", TextView.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
    target.txt_remainder_total_title = Utils.findRequiredViewAsType(source, R.id.txt_remainder_total_title, "field 'txt_remainder_total_title'", TextView.class);
    target.txt_remainder_total = Utils.findRequiredViewAsType(source, R.id.txt_remainder_total, "field 'txt_remainder_total'", TextView.class);
    target.check_count = Utils.findRequiredViewAsType(source, R.id.check_count, "field 'check_count'", CheckBox.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    // Bound as a plain View with no type check, so any view class with this id is accepted.
    target.view_lin = Utils.findRequiredView(source, R.id.view_lin, "field 'view_lin'");
    target.ll_pop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'll_pop'", LinearLayout.class);
    target.txt_pop_stay_in_money = Utils.findRequiredViewAsType(source, R.id.txt_pop_stay_in_money, "field 'txt_pop_stay_in_money'", TextView.class);
    target.txt_pop_recved_money = Utils.findRequiredViewAsType(source, R.id.txt_pop_recved_money, "field 'txt_pop_recved_money'", TextView.class);
    target.txt_pop_title_recved_money = Utils.findRequiredViewAsType(source, R.id.txt_pop_title_recved_money, "field 'txt_pop_title_recved_money'", TextView.class);
    target.txt_pop_remainder_money = Utils.findRequiredViewAsType(source, R.id.txt_pop_remainder_money, "field 'txt_pop_remainder_money'", TextView.class);
    target.txt_pop_discount_money = Utils.findRequiredViewAsType(source, R.id.txt_pop_discount_money, "field 'txt_pop_discount_money'", TextView.class);
    target.txt_pop_discount_total = Utils.findRequiredViewAsType(source, R.id.txt_pop_discount_total, "field 'txt_pop_discount_total'", TextView.class);
    target.txt_pop_title_discount_total = Utils.findRequiredViewAsType(source, R.id.txt_pop_title_discount_total, "field 'txt_pop_title_discount_total'", TextView.class);
    target.txt_pop_total = Utils.findRequiredViewAsType(source, R.id.txt_pop_total, "field 'txt_pop_total'", TextView.class);
    target.txt_pop_title_total = Utils.findRequiredViewAsType(source, R.id.txt_pop_title_total, "field 'txt_pop_title_total'", TextView.class);
    // The field ll_pop_bg is filled from R.id.view_pop_bg with no cast, so it holds whatever View
    // type that id has in the layout.
    view = Utils.findRequiredView(source, R.id.view_pop_bg, "field 'll_pop_bg' and method 'onClick'");
    target.ll_pop_bg = view;
    popBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pop_txt, "field 'll_pop_txt' and method 'onClick'");
    target.ll_pop_txt = Utils.castView(view, R.id.ll_pop_txt, "field 'll_pop_txt'", LinearLayout.class);
    popTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last of the seven clickable views; each one follows the same find, cast,
    // remember and listen steps.
    view = Utils.findRequiredView(source, R.id.txt_scan_pay, "field 'txt_scan_pay' and method 'onClick'");
    target.txt_scan_pay = Utils.castView(view, R.id.txt_scan_pay, "field 'txt_scan_pay'", TextView.class);
    scanPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. Because of
    // this order, a second call sees null and throws, even if the first call failed partway
    // through.
    SettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any code in the activity that touches these fields gets a
    // NullPointerException, so they must not be used after unbind.
    target.moneyLayout = null;
    target.layout_bottom_confirm = null;
    target.detailTxt = null;
    target.titleView = null;
    target.txt_user_name = null;
    target.recyclerViewPayMethod = null;
    target.layoutPayMethodBtn = null;
    target.txt_way = null;
    target.txt_message = null;
    target.tv_pay_method = null;
    target.tv_bottom_save = null;
    target.txt_pay_time = null;
    target.et_comment = null;
    target.edt_discount_money = null;
    target.txt_total_title = null;
    target.txt_total = null;
    target.txt_remainder_total_title = null;
    target.txt_remainder_total = null;
    target.check_count = null;
    target.txt_name = null;
    target.view_lin = null;
    target.ll_pop = null;
    target.txt_pop_stay_in_money = null;
    target.txt_pop_recved_money = null;
    target.txt_pop_title_recved_money = null;
    target.txt_pop_remainder_money = null;
    target.txt_pop_discount_money = null;
    target.txt_pop_discount_total = null;
    target.txt_pop_title_discount_total = null;
    target.txt_pop_total = null;
    target.txt_pop_title_total = null;
    target.ll_pop_bg = null;
    target.ll_pop_txt = null;
    target.txt_scan_pay = null;

    // The listeners capture the activity. Clearing them stops the views from keeping it reachable
    // and stops late clicks from calling onClick after unbind.
    detailClickView.setOnClickListener(null);
    detailClickView = null;
    payMethodBtnClickView.setOnClickListener(null);
    payMethodBtnClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    payTimeClickView.setOnClickListener(null);
    payTimeClickView = null;
    popBgClickView.setOnClickListener(null);
    popBgClickView = null;
    popTxtClickView.setOnClickListener(null);
    popTxtClickView = null;
    scanPayClickView.setOnClickListener(null);
    scanPayClickView = null;
  }
}
