/*
 * Binds each view field of IncomeExpensesDetailsActivity by finding its id under a source view and
 * casting it to the field's type, and clears those fields again in unbind. The bindings stay in
 * place from the constructor until the single allowed unbind call.
 */
package com.quanovo.chejiandan.lf.ui.incomeExpenses;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class IncomeExpensesDetailsActivity_ViewBinding implements Unbinder {
  private IncomeExpensesDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public IncomeExpensesDetailsActivity_ViewBinding(IncomeExpensesDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
   * fail, and the quoted field name identifies which binding broke.
   */
  public IncomeExpensesDetailsActivity_ViewBinding(IncomeExpensesDetailsActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.orderStateImg = Utils.findRequiredViewAsType(source, R.id.img_order_state, "field 'orderStateImg'", ImageView.class);
    target.txtOrderState = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'txtOrderState'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvPurchaseCode = Utils.findRequiredViewAsType(source, R.id.tv_purchase_code, "field 'tvPurchaseCode'", TextView.class);
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operator_name, "field 'tvOperatorName'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBizObject = Utils.findRequiredViewAsType(source, R.id.tv_biz_object, "field 'tvBizObject'", TextView.class);
    target.tvSheetType = Utils.findRequiredViewAsType(source, R.id.tv_sheet_type, "field 'tvSheetType'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvRevokeCheck = Utils.findRequiredViewAsType(source, R.id.tv_revoke_check, "field 'tvRevokeCheck'", TextView.class);
  }

  /**
   * Nulls every bound field so the activity no longer holds its views after teardown.
   */
  @Override
  public void unbind() {
    IncomeExpensesDetailsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.orderStateImg = null;
    target.txtOrderState = null;
    target.tvSn = null;
    target.tvPurchaseCode = null;
    target.tvOperatorName = null;
    target.tvPayType = null;
    target.tvPayDate = null;
    target.tvCreateTime = null;
    target.tvAuditTime = null;
    target.tvShopName = null;
    target.tvComment = null;
    target.tvSubject = null;
    target.tvMoney = null;
    target.tvBizObject = null;
    target.tvSheetType = null;
    target.layoutBottom = null;
    target.tvEdit = null;
    target.tvInvalid = null;
    target.tvCheck = null;
    target.tvRevokeCheck = null;
  }
}
