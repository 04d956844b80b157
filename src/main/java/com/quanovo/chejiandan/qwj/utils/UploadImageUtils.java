/*
 * Uploads local image files in one multipart request through the shared Retrofit service and
 * passes the list of returned strings to a callback on the main thread. The context is kept only
 * to build the BaseObserver for each request.
 */
package com.quanovo.chejiandan.qwj.utils;

import android.content.Context;

import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IUpdateImageInterface;

import java.io.File;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传本地图片，服务器返回的图片地址交给 IUpdateImageInterface。
 */
public class UploadImageUtils {

    private Context context;

    public UploadImageUtils(Context context) {
        this.context = context;
    }

    /**
     * 每张图片一个 "name" 表单字段，一次上传；返回的地址与上传顺序一致
     */
    public void uploadImages(List<?> paths, final IUpdateImageInterface iUpdateImageInterface) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Object path : paths) {
            // Each item's toString is taken as a file path, so the list may hold Strings or other
            // objects whose text is a path.
            File file = new File(path.toString());
            // Every part uses the field name "name" and type image/jpg whatever the file's real
            // format; the file name is sent as the part's filename.
            builder.addFormDataPart("name", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        }
        RetrofitUtil.getInstance().getApiService()
                .uploadFiles(builder.build().parts())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(context, true) {
                    @Override
                    public void onSuccess(List<String> result) {
                        // A null callback is allowed; the upload still runs and the result is
                        // dropped.
                        if (iUpdateImageInterface != null) {
                            iUpdateImageInterface.onUpdateFinish(result);
                        }
                    }
                });
    }
}
