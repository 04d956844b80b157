/*
 * Finds the activity's views by id in a given root view, checks their types and stores them in the
 * activity's fields. It also sets click listeners on ten views: the six section headers call
 * target.onViewShowClick, and the three action texts plus the car info layout call target.onClick.
 * Each of these ten views is also kept in a private field, so unbind can remove its listener
 * later. The constructor runs once, after the layout exists; unbind undoes everything and throws
 * if it is called a second time.
 */
package com.quanovo.chejiandan.qwj.ui.operate.work_order;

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
import com.quanovo.chejiandan.views.work.widget.CustomExpandableListView;
import com.liaoinstan.springview.widget.SpringView;

public class OperateQuotationOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind clears it, so a null value here means the bindings
     * have already been released.
     */
    private OperateQuotationOrderDetailsActivity target;

    /**
     * Private references to each view that got a listener; unbind needs them because it nulls the
     * activity's own fields before it clears the listeners.
     */
    private View basicInfoTopClickView;
    private View projectTopClickView;
    private View goodsTopClickView;
    private View surchargeTopClickView;
    private View otherInfoTopClickView;
    private View costInfoTopClickView;
    private View invalidTxtClickView;
    private View writeTxtClickView;
    private View changeTxtClickView;
    /**
     * The car info layout has no field on the activity, so this is the only reference that unbind
     * can use to detach its listener.
     */
    private View carInfoClickView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise each required lookup below fails.
     */
    public OperateQuotationOrderDetailsActivity_ViewBinding(OperateQuotationOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The view tree must already contain every id looked up here, since every lookup is a required
     * one.
     */
    public OperateQuotationOrderDetailsActivity_ViewBinding(final OperateQuotationOrderDetailsActivity target, View source) {
        this.target = target;

        // One local is reused for each view that needs both a field and a listener, so it can be
        // stored in a private field after the cast.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name goes into the error message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.imgRepairOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_state, "field 'imgRepairOrderDetailsState'", ImageView.class);
        target.tvRepairOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_state, "field 'tvRepairOrderDetailsState'", TextView.class);
        target.imgCarRepairOrderDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_repair_order_details_logo, "field 'imgCarRepairOrderDetailsLogo'", ImageView.class);
        target.tvRepairOrderDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_number, "field 'tvRepairOrderDetailsNumber'", TextView.class);
        target.tvRepairOrderDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_carModel, "field 'tvRepairOrderDetailsCarModel'", TextView.class);
        target.tvRepairOrderDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_name, "field 'tvRepairOrderDetailsName'", TextView.class);
        target.tvRepairOrderDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_phone, "field 'tvRepairOrderDetailsPhone'", TextView.class);
        target.imgBasicInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_basic_info_top_show, "field 'imgBasicInfoTopShow'", ImageView.class);
        // A clickable view is found first as a plain View and only then cast, so that the uncast
        // reference can be kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.layout_basic_info_top, "field 'layoutBasicInfoTop' and method 'onViewShowClick'");
        target.layoutBasicInfoTop = Utils.castView(view, R.id.layout_basic_info_top, "field 'layoutBasicInfoTop'", LinearLayout.class);
        // Kept so that unbind can call setOnClickListener(null) on this exact view.
        basicInfoTopClickView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // re-enabled on the main thread, so a fast double tap reaches the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so onViewShowClick can tell the six section
                // headers apart by the view's id.
                target.onViewShowClick(p0);
            }
        });
        target.recyclerViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_basic_info, "field 'recyclerViewBasicInfo'", RecyclerView.class);
        target.layoutBasicInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_bottom, "field 'layoutBasicInfoBottom'", LinearLayout.class);
        target.tvRepairOrderDetailsProjectShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_project_show, "field 'tvRepairOrderDetailsProjectShow'", TextView.class);
        target.imgRepairOrderDetailsProject = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_project, "field 'imgRepairOrderDetailsProject'", ImageView.class);
        // Same find, cast, store and listen steps as the basic info header; the project header
        // also goes to onViewShowClick.
        view = Utils.findRequiredView(source, R.id.layout_project_top, "field 'layoutProjectTop' and method 'onViewShowClick'");
        target.layoutProjectTop = Utils.castView(view, R.id.layout_project_top, "field 'layoutProjectTop'", LinearLayout.class);
        projectTopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewShowClick(p0);
            }
        });
        target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
        target.layoutProjectBottom = Utils.findRequiredViewAsType(source, R.id.layout_project_bottom, "field 'layoutProjectBottom'", LinearLayout.class);
        target.tvRepairOrderDetailsGoodsShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_goods_show, "field 'tvRepairOrderDetailsGoodsShow'", TextView.class);
        target.imgRepairOrderDetailsGoods = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_goods, "field 'imgRepairOrderDetailsGoods'", ImageView.class);
        // The goods header follows the same pattern and handler.
        view = Utils.findRequiredView(source, R.id.layout_goods_top, "field 'layoutGoodsTop' and method 'onViewShowClick'");
        target.layoutGoodsTop = Utils.castView(view, R.id.layout_goods_top, "field 'layoutGoodsTop'", LinearLayout.class);
        goodsTopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewShowClick(p0);
            }
        });
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        target.layoutGoodsBottom = Utils.findRequiredViewAsType(source, R.id.layout_goods_bottom, "field 'layoutGoodsBottom'", LinearLayout.class);
        target.tvRepairOrderDetailsSurchargeShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_surcharge_show, "field 'tvRepairOrderDetailsSurchargeShow'", TextView.class);
        target.imgRepairOrderDetailsSurcharge = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_surcharge, "field 'imgRepairOrderDetailsSurcharge'", ImageView.class);
        // The surcharge header follows the same pattern and handler.
        view = Utils.findRequiredView(source, R.id.layout_surcharge_top, "field 'layoutSurchargeTop' and method 'onViewShowClick'");
        target.layoutSurchargeTop = Utils.castView(view, R.id.layout_surcharge_top, "field 'layoutSurchargeTop'", LinearLayout.class);
        surchargeTopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewShowClick(p0);
            }
        });
        target.recyclerViewSurcharge = Utils.findRequiredViewAsType(source, R.id.recyclerView_surcharge, "field 'recyclerViewSurcharge'", RecyclerView.class);
        target.layoutSurchargeBottom = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_bottom, "field 'layoutSurchargeBottom'", LinearLayout.class);
        target.imgOtherInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_other_info_top_show, "field 'imgOtherInfoTopShow'", ImageView.class);
        // The other info header follows the same pattern and handler.
        view = Utils.findRequiredView(source, R.id.layout_other_info_top, "field 'layoutOtherInfoTop' and method 'onViewShowClick'");
        target.layoutOtherInfoTop = Utils.castView(view, R.id.layout_other_info_top, "field 'layoutOtherInfoTop'", LinearLayout.class);
        otherInfoTopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewShowClick(p0);
            }
        });
        target.recyclerViewOtherInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_other_info, "field 'recyclerViewOtherInfo'", RecyclerView.class);
        target.layoutOtherInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_other_info_bottom, "field 'layoutOtherInfoBottom'", LinearLayout.class);
        target.imgCostInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_cost_info_top_show, "field 'imgCostInfoTopShow'", ImageView.class);
        // The cost info header is the last of the six that go to onViewShowClick.
        view = Utils.findRequiredView(source, R.id.layout_cost_info_top, "field 'layoutCostInfoTop' and method 'onViewShowClick'");
        target.layoutCostInfoTop = Utils.castView(view, R.id.layout_cost_info_top, "field 'layoutCostInfoTop'", LinearLayout.class);
        costInfoTopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewShowClick(p0);
            }
        });
        // The three views below are bound as fields only and get no listener.
        target.qutationBottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_quotation_bottom, "field 'qutationBottomLayout'", LinearLayout.class);
        target.quotationView = Utils.findRequiredViewAsType(source, R.id.view_quotation, "field 'quotationView'", CustomExpandableListView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
        // From here on, the clickable views go to onClick rather than onViewShowClick, so onClick
        // has to tell invalid, write, change and car info apart by view id.
        view = Utils.findRequiredView(source, R.id.txt_invalid, "field 'invalidTxt' and method 'onClick'");
        target.invalidTxt = Utils.castView(view, R.id.txt_invalid, "field 'invalidTxt'", TextView.class);
        invalidTxtClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_write, "field 'writeTxt' and method 'onClick'");
        target.writeTxt = Utils.castView(view, R.id.txt_write, "field 'writeTxt'", TextView.class);
        writeTxtClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_change, "field 'changeTxt' and method 'onClick'");
        target.changeTxt = Utils.castView(view, R.id.txt_change, "field 'changeTxt'", TextView.class);
        changeTxtClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a listener is bound here; the lookup is still required, so the layout must contain
        // this id even though the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.layout_repair_order_details_car_info, "method 'onClick'");
        carInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so the field can be cleared right away and a
        // second call fails at the check below.
        OperateQuotationOrderDetailsActivity target = this.target;
        // Calling unbind twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field keeps the activity from holding views after unbind; any code
        // that reads these fields later gets null.
        target.refreshLayout = null;
        target.titleBar = null;
        target.imgRepairOrderDetailsState = null;
        target.tvRepairOrderDetailsState = null;
        target.imgCarRepairOrderDetailsLogo = null;
        target.tvRepairOrderDetailsNumber = null;
        target.tvRepairOrderDetailsCarModel = null;
        target.tvRepairOrderDetailsName = null;
        target.tvRepairOrderDetailsPhone = null;
        target.imgBasicInfoTopShow = null;
        target.layoutBasicInfoTop = null;
        target.recyclerViewBasicInfo = null;
        target.layoutBasicInfoBottom = null;
        target.tvRepairOrderDetailsProjectShow = null;
        target.imgRepairOrderDetailsProject = null;
        target.layoutProjectTop = null;
        target.recyclerViewProject = null;
        target.layoutProjectBottom = null;
        target.tvRepairOrderDetailsGoodsShow = null;
        target.imgRepairOrderDetailsGoods = null;
        target.layoutGoodsTop = null;
        target.recyclerViewGoods = null;
        target.layoutGoodsBottom = null;
        target.tvRepairOrderDetailsSurchargeShow = null;
        target.imgRepairOrderDetailsSurcharge = null;
        target.layoutSurchargeTop = null;
        target.recyclerViewSurcharge = null;
        target.layoutSurchargeBottom = null;
        target.imgOtherInfoTopShow = null;
        target.layoutOtherInfoTop = null;
        target.recyclerViewOtherInfo = null;
        target.layoutOtherInfoBottom = null;
        target.imgCostInfoTopShow = null;
        target.layoutCostInfoTop = null;
        target.qutationBottomLayout = null;
        target.quotationView = null;
        target.bottomLayout = null;
        target.invalidTxt = null;
        target.writeTxt = null;
        target.changeTxt = null;

        // Each listener holds a reference to the target, so clearing it breaks the link from the
        // view back to the activity. The views are found through the private fields, because the
        // activity fields above are already null.
        basicInfoTopClickView.setOnClickListener(null);
        basicInfoTopClickView = null;
        projectTopClickView.setOnClickListener(null);
        projectTopClickView = null;
        goodsTopClickView.setOnClickListener(null);
        goodsTopClickView = null;
        surchargeTopClickView.setOnClickListener(null);
        surchargeTopClickView = null;
        otherInfoTopClickView.setOnClickListener(null);
        otherInfoTopClickView = null;
        costInfoTopClickView.setOnClickListener(null);
        costInfoTopClickView = null;
        invalidTxtClickView.setOnClickListener(null);
        invalidTxtClickView = null;
        writeTxtClickView.setOnClickListener(null);
        writeTxtClickView = null;
        changeTxtClickView.setOnClickListener(null);
        changeTxtClickView = null;
        // The car info listener is cleared the same way, although the activity never had a field
        // for this view.
        carInfoClickView.setOnClickListener(null);
        carInfoClickView = null;
    }
}
