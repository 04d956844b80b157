/*
 * Binds the views of AccountsReceivableDetailsActivity to its fields using ButterKnife helpers,
 * looking each one up by id under a root view. Three of the text views, txt_code, txt_accounts_his
 * and txt_accounts, also get a click listener that forwards to the activity's single onClick
 * method. unbind reverses the work: it clears every field, detaches those three listeners and
 * forbids a second call. Construction has to happen once the layout is set, because every lookup
 * is required and fails if its view is absent.
 */
package com.quanovo.chejiandan.lf.ui.accountsreceivable;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class AccountsReceivableDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AccountsReceivableDetailsActivity target;

  /**
   * Holds the clickable view itself, apart from target.txt_code, so unbind can still reach it to
   * remove its listener after the target's fields are cleared.
   */
  private View viewTxtCode;

  private View viewTxtAccountsHis;

  private View viewTxtAccounts;

  /**
   * Uses the window's decor view as the lookup root, so this constructor only works after the
   * activity's content view has been set.
   */
  public AccountsReceivableDetailsActivity_ViewBinding(AccountsReceivableDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public AccountsReceivableDetailsActivity_ViewBinding(final AccountsReceivableDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source hierarchy or the view is
    // not of the given class, and the quoted description names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.account_details_titlebar, "field 'titleView'", MyTitleBar.class);
    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_account_details_refresh, "field 'layout_refresh'", SpringView.class);
    target.txt_stay_in_code = Utils.findRequiredViewAsType(source, R.id.txt_stay_in_code, "field 'txt_stay_in_code'", TextView.class);
    target.txt_state = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txt_state'", TextView.class);
    target.txt_sheet_time = Utils.findRequiredViewAsType(source, R.id.txt_sheet_time, "field 'txt_sheet_time'", TextView.class);
    target.txt_stay_type = Utils.findRequiredViewAsType(source, R.id.txt_stay_type, "field 'txt_stay_type'", TextView.class);
    target.txt_stay_name = Utils.findRequiredViewAsType(source, R.id.txt_stay_name, "field 'txt_stay_name'", TextView.class);
    target.txt_stay_name_now = Utils.findRequiredViewAsType(source, R.id.txt_stay_name_now, "field 'txt_stay_name_now'", TextView.class);
    target.txt_sheet_comment = Utils.findRequiredViewAsType(source, R.id.txt_sheet_comment, "field 'txt_sheet_comment'", TextView.class);
    target.txt_sheet_operator_name = Utils.findRequiredViewAsType(source, R.id.txt_sheet_operator_name, "field 'txt_sheet_operator_name'", TextView.class);
    target.txt_create_time = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txt_create_time'", TextView.class);
    target.txt_sheet_type = Utils.findRequiredViewAsType(source, R.id.txt_sheet_type, "field 'txt_sheet_type'", TextView.class);
    // For clickable views one findRequiredView lookup serves both the field, through castView, and
    // the listener. The description names both the field and the method, so a missing view is
    // reported against each.
    view = Utils.findRequiredView(source, R.id.txt_code, "field 'txt_code' and method 'onClick'");
    target.txt_code = Utils.castView(view, R.id.txt_code, "field 'txt_code'", TextView.class);
    viewTxtCode = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, so the activity has to tell them apart by the
        // id of v.
        target.onClick(v);
      }
    });
    target.txt_bill_time = Utils.findRequiredViewAsType(source, R.id.txt_bill_time, "field 'txt_bill_time'", TextView.class);
    target.txt_shop_name = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txt_shop_name'", TextView.class);
    target.txt_plate_number = Utils.findRequiredViewAsType(source, R.id.txt_plate_number, "field 'txt_plate_number'", TextView.class);
    target.txt_customer_name = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'txt_customer_name'", TextView.class);
    target.txt_mobile_phone = Utils.findRequiredViewAsType(source, R.id.txt_mobile_phone, "field 'txt_mobile_phone'", TextView.class);
    target.txt_customer_unit = Utils.findRequiredViewAsType(source, R.id.txt_customer_unit, "field 'txt_customer_unit'", TextView.class);
    target.txt_stay_in_money = Utils.findRequiredViewAsType(source, R.id.txt_stay_in_money, "field 'txt_stay_in_money'", TextView.class);
    target.txt_recved_money = Utils.findRequiredViewAsType(source, R.id.txt_recved_money, "field 'txt_recved_money'", TextView.class);
    target.txt_discount_money = Utils.findRequiredViewAsType(source, R.id.txt_discount_money, "field 'txt_discount_money'", TextView.class);
    target.txt_remainder_money = Utils.findRequiredViewAsType(source, R.id.txt_remainder_money, "field 'txt_remainder_money'", TextView.class);
    target.txt_last_check_name_time = Utils.findRequiredViewAsType(source, R.id.txt_last_check_name_time, "field 'txt_last_check_name_time'", TextView.class);
    target.txt_last_check_comment = Utils.findRequiredViewAsType(source, R.id.txt_last_check_comment, "field 'txt_last_check_comment'", TextView.class);
    target.txt_statement_code = Utils.findRequiredViewAsType(source, R.id.txt_statement_code, "field 'txt_statement_code'", TextView.class);
    target.txt_statement_state = Utils.findRequiredViewAsType(source, R.id.txt_statement_state, "field 'txt_statement_state'", TextView.class);
    target.txt_open_state = Utils.findRequiredViewAsType(source, R.id.txt_open_state, "field 'txt_open_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_accounts_his, "field 'txt_accounts_his' and method 'onClick'");
    target.txt_accounts_his = Utils.castView(view, R.id.txt_accounts_his, "field 'txt_accounts_his'", TextView.class);
    viewTxtAccountsHis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_accounts, "field 'txt_accounts' and method 'onClick'");
    target.txt_accounts = Utils.castView(view, R.id.txt_accounts, "field 'txt_accounts'", TextView.class);
    viewTxtAccounts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing anything makes a second call fail
    // at the check on the next line rather than partway through.
    AccountsReceivableDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.layout_refresh = null;
    target.txt_stay_in_code = null;
    target.txt_state = null;
    target.txt_sheet_time = null;
    target.txt_stay_type = null;
    target.txt_stay_name = null;
    target.txt_stay_name_now = null;
    target.txt_sheet_comment = null;
    target.txt_sheet_operator_name = null;
    target.txt_create_time = null;
    target.txt_sheet_type = null;
    target.txt_code = null;
    target.txt_bill_time = null;
    target.txt_shop_name = null;
    target.txt_plate_number = null;
    target.txt_customer_name = null;
    target.txt_mobile_phone = null;
    target.txt_customer_unit = null;
    target.txt_stay_in_money = null;
    target.txt_recved_money = null;
    target.txt_discount_money = null;
    target.txt_remainder_money = null;
    target.txt_last_check_name_time = null;
    target.txt_last_check_comment = null;
    target.txt_statement_code = null;
    target.txt_statement_state = null;
    target.txt_open_state = null;
    target.txt_accounts_his = null;
    target.txt_accounts = null;

    // The listeners are detached because each anonymous listener holds a reference to the
    // activity; leaving them on the views would keep that activity reachable through its views.
    viewTxtCode.setOnClickListener(null);
    viewTxtCode = null;
    viewTxtAccountsHis.setOnClickListener(null);
    viewTxtAccountsHis = null;
    viewTxtAccounts.setOnClickListener(null);
    viewTxtAccounts = null;
  }
}
