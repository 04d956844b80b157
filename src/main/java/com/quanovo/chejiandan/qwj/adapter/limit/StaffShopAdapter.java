/*
 * Shows the shops assigned to a staff member as numbered, swipeable rows with check icons for
 * login, default and visibility. Taps on those icons are registered as child clicks, so the base
 * adapter's item-child click listener receives them. The delete button inside the swipe menu
 * instead calls the StaffShopInterface set through setShopRemove. It passes the row position and
 * the row's swipe layout to the caller.
 */
package com.quanovo.chejiandan.qwj.adapter.limit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.mall.MallStaffRoleShopObject;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.util.List;

public class StaffShopAdapter extends BaseQuickAdapter<MallStaffRoleShopObject, BaseViewHolder> {
    /**
     * Both callbacks are public and stay null until their setters are called.
     */
    public StaffShopRoleInterface mStaffShopRoleInterface; //权限监听
    public StaffShopInterface mStaffShopInterface; //删除监听

    public StaffShopAdapter(int layoutResId, List<MallStaffRoleShopObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallStaffRoleShopObject item) {
        EasySwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
        TextView item_tv_del = helper.getView(R.id.item_tv_repair_order_goods_del);
        // Row numbers start at 1 because the layout position is zero-based; with a header added to
        // the adapter, the number would count the header too.
        helper.setText(R.id.txt_num, (helper.getLayoutPosition() + 1) + "")
                .setText(R.id.txt_name, item.getShopName()); //门店名称

        ImageView chLogin = helper.getView(R.id.ch_login);
        //登录状态：1 选中
        if (item.getIsLogin() == 1) {
            chLogin.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_chec));
        } else {
            chLogin.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_unchec));
        }

        ImageView chDefault = helper.getView(R.id.ch_default);
        //是否默认：1 是
        if (item.getIsDefault() == 1) {
            chDefault.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_chec));
        } else {
            chDefault.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_unchec));
        }

        ImageView chShow = helper.getView(R.id.ch_show);
        //是否显示
        if (item.getIsShow() == 1) {
            chShow.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_chec));
        } else {
            chShow.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_unchec));
        }

        // These ids reach the base adapter's item-child click listener rather than a listener of
        // this class.
        helper.addOnClickListener(R.id.ch_show); //是否显示监听
        helper.addOnClickListener(R.id.ch_login); //登录监听
        helper.addOnClickListener(R.id.ch_default); //是否默认监听


        //删除
        item_tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as a double click are ignored, so a quick
                // second tap does not request a second removal.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // setShopRemove must be called before any delete tap. The position is read at
                // click time, not bind time, so it still matches the row after the list shifts.
                mStaffShopInterface.setShopRemoveListener(helper.getLayoutPosition(), swipeMenuLayout);
            }
        });
    }


    public void setShopRole(StaffShopRoleInterface staffShopRoleInterface) {
        this.mStaffShopRoleInterface = staffShopRoleInterface;
    }

    public void setShopRemove(StaffShopInterface staffShopInterface) {
        this.mStaffShopInterface = staffShopInterface;
    }

    public interface StaffShopRoleInterface {
        void setShopRoleListener(int position, boolean status, String item);
    }

    public interface StaffShopInterface {
        void setShopRemoveListener(int position, EasySwipeMenuLayout menuLayout);
    }
}
