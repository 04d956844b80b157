/*
 * Edits the goods lines of a transfer, one InventoryGoodObject per row. Each bind shows the goods
 * title, the total, the last transfer price and the stock. It then wires the price, minus, plus,
 * count and delete controls. Each edit writes its new value into the row's object and reports the
 * row position to the optional IAdapterItemInterface listener. A transfer type of "0", set through
 * setTranferType, makes the price read-only.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.AmountDialog;

import java.text.DecimalFormat;

public class TransferAddGoodsAdapter extends BaseQuickAdapter {

    /**
     * Transfer type is read when the price is clicked; "0" stops the price dialog from opening,
     * and null or empty leaves price editing on.
     */
    private String type;

    public TransferAddGoodsAdapter() {
        super(R.layout.item_transfet_add_goods);
    }

    /**
     * Receives onItemChanged with the row position and the key "price" or "count" after an edit,
     * and onItemClick after a delete; it may stay null, since every call is checked.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface){
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InventoryGoodObject object = (InventoryGoodObject) item;

        // Parts that StringUtils reports empty become "", so they add no text, but their
        // double-space separators still appear in the title.
        String brandName = StringUtils.isEmpty(object.getBrandName()) ? "" : object.getBrandName();
        String goodsName = StringUtils.isEmpty(object.getGoodsName()) ? "" : object.getGoodsName();
        String goodsCode = StringUtils.isEmpty(object.getGoodsCode()) ? "" : object.getGoodsCode();
        String spec = StringUtils.isEmpty(object.getSpec()) ? "" : object.getSpec();
        String unit = StringUtils.isEmpty(object.getUnit()) ? "" : object.getUnit();

        // The total is parsed as a double and shown with two decimals, so "12.5" becomes "¥
        // 12.50".
        helper.setText(R.id.txt_title, brandName + "  " + goodsName + "  " + goodsCode + "  " + spec + "  " + unit)
                .setText(R.id.txt_amount, "¥ " + new DecimalFormat("0.00").format(Double.parseDouble(object.getTotal())))
                .setText(R.id.txt_last_price,"上次调拨价："+ CommonUtils.getNumber(object.getLastTransferPrice()))
                .setText(R.id.txt_qty,"库存："+ CommonUtils.getNumber(object.getQty()));

        // Listeners are set again on every bind because row views are recycled. Each closure
        // captures this bind's object and holder and reads the layout position only when clicked.
        final TextView priceTxt = helper.getView(R.id.txt_price);

        priceTxt.setText(CommonUtils.getNumber(object.getTransferPrice()));

        priceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!StringUtils.isEmpty(type) && type.equals("0")) return;

                // The dialog starts from the price currently shown in the row.
                AmountDialog dialog = new AmountDialog(mContext,priceTxt.getText().toString(),1);
                dialog.setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        // The value is stored without changing priceTxt. The row text only changes
                        // when convert runs again.
                        object.setTransferPrice(amount);

                        if(iAdapterItemInterface != null)
                            iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(),"price");
                    }
                });
            }
        });

        final TextView countTxt = helper.getView(R.id.txt_count);

        countTxt.setText(CommonUtils.getNumber(object.getCount()));

        helper.getView(R.id.txt_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(NoDoubleClickUtils.isDoubleClick()) return;

                // The count is read back from the row text, not from the object, and empty text
                // counts as 0.
                double count = StringUtils.isEmpty(countTxt.getText().toString()) ? 0 : Double.parseDouble(countTxt.getText().toString());

                // Decrement is blocked when the count is 1 or less.
                if(count <= 1 ) return;

                count -= 1;
                // Concatenating a double gives text such as "2.0": from "3", one tap shows and
                // stores "2.0".
                countTxt.setText(count + "");
                //数量
                object.setCount(countTxt.getText().toString());

                //修改全局业务类
                if(iAdapterItemInterface != null)
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(),"count");
            }
        });

        helper.getView(R.id.txt_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(NoDoubleClickUtils.isDoubleClick()) return;

                // Starting from empty text, a tap gives "1.0"; no upper limit is applied.
                double count = StringUtils.isEmpty(countTxt.getText().toString()) ? 0 : Double.parseDouble(countTxt.getText().toString());

                count += 1;
                countTxt.setText(count + "");
                //数量
                object.setCount(countTxt.getText().toString());

                //修改全局业务类
                if(iAdapterItemInterface != null)
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(),"count");
            }
        });

        countTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(NoDoubleClickUtils.isDoubleClick()) return;

                AmountDialog dialog = new AmountDialog(mContext,countTxt.getText().toString(),0);
                dialog.setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        // The dialog result goes through CommonUtils.getNumber before parsing, and
                        // the count is then stored in the same double text form the buttons use.
                        amount = CommonUtils.getNumber(amount);
                        double count = Double.parseDouble(amount);
                        countTxt.setText(count + "");
                        //数量
                        object.setCount(countTxt.getText().toString());

                        //修改全局业务类
                        if(iAdapterItemInterface != null)
                            iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(),"count");
                    }
                });
            }
        });

        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(NoDoubleClickUtils.isDoubleClick()) return;

                // The row is removed from the adapter's data before the listener is told, so the
                // listener sees the list without it.
                remove(helper.getLayoutPosition());

                if(iAdapterItemInterface != null)
                    iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
            }
        });

        // Clicks on the goods layout go to the base adapter's item child click listener, not to
        // iAdapterItemInterface.
        helper.addOnClickListener(R.id.layout_goods);
    }

    /**
     * The type is checked inside the price click handler, so a change takes effect on the next
     * click even for rows already shown.
     */
    public void setTranferType(String type){
        this.type = type;
    }
}
