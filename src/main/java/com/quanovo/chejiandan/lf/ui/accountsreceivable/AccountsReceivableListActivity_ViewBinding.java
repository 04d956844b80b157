/*
 * Binds the title bar, search box, recycler view, refresh container and total label of
 * AccountsReceivableListActivity by id. Each lookup is required and throws if its view is missing
 * or has the wrong type. unbind nulls those fields and throws on a second call. This screen
 * attaches no click listeners here, so there are no views kept for removal.
 */
package com.quanovo.chejiandan.lf.ui.accountsreceivable;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class AccountsReceivableListActivity_ViewBinding implements Unbinder {
  private AccountsReceivableListActivity target;

  public AccountsReceivableListActivity_ViewBinding(AccountsReceivableListActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountsReceivableListActivity_ViewBinding(AccountsReceivableListActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.accounts_receivable_list_view_title, "field 'titleView'", MyTitleBar.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.et_del_input, "field 'input'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.accounts_receivable_list, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.layout_accounts_receivable_refresh, "field 'springView'", SpringView.class);
    target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountsReceivableListActivity target = this.target;
    // The target is nulled before the fields are cleared, so any later unbind is caught by this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.input = null;
    target.recyclerView = null;
    target.springView = null;
    target.txt_amount = null;
  }
}
