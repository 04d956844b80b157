/*
 * Connects a PurchasingChooseActivity to the widgets of its layout and wires six clickable areas
 * to the activity's single onClick handler. The constructor looks up each required view below the
 * given root. It stores twelve of them in the activity's fields and keeps the six clickable views
 * in this object's own fields. unbind is meant to run once, after the activity is done with its
 * views. It nulls the activity fields and detaches the listeners so that no view keeps the
 * activity reachable.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class PurchasingChooseActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    private PurchasingChooseActivity target;

    /**
     * Each of these six fields holds one clickable view so that unbind can remove the listener it
     * was given. They stay non-null from construction until unbind.
     */
    private View view7f090183;
    private View view7f090797;
    private View view7f090793;
    private View view7f0901df;
    private View view7f09026e;
    private View view7f090275;

    /**
     * Uses the window's decor view as the search root, so every id may sit anywhere in the
     * activity's window.
     */
    public PurchasingChooseActivity_ViewBinding(PurchasingChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PurchasingChooseActivity_ViewBinding(final PurchasingChooseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is not found below source
        // or the view is not of the requested class. A layout change that drops or retypes one of
        // these views therefore breaks construction instead of leaving a null field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.checkImg = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'checkImg'", ImageView.class);
        target.goodsTypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_goods_type, "field 'goodsTypeTxt'", TextView.class);
        target.goodsBrandTxt = Utils.findRequiredViewAsType(source, R.id.txt_goods_brand, "field 'goodsBrandTxt'", TextView.class);
        target.subregionList = Utils.findRequiredViewAsType(source, R.id.list_subregion, "field 'subregionList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
        target.checkAllView = Utils.findRequiredViewAsType(source, R.id.view_check_all, "field 'checkAllView'", CheckBox.class);
        target.totalNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_total_number, "field 'totalNumberTxt'", TextView.class);
        target.totalImg = Utils.findRequiredViewAsType(source, R.id.img_total, "field 'totalImg'", ImageView.class);
        // All six clickable views forward to the same onClick(View), which receives the tapped
        // view and must tell them apart by its id. DebouncingOnClickListener ignores a tap that
        // arrives before clicks are re-enabled after the previous one, which suppresses double
        // taps.
        view = Utils.findRequiredView(source, R.id.layout_check, "method 'onClick'");
        view7f090183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_type, "method 'onClick'");
        view7f090797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_brand, "method 'onClick'");
        view7f090793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_check_all, "method 'onClick'");
        view7f0901df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_total, "method 'onClick'");
        view7f09026e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onClick'");
        view7f090275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PurchasingChooseActivity target = this.target;
        // A second unbind call fails here, because the first one cleared target before doing
        // anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.inputEdt = null;
        target.checkImg = null;
        target.goodsTypeTxt = null;
        target.goodsBrandTxt = null;
        target.subregionList = null;
        target.refreshLayout = null;
        target.list = null;
        target.bottomLayout = null;
        target.checkAllView = null;
        target.totalNumberTxt = null;
        target.totalImg = null;

        // Removing the listeners matters because each anonymous listener captures target. A view
        // that outlives the activity would otherwise keep the activity from being collected.
        view7f090183.setOnClickListener(null);
        view7f090183 = null;
        view7f090797.setOnClickListener(null);
        view7f090797 = null;
        view7f090793.setOnClickListener(null);
        view7f090793 = null;
        view7f0901df.setOnClickListener(null);
        view7f0901df = null;
        view7f09026e.setOnClickListener(null);
        view7f09026e = null;
        view7f090275.setOnClickListener(null);
        view7f090275 = null;
    }
}
