/*
 * Screen where a customer signs on a handwriting board, and the signature is uploaded and attached
 * to a record. The extras "id" and an optional "storageSheetID" are read first. When a sheet id is
 * present, the title and a line of tire positions are fetched and shown. Confirming captures the
 * signing layout as an image, saves it, uploads it as multipart form data, then posts the returned
 * URL with the id and returns RESULT_SIGNED with the URL in extra "url". The files list holds the
 * single saved image from saving until upload, and a non-empty list also triggers the deletion in
 * onDestroy.
 */
package com.quanovo.chejiandan.lf.ui.settlement;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.sign.BitmapUtils;
import com.quanovo.chejiandan.activitys.operate.sign.HandwritingBoardView;
import com.quanovo.chejiandan.bean.PictureBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositDetailsItemObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositDetailsObject;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 手写签名页面
 */
public class MaintenanceCustomerSignActivity extends BaseActivity {

    /**
     * Result code returned to the settlement screen, with or without a signature URL.
     */
    static final int RESULT_SIGNED = 201123;

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.signBoardView)
    HandwritingBoardView signBoardView;
    @BindView(R.id.tv_clear)
    BorderTextView tvClear;
    @BindView(R.id.tv_ok)
    BorderTextView tvOk;
    @BindView(R.id.layout_sign)
    LinearLayout layoutSign;
    @BindView(R.id.relative_sign)
    LinearLayout relativeSign;
    @BindView(R.id.layout_button)
    LinearLayout layoutButton;
    @BindView(R.id.txt_time)
    TextView txtTime;

    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * Holds the launching intent at first, then is replaced by the result intent built just before
     * finish().
     */
    private Intent mIntent;//Intent
    /**
     * Body of the signature submit request, rebuilt on each submission.
     */
    private Map<String, Object> mMap;//提交参数
    /**
     * Saved signature images waiting for upload; each save clears it first, so it holds at most
     * one entry.
     */
    private List<PictureBean> files;//文件信息
    /**
     * When null or empty, no tire details are fetched and the tire text view is hidden.
     */
    private String storageSheetID;//存车单
    /**
     * Sent as "id" in the submit request and never changed after getExtras.
     */
    private String id;

    private BaseObserver<List<String>> mUploadImageBaseObserver;//上传签字图片
    private BaseObserver<Object> mCustomerSignObserver;//提交

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set before super.onCreate, so any view access during the base
        // class's creation finds the fields already bound.
        setContentView(R.layout.maintenance_customer_sign);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        id = mIntent.getStringExtra("id");
        storageSheetID = mIntent.getStringExtra("storageSheetID");
    }

    @Override
    protected void initData() {
        // files starts empty, so onDestroy deletes nothing unless an image was saved; the panel
        // color 0 set below is fully transparent in ARGB, so only the pen strokes are opaque.
        files = new ArrayList<>();
        //笔的大小
        signBoardView.setPenSize(8);
        //画布颜色
        signBoardView.setPanelColor(0);
        //笔的颜色
        signBoardView.setPenColor(Color.parseColor("#3C3C3C"));

        // The time is fixed when the screen opens, to the minute, using the device's default
        // locale and time zone.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = mSimpleDateFormat.format(new Date());
        txtTime.setText("签字时间" + time);

        // Without a storage sheet id, the tire line is hidden and a generic title is used;
        // otherwise both come from getTrieDepositDetails.
        if (StringUtils.isEmpty(storageSheetID)) {
            txtTitle.setVisibility(View.GONE);
            titleBar.setTitle("请您在下方签名确认");
        } else getTrieDepositDetails();
    }

    /**
     * 存车单轮胎信息
     */
    public void getTrieDepositDetails() {
        BaseObserver<TrieDepositDetailsObject> mDataListObserver = new BaseObserver<TrieDepositDetailsObject>(this, true) {
            @Override
            public void onSuccess(TrieDepositDetailsObject result) {
                // The title is the plate number, two spaces, then the tire count; for example, two
                // items give "共2条轮胎".
                List<TrieDepositDetailsItemObject> detailLists = result.getDetailList();
                titleBar.setTitle(result.getPlateNumber() +"  "+ "共" + detailLists.size() + "条轮胎");
                String tireText = "";
                // Positions 1 to 4 get a leading space, 5 does not, and any other type adds
                // nothing; for example, type 1 with state A followed by type 5 with state B gives
                // " 左前 A备胎 B".
                for (TrieDepositDetailsItemObject item : detailLists) {
                    if (item.getLocationType() == 1) tireText += " 左前 " + item.getTireState();
                    if (item.getLocationType() == 2) tireText += " 右前 " + item.getTireState();
                    if (item.getLocationType() == 3) tireText += " 左后 " + item.getTireState();
                    if (item.getLocationType() == 4) tireText += " 右后 " + item.getTireState();
                    if (item.getLocationType() == 5) tireText += "备胎 " + item.getTireState();
                }
                txtTitle.setText(tireText);
            }
        };
        // The request runs on the io scheduler, and the result is delivered on the main thread,
        // where the views are updated.
        RetrofitUtil.getInstance().getApiService()
                .getTrieDepositDetails(storageSheetID)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDataListObserver);
    }

    /**
     * 设置上传文件
     */
    private void setUploadData() {

        mUploadImageBaseObserver = new BaseObserver<List<String>>(this, true) {
            @Override
            public void onSuccess(List<String> result) {
                // An empty URL list ends the flow silently: nothing is submitted and the screen
                // stays open.
                if (!result.isEmpty()) setCustomerSignData(result);
            }
        };
        //创建 RequestBody
        MultipartBody.Builder mBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        //对文件单独处理
        for (int i = 0; i < files.size(); i++) {
            // Only entries flagged new are sent; each part uses form field "name", the file's own
            // name as filename and the fixed image/jpg type.
            if (files.get(i).isNew()) {
                File file = new File(files.get(i).getPath());
                //这里的RequestBody是okhttp3.RequestBody
                RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                mBuilder.addFormDataPart("name", file.getName(), imageBody);
            }
        }

        // The multipart body is built only to take its list of parts, which is what the upload
        // call accepts.
        List<MultipartBody.Part> parts = mBuilder.build().parts();
        RetrofitUtil.getInstance().getApiService()
                .uploadFiles(parts)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUploadImageBaseObserver);
    }

    /**
     * 提交客户签字
     */
    private void setCustomerSignData(List<String> signPic) {
        // Only the first returned URL is submitted and handed back; any others are ignored.
        mMap = new HashMap<>();
        mMap.put("id", id);
        mMap.put("signPic", signPic.get(0));
        mCustomerSignObserver = new BaseObserver<Object>(this, true) {

            @Override
            public void onSuccess(Object result) {
                // The caller receives RESULT_SIGNED with the uploaded URL under "url" only after
                // the server accepts the submission.
                mIntent = new Intent();
                mIntent.putExtra("url", signPic.get(0));
                setResult(RESULT_SIGNED, mIntent);
                finish();
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOperateCustomerSign(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCustomerSignObserver);
    }

    /**
     * Fallback save for when the screenshot cannot be written. It scales the board's bitmap to 200
     * by 100 dp, writes it as PNG to customer_sign.png in the app's external files directory, then
     * uploads it. It returns early when the board has no bitmap.
     */
    public void SaveImage() {
        //文件目录
        String filepath = getExternalFilesDir(null).toString() + "/customer_sign.png";
        try {
            if (null == signBoardView.getBitmap()) return;
            Bitmap bm = BitmapUtils.createScaleBitmap(
                    signBoardView.getBitmap(), ConvertUtils.dp2px(200), ConvertUtils.dp2px(100));
            FileOutputStream outputStream = new FileOutputStream(new File(filepath));
            bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            PictureBean bean = new PictureBean();
            bean.setNew(true);
            bean.setPath(filepath);
            // Replacing rather than appending keeps a single image in the upload.
            files.clear();
            files.add(bean);
            //图片上传
            setUploadData();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 区域截屏
     */
    private void getShot(LinearLayout layout) {
        // Height is the sum of the children's heights, so padding and margins are not counted;
        // children 300 and 60 px tall give a bitmap 360 px tall, as wide as the layout.
        int height = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            height += layout.getChildAt(i).getHeight();
        }
        // createBitmap throws for a zero width or height, so the layout must already be measured
        // and laid out.
        Bitmap sourceBitmap = Bitmap.createBitmap(layout.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sourceBitmap);
        // Draws the layout and all its children, so the image shows what the layout renders rather
        // than the board's raw bitmap.
        layout.draw(canvas);
        saveFile(sourceBitmap, "/customer_sign.png");
    }

    /**
     * 以JPEG的形式存储图片
     *
     * @param bm   bitmap
     * @param path 路径
     */
    public void saveFile(Bitmap bm, String path) {
        // The file goes to Sign under the shared Pictures directory; mkdir creates only this last
        // level, and if the directory is still missing, opening the stream below throws and the
        // fallback runs.
        String mFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Sign";
        //创建目录
        File mFileDir = new File(mFilePath);
        if (!mFileDir.exists()) {
            mFileDir.mkdir();
        }

        //完整路径
        File mFile = new File(mFilePath + path);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(mFile));
            //压缩 把BitMap 通过JPEG的方式 压缩到bos中
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();

            PictureBean bean = new PictureBean();
            bean.setNew(true);
            bean.setPath(mFile.getAbsolutePath());
            files.clear();
            files.add(bean);
            setUploadData();
        } catch (FileNotFoundException e) {
            //区域截屏保存失败则改存签名板图片
            e.printStackTrace();
            // Any write failure falls back to saving the board's own bitmap, so an upload is still
            // attempted from a different file.
            SaveImage();
        } catch (IOException e) {
            e.printStackTrace();
            SaveImage();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void setListener() {
        //返回
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //清空
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复点击
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                signBoardView.redo();
            }
        });

        //确认
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复点击
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;

                // A null board bitmap skips the upload and returns RESULT_SIGNED with an empty
                // "url", so the caller sees an empty string when there is no signature.
                if (signBoardView.getBitmap() != null) {
                    //截图上传
                    //权限申请文件
                    new PermissionsMangerUtils(context, "file", new PermissionsMangerUtils.IAppPermissionsInterface() {
                        @Override
                        public void onClick() {
                            // Capture runs only from the permission callback; if it never calls
                            // onClick, nothing is saved or uploaded.
                            getShot(layoutSign);
                        }
                    });
                } else {
                    mIntent = new Intent();
                    mIntent.putExtra("url", "");
                    setResult(RESULT_SIGNED, mIntent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once any image was saved, this removes only the screenshot in the shared Pictures/Sign
        // directory; the fallback copy in the app files directory is not deleted here.
        if (!files.isEmpty())
            FileUtils.deleteFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Sign/customer_sign.png");
    }
}
