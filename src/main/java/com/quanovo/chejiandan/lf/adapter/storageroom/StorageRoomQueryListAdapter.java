/*
 * Formats one stock-query result per row. The title combines brand and goods name. A code line
 * mixes goods code, spec and factory code, with the spec coloured through HTML font markup.
 * Labelled lines follow for warehouse, location, stock and sale price. Missing text fields fall
 * back to a blank, or to "暂无" for the goods name.
 */
package com.quanovo.chejiandan.lf.adapter.storageroom;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storageroom.StorageRoomItemBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.text.DecimalFormat;

public class StorageRoomQueryListAdapter extends BaseQuickAdapter {

    public StorageRoomQueryListAdapter() {
        super(R.layout.item_storage_room_query);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object bean) {
        StorageRoomItemBean item = (StorageRoomItemBean) bean;

        // The title is "brand goodsName", with the single space only when a brand exists. With
        // both empty it is just "暂无".
        String brandName = "";
        if (!StringUtils.isEmpty(item.getBrandName())){
            brandName = item.getBrandName();
        }
        String goodsName = "暂无";
        if (!StringUtils.isEmpty(item.getGoodsName())){
            goodsName = item.getGoodsName();
        }
        String shopName = "";
        if (!StringUtils.isEmpty(brandName)) {
            shopName = brandName+" ";
        }
        shopName += goodsName;
        helper.setText(R.id.txt_storage_room_query_brand_name, shopName);

        // Pipe separators attach to the spec's neighbours only when a spec exists, so the spec
        // sits between them: code "A1", spec "S2" and factory "F9" become "A1|S2|F9" with S2
        // coloured.
        String goodsCode;
        if (TextUtils.isEmpty(item.getGoodsCode())){
            goodsCode = "";
        }else {
            if (TextUtils.isEmpty(item.getSpec())){
                goodsCode = item.getGoodsCode();
            }else {
                goodsCode = item.getGoodsCode()+"|";
            }
        }

        String spec ;
        if (TextUtils.isEmpty(item.getSpec())){
            spec = "";
        }else {
            spec = item.getSpec();
        }

        String factoryCode;
        if (TextUtils.isEmpty(item.getFactoryCode())){
            factoryCode = "";
        }else {
            if (TextUtils.isEmpty(item.getSpec())){
                factoryCode = item.getFactoryCode();
            }else {
                factoryCode = "|"+item.getFactoryCode();
            }
        }
        TextView txtStorageRoomQueryGoodsCode = helper.getView(R.id.txt_storage_room_query_goods_code);
        // Cleared first so a recycled row does not keep the previous item's codes. One of five
        // branches then builds the HTML according to which parts are present. Without a spec no
        // pipes are added, so "A1" and "F9" show as "A1F9".
        txtStorageRoomQueryGoodsCode.setText("");
        if (!TextUtils.isEmpty(goodsCode)&&!TextUtils.isEmpty(spec)&&!TextUtils.isEmpty(factoryCode)){
            txtStorageRoomQueryGoodsCode.setText(Html.fromHtml(goodsCode+"<font color='#F19D01'>"+spec+"</font>"+factoryCode));
        }else if (!TextUtils.isEmpty(goodsCode)&&!TextUtils.isEmpty(spec)){
            txtStorageRoomQueryGoodsCode.setText(Html.fromHtml(goodsCode+"<font color='#F19D01'>"+spec+"</font>"));
        }else if (!TextUtils.isEmpty(goodsCode)&&!TextUtils.isEmpty(factoryCode)){
            txtStorageRoomQueryGoodsCode.setText(Html.fromHtml(goodsCode+factoryCode));
        }else if (!TextUtils.isEmpty(spec)&&!TextUtils.isEmpty(factoryCode)){
            txtStorageRoomQueryGoodsCode.setText(Html.fromHtml("<font color='#F19D01'>"+spec+"</font>"+factoryCode));
        }else {
            // Reached when at most one part is non-empty; the empty ones add nothing to the
            // concatenation.
            txtStorageRoomQueryGoodsCode.setText(Html.fromHtml(goodsCode+spec+factoryCode));
        }

        String storageName = item.getStorageName();
        if (TextUtils.isEmpty(storageName)){
            storageName = "";
        }
        helper.setText(R.id.txt_storage_room_query_storage_name, "仓库："+storageName);

        String location = "";
        if (!StringUtils.isEmpty(item.getLocation())){
            location = item.getLocation();
        }
        helper.setText(R.id.txt_storage_room_query_location, "货位："+location);

        String qty = "0";
        // The emptiness test runs on the string form of the quantity, so the "0" default is used
        // only if that string is empty.
        if (!StringUtils.isEmpty(""+item.getQty())){
            qty = item.getQty()+"";
        }
        helper.setText(R.id.txt_storage_room_query_qty, "库存："+qty);

        // "#.00" keeps two decimals but drops a zero integer part, so 12.5 shows as "12.50" while
        // 0 would show as ".00". Zero is therefore written as "0.00" directly.
        DecimalFormat decimalFormat=new DecimalFormat("#.00");
        String salePrice = "";
        if (!StringUtils.isEmpty(""+item.getSalePrice())){
            if (item.getSalePrice() == 0.00){
                salePrice = "0.00";
            }else {
                salePrice = decimalFormat.format(item.getSalePrice())+"";
            }
        }
        helper.setText(R.id.txt_storage_room_query_sale_price, "销售价："+salePrice);
    }
}
