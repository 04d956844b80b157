/*
 * Android screen that creates a warehouse from a name, a province and city, a warehouse type and
 * one or more shops, then submits it through the presenter. The province list is fetched when the
 * screen starts. Picking a province fetches that province's cities, and every reply comes back
 * through loadData, routed by its tag string. Picking a type clears any chosen shops and sets
 * whether the shop picker allows several shops. Saving validates the form, builds the request
 * object and waits for the "save" reply before closing.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AddStorageObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.CityObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageShopObject;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.CityListDialog;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 新增仓库
 */

public class AddWarehouseActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar title_bar;
    @BindView(R.id.et_input)
    ClearEditText et_input;
    @BindView(R.id.ll_province)
    LinearLayout ll_province;
    @BindView(R.id.txt_province)
    TextView txt_province;
    @BindView(R.id.txt_city)
    TextView txt_city;
    @BindView(R.id.ll_warehouse_type)
    LinearLayout ll_warehouse_type;
    @BindView(R.id.txt_warehouse_type)
    TextView txt_warehouse_type;
    @BindView(R.id.ll_store)
    LinearLayout ll_store;
    @BindView(R.id.txt_store)
    TextView txt_store;

    /**
     * Selected shops as returned by SelectStoreActivity; each key holds the shop name and each
     * value holds the shop id, as addStorage maps them.
     */
    private ArrayList<ShopListObject> shopList=new ArrayList<>();//已选择的门店列表

    /**
     * Filled by loadData; stays null until the province reply arrives, and is then passed as-is to
     * the province dialog.
     */
    private ArrayList<CityObject> provinceList;//省列表
    /**
     * Holds the most recent "city_list" reply; it is replaced, not cleared, when a different
     * province is picked.
     */
    private ArrayList<CityObject> cityList;//市列表
    /**
     * Null before any choice and reset to "" when the user picks the empty option; the city row
     * checks it before opening.
     */
    private String provinceCode;//省编码
    private String cityCode;//市编码


    /**
     * Set by the type picker (position 1 means shared) and read both when opening the shop picker
     * and when showing its result.
     */
    private boolean isSharedWarehouse=false;//是否为共享仓


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_warehouse);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        // Level 1 with an empty parent code fetches the top-level provinces and shows the loading
        // dialog.
        getDistrictList(1,"","province_list",true);
    }

    /**
     * @param currentLevel  当前地区层级  所在层级，int类型，1：在顶级，2：在第二级
     * @param parentCode    父级的地区编码   当currentLevel=1时，无该字段
     * @param tag  请求标识
     * @param isShow 是否显示加载弹窗
     */
    private void getDistrictList(int currentLevel,String parentCode,String tag,boolean isShow){
        // With an empty parentCode no "code" entry is added, so a level-1 request sends an empty
        // map.
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(parentCode)) {
            params.put("code", parentCode);
        }
        // The level goes out as text, so 2 becomes "2"; the tag returns unchanged in loadData to
        // tell province and city replies apart.
        mvpPresenter.getDistrictList(currentLevel + "", params,tag,isShow);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, this);
    }


    @Override
    public void loadData(Object result, String tag) {
        // The cast on each branch trusts that the presenter returns a list of CityObject for the
        // district tags; unknown tags are ignored.
        switch (tag) {
            case "province_list":
                provinceList=(ArrayList<CityObject>) result;
                break;
            case "city_list":
                cityList=(ArrayList<CityObject>) result;
                break;
            case "save":
                Toast.makeText(context, "仓库创建成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String error_code, String message) {

    }

    @Override
    protected void setListener() {
        super.setListener();
        title_bar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //添加仓库请求
    private void addStorage(){
        // The emptiness check uses the untrimmed name, while the saved name is trimmed.
        if (StringUtils.isEmpty(et_input.getText().toString())){
            Toast.makeText(context,"请输入仓库名称",Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(txt_province.getText().toString())){
            Toast.makeText(context,"请选择省市",Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(txt_city.getText().toString())){
            Toast.makeText(context,"请选择城市",Toast.LENGTH_SHORT).show();
            return;
        }
        // Type is not checked here, because shops can only be chosen after a type is set.
        if(shopList.size()<1){
            Toast.makeText(context,"请选择门店",Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<StorageShopObject> storageShops=new ArrayList<>();
        // Converts each picked shop into the request shape, with the key as the name and the value
        // as the id.
        for (ShopListObject shop:shopList){
            StorageShopObject shopObject=new StorageShopObject();
            shopObject.setShopId(shop.getValue());
            shopObject.setShopName(shop.getKey());
            storageShops.add(shopObject);
        }
        AddStorageObject addStorageObject=new AddStorageObject();
        addStorageObject.setCity(cityCode);
        addStorageObject.setCityName(txt_city.getText().toString());
        addStorageObject.setProvince(provinceCode);
        addStorageObject.setProvinceName(txt_province.getText().toString());
        addStorageObject.setStorageName(et_input.getText().toString().trim());
        // Any text other than "自有仓" maps to 2, so "共享仓" gives 2 and "自有仓" gives 1.
        addStorageObject.setStorageType(txt_warehouse_type.getText().toString().trim().equals("自有仓")?1:2);
        addStorageObject.setStorageShopList(storageShops);
        mvpPresenter.addStorage(addStorageObject,true);
    }

    @OnClick({R.id.ll_province,R.id.ll_city,R.id.ll_warehouse_type,R.id.ll_store,R.id.txt_save})
    public void onClick(View view){
        // Repeated taps on the same view id within the guard's window are dropped before any
        // dialog or request starts.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()){
            case R.id.ll_province://省份
                new CityListDialog(context, this, provinceList, "选择省份", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String state) {
                        // On a "select" state the chosen city no longer matches the new province,
                        // so the city is cleared and that province's cities are fetched without a
                        // loading dialog.
                        if (state.equals("select")){
                            CityObject province=(CityObject)object;
                            provinceCode=province.getCode();
                            txt_province.setText(province.getName());
                            txt_city.setText("");
                            cityCode="";
                            getDistrictList(2,province.getCode(),"city_list",false);
                        }else{  //空选项
                            txt_city.setText("");
                            cityCode="";
                            txt_province.setText("");
                            provinceCode="";
                        }
                    }
                });
                break;
            case R.id.ll_city://城市
                // The city dialog needs a province code, since the city list is only fetched after
                // a province is picked.
                if (StringUtils.isEmpty(provinceCode)){
                    Toast.makeText(context,"请先选择省份",Toast.LENGTH_SHORT).show();
                    return;
                }
                new CityListDialog(context, this, cityList, "选择城市", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String state) {
                        if (state.equals("select")){
                            CityObject city=(CityObject)object;
                            cityCode=city.getCode();
                            txt_city.setText(city.getName());
                        }else{  //空选项
                            txt_city.setText("");
                            cityCode="";
                        }

                    }
                });
                break;
            case R.id.ll_warehouse_type://仓库类型
                final ArrayList<String> typeList=new ArrayList<>();
                typeList.add("自有仓");
                typeList.add("共享仓");
                new BottomWheelView(context, "仓库类型",txt_warehouse_type,typeList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {

                    @Override
                    public void ok(String select,int position) {
                        // Both branches clear the shops, because the old selection may break the
                        // single-shop or multi-shop rule of the new type.
                        if (position==0){//自有仓  单门店选择
                            shopList.clear();
                            txt_store.setText("");
                            isSharedWarehouse=false;
                        }else{
                            shopList.clear();//共享仓  多门店选择
                            txt_store.setText("");
                            isSharedWarehouse=true;
                        }
                    }
                });
                break;
            case R.id.ll_store://所属门店
                if (StringUtils.isEmpty(txt_warehouse_type.getText().toString())){
                    Toast.makeText(context,"请选择仓库类型",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The current selection and the multiple flag go to the picker, so it can open
                // with the earlier choice and the right mode.
                Bundle bundle=new Bundle();
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple",isSharedWarehouse);
                readyGoForResult(SelectStoreActivity.class,bundle,0);
                break;
            case R.id.txt_save://保存
                addStorage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the result code the shop picker returns; with any other code the current
        // selection is kept.
        if (resultCode == 200) {   //select shop back
            shopList=(ArrayList<ShopListObject>)data.getSerializableExtra("selectShop");
            // In shared mode three shops show as "3店"; in own mode the first shop's name is shown.
            if (isSharedWarehouse){//共享仓，显示门店数
                txt_store.setText(shopList.size()+"店");
            }else{//自有仓，显示门店名称
                txt_store.setText(shopList.get(0).getKey());
            }
        }
    }
}
