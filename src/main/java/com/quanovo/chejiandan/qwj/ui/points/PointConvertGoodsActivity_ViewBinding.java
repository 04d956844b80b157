/*
 * Binds the points goods list screen's title bar, sort label, refresh container and grid into a
 * PointConvertGoodsActivity and routes the sort, list-icon and back-to-top clicks to its onClick.
 * unbind clears those fields and detaches the three listeners, and may be called only once.
 */
package com.quanovo.chejiandan.qwj.ui.points;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class PointConvertGoodsActivity_ViewBinding implements Unbinder {
    private PointConvertGoodsActivity target;

    private View sortView;
    private View listImgView;
    private View topImgView;

    public PointConvertGoodsActivity_ViewBinding(PointConvertGoodsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public PointConvertGoodsActivity_ViewBinding(final PointConvertGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        // The sort label is both a field and a click target, so it is looked up once and then
        // cast, letting the same view serve the sortTxt field and the click handler.
        view = Utils.findRequiredView(source, R.id.txt_sort, "field 'sortTxt' and method 'onClick'");
        target.sortTxt = Utils.castView(view, R.id.txt_sort, "field 'sortTxt'", TextView.class);
        sortView = view;
        // Repeat clicks are debounced here before reaching onClick, which also has its own
        // double-click guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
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

    @Override
    public void unbind() {
        PointConvertGoodsActivity target = this.target;
        // A second call throws, so the owner must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleView = null;
        target.sortTxt = null;
        target.refreshLayout = null;
        target.list = null;

        // Listeners capture the activity, so they are removed before dropping the view references
        // to avoid keeping the activity reachable.
        sortView.setOnClickListener(null);
        sortView = null;
        listImgView.setOnClickListener(null);
        listImgView = null;
        topImgView.setOnClickListener(null);
        topImgView = null;
    }
}
