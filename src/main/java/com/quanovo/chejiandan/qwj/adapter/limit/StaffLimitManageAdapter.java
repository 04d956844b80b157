/*
 * Binds one staff record per list row: it loads the avatar as a circle through Glide and fills the
 * item_staff_limit layout with name, a combined work/account state, shop names, join date and
 * phone.
 */
package com.quanovo.chejiandan.qwj.adapter.limit;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.PersonnelManagementBean;
import com.quanovo.chejiandan.utils.StringUtils;

public class StaffLimitManageAdapter extends BaseQuickAdapter {

    public StaffLimitManageAdapter() {
        super(R.layout.item_staff_limit);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the adapter's data must be a PersonnelManagementBean.ItemsBean, or this
        // cast throws a ClassCastException when the row binds.
        PersonnelManagementBean.ItemsBean bean = (PersonnelManagementBean.ItemsBean) item;

        // One default avatar covers the placeholder, the error and the null-source cases, so a
        // recycled row never keeps another person's photo.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.avatar_def80)
                .error(R.mipmap.avatar_def80)
                .fallback(R.mipmap.avatar_def80);
        Glide.with(mContext).load(bean.getAvatar()).apply(options).into((ImageView) helper.getView(R.id.img_logo));
        String workState = (bean.getWorkState() ? "在职" : "离职");
        // With no account name the text is "未开通" whatever the account flag holds; otherwise the
        // flag picks "启用" or "停用". For example, an employed person with an enabled account shows
        // "在职/启用".
        String accountState = (StringUtils.isEmpty(bean.getAccountName()) ? "未开通" : (bean.getAccountState() ? "启用" : "停用"));
        helper.setText(R.id.txt_name, bean.getName())
                .setText(R.id.txt_state, workState + "/" + accountState)
                .setText(R.id.txt_store, bean.getShopNames())
                .setText(R.id.txt_date, "入职时间：" + bean.getJoinDate())
                .setText(R.id.txt_tel, "手机号：" + bean.getPhone());
    }
}
