/*
 * Lets an operator exchange a customer's points for goods. The customer passed in the launch
 * bundle under "item" fills the header, and the goods list is fetched at start. Each goods entry
 * is then updated with its current stock and unit points by its own details request. Picking goods
 * in the list dialog sets the count to 1, and every edit of the count field recomputes the total
 * shown; the plus and minus buttons only rewrite that field. Submitting checks the total against
 * available points and the count against stock before the presenter sends it, and its "save" reply
 * closes this screen and the customer selection screen.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.lf.bean.integral.IntegralGoodsBean;
import com.quanovo.chejiandan.lf.bean.integral.IntegralGoodsDetailsBean;
import com.quanovo.chejiandan.lf.dialog.integral.IntegralGoodsListDialog;
import com.quanovo.chejiandan.lf.persenter.IntegralExchangePresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.WechatBindUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
* 功能描述：积分兑换
*/
public class IntegralExchangeActivity extends BaseMvpActivity<IntegralExchangePresenter> implements ILoadView {
    MyTitleBar titleView;
    TextView txtName;//客户名
    TextView txtPhone;//电话
    TextView txtManagerName;//客户经理
    TextView wechatTxt;//微信
    TextView txtLevel;//等级
    TextView txtGoodsName;//商品名称
    TextView txtGoodsIntegral;//积分
    EditText etComment;
    EditText etCount;
    TextView txtName1;//操作人
    TextView txtIntegral;//积分
    TextView txtTotalIntegral;//可用积分
    ImageView imgWechat;
    ImageView imgWechat1;
    LinearLayout layoutGoods;
    /**
     * Goods picked in the list dialog. It stays null until a pick, and submission rejects a null
     * pick. getIntegral reads its unit points.
     */
    private IntegralGoodsBean goodsBean;
    /**
     * Each plus or minus click re-reads this from the count field, so it carries nothing from one
     * click to the next.
     */
    private int count = 1;
    /**
     * Customer chosen on the previous screen, set only by getBundleExtras from the "item" extra.
     * initData, WeChat binding and submission all read it.
     */
    private OperateRepairOrderCarListBean itemBean;//选择客户信息
    /**
     * Goods from the "list" reply. Each "details" reply updates its entries in place, and the
     * goods dialog is given this same list.
     */
    private ArrayList<IntegralGoodsBean> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_integral_exchange);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        //初始化沉浸式
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // Moves the title bar down by the status bar height, because the status bar is transparent
        // and the window does not fit system windows. The cast assumes the title bar sits in a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);
        txtName1.setText(ShareUtils.getUserName());
        txtName.setText(itemBean.getCustomerName());
        txtPhone.setText(itemBean.getMobilePhone());
        txtManagerName.setText(StringUtils.isEmpty(itemBean.getName()) ? "-" : itemBean.getName());
        txtLevel.setText(itemBean.getLevelName());
        txtTotalIntegral.setText("可用积分：" + itemBean.getTotalIntegral());
        // With this flag set, the WeChat row shows "绑定" when no open ID is stored and the nickname
        // otherwise. When an open ID exists, the imgWechat icon is also shown.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(itemBean.getWxOpenID()) ? "绑定" : itemBean.getWxNickName());
            if (!StringUtils.isEmpty(itemBean.getWxOpenID())) {
                imgWechat.setVisibility(View.VISIBLE);
                imgWechat.setImageResource(!StringUtils.isEmpty(itemBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            }
        }

        // When this flag is off, imgWechat is shown and its image reflects whether a mini-program
        // open ID is stored. This runs after the block above, so this image replaces the one set
        // there.
        if (!ShareUtils.getWxMinV2()) {
            imgWechat.setVisibility(View.VISIBLE);
            imgWechat.setImageResource(StringUtils.isEmpty(itemBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
        }
        // The goods come back through loadData with type "list".
        mvpPresenter.integralGoodsList(true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("item")) {
            itemBean = (OperateRepairOrderCarListBean) extras.getSerializable("item");
        }
    }

    @Override
    protected IntegralExchangePresenter createPresenter() {
        return new IntegralExchangePresenter(this, this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every change, including the setText calls from a goods pick and from the
                // plus and minus buttons, so the total follows all of them.
                getIntegral(editable.toString());
            }
        });
    }

    /**
     * Total points are count × unit points, rounded half up to a whole number. For example, count
     * "3" with unit "12.5" gives 37.5, which becomes 38. An empty count field shows 0.
     */
    private void getIntegral(String countText) {
        if (!StringUtils.isEmpty(countText)) {
            BigDecimal count = new BigDecimal(countText);
            BigDecimal unitIntegral = new BigDecimal(StringUtils.getNullOrStringNum(goodsBean.getIntegral()));
            BigDecimal total = count.multiply(unitIntegral);
            total = total.setScale(0, BigDecimal.ROUND_HALF_UP);
            txtIntegral.setText(total.toString());
        } else {
            txtIntegral.setText("0");
        }
    }

    @Override
    public void loadData(Object data, String type) {
        // type tells which presenter request this reply belongs to.
        switch (type) {
            case "list":
                list = (ArrayList<IntegralGoodsBean>) data;
                // Sends one details request per goods item. Each reply is matched back to its
                // entry by id in the "details" branch.
                for (IntegralGoodsBean item : list) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", item.getId());
                    mvpPresenter.queryIntegralGoodsById(params, true);
                }
                break;
            case "save":
                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                // Also closes the customer selection screen, so the user does not land back on it.
                ActivityUtils.finishActivity(IntegralSelectCustomListActivity.class);
                finish();
                break;
            case "details":
                IntegralGoodsDetailsBean detailsBean = (IntegralGoodsDetailsBean) data;
                // Copies the current stock and unit points onto the entry whose id matches. The
                // loop stops at the first match.
                for (IntegralGoodsBean item : list) {
                    if (item.getId().equals(detailsBean.getID())) {
                        item.setQty(detailsBean.getNowQty());
                        item.setIntegral(detailsBean.getIntegral());
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void loadFail(String code, String msg) {

    }

    /**
     * Click handler for the WeChat row, goods pick, minus, plus and submit views, which the view
     * binding wires to it. A repeat tap on the same id that NoDoubleClickUtils reports as a double
     * click is dropped.
     */
    public void onClick(View view) {
        // 快速点击
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_WX:
                new WechatBindUtils(context).wechatCode(itemBean.getCustomerID(), wechatTxt);
                break;
            case R.id.txt_select://选择商品
                // The dialog gets the list as far as the details replies have updated it. On
                // confirm it shows the goods panel, stores the pick and sets the count to "1",
                // which through the watcher shows one unit's points.
                IntegralGoodsListDialog goodsListDialog = new IntegralGoodsListDialog(context, this, list, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object id, String type) {
                        layoutGoods.setVisibility(View.VISIBLE);
                        goodsBean = (IntegralGoodsBean) id;
                        txtGoodsName.setText(goodsBean.getName());
                        txtGoodsIntegral.setText(goodsBean.getIntegral());
                        etCount.setText("1");
                    }
                });
                break;
            case R.id.tv_del:
                // The field is parsed fresh on each click. At 0 the value is not lowered and a
                // toast is shown instead, so a count of 2 goes to 1, then 0, then the toast.
                count = Integer.parseInt(StringUtils.getNullOrStringNum(etCount.getText().toString()));
                if (count > 0) {
                    count = count - 1;
                    etCount.setText(count + "");
                } else {
                    Toast.makeText(context, "兑换数量不能小于0", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_add:
                // This button sets no upper bound; stock is checked only on submit.
                count = Integer.parseInt(StringUtils.getNullOrStringNum(etCount.getText().toString()));
                count = count + 1;
                etCount.setText(count + "");
                break;
            case R.id.txt_commit:
                addIntegralExchange();
                break;
        }
    }

    /**
     * Runs three checks in order: the total is within available points, a goods item is picked,
     * and the count is within stock. The first failure shows a toast and nothing is sent.
     */
    private void addIntegralExchange() {
        Map<String, Object> map = new HashMap<>();
        // Uses the total on screen, which is what the watcher last computed.
        BigDecimal integral = new BigDecimal(StringUtils.getNullOrStringNum(txtIntegral.getText().toString()));
        BigDecimal totalIntegral = new BigDecimal(itemBean.getTotalIntegral());
        if (integral.compareTo(totalIntegral) > 0) {
            Toast.makeText(context, "积分大于可用积分", Toast.LENGTH_SHORT).show();
            return;
        }
        if (goodsBean == null) {
            Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
            return;
        }
        BigDecimal count = new BigDecimal(StringUtils.getNullOrStringNum(etCount.getText().toString()));
        // Stock comes from the goods entry, which the details reply for that id has updated.
        BigDecimal qty = new BigDecimal(goodsBean.getQty());
        if (count.compareTo(qty) > 0) {
            Toast.makeText(context, "数量大于可用库存", Toast.LENGTH_SHORT).show();
            return;
        }
        map.put("customerName", txtName.getText().toString());
        map.put("mobilephone", txtPhone.getText().toString());
        map.put("customerID", itemBean.getCustomerID());
        map.put("cardId", itemBean.getCardID());
        map.put("plateNumber", itemBean.getPlateNumber());
        map.put("goodsID", goodsBean.getId());
        map.put("qty", Integer.parseInt(StringUtils.getNullOrStringNum(etCount.getText().toString())));
        // The total is already a whole number after the watcher's rounding, so its text parses as
        // an int.
        map.put("integral", Integer.parseInt(integral.toString()));
        // Remaining points are sent with the request. For example, 100 available minus 38 leaves
        // 62, rounded to a whole number.
        BigDecimal remainingIntegral = totalIntegral.subtract(integral);
        map.put("remaindeIntegral", Integer.parseInt(remainingIntegral.setScale(0, BigDecimal.ROUND_HALF_UP).toString()));
        map.put("comment", etComment.getText().toString());
        map.put("operatorName", ShareUtils.getUserName());
        // Success comes back through loadData with type "save".
        mvpPresenter.addIntegralExchange(map, true);
    }
}
