package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.quanovo.chejiandan.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectReplaceGoodsActivity;
import com.quanovo.chejiandan.adapters.OperateRepairButtonAdapter;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateRepairDetailsOrderBean;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.lf.adapter.maintenance.SelectCardAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceCardObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderProjectAdapter;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.dialog.ReceptionUserListDialog;
import com.quanovo.chejiandan.lf.dialog.maintenance.CardListDialog;
import com.quanovo.chejiandan.lf.dialog.maintenance.MileageListDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.WechatBindUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;
import java.util.ArrayList;

/**
 * Screen for editing a maintenance order. setListener wires every click and text listener, so the
 * views, adapters and mBean must already be set before it runs.
 */
public class MaintenanceUpdateOrderActivity extends BaseActivity {
    MyTitleBar titleBar;
    TextView tvCarVin;
    TextView tvCopy;
    ImageView wechat2Img;
    EditText etRepairOrderIntoMileage;
    TextView tvRepairOrderReceiver;
    TextView tvRepairOrderProjectBuilder;
    TextView tvRepairOrderGoodsBuilder;

    TextView tvRepairOrderBusinessType;//业务类型
    EditText mileageNext;//下次里程
    TextView mileageNowCapital;//当前里程大写
    TextView mileageNextCapital;//下次里程大写
    View view_line;
    View view_line1;
    LinearLayout layoutSelectDeposit;
    LinearLayout layoutHistoryConsumption;
    LinearLayout layoutCard;
    RecyclerView cardRecycler;
    LinearLayout layoutRepairOrderCarInfo;
    TextView quotationTxt;
    LinearLayout layoutOrderRight;
    TextView mileageNextSelect;

    private Intent intent;
    private SelectCardAdapter selectCardAdapter;
    private OperateRepairDetailsOrderBean mBean;
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;

    private String mCarTypeId = "";
    private String mCustomerId = "";
    private String mReceiverId = "";
    private int mRepairGoodsIndex = 0;
    private boolean isDetailsFlag = false;

    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();

