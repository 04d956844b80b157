/*
 * Binds each OperateNewUnCheckOfferItemObject quotation row. It shortens the bill date, loads the
 * car brand logo through Glide and picks a status label from the sheet state. It then sets the
 * money, plate, model, receiver, bill code and shop texts. The shop view is made visible on every
 * row.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.check.OperateNewUnCheckOfferItemObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class QuotationManageDialogAdapter extends BaseQuickAdapter {

    public QuotationManageDialogAdapter() {
        super(R.layout.item_quotation_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateNewUnCheckOfferItemObject bean = (OperateNewUnCheckOfferItemObject) item;

        // timeDate stays empty when the bill date does not match yyyy-MM-dd HH:mm:ss. In that case
        // txt_date shows nothing and the bind goes on.
        String timeDate = "";
        try {
            SimpleDateFormat sdfinput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The output keeps month, day, hour and minute and drops the year and seconds.
            SimpleDateFormat sdfoutput = new SimpleDateFormat("MM-dd HH:mm");
            Date date;
            date = sdfinput.parse(bean.getBillDate());
            timeDate = sdfoutput.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // override with one size crops the logo to a square of 35 dp in pixels. icon_car_def2
        // shows while loading, on error, and as Glide's fallback when the logo is null.
        RequestOptions options =
                new RequestOptions()
                        .centerCrop()
                        .override(ConvertUtils.dp2px(35))
                        .placeholder(R.mipmap.icon_car_def2)
                        .error(R.mipmap.icon_car_def2)
                        .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(bean.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.img_car));
        // In BaseViewHolder, true makes the view visible and false sets it to GONE.
        helper.setGone(R.id.txt_shop, true);
        // "1" gives "已转工单", "4" gives "已作废" and any other state gives "未转工单". getSheetState must
        // not be null.
        String sheetStr = bean.getSheetState().equals("1") ? "已转工单" : bean.getSheetState().equals("4") ? "已作废" : "未转工单";
        // The model check uses blankj's StringUtils, so a null or zero-length model shows "暂无".
        helper.setText(R.id.txt_date, timeDate)
                .setText(R.id.txt_status, sheetStr)
                .setText(R.id.txt_money, "¥" + bean.getReceiptsMoney())
                .setText(R.id.txt_car_number, bean.getPlateNumber())
                .setText(R.id.txt_car_model, StringUtils.isEmpty(bean.getCarModel()) ? "暂无" : bean.getCarModel())
                .setText(R.id.txt_receive, bean.getPickName())
                .setText(R.id.txt_sn, "单号：" + bean.getCode())
                .setText(R.id.txt_shop, bean.getShopName());
    }
}
