/*
 * Shows an app-update prompt built from a NewVersionUpdateBean, downloads the APK through the
 * system DownloadManager and starts installation. newInstance builds the dialog and applies its
 * theme and window size. setUpdateEntity then fills in the title and release notes and checks
 * whether an APK for the same version was already saved. The update button either starts a
 * download after the storage permission is granted or installs a finished file. While a download
 * runs, an RxJava interval calls checkStatus once a second on the main thread, which updates the
 * shared status field, the progress bar and the button text.
 */
package com.quanovo.chejiandan.lf.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.hutool.core.io.FileUtil;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.NewVersionUpdateBean;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.xuexiang.xupdate.utils.ColorUtils;
import com.xuexiang.xupdate.utils.DrawableUtils;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.xuexiang.xupdate.widget.NumberProgressBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class UpdateDialog extends BaseDialog implements View.OnClickListener {

    private ImageView mIvTop;
    private TextView mTvTitle;
    private TextView mTvUpdateInfo;
    private Button mBtnUpdate;
    private Button mBtnBackgroundUpdate;
    private TextView mTvIgnore;
    private NumberProgressBar mNumberProgressBar;
    private LinearLayout mLlClose;
    private ImageView mIvClose;
    private NewVersionUpdateBean updateBean;
    private DownloadManager downloadManager;
    private Disposable disposable;
    /**
     * Holds a DownloadManager status code. -1 means no download is known yet, and
     * STATUS_SUCCESSFUL switches the update button from downloading to installing.
     */
    private int status = -1;
    private long downloadId;
    /**
     * apkPath is the target file of the download started from this dialog; it is installed and
     * saved to ShareUtils on success.
     */
    private String apkPath, name;
    private Context mContext;
    /**
     * True when the file to install is the path ShareUtils recorded earlier rather than apkPath.
     */
    private boolean isSavePath = false;

    private UpdateDialog(Context context) {
        super(context, R.layout.xupdate_dialog_app);
        mContext = context;
    }

    /**
     * The field is assigned before initUpdateInfo runs because that method reads updateBean for
     * its file-name check, not only its parameter.
     */
    public void setUpdateEntity(NewVersionUpdateBean updateBean) {
        this.updateBean = updateBean;
        initUpdateInfo(updateBean);
    }

    /**
     * 创建更新Dialog
     *
     * @param context
     */

    public static UpdateDialog newInstance(Context context) {
        UpdateDialog dialog = new UpdateDialog(context);
        // setDialogTheme writes directly to the view fields, so they must already be looked up
        // when this runs.
        dialog.initTheme(context.getResources().getColor(R.color.update_theme_color), R.mipmap.bg_update_top, 1.0f, 0.5f);
        return dialog;
    }

    /**
     * 初始化主题
     *
     * @param themeColor     主题色
     * @param topResId       图片
     * @param widthRatio     宽度比例
     */
    private void initTheme(int themeColor, int topResId,
                           float widthRatio,
                           float heightRatio) {
        setDialogTheme(themeColor, topResId, widthRatio, heightRatio);
    }

    /**
     * 设置主题
     *
     * @param themeColor   主题色
     * @param topDrawableId  图片
     */
    private void setDialogTheme(int themeColor, int topDrawableId,
                                float widthRatio, float heightRatio) {
        mIvTop.setImageResource(topDrawableId);
        mBtnUpdate.setBackgroundDrawable(DrawableUtils.getDrawable(UpdateUtils.dip2px(4, getContext()), themeColor));
        mBtnBackgroundUpdate.setBackgroundDrawable(DrawableUtils.getDrawable(UpdateUtils.dip2px(4, getContext()), themeColor));
        mNumberProgressBar.setProgressTextColor(themeColor);
        mNumberProgressBar.setReachedBarColor(themeColor);

        // Text is white on a dark theme colour and black otherwise, so it stays readable on the
        // button.
        mBtnUpdate.setTextColor(ColorUtils.isColorDark(themeColor) ? Color.WHITE : Color.BLACK);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // On a screen 2000 px tall the height set below becomes 1400 px.
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            // The width changes only for a ratio strictly between 0 and 1. newInstance passes
            // 1.0f, so the window keeps its layout width.
            if (widthRatio > 0 && widthRatio < 1.0f) {
                lp.width = (int) (displayMetrics.widthPixels * widthRatio);
            }
            // 高度固定为屏幕的0.7
            lp.height = (int) (displayMetrics.heightPixels * 0.7);
            dialogWindow.setAttributes(lp);
        }
    }


    @Override
    protected void initViews() {
        mIvTop = findViewById(R.id.iv_top);
        mTvTitle = findViewById(R.id.tv_title);
        mTvUpdateInfo = findViewById(R.id.tv_update_info);
        mBtnUpdate = findViewById(R.id.btn_update);
        mBtnBackgroundUpdate = findViewById(R.id.btn_background_update);
        mTvIgnore = findViewById(R.id.tv_ignore);
        mNumberProgressBar = findViewById(R.id.npb_progress);
        mLlClose = findViewById(R.id.ll_close);
        mIvClose = findViewById(R.id.iv_close);
    }

    @Override
    protected void initListeners() {
        mBtnUpdate.setOnClickListener(this);
        mBtnBackgroundUpdate.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mTvIgnore.setOnClickListener(this);
        // The back key and outside touches cannot close the dialog; only the click handlers call
        // dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {super.dismiss();
    }

    /**
     * 初始化更新内容
     *
     * @param updateEntity 更新实体
     */
    private void initUpdateInfo(NewVersionUpdateBean updateEntity) {
        mTvUpdateInfo.setText(updateEntity.getVersionUpdate().getRemark());
        mTvTitle.setText("是否升级到" + updateEntity.getVersionUpdate().getCode() + "版本？");

        // An update marked necessary with "1" hides the close area.
        if (updateEntity.getVersionUpdate().getNecessary().equals("1")){
            mLlClose.setVisibility(View.GONE);
        }
        // A stored path counts only if it names an existing file called app name + version code +
        // ".apk", the same name downloadAPK uses. On a match the download is skipped, status
        // becomes successful and the button offers installation.
        if (!StringUtils.isEmpty(ShareUtils.getApkPath())){
            File file = new File(ShareUtils.getApkPath());
            if (FileUtil.isFile(file)){
                if (file.getName().equals(AppUtils.getAppName()+updateBean.getVersionUpdate().getCode()+".apk")){
                    isSavePath = true;
                    mBtnUpdate.setText("立即安装");
                    status = DownloadManager.STATUS_SUCCESSFUL;
                }
            }
        }
    }



    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_update) {
            if (status != DownloadManager.STATUS_SUCCESSFUL) {
                // A live poll means a download is already in progress, so further taps are ignored
                // instead of enqueueing a second download.
                if (disposable != null && !disposable.isDisposed()) {
                    return;
                }
                //权限控制文件存储权限
                new PermissionsMangerUtils(mContext, "file", () -> {//授予权限后回调
                    // The download starts only inside the permission callback. isSavePath is
                    // cleared so the later install uses the freshly downloaded apkPath.
                    Log.i("json1", new Gson().toJson(updateBean));
                    isSavePath = false;
                    downloadAPK(updateBean.getVersionUpdate().getNewUrl(), AppUtils.getAppName() + updateBean.getVersionUpdate().getCode() + ".apk");
                });
            }else {
                if (isSavePath){
                    // If the saved path has been cleared, the flag is reset and this tap installs
                    // nothing.
                    if (StringUtils.isEmpty(ShareUtils.getApkPath())){
                        isSavePath = false;
                        return;
                    }
                    AppUtils.installApp(new File(ShareUtils.getApkPath()));
                }else {
                    AppUtils.installApp(new File(apkPath));
                }
            }
        }
        else if (viewId == R.id.btn_background_update) {
            // The background-update, close and ignore actions all only dismiss the dialog.
            dismiss();
        } else if (viewId == R.id.iv_close) {
            dismiss();
        }
        else if (viewId == R.id.tv_ignore) {
            dismiss();
        }
    }

    private void downloadAPK(String url, String saveApkFileName) {
// 创建下载任务,url就是下载链接
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The download runs without roaming, shows a notification while it runs and is listed in
        // the system Downloads UI.
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("提示");
        request.setDescription("APP更新中");
        request.setVisibleInDownloadsUi(true);
        // The file goes to the app-specific external Downloads directory. Its absolute path is
        // kept in apkPath for installing and for storing on success.
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                , saveApkFileName);
        // 设置下载的路径
        request.setDestinationUri(Uri.fromFile(file));
        apkPath = file.getAbsolutePath();
        if (downloadManager == null) {
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        }
//获取此次下载的ID
        if (downloadManager != null) {
            // checkStatus filters by this id. If the service is unavailable, downloadId keeps its
            // previous value.
            downloadId = downloadManager.enqueue(request);
        }
        // The interval emits immediately and then every second on an io thread. Results are
        // delivered on the main thread so checkStatus can change views.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                //循环次数
                .map(aLong -> aLong + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    //开始任务
                    checkStatus();
                });
    }

    /**
     * Looks up the row for downloadId. If no row is found nothing changes and polling continues.
     */
    private void checkStatus() {

        DownloadManager.Query query = new DownloadManager.Query();
//通过下载的id查找
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            // Every queried status is stored, so while the download is pending, paused or running
            // the update button stays in download mode.
            status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    break;
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_RUNNING:
                    mBtnUpdate.setText("正在下载");
                    //正在下载，更新进度
                    int totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    int bytesDL = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    // For example, 5,242,880 of 10,485,760 bytes gives 50.0, shown as 50.
                    float progress = (float) bytesDL / totalSize * 100;
                    int percent = (int) progress;
                    mNumberProgressBar.setVisibility(View.VISIBLE);
                    mNumberProgressBar.setProgress(percent);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成
                    mNumberProgressBar.setProgress(100);
                    mNumberProgressBar.setVisibility(View.GONE);
                    // Storing the path lets a later dialog for the same version install without
                    // downloading again. Installation then starts at once and the poll is disposed
                    // so it stops repeating.
                    ShareUtils.setApkPath(apkPath);
                    mBtnUpdate.setText("立即安装");
                    AppUtils.installApp(new File(apkPath));
                    disposable.dispose();
                    break;
                case DownloadManager.STATUS_FAILED:
                    // The poll stops and status stays STATUS_FAILED, so the next tap on update
                    // starts a new download.
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    disposable.dispose();
                    break;
            }
        }
        // The cursor is closed on every path, including when no row matched.
        cursor.close();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
