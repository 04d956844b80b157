/*
 * Shows one staff member's details. getBundleExtras reads the staff id, and initData sends it to
 * the presenter. loadData then fills the text views, the avatar and the role and shop lists when
 * the tag is "detail". The id read at start is reused for every later request and is passed to the
 * two edit screens. onRestart requests the details again, so the screen is refreshed after
 * returning from a launched screen.
 */
package com.quanovo.chejiandan.qwj.ui.limit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.mall.MallStaffDetailObject;
import com.quanovo.chejiandan.bean.mall.MallStaffDetailRolesObject;
import com.quanovo.chejiandan.bean.mall.MallStaffDetailStoreObject;
import com.quanovo.chejiandan.bean.mall.MallStaffDetailUserObject;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.MallLimitPresenter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffDetailActivity extends BaseMvpActivity<MallLimitPresenter> implements ILoadView {
    /**
     * These view fields are package-private and are assigned and later nulled by
     * StaffDetailActivity_ViewBinding.
     */
    MyTitleBar titleView;//标题
    TextView nameTxt;
    TextView phoneTxt;
    TextView numberTxt;
    TextView dateTxt;
    TextView state1Txt;
    TextView store1Txt;
    ImageView photoImg;
    TextView sexTxt;
    TextView remarksTxt;
    TextView state2Txt;
    TextView accountTxt;
    TextView passwordTxt;
    TextView permission1Txt;
    TextView permission2Txt;
    TextView store2Txt;
    /**
     * Stays null if the starting bundle has no "id" key. In that case null is sent as the "id"
     * request parameter.
     */
    private String staffId;//id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist when the base
        // class's setup runs.
        setContentView(R.layout.activity_mall_staff_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MallLimitPresenter createPresenter() {
        return new MallLimitPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Only a String under the key "id" is read. StaffLimitManageActivity puts the tapped
        // item's ID under this key.
        if (extras.containsKey("id")) {
            staffId = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        staffDetail();
    }

    /**
     * Builds a single-entry parameter map. The result is handled by loadData rather than returned.
     */
    public void staffDetail(){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id",staffId);
        mvpPresenter.partsMallStaffDetail(paramsMap);
    }

    /**
     * Both edit buttons receive the same bundle holding staffId.
     */
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id",staffId);
        switch (view.getId()) {
            case R.id.txt_update1:
                readyGo(StaffAddActivity.class,bundle);
                break;
            case R.id.txt_update2:
                // This check reads the text that loadData put in state1Txt. If the details have
                // not loaded yet, it compares against whatever the layout shows.
                if ("离职".equals(state1Txt.getText().toString())) {
                    ToastUtils.showShort("已离职不允许修改");
                    return;
                }
                readyGo(StaffAccountUpdateActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaffDetailActivity.this.finish();
            }
        });
    }

    @Override
    public void loadData(Object object, String tag) {
        switch (tag) {
            case "detail":
                MallStaffDetailObject detailObject = (MallStaffDetailObject) object;
                MallStaffDetailUserObject userObject = detailObject.getUser();
                nameTxt.setText(StringUtils.getNullOrString(userObject.getName()));
                phoneTxt.setText(StringUtils.getNullOrString(userObject.getPhone()));
                numberTxt.setText(StringUtils.getNullOrString(userObject.getCode()));
                // Keeps only the first 10 characters of the join date, for example the date part
                // of a date-time string. It assumes any non-empty value has at least 10
                // characters.
                dateTxt.setText(StringUtils.isEmpty(userObject.getJoinDate()) ? "" : userObject.getJoinDate().substring(0, 10));
                // The work state is a boolean here, while the list screen sends it as "1" or "0".
                state1Txt.setText(userObject.isWorkState()?"在职":"离职");
                List<MallStaffDetailStoreObject> belongShops = detailObject.getBelongShopList();
                List<String> belongShopNames = new ArrayList<>();
                // Only shops whose isSelect is exactly "1" are listed. A null or empty list leaves
                // belongShopNames empty.
                if (belongShops != null &&  belongShops.size() > 0) {
                    for (MallStaffDetailStoreObject shop : belongShops) {
                        if ("1".equals(shop.getIsSelect())) {
                            belongShopNames.add(shop.getShopName());
                        }
                    }
                }
                store1Txt.setText(CommonUtils.listToString(belongShopNames));
                // The 10dp corner radius is converted to pixels, and the image is sized to 40dp.
                // CenterCrop runs before the rounding, so the corners are cut from the
                // already-cropped square.
                RoundedCorners roundedCorners= new RoundedCorners(ConvertUtils.dp2px(10));
                // The same default picture is used while loading, on load error, and when the
                // model is null.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.pic_def_stuff)
                        .error(R.mipmap.pic_def_stuff)
                        .fallback(R.mipmap.pic_def_stuff)
                        .override(ConvertUtils.dp2px(40));
                Glide.with(this)
                        .load(StringUtils.getNullOrString(userObject.getAvatar()))
                        .apply(requestOptions)
                        .transform(new CenterCrop(),roundedCorners)
                        .into(photoImg);
                sexTxt.setText(StringUtils.getNullOrString(userObject.getGender()));
                remarksTxt.setText(StringUtils.getNullOrString(userObject.getComment()));
                String accountName = userObject.getAccountName();
                // An empty account name means no account has been opened, so "未开通" shows whatever
                // the account state is. Otherwise the boolean picks "启用" or "停用".
                state2Txt.setText(StringUtils.isEmpty(accountName) ? "未开通" : (userObject.isAccountState() ? "启用" : "停用"));
                accountTxt.setText(StringUtils.getNullOrString(accountName));
                // The cipher text itself is never shown. A non-empty cipher shows a fixed
                // six-asterisk mask, and an empty one shows nothing.
                passwordTxt.setText(StringUtils.isEmpty(userObject.getPasswordCipher()) ? "" : "******");
                List<MallStaffDetailRolesObject> roles = detailObject.getRoles();
                List<String> roleNames = new ArrayList<>();
                if (roles != null &&  roles.size() > 0) {
                    for (MallStaffDetailRolesObject role : roles) {
                        // Roles use getSelected, not getIsSelect, and are kept only when the value
                        // equals "1".
                        if ("1".equals(role.getSelected())) {
                            roleNames.add(role.getName());
                        }
                    }
                }
                permission1Txt.setText(CommonUtils.listToString(roleNames));
                // The managed-shop list reuses the roles type but filters on getIsSelect.
                List<MallStaffDetailRolesObject> shops = detailObject.getShopList();
                List<String> shopNames = new ArrayList<>();
                if (shops != null &&  shops.size() > 0) {
                    for (MallStaffDetailRolesObject shop : shops) {
                        if ("1".equals(shop.getIsSelect())) {
                            shopNames.add(shop.getShopName());
                        }
                    }
                }
                permission2Txt.setText(CommonUtils.listToString(shopNames));
                // This is the user's own single shop name, separate from the filtered shop lists
                // above.
                store2Txt.setText(StringUtils.getNullOrString(userObject.getShopName()));
                break;

        }
    }

    @Override
    public void loadFail(String msg, String tag) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        staffDetail();
    }

}
