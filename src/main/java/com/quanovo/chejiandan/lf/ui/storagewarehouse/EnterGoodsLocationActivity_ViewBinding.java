/*
 * Binds the goods-location entry screen's views to fields on EnterGoodsLocationActivity and sends
 * clicks on six views to its single onClick method, each through ButterKnife's debouncing
 * listener. The one-argument constructor looks views up from the window's decor view, so the
 * activity's layout must already be set when it runs. unbind reverses the work: it clears every
 * assigned field, detaches the six listeners and marks the binding as cleared, so it can run only
 * once.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class EnterGoodsLocationActivity_ViewBinding implements Unbinder {
    private EnterGoodsLocationActivity target;

    /**
     * These six references exist so unbind can detach the listeners. For ll_more and
     * layout_goods_back they are the only handle, because the activity keeps no field for those
     * views.
     */
    private View viewLeft;
    private View viewRight;
    private View viewMap;
    private View viewNext;
    private View viewMore;
    private View viewBack;

    public EnterGoodsLocationActivity_ViewBinding(EnterGoodsLocationActivity target) {
        // Uses the decor view as the lookup root, so any id in the activity's whole window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public EnterGoodsLocationActivity_ViewBinding(final EnterGoodsLocationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent from the
        // layout or the view has another type. The quoted description names the field in that
        // message.
        target.path = Utils.findRequiredViewAsType(source, R.id.input_goods_location_path, "field 'path'", TextView.class);
        // The lookup and the cast are done in two steps so the same view can be both stored in a
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.input_goods_location_left, "field 'left' and method 'onClick'");
        target.left = Utils.castView(view, R.id.input_goods_location_left, "field 'left'", ImageView.class);
        viewLeft = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same method, so EnterGoodsLocationActivity.onClick
                // must branch on v.getId() to tell the views apart.
                target.onClick(v);
            }
        });
        target.code = Utils.findRequiredViewAsType(source, R.id.input_goods_location_code, "field 'code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.input_goods_location_right, "field 'right' and method 'onClick'");
        target.right = Utils.castView(view, R.id.input_goods_location_right, "field 'right'", ImageView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rl_pop and autoNext are only assigned to fields; clicks on them are not bound here.
        target.rl_pop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rl_pop'", RelativeLayout.class);
        target.autoNext = Utils.findRequiredViewAsType(source, R.id.input_goods_location_auto_next, "field 'autoNext'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.input_goods_location_map, "field 'map' and method 'onClick'");
        target.map = Utils.castView(view, R.id.input_goods_location_map, "field 'map'", TextView.class);
        viewMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_goods_location_next, "field 'next' and method 'onClick'");
        target.next = Utils.castView(view, R.id.input_goods_location_next, "field 'next'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
        target.input_goods_location_input_layout = Utils.findRequiredViewAsType(source, R.id.input_goods_location_input_layout, "field 'input_goods_location_input_layout'", LinearLayout.class);
        // ll_more is bound only for its click and is assigned to no activity field.
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_goods_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EnterGoodsLocationActivity target = this.target;
        // A second unbind finds target already null and throws here, before it can touch the
        // nulled view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, which is what arms the guard above for any later call.
        this.target = null;

        target.path = null;
        target.left = null;
        target.code = null;
        target.right = null;
        target.rl_pop = null;
        target.autoNext = null;
        target.map = null;
        target.next = null;
        target.txt_location = null;
        target.input_goods_location_input_layout = null;

        // Detaching each listener drops the anonymous class's reference to the activity, so a view
        // that outlives the binding does not keep the activity reachable.
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewMap.setOnClickListener(null);
        viewMap = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
