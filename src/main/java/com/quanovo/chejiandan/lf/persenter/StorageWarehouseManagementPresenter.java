/*
 * Sends one apiService request per public method and reports each reply to a single ILoadView, so
 * a screen can start several calls on one presenter and sort the answers by a string tag. Each
 * method hands an apiService observable to addSubscription together with a BaseObserver. On
 * success the parsed reply goes to mvpView.loadData; on error super.onError runs first and then
 * mvpView.loadFail gets the message, both with the method's tag. Every callback checks mvpView for
 * null before touching it. Object arguments become Gson JSON bodies, and Map arguments pass to
 * apiService as they are. The two paged lists, getTireList and getMaintenanceList, are the only
 * calls that keep state: they merge pages into lists held by the presenter.
 */
package com.quanovo.chejiandan.lf.persenter;

import android.content.Context;

import com.google.gson.Gson;
import com.quanovo.chejiandan.bean.OperateOldCustomerBean;
import com.quanovo.chejiandan.bean.OperateOrderCanCompleteBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBuilderListBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBusinessTypeBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.httputils_data.BaseObserver;
import com.quanovo.chejiandan.lf.bean.PrintBean;
import com.quanovo.chejiandan.lf.bean.maintenance.CardObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceCarListObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceListItemObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceListObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceManagerSumObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceReturnOrderObject;
import com.quanovo.chejiandan.lf.bean.maintenance.PayMethod;
import com.quanovo.chejiandan.lf.bean.maintenance.RetailBean;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AddAreaObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AddStorageObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaDetailsObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.CityListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.CityObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.EnterSettingObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.EnterSpaceObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.LocationChangeHistoryObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.LocationObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopLevelObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopProvinceObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireBrandListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireEnterDepositObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireInspectionObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositDetailsObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositItemObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieStateObject;
import com.quanovo.chejiandan.qwj.base.BasePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 出入库管理
 */

public class StorageWarehouseManagementPresenter extends BasePresenter<ILoadView> {
    /**
     * Rows of the tire deposit list gathered across pages by getTireList. The view is handed this
     * same list object, not a copy, so each later page that getTireList merges also changes what
     * the view already holds.
     */
    private ArrayList<TrieDepositItemObject> tireDepositRows = new ArrayList<>();
    /**
     * Rows of the maintenance list gathered across pages by getMaintenanceList, kept the same way
     * as tireDepositRows. It lives as long as this presenter, so a new one starts with no rows.
     */
    private ArrayList<MaintenanceListItemObject> maintenanceRows = new ArrayList<>();

    /**
     * Takes the view that receives every loadData and loadFail call and the context that every
     * BaseObserver below is built with.
     */
    public StorageWarehouseManagementPresenter(ILoadView iLoadView, Context context) {
        // Forwards a fixed false as the third BasePresenter argument, so every instance is built
        // the same way whatever the caller wants.
        super(iLoadView, context, false);
    }

    /**
     * 根据地区ID获取下级地区
     *
     * @param userId      地区ID
     * @param requestBody
     */
    public void getDistrictList(String userId, Map requestBody, final String type, boolean isDialog) {
        // The caller picks the tag, so two lookups in flight at once can be told apart by type
        // alone; type is final so the anonymous observer can read it. userId and requestBody go to
        // apiService.getDistrictList unchanged.
        addSubscription(apiService.getDistrictList(userId,requestBody), new BaseObserver<ArrayList<CityObject>>(context, isDialog) {
            @Override
            public void onSuccess(ArrayList<CityObject> data) {
                // The view is reached only through mvpView, and when it is null the parsed list is
                // dropped, not kept for later.
                if (mvpView != null)
                    mvpView.loadData(data, type);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the view hears of the failure, so whatever
                // BaseObserver does with the error happens first.
                super.onError(e);
                if (mvpView != null) {
                    // Throwable.getMessage can be null, in which case loadFail receives a null
                    // message with the tag still set.
                    mvpView.loadFail(e.getMessage(), type);
                }
            }

        });
    }

