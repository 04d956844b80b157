/*
 * Turns the server's update-check JSON into an XUpdate UpdateEntity by comparing the server's
 * version code with the installed one. Both parseJson forms run the same getParseResult. The
 * callback form passes its result to the callback, and isAsyncParser returning true tells the
 * library to use that form.
 */
package com.quanovo.chejiandan.lf.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomUpdateParser implements IUpdateParser {

    private Context context;
    /**
     * Cache folder for the downloaded APK, at the root of external storage.
     */
    String DOWNLOAD_APK_PATH = Environment.getExternalStorageDirectory() + File.separator + "downloadApk";

    public CustomUpdateParser(Context context){
        this.context = context;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    /**
     * Expects a data.versionUpdate object in the JSON. A missing object or malformed text raises a
     * JSONException, which is printed and gives null. A failed installed-version lookup is
     * rethrown unchecked.
     */
    private UpdateEntity getParseResult(String json) {
        Log.i("json1",json);
        try {
            JSONObject result=new JSONObject(json);
            JSONObject object = result.getJSONObject("data");
            JSONObject versionUpdate = object.getJSONObject("versionUpdate");
            // optInt gives 0 when code is absent, so with any positive installed code no update is
            // reported.
            int latestVersionCode=versionUpdate.optInt("code");//        服务器 真实
            int installedVersionCode = CommonUtils.getAppVersionCode(context);
            String downUrl = versionUpdate.optString("newUrl");

            DownloadEntity downloadEntity = new DownloadEntity();
            downloadEntity.setDownloadUrl(downUrl)
                    .setCacheDir(DOWNLOAD_APK_PATH)
                    .setShowNotification(true);
            // An update exists only when the server code is strictly greater, e.g. installed 12
            // against server 13; equal codes report none. A necessary value of 1 makes the update
            // forced.
            UpdateEntity updateEntity = new UpdateEntity()
                    .setHasUpdate(installedVersionCode < latestVersionCode)
                    .setIsIgnorable(false)
                    .setVersionCode(latestVersionCode)
                    .setVersionName(latestVersionCode+"")
                    .setForce(versionUpdate.optInt("necessary",0) == 1)
                    .setUpdateContent(versionUpdate.optString("remark"))
                    .setDownloadUrl(downUrl)
                    .setIsAutoInstall(true)
                    .setDownLoadEntity(downloadEntity);
            return updateEntity;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        return null;
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        callback.onParseResult(getParseResult(json));
    }

    @Override
    public boolean isAsyncParser() {
        return true;
    }
}
