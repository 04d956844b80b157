/*
 * Connects `CardChangeRecordFragment`'s four view fields to views in the given root by resource
 * id, and clears them again in `unbind`.
 */
package com.quanovo.chejiandan.qwj.ui.operate.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class CardChangeRecordFragment_ViewBinding implements Unbinder {
    private CardChangeRecordFragment target;

    public CardChangeRecordFragment_ViewBinding(CardChangeRecordFragment target, View source) {
        this.target = target;

        // Each lookup is required and cast to the named type; the quoted field name identifies
        // which field failed if the view is missing or of another type.
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.siftImg = Utils.findRequiredViewAsType(source, R.id.img_sift, "field 'siftImg'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CardChangeRecordFragment target = this.target;
        // Unbinding works only once: clearing `target` first means a second call throws instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputEdt = null;
        target.siftImg = null;
        target.refreshLayout = null;
        target.list = null;
    }
}
