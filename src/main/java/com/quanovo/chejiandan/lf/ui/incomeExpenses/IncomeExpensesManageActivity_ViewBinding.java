/*
 * Connects IncomeExpensesManageActivity to its layout. The constructor looks up each bound view by
 * id and stores it in the activity's field. It also gives five clickable layouts a debouncing
 * listener that forwards to the activity's onClick. References to those clickable views are kept
 * so unbind can remove their listeners after nulling the activity's fields, and unbind may run
 * only once per binding.
 */
package com.quanovo.chejiandan.lf.ui.incomeExpenses;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class IncomeExpensesManageActivity_ViewBinding implements Unbinder {
  private IncomeExpensesManageActivity target;

  /**
   * Kept so unbind can detach the click listener. The store-name, subject and sift layouts below
   * have no activity field, so these references are the only hold on them.
   */
  private View viewLayoutType;

  private View viewLayoutState;

  private View viewLayoutStoreName;

  private View viewLayoutSubject;

  private View viewLayoutSift;

  public IncomeExpensesManageActivity_ViewBinding(IncomeExpensesManageActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IncomeExpensesManageActivity_ViewBinding(final IncomeExpensesManageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails here at once rather than later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // layout_type is both stored in a field and made clickable, so it is fetched untyped first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'layoutType' and method 'onClick'");
    target.layoutType = Utils.castView(view, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
    viewLayoutType = view;
    // DebouncingOnClickListener drops a click that follows another too quickly; the activity's
    // onClick adds its own NoDoubleClickUtils check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_state, "field 'layoutState' and method 'onClick'");
    target.layoutState = Utils.castView(view, R.id.layout_state, "field 'layoutState'", LinearLayout.class);
    viewLayoutState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
    viewLayoutStoreName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_subject, "method 'onClick'");
    viewLayoutSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sift, "method 'onClick'");
    viewLayoutSift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeExpensesManageActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;
    target.tvState = null;
    target.tvType = null;
    target.layoutType = null;
    target.tvSubject = null;
    target.tvStoreName = null;
    target.layoutState = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners that capture it.
    viewLayoutType.setOnClickListener(null);
    viewLayoutType = null;
    viewLayoutState.setOnClickListener(null);
    viewLayoutState = null;
    viewLayoutStoreName.setOnClickListener(null);
    viewLayoutStoreName = null;
    viewLayoutSubject.setOnClickListener(null);
    viewLayoutSubject = null;
    viewLayoutSift.setOnClickListener(null);
    viewLayoutSift = null;
  }
}
