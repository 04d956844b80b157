package com.quanovo.chejiandan.activitys.operate.vip;

import android.content.Intent;

import com.quanovo.chejiandan.bean.OperateOldCustomerBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceSelectCarActivity;
import com.quanovo.chejiandan.lf.ui.member.CreateMemberActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;

/**
 * 选择车辆（办付费会员）: the car selector's plate lookup; a car with a customer opens CreateMemberActivity
 * with the "id" (car), "customer_id" and "bean" it reads, any other reply goes as in the selector
 */
public class CardMoneyBuySelectCarListActivity extends MaintenanceSelectCarActivity {

    @Override
    public void loadData(Object data, String type) {
        if (!"details".equals(type) || ((OperateOldCustomerBean) data).getID() == null) {
            super.loadData(data, type);
            return;
        }
        OperateOldCustomerBean bean = (OperateOldCustomerBean) data;
        if (!CommonUtils.customerRoleType(this, bean.getShopID(), "当前账号无权限使用当前选中车辆，请联系管理员")) {
            return;
        }
        OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
        car.setCarID(bean.getCarId());
        car.setCustomerID(bean.getID());
        car.setPlateNumber(bean.getPlateNumber());
        Intent intent = new Intent(this, CreateMemberActivity.class);
        intent.putExtra("id", bean.getCarId());
        intent.putExtra("customer_id", bean.getID());
        intent.putExtra("bean", car);
        startActivity(intent);
    }
}
