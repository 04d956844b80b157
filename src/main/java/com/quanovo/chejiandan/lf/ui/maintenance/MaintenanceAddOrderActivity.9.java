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
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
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
 * Screen for a new maintenance order. It covers mileage entry, card selection that reprices items,
 * project and goods rows, and saving as a quotation or moving on.
 */
public class MaintenanceAddOrderActivity extends BaseActivity {

    MyTitleBar titleBar;
    TextView tvRepairOrderBusinessType;
    TextView tvCarVin;
    TextView tvCopy;
    ImageView wechat2Img;
    LinearLayout layoutHistoryConsumption;
    EditText etRepairOrderIntoMileage;
    TextView mileageNowCapital;
    EditText mileageNext;
    TextView mileageNextCapital;
    LinearLayout mileageNextSelect;
    View view_line;
    View view_line1;
    RecyclerView cardRecycler;
    LinearLayout layoutCard;
    TextView tvRepairOrderProjectBuilder;
    TextView tvRepairOrderGoodsBuilder;
    LinearLayout layoutSelectDeposit;
    TextView tvRepairOrderReceiver;
    TextView quotationTxt;
    LinearLayout layoutOrderRight;

    LinearLayout layoutRepairOrderCarInfo;

    private Intent intent;

    private OperateRepairOrderCarListBean mBean;

    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private SelectCardAdapter selectCardAdapter;

    /**
     * Ids start as empty strings, never null. An empty cardId means no card is selected.
     */
    private String mCarId = "";
    private String mCarTypeId = "";
    private String mCustomerId = "";
    private String mReceiverId = "";
    /**
     * Index of the goods row waiting for a replacement from the select screen.
     */
    private int mRepairGoodsIndex = 0;
    private boolean isDetailsFlag = false;
    private boolean isClick = true;
    private boolean isNext = false;
    /**
     * Options shown in the next-mileage dialog. The confirm handler relies on their order.
     */
    private ArrayList<String> mileageList = new ArrayList<>();
    private String cardId = "";

