/*
 * Binds each guest of a marketing activity to a row with a circular avatar, the nickname, a
 * slash-joined contact line, the QR name with creation time, and the arrival and verification
 * states with their times.
 */
package com.quanovo.chejiandan.qwj.adapter.marketing;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.marketing.GuestItemObject;
import com.quanovo.chejiandan.utils.StringUtils;

public class GuestDetailAdapter extends BaseQuickAdapter {

    public GuestDetailAdapter() {
        super(R.layout.item_guests_detail);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        GuestItemObject object = (GuestItemObject) item;
        // Glide circle-crops the avatar, and the default avatar is shown while it loads.
        Glide.with(mContext).load(object.getHeadImgurl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.avatar_def).into((ImageView) helper.getView(R.id.img));
        StringBuilder sb = new StringBuilder();
        // The phone number always leads. Plate, customer name and unit name are each added after a
        // "/" only when not empty, so phone P, no plate, name N and no unit give "P/N".
        sb.append(object.getMobilePhone());
        sb.append(StringUtils.isEmpty(object.getPlateNumber()) ? "" : "/" + object.getPlateNumber());
        sb.append(StringUtils.isEmpty(object.getCustomerName()) ? "" : "/" + object.getCustomerName());
        sb.append(StringUtils.isEmpty(object.getCustomerUnitName()) ? "" : "/" + object.getCustomerUnitName());
        helper.setText(R.id.txt_wxname, object.getWxNickName())
                .setText(R.id.txt_info, sb.toString())
                .setText(R.id.txt_time, object.getQrName() + "  " + object.getCreateTime())
                .setText(R.id.txt_store_status, object.getSignInState().equals("1") ?"已到店   " + object.getSignInTime() :"未到店")
                .setText(R.id.txt_status,object.getAuditState().equals("1") ?"已核销   " + object.getAuditTime() :"未核销");

    }
}
