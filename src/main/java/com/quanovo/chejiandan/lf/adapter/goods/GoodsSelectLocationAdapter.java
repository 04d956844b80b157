/*
 * Renders goods-at-location rows for a selection list. Each row has a name line, a code line with
 * the spec highlighted, labels for applicable model, warehouse, slot and stock, and a check icon.
 * The check icon only reflects the bean's isSelected flag, which nothing in this class changes.
 * Tapping the code line, the ll_dialog container or the model line opens the same one-button
 * dialog with the full applicable-model text.
 */
package com.quanovo.chejiandan.lf.adapter.goods;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.goods.GoodsLocationBean;
import com.quanovo.chejiandan.lf.dialog.SingleButtonMessageDialog;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * Raw BaseQuickAdapter, so convert receives Object and casts it; every item in the list must be a
 * GoodsLocationBean or the cast throws ClassCastException.
 */
public class GoodsSelectLocationAdapter extends BaseQuickAdapter {

    Context context;

    public GoodsSelectLocationAdapter(Context context) {
        super(R.layout.item_goods_select_location);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        GoodsLocationBean it = (GoodsLocationBean) item;

        String brand_name = it.getBrandName();
        String goods_name = it.getGoodsName();

        if (StringUtils.isEmpty(brand_name)) {
            brand_name = "";
        }

        if (StringUtils.isEmpty(goods_name)) {
            goods_name = "暂无";
        }

        // An empty brand drops out together with its trailing space. Brand "X" with an empty goods
        // name gives "X 暂无", while no brand gives just the goods name.
        holder.setText(R.id.txt_goods_brand_name, (StringUtils.isEmpty(brand_name) ? "" : (brand_name + " ")) + goods_name);

        // Separators are added only beside a present spec. Code "A1", spec "S" and factory "F"
        // give "A1|", "S" and "|F"; without a spec they give "A1", "" and "F".
        String part1 = TextUtils.isEmpty(it.getGoodsCode()) ? "" : (TextUtils.isEmpty(it.getSpec()) ? it.getGoodsCode() : it.getGoodsCode() + "|");
        String part2 = TextUtils.isEmpty(it.getSpec()) ? "" : it.getSpec();
        String part3 = TextUtils.isEmpty(it.getFactoryCode()) ? "" : (TextUtils.isEmpty(it.getSpec()) ? it.getFactoryCode() : "|" + it.getFactoryCode());

        TextView txt_goods_code = holder.getView(R.id.txt_goods_code);
        txt_goods_code.setText("");

        // The branch chosen depends on which parts are non-empty, and a present spec is wrapped in
        // an orange font tag. With a code and a factory code but no spec, the third branch runs
        // and shows "A1F", with nothing between the two codes.
        if (!TextUtils.isEmpty(part1) && !TextUtils.isEmpty(part2) && !TextUtils.isEmpty(part3))
            txt_goods_code.setText(Html.fromHtml(part1 + "<font color='#F19D01'>" + part2 + "</font>" + part3));
        else if (!TextUtils.isEmpty(part1) && !TextUtils.isEmpty(part2))
            txt_goods_code.setText(Html.fromHtml(part1 + "<font color='#F19D01'>" + part2 + "</font>"));
        else if (!TextUtils.isEmpty(part1) && !TextUtils.isEmpty(part3))
            txt_goods_code.setText(Html.fromHtml(part1 + part3));
        else if (!TextUtils.isEmpty(part2) && !TextUtils.isEmpty(part3))
            txt_goods_code.setText(Html.fromHtml("<font color='#F19D01'>" + part2 + "</font>" + part3));
        else
            txt_goods_code.setText(Html.fromHtml(part1 +
                    part2 +
                    part3));

        // Captured by the three click listeners below. The listeners are replaced on every bind,
        // so a recycled row's dialog always shows the model of the item it currently holds.
        String match_model = TextUtils.isEmpty(it.getMatchCarModel()) ? "" : it.getMatchCarModel();

        holder.setText(R.id.txt_car_model, "适用车型：" + (TextUtils.isEmpty(it.getMatchCarModel()) ? "" : it.getMatchCarModel()));
        holder.setText(R.id.txt_storage_name, "仓库：" + (TextUtils.isEmpty(it.getStorageName()) ? "" : it.getStorageName()));
        holder.setText(R.id.txt_location, "货位：" + (StringUtils.isEmpty(it.getLocation()) ? "" : it.getLocation()));
        holder.setText(R.id.txt_qty, "库存:" + (StringUtils.isEmpty(it.getQty() + "") ? "0" : (it.getQty() + "")));

        ImageView img_check = holder.getView(R.id.img_check);

        // Checked and unchecked images are both set explicitly so a recycled view never keeps the
        // previous item's state.
        if (it.isSelected())
            img_check.setImageResource(R.mipmap.icon_checked1);
        else
            img_check.setImageResource(R.mipmap.icon_checked_small);


        holder.getView(R.id.txt_goods_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap with the adapter's inherited mContext, and its
                // only button just dismisses it.
                final SingleButtonMessageDialog myMessageDialog = new SingleButtonMessageDialog(mContext);
                myMessageDialog.setTitle("适用车型");
                myMessageDialog.setMessage(match_model);
                myMessageDialog.setYesOnclickListener("确定", new SingleButtonMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myMessageDialog.dismiss();
                    }
                });
                myMessageDialog.show();
            }
        });

        // Opens the same dialog as the code line, so a tap on the container also shows the model
        // text.
        holder.getView(R.id.ll_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SingleButtonMessageDialog myMessageDialog = new SingleButtonMessageDialog(mContext);
                myMessageDialog.setTitle("适用车型");
                myMessageDialog.setMessage(match_model);
                myMessageDialog.setYesOnclickListener("确定", new SingleButtonMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myMessageDialog.dismiss();
                    }
                });
                myMessageDialog.show();
            }
        });

        holder.getView(R.id.txt_car_model).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SingleButtonMessageDialog myMessageDialog = new SingleButtonMessageDialog(mContext);
                myMessageDialog.setTitle("适用车型");
                myMessageDialog.setMessage(match_model);
                myMessageDialog.setYesOnclickListener("确定", new SingleButtonMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myMessageDialog.dismiss();
                    }
                });
                myMessageDialog.show();
            }
        });
    }
}
