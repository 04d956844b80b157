/*
 * Binds the views of OperateVipCardTimeTransactCompleteActivity into its fields from a root view,
 * routes taps on the three txt_click views to the activity's onClick, and on unbind clears every
 * field and those three listeners. The constructor must run after the activity's content view is
 * set, since each required lookup fails when its id is absent from the root. unbind may be called
 * once per binding; a second call throws.
 */
package com.quanovo.chejiandan.activitys.operate.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.liaoinstan.springview.widget.SpringView;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class OperateVipCardTimeTransactCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private OperateVipCardTimeTransactCompleteActivity target;

  /**
   * The three click views are kept apart from the target's fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View viewtxt_click1;
  private View viewtxt_click2;
  private View viewtxt_click3;

  /**
   * Uses the window's decor view as root, so the whole activity view tree is searched.
   */
  public OperateVipCardTimeTransactCompleteActivity_ViewBinding(OperateVipCardTimeTransactCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup names the field, and the method where one is wired, so a missing or wrongly typed
   * view fails with a message pointing at that field.
   */
  public OperateVipCardTimeTransactCompleteActivity_ViewBinding(final OperateVipCardTimeTransactCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.state_txt, "field 'stateTxt'", TextView.class);
    // One found View serves both the typed field and the listener below, so the field and the
    // listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.txt_click1, "field 'click1Txt' and method 'onClick'");
    target.click1Txt = Utils.castView(view, R.id.txt_click1, "field 'click1Txt'", TextView.class);
    viewtxt_click1 = view;
    // DebouncingOnClickListener lets quick repeated taps reach onClick only once instead of once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share target.onClick; it receives the tapped view, so it can branch on
        // that view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click2, "field 'click2Txt' and method 'onClick'");
    target.click2Txt = Utils.castView(view, R.id.txt_click2, "field 'click2Txt'", TextView.class);
    viewtxt_click2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click3, "field 'click3Txt' and method 'onClick'");
    target.click3Txt = Utils.castView(view, R.id.txt_click3, "field 'click3Txt'", TextView.class);
    viewtxt_click3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the lookups only assign fields; none of these views gets a listener here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'refreshLayout'", SpringView.class);
    target.tvCardTimeName = Utils.findRequiredViewAsType(source, R.id.tv_cardTimeName, "field 'tvCardTimeName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customerName, "field 'tvCustomerName'", TextView.class);
    target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobilePhone, "field 'tvMobilePhone'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tvCarNumber'", TextView.class);
    target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_cardCode, "field 'tvCardCode'", TextView.class);
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_billCode, "field 'tvBillCode'", TextView.class);
    target.tvSalesTime = Utils.findRequiredViewAsType(source, R.id.tv_salesTime, "field 'tvSalesTime'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_saleName, "field 'tvSaleName'", TextView.class);
    target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_cardPrice, "field 'tvCardPrice'", TextView.class);
    target.tvCardOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_cardoriginalPrice, "field 'tvCardOriginalPrice'", TextView.class);
    target.tvPracticalMoney = Utils.findRequiredViewAsType(source, R.id.tv_practicalMoney, "field 'tvPracticalMoney'", TextView.class);
    target.tvPayeeName = Utils.findRequiredViewAsType(source, R.id.tv_payee_name, "field 'tvPayeeName'", TextView.class);
    target.tvSettlementTime = Utils.findRequiredViewAsType(source, R.id.tv_settlementTime, "field 'tvSettlementTime'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_payMethod, "field 'tvPayMethod'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // Section containers and their header texts for bill, card time and other info are bound here;
    // what they show is decided in the activity.
    target.layoutBill = Utils.findRequiredViewAsType(source, R.id.layout_bill, "field 'layoutBill'", LinearLayout.class);
    target.layoutBillDetail = Utils.findRequiredViewAsType(source, R.id.layout_bill_detail, "field 'layoutBillDetail'", LinearLayout.class);
    target.layoutCardTime = Utils.findRequiredViewAsType(source, R.id.layout_card_time, "field 'layoutCardTime'", LinearLayout.class);
    target.layoutCardTimeDetail = Utils.findRequiredViewAsType(source, R.id.layout_card_time_detail, "field 'layoutCardTimeDetail'", LinearLayout.class);
    target.layoutOtherInfo = Utils.findRequiredViewAsType(source, R.id.layout_other_info, "field 'layoutOtherInfo'", LinearLayout.class);
    target.layoutOther = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layoutOther'", LinearLayout.class);
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tvBill'", TextView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tvCardTime'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateVipCardTimeTransactCompleteActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its hold on the activity even before the fields are
    // nulled.
    this.target = null;

    target.titleBar = null;
    target.stateTxt = null;
    target.click1Txt = null;
    target.click2Txt = null;
    target.click3Txt = null;
    target.refreshLayout = null;
    target.tvCardTimeName = null;
    target.recyclerView = null;
    target.tvCustomerName = null;
    target.tvMobilePhone = null;
    target.tvCarNumber = null;
    target.tvCardCode = null;
    target.tvBillCode = null;
    target.tvSalesTime = null;
    target.tvSaleName = null;
    target.tvCardPrice = null;
    target.tvCardOriginalPrice = null;
    target.tvPracticalMoney = null;
    target.tvPayeeName = null;
    target.tvSettlementTime = null;
    target.tvShopName = null;
    target.tvPayMethod = null;
    target.tvComment = null;
    target.layoutBill = null;
    target.layoutBillDetail = null;
    target.layoutCardTime = null;
    target.layoutCardTimeDetail = null;
    target.layoutOtherInfo = null;
    target.layoutOther = null;
    target.tvBill = null;
    target.tvCardTime = null;
    target.tvOther = null;
    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    viewtxt_click1.setOnClickListener(null);
    viewtxt_click1 = null;
    viewtxt_click2.setOnClickListener(null);
    viewtxt_click2 = null;
    viewtxt_click3.setOnClickListener(null);
    viewtxt_click3 = null;
  }
}
