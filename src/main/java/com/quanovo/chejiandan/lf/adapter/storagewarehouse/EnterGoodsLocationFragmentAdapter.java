/*
 * Binds a list of editable location-code rows, each with a text field and a delete control, and
 * reports codes typed into them back to the host. A code is reported with its row position once
 * the text reaches 12 characters. The keyboard's editor action reports the row position together
 * with the field itself. The host registers both callbacks through the setters and calls
 * setPosition to choose which row takes focus on its next bind; taps on ll_del_mixed and iv_mixed
 * arrive as item-child clicks.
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

public class EnterGoodsLocationFragmentAdapter extends BaseQuickAdapter<EnterSpaceDetailItem, BaseViewHolder> {
    Context context;


    /**
     * Receives the editor action from any row; while it is null the action is ignored.
     */
    private EnterGoodsLocationFragmentAdapter.IChildAdapterListener iChildAdapterListener;
    /**
     * Receives 12-character codes typed into a row; while it is null nothing is reported.
     */
    private EnterGoodsLocationFragmentAdapter.IChildEditAdapterListener iChildEditAdapterListener;

    /**
     * Layout position of the row that takes focus, with its text selected, when it is bound; it
     * defaults to the first row.
     */
    private int position = 0;


    public EnterGoodsLocationFragmentAdapter(Context context) {
        super(R.layout.item_enter_goods_location);
        this.context = context;
    }


    public void setOnItemClickListener(EnterGoodsLocationFragmentAdapter.IChildAdapterListener iChildAdapterListener) {
        this.iChildAdapterListener = iChildAdapterListener;
    }

    public void setOnItemEditClickListener(EnterGoodsLocationFragmentAdapter.IChildEditAdapterListener iChildEditAdapterListener) {
        this.iChildEditAdapterListener = iChildEditAdapterListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterSpaceDetailItem item) {

        EditText et_goods_location_enter = helper.getView(R.id.et_goods_location_enter);
        LinearLayout ll_del_mixed = helper.getView(R.id.ll_del_mixed);
        // The watcher added on an earlier bind is kept in the field's tag under the field's own
        // id. It is removed before setText so that filling a recycled field neither fires the old
        // row's callback nor stacks up watchers.
        Object oldWatcher = et_goods_location_enter.getTag(R.id.et_goods_location_enter);
        if (oldWatcher instanceof TextWatcher)
            et_goods_location_enter.removeTextChangedListener((TextWatcher) oldWatcher);
        et_goods_location_enter.setText(item.getCode());


        // Only the row matching position is made focusable and focused; select-all-on-focus lets
        // new input replace its current code.
        if (helper.getLayoutPosition() == position) {
            et_goods_location_enter.setFocusable(true);
            et_goods_location_enter.setFocusableInTouchMode(true);
            //获取焦点 光标出现
            et_goods_location_enter.requestFocus();
            et_goods_location_enter.setSelectAllOnFocus(true);
        }

        helper.addOnClickListener(R.id.ll_del_mixed);
        helper.addOnClickListener(R.id.iv_mixed);

        // The delete control shows only while a code is present: here for the bound value, and in
        // afterTextChanged for later edits.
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
                if (StringUtils.isEmpty(code))
                    return;
                // Only exactly 12 characters trigger a report, so 11 characters do nothing and
                // neither does a 13th. A second trigger that NoDoubleClickUtils counts as a double
                // click for this field id is dropped.
                if (code.length() == 12) {
                    if (NoDoubleClickUtils.isDoubleClick(et_goods_location_enter.getId()))
                        return;
                    if (iChildEditAdapterListener != null) {
                        // getLayoutPosition is read when the edit happens, so it gives the row's
                        // current place rather than its position at bind time.
                        iChildEditAdapterListener.onChildEditItemClick(helper.getLayoutPosition(), code);
                    }
                }
            }
        };
        // The watcher is added after setText so the bound value is not treated as typed input, and
        // the tag lets the next bind remove it.
        et_goods_location_enter.addTextChangedListener(watcher);
        et_goods_location_enter.setTag(R.id.et_goods_location_enter, watcher);

        // A new KeyboardSearchUtils is attached on each bind and forwards the keyboard's editor
        // action with the row's current position and its field.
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
     * The new position takes effect on the next bind of the rows; this setter does not refresh the
     * list.
     */
    public void setPosition(int position) {
        this.position = position;
    }


    /**
     * Receives the row position and the 12-character code that was typed.
     */
    public interface IChildEditAdapterListener {
        void onChildEditItemClick(int position, String name);
    }

    /**
     * Receives the row position and the EditText, so the host can read or change the field
     * directly.
     */
    public interface IChildAdapterListener {
        void onChildItemClick(int position, EditText name);
    }

}
