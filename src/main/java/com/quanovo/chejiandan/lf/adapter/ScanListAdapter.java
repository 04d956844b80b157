/*
 * Edits a list of strings in place, one EditText per row. The first row shows an add icon and
 * every other row a delete icon; clicks on both go to the adapter's child click listener, where
 * the caller handles adding or removing entries. Each text edit writes the new text back into the
 * adapter's data, so the list always holds what the user typed.
 */
package com.quanovo.chejiandan.lf.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;

public class ScanListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ScanListAdapter() {
        super(R.layout.item_popup_scan_adapter);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        final EditText editText = helper.getView(R.id.txt_details_store);
        editText.setText(item);
        final ImageView img_add = helper.getView(R.id.img_add);
        final ImageView img_del = helper.getView(R.id.img_del);

        // Position 0 is the row that adds entries, so it alone has no delete icon and cannot be
        // removed from here.
        if (helper.getLayoutPosition() == 0) {
            img_add.setVisibility(View.VISIBLE);
            img_del.setVisibility(View.GONE);
        } else {
            img_add.setVisibility(View.GONE);
            img_del.setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.img_add);
        helper.addOnClickListener(R.id.img_del);


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The position is read when the edit happens, not at bind time, so the text goes
                // to the row's current slot even after rows above it are added or removed.
                getData().set(helper.getLayoutPosition(), editable.toString());
            }
        });


    }
}
