/*
 * Connects AddPurchasingActivity to its layout. The constructor looks up each required view under
 * a root view and stores it in the activity's fields. Clicks on five views are routed to the
 * activity's single onClick(View), which tells them apart by the view it is passed. Those five
 * views are also kept in this object's own fields so unbind can detach their listeners. Construct
 * it once after the layout is set, and call unbind at most once, because a second call throws.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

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

public class AddPurchasingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AddPurchasingActivity target;

  /**
   * view7f0a00a3 through view7f0a0151 hold the views that received click listeners. They are kept
   * only so unbind can clear those listeners, and each is the same instance found in the
   * constructor.
   */
  private View view7f0a00a3;

  private View view7f0a00a8;

  private View view7f0a0149;

  private View view7f0a0150;

  private View view7f0a0151;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's current window; call this only after setContentView.
   */
  public AddPurchasingActivity_ViewBinding(AddPurchasingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPurchasingActivity_ViewBinding(final AddPurchasingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException with the quoted field description when
    // the id is absent. The AsType form also throws when the view is of another class, so a layout
    // change fails here rather than later as a null field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    // The address block is both a field and a click source. That is why it is found first and then
    // cast, and the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, R.id.layout_address, "field 'addressLayout'", LinearLayout.class);
    view7f0a00a3 = view;
    // DebouncingOnClickListener filters rapid repeated clicks. Every click passes the clicked view
    // to onClick so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'addressNameTxt'", TextView.class);
    target.addressTelTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_tel, "field 'addressTelTxt'", TextView.class);
    target.addressDetailTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_detail, "field 'addressDetailTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address_empty, "field 'addressEmptyLayout' and method 'onClick'");
    target.addressEmptyLayout = Utils.castView(view, R.id.layout_address_empty, "field 'addressEmptyLayout'", LinearLayout.class);
    view7f0a00a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
    target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.layout_remarks, "field 'remarksLayout'", LinearLayout.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    target.detailTxt = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'detailTxt'", TextView.class);
    // The last three click sources have no field in the activity. Only their listener is wired,
    // and each view is kept here solely so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.txt_replenish_goods, "method 'onClick'");
    view7f0a0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_goods, "method 'onClick'");
    view7f0a0149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    view7f0a0150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before anything else, so a second
    // unbind sees null and throws instead of running twice.
    AddPurchasingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views.
    target.titleView = null;
    target.addressLayout = null;
    target.addressNameTxt = null;
    target.addressTelTxt = null;
    target.addressDetailTxt = null;
    target.addressEmptyLayout = null;
    target.txt = null;
    target.goodsList = null;
    target.remarksLayout = null;
    target.remarksEdt = null;
    target.bottomLayout = null;
    target.totalTxt = null;
    target.detailTxt = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, which captured target.
    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
    view7f0a00a8.setOnClickListener(null);
    view7f0a00a8 = null;
    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
    view7f0a0149.setOnClickListener(null);
    view7f0a0149 = null;
    view7f0a0150.setOnClickListener(null);
    view7f0a0150 = null;
  }
}
