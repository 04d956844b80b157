/*
 * Binds the exchange-goods detail screen's views into a PointConvertGoodDetailActivity and wires
 * its six clickable controls to that activity's single onClick, then undoes both in unbind. The
 * constructor looks up eleven fields and six click targets under one root view, and unbind clears
 * the same set, so the activity must switch on the clicked view's id to tell the controls apart.
 * Binding happens once per instance; unbind may run only once.
 */
package com.quanovo.chejiandan.qwj.ui.points;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.utils.AutoRightEditText;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.youth.banner.Banner;

public class PointConvertGoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity; set to null in unbind, which marks the binding as
     * cleared.
     */
    private PointConvertGoodDetailActivity target;

    /**
     * These six references exist only so unbind can detach the click listeners later; the activity
     * never sees them.
     */
    private View addView;
    private View delView;
    private View addCartView;
    private View convertView;
    private View listImgView;
    private View topImgView;

    /**
     * With no root given, the whole window's decor view is the search root, so the layout must
     * already be set on the activity before this runs.
     */
    public PointConvertGoodDetailActivity_ViewBinding(PointConvertGoodDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointConvertGoodDetailActivity_ViewBinding(final PointConvertGoodDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the id is absent from
        // the layout or the view is of the wrong class, so a layout change surfaces here rather
        // than as a later null.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'scrollLayout'", NestedScrollView.class);
        target.goodImg = Utils.findRequiredViewAsType(source, R.id.goods_view, "field 'goodImg'", Banner.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
        target.pointTxt = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'pointTxt'", TextView.class);
        target.priceTxt = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'priceTxt'", TextView.class);
        target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
        target.countEdt = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'countEdt'", AutoRightEditText.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
        target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
        target.usePointTxt = Utils.findRequiredViewAsType(source, R.id.txt_use_points, "field 'usePointTxt'", TextView.class);
        // The add, delete, add-to-cart, convert, list and back-to-top controls are not stored on
        // the activity; they only forward clicks.
        view = Utils.findRequiredView(source, R.id.txt_add, "method 'onClick'");
        addView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous
        // one has been handled, on top of whatever the activity does itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_del, "method 'onClick'");
        delView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_addcart, "method 'onClick'");
        addCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_convert, "method 'onClick'");
        convertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_list, "method 'onClick'");
        listImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_top, "method 'onClick'");
        topImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Clearing in this order keeps the activity from holding views past their lifetime and frees
     * the listeners that capture the activity.
     */
    @Override
    public void unbind() {
        PointConvertGoodDetailActivity target = this.target;
        // A second unbind call is rejected, so the owner must call it exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleView = null;
        target.scrollLayout = null;
        target.goodImg = null;
        target.titleTxt = null;
        target.pointTxt = null;
        target.priceTxt = null;
        target.countTxt = null;
        target.countEdt = null;
        target.webView = null;
        target.totalTxt = null;
        target.usePointTxt = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures the activity and would keep it reachable through the view.
        addView.setOnClickListener(null);
        addView = null;
        delView.setOnClickListener(null);
        delView = null;
        addCartView.setOnClickListener(null);
        addCartView = null;
        convertView.setOnClickListener(null);
        convertView = null;
        listImgView.setOnClickListener(null);
        listImgView = null;
        topImgView.setOnClickListener(null);
        topImgView = null;
    }
}
