/*
 * Binds LeSuaPaySaveActivity's view fields by id from a root view and routes clicks on txt_save to
 * the activity's onClick through a debouncing listener; unbind clears the fields and removes that
 * listener. The one-argument constructor uses the window's decor view as root, so it only finds
 * the views once the content view has been set.
 */
package com.quanovo.chejiandan.qwj.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class LeSuaPaySaveActivity_ViewBinding implements Unbinder {
  private LeSuaPaySaveActivity target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View txtSaveView;

  public LeSuaPaySaveActivity_ViewBinding(LeSuaPaySaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeSuaPaySaveActivity_ViewBinding(final LeSuaPaySaveActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain every one of these ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.saveLayout = Utils.findRequiredViewAsType(source, R.id.layout_save, "field 'saveLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.savePayeeTxt = Utils.findRequiredViewAsType(source, R.id.txt_save_payee, "field 'savePayeeTxt'", TextView.class);
    target.saveMoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_save_money, "field 'saveMoneyTxt'", TextView.class);
    target.saveImg = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'saveImg'", ImageView.class);
    target.payeeTxt = Utils.findRequiredViewAsType(source, R.id.txt_payee, "field 'payeeTxt'", TextView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTxt'", TextView.class);
    target.timeTxt1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'timeTxt1'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    txtSaveView = view;
    // The debouncing listener ignores rapid repeat clicks before onClick runs its own double-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LeSuaPaySaveActivity target = this.target;
    // Nulling target first makes a second unbind fail here rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.saveLayout = null;
    target.layout = null;
    target.savePayeeTxt = null;
    target.saveMoneyTxt = null;
    target.saveImg = null;
    target.payeeTxt = null;
    target.moneyTxt = null;
    target.img = null;
    target.timeTxt = null;
    target.timeTxt1 = null;

    // Removing the listener drops its reference to the activity along with the stored view.
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
