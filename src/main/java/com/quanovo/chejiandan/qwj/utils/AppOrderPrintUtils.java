/*
 * Runs as a static chain from showPrintDialog: the chosen type, order id and code go to the
 * Retrofit print call on an IO thread. Back on the main thread, each string of strData is passed
 * to send with the returned url. send opens its own WebSocket per string and reports the first
 * reply, or a failure, by toast on the activity's UI thread. No state is kept between calls.
 */
package com.quanovo.chejiandan.qwj.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.PrintBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 单据打印：列出打印样式，选中后向服务器取打印内容，再逐条经 WebSocket 发给打印服务。
 */
public class AppOrderPrintUtils {

    /**
     * printTitles 与 printTypes 一一对应；选第 i 项时按 printTypes[i] 打印单据 id
     */
    public static void showPrintDialog(final Activity activity, List<String> printTitles, final List<String> printTypes,
                                       final String id, final String code) {
        new AlertDialog.Builder(activity)
                .setTitle("选择打印样式")
                .setItems(printTitles.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If printTypes is shorter than printTitles, get(which) throws
                        // IndexOutOfBoundsException for the later titles.
                        print(activity, printTypes.get(which), id, code);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void print(final Activity activity, String type, String id, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("orderId", id);
        map.put("code", code);
        // The request and unsubscribe run on the IO scheduler and results on the main thread, so
        // onSuccess runs on the UI thread.
        RetrofitUtil.getInstance().getApiService().print(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PrintBean>(activity, true) {
                    @Override
                    public void onSuccess(PrintBean printBean) {
                        // Three strings in strData mean three separate sockets, each sent and
                        // answered on its own, with a toast for each reply or failure.
                        for (String content : printBean.getStrData()) {
                            send(activity, printBean.getUrl(), content);
                        }
                    }
                });
    }

    /**
     * 每条内容单独连接发送；回复含 "true" 为成功
     */
    private static void send(final Activity activity, String url, String content) {
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().get().url(url).build();
        // The content is queued at once on the returned socket; OkHttp sends it after the
        // handshake completes.
        client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // A reply counts as success when it is non-empty and contains "true" anywhere, so
                // {"ok":true} passes while an empty frame fails.
                toast(activity, !TextUtils.isEmpty(text) && text.contains("true") ? "提交打印成功" : "打印失败");
                // Closes with normal-closure code 1000 after the first reply, so the socket does
                // not stay open.
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                toast(activity, "打印失败");
            }
        }).send(content);
    }

    private static void toast(final Activity activity, final String message) {
        // OkHttp calls the listener on its own threads, and a Toast must be shown from the UI
        // thread, so the message is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
