/*
 * Looks up each view of the customer details screen by resource id and stores it in the matching
 * field of an OperateCustomerDetailsActivity, then clears those fields again on unbind. The
 * one-argument constructor searches the activity's window decor view, so the activity's content
 * must already be set when it runs. The two-argument constructor can search any root view. The
 * binder keeps the activity it filled in target, and unbind uses that field both to reach the
 * activity and to detect a repeated call. Each lookup fails at once when a view is absent or has
 * the wrong type, instead of leaving a field null.
 */
package com.quanovo.chejiandan.activitys.operate.car_customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Implements Unbinder so the owner can release all of the bound views through one unbind call.
 */
public class OperateCustomerDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and null afterwards, which marks the
     * binding as released and makes any further unbind throw.
     */
    private OperateCustomerDetailsActivity target;

    public OperateCustomerDetailsActivity_ViewBinding(OperateCustomerDetailsActivity target) {
        // Searches from the decor view, which covers the whole window including the content set by
        // setContentView. If this runs before setContentView, the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source must contain every id listed below. The first missing id aborts construction with an
     * IllegalStateException, and target and the fields assigned before it stay set.
     */
    public OperateCustomerDetailsActivity_ViewBinding(OperateCustomerDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id under source and casts it to the given
        // class. The quoted description only appears in the exception message when the view is
        // missing or has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SpringView.class);
        // Only the RecyclerView reference is stored here, as for the stored and times-count lists
        // further down. Adapters and layout managers are not set by this binder.
        target.recyclerViewCar = Utils.findRequiredViewAsType(source, R.id.recycler_view_car, "field 'recyclerViewCar'", RecyclerView.class);
        target.tvCarDetailsCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_name, "field 'tvCarDetailsCustomerName'", TextView.class);
        target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechatLayout'", LinearLayout.class);
        target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.wechat_txt, "field 'wechatTxt'", TextView.class);
        target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.wechat2_img, "field 'wechat2Img'", ImageView.class);
        target.tvCarDetailsCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_rank, "field 'tvCarDetailsCustomerRank'", TextView.class);
        // Despite the tv prefix, this id is looked up and cast as a LinearLayout, so the layout
        // must declare this id on a LinearLayout or binding throws.
        target.tvCarDetailsCustomerUpdate = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_update, "field 'tvCarDetailsCustomerUpdate'", LinearLayout.class);
        target.tvCarDetailsCustomerAdvisor = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_advisor, "field 'tvCarDetailsCustomerAdvisor'", TextView.class);
        target.tvCarDetailsCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_phone, "field 'tvCarDetailsCustomerPhone'", TextView.class);
        target.layoutHistoricalConsume = Utils.findRequiredViewAsType(source, R.id.layout_historical_consume, "field 'layoutHistoricalConsume'", LinearLayout.class);
        target.tvCarDetailsHistoricalConsume = Utils.findRequiredViewAsType(source, R.id.tv_car_details_historical_consume, "field 'tvCarDetailsHistoricalConsume'", TextView.class);
        target.tvCatDetailsLastInShop = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_last_in_shop, "field 'tvCatDetailsLastInShop'", TextView.class);
        target.tvCatDetailsLastConsume = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_last_consume, "field 'tvCatDetailsLastConsume'", TextView.class);
        target.tvCatDetailsCumulativeConsume = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_cumulative_consume, "field 'tvCatDetailsCumulativeConsume'", TextView.class);
        target.tvCatDetailsCumulativeInShop = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_cumulative_inShop, "field 'tvCatDetailsCumulativeInShop'", TextView.class);
        target.changeCreditTxt = Utils.findRequiredViewAsType(source, R.id.change_credit_txt, "field 'changeCreditTxt'", TextView.class);
        target.creditTxt = Utils.findRequiredViewAsType(source, R.id.credit_txt, "field 'creditTxt'", TextView.class);
        target.stayinTxt = Utils.findRequiredViewAsType(source, R.id.stayin_txt, "field 'stayinTxt'", TextView.class);
        target.amtdueTxt = Utils.findRequiredViewAsType(source, R.id.amtdue_txt, "field 'amtdueTxt'", TextView.class);
        target.stayinmoneyTxt = Utils.findRequiredViewAsType(source, R.id.stayinmoney_txt, "field 'stayinmoneyTxt'", TextView.class);
        target.credit2Txt = Utils.findRequiredViewAsType(source, R.id.credit2_txt, "field 'credit2Txt'", TextView.class);
        target.overdueTxt = Utils.findRequiredViewAsType(source, R.id.overdue_txt, "field 'overdueTxt'", TextView.class);
        target.dueTxt = Utils.findRequiredViewAsType(source, R.id.due_txt, "field 'dueTxt'", TextView.class);
        // The stored-value and times-count sections each bind a container layout, a summary
        // TextView and a RecyclerView, all of which must exist in the layout.
        target.layoutStored = Utils.findRequiredViewAsType(source, R.id.layout_stored, "field 'layoutStored'", LinearLayout.class);
        target.tvCarDetailsStoredShow = Utils.findRequiredViewAsType(source, R.id.tv_car_details_stored_show, "field 'tvCarDetailsStoredShow'", TextView.class);
        target.recyclerViewStored = Utils.findRequiredViewAsType(source, R.id.recycler_view_stored, "field 'recyclerViewStored'", RecyclerView.class);
        target.layoutTimesCount = Utils.findRequiredViewAsType(source, R.id.layout_times_count, "field 'layoutTimesCount'", LinearLayout.class);
        target.tvCarDetailsTimesCountShow = Utils.findRequiredViewAsType(source, R.id.tv_car_details_times_count_show, "field 'tvCarDetailsTimesCountShow'", TextView.class);
        target.recyclerViewTimesCount = Utils.findRequiredViewAsType(source, R.id.recycler_view_times_count, "field 'recyclerViewTimesCount'", RecyclerView.class);
        target.tvCarMoreShow = Utils.findRequiredViewAsType(source, R.id.tv_car_more_show, "field 'tvCarMoreShow'", TextView.class);
        target.imgCarMoreShow = Utils.findRequiredViewAsType(source, R.id.img_car_more_show, "field 'imgCarMoreShow'", ImageView.class);
        target.layoutCarMoreShow = Utils.findRequiredViewAsType(source, R.id.layout_car_more_show, "field 'layoutCarMoreShow'", LinearLayout.class);
        target.layoutCarDetailsCustomer = Utils.findRequiredViewAsType(source, R.id.layout_car_details_customer, "field 'layoutCarDetailsCustomer'", LinearLayout.class);
        target.layoutCarDetailsCustomerAdvisor = Utils.findRequiredViewAsType(source, R.id.layout_car_details_customer_advisor, "field 'layoutCarDetailsCustomerAdvisor'", LinearLayout.class);
        target.layoutCarDetailsAdd = Utils.findRequiredViewAsType(source, R.id.layout_car_details_add, "field 'layoutCarDetailsAdd'", LinearLayout.class);
        // layoutBottom is bound as a RelativeLayout, so changing that view's type in the layout
        // requires changing this class argument and the field type together.
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
        target.layoutCustomerDetailsCar = Utils.findRequiredViewAsType(source, R.id.layout_customer_details_car, "field 'layoutCustomerDetailsCar'", LinearLayout.class);
        target.carDetailAddTxt = Utils.findRequiredViewAsType(source, R.id.car_detail_add_txt, "field 'carDetailAddTxt'", TextView.class);
    }

    /**
     * Must be called at most once per binder, after which the activity's view fields are all null.
     */
    @Override
    public void unbind() {
        // Copies target to a local so the field can be cleared first while the activity is still
        // reachable for nulling its views.
        OperateCustomerDetailsActivity target = this.target;
        // A second call finds target already null and throws, so repeated unbinding is rejected
        // rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the view fields is what makes the check above reject every later
        // call.
        this.target = null;

        // Nulling each view field drops the activity's references to the view hierarchy. Activity
        // code that dereferences these fields after unbind gets a NullPointerException.
        target.titleBar = null;
        target.refreshLayout = null;
        target.recyclerViewCar = null;
        target.tvCarDetailsCustomerName = null;
        target.wechatLayout = null;
        target.wechatTxt = null;
        target.wechat2Img = null;
        target.tvCarDetailsCustomerRank = null;
        target.tvCarDetailsCustomerUpdate = null;
        target.tvCarDetailsCustomerAdvisor = null;
        target.tvCarDetailsCustomerPhone = null;
        target.layoutHistoricalConsume = null;
        target.tvCarDetailsHistoricalConsume = null;
        target.tvCatDetailsLastInShop = null;
        target.tvCatDetailsLastConsume = null;
        target.tvCatDetailsCumulativeConsume = null;
        target.tvCatDetailsCumulativeInShop = null;
        target.changeCreditTxt = null;
        target.creditTxt = null;
        target.stayinTxt = null;
        target.amtdueTxt = null;
        target.stayinmoneyTxt = null;
        target.credit2Txt = null;
        target.overdueTxt = null;
        target.dueTxt = null;
        target.layoutStored = null;
        target.tvCarDetailsStoredShow = null;
        target.recyclerViewStored = null;
        target.layoutTimesCount = null;
        target.tvCarDetailsTimesCountShow = null;
        target.recyclerViewTimesCount = null;
        target.tvCarMoreShow = null;
        target.imgCarMoreShow = null;
        target.layoutCarMoreShow = null;
        target.layoutCarDetailsCustomer = null;
        target.layoutCarDetailsCustomerAdvisor = null;
        target.layoutCarDetailsAdd = null;
        target.layoutBottom = null;
        target.layoutCustomerDetailsCar = null;
        // This list has to mirror the constructor's assignments. A field bound there but not
        // cleared here keeps its view reachable from the activity after unbind.
        target.carDetailAddTxt = null;
    }
}
