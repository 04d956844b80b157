/*
 * Binds rows of editable location codes in the same row layout as the single-code adapter, but
 * reports every edit rather than only complete codes. After each text change that
 * NoDoubleClickUtils does not treat as a repeat, the host receives the row position and the
 * EditText itself. The keyboard's editor action reports the same pair through a second callback.
 * Taps on the delete control and iv_mixed come through as item-child clicks, and no row is given
 * focus on bind.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.EnterSpaceDetailItem;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;

public class EnterGoodsLocationMixedFragmentAdapter extends BaseQuickAdapter<EnterSpaceDetailItem, BaseViewHolder> {
    Context context;


    private EnterGoodsLocationMixedFragmentAdapter.IChildAdapterListener iChildAdapterListener;
    private EnterGoodsLocationMixedFragmentAdapter.IChildEditAdapterListener iChildEditAdapterListener;

    public EnterGoodsLocationMixedFragmentAdapter(Context context) {
        super(R.layout.item_enter_goods_location);
        this.context = context;
    }

    public void setOnItemClickListener(EnterGoodsLocationMixedFragmentAdapter.IChildAdapterListener iChildAdapterListener) {
        this.iChildAdapterListener = iChildAdapterListener;
    }

    public void setOnItemEditClickListener(EnterGoodsLocationMixedFragmentAdapter.IChildEditAdapterListener iChildEditAdapterListener) {
        this.iChildEditAdapterListener = iChildEditAdapterListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, EnterSpaceDetailItem item) {

        EditText et_goods_location_enter = helper.getView(R.id.et_goods_location_enter);
        LinearLayout ll_del_mixed = helper.getView(R.id.ll_del_mixed);
        // The watcher from the previous bind, found in the field's tag, is removed before setText
        // so that refilling a recycled field does not call back with stale text.
        Object oldWatcher = et_goods_location_enter.getTag(R.id.et_goods_location_enter);
        if (oldWatcher instanceof TextWatcher) {
            et_goods_location_enter.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        et_goods_location_enter.setText(item.getCode());

        helper.addOnClickListener(R.id.ll_del_mixed);
        helper.addOnClickListener(R.id.iv_mixed);

        // The delete control is visible only while the bound code is non-empty; afterTextChanged
        // keeps it in step with later edits.
        if (StringUtils.isEmpty(item.getCode())) {
            ll_del_mixed.setVisibility(View.GONE);
        } else
            ll_del_mixed.setVisibility(View.VISIBLE);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                if (StringUtils.isEmpty(code)) {
                    ll_del_mixed.setVisibility(View.GONE);
                } else
                    ll_del_mixed.setVisibility(View.VISIBLE);

                // There is no length or emptiness check here, so clearing the field or typing a
                // single character is also reported, unless it comes too soon after the last
                // report for this field id.
                if (NoDoubleClickUtils.isDoubleClick(et_goods_location_enter.getId()))
                    return;
                if (iChildEditAdapterListener != null) {
                    // The field is passed rather than its text, so the host reads the value
                    // current at the moment it handles the call.
                    iChildEditAdapterListener.onChildEditItemClick(helper.getLayoutPosition(), et_goods_location_enter);
                }
            }
        };
        // The watcher is attached after setText so filling the field is not reported, and it is
        // tagged so the next bind can detach it.
        et_goods_location_enter.addTextChangedListener(watcher);
        et_goods_location_enter.setTag(R.id.et_goods_location_enter, watcher);

        // The keyboard's editor action reports the row position read at that moment, together with
        // its field.
        new KeyboardSearchUtils(et_goods_location_enter).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                if (iChildAdapterListener != null) {
                    iChildAdapterListener.onChildItemClick(helper.getLayoutPosition(), et_goods_location_enter);
                }
            }
        });
    }


    public void setType(String type) {
        this.type = type;
    }

    private String type;


    /**
     * Called for edits; the EditText parameter, named name, is the field that was edited.
     */
    public interface IChildEditAdapterListener {
        void onChildEditItemClick(int position, EditText name);
    }

    /**
     * Called for the keyboard editor action with the row position and its field.
     */
    public interface IChildAdapterListener {
        void onChildItemClick(int position, EditText name);
    }

}
