/*
 * Binds the activity's view fields and click handlers in the way ButterKnife does. The constructor
 * looks up each id in the source view and assigns it to the target's field, failing at once if a
 * required view is missing or has the wrong type. The three action TextViews also get debounced
 * listeners that forward to target.onClick, and they are kept in their own fields so unbind can
 * detach them. unbind nulls every target field and may run once only.
 */
package com.quanovo.chejiandan.activitys.operate.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class CardMoneyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here means the bindings are already cleared.
     */
    private CardMoneyDetailActivity target;

    /**
     * These hold the click views separately because unbind nulls the target's fields before it
     * removes their listeners.
     */
    private View click1View;
    private View click2View;
    private View click3View;

    public CardMoneyDetailActivity_ViewBinding(CardMoneyDetailActivity target) {
        // The decor view covers the whole window, so the content view must already be set, which
        // is why onCreate calls setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    public CardMoneyDetailActivity_ViewBinding(final CardMoneyDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the description string names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.stateTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'stateTxt'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tvBill'", TextView.class);
        target.layoutBill = Utils.findRequiredViewAsType(source, R.id.layout_bill, "field 'layoutBill'", LinearLayout.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
        target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'tvCardCode'", TextView.class);
        target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'tvBillCode'", TextView.class);
        target.tvSalesTime = Utils.findRequiredViewAsType(source, R.id.tv_sales_time, "field 'tvSalesTime'", TextView.class);
        target.layoutBillDetail = Utils.findRequiredViewAsType(source, R.id.layout_bill_detail, "field 'layoutBillDetail'", LinearLayout.class);
        target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tvCardTime'", TextView.class);
        target.layoutCardTime = Utils.findRequiredViewAsType(source, R.id.layout_card_time, "field 'layoutCardTime'", LinearLayout.class);
        target.tvCardTimeName = Utils.findRequiredViewAsType(source, R.id.tv_card_time_name, "field 'tvCardTimeName'", TextView.class);
        target.tvCardTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_card_time_price, "field 'tvCardTimePrice'", TextView.class);
        target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        target.tvGiving = Utils.findRequiredViewAsType(source, R.id.tv_giving, "field 'tvGiving'", TextView.class);
        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
        target.layoutCardTimeDetail = Utils.findRequiredViewAsType(source, R.id.layout_card_time_detail, "field 'layoutCardTimeDetail'", LinearLayout.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.layoutOtherInfo = Utils.findRequiredViewAsType(source, R.id.layout_other_info, "field 'layoutOtherInfo'", LinearLayout.class);
        target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
        target.tvPracticalMoney = Utils.findRequiredViewAsType(source, R.id.tv_practical_money, "field 'tvPracticalMoney'", TextView.class);
        target.tvPayeeName = Utils.findRequiredViewAsType(source, R.id.tv_payee_name, "field 'tvPayeeName'", TextView.class);
        target.tvSettlementTime = Utils.findRequiredViewAsType(source, R.id.tv_settlement_time, "field 'tvSettlementTime'", TextView.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.layoutOther = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layoutOther'", LinearLayout.class);
        View view;
        // The view is looked up once and then cast, so one instance serves as both the field and
        // the click source; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.txt_click1, "field 'click1Txt' and method 'onClick'");
        target.click1Txt = Utils.castView(view, R.id.txt_click1, "field 'click1Txt'", TextView.class);
        click1View = view;
        // The debouncing listener drops a click that comes before the previous click's debounce
        // resets, so a fast double tap does not open settle or a dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_click2, "field 'click2Txt' and method 'onClick'");
        target.click2Txt = Utils.castView(view, R.id.txt_click2, "field 'click2Txt'", TextView.class);
        click2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_click3, "field 'click3Txt' and method 'onClick'");
        target.click3Txt = Utils.castView(view, R.id.txt_click3, "field 'click3Txt'", TextView.class);
        click3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // settleLayout is bound without a click handler.
        target.settleLayout = Utils.findRequiredViewAsType(source, R.id.layout_settle, "field 'settleLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The field is copied and then cleared before any other work, so a second call finds null
        // and throws instead of nulling fields twice.
        CardMoneyDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.stateTxt = null;
        target.refreshLayout = null;
        target.tvBill = null;
        target.layoutBill = null;
        target.tvCustomerName = null;
        target.tvMobilePhone = null;
        target.tvCardCode = null;
        target.tvBillCode = null;
        target.tvSalesTime = null;
        target.layoutBillDetail = null;
        target.tvCardTime = null;
        target.layoutCardTime = null;
        target.tvCardTimeName = null;
        target.tvCardTimePrice = null;
        target.tvRecharge = null;
        target.tvGiving = null;
        target.dateTxt = null;
        target.layoutCardTimeDetail = null;
        target.tvOther = null;
        target.layoutOtherInfo = null;
        target.tvSaleName = null;
        target.tvPracticalMoney = null;
        target.tvPayeeName = null;
        target.tvSettlementTime = null;
        target.tvPayMethod = null;
        target.tvComment = null;
        target.layoutOther = null;
        target.click1Txt = null;
        target.click2Txt = null;
        target.click3Txt = null;
        target.settleLayout = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners after unbind.
        click1View.setOnClickListener(null);
        click1View = null;
        click2View.setOnClickListener(null);
        click2View = null;
        click3View.setOnClickListener(null);
        click3View = null;
    }
}
