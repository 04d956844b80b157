/*
 * Binds views from an inflated layout into an OperateMaintenanceFragment's fields and sends clicks
 * from six layout areas to the fragment's onClick, using ButterKnife's Utils lookups. The
 * constructor fills the fragment fields, then wraps each clickable view in a
 * DebouncingOnClickListener and keeps that view in a private field. unbind must follow the
 * constructor and may run only once. It nulls the fragment fields, then detaches and drops the six
 * stored listeners, so the fragment no longer points into its old view tree.
 */
package com.quanovo.chejiandan.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.liaoinstan.springview.widget.SpringView;

public class OperateMaintenanceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private OperateMaintenanceFragment target;

  /**
   * Six views are kept only so unbind can remove their click listeners; layout_goods_back,
   * layout_store_name, layout_more and ll_search_scan have no fragment field, so these copies are
   * the only handle on them.
   */
  private View viewLayoutState;

  private View viewLayoutTime;

  private View viewLayoutGoodsBack;

  private View viewLayoutStoreName;

  private View viewLayoutMore;

  private View viewSearchScan;

  /**
   * Each findRequiredView call throws if source lacks the id, so the layout must contain every id
   * listed here; the description string names the field or method in that error.
   */
  public OperateMaintenanceFragment_ViewBinding(final OperateMaintenanceFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_maintenance, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.et_del_input = Utils.findRequiredViewAsType(source, R.id.et_del_input, "field 'et_del_input'", ClearEditText.class);
    // layout_state is both a field and a click target: the view is found once, cast to
    // LinearLayout for the field and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.layout_state, "field 'layout_state' and method 'onClick'");
    target.layout_state = Utils.castView(view, R.id.layout_state, "field 'layout_state'", LinearLayout.class);
    viewLayoutState = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one already handled,
    // so a quick double tap reaches onClick once; every listener passes the tapped view, so
    // onClick tells the six areas apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layout_time' and method 'onClick'");
    target.layout_time = Utils.castView(view, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
    viewLayoutTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.rgSettlement = Utils.findRequiredViewAsType(source, R.id.rg_settlement, "field 'rgSettlement'", RadioGroup.class);
    target.radioButtonAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'radioButtonAll'", RadioButton.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.rb_no_settlement, "field 'radioButton'", RadioButton.class);
    target.radioSettlement = Utils.findRequiredViewAsType(source, R.id.rb_settlement, "field 'radioSettlement'", RadioButton.class);
    // These four areas only take clicks, so the description names just the method and no fragment
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.layout_goods_back, "method 'onClick'");
    viewLayoutGoodsBack = view;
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
    view = Utils.findRequiredView(source, R.id.layout_more, "method 'onClick'");
    viewLayoutMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_scan, "method 'onClick'");
    viewSearchScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperateMaintenanceFragment target = this.target;
    // A repeat call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
    target.et_del_input = null;
    target.layout_state = null;
    target.layout_time = null;
    target.tv_state = null;
    target.tv_time = null;
    target.tv_more = null;
    target.tv_store_name = null;
    target.rgSettlement = null;
    target.radioButtonAll = null;
    target.radioButton = null;
    target.radioSettlement = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the fragment and would otherwise stay attached to its view.
    viewLayoutState.setOnClickListener(null);
    viewLayoutState = null;
    viewLayoutTime.setOnClickListener(null);
    viewLayoutTime = null;
    viewLayoutGoodsBack.setOnClickListener(null);
    viewLayoutGoodsBack = null;
    viewLayoutStoreName.setOnClickListener(null);
    viewLayoutStoreName = null;
    viewLayoutMore.setOnClickListener(null);
    viewLayoutMore = null;
    viewSearchScan.setOnClickListener(null);
    viewSearchScan = null;
  }
}
