/*
 * Looks up the recycler list, the SpringView refresh container and the search EditText in the
 * given root view and stores them in the fragment's fields, then nulls those fields on unbind.
 * Each lookup throws if the id is absent from the layout or the view has another class.
 */
package com.quanovo.chejiandan.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateHistoryGoodsFragment_ViewBinding implements Unbinder {

    private OperateHistoryGoodsFragment target;

    public OperateHistoryGoodsFragment_ViewBinding(OperateHistoryGoodsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    }

    @Override
    public void unbind() {
        OperateHistoryGoodsFragment target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.springView = null;
        target.etInput = null;
    }
}
