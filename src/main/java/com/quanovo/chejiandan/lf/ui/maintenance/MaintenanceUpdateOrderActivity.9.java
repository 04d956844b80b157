package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateRepairDetailsOrderBean;
import com.quanovo.chejiandan.bean.SubmitGoodsListBean;
import com.quanovo.chejiandan.bean.SubmitProjectListBean;
import com.quanovo.chejiandan.bean.operate.OperateRepairObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderProjectAdapter;
import com.quanovo.chejiandan.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.quanovo.chejiandan.utils.SoftKeyBoardListener;
import com.quanovo.chejiandan.utils.StringUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Screen for editing a saved repair order. On save it turns the project and goods adapter rows
 * into submit beans. It also handles barcode scan results for adding goods.
 */
public class MaintenanceUpdateOrderActivity extends BaseActivity {

    TextView tvRepairOrderReceiver;

    TextView tvRepairOrderBusinessType;

    EditText etRepairOrderIntoMileage;

    LinearLayout layoutBottomOrder;

    private SoftKeyBoardListener softKeyBoardListener;

    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private String mSheetId = "";
    private OperateRepairDetailsOrderBean mBean;
    private String mCarTypeId = "";
    private String LevelID = "";
    private Map<String, Object> map;
    private String mReceiverId = "";
    private String nextMidldDate;//下次保养日期
    private String nextMidld;//下次保养里程

    private void saveRepairOrder() {
        // Saving is blocked until a receiver is chosen. The check reads the displayed receiver
        // name, not mReceiverId.
        if (StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        } else {
            // The save path started here passes an empty type string.
            saveRepair("");
        }
    }

