/*
 * Edits one staff account: it loads the account's current details, lets the user change state,
 * account, password, store-data permissions, mall permission groups and default login store, then
 * sends the result for saving. initData asks the presenter for the detail, and the presenter
 * answers through loadData with a type tag that picks the handler. The detail fills the form and
 * also seeds three fields: shopRoleId, viewsStoreIds and storeId. The pickers edit those same
 * fields, and saveStaff reads them to build the request. A "save" reply shows a toast and closes
 * the screen.
 */
package com.quanovo.chejiandan.qwj.ui.limit;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.ChoseRolesBean;
import com.quanovo.chejiandan.bean.StoreBean;
import com.quanovo.chejiandan.bean.mall.MallStaffDetailObject;
import com.quanovo.chejiandan.bean.mall.MallStaffDetailRolesObject;
import com.quanovo.chejiandan.bean.mall.MallStaffDetailUserObject;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.MallLimitPresenter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyChosePersonnelStorePopup;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工账号编辑界面
 */
public class StaffAccountUpdateActivity extends BaseMvpActivity<MallLimitPresenter> implements ILoadView {
    MyTitleBar titleView;//标题栏
    EditText accountEdt;//账号
    EditText passwordEdt;//密码
    TextView stateTxt;//状态
    TextView permission1Txt;//商城权限
    TextView permission2Txt;//门店数据权限
    TextView storeTxt;//门店
    CheckBox checkView;//选项框
    /**
     * Id of the default login store. It is set from the detail reply or from the store wheel, and
     * saveStaff requires it to be non-empty.
     */
    private String storeId;//门店id
    /**
     * Labels offered by the state wheel. saveStaff sends "1" for "启用" and "0" for any other label.
     */
    private List<String> accountStates = new ArrayList<>();//账号状态集合
    /**
     * Never read or written in this class.
     */
    private String oldPassword;//密码
    /**
     * Stays null when the launching extras have no "id" key, and is then sent as a null id.
     */
    private String staffId;//员工id
    /**
     * Ids of the stores whose data the staff may view. The detail reply sets this list, the
     * store-permission popup toggles it, and saveStaff sends it joined under the "shopName" key.
     */
    private List<String> viewsStoreIds = new ArrayList<>();
    /**
     * Ids of the selected mall permission groups. The detail reply sets this list, the roles popup
     * toggles it, and saveStaff sends it joined under "roleID".
     */
    private List<String> shopRoleId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so the views exist during whatever
        // setup that call does.
        setContentView(R.layout.activity_mall_staff_update_account);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MallLimitPresenter createPresenter() {
        return new MallLimitPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("id")) {
            staffId = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        // The list order is the order the wheel shows. The detail handler writes these same two
        // strings into stateTxt, so the label comparison in saveStaff works.
        accountStates.add("启用");
        accountStates.add("停用");
        staffDetail();
    }

