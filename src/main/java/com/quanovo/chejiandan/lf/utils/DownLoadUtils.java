/*
 * Downloads a file through the system DownloadManager into the app's external Downloads folder,
 * then launches the package installer on it once it finishes. The constructor starts the work:
 * downloadAPK enqueues the request and sets downloadId, apkPath and disposable. It then starts a
 * one-second RxJava poll that calls checkStatus on the main thread. checkStatus reads the
 * download's status row, logs progress while running, and ends the poll on success or failure. On
 * success it hands the file to installAPK, which picks a content or file URI depending on the
 * Android version.
 */
package com.quanovo.chejiandan.lf.utils;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class DownLoadUtils {
	private DownloadManager downloadManager;
	private long downloadId;
	private Context mContext;
	private Dialog mDialog;
	private Disposable disposable;
	private String apkPath;
	private String name;
	/**
	 * @param context 上下文
	 * @param downloadUrl 下载地址
	 * @param apkFileName 保存的文件名
	 */
	public DownLoadUtils(Context context, String downloadUrl, String apkFileName) {
		mContext = context;
		// downloadAPK reads mContext, so the context must be assigned before this call.
		downloadAPK(downloadUrl, apkFileName);
		name = apkFileName;
	}

	/**
	 * @param apkFileName 保存的文件名
	 * @param url 下载地址
	 */
	private void downloadAPK(String url, String apkFileName) {

		//创建下载任务
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		// With this flag the system holds the download back while the device is roaming.
		request.setAllowedOverRoaming(false);

		//设置通知栏标题
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
		request.setTitle("title");
		request.setDescription("APP更新中");
		request.setVisibleInDownloadsUi(true);

		//设置下载的路径
		File targetFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkFileName);
		request.setDestinationUri(Uri.fromFile(targetFile));
		// Kept so installAPK opens exactly the file the DownloadManager writes.
		apkPath= targetFile.getAbsolutePath();

		//获取DownloadManager
		if (null == downloadManager) {
			downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		}
		// If the service is unavailable nothing is enqueued and downloadId keeps its default of 0,
		// yet polling below still starts.
		if (downloadManager != null) {
			//由系统帮助我们去下载，并且返回一个唯一的下载ID
			downloadId = downloadManager.enqueue(request);
		}

		//每秒检查一次下载状态
		disposable = Observable.interval(0, 1, TimeUnit.SECONDS).map(new Function<Long, Long>() {
 			@Override
			public Long apply(@NonNull Long aLong) throws Exception {
 				return aLong+1;
			}
		}).subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Consumer<Long>() {
			// observeOn delivers each tick on the main thread, so the Toast and startActivity
			// reached from checkStatus run there; the tick value itself is ignored.
			@Override
			public void accept(@NonNull Long aLong) throws Exception {
				checkStatus();
			}
		});
	}

	/**
	 * Looks up only this object's download by id; if the query returns no row, nothing happens and
	 * polling continues on the next tick.
	 */
	private void checkStatus() {
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downloadId);
		Cursor cursor = downloadManager.query(query);
		if (cursor.moveToFirst()) {
			int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
			Log.i("json1", status+"");
			switch (status) {
			// Paused and pending downloads fall through with no action, so the poll keeps running
			// until a final state appears.
			case DownloadManager.STATUS_PAUSED:
			case DownloadManager.STATUS_PENDING:
				//未在下载，不做任何事情
				break;
			case DownloadManager.STATUS_RUNNING:
				int total_size = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
				int cuurent_size = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
				// The float division gives a percentage used only for logging, e.g. 2,500,000 of
				// 10,000,000 bytes gives 0.25 × 100 = 25.
				int percent = (int) ((((float)cuurent_size)/((float)total_size))*100);
				Log.i("json12", total_size+"");
				Log.i("json1", percent+"");
				break;
			case DownloadManager.STATUS_SUCCESSFUL:
				//完成
				disposable.dispose();
				installAPK();
				cursor.close();
				break;
			case DownloadManager.STATUS_FAILED:
				//下载失败，停止轮询
				disposable.dispose();
				Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
				cursor.close();
				break;
			}
		}
		cursor.close();
	}



	/**
	 * 安裝apk文件
	 */
	private void installAPK() {
		setPermission(apkPath);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK lets startActivity work when mContext is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri apkFile;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			File file = new File(apkPath);
			apkFile = FileProvider.getUriForFile(mContext, "com.quanovo.chejiandan.fileprovider", file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(apkFile, "application/vnd.android.package-archive");
		}else{
			apkFile = Uri.fromFile(new File(apkPath));
			intent.setDataAndType(apkFile, "application/vnd.android.package-archive");
		}
		mContext.startActivity(intent);
	}

	/**
	 * Runs the same status check as a poll tick whenever it receives a broadcast.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			checkStatus();
		}
	};

	/**
	 * setReadable(true, false) grants read access to all users, not only the owner; a
	 * SecurityException is printed and ignored.
	 */
	private void setPermission(String path){
		File file = new File(path);//修改文件的权限
		try {
			file.setReadable(true, false);
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}
}