    /**
     * 添加仓库
     *
     * @param addStorageObject
     * @param isDialog
     */
    public void addStorage(AddStorageObject addStorageObject, boolean isDialog) {
        // A new Gson is made per call; the object is turned into a JSON string before anything
        // reaches the network layer.
        Gson gson = new Gson();
        // The JSON text becomes an okhttp RequestBody marked as UTF-8 JSON. A null
        // addStorageObject is serialized by Gson as the JSON literal null rather than failing
        // here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(addStorageObject));
        // The reply is read as a plain Object, so the view gets whatever the parser produced under
        // the "save" tag with no typed fields.
        addSubscription(apiService.addStorage(body), new BaseObserver<Object>(context, isDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null)
                    mvpView.loadData(data, "save");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "save");
                }
            }

        });
    }

    /**
     * 获取仓库列表
     *
     * @param requestBody
     * @param isDialog
     */
    public void getStorageList(Map requestBody, boolean isDialog) {
        // This overload sends a filter map and parses StorageObject items; the no-argument
        // getStorageList parses StorageListObject items, yet both report under "list".
        addSubscription(apiService.getStorageList(requestBody), new BaseObserver<ArrayList<StorageObject>>(context, isDialog) {
            @Override
            public void onSuccess(ArrayList<StorageObject> data) {
                if (mvpView != null)
                    mvpView.loadData(data, "list");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "list");
                }
            }

        });
    }

    /**
     * 获取仓库信息
     *
     * @param order_sn
     * @param isDialog
     */
    public void getStorageInfo(String order_sn, boolean isDialog) {
        // order_sn is passed to apiService as the only argument; the single StorageObject goes to
        // the view under "info".
        addSubscription(apiService.getStorageInfo(order_sn), new BaseObserver<StorageObject>(context, isDialog) {
            @Override
            public void onSuccess(StorageObject data) {
                if (mvpView != null)
                    mvpView.loadData(data, "info");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "info");
                }
            }

        });
    }

    /**
     * 保存库区
     *
     * @param addAreaObject
     * @param isDialog
     */
    public void addArea(AddAreaObject addAreaObject, boolean isDialog) {
        Gson gson = new Gson();
        // Same JSON path as addStorage, and the reply also uses the "save" tag, so the tag alone
        // does not show whether a storage or an area was saved.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(addAreaObject));
        addSubscription(apiService.addArea(body), new BaseObserver<Object>(context, isDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null)
                    mvpView.loadData(data, "save");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "save");
                }
            }

        });
    }

    /**
     * 获取库区列表
     *
     * @param order_sn
     * @param isDialog
     */
    public void getAreaList(String order_sn, boolean isDialog) {
        // The area list is parsed into AddAreaObject items, the same type addArea and editArea
        // serialize, so a row read here can be sent back through editArea.
        addSubscription(apiService.getAreaList(order_sn), new BaseObserver<ArrayList<AddAreaObject>>(context, isDialog) {
            @Override
            public void onSuccess(ArrayList<AddAreaObject> data) {
                if (mvpView != null)
                    mvpView.loadData(data, "list");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "list");
                }
            }

        });
    }

    /**
     * 删除库区
     *
     * @param order_sn
     * @param isDialog
     */
    public void deleteArea(String order_sn, boolean isDialog) {
        // The "delete" tag is also used by delBillSheet, while deleteStorage has its own
        // "delete_storage" tag.
        addSubscription(apiService.deleteArea(order_sn), new BaseObserver<Object>(context, isDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null)
                    mvpView.loadData(data, "delete");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "delete");
                }
            }

        });
    }

    /**
     * 添加库区更新
     *
     * @param order_sn
     * @param requestBody
     * @param isDialog
     */
    public void updateStorage(String order_sn, Map requestBody, boolean isDialog) {
        // Sends order_sn and the raw map together; the map is not converted to JSON here, unlike
        // editStorage which serializes an AddStorageObject.
        addSubscription(apiService.updateStorage(order_sn, requestBody), new BaseObserver<Object>(context, isDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null)
                    mvpView.loadData(data, "update");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "update");
                }
            }

        });
    }

    /**
     * 编辑仓库
     *
     * @param order_sn
     * @param addStorageObject
     * @param isDialog
     */
    public void editStorage(String order_sn, AddStorageObject addStorageObject, boolean isDialog) {
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(addStorageObject));
        // order_sn selects the record and the JSON body carries the new values; success and
        // failure both report under "edit".
        addSubscription(apiService.editStorage(order_sn, body), new BaseObserver<Object>(context, isDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null)
                    mvpView.loadData(data, "edit");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "edit");
                }
            }

        });
    }

    /**
     * 删除仓库
     *
     * @param order_sn
     * @param isDialog
     */
    public void deleteStorage(String order_sn, boolean isDialog) {
        // The distinct "delete_storage" tag lets a screen that also calls deleteArea tell the two
        // deletions apart.
        addSubscription(apiService.deleteStorage(order_sn), new BaseObserver<Object>(context, isDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null)
                    mvpView.loadData(data, "delete_storage");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "delete_storage");
                }
            }

        });
    }

    /**
     * 获取库区详情
     *
     * @param order_sn
     * @param isDialog
     */
    public void getAreaInfo(String order_sn, boolean isDialog) {
        // Parses an AreaDetailsObject and reports it as "info", the same tag getStorageInfo uses
        // for a StorageObject.
        addSubscription(apiService.getAreaInfo(order_sn), new BaseObserver<AreaDetailsObject>(context, isDialog) {
            @Override
            public void onSuccess(AreaDetailsObject data) {
                if (mvpView != null)
                    mvpView.loadData(data, "info");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "info");
                }
            }

        });
    }

    /**
     * 获取库区详情
     *
     * @param order_sn
     * @param isDialog
     */
    public void getSpaceAreaInfo(String order_sn, boolean isDialog) {
        // Uses a different apiService call from getAreaInfo but parses the same AreaDetailsObject
        // and reports the same "info" tag, so a view treats the two replies alike.
        addSubscription(apiService.getSpaceAreaInfo(order_sn), new BaseObserver<AreaDetailsObject>(context, isDialog) {
            @Override
            public void onSuccess(AreaDetailsObject data) {
                if (mvpView != null)
                    mvpView.loadData(data, "info");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "info");
                }
            }

        });
    }

    /**
     * 编辑库区
     *
     * @param order_sn
     * @param addAreaObject
     * @param isDialog
     */
    public void editArea(String order_sn, AddAreaObject addAreaObject, boolean isDialog) {
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(addAreaObject));
        // order_sn names the area and the serialized AddAreaObject carries its fields; the "save"
        // tag matches addArea, so the view handles create and edit through one branch.
        addSubscription(apiService.editArea(order_sn, body), new BaseObserver<Object>(context, isDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null)
                    mvpView.loadData(data, "save");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "save");
                }
            }

        });
    }

    /**
     * 获取库位信息
     */
    public void getSpaceDetails(String geOrderSn, boolean isDialog) {
        // The single LocationObject is reported as "info", a tag shared with the storage and area
        // detail calls.
        addSubscription(apiService.getSpaceDetails(geOrderSn), new BaseObserver<LocationObject>(context, isDialog) {
            @Override
            public void onSuccess(LocationObject data) {
                if (mvpView != null)
                    mvpView.loadData(data, "info");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "info");
                }
            }

        });
    }

    /**
     * 获取寄存轮胎列表
     *
     * @param pIndex
     * @param requestBody
     * @param isDialog
     */
    public void getTireList(final int pIndex, Map requestBody, boolean isDialog) {
        // pIndex is final because the anonymous observer reads it when the reply arrives. Rows are
        // merged in the order replies arrive, not by page number, so two requests in flight can
        // land their pages out of order.
        addSubscription(apiService.getTireList(requestBody), new BaseObserver<TrieDepositObject>(context, isDialog) {
            @Override
            public void onSuccess(TrieDepositObject data) {
                // Merging happens only while the view is attached, so a page that arrives after
                // detach is not added to tireDepositRows either.
                if (mvpView != null) {
                    // The reply's own page list is read before it is swapped out for the merged
                    // list a few steps below.
                    ArrayList<TrieDepositItemObject> pageRows = data.getItems();
                    // Only page 1 clears; any other number appends. For example, page 1 with
                    // 10 rows and then page 2 with 10 rows gives 20 rows, and asking for page
                    // 1 again brings it back to 10. A null item list counts as an empty page.
                    if (pIndex == 1) tireDepositRows.clear();
                    // Both branches end with the same setItems call. Example: after 20 merged
                    // rows, a page 3 reply with no items leaves the count at 20 and the view is
                    // still notified.
                    if (null != pageRows) {
                        tireDepositRows.addAll(pageRows);
                        data.setItems(tireDepositRows);
                    } else {
                        data.setItems(tireDepositRows);
                    }
                    // The view receives the reply object whose items are now the whole merged
                    // list, not just the newly fetched page.
                    mvpView.loadData(data, "list");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed page leaves tireDepositRows as it was, so the rows from earlier pages
                // stay in place.
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "list");
                }
            }

        });
    }

    /**
     * 获取入库详情
     *
     * @param order_sn
     * @param isDialog
     */
    public void getTrieDepositDetails(String order_sn, boolean isDialog) {
        // Reports a TrieDepositDetailsObject under "info", while getTireDepositSheetDetail parses
        // the same type under "details".
        addSubscription(apiService.getTrieDepositDetails(order_sn), new BaseObserver<TrieDepositDetailsObject>(context, isDialog) {
            @Override
            public void onSuccess(TrieDepositDetailsObject data) {
                if (mvpView != null)
                    mvpView.loadData(data, "info");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "info");
                }
            }

        });
    }

    /**
     * 获取轮胎状态列表
     *
     * @param isDialog
     */
    public void getTrieState(boolean isDialog) {
        // Takes no arguments; the TrieStateObject list arrives under "list", a tag several other
        // calls here also use.
        addSubscription(apiService.getTrieState(), new BaseObserver<ArrayList<TrieStateObject>>(context, isDialog) {
            @Override
            public void onSuccess(ArrayList<TrieStateObject> data) {
                if (mvpView != null)
                    mvpView.loadData(data, "list");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "list");
                }
            }

        });
    }

    /**
     * 轮胎寄存新增（确认入库）
     *
     * @param tireInspectionObject
     * @param isDialog
     */
    public void saveTireDeposit(TireInspectionObject tireInspectionObject, boolean isDialog) {
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(tireInspectionObject));
        // The reply is parsed as a String, unlike the other save calls that parse a plain Object,
        // and the view gets it under "save".
        addSubscription(apiService.saveTireDeposit(body), new BaseObserver<String>(context, isDialog) {
            @Override
            public void onSuccess(String data) {
                if (mvpView != null)
                    mvpView.loadData(data, "save");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "save");
                }
            }

        });
    }

    /**
     * 获取仓库列表
     *
     * @param isDialog
     */
    public void getStorageList(boolean isDialog) {
        // No filter is sent; this overload parses StorageListObject items, not the StorageObject
        // items of getStorageList(Map, boolean).
        addSubscription(apiService.getStorageList(), new BaseObserver<ArrayList<StorageListObject>>(context, isDialog) {
            @Override
            public void onSuccess(ArrayList<StorageListObject> data) {
                if (mvpView != null)
                    mvpView.loadData(data, "list");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "list");
                }
            }

        });
    }

    /**
     * 获取库区列表
     *
     * @param zuouOrderSn
     * @param requestBody
     * @param isDialog
     */
    public void getSpaceAreaList(String zuouOrderSn, Map requestBody, boolean isDialog) {
        // zuouOrderSn and the filter map both go to apiService; "area_list" keeps these rows apart
        // from the calls reporting "list".
        addSubscription(apiService.getSpaceAreaList(zuouOrderSn, requestBody), new BaseObserver<ArrayList<AreaListObject>>(context, isDialog) {
            @Override
            public void onSuccess(ArrayList<AreaListObject> data) {
                if (mvpView != null)
                    mvpView.loadData(data, "area_list");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "area_list");
                }
            }

        });
    }

    /**
     * 获取轮胎入库详情
     *
     * @param gseOrderSn
     * @param isDialog
     */
    public void getSpaceDeposit(String gseOrderSn, boolean isDialog) {
        // Reports under "details" for both success and every failure path, so the view clears one
        // loading state whichever way the call ends.
        addSubscription(apiService.getSpaceDeposit(gseOrderSn), new BaseObserver<TireEnterDepositObject>(context, isDialog) {
            @Override
            public void onSuccess(TireEnterDepositObject data) {
                if (mvpView != null)
                    mvpView.loadData(data, "details");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "details");
                }
            }

            // This is the only observer in the class that overrides onFailure; in every other
            // method a failure reported through onFailure reaches only BaseObserver's own
            // handling.
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mvpView != null) {
                    // The message from onFailure is passed straight through, with the same
                    // "details" tag the error path uses.
                    mvpView.loadFail(message, "details");
                }
            }
        });
    }

    /**
     * 轮胎寄存入库
     *
     * @param gseOrderSn
     * @param enterSpaceObject
     */
    public void enterSpace(String gseOrderSn, EnterSpaceObject enterSpaceObject, boolean isDialog) {
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(enterSpaceObject));
        // gseOrderSn names the target and the EnterSpaceObject is sent as JSON; the view gets the
        // plain Object reply under "save".
        addSubscription(apiService.enterSpace(gseOrderSn, body), new BaseObserver<Object>(context, isDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null)
                    mvpView.loadData(data, "save");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "save");
                }
            }

        });
    }

    /**
     * 清除库位内容
     *
     * @param dic
     * @param isDialog
     */
    public void clearSpaceDeposit(String dic, boolean isDialog) {
        // dic is passed unchanged as the only argument, and success is reported under the "clear"
        // tag.
        addSubscription(apiService.clearSpaceDeposit(dic), new BaseObserver<Object>(context, isDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null)
                    mvpView.loadData(data, "clear");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "clear");
                }
            }

        });
    }

    /**
     * 获取所有省
     *
     * @param isDialog
     */
    public void getShopProvince(Map body, boolean isDialog) {
        // The filter map is named body but is sent as a Map, not as a JSON RequestBody; results
        // come back under "province_list".
        addSubscription(apiService.getShopProvince(body), new BaseObserver<ArrayList<ShopProvinceObject>>(context, isDialog) {
            @Override
            public void onSuccess(ArrayList<ShopProvinceObject> data) {
                if (mvpView != null)
                    mvpView.loadData(data, "province_list");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "province_list");
                }
            }

        });

    }

    /**
     * 进厂设置楼层类型
     *
     * @param isDialog
     */
    public void getEnterSetting(boolean isDialog) {
        // A single EnterSettingObject is reported under the "enter" tag, which no other call here
        // uses.
        addSubscription(apiService.getEnterSetting(), new BaseObserver<EnterSettingObject>(context, isDialog) {
            @Override
            public void onSuccess(EnterSettingObject data) {
                if (mvpView != null)
                    mvpView.loadData(data, "enter");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "enter");
                }
            }

        });
    }

    /**
     * 获取等级字典
     *
     * @param isDialog
     */
    public void getShopLevel(boolean isDialog) {
        // Levels are parsed into ShopLevelObject (id, name), the type SelectStoreActivity reads.
        // The separate "level_list" tag keeps them apart from the province list.
        addSubscription(apiService.getShopLevel(), new BaseObserver<ArrayList<ShopLevelObject>>(context, isDialog) {
            @Override
            public void onSuccess(ArrayList<ShopLevelObject> data) {
                if (mvpView != null)
                    mvpView.loadData(data, "level_list");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "level_list");
                }
            }

        });
    }

    /**
     * 获取所有店面
     *
     * @param requestBody
     * @param isDialog
     */
    public void getShopList(Map requestBody, boolean isDialog) {
        // The filter map goes to apiService unchanged and the ShopListObject rows are reported
        // under "shop_list".
        addSubscription(apiService.getShopList(requestBody), new BaseObserver<ArrayList<ShopListObject>>(context, isDialog) {
            @Override
            public void onSuccess(ArrayList<ShopListObject> data) {
                if (mvpView != null)
                    mvpView.loadData(data, "shop_list");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "shop_list");
                }
            }

        });
    }

    /**
     * 获取城市
     *
     * @param requestBody
     * @param isDialog
     */
    public void getCityList(Map requestBody, boolean isDialog) {
        // "city_list" keeps these rows apart from "province_list" and "shop_list" when one screen
        // loads all three.
        addSubscription(apiService.getCityList(requestBody), new BaseObserver<ArrayList<CityListObject>>(context, isDialog) {
            @Override
            public void onSuccess(ArrayList<CityListObject> data) {
                if (mvpView != null)
                    mvpView.loadData(data, "city_list");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "city_list");
                }
            }

        });
    }

    /**
     * 获取轮胎品牌规格列表
     *
     * @param requestBody
     * @param isDialog
     */
    public void getBrandList(Map requestBody, boolean isDialog) {
        // Parses one TireBrandListObject, not a list, and reports it under "brand_list".
        addSubscription(apiService.getBrandList(requestBody), new BaseObserver<TireBrandListObject>(context, isDialog) {
            @Override
            public void onSuccess(TireBrandListObject data) {
                if (mvpView != null)
                    mvpView.loadData(data, "brand_list");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "brand_list");
                }
            }

        });
    }

    /**
     * 轮胎寄存出仓
     *
     * @param orderSn
     */
    public void tireDepositPull(String orderSn) {
        // BaseObserver is always built with true here, since this method takes no isDialog
        // argument from the caller.
        addSubscription(apiService.tireDepositPull(orderSn), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null)
                    mvpView.loadData(data, "tire_pull");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "tire_pull");
                }
            }

        });
    }

    /**
     * 入库详情更换门店
     *
     * @param body
     */
    public void depositChangeShop(Map body) {
        // Like tireDepositPull, the observer flag is fixed at true; the map is sent unchanged and
        // both outcomes use "change_shop".
        addSubscription(apiService.depositChangeShop(body), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null) {
                    mvpView.loadData(data,"change_shop");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(),"change_shop");
                }
            }
        });
    }

    /**
     * 获取轮胎仓库单据详情
     *
     * @param orderSn
     */
    public void getTireDepositSheetDetail(String orderSn) {
        // Shares the "details" tag with getSpaceDeposit and queryOperateWorkOrderDetails, so a
        // view that calls more than one of them needs the data type to tell them apart.
        addSubscription(apiService.getTireDepositSheetDetail(orderSn), new BaseObserver<TrieDepositDetailsObject>(context, true) {
            @Override
            public void onSuccess(TrieDepositDetailsObject data) {
                if (mvpView != null) {
                    mvpView.loadData(data, "details");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "details");
                }
            }
        });
    }

    /**
     * 获取修车列表
     *
     * @param requestBody
     * @param isDialog
     */
    public void getMaintenanceList(final int pIndex, Map requestBody, boolean isDialog) {
        // Pages like getTireList, into maintenanceRows. A reply without an item list counts as an
        // empty page.
        addSubscription(apiService.getMaintenanceList(requestBody), new BaseObserver<MaintenanceListObject>(context, isDialog) {
            @Override
            public void onSuccess(MaintenanceListObject maintenanceListObject) {
                if (mvpView != null) {
                    // The page list is taken from the reply before the reply's items are replaced
                    // with maintenanceRows.
                    ArrayList<MaintenanceListItemObject> pageRows = maintenanceListObject.getItems();
                    // Example: page 1 with 20 rows, then page 2 with 5, gives 25; a later page 1
                    // reply with 20 rows brings it back to 20.
                    if (pIndex == 1) maintenanceRows.clear();
                    if (pageRows != null) maintenanceRows.addAll(pageRows);
                    // The view gets maintenanceRows itself, so later pages change the
                    // list the view already holds.
                    maintenanceListObject.setItems(maintenanceRows);
                    mvpView.loadData(maintenanceListObject, "list");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "list");
                }
            }

        });
    }

    /**
     * 修车详情
     *
     * @param requestBody
     * @param isDialog
     */
    public void queryOperateWorkOrderDetails(Map requestBody, boolean isDialog) {
        // The parsed OperateWorkOrderDetailsBean goes to the view under "details", the same tag
        // used by two tire-storage calls.
        addSubscription(apiService.queryOperateWorkOrderDetails(requestBody), new BaseObserver<OperateWorkOrderDetailsBean>(context, isDialog) {
            @Override
            public void onSuccess(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
                if (mvpView != null) {
                    mvpView.loadData(operateWorkOrderDetailsBean, "details");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "details");
                }
            }
        });
    }

    /**
     * 维修单派工或完工是否可以结算
     *
     * @param requestBody
     */
    public void queryOperateOrderCanComplate(Map requestBody,String type) {
        // The caller chooses the tag, so one check can serve more than one follow-up action. type
        // is not declared final; the anonymous observer can still read it only because it is never
        // reassigned.
        addSubscription(apiService.queryOperateOrderCanComplate(requestBody), new BaseObserver<OperateOrderCanCompleteBean>(context, true) {
            @Override
            public void onSuccess(OperateOrderCanCompleteBean data) {
                if (mvpView != null)
                    mvpView.loadData(data,type);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), type);
                }
            }

        });
    }

    /**
     * 维修单完工
     *
     * @param requestBody
     */
    public void operateOrderComplate(Map requestBody) {
        // Fixed true observer flag; success and failure both use the "wanGong" tag.
        addSubscription(apiService.operateOrderComplate(requestBody), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null)
                    mvpView.loadData(data, "wanGong");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "wanGong");
                }
            }

        });
    }

    /**
     * 维修单派工或完工是否可以结算
     *
     * @param requestBody
     */
    public void queryOperateIsCanCheckout(Map requestBody) {
        // Reply parsed as a plain Object and reported under "settlement"; the observer flag is
        // fixed at true.
        addSubscription(apiService.queryOperateIsCanCheckout(requestBody), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null)
                    mvpView.loadData(data, "settlement");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "settlement");
                }
            }
        });
    }

    /**
     * 维修单作废
     *
     * @param requestBody
     */
    public void queryOperateOrderCancel(Map requestBody) {
        // Uses "cancel_wanGong", a tag separate from operateOrderComplate's "wanGong", so the view
        // can tell cancel from complete.
        addSubscription(apiService.queryOperateOrderCancel(requestBody), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null)
                    mvpView.loadData(data, "cancel_wanGong");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "cancel_wanGong");
                }
            }
        });
    }

    /**
     * 查询老客户是否存在
     *
     * @param params
     */
    public void queryOperateOldCustomerBean(Map params, boolean isDialog, String type) {
        // As with queryOperateOrderCanComplate, the caller passes the tag, and both success and
        // failure are reported under it.
        addSubscription(apiService.queryOperateOldCustomerBean(params), new BaseObserver<OperateOldCustomerBean>(context, isDialog) {
            @Override
            public void onSuccess(OperateOldCustomerBean operateOldCustomerBean) {
                if (mvpView != null)
                    mvpView.loadData(operateOldCustomerBean, type);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), type);
                }
            }

        });
    }

    /**
     * 获取散客信息
     */
    public void getRetailCustomer(boolean isDialog) {
        // Takes no request arguments; the single RetailBean is reported under "customer".
        addSubscription(apiService.getRetailCustomer(), new BaseObserver<RetailBean>(context, isDialog) {
            @Override
            public void onSuccess(RetailBean retailBean) {
                if (mvpView != null) {
                    mvpView.loadData(retailBean, "customer");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "customer");
                }
            }
        });
    }

    /**
     * 获取未清帐的维修车辆列表
     *
     * @param isDialog
     */
    public void getUncheckSheet(boolean isDialog) {
        // The MaintenanceCarListObject rows are sent whole under "car_list"; unlike
        // getMaintenanceList there is no paging or merging.
        addSubscription(apiService.getUncheckSheet(), new BaseObserver<ArrayList<MaintenanceCarListObject>>(context, isDialog) {
            @Override
            public void onSuccess(ArrayList<MaintenanceCarListObject> data) {
                if (mvpView != null)
                    mvpView.loadData(data,"car_list");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(),"car_list");
                }
            }
        });
    }

    /***
     * 上传文件
     *
     * @param part
     */
    public void uploadFileVoice(MultipartBody.Part part, boolean isDialog) {
        // The multipart part is built by the caller and sent as is; the String reply goes to the
        // view under "upload".
        addSubscription(apiService.uploadFileVoice(part), new BaseObserver<String>(context, isDialog) {
            @Override
            public void onSuccess(String data) {
                if (mvpView != null) {
                    mvpView.loadData(data, "upload");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "upload");
                }
            }
        });

    }

    /**
     * 获取库区变更记录
     */
    public void getLocationChangeHistory(String tg_order_sn){
        // Always built with true; tg_order_sn is the only argument, and the history list is
        // reported under "list".
        addSubscription(apiService.getLocationChangeHistory(tg_order_sn), new BaseObserver<ArrayList<LocationChangeHistoryObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<LocationChangeHistoryObject> data) {
                if (mvpView != null)
                    mvpView.loadData(data,"list");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(),"list");
                }
            }
        });
    }

    /**
     * 入库单单入库
     */
    public void depositSheetStore(String tt_order_sn,boolean isDialog){
        // tt_order_sn goes to apiService unchanged; both outcomes use the "sheet_store" tag.
        addSubscription(apiService.depositSheetStore(tt_order_sn), new BaseObserver<Object>(context, isDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null)
                    mvpView.loadData(data,"sheet_store");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null)
                    mvpView.loadFail(e.getMessage(),"sheet_store");
            }
        });
    }

    /**
     * 入库单重置
     */
    public void depositSheetReset(String tt_order_sn,boolean isDialog){
        // Same shape as depositSheetStore but with its own "sheet_reset" tag, so a screen offering
        // both can tell the replies apart.
        addSubscription(apiService.depositSheetReset(tt_order_sn), new BaseObserver<Object>(context, isDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null)
                    mvpView.loadData(data,"sheet_reset");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null)
                    mvpView.loadFail(e.getMessage(),"sheet_reset");
            }
        });
    }

    /**
     * 寄存单单据删除
     */
    public void delBillSheet(Map requestBody , boolean isDialog){
        // Reports under "delete", the tag deleteArea also uses.
        addSubscription(apiService.delBillSheet(requestBody), new BaseObserver<Object>(context, isDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null)
                    mvpView.loadData(data,"delete");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null)
                    mvpView.loadFail(e.getMessage(),"delete");
            }
        });
    }

    /**
     * 零售结算
     */
    public void queryOperateProcureOrderCounterSettle(Map requestBody,boolean isDialog) {
        // The map is sent unchanged and the plain Object reply is reported under "settle".
        addSubscription(apiService.queryOperateProcureOrderCounterSettle(requestBody), new BaseObserver<Object>(context, isDialog) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null) {
                    mvpView.loadData(data, "settle");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "settle");
                }
            }

        });
    }

    /**
     * 获取结算方式列表
     */
    public void getMethodList(boolean isDialog) {
        // Declared with List rather than ArrayList, so the view should not count on a particular
        // list class under "method_list".
        addSubscription(apiService.getMethodList(), new BaseObserver<List<PayMethod>>(context, isDialog) {
            @Override
            public void onSuccess(List<PayMethod> data) {
                if (mvpView != null) {
                    mvpView.loadData(data, "method_list");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "method_list");
                }
            }

        });
    }

    /**
     * 获取会员卡信息列表
     */
    public void getF2cCardSyStem(boolean isDialog){
        // Takes no arguments; the CardObject list is reported under "card_list".
        addSubscription(apiService.getF2cCardSyStem(), new BaseObserver<List<CardObject>>(context, isDialog) {
            @Override
            public void onSuccess(List<CardObject> data) {
                if (mvpView != null) {
                    mvpView.loadData(data, "card_list");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "card_list");
                }
            }

        });
    }

    /**
     * 获取维修车辆施工人
     */
    public void queryOperateRepairOrderBuilderList(boolean isDialog){
        // One OperateRepairOrderBuilderListBean is reported under "repair".
        addSubscription(apiService.queryOperateRepairOrderBuilderList(), new BaseObserver<OperateRepairOrderBuilderListBean>(context, isDialog) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean data) {
                if (mvpView != null) {
                    mvpView.loadData(data, "repair");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "repair");
                }
            }

        });
    }

    /**
     * 获取维修单业务类型
     */
    public void queryOperateRepairBusinessType(){
        // The observer flag is fixed at false and the method takes no parameters; the type list is
        // reported under "type".
        addSubscription(apiService.queryOperateRepairOrderBusinessType(), new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(context, false) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> data) {
                if (mvpView != null) {
                    mvpView.loadData(data, "type");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "type");
                }
            }

        });
    }

    /**
     * 获取维修单是否点检过
     */
    public void queryIsCheck(Map requestBody){
        // Always built with true; the map is sent unchanged and both outcomes use the "check" tag.
        addSubscription(apiService.queryIsCheck(requestBody), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null) {
                    mvpView.loadData(data, "check");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "check");
                }
            }

        });
    }

    /**
     * 打印
     */
    public void print(Map requestBody){
        // The PrintBean reply is handed to the view under "print"; the method itself does no
        // printing.
        addSubscription(apiService.print(requestBody), new BaseObserver<PrintBean>(context, true) {
            @Override
            public void onSuccess(PrintBean data) {
                if (mvpView != null) {
                    mvpView.loadData(data, "print");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "print");
                }
            }

        });
    }

    /**
     * 保存退回维修单
     */
    public void returnSheet(Map requestBody) {
        // The parsed MaintenanceReturnOrderObject is reported under "return_order", with the
        // observer flag fixed at true.
        addSubscription(apiService.returnSheet(requestBody), new BaseObserver<MaintenanceReturnOrderObject>(context, true) {
            @Override
            public void onSuccess(MaintenanceReturnOrderObject data) {
                if (mvpView != null) {
                    mvpView.loadData(data, "return_order");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "return_order");
                }
            }

        });
    }

    /**
     * 获取维修单数量
     */
    public void queryMaintenanceManagerSumApp(Map requestBody){
        // Fixed false observer flag, like queryOperateRepairBusinessType; the summary object is
        // reported under "number".
        addSubscription(apiService.queryMaintenanceManagerSumApp(requestBody), new BaseObserver<MaintenanceManagerSumObject>(context, false) {
            @Override
            public void onSuccess(MaintenanceManagerSumObject data) {
                if (mvpView != null) {
                    mvpView.loadData(data, "number");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "number");
                }
            }

        });
    }

}