    public void readyCheckActivity() {
        OperateRepairObject operateRepairObject = new OperateRepairObject();
        operateRepairObject.setServiceName(tvRepairOrderReceiver.getText().toString());
        operateRepairObject.setServiceId(mReceiverId);
        operateRepairObject.setType(tvRepairOrderBusinessType.getText().toString());
        operateRepairObject.setNewMliige(etRepairOrderIntoMileage.getText().toString());
        // A next-maintenance mileage or date picked on this screen wins. While a field is still
        // null, the value loaded into mBean is used. mBean must be loaded before this runs.
        operateRepairObject.setMillge(StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
        operateRepairObject.setDate(StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
        Intent intent = new Intent(this, OperateCheckOrderAddActivity.class);
        intent.putExtra("work", operateRepairObject);
        // The check screen receives the car ID from the loaded order and the current sheet ID as
        // the repair order.
        intent.putExtra("id", mBean.getCarID());
        intent.putExtra("repairId", mSheetId);
        startActivity(intent);
    }

    private void saveRepair(String type) {
        // Both lists are passed on even when empty, so an order with no projects or no goods is
        // still submitted.
        List<SubmitProjectListBean> projectListBeans = new ArrayList<>();
        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int j = 0; j < mOperateRepairOrderProjectAdapter.getData().size(); j++) {
                SubmitProjectListBean itemsBeans = new SubmitProjectListBean();
                // SortID is the row's position in the adapter list, so the submitted order matches
                // the displayed order.
                itemsBeans.setSortID(j);
                itemsBeans.setSalePrice(mOperateRepairOrderProjectAdapter.getData().get(j).getUnitPrice());
                itemsBeans.setSaleQty(mOperateRepairOrderProjectAdapter.getData().get(j).getWorkHours());
                // A blank or non-numeric unit price or work-hours value makes parseDouble throw,
                // which ends the save before anything is submitted. Example: price "120" and hours
                // "1.5" give 180.0.
                double amounts = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(j).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(j).getWorkHours());
                // The "0.00" pattern rounds to two places, so 33.333 × 3 = 99.999 is sent as
                // "100.00". The decimal separator follows the device locale.
                itemsBeans.setAmountMoney(new DecimalFormat("0.00").format(amounts));
                itemsBeans.setCardDetailID(mOperateRepairOrderProjectAdapter.getData().get(j).getCardDetailID());
                itemsBeans.setItemID(mOperateRepairOrderProjectAdapter.getData().get(j).getId());
                itemsBeans.setItemCode(mOperateRepairOrderProjectAdapter.getData().get(j).getItemCode());
                itemsBeans.setItemName(mOperateRepairOrderProjectAdapter.getData().get(j).getItemName());
                itemsBeans.setDiscountPrice(mOperateRepairOrderProjectAdapter.getData().get(j).getDiscountPrice());
                // When StringUtils.isInfinite flags the row's discount number, the fixed value
                // "100.00" is sent in its place.
                if (StringUtils.isInfinite(mOperateRepairOrderProjectAdapter.getData().get(j).getDiscountNumber())) {
                    itemsBeans.setDiscountNumber("100.00");
                } else {
                    itemsBeans.setDiscountNumber(mOperateRepairOrderProjectAdapter.getData().get(j).getDiscountNumber());
                }
                itemsBeans.setBizTag(mOperateRepairOrderProjectAdapter.getData().get(j).getBizTag());
                itemsBeans.setComment(mOperateRepairOrderProjectAdapter.getData().get(j).getComment());
                // AmountMoney is recomputed above from price times quantity, but RealMoney copies
                // the row's own amount. The two can differ when the row carries a discount.
                itemsBeans.setRealMoney(mOperateRepairOrderProjectAdapter.getData().get(j).getAmount());
                itemsBeans.setWorkIds(mOperateRepairOrderProjectAdapter.getData().get(j).getBuilderId());
                itemsBeans.setWorkName(mOperateRepairOrderProjectAdapter.getData().get(j).getBuilderName());
                itemsBeans.setSaleManID(mOperateRepairOrderProjectAdapter.getData().get(j).getSaleManID());
                itemsBeans.setSaleManName(mOperateRepairOrderProjectAdapter.getData().get(j).getSaleManName());
                itemsBeans.setServicePackDetailID(mOperateRepairOrderProjectAdapter.getData().get(j).getServicePackDetailID());
                itemsBeans.setServicePackID(mOperateRepairOrderProjectAdapter.getData().get(j).getServicePackID());
                itemsBeans.setServicePackName(mOperateRepairOrderProjectAdapter.getData().get(j).getServicePackName());
                itemsBeans.setExternalSupplierID(mOperateRepairOrderProjectAdapter.getData().get(j).getExternalSupplierID());
                itemsBeans.setExternalSupplierName(mOperateRepairOrderProjectAdapter.getData().get(j).getExternalSupplierName());
                itemsBeans.setExternalCostMoney(mOperateRepairOrderProjectAdapter.getData().get(j).getExternalCostMoney());
                itemsBeans.setItemType(mOperateRepairOrderProjectAdapter.getData().get(j).getItemType());
                // F2c fields are copied only when the row has a discount type. Otherwise they stay
                // unset on the submit bean.
                if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(j).getF2cDiscountType())) {
                    String mData = mOperateRepairOrderProjectAdapter.getData().get(j).getF2cDiscountType();
                    itemsBeans.setF2cAmountMoney(mOperateRepairOrderProjectAdapter.getData().get(j).getF2cAmountMoney());
                    itemsBeans.setF2cDetailId(mOperateRepairOrderProjectAdapter.getData().get(j).getF2cDetailId());
                    itemsBeans.setF2cDisountNumber(mOperateRepairOrderProjectAdapter.getData().get(j).getF2cDisountNumber());
                    itemsBeans.setF2cDiscountType(mData);
                }
                projectListBeans.add(itemsBeans);
            }
        }

        List<SubmitGoodsListBean> goodsListBeans = new ArrayList<>();
        for (int j = 0; j < mOperateRepairOrderGoodsAdapter.getData().size(); j++) {
            SubmitGoodsListBean itemsBeans = new SubmitGoodsListBean();
            // A goods row that already has a detail ID keeps it, so the existing line is updated.
            // A row without one gets a fresh random UUID, so every submitted goods row has an ID.
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(j).getBillPartDetailID())) {
                itemsBeans.setBillPartDetailID(mOperateRepairOrderGoodsAdapter.getData().get(j).getBillPartDetailID());
            } else {
                itemsBeans.setBillPartDetailID(UUID.randomUUID().toString());
            }
            itemsBeans.setSortID(j);
            itemsBeans.setSalePrice(mOperateRepairOrderGoodsAdapter.getData().get(j).getUnitPrice());
            itemsBeans.setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(j).getSaleQty());
            double amounts = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(j).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(j).getSaleQty());
            itemsBeans.setAmountMoney(new DecimalFormat("0.00").format(amounts));
            itemsBeans.setCardDetailID(mOperateRepairOrderGoodsAdapter.getData().get(j).getCardDetailID());
            itemsBeans.setGoodsID(mOperateRepairOrderGoodsAdapter.getData().get(j).getID());
            itemsBeans.setGoodsCode(mOperateRepairOrderGoodsAdapter.getData().get(j).getGoodsCode());
            itemsBeans.setGoodsName(mOperateRepairOrderGoodsAdapter.getData().get(j).getGoodsName());
            itemsBeans.setDiscountPrice(mOperateRepairOrderGoodsAdapter.getData().get(j).getDiscountPrice());
            // Same discount-number substitution as for projects.
            if (StringUtils.isInfinite(mOperateRepairOrderGoodsAdapter.getData().get(j).getDiscountNumber())) {
                itemsBeans.setDiscountNumber("100.00");
            } else {
                itemsBeans.setDiscountNumber(mOperateRepairOrderGoodsAdapter.getData().get(j).getDiscountNumber());
            }
            itemsBeans.setBizTag(mOperateRepairOrderGoodsAdapter.getData().get(j).getBizTag());
            itemsBeans.setComment(mOperateRepairOrderGoodsAdapter.getData().get(j).getComment());
            itemsBeans.setRealMoney(mOperateRepairOrderGoodsAdapter.getData().get(j).getAmount());
            itemsBeans.setWorkIds(mOperateRepairOrderGoodsAdapter.getData().get(j).getBuilderId());
            itemsBeans.setWorkName(mOperateRepairOrderGoodsAdapter.getData().get(j).getBuilderName());
            itemsBeans.setCostPrice(mOperateRepairOrderGoodsAdapter.getData().get(j).getCostPrice());
            // Picking quantity is always submitted as 0 from this screen, whatever was picked
            // before.
            itemsBeans.setPickingQty(0);
            itemsBeans.setBrand(mOperateRepairOrderGoodsAdapter.getData().get(j).getBrandName());
            itemsBeans.setFactoryCode(mOperateRepairOrderGoodsAdapter.getData().get(j).getFactoryCode());
            itemsBeans.setSpec(mOperateRepairOrderGoodsAdapter.getData().get(j).getSpec());
            itemsBeans.setUnit(mOperateRepairOrderGoodsAdapter.getData().get(j).getUnit());
            itemsBeans.setSaleManID(mOperateRepairOrderGoodsAdapter.getData().get(j).getSaleManID());
            itemsBeans.setSaleManName(mOperateRepairOrderGoodsAdapter.getData().get(j).getSaleManName());
            itemsBeans.setServicePackDetailID(mOperateRepairOrderGoodsAdapter.getData().get(j).getServicePackDetailID());
            itemsBeans.setServicePackID(mOperateRepairOrderGoodsAdapter.getData().get(j).getServicePackID());
            itemsBeans.setServicePackName(mOperateRepairOrderGoodsAdapter.getData().get(j).getServicePackName());
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(j).getF2cDiscountType())) {
                String mData = mOperateRepairOrderGoodsAdapter.getData().get(j).getF2cDiscountType();
                itemsBeans.setF2cAmountMoney(mOperateRepairOrderGoodsAdapter.getData().get(j).getF2cAmountMoney());
                itemsBeans.setF2cDetailId(mOperateRepairOrderGoodsAdapter.getData().get(j).getF2cDetailId());
                itemsBeans.setF2cDisountNumber(mOperateRepairOrderGoodsAdapter.getData().get(j).getF2cDisountNumber());
                itemsBeans.setF2cDiscountType(mData);
            }
            goodsListBeans.add(itemsBeans);
        }
        setUpdateRepairOrderData(projectListBeans, goodsListBeans, type);
    }


    /**
     * The bottom order bar is hidden while the soft keyboard is open and shown again when it
     * closes.
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                layoutBottomOrder.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottomOrder.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8721 is the barcode scan. Every other request code is passed to
        // activityResultOther.
        if (requestCode == 8721) {
            switch (resultCode) {
                // 当返回码为 RESULT_OK 的时候，直接从 Intent 中取到 code 数据即可。
                case RESULT_OK:
                    // A result of RESULT_OK with no Intent does nothing, with no message shown.
                    if (data != null) {
                        // 获取扫描的条形码返回结果
                        String barCodeStr = data.getExtras().getString("extra_string");
                        // 按条形码查询商品
                        Map<String, Object> mMap = new HashMap<>();
                        // Car type and level go along with the scanned code as query parameters
                        // for the goods lookup.
                        mMap.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                        mMap.put("name", barCodeStr);
                        mMap.put("levelID", StringUtils.getNullOrString(LevelID));
                        queryGoodsByCode(mMap);
                    }
                    break;
                // 当返回码为 RESULT_CANCELED 的时候
                case RESULT_CANCELED:
                    Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
                    break;
            }
        } else {
            activityResultOther(resultCode, data, requestCode);
        }
    }
}
