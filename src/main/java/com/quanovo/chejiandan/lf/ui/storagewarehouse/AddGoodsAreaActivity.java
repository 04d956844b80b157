/*
 * Lets the user create a storage area in a warehouse or edit an existing one, using an area code,
 * four grid counters, an owning shop and a list of shops allowed to use the area. Intent extras
 * fill the fields first, and initData then chooses add or edit mode. In edit mode, the presenter's
 * "info" reply through loadData fills the current values and raises each counter's floor to them.
 * Counter listeners, the owning-shop dialog and the shop picker result keep the fields current,
 * and the save click packs them into one AddAreaObject for the presenter's add or edit call.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AddAreaObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaDetailsObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageAreaObject;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.BottomListDialog;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.lf.views.NumberView;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsAreaActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {
    @BindView(R.id.title_bar)
    MyTitleBar title_bar;
    @BindView(R.id.et_input_code)
    ClearEditText et_input_code;
    @BindView(R.id.txt_warehouse_name)
    TextView txt_warehouse_name;
    @BindView(R.id.txt_save)
    TextView txt_save;
    @BindView(R.id.txt_use_area_shop)
    TextView txt_use_area_shop;
    @BindView(R.id.txt_area_shop)
    TextView txt_area_shop;
    @BindView(R.id.num_rows)
    NumberView num_rows;
    @BindView(R.id.num_cols)
    NumberView num_cols;
    @BindView(R.id.num_colRows)
    NumberView num_colRows;
    @BindView(R.id.num_colCols)
    NumberView num_colCols;
    @BindView(R.id.layout_area_shop)
    LinearLayout layout_area_shop;
    @BindView(R.id.layout_use_area_shop)
    LinearLayout layout_use_area_shop;
    @BindView(R.id.iv_use_shop)
    ImageView iv_use_shop;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;

    /**
     * Values from the launching intent; an empty string means "not supplied", which is what the
     * StringUtils.isEmpty checks on shopId rely on.
     */
    private String storageId = "";
    private String storageName = "";
    private String areaId = "";
    private String shopId = "";
    private String shopName = "";
    /**
     * Working grid counts that are submitted on save; they start at 1 and follow the counters.
     */
    private int rows = 1;
    private int cols = 1;
    private int colRows = 1;
    private int colCols = 1;
    /**
     * Edit-mode floors holding the counts the area already has, loaded in loadData; a counter
     * value below one of these is refused.
     */
    private int rows_edit = 1;
    private int cols_edit = 1;
    private int colRows_edit = 1;
    private int colCols_edit = 1;
    /**
     * Only value 1 gets special handling, and only in add mode (see initData).
     */
    private int storageType = 0;
    private boolean isEdit = false;
    /**
     * Shops allowed to use the area, each with the shop name as key and the shop id as value; sent
     * as areaShopList on save.
     */
    private ArrayList<ShopListObject> shopUseList = new ArrayList<>();
    /**
     * Candidates for the owning shop, offered by the bottom dialog; filled from the "selectShop"
     * extra.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_goods_area);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is read only when present, so a missing key keeps the field's default instead
        // of overwriting it.
        if (extras.containsKey("storageId")) {
            storageId = extras.getString("storageId");
        }
        if (extras.containsKey("storageName")) {
            storageName = extras.getString("storageName");
        }
        if (extras.containsKey("areaId")) {
            areaId = extras.getString("areaId");
        }
        if (extras.containsKey("shopName")) {
            shopName = extras.getString("shopName");
        }
        if (extras.containsKey("shopId")) {
            shopId = extras.getString("shopId");
        }
        if (extras.containsKey("isEdit")) {
            isEdit = extras.getBoolean("isEdit", false);
        }
        if (extras.containsKey("storageType")) {
            storageType = extras.getInt("storageType", 0);
        }
        if (extras.containsKey("selectShop")) {
            // The candidate list arrives serialized under "selectShop"; the cast to
            // ArrayList<ShopListObject> is unchecked.
            shopList = (ArrayList<ShopListObject>) extras.getSerializable("selectShop");
        }
    }

    @Override
    protected void initData() {


        txt_warehouse_name.setText(storageName);
        // Clickable is turned on first so that only the permission branches below switch it off.
        layout_area_shop.setClickable(true);
        if (isEdit) {
            title_bar.setTitle("编辑货区");

            // The stored area is requested here, but the form is filled later, when loadData
            // receives "info".
            getAreaInfo();
            // When the operate-permission check for this code fails, the owning shop is shown but
            // cannot be changed: its arrow is hidden and the row ignores taps.
            if (!CheckPermission.getOperatePermission("A082")) {
                iv_shop.setVisibility(View.GONE);
                layout_area_shop.setClickable(false);
            }
        } else {
            // For storage type 1 in add mode, the logged-in shop from ShareUtils becomes the
            // single usable shop, and the usable-shop row is locked.
            if (storageType == 1) {
                if (!CheckPermission.getOperatePermission("A082")) {
                    iv_shop.setVisibility(View.GONE);
                    layout_area_shop.setClickable(false);
                }
                iv_use_shop.setVisibility(View.GONE);
                ShopListObject shopListObject = new ShopListObject();
                shopListObject.setKey(ShareUtils.getShopName());
                shopListObject.setValue(ShareUtils.getShopId());
                shopUseList.add(shopListObject);
                // Example: launched with no shopId, the owner defaults to the logged-in shop;
                // launched with a shopId, that id and the passed shopName are kept.
                if (StringUtils.isEmpty(shopId)) {
                    shopName = shopListObject.getKey();
                    shopId = shopListObject.getValue();
                }
                txt_area_shop.setText(shopName);

                layout_use_area_shop.setClickable(false);
                txt_use_area_shop.setText(shopListObject.getKey());
            }
        }
    }

    /**
     * 获取货区详情
     */
    private void getAreaInfo() {
        // Uses the areaId extra; if none was passed it is sent as the empty string.
        mvpPresenter.getAreaInfo(areaId, true);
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
        // Each counter is capped at 50.
        num_rows.setMaxNum(50);
        num_rows.setOnAmountChangeListener(new NumberView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // In edit mode a value under the loaded floor is refused with a toast, and rows
                // keeps its last accepted value. Example: rows_edit is 3 and the user steps down
                // to 2, so a toast names 3 and rows is unchanged. Add mode accepts any value the
                // counter allows.
                if (isEdit) {
                    if (amount < rows_edit) {
                        Toast.makeText(context, "不能低于" + rows_edit, Toast.LENGTH_SHORT).show();
                    } else {
                        rows = amount;
                    }
                } else {
                    rows = amount;
                }
            }
        });
        // Same cap and edit-mode floor rule as num_rows, applied to cols; the two counters below
        // repeat it for colRows and colCols.
        num_cols.setMaxNum(50);
        num_cols.setOnAmountChangeListener(new NumberView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                if (isEdit) {
                    if (amount < cols_edit) {
                        Toast.makeText(context, "不能低于" + cols_edit, Toast.LENGTH_SHORT).show();
                    } else {
                        cols = amount;
                    }
                } else {
                    cols = amount;
                }
            }
        });
        num_colRows.setMaxNum(50);
        num_colRows.setOnAmountChangeListener(new NumberView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                if (isEdit) {
                    if (amount < colRows_edit) {
                        Toast.makeText(context, "不能低于" + colRows_edit, Toast.LENGTH_SHORT).show();
                    } else {
                        colRows = amount;
                    }
                } else {
                    colRows = amount;
                }
            }
        });
        num_colCols.setMaxNum(50);
        num_colCols.setOnAmountChangeListener(new NumberView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                if (isEdit) {
                    if (amount < colCols_edit) {
                        Toast.makeText(context, "不能低于" + colCols_edit, Toast.LENGTH_SHORT).show();
                    } else {
                        colCols = amount;
                    }
                } else {
                    colCols = amount;
                }
            }
        });

        // Restricts the code field to ASCII letters and digits. Overriding getInputType with
        // TYPE_CLASS_TEXT gives a text keyboard, since DigitsKeyListener otherwise reports a
        // numeric input type.
        et_input_code.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() { // 限制可输入的字符
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });
    }

    /**
     * Presenter callback keyed by a type string: "info" fills the form from the stored area, and
     * "save" closes the screen.
     */
    @Override
    public void loadData(Object data, String type) {
        switch (type) {
            case "info":
                // The usable-shop list is rebuilt from the reply, so a repeated "info" reply does
                // not duplicate entries.
                shopUseList.clear();
                AreaDetailsObject areaDetailsObject = (AreaDetailsObject) data;
                cols = areaDetailsObject.getCols();
                cols_edit = areaDetailsObject.getCols();
                // Floors are applied to the counters only in edit mode, so the NumberView itself
                // also resists going under the stored count; the counter then shows that stored
                // value.
                if (isEdit) {
                    num_cols.setMinNum(cols_edit);
                }
                num_cols.setNumber(cols);
                rows = areaDetailsObject.getRows();
                rows_edit = areaDetailsObject.getRows();
                if (isEdit) {
                    num_rows.setMinNum(rows_edit);
                }
                num_rows.setNumber(rows);
                colCols = areaDetailsObject.getColCols();
                colCols_edit = areaDetailsObject.getColCols();
                if (isEdit) {
                    num_colCols.setMinNum(colCols_edit);
                }
                num_colCols.setNumber(colCols);
                colRows = areaDetailsObject.getColRows();
                colRows_edit = areaDetailsObject.getColRows();
                if (isEdit) {
                    num_colRows.setMinNum(colRows_edit);
                }
                num_colRows.setNumber(colRows);
                et_input_code.setText(areaDetailsObject.getCode());
                shopName = areaDetailsObject.getShopName();
                shopId = areaDetailsObject.getShopId();
                txt_area_shop.setText(shopName);
                List<StorageAreaObject> areaShopList = areaDetailsObject.getAreaShopList();
                for (StorageAreaObject storageAreaObject : areaShopList) {
                    // Each stored shop becomes a ShopListObject with name as key and id as value,
                    // the same layout the picker returns, so addArea and editArea can convert it
                    // back.
                    ShopListObject shopListObject = new ShopListObject(storageAreaObject.getShopName(), "", storageAreaObject.getShopId(), true);
                    shopUseList.add(shopListObject);
                }
                // One shop shows its name and more show the count followed by 店 (3 shops give
                // "3店"); with none, the label is left as it was.
                if (shopUseList.size() == 1) {
                    txt_use_area_shop.setText(areaShopList.get(0).getShopName());
                } else {
                    if (areaShopList.size() > 1) {
                        txt_use_area_shop.setText(areaShopList.size() + "店");
                    }
                }
                break;
            case "save":
                finish();
                break;
        }
    }

    /**
     * 新增货区
     */
    private void addArea() {
        // Add mode requires a non-empty code before the shop checks run.
        if (StringUtils.isEmpty(et_input_code.getText().toString())) {
            Toast.makeText(context, "请输入货区编号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!shopsChosen()) {
            return;
        }
        AddAreaObject addAreaObject = new AddAreaObject();
        addAreaObject.setCode(et_input_code.getText().toString().trim());
        addAreaObject.setStorageId(storageId);
        addAreaObject.setCols(cols);
        addAreaObject.setRows(rows);
        addAreaObject.setColRows(colRows);
        addAreaObject.setColCols(colCols);
        addAreaObject.setShopId(shopId);
        addAreaObject.setShopName(shopName);

        // Usable shops are converted from key/value pairs into StorageAreaObject entries, with
        // value becoming shopId and key becoming shopName, the form the request carries.
        ArrayList<StorageAreaObject> shopUseListCopy = new ArrayList<>();
        for (ShopListObject shopBean : shopUseList) {
            StorageAreaObject areaShop = new StorageAreaObject();
            areaShop.setShopId(shopBean.getValue());
            areaShop.setShopName(shopBean.getKey());
            shopUseListCopy.add(areaShop);
        }
        addAreaObject.setAreaShopList(shopUseListCopy);

        mvpPresenter.addArea(addAreaObject, true);
    }

    /**
     * Both the owning shop and at least one usable shop must be chosen; otherwise a toast names
     * the missing one.
     */
    private boolean shopsChosen() {
        // The owner is checked first, so with both missing only the owning-shop toast appears.
        if (StringUtils.isEmpty(shopId)) {
            Toast.makeText(context, "请选择该货区所属门店", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (shopUseList.size() < 1) {
            Toast.makeText(context, "请选择该货区可使用门店", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 编辑货区
     */
    private void editArea() {
        // Edit mode runs only the shop checks, then builds the same request body as addArea and
        // sends it together with areaId.
        if (!shopsChosen()) {
            return;
        }
        AddAreaObject addAreaObject = new AddAreaObject();
        addAreaObject.setCode(et_input_code.getText().toString().trim());
        addAreaObject.setStorageId(storageId);
        addAreaObject.setCols(cols);
        addAreaObject.setRows(rows);
        addAreaObject.setColRows(colRows);
        addAreaObject.setColCols(colCols);
        addAreaObject.setShopId(shopId);
        addAreaObject.setShopName(shopName);

        ArrayList<StorageAreaObject> shopUseListCopy = new ArrayList<>();
        for (ShopListObject shopBean : shopUseList) {
            StorageAreaObject areaShop = new StorageAreaObject();
            areaShop.setShopId(shopBean.getValue());
            areaShop.setShopName(shopBean.getKey());
            shopUseListCopy.add(areaShop);
        }
        addAreaObject.setAreaShopList(shopUseListCopy);

        mvpPresenter.editArea(areaId, addAreaObject, true);

    }

    @OnClick({R.id.txt_save, R.id.layout_area_shop, R.id.layout_use_area_shop})
    public void onClick(View view) {
        // Clicks that NoDoubleClickUtils reports as repeats for this view id are dropped before
        // any branch runs.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_save:
                // Save dispatches on the mode fixed by the isEdit extra.
                if (isEdit) {
                    editArea();
                } else {
                    addArea();
                }
                break;
            case R.id.layout_area_shop:

                // The dialog offers shopList, and its confirm callback delivers the chosen index
                // boxed as an Object.
                new BottomListDialog(context, this, txt_save, shopList, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String data) {
                        int shopPosition = (int) o;
                        // A negative index clears the owning shop, so a later save stops at the
                        // owning-shop toast in shopsChosen.
                        if (shopPosition >= 0) {
                            ShopListObject shopListObject = shopList.get(shopPosition);
                            shopName = shopListObject.getKey();
                            shopId = shopListObject.getValue();
                            txt_area_shop.setText(shopName);
                        } else {
                            shopName = "";
                            shopId = "";
                            txt_area_shop.setText("");
                        }
                    }
                });
                break;
            case R.id.layout_use_area_shop:
                // The current usable shops go to SelectStoreActivity in multiple-choice mode; its
                // answer comes back under the same "selectShop" key.
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", shopUseList);
                bundle.putBoolean("multiple", true);
                readyGoForResult(SelectStoreActivity.class, bundle, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is taken, and the returned list replaces shopUseList wholesale. One
        // shop shows its name; any other count shows the count plus 店, so an empty return shows
        // "0店".
        if (resultCode == 200) {
            shopUseList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            if (shopUseList.size() == 1) {
                txt_use_area_shop.setText(shopUseList.get(0).getKey());
            } else {
                txt_use_area_shop.setText(shopUseList.size() + "店");
            }
        }
    }

    /**
     * Presenter failures leave the form and fields unchanged.
     */
    @Override
    public void loadFail(String e, String type) {

    }
}