    private String cardId = ""; //会员卡id
    private ArrayList<String> mileageList = new ArrayList<>();
    /**
     * Both the quotation button (false) and the bottom-right save (true) call saveRepairOrder, so
     * this flag must be assigned before that call.
     */
    private boolean isNext = false;//是否点击右下角保存
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id within the guard window return early here and
                // in the other click handlers.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                wechatBindUtils.wechatCodeV2(mCustomerId, wechat2Img);
            }
        });

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                CommonUtils.copyMsg(context,tvCarVin.getText().toString());
            }
        });


        etRepairOrderIntoMileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // A leading zero only raises a toast. The text is kept as typed.
                    if (s.length() > 1 && s.toString().startsWith("0")) {
                        Toast.makeText(context, "公里数不以0开始", Toast.LENGTH_SHORT).show();
                    }
                    // Strip ".00" before ".0". In the reverse order "12.00" would become "120"
                    // instead of "12". Example: "12345.00" becomes "12345".
                    String mileage = s.toString().replace(".00","").replace(".0","");
                    // The capital label appears only from four digits up, for example "1000".
                    // Shorter input hides it.
                    if (mileage.length() > 3){
                        view_line.setVisibility(View.VISIBLE);
                        mileageNowCapital.setVisibility(View.VISIBLE);
                        // getCapital receives the digit count, not the mileage value. For "12345"
                        // it receives 5.
                        mileageNowCapital.setText(getCapital(mileage.trim().length()));
                    }else {
                        mileageNowCapital.setVisibility(View.GONE);
                    }
                    if (mileage.trim().length() > 7) {
                        // Calling setText here fires afterTextChanged again. The second pass sees
                        // at most 7 digits and stops, so the recursion ends after one extra call.
                        // setSelection(7) puts the cursor back at the end.
                        etRepairOrderIntoMileage.setText(s.toString().substring(0, 7));
                        etRepairOrderIntoMileage.setSelection(7);
                        Toast.makeText(context, "最多填写7为数字", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    view_line.setVisibility(View.GONE);
                    mileageNowCapital.setText("");
                }
            }
        });

        mileageNext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (s.length() > 1 && s.toString().startsWith("0")) {
                        Toast.makeText(context, "公里数不以0开始", Toast.LENGTH_SHORT).show();
                    }

                    String nextMile = s.toString().replace(".00","").replace(".0","");
                    // Same rules as the current-mileage watcher above. This threshold is checked
                    // on the raw text, not on the stripped value.
                    if (s.length() > 3){
                        view_line1.setVisibility(View.VISIBLE);
                        mileageNextCapital.setVisibility(View.VISIBLE);
                        mileageNextCapital.setText(getCapital(nextMile.trim().length()));
                    }else {
                        mileageNextCapital.setVisibility(View.GONE);
                    }
                    if (nextMile.trim().length() > 7) {
                        mileageNext.setText(s.toString().substring(0, 7));
                        mileageNext.setSelection(7);
                        Toast.makeText(context, "最多填写7为数字", Toast.LENGTH_SHORT).show();

                    }
                }else {
                    view_line1.setVisibility(View.GONE);
                    mileageNextCapital.setText("");
                }
            }
        });

        // 客户车辆信息
        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Marks that the car details screen was opened. Request code 12 identifies its
                // result.
                isDetailsFlag = true;
                intent = new Intent(MaintenanceUpdateOrderActivity.this, OperateCarDetailsActivity.class);
                // mBean must already be loaded, because getCarID is called on it directly.
                intent.putExtra("id", mBean.getCarID());
                startActivityForResult(intent, 12);
            }
        });

        //接待人
        tvRepairOrderReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new ReceptionUserListDialog(context, MaintenanceUpdateOrderActivity.this, true, "接待人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String day) {
                        // The receiver dialog is expected to return an IndexAbleLayoutUserBean.
                        // Its id is kept as the receiver for saving.
                        IndexAbleLayoutUserBean object = (IndexAbleLayoutUserBean) o;
                        tvRepairOrderReceiver.setText(object.getName());
                        mReceiverId = object.getId();
                    }
                });
            }
        });

        //业务类型
        tvRepairOrderBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setBusinessTypeData(false, tvRepairOrderBusinessType);
            }
        });

        //关联项目施工人批量选择
        tvRepairOrderProjectBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Batch assignment needs at least one project row. The second argument is 0 for
                // projects and 1 for goods, the same as in the setProjectGoodsDetails calls.
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                    return;
                }
                setBuilderPopup(true, 0, 0, "批量选择施工人", null);
            }
        });

        //关联商品施工人批量选择
        tvRepairOrderGoodsBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Batch assignment of goods builders needs at least one goods row.
                if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                setBuilderPopup(true, 1, 0, "批量选择施工人", null);
            }
        });


        mOperateRepairOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout_repair_order_project_details:
                        // 项目详情
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getServicePackDetailID())) {
                            // Rows with neither a card detail ID nor a service pack detail ID open
                            // details with false. Rows taken from a card or service pack open them
                            // with true.
                            setProjectGoodsDetails(false, 0, position);
                        } else {
                            setProjectGoodsDetails(true, 0, position);
                        }
                        break;
                    case R.id.item_tv_repair_order_project_del:
                        // 项目删除
                        if (!CheckPermission.getOperatePermission("A097")) {
                            Toast.makeText(MaintenanceUpdateOrderActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The permission check runs before any dialog is shown. Without A097
                        // nothing is removed.
                        OperateProjectListBean.ItemsBean itemsBean = (OperateProjectListBean.ItemsBean) adapter.getItem(position);
                        MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                        myMessageDialog.setTitle("提示");
                        // Deposit-linked projects (IsDeposit == 1) warn that the related deposit
                        // slip will be voided.
                        if (itemsBean.getIsDeposit() == 1) {
                            myMessageDialog.setMessage("此项目删除后，关联的寄存单会作废，确定删除吗？");
                        } else {
                            myMessageDialog.setMessage("确定删除？");
                        }
                        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // position is captured when the dialog opens. Remove the row
                                // first, then recompute the totals so they reflect the shorter
                                // list.
                                mOperateRepairOrderProjectAdapter.remove(position);
                                setBottomTotal();
                                myMessageDialog.dismiss();
                            }
                        });
                        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                myMessageDialog.dismiss();
                            }
                        });
                        myMessageDialog.show();
                        break;
                }
            }
        });


        mOperateRepairOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout_repair_order_goods_details:
                        // 商品详情
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 1, position);
                        } else {
                            setProjectGoodsDetails(true, 1, position);
                        }
                        break;
                    case R.id.item_ll_repair_order_goods_change:
                        // 商品替换
                        mRepairGoodsIndex = position;
                        intent = new Intent(MaintenanceUpdateOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        // getNullOrString guards the car type id passed to the replacement screen.
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        startActivityForResult(intent, 0);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                        break;
                    case R.id.item_tv_repair_order_goods_del:
                        // 商品删除
                        if (!CheckPermission.getOperatePermission("A100")) {
                            Toast.makeText(MaintenanceUpdateOrderActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        MyMessageDialog myMessageDialog_i = new MyMessageDialog(context);
                        myMessageDialog_i.setTitle("提示");
                        myMessageDialog_i.setMessage("确定删除？");
                        myMessageDialog_i.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // Same order as for projects: remove the row, then recompute the
                                // totals.
                                mOperateRepairOrderGoodsAdapter.remove(position);
                                setBottomTotal();
                                myMessageDialog_i.dismiss();
                            }
                        });
                        myMessageDialog_i.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                myMessageDialog_i.dismiss();
                            }
                        });
                        myMessageDialog_i.show();
                        break;
                    case R.id.item_tv_operate_goods_stock:
                        //跳转库存售价
                        OperateSelectGoodsBean.ItemsBean goodsBean = mOperateRepairOrderGoodsAdapter.getData().get(position);
                        Intent goodsStockIntent = new Intent(MaintenanceUpdateOrderActivity.this, OperateGoodsStockPriceActivity.class);
                        // The stock price screen gets the car id from mBean together with the
                        // goods ids.
                        goodsStockIntent.putExtra("carId", mBean.getCarID());//车辆id
                        goodsStockIntent.putExtra("id", goodsBean.getID());
                        goodsStockIntent.putExtra("erpId", goodsBean.getErpID());
                        // The display name is code and name on the first line, then brand, spec
                        // and factory code on the second.
                        goodsStockIntent.putExtra("name", goodsBean.getGoodsCode() + " " + goodsBean.getGoodsName() + "\n"
                                + goodsBean.getBrandName() + " " + goodsBean.getSpec() + " " + goodsBean.getFactoryCode());
                        MaintenanceUpdateOrderActivity.this.startActivity(goodsStockIntent);
                        break;
                }
            }
        });

        //会员列表子条目点击
        selectCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<MaintenanceCardObject> data = (ArrayList<MaintenanceCardObject>) selectCardAdapter.getData();
                // Tapping the selected card asks to deselect it. Tapping any other card selects it
                // at once, so at most one card is selected.
                if (data.get(position).isSelect()){
                    MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                    myMessageDialog.setMessage("确定取消会员卡吗？");
                    myMessageDialog.setTitle("提示");
                    myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            data.get(position).setSelect(false);
                            // Clearing cardId before repricing makes both price lookups run
                            // without a card.
                            cardId = "";
                            selectCardAdapter.setNewData(data);
                            myMessageDialog.dismiss();
                            //重新计算价格
                            getGoodsAutoPrice(true);
                            getProjectAutoPrice(true);
                        }
                    });
                    myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myMessageDialog.dismiss();
                        }
                    });
                    myMessageDialog.show();
                }else {
                    // Clear every flag first so only the tapped card stays selected. cardId then
                    // follows that card.
                    for (MaintenanceCardObject object:data){
                        object.setSelect(false);
                    }
                    data.get(position).setSelect(true);
                    cardId = data.get(position).getId();
                    //重新计算价格
                    getProjectAutoPrice(false);
                    getGoodsAutoPrice(false);
                }
                // This runs right away. For the deselect path it refreshes before the user
                // confirms, and the confirm callback refreshes again with setNewData.
                selectCardAdapter.notifyDataSetChanged();

            }
        });
        //会员卡筛选
        layoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<MaintenanceCardObject> data = (ArrayList<MaintenanceCardObject>) selectCardAdapter.getData();
                new CardListDialog(context, MaintenanceUpdateOrderActivity.this, data, "", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String typeName) {
                        // The card dialog returns the chosen index as an Integer.
                        int position = (int) o;
                        for (MaintenanceCardObject object:data){
                            object.setSelect(false);
                        }
                        data.get(position).setSelect(true);
                        // Prices are fetched again only when the chosen card differs from the
                        // current cardId. Re-picking the same card does nothing.
                        if (!cardId.equals(data.get(position).getId())){
                            cardId = data.get(position).getId();
                            //重新计算价格
                            getProjectAutoPrice(false);
                            getGoodsAutoPrice(false);
                        }
                        selectCardAdapter.notifyDataSetChanged();
                        // Scrolls the horizontal card list so the picked card is visible.
                        cardRecycler.smoothScrollToPosition(position);
                    }
                });
            }
        });

        //下次里程推荐
        mileageNextSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MileageListDialog(context, MaintenanceUpdateOrderActivity.this, mileageList, "下次里程", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String v) {
                        int position = (int)o;
                        // The entry mileage is stripped the same way as in its watcher. Empty text
                        // counts as 0. Anything else must be plain digits for parseInt.
                        String afterReplace = etRepairOrderIntoMileage.getText().toString().replace(".00", "").replace(".0", "");
                        int intoMileage = 0;
                        if (!StringUtils.isEmpty(afterReplace)){
                            intoMileage = Integer.parseInt(afterReplace);
                        }
                        // Positions 0 to 2 add 5000, 7000 and 10000 km, so they must follow the
                        // order of mileageList. Example: an entry of 12345 with position 1 gives
                        // 19345.
                        switch (position){
                            case 0:
                                mileageNext.setText(""+(intoMileage+5000));
                                break;
                            case 1:
                                mileageNext.setText(""+(intoMileage+7000));
                                break;
                            case 2:
                                mileageNext.setText(""+(intoMileage+10000));
                                break;
                            case 3:
                                // Position 3 is manual entry. Focus and the keyboard are requested
                                // 100 ms later on the main thread instead of inside the dialog
                                // callback.
                                new Handler().postDelayed(() -> {
                                    mileageNext.requestFocus();
                                    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputManager.showSoftInput(mileageNext,InputMethodManager.SHOW_IMPLICIT);
                                },100);
                                break;
                        }
                    }
                });
            }
        });

        //轮胎寄存单
        layoutSelectDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the tire deposit list for this order.
                getTireDepositList();
            }
        });

        //报价
        quotationTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The quotation path saves with isNext false.
                isNext = false;
                saveRepairOrder();
            }
        });

        //右下角保存按钮
        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The bottom-right path saves with isNext true.
                isNext = true;
                saveRepairOrder();
            }
        });
        //历史消费记录
        layoutHistoryConsumption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                intent = new Intent(MaintenanceUpdateOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mBean.getCarID());
                // Only the car id is given. customerId is passed as an empty string.
                intent.putExtra("customerId","");
                startActivity(intent);
            }
        });

        //监听软件盘显示隐藏
        setSoftKeyBoardListener();
    }
}
