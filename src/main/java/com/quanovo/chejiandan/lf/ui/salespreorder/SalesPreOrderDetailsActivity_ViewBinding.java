/*
 * Connects each view field of SalesPreOrderDetailsActivity to its view in the layout, and later
 * releases them. Construction finds every view by resource id under a root view, which by default
 * is the activity window's decor view. It casts each view to the field's type and assigns it on
 * the activity. unbind reverses this: it drops the stored activity and nulls the same fields.
 * Construction only works once the activity's content view holds all these ids, and unbind may run
 * only once per instance.
 */
package com.quanovo.chejiandan.lf.ui.salespreorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class SalesPreOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null means the binding has already been
   * released.
   */
  private SalesPreOrderDetailsActivity target;

  /**
   * Form for a whole activity: the decor view is the search root, so every id below may sit
   * anywhere in the window's view hierarchy.
   */
  public SalesPreOrderDetailsActivity_ViewBinding(SalesPreOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing under source or if the view is not of the
   * given class. The quoted string names the field in that error, so a layout lacking any of these
   * ids stops construction.
   */
  public SalesPreOrderDetailsActivity_ViewBinding(SalesPreOrderDetailsActivity target,
      View source) {
    // The activity is stored before any lookup, so unbind can later find the activity whose fields
    // it must clear.
    this.target = target;

    // Fields are assigned one after another. If a lookup throws partway through, the fields above
    // it are already set on the activity and the rest stay unassigned.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SpringView.class);
    target.tvOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_order_details_state, "field 'tvOrderDetailsState'", TextView.class);
    target.tvOrderDetailsAddressName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_address_name, "field 'tvOrderDetailsAddressName'", TextView.class);
    target.tvOrderDetailsAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_details_address_phone, "field 'tvOrderDetailsAddressPhone'", TextView.class);
    target.tvOrderDetailsAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_details_address_details, "field 'tvOrderDetailsAddressDetails'", TextView.class);
    target.itemTvPartsMallTitleShopName = Utils.findRequiredViewAsType(source, R.id.item_tv_parts_mall_title_shop_name, "field 'itemTvPartsMallTitleShopName'", TextView.class);
    target.itemLayoutPartsMallTitleShopName = Utils.findRequiredViewAsType(source, R.id.item_layout_parts_mall_title_shop_name, "field 'itemLayoutPartsMallTitleShopName'", LinearLayout.class);
    // recycler_view and purchase_order are two separate RecyclerViews. Swapping the ids here would
    // give each field the other list's view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvOrderDetailsAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_details_amount, "field 'tvOrderDetailsAmount'", TextView.class);
    target.tvOrderDetailsAmountOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_details_amount_order, "field 'tvOrderDetailsAmountOrder'", TextView.class);
    target.tvOrderDetailsAmountSendGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_details_amount_send_goods, "field 'tvOrderDetailsAmountSendGoods'", TextView.class);
    target.tvOrderDetailsCount = Utils.findRequiredViewAsType(source, R.id.tv_order_details_count, "field 'tvOrderDetailsCount'", TextView.class);
    target.tvOrderDetailsCountOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_details_count_order, "field 'tvOrderDetailsCountOrder'", TextView.class);
    target.tvOrderDetailsCountSendGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_details_count_send_goods, "field 'tvOrderDetailsCountSendGoods'", TextView.class);
    target.tvOrderDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_order_details_type, "field 'tvOrderDetailsType'", TextView.class);
    target.tvOrderDetailsTypeOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_details_type_order, "field 'tvOrderDetailsTypeOrder'", TextView.class);
    target.tvOrderDetailsTypeSendGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_details_type_send_goods, "field 'tvOrderDetailsTypeSendGoods'", TextView.class);
    target.tvOrderDetailsOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_details_order_code, "field 'tvOrderDetailsOrderCode'", TextView.class);
    target.tvOrderDetailsCopy = Utils.findRequiredViewAsType(source, R.id.tv_order_details_copy, "field 'tvOrderDetailsCopy'", TextView.class);
    target.tvOrderDetailsOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_order_time, "field 'tvOrderDetailsOrderTime'", TextView.class);
    target.tvOrderDetailsOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_order_name, "field 'tvOrderDetailsOrderName'", TextView.class);
    target.tvOrderDetailsPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pay_time, "field 'tvOrderDetailsPayTime'", TextView.class);
    target.tvOrderDetailsSendGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_send_goods_time, "field 'tvOrderDetailsSendGoodsTime'", TextView.class);
    target.tvOrderDetailsFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_finish_time, "field 'tvOrderDetailsFinishTime'", TextView.class);
    target.tvOrderDetailsRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_details_remark, "field 'tvOrderDetailsRemark'", TextView.class);
    // The layout* containers are bound as LinearLayout. If their type changes in the XML, the
    // class argument here must change with it, or the cast fails at construction.
    target.layoutPurchaseOrder = Utils.findRequiredViewAsType(source, R.id.layout_purchase_order, "field 'layoutPurchaseOrder'", LinearLayout.class);
    target.purchaseOrder = Utils.findRequiredViewAsType(source, R.id.purchase_order, "field 'purchaseOrder'", RecyclerView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.layoutOrderDetailsBottom = Utils.findRequiredViewAsType(source, R.id.layout_order_details_bottom, "field 'layoutOrderDetailsBottom'", LinearLayout.class);
    target.tvOrderDetailsClose = Utils.findRequiredViewAsType(source, R.id.tv_order_details_close, "field 'tvOrderDetailsClose'", TextView.class);
    target.layoutOrderDetailsPayTime = Utils.findRequiredViewAsType(source, R.id.layout_order_details_pay_time, "field 'layoutOrderDetailsPayTime'", LinearLayout.class);
    target.layoutOrderDetailsSendGoodsTime = Utils.findRequiredViewAsType(source, R.id.layout_order_details_send_goods_time, "field 'layoutOrderDetailsSendGoodsTime'", LinearLayout.class);
    target.layoutOrderDetailsFinishTime = Utils.findRequiredViewAsType(source, R.id.layout_order_details_finish_time, "field 'layoutOrderDetailsFinishTime'", LinearLayout.class);
    target.layoutOrderDetailsRemark = Utils.findRequiredViewAsType(source, R.id.layout_order_details_remark, "field 'layoutOrderDetailsRemark'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be nulled before the view fields are cleared.
    SalesPreOrderDetailsActivity target = this.target;
    // A second unbind on the same instance throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this reference is dropped, the binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling each field releases the activity's hold on its views. Every field assigned in the
    // constructor is cleared here, so a new bound field needs a matching line in both places.
    target.titleBar = null;
    target.refreshLayout = null;
    target.tvOrderDetailsState = null;
    target.tvOrderDetailsAddressName = null;
    target.tvOrderDetailsAddressPhone = null;
    target.tvOrderDetailsAddressDetails = null;
    target.itemTvPartsMallTitleShopName = null;
    target.itemLayoutPartsMallTitleShopName = null;
    target.recyclerView = null;
    target.tvOrderDetailsAmount = null;
    target.tvOrderDetailsAmountOrder = null;
    target.tvOrderDetailsAmountSendGoods = null;
    target.tvOrderDetailsCount = null;
    target.tvOrderDetailsCountOrder = null;
    target.tvOrderDetailsCountSendGoods = null;
    target.tvOrderDetailsType = null;
    target.tvOrderDetailsTypeOrder = null;
    target.tvOrderDetailsTypeSendGoods = null;
    target.tvOrderDetailsOrderCode = null;
    target.tvOrderDetailsCopy = null;
    target.tvOrderDetailsOrderTime = null;
    target.tvOrderDetailsOrderName = null;
    target.tvOrderDetailsPayTime = null;
    target.tvOrderDetailsSendGoodsTime = null;
    target.tvOrderDetailsFinishTime = null;
    target.tvOrderDetailsRemark = null;
    target.layoutPurchaseOrder = null;
    target.purchaseOrder = null;
    target.tvPayment = null;
    target.layoutOrderDetailsBottom = null;
    target.tvOrderDetailsClose = null;
    target.layoutOrderDetailsPayTime = null;
    target.layoutOrderDetailsSendGoodsTime = null;
    target.layoutOrderDetailsFinishTime = null;
    target.layoutOrderDetailsRemark = null;
  }
}
