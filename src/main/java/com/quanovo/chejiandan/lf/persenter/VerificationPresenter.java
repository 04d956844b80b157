/*
 * Sends certificate verification requests to the server and reports each outcome to an ILoadView
 * through loadData or loadFail. Each report carries a string tag that tells the view which request
 * finished. Every public method hands an API call and a BaseObserver to addSubscription, and the
 * observer's onSuccess or onFailure forwards the result. Most methods post the map as a JSON body.
 * The two record-list methods instead pass the map as is and merge each page into a list kept on
 * the presenter. The tags "code", "save", "cancel" and "list" are each used by two methods.
 */
package com.quanovo.chejiandan.lf.persenter;

import android.content.Context;

import com.google.gson.Gson;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.lf.bean.verification.ThirdPartyVerificationListBean;
import com.quanovo.chejiandan.lf.bean.verification.ThirdPartyVerificationListItemBean;
import com.quanovo.chejiandan.lf.bean.verification.ThirdPartyVerificationScanBean;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VerificationPresenter extends BasePresenter<ILoadView> {
    /**
     * Rows gathered across pages by getVerifyRecordList. It is kept apart from listKs so the two
     * record lists never mix.
     */
    private ArrayList<ThirdPartyVerificationListItemBean> list = new ArrayList<>();
    /**
     * Rows gathered across pages by getKSVerifyRecordList.
     */
    private ArrayList<ThirdPartyVerificationListItemBean> listKs = new ArrayList<>();
    public VerificationPresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, false);
    }
    /**
     * Serializes the map to JSON with Gson and posts it as a UTF-8 JSON body, and passes
     * showDialog to the observer. The result goes to the view under "code", the same tag
     * getCertificatePrepare uses, so the view cannot tell the two apart by tag.
     */
    public void certificatePrepare(Map map, boolean showDialog){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscription(apiService.certificatePrepare(body), new BaseObserver<ThirdPartyVerificationScanBean>(context,showDialog) {
            @Override
            public void onSuccess(ThirdPartyVerificationScanBean data) {
                // The view is notified only while mvpView is set. When it is null, the response is
                // dropped.
                if (mvpView!=null){
                    mvpView.loadData(data,"code");
                }
            }
            @Override
            public void onFailure(String msg) {
                // The base observer's own failure handling runs before the view hears of the
                // failure.
                super.onFailure(msg);
                if (mvpView!=null){
                    mvpView.loadFail(msg,"code");
                }
            }
        });
    }
    /**
     * Reports under "cancel", the same tag cancelKSCertificate uses.
     */
    public void certificateCancel(Map map, boolean showDialog){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscription(apiService.certificateCancel(body), new BaseObserver<Object>(context,showDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView!=null){
                    mvpView.loadData(data,"cancel");
                }
            }
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView!=null){
                    mvpView.loadFail(msg,"cancel");
                }
            }
        });
    }
    /**
     * Unlike the JSON-body methods, this passes the map to the API call unchanged. pageINdex is
     * final so the observer can read it when the response arrives.
     */
    public void getVerifyRecordList(final int pageINdex, Map map, boolean showDialog){
        addSubscription(apiService.getVerifyRecordList(map), new BaseObserver<ThirdPartyVerificationListBean>(context,showDialog) {
            @Override
            public void onSuccess(ThirdPartyVerificationListBean data) {
                // The merge sits inside this check, so a response that arrives while mvpView is
                // null leaves list unchanged.
                if (mvpView!=null){
                    ArrayList<ThirdPartyVerificationListItemBean> items = data.getItems();
                    // Page 1 starts a fresh list and any other page appends to it. Example: page 1
                    // with 10 rows leaves 10, then page 2 with 10 rows leaves 20.
                    if (pageINdex==1){
                        list.clear();
                    }
                    list.addAll(items);
                    // The view receives the whole accumulated list, not only the rows of this
                    // page.
                    data.setItems(list);
                    mvpView.loadData(data,"list");
                }
            }
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView!=null){
                    mvpView.loadFail(msg,"list");
                }
            }
        });
    }

    /**
     * Reports under "save", shared with saveCertificateVerify.
     */
    public void certificateVerify(Map map, boolean showDialog){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscription(apiService.certificateVerify(body), new BaseObserver<Object>(context,showDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView!=null){
                    mvpView.loadData(data,"save");
                }
            }
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView!=null){
                    mvpView.loadFail(msg,"save");
                }
            }
        });
    }

    /**
     * Same flow and "code" tag as certificatePrepare, but through a different API call.
     */
    public void getCertificatePrepare(Map map, boolean showDialog){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscription(apiService.getCertificatePrepare(body), new BaseObserver<ThirdPartyVerificationScanBean>(context,showDialog) {
            @Override
            public void onSuccess(ThirdPartyVerificationScanBean data) {
                if (mvpView!=null){
                    mvpView.loadData(data,"code");
                }
            }
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView!=null){
                    mvpView.loadFail(msg,"code");
                }
            }
        });
    }

    public void saveCertificateVerify(Map map, boolean showDialog){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscription(apiService.saveCertificateVerify(body), new BaseObserver<Object>(context,showDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView!=null){
                    mvpView.loadData(data,"save");
                }
            }
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView!=null){
                    mvpView.loadFail(msg,"save");
                }
            }
        });
    }
    /**
     * Same paging as getVerifyRecordList, but it fills listKs. It also reports under "list", so a
     * view that loads both lists must track which one it asked for.
     */
    public void getKSVerifyRecordList(final int pageINdex,Map map,boolean showDialog){
        addSubscription(apiService.getKSVerifyRecordList(map), new BaseObserver<ThirdPartyVerificationListBean>(context,showDialog) {
            @Override
            public void onSuccess(ThirdPartyVerificationListBean data) {
                if (mvpView!=null){
                    ArrayList<ThirdPartyVerificationListItemBean> items = data.getItems();
                    if (pageINdex==1){
                        listKs.clear();
                    }
                    listKs.addAll(items);
                    data.setItems(listKs);
                    mvpView.loadData(data,"list");
                }
            }
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView!=null){
                    mvpView.loadFail(msg,"list");
                }
            }
        });
    }
    /**
     * Reports under "cancel", like certificateCancel.
     */
    public void cancelKSCertificate(Map map, boolean showDialog){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscription(apiService.cancelKSCertificate(body), new BaseObserver<Object>(context,showDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView!=null){
                    mvpView.loadData(data,"cancel");
                }
            }
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mvpView!=null){
                    mvpView.loadFail(msg,"cancel");
                }
            }
        });
    }
}