    /**
     * Requests the account detail by staffId. The reply comes back through loadData with the
     * "detail" tag.
     */
    public void staffDetail() {
        Map<String, String> param = new HashMap<>();
        param.put("id", staffId);
        mvpPresenter.partsMallStaffDetail(param);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_permission1://商城权限
                mvpPresenter.queryPartsMallRoles();
                break;
            case R.id.txt_permission2://门店数据权限
                mvpPresenter.queryPartsMallShopShopSetting();
                break;
            case R.id.txt_state://账号状态
                // stateTxt is handed to the wheel, and saveStaff later reads the chosen label back
                // from that view.
                new BottomWheelView(StaffAccountUpdateActivity.this, "账号状态", stateTxt, accountStates);
                break;
            case R.id.txt_store://登陆门店
                // Unlike the store-permission request, this passes "store" as an argument.
                mvpPresenter.queryPartsMallShopShopSetting("store");
                break;
            case R.id.txt_save://保存
                saveStaff();
                break;
        }
    }

    /*
     * 保存员工账号信息
     * */
    private void saveStaff() {
        // The checks run in the order the form shows, and only the first missing value is reported
        // before returning.
        String state = stateTxt.getText().toString();
        if (StringUtils.isEmpty(state)) {
            ToastUtils.showShort("请选择账号状态");
            return;
        }
        String account = accountEdt.getText().toString();
        if (StringUtils.isEmpty(account)) {
            ToastUtils.showShort("请输入账号");
            return;
        }
        String password = passwordEdt.getText().toString();
        if (StringUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (shopRoleId == null || shopRoleId.size() == 0) {
            ToastUtils.showShort("请选择商城权限组");
            return;
        }
        if (viewsStoreIds == null || viewsStoreIds.size() == 0) {
            ToastUtils.showShort("请选择门店数据权限");
            return;
        }
        if (StringUtils.isEmpty(storeId)) {
            ToastUtils.showShort("请选择默认登录门店");
            return;
        }
        Map<String, String> param = new HashMap<>();
        // The id lists are joined by CommonUtils.listToString, the same helper that builds the
        // labels shown in the detail handler.
        param.put("roleID", CommonUtils.listToString(shopRoleId));
        param.put("shopName", CommonUtils.listToString(viewsStoreIds));
        param.put("shopID", storeId);
        // Example: a ticked box sends isSignApp "1", and an unticked one sends "0".
        param.put("isSignApp", checkView.isChecked() ? "1" : "0");
        param.put("accountName", StringUtils.getNullOrString(account));
        // The six-asterisk mask is what the detail handler shows for a stored password. If the
        // field still holds it, no "password" key is sent, so the stored password is left as it
        // is.
        if (!password.equals("******"))
            param.put("password", password);
        String accountState = "";
        if (!StringUtils.isEmpty(state))
            accountState = "启用".equals(state) ? "1" : "0";
        param.put("accountState", accountState);
        param.put("id", staffId);
        mvpPresenter.queryPartsMallStaffAccount(param);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Dispatches each presenter reply by its type tag. An unknown tag is ignored, and loadFail
     * does nothing, so a failed request leaves the form unchanged.
     */
    @Override
    public void loadData(Object value, String type) {
        switch (type) {
            case "roles":
                showRolesDialog((List<ChoseRolesBean>) value);
                break;
            case "store":
                showStoreDialog(value);
                break;
            case "detail":
                MallStaffDetailObject mallStaffDetailObject = (MallStaffDetailObject) value;
                MallStaffDetailUserObject mallStaffDetailUserObject = mallStaffDetailObject.getUser();
                // Writes the same labels that accountStates holds, so the wheel and saveStaff
                // agree.
                stateTxt.setText(mallStaffDetailUserObject.isAccountState() ? "启用" : "停用");
                accountEdt.setText(StringUtils.getNullOrString(mallStaffDetailUserObject.getAccountName()));
                // A non-empty stored cipher shows as the mask. Otherwise the field is left empty,
                // and saveStaff then asks for a password.
                passwordEdt.setText(StringUtils.isEmpty(mallStaffDetailUserObject.getPasswordCipher()) ? "" : "******");
                List<MallStaffDetailRolesObject> roles = mallStaffDetailObject.getRoles();
                List<String> roleNames = new ArrayList<>();
                // Clearing first means a repeated detail reply replaces the role selection instead
                // of adding to it.
                shopRoleId.clear();
                if (roles != null && roles.size() > 0) {
                    for (MallStaffDetailRolesObject role : roles) {
                        // Only roles flagged "1" count. For example, role A "1" and role B "0"
                        // give the label "A" and shopRoleId [A's id].
                        if ("1".equals(role.getSelected())) {
                            roleNames.add(role.getName());
                            shopRoleId.add(role.getId());
                        }
                    }
                }
                permission1Txt.setText(CommonUtils.listToString(roleNames));
                List<MallStaffDetailRolesObject> shopList = mallStaffDetailObject.getShopList();
                List<String> storePermissionNames = new ArrayList<>();
                // Shops use getIsSelect, not getSelected, to mark a chosen entry, and their names
                // come from getShopName.
                viewsStoreIds.clear();
                if (shopList != null && shopList.size() > 0) {
                    for (MallStaffDetailRolesObject shop : shopList) {
                        if ("1".equals(shop.getIsSelect())) {
                            storePermissionNames.add(shop.getShopName());
                            viewsStoreIds.add(shop.getId());
                        }
                    }
                }
                permission2Txt.setText(CommonUtils.listToString(storePermissionNames));
                storeTxt.setText(StringUtils.getNullOrString(mallStaffDetailUserObject.getShopName()));
                // storeId is seeded from the detail reply, so saving without opening the store
                // wheel keeps the current login store.
                storeId = StringUtils.getNullOrString(mallStaffDetailUserObject.getShopID());
                checkView.setChecked(mallStaffDetailUserObject.isSignApp());
                break;
            case "list":
                List<StoreBean> list = (List<StoreBean>) value;
                showStorePermissionDialog(list);
                break;
            case "save":
                ToastUtils.showShort("保存成功");
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String message, String type) {

    }

    /*
     * 显示门店列表对话框
     * */
    private void showStoreDialog(Object value) {
        // An empty or null list only shows a toast, and storeTxt and storeId keep their values.
        List<StoreBean> list = (List<StoreBean>) value;
        if (list == null || list.size() == 0) {
            ToastUtils.showShort("暂无门店");
            return;
        }
        List<String> data = new ArrayList<>();
        for (StoreBean item : list) {
            data.add(item.getShopName());
        }
        // The wheel lists names in the same order as list, so the selected index points at the
        // matching StoreBean.
        BottomWheelView wheelView = new BottomWheelView(StaffAccountUpdateActivity.this, "登录门店", storeTxt, data);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String storeName, int selectedItem) {
                // Only the id is stored here. storeTxt was handed to the wheel, which handles the
                // shown name.
                storeId = list.get(selectedItem).getID();
            }
        });
    }

    /*
     * 显示商城权限组列表对话框
     * */
    private void showRolesDialog(List<ChoseRolesBean> list) {
        if (list == null || list.size() == 0) {
            ToastUtils.showShort("商城权限组为空");
            return;
        }
        // The roles are copied into StoreBeans (id to ID, name to shopName) so the store picker
        // popup can show them.
        List<StoreBean> data = new ArrayList<>();
        for (ChoseRolesBean bean : list) {
            StoreBean storeBean = new StoreBean();
            storeBean.setID(bean.getId());
            storeBean.setShopName(bean.getName());
            data.add(storeBean);
        }
        // The popup is given shopRoleId itself, not a copy, to mark the current choices.
        MyChosePersonnelStorePopup myChosePersonnelStorePopup = new MyChosePersonnelStorePopup(StaffAccountUpdateActivity.this, data, shopRoleId);
        myChosePersonnelStorePopup.showPopWindow();
        myChosePersonnelStorePopup.tv_title.setText("选择商城权限(可多选)");

        myChosePersonnelStorePopup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap toggles the id in shopRoleId at once. saveStaff sees the change even if
                // the popup is left without pressing complete.
                if (shopRoleId.contains(myChosePersonnelStorePopup.adapter.getData().get(position).getID())) {
                    shopRoleId.remove(myChosePersonnelStorePopup.adapter.getData().get(position).getID());
                } else {
                    shopRoleId.add(myChosePersonnelStorePopup.adapter.getData().get(position).getID());
                }
                myChosePersonnelStorePopup.adapter.setChecked(shopRoleId);
            }
        });

        myChosePersonnelStorePopup.tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated fast tap on complete is dropped.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Rebuilds the label in popup order from the chosen ids. For example, with A, B
                // and C listed and A and C chosen, the label becomes "A,C".
                StringBuilder result = new StringBuilder();
                for (int i = 0; i < myChosePersonnelStorePopup.adapter.getData().size(); i++) {
                    if (shopRoleId.contains(myChosePersonnelStorePopup.adapter.getData().get(i).getID())) {
                        result.append(myChosePersonnelStorePopup.adapter.getData().get(i).getShopName() + ",");
                    }

                }
                // Drops the trailing comma. An empty selection leaves an empty label.
                if (result.length() > 0)
                    result.deleteCharAt(result.length() - 1);
                permission1Txt.setText(result.toString());


                myChosePersonnelStorePopup.dismissPop();
            }
        });
    }

    public void showStorePermissionDialog(List<StoreBean> data) {
        // Works like the roles popup, but toggles viewsStoreIds and updates permission2Txt. The
        // list is shown even when it is empty.
        MyChosePersonnelStorePopup myChosePersonnelStorePopup = new MyChosePersonnelStorePopup(StaffAccountUpdateActivity.this, data, viewsStoreIds);
        myChosePersonnelStorePopup.showPopWindow();
        myChosePersonnelStorePopup.tv_title.setText("选择门店数据权限(可多选)");

        myChosePersonnelStorePopup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The toggle edits viewsStoreIds itself, so each tap changes what saveStaff will
                // send.
                if (viewsStoreIds.contains(myChosePersonnelStorePopup.adapter.getData().get(position).getID())) {
                    viewsStoreIds.remove(myChosePersonnelStorePopup.adapter.getData().get(position).getID());
                } else {
                    viewsStoreIds.add(myChosePersonnelStorePopup.adapter.getData().get(position).getID());
                }
                myChosePersonnelStorePopup.adapter.setChecked(viewsStoreIds);
            }
        });

        myChosePersonnelStorePopup.tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Joins the chosen store names in popup order, so two of them, X and Z, give
                // "X,Z".
                StringBuilder result = new StringBuilder();
                for (int i = 0; i < myChosePersonnelStorePopup.adapter.getData().size(); i++) {
                    if (viewsStoreIds.contains(myChosePersonnelStorePopup.adapter.getData().get(i).getID())) {
                        result.append(myChosePersonnelStorePopup.adapter.getData().get(i).getShopName() + ",");
                    }

                }
                if (result.length() > 0)
                    result.deleteCharAt(result.length() - 1);
                permission2Txt.setText(result.toString());
                myChosePersonnelStorePopup.dismissPop();
            }
        });
    }
}