    /**
     * Wires every view and adapter listener, then the keyboard listener last.
     */
    @Override
    protected void setListener() {
        // Closes the screen without calling saveRepairOrder.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The double-click guard is keyed by view id, so repeated taps on the same view
                // are dropped.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Passes the image view so the helper can put the customer's WeChat code into it.
                new WechatBindUtils(context).wechatCodeV2(mCustomerId, wechat2Img);
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                CommonUtils.copyMsg(context, tvCarVin.getText().toString());
            }
        });

        // Current mileage: digits only in practice, at most 7. A capital form is shown once the
        // value has 4 or more digits.
        etRepairOrderIntoMileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A leading zero on input longer than one digit only raises a toast. The text is
                // kept, and a lone "0" passes silently.
                if (editable.length() > 0) {
                    if (editable.length() > 1){
                        if (editable.toString().startsWith("0")){
                            Toast.makeText(MaintenanceAddOrderActivity.this.context,"公里数不以0开始",Toast.LENGTH_SHORT).show();
                        }

                    }
                    // The capital text appears only from 4 digits up. getCapital receives the
                    // digit count, not the mileage value.
                    if(editable.length()>3){
                        view_line.setVisibility(View.VISIBLE);
                        mileageNowCapital.setVisibility(View.VISIBLE);
                        mileageNowCapital.setText(getCapital(editable.length()));
                    }else{
                        mileageNowCapital.setVisibility(View.GONE);
                    }
                    if (editable.length() > 7) {
                        // Calling setText here fires this watcher again. The second pass sees
                        // exactly 7 characters, so it does not truncate again. setSelection(7)
                        // puts the cursor back at the end, because setText resets it.
                        etRepairOrderIntoMileage.setText(editable.toString().substring(0, 7));
                        etRepairOrderIntoMileage.setSelection(7);
                        Toast.makeText(MaintenanceAddOrderActivity.this.context,"最多填写7为数字",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // An empty field hides the divider and clears the capital text.
                    view_line.setVisibility(View.GONE);
                    mileageNowCapital.setText("");
                }
            }
        });

        // Next mileage follows the same rules as the current mileage, using its own divider and
        // capital view.
        mileageNext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    if (editable.length() > 1){
                        if (editable.toString().startsWith("0")){
                            Toast.makeText(MaintenanceAddOrderActivity.this.context,"公里数不以0开始",Toast.LENGTH_SHORT).show();
                        }

                    }
                    if(editable.length()>3){
                        view_line1.setVisibility(View.VISIBLE);
                        mileageNextCapital.setVisibility(View.VISIBLE);
                        mileageNextCapital.setText(getCapital(editable.length()));
                    }else{
                        mileageNextCapital.setVisibility(View.GONE);
                    }
                    if (editable.length() > 7) {
                        // Calling setText re-enters this watcher with 7 characters, which stops
                        // the loop. Offsets added by the mileage dialog can push a value past 7
                        // digits, and this cut then keeps only the first 7. For example, 9995000 +
                        // 10000 = 10005000 becomes 1000500.
                        mileageNext.setText(editable.toString().substring(0, 7));
                        mileageNext.setSelection(7);
                        Toast.makeText(MaintenanceAddOrderActivity.this.context,"最多填写7为数字",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    view_line1.setVisibility(View.GONE);
                    mileageNextCapital.setText("");
                }
            }
        });

        mileageNextSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MileageListDialog(context,MaintenanceAddOrderActivity.this, mileageList,"下次里程",new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String remark) {
                        // The dialog returns the chosen row index. Rows 0 to 2 add 5000, 7000 or
                        // 10000 to the current mileage, so 12000 with row 1 gives 19000. Row 3
                        // lets the user type the value instead.
                        int index = (int) object;
                        String nowMileage = etRepairOrderIntoMileage.getText().toString();
                        // An empty current-mileage field counts as 0, so row 0 then yields 5000.
                        // The field holds at most 7 digits, so the parsed value stays within int
                        // range.
                        int  mile = StringUtils.isEmpty(nowMileage) ? 0:Integer.parseInt(nowMileage);
                        switch (index){
                            case 0:
                                mileageNext.setText(mile+5000+"");
                                break;
                            case 1:
                                mileageNext.setText(mile+7000+"");
                                break;
                            case 2:
                                mileageNext.setText(mile+10000+"");
                                break;
                            case 3:
                                // Focus and the soft keyboard are requested 100 ms later rather
                                // than inside this callback. They therefore run after onConfirm
                                // has returned.
                                new Handler().postDelayed(()->{
                                    mileageNext.requestFocus();
                                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(mileageNext,InputMethodManager.SHOW_IMPLICIT);
                                }, 100);
                                break;
                        }
                    }
                });
            }
        });
        //车辆信息
        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                // Car details open only while isClick is true. This listener never changes it.
                if (!isClick){
                    return;
                }

                // Viewing car details needs permission B001. Without it, only a toast is shown.
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Set before leaving for car details. This listener only ever sets it to true.
                isDetailsFlag = true;
                intent = new Intent(MaintenanceAddOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mCarId);
                startActivity(intent);
            }
        });

        //接待人
        tvRepairOrderReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                new ReceptionUserListDialog(MaintenanceAddOrderActivity.this, MaintenanceAddOrderActivity.this, true, "接待人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String remark) {
                        IndexAbleLayoutUserBean dto = (IndexAbleLayoutUserBean) object;
                        tvRepairOrderReceiver.setText(dto.getName());
                        mReceiverId = dto.getId();
                    }
                });
            }
        });

        //业务类型
        tvRepairOrderBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                showBusinessDialog(false, tvRepairOrderBusinessType);
            }
        });

        //点击查看历史消费
        layoutHistoryConsumption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                // History is opened for the car id only; customerId is always sent as an empty
                // string.
                intent = new Intent(MaintenanceAddOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mCarId);
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });

        //项目批量选择施工人
        tvRepairOrderProjectBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                // Batch assignment needs at least one project. Type 0 means projects and 1 means
                // goods, as in the goods button below.
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                } else {
                    setBuilderPopup(true, 0, 0, "批量选择施工人", null);
                }
            }
        });

        //商品批量选择施工人
        tvRepairOrderGoodsBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                } else {
                    setBuilderPopup(true, 1, 0, "批量选择施工人", null);
                }
            }
        });

        //项目修改
        mOperateRepairOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_repair_order_project_del://项目删除
                        // Deleting a project needs permission A097. The check runs before the
                        // confirm dialog, so without it no dialog appears.
                        if (!CheckPermission.getOperatePermission("A097")) {
                            Toast.makeText(MaintenanceAddOrderActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                        myMessageDialog.setTitle("提示");
                        myMessageDialog.setMessage("确定删除？");
                        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                //删除项目
                                mOperateRepairOrderProjectAdapter.remove(position);
                                //计算合计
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
                    case R.id.item_layout_repair_order_project_details://项目详情
                        // A row linked to a card detail or a service-pack detail opens with true;
                        // a row with neither opens with false. The second argument 0 marks a
                        // project row.
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getServicePackDetailID())){
                            setProjectGoodsDetails(false, 0, position);
                        }else {
                            setProjectGoodsDetails(true, 0, position);
                        }
                        break;
                }
            }
        });

        //商品修改
        mOperateRepairOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.item_tv_repair_order_goods_del://商品删除

                        // Deleting goods needs permission A100, checked before the confirm dialog.
                        if (!CheckPermission.getOperatePermission("A100")) {
                            Toast.makeText(MaintenanceAddOrderActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                        myMessageDialog.setTitle("提示");
                        myMessageDialog.setMessage("确定删除？");
                        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                //删除商品
                                mOperateRepairOrderGoodsAdapter.remove(position);
                                //计算合计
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
                    case R.id.item_ll_repair_order_goods_change://商品更换
                        // Remembers which goods row the replacement result should go to. The
                        // result comes back on request code 0.
                        mRepairGoodsIndex = position;
                        intent = new Intent(MaintenanceAddOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        startActivityForResult(intent, 0);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                        break;
                    case R.id.item_tv_operate_goods_stock:  //查库存+价格
                        OperateSelectGoodsBean.ItemsBean bean = mOperateRepairOrderGoodsAdapter.getData().get(position);
                        Intent stockIntent = new Intent(MaintenanceAddOrderActivity.this, OperateGoodsStockPriceActivity.class);
                        // The stock screen gets the car id from mBean rather than mCarId.
                        stockIntent.putExtra("carId", mBean.getCarID());
                        stockIntent.putExtra("id", bean.getID());
                        stockIntent.putExtra("erpId", bean.getErpID());
                        // The display name has two lines: code and name, then brand, spec and
                        // factory code.
                        stockIntent.putExtra("name", bean.getGoodsCode() + " " + bean.getGoodsName() + "\n" + bean.getBrandName() + " " + bean.getSpec() + " " + bean.getFactoryCode());
                        startActivity(stockIntent);
                        break;
                    case R.id.item_layout_repair_order_goods_details://商品详情
                        // Same rule as projects: true when the goods row has a card or
                        // service-pack detail id. Type 1 marks goods.
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())){
                            setProjectGoodsDetails(false, 1, position);
                        }else {
                            setProjectGoodsDetails(true, 1, position);
                        }

                        break;
                }
            }
        });


        quotationTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Set before saving so saveRepairOrder can tell this button (false) from the
                // right-hand button (true).
                isNext = false;
                saveRepairOrder();
            }
        });
        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // true marks the save as coming from the right-hand button.
                isNext = true;
                saveRepairOrder();
            }
        });


        // No double-click guard here; each tap fetches the deposit list again.
        layoutSelectDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTireDepositList();
            }
        });

        selectCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes the adapter keeps its items in an ArrayList. setSelect calls on
                // these items change the adapter's own rows in place.
                ArrayList<MaintenanceCardObject> data = (ArrayList)selectCardAdapter.getData();
                // Tapping the selected card asks for confirmation before dropping it. Tapping any
                // other card switches to it at once.
                if (data.get(position).isSelect()){
                    MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                    myMessageDialog.setMessage("确定取消会员卡吗？");
                    myMessageDialog.setTitle("提示");
                    myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // Confirming clears cardId to "", which means no card. Both price
                            // lists are then fetched again with true.
                            data.get(position).setSelect(false);
                            cardId = "";
                            selectCardAdapter.setNewData(data);
                            myMessageDialog.dismiss();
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
                    // Only one card may be selected at a time, so every row is cleared before the
                    // tapped one is marked.
                    for (MaintenanceCardObject bean:data) {
                        bean.setSelect(false);
                    }
                    data.get(position).setSelect(true);
                    cardId = data.get(position).getId();
                    getProjectAutoPrice(false);
                    getGoodsAutoPrice(false);
                }
                // This refresh runs as soon as the row is tapped. When deselecting, it runs before
                // the user answers the dialog, so the dialog's own setNewData is what redraws the
                // change.
                selectCardAdapter.notifyDataSetChanged();
            }
        });

        // No double-click guard here; each tap opens a new card dialog.
        layoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<MaintenanceCardObject> data = (ArrayList)selectCardAdapter.getData();
                // The card dialog opens only when at least one card is loaded.
                if (data.size() < 1) {
                    Toast.makeText(MaintenanceAddOrderActivity.this.context, "暂无卡列表", Toast.LENGTH_SHORT).show();
                    return;
                }
                new CardListDialog(MaintenanceAddOrderActivity.this.context, MaintenanceAddOrderActivity.this, data, "", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String remark) {
                        // The dialog returns the chosen position. Selection then follows the same
                        // single-card rule as tapping a row.
                        int position = (int) object;
                        for (MaintenanceCardObject bean:data) {
                            bean.setSelect(false);
                        }
                        data.get(position).setSelect(true);
                        // Pricing is requested again only when a different card is picked.
                        // Re-picking the current card just refreshes the list and scrolls to it.
                        if (!cardId.equals(data.get(position).getId())){
                            cardId = data.get(position).getId();
                            getProjectAutoPrice(false);
                            getGoodsAutoPrice(false);
                        }
                        selectCardAdapter.notifyDataSetChanged();
                        cardRecycler.smoothScrollToPosition(position);
                    }
                });
            }
        });

        setSoftKeyBoardListener();
    }
}
