/*
 * Shows the tyres of a deposit note, one per row. Each row has a position label derived from the
 * numeric location type, plus brand, size, production date and state. Print and pick buttons send
 * taps to the host as child clicks, and the pick button appears only when the item has images.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositDetailsItemObject;

public class DepositNoteDetailsAdapter extends BaseQuickAdapter<TrieDepositDetailsItemObject, BaseViewHolder> {

    Context context;
    private String type;

    public DepositNoteDetailsAdapter(Context context) {
        super(R.layout.item_deposit_note_details);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrieDepositDetailsItemObject item) {
        // The pick button shows only when the image list value is neither null nor empty.
        if (!StringUtils.isEmpty(item.getImgList())) {
            helper.getView(R.id.txt_deposit_note_pick).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.txt_deposit_note_pick).setVisibility(View.GONE);
        }

        TextView otherConsumption = helper.getView(R.id.txt_location);
        String locationValue = "";
        // Codes 1 to 5 map to front left, front right, rear left, rear right and spare; any other
        // code leaves the label blank. The checks are separate ifs, but at most one can match a
        // given code.
        if (item.getLocationType() == 1) {
            locationValue = "左前";
        }

        if (item.getLocationType() == 2) {
            locationValue = "右前";
        }

        if (item.getLocationType() == 3) {
            locationValue = "左后";
        }

        if (item.getLocationType() == 4) {
            locationValue = "右后";
        }

        if (item.getLocationType() == 5) {
            locationValue = "备胎";
        }
        otherConsumption.setText(locationValue);
        helper.setText(R.id.txt_brand, item.getBrand())
                .setText(R.id.txt_size, item.getSize())
                .setText(R.id.txt_product_date, item.getProductDate())
                .setText(R.id.txt_tire_state, item.getTireState());
        helper.addOnClickListener(R.id.txt_deposit_note_print);
        helper.addOnClickListener(R.id.txt_deposit_note_pick);
    }
}
