/*
 * Finds every view the return-order details activity uses under a given root view, stores each in
 * the activity's fields, and sends clicks on seven of them to the activity's single onClick
 * method. The constructor does all of this in one pass. Later, unbind reverses it by nulling the
 * activity's fields and removing the seven listeners, and it can succeed only once. The seven view
 * fields of this class keep the clickable views, so their listeners can still be removed after the
 * activity's fields are cleared.
 */
package com.quanovo.chejiandan.qwj.ui.operate.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperatePurchaseReturnOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OperatePurchaseReturnOrderDetailsActivity target;

  /**
   * Held only so unbind can detach this view's click listener; the six view fields below serve the
   * same purpose for the other clickable views.
   */
  private View view7f080500;

  private View view7f08046a;

  private View view7f08075d;

  private View view7f0802d8;

  private View view7f0806b7;

  private View view7f080684;

  private View view7f080442;

  public OperatePurchaseReturnOrderDetailsActivity_ViewBinding(
      OperatePurchaseReturnOrderDetailsActivity target) {
    // Searches the activity's window decor view, so the content layout must already be set, or the
    // required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public OperatePurchaseReturnOrderDetailsActivity_ViewBinding(
      final OperatePurchaseReturnOrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity's field, saved in a
    // field here, then given a listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'stateImg'", ImageView.class);
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'stateTxt'", TextView.class);
    target.supplierTxt = Utils.findRequiredViewAsType(source, R.id.txt_supplier, "field 'supplierTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'phoneTxt'", TextView.class);
    target.ordersnTxt = Utils.findRequiredViewAsType(source, R.id.txt_ordersn, "field 'ordersnTxt'", TextView.class);
    // The description names both the field and the method, and it is what appears in the exception
    // if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_order_info_show, "field 'basicInfoShowImg' and method 'onClick'");
    target.basicInfoShowImg = Utils.castView(view, R.id.img_order_info_show, "field 'basicInfoShowImg'", ImageView.class);
    view7f080500 = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick, so that method must tell them apart by
        // the id of the view it receives.
        target.onClick(p0);
      }
    });
    target.basicInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_bottom, "field 'basicInfoLayout'", LinearLayout.class);
    target.basicInfoList = Utils.findRequiredViewAsType(source, R.id.list_order_basic_info, "field 'basicInfoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_goods_show, "field 'goodsShowImg' and method 'onClick'");
    target.goodsShowImg = Utils.castView(view, R.id.img_goods_show, "field 'goodsShowImg'", ImageView.class);
    view7f08046a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.layout_goods_bottom, "field 'goodsLayout'", LinearLayout.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_other_info_show, "field 'otherInfoImg' and method 'onClick'");
    target.otherInfoImg = Utils.castView(view, R.id.img_other_info_show, "field 'otherInfoImg'", ImageView.class);
    view7f08075d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.otherInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_other_info, "field 'otherInfoLayout'", LinearLayout.class);
    target.otherInfoList = Utils.findRequiredViewAsType(source, R.id.list_other_info, "field 'otherInfoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_order_cost_show, "field 'costInfoShowImg' and method 'onClick'");
    target.costInfoShowImg = Utils.castView(view, R.id.img_order_cost_show, "field 'costInfoShowImg'", ImageView.class);
    view7f0802d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderCostInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_cost_info, "field 'orderCostInfoLayout'", LinearLayout.class);
    target.receiverTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_receiver_total, "field 'receiverTotalTxt'", TextView.class);
    target.preferenceTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_preference_total, "field 'preferenceTotalTxt'", TextView.class);
    target.orderTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_total, "field 'orderTotalTxt'", TextView.class);
    // bottomLayout is only stored, with no listener; the three clickable texts that follow each
    // use the same find, cast, store and listen steps as the toggles above.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_write, "field 'writeTxt' and method 'onClick'");
    target.writeTxt = Utils.castView(view, R.id.txt_write, "field 'writeTxt'", TextView.class);
    view7f0806b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_inventory, "field 'inventoryTxt' and method 'onClick'");
    target.inventoryTxt = Utils.castView(view, R.id.txt_inventory, "field 'inventoryTxt'", TextView.class);
    view7f080684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_settle, "field 'settleTxt' and method 'onClick'");
    target.settleTxt = Utils.castView(view, R.id.txt_settle, "field 'settleTxt'", TextView.class);
    view7f080442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and cleared before anything else, so a repeated unbind hits the null
    // check and throws instead of running twice.
    OperatePurchaseReturnOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds none of these views and must not use them until it is bound
    // again.
    target.titleBar = null;
    target.refreshLayout = null;
    target.stateImg = null;
    target.stateTxt = null;
    target.supplierTxt = null;
    target.nameTxt = null;
    target.phoneTxt = null;
    target.ordersnTxt = null;
    target.basicInfoShowImg = null;
    target.basicInfoLayout = null;
    target.basicInfoList = null;
    target.goodsShowImg = null;
    target.goodsLayout = null;
    target.goodsList = null;
    target.otherInfoImg = null;
    target.otherInfoLayout = null;
    target.otherInfoList = null;
    target.costInfoShowImg = null;
    target.orderCostInfoLayout = null;
    target.receiverTotalTxt = null;
    target.preferenceTotalTxt = null;
    target.orderTotalTxt = null;
    target.bottomLayout = null;
    target.writeTxt = null;
    target.inventoryTxt = null;
    target.settleTxt = null;

    // Listeners are removed through the references saved here because the activity's fields are
    // already null; each reference is then dropped.
    view7f080500.setOnClickListener(null);
    view7f080500 = null;
    view7f08046a.setOnClickListener(null);
    view7f08046a = null;
    view7f08075d.setOnClickListener(null);
    view7f08075d = null;
    view7f0802d8.setOnClickListener(null);
    view7f0802d8 = null;
    view7f0806b7.setOnClickListener(null);
    view7f0806b7 = null;
    view7f080684.setOnClickListener(null);
    view7f080684 = null;
    view7f080442.setOnClickListener(null);
    view7f080442 = null;
  }
}
