/*
 * Binds each goods row of a transfer-sheet selection list and lets the user raise or lower a
 * quantity for that row. convert builds the brand and name title, a combined code line with the
 * spec in orange, the price and the stock, then wires the plus and minus buttons. Both buttons
 * read the count back from the row's own TextView, change it, and show or hide the minus group.
 * They then report the row position and the new count string to the IAdapterItemInterface set
 * through setOnItemClickListener. Adding is refused for any item whose ID already appears in the
 * list given to the constructor.
 */
package com.quanovo.chejiandan.lf.adapter.transfer;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetGoodsBean;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TransferSheetSelectGoodAdapter extends BaseQuickAdapter<TransferSheetGoodsBean, BaseViewHolder> {
    private IAdapterItemInterface iAdapterItemInterface;
    /**
     * Scratch value shared by every row's click handlers; each tap reparses it from the tapped
     * row's TextView, so no value carries over between rows.
     */
    private int count = 0;
    /**
     * Held only for the duplicate check in the add handler; it is not passed to the base adapter,
     * which gets just the layout.
     */
    private List<TransferSheetGoodsBean> objects;

    public TransferSheetSelectGoodAdapter(ArrayList<TransferSheetGoodsBean> data) {
        super(R.layout.item_transfer_sheet_select_goods);
        objects = data;
    }

    /**
     * Only stores the callback used by the plus and minus handlers; it takes a different parameter
     * type from the base adapter's row-click setter and registers no row click with it.
     */
    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferSheetGoodsBean item) {
        TransferSheetGoodsBean goods = (TransferSheetGoodsBean) item;
        String goods_brand = "";
        String goods_name = "";

        if (StringUtils.isEmpty(goods.getBrandName())) {
            goods_brand = "";
        } else {
            goods_brand = goods.getBrandName();
        }
        if (StringUtils.isEmpty(goods.getGoodsName())) {
            goods_name = "暂无";
        } else {
            goods_name = goods.getGoodsName();
        }

        // An empty brand is dropped together with its trailing space, so an item with neither
        // brand nor name reads just "暂无".
        helper.setText(R.id.item_tv_transfer_sheet_goods_brand_name, (StringUtils.isEmpty(goods_brand) ? "" : goods_brand + " ") + goods_name);

        String txtGoodsNum = "";
        String txtSpec = "";
        String txtFactoryCode = "";

        // The pipe separators belong to the code and factory-code parts: with code A1, spec S and
        // factory code F the pieces become "A1|", "S" and "|F", giving A1|S|F with S in orange.
        if (TextUtils.isEmpty(goods.getGoodsCode())) {
            txtGoodsNum = "";
        } else {
            if (TextUtils.isEmpty(goods.getFactoryCode())) {
                txtGoodsNum = goods.getGoodsCode();
            } else {
                txtGoodsNum = goods.getGoodsCode() + "|";
            }
        }

        if (TextUtils.isEmpty(goods.getSpec())) {
            txtSpec = "";
        } else {
            txtSpec = goods.getSpec();
        }

        if (TextUtils.isEmpty(goods.getFactoryCode())) {
            txtFactoryCode = "";
        } else {
            if (TextUtils.isEmpty(goods.getSpec())) {
                txtFactoryCode = goods.getFactoryCode();
            } else {
                txtFactoryCode = "|" + goods.getFactoryCode();
            }
        }

        // setGone with false hides the separate spec and factory-code views, because all parts are
        // drawn in the single goods-number view; clearing that view first stops a recycled row's
        // old text from showing.
        helper.setGone(R.id.item_tv_transfer_sheet_factory_Code, false);
        helper.setGone(R.id.item_tv_transfer_sheet_spec, false);
        TextView textView = helper.getView(R.id.item_tv_transfer_sheet_goods_num);
        textView.setText("");
        if (!TextUtils.isEmpty(txtGoodsNum) && !TextUtils.isEmpty(txtSpec) && !TextUtils.isEmpty(txtFactoryCode)) {
            String spec = "<font color='#F19D01'>" + txtSpec + "</font>";
            textView.setText(Html.fromHtml(txtGoodsNum + spec + txtFactoryCode));
        } else if (!TextUtils.isEmpty(txtGoodsNum) && !TextUtils.isEmpty(txtSpec)) {
            String spec = "<font color='#F19D01'>" + txtSpec + "</font>";
            textView.setText(Html.fromHtml(txtGoodsNum + spec));
        } else if (!TextUtils.isEmpty(txtGoodsNum) && !TextUtils.isEmpty(txtFactoryCode)) {
            // With no spec, the code's trailing pipe meets the factory code directly: A1| and F
            // make A1|F.
            textView.setText(Html.fromHtml(txtGoodsNum + txtFactoryCode));
        } else if (!TextUtils.isEmpty(txtSpec) && !TextUtils.isEmpty(txtFactoryCode)) {
            String spec = "<font color='#F19D01'>" + txtSpec + "</font>";
            textView.setText(Html.fromHtml(spec + txtFactoryCode));
        } else {
            // At most one part is left by this point, and it is shown plainly; a lone spec is not
            // coloured.
            textView.setText(Html.fromHtml(txtGoodsNum + txtSpec + txtFactoryCode));
        }
        // 售价
        DecimalFormat sBigDecimal = new DecimalFormat("0.00");
        // DecimalFormat pads and rounds to two places, so 12.5 shows as ¥12.50.
        String sellPriceStr = sBigDecimal.format(goods.getSalePrice1());
        helper.setText(R.id.item_tv_transfer_sheet_goods_amount, (StringUtils.isEmpty(goods.getSalePrice1() + "") ? "¥0.00" : "¥" + sellPriceStr));
        // 库存
        helper.setText(R.id.item_tv_transfer_sheet_goods_stock, "库存 " + (StringUtils.isEmpty(goods.getQty() + "") ? "0" : goods.getQty() + ""));
        //购物车数量加减定义
        LinearLayout isShow_del = helper.getView(R.id.layout_isShow_del);
        ImageView addImageView = helper.getView(R.id.img_add_goods);
        ImageView delImageView = helper.getView(R.id.img_del_goods);
        TextView tv_count = helper.getView(R.id.tv_count);
        // The count is taken from the bean on every bind, so a row shows the bean's value; the
        // minus group stays hidden while that value is empty or "0".
        tv_count.setText(goods.getCount());
        if (StringUtils.isEmpty(tv_count.getText().toString()) || tv_count.getText().toString().equals("0")) {
            isShow_del.setVisibility(View.INVISIBLE);
        } else {
            isShow_del.setVisibility(View.VISIBLE);
        }
        addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps on the same view id are ignored.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // 判断选择的商品是否已添加过,避免重复添加
                if (objects != null) {
                    // Matching is by ID against every entry in the constructor's list; a single
                    // match shows a toast and leaves the count unchanged.
                    for (TransferSheetGoodsBean goodsBean : objects) {
                        if (goodsBean.getID().equals(goods.getID())) {
                            Toast.makeText(mContext, "不允许再次添加此商品", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // The shown text must be empty or an integer string, otherwise parseInt throws;
                // empty counts as 0, so a first tap gives 1.
                count = Integer.parseInt(StringUtils.isEmpty(tv_count.getText().toString()) ? "0" : tv_count.getText().toString());
                count++;
                tv_count.setText("" + count);
                isShow_del.setVisibility(View.VISIBLE);
                // The bean's count is not changed here; the listener gets the layout position and
                // the new count as text and must keep the data in step, or the next bind restores
                // the old value.
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), tv_count.getText().toString());
                }
            }
        });
        delImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                count = Integer.parseInt(StringUtils.isEmpty(tv_count.getText().toString()) ? "0" : tv_count.getText().toString());
                // A count already at 0 stops here without notifying the listener, so the count
                // never goes below 0.
                if (count < 1) {
                    return;
                } else {
                    count--;
                }
                tv_count.setText("" + count);

                // Going from 1 to 0 hides the minus group again.
                setDelisShow(isShow_del, tv_count);

                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), tv_count.getText().toString());
                }
            }
        });
    }

    /**
     * The group stays visible unless the text is exactly "0"; an empty text counts as non-zero
     * here.
     */
    private void setDelisShow(LinearLayout isShow_del, TextView tv_count) {
        if (!tv_count.getText().toString().equals("0")) {
            isShow_del.setVisibility(View.VISIBLE);
        } else {
            isShow_del.setVisibility(View.INVISIBLE);
        }
    }

}
