/*
 * Screen that creates a new staff record or edits an existing one, depending on whether an "id"
 * extra arrived. In edit mode, initData asks the presenter for the staff detail and loadData fills
 * the form from it. In add mode, the form starts as on the job with the current shop preselected.
 * The store selection, the avatar URL and the staff ID are fields shared by the store popup, the
 * photo pick-and-upload callbacks and saveStaff, which validates the form and sends it as an add
 * or an update. TakePhoto needs this activity's create, save-state, activity-result and permission
 * callbacks for photo picking to work.
 */
package com.quanovo.chejiandan.qwj.ui.limit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.StoreBean;
import com.quanovo.chejiandan.bean.mall.MallStaffDetailObject;
import com.quanovo.chejiandan.bean.mall.MallStaffDetailStoreObject;
import com.quanovo.chejiandan.bean.mall.MallStaffDetailUserObject;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IUpdateImageInterface;
import com.quanovo.chejiandan.qwj.persenter.MallLimitPresenter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.qwj.utils.UploadImageUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyBottomPopup;
import com.quanovo.chejiandan.views.MyChosePersonnelStorePopup;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 新增或编辑员工
 */
public class StaffAddActivity extends BaseMvpActivity<MallLimitPresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.edt_name)
    EditText nameEdt;
    @BindView(R.id.edt_remarks)
    EditText remarksEdt;
    @BindView(R.id.edt_phone)
    EditText phoneEdt;
    @BindView(R.id.edt_number)
    EditText numberEdt;
    @BindView(R.id.img_photo)
    ImageView photoImg;
    @BindView(R.id.txt_sex)
    TextView sexTxt;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.txt_state)
    TextView stateTxt;
    @BindView(R.id.txt_store)
    TextView storeTxt;

    /**
     * Null or empty in add mode. When set from the "id" extra, it switches the title, the detail
     * load and the save request to edit mode.
     */
    private String staffId;

    private ArrayList<String> sexList = new ArrayList<>();
    private List<String> workStates = new ArrayList<>();
    /**
     * IDs of the stores the staff member belongs to. It is seeded with the current shop when
     * adding, replaced from the detail response when editing, toggled by the store popup and
     * joined into the save request.
     */
    private List<String> viewsStoreIds = new ArrayList<>();
    private MyBottomPopup myBottomPopup;
    private List<String> photoSources = new ArrayList<>();
    private TakePhoto takePhoto;
    private Uri imageUri;
    /**
     * Permission request kept by invoke while TakePhoto waits for the user's answer, then handed
     * back in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    /**
     * Avatar image URL, taken from the detail response or from a finished upload, and sent with
     * the save request.
     */
    private String avatar;
    private CompressConfig compressConfig;

    @Override
    protected MallLimitPresenter createPresenter() {
        return new MallLimitPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the TakePhoto instance is created and restored from the saved
        // state before the base onCreate runs; later getTakePhoto calls reuse that instance.
        setContentView(R.layout.activity_mall_staff_add);
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without an "id" extra, staffId stays null and the screen works in add mode.
        if (extras.containsKey("id")) {
            staffId = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        titleView.setTitle(StringUtils.isEmpty(staffId) ? "新增员工" : "编辑员工");
        sexList.add("男");
        sexList.add("女");
        workStates.add("在职");
        workStates.add("离职");
        photoSources.add("拍照");
        photoSources.add("从相册选择");
        if (!StringUtils.isEmpty(staffId)) {
            staffDetail();
        } else {
            stateTxt.setText("在职");
            // A new staff member starts assigned to the current shop, so the store check in
            // saveStaff passes without opening the popup.
            viewsStoreIds.add(ShareUtils.getShopId());
            storeTxt.setText(ShareUtils.getShopName());
        }
    }

    /**
     * Only starts the detail request for staffId; the form is not touched here.
     */
    public void staffDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", staffId);
        mvpPresenter.partsMallStaffDetail(map);
    }

    @OnClick({R.id.txt_sex, R.id.txt_date, R.id.txt_state, R.id.txt_store, R.id.img_photo, R.id.txt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_store:
                // Only fetches the store list; the popup itself is opened from loadData's "list"
                // branch with the fetched stores.
                mvpPresenter.queryPartsMallShopShopSetting();
                break;
            case R.id.txt_state:
                // stateTxt is passed in so the picker can show the choice there; saveStaff reads
                // that text back to build the work state code.
                new BottomWheelView(this, "在职状态", stateTxt, workStates);
                break;
            case R.id.txt_date:
                TimerDialogUtil.showDateAccurateDay(this, dateTxt);
                break;
            case R.id.txt_sex:
                new BottomWheelView(this, "选择性别", sexTxt, sexList);
                break;
            case R.id.img_photo:
                showPopupWindow();
                break;
            case R.id.txt_save:
                saveStaff();
                break;
        }
    }

    /**
     * Checks name, phone, store and sex in that order and stops at the first missing one with a
     * toast. Date, avatar, number, state and remarks may be empty. Sends an update when staffId is
     * set, otherwise an add.
     */
    private void saveStaff() {
        String name = nameEdt.getText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入员工姓名");
            return;
        }
        String phone = phoneEdt.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入员工真实手机号");
            return;
        }

        if (viewsStoreIds == null || viewsStoreIds.size() == 0) {
            ToastUtils.showShort("请选择所属门店");
            return;
        }

        String staffSex = sexTxt.getText().toString();
        if (StringUtils.isEmpty(staffSex)) {
            ToastUtils.showShort("请选择员工性别");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("gender", staffSex);
        map.put("joinDate", StringUtils.getNullOrString(dateTxt.getText().toString()));
        map.put("phone", phone);
        // The selected store IDs go under the shopName key, joined by CommonUtils.listToString.
        map.put("shopName", CommonUtils.listToString(viewsStoreIds));
        map.put("avatar", StringUtils.getNullOrString(avatar));
        /**
         * 1：在职，0：离职
         */
        String state = stateTxt.getText().toString();
        // Empty state text sends an empty code. Any text other than 在职 sends "0", so 离职 maps to
        // "0" and 在职 to "1".
        String workStateCode = "";
        if (!StringUtils.isEmpty(state)) {
            workStateCode = "在职".equals(state) ? "1" : "0";
        }
        map.put("workState", workStateCode);
        map.put("code", StringUtils.getNullOrString(numberEdt.getText().toString()));
        map.put("comment", StringUtils.getNullOrString(remarksEdt.getText().toString()));
        if (StringUtils.isEmpty(staffId)) {
            mvpPresenter.queryPartsMallStaffAdd(map);
        } else {
            // The id key is added only for updates, so an add request never carries one.
            map.put("id", staffId);
            mvpPresenter.queryPartsMallStaffUpdate(map);
        }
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

    @Override
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "detail":
                // Fills each form field from the user part of the detail and rebuilds the store
                // selection from belongShopList.
                MallStaffDetailObject details = (MallStaffDetailObject) data;
                MallStaffDetailUserObject user = details.getUser();
                nameEdt.setText(StringUtils.getNullOrString(user.getName()));
                phoneEdt.setText(StringUtils.getNullOrString(user.getPhone()));
                numberEdt.setText(StringUtils.getNullOrString(user.getCode()));
                String date = "";
                // A non-empty join date must have at least ten characters; only the first ten are
                // shown in dateTxt.
                if (!StringUtils.isEmpty(user.getJoinDate())) {
                    date = user.getJoinDate().substring(0, 10);
                }
                dateTxt.setText(date);
                stateTxt.setText(user.isWorkState() ? "在职" : "离职");
                List<MallStaffDetailStoreObject> belongShopList = details.getBelongShopList();
                List<String> storeNameStringList = new ArrayList<>();
                // Cleared first so earlier IDs do not stay selected. Only shops whose isSelect is
                // "1" are kept. For example, with three shops marked "1", "0", "1", two names are
                // shown joined and two IDs are stored.
                viewsStoreIds.clear();
                if (belongShopList != null && belongShopList.size() > 0) {
                    for (MallStaffDetailStoreObject item : belongShopList) {
                        if ("1".equals(item.getIsSelect())) {
                            storeNameStringList.add(item.getShopName());
                            viewsStoreIds.add(item.getShopID());
                        }
                    }
                }
                storeTxt.setText(CommonUtils.listToString(storeNameStringList));
                // The same look is used after an upload. The default staff picture covers loading,
                // failure and null URLs, and the image is sized to 40 dp, center-cropped, then
                // given 10 dp rounded corners.
                RoundedCorners roundedCorners = new RoundedCorners(ConvertUtils.dp2px(10));
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.pic_def_stuff)
                        .error(R.mipmap.pic_def_stuff)
                        .fallback(R.mipmap.pic_def_stuff)
                        .override(ConvertUtils.dp2px(40));
                // Stored so that saving without picking a new photo keeps the existing avatar.
                avatar = StringUtils.getNullOrString(user.getAvatar());
                Glide.with(this).load(avatar)
                        .apply(options)
                        .transform(new CenterCrop(), roundedCorners)
                        .into(photoImg);
                sexTxt.setText(StringUtils.getNullOrString(user.getGender()));
                remarksEdt.setText(StringUtils.getNullOrString(user.getComment()));
                break;
            case "save":
                ToastUtils.showShort("保存成功");
                // The screen closes only on this success branch.
                finish();
                break;
            case "list":
                List<StoreBean> changeStoreBeans = (List<StoreBean>) data;
                showStoreDialog(changeStoreBeans);
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {

    }

    /**
     * Opens a multi-select popup over the fetched stores. viewsStoreIds is handed to the popup and
     * changed in place as rows are tapped, so the selection changes before Complete is pressed.
     */
    public void showStoreDialog(List<StoreBean> changeStoreBeans) {
        MyChosePersonnelStorePopup myChosePersonnelStorePopup = new MyChosePersonnelStorePopup(this, changeStoreBeans, viewsStoreIds);
        myChosePersonnelStorePopup.showPopWindow();
        myChosePersonnelStorePopup.tv_title.setText("选择所属门店(可多选)");
        myChosePersonnelStorePopup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row toggles that store's ID: a present ID is removed and an absent one
                // is added. The adapter's check marks are then refreshed from the list.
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
                // A tap that NoDoubleClickUtils reports as a double click is ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Builds the label in adapter order, not tap order. With stores A, B, C and B then
                // A tapped, the builder holds "A,B," and the trailing comma is cut to give "A,B".
                // With nothing selected, the label becomes empty.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < myChosePersonnelStorePopup.adapter.getData().size(); i++) {
                    if (viewsStoreIds.contains(myChosePersonnelStorePopup.adapter.getData().get(i).getID())) {
                        sb.append(myChosePersonnelStorePopup.adapter.getData().get(i).getShopName() + ",");
                    }
                }

                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                storeTxt.setText(sb.toString());
                myChosePersonnelStorePopup.dismissPop();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and gallery results to TakePhoto, which reports back through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择图片来源
     */
    public void showPopupWindow() {
        // The source menu is built inside the callback given to PermissionsMangerUtils with
        // "camera", so it appears only when that callback runs.
        new PermissionsMangerUtils(context, "camera", new PermissionsMangerUtils.IAppPermissionsInterface() {
            @Override
            public void onClick() {
                myBottomPopup = new MyBottomPopup(context, photoSources);
                myBottomPopup.showPopWindow();
                //选择上传文件方式
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Both choices enable compression to at most 512000 bytes (500 × 1024) and
                        // 1200 pixels. Position 0 captures into a new file from getImageCropUri,
                        // and position 1 opens the gallery.
                        switch (position) {
                            case 0://拍照
                                takePhoto = getTakePhoto();
                                compressConfig = new CompressConfig.Builder()
                                        .setMaxSize(512000)
                                        .setMaxPixel(1200)
                                        .create();
                                takePhoto.onEnableCompress(compressConfig, true);    //设置压缩参数
                                imageUri = getImageCropUri();
                                takePhoto.onPickFromCapture(imageUri);
                                myBottomPopup.dismissPop();
                                break;
                            case 1:
                                takePhoto = getTakePhoto();
                                compressConfig = new CompressConfig.Builder()
                                        .setMaxSize(512000)
                                        .setMaxPixel(1200)
                                        .create();
                                takePhoto.onEnableCompress(compressConfig, true);    //设置压缩参数
                                imageUri = getImageCropUri();
                                takePhoto.onPickFromGallery();
                                myBottomPopup.dismissPop();
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * 设置头像路径
     */
    private Uri getImageCropUri() {
        // The file is named by the current time in milliseconds, so each capture gets a new name
        // under the Problem folder of external storage. The folder is created if it is absent.
        File file = new File(Environment.getExternalStorageDirectory(), "/Problem/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed copy's path is used, so the reduced image is what gets uploaded.
        String path = result.getImage().getCompressPath();   //取到压缩后图片的路径
        File file = new File(path);
        UploadImageUtils uploadImageUtils = new UploadImageUtils(this);
        // Uploads the single file. The callback takes the first returned entry as the new avatar
        // URL, so it needs a non-empty list, and shows the image with the same Glide settings as
        // the detail load.
        uploadImageUtils.uploadImages(java.util.Collections.singletonList(file), new IUpdateImageInterface() {
            @Override
            public void onUpdateFinish(List<?> list) {
                RoundedCorners roundedCorners = new RoundedCorners(ConvertUtils.dp2px(10));
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.pic_def_stuff)
                        .error(R.mipmap.pic_def_stuff)
                        .fallback(R.mipmap.pic_def_stuff)
                        .override(ConvertUtils.dp2px(40));
                avatar = list.get(0).toString();
                Glide.with(StaffAddActivity.this).load(avatar)
                        .apply(options)
                        .transform(new CenterCrop(), roundedCorners)
                        .into(photoImg);
            }
        });
    }

    /**
     * A failed or cancelled pick leaves avatar and the shown image unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the system's answer into a TakePhoto permission type and lets TakePhoto resume the
        // pending invokeParam stored by invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Runs through the proxy built in getTakePhoto before TakePhoto performs a guarded action.
        // WAIT means a permission request is pending, so the call is kept for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its pending pick state across recreation; the onCreate call restores
        // it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Created lazily, once, and shared by onCreate, onSaveInstanceState, onActivityResult and the
     * photo menu. The TakePhotoImpl is bound through TakePhotoInvocationHandler so that permission
     * checks go through invoke.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
}
