/*
 * Reads a VIN from a text field, asks the server for the car models that match it, and opens
 * ZycPartsMallGoodsListActivity for the chosen model. A tap on tv_query sends the lookup. The
 * result goes straight to the goods list when one model comes back, or through MyMoreCarModelPopup
 * when there are several. readyGoGoodsList turns the chosen bean into the carInfo extra plus the
 * vin, ids and nLevelIds extras.
 */
package com.quanovo.chejiandan.fragments.parts_mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.parts_mall.mall.ZycPartsMallGoodsListActivity;
import com.quanovo.chejiandan.bean.EventCarInfoBean;
import com.quanovo.chejiandan.bean.OperateVINMoreCarModelChangeBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.views.MyMoreCarModelPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配件商城标签: 查适配. The VIN's car model (the same lookup as adding a car) opens the parts that fit it.
 */
public class HomeFragment extends Fragment {

    private EditText etVin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parts_mall_home, container, false);
        etVin = view.findViewById(R.id.et_vin);
        // The listener is set on each view creation. Each tap starts its own request.
        view.findViewById(R.id.tv_query).setOnClickListener(v -> queryVin());
        return view;
    }

    /**
     * The VIN is sent exactly as typed, with no trimming or check, together with type 3 as form
     * fields. An empty field still sends a request.
     */
    private void queryVin() {
        Map<String, Object> map = new HashMap<>();
        map.put("vin", etVin.getText().toString());
        map.put("type", 3);
        // The request runs on the io scheduler and its reply is handled on the main thread because
        // of observeOn. That is what allows the popup and startActivity calls below.
        RetrofitUtil.getInstance().getApiService().queryOperateVINMoreCarModelChange(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(getContext(), true) {
                    // An empty list matches neither branch, so no screen opens.
                    @Override
                    public void onSuccess(List<OperateVINMoreCarModelChangeBean> list) {
                        // Several models are chosen in the popup, as when adding a car; one opens at once.
                        if (list.size() > 1) {
                            MyMoreCarModelPopup popup = new MyMoreCarModelPopup(getActivity(), null, list);
                            popup.setClickListener(bean -> readyGoGoodsList(bean));
                            popup.showPopupWindow();
                        } else if (list.size() > 0) {
                            readyGoGoodsList(list.get(0));
                        }
                    }
                });
    }

    /**
     * The goods list reads the car under the names of the car-model pick (EventCarInfoBean); its
     * group, ids and nLevelIds are the model's NLevelID.
     */
    private void readyGoGoodsList(OperateVINMoreCarModelChangeBean bean) {
        OperateVINMoreCarModelChangeBean.CarModelInfoBean info = bean.getCarModelInfo();
        // The fields go into a plain String map that Gson writes as JSON and reads back as
        // EventCarInfoBean, instead of setting the bean's fields one by one. Gson skips any key
        // that matches no field of the bean. putExtra accepts the result, so the bean is
        // Serializable or Parcelable.
        Map<String, String> car = new HashMap<>();
        car.put("Content", bean.getValue());
        car.put("CarBrand", info.getBrand());
        car.put("Manufactor", info.getManufactor());
        car.put("CarSeries", info.getCarSeries());
        car.put("CarModel", info.getCarModel());
        car.put("BrandLogo", info.getLogo());
        // LevelID also takes the same NLevelID.
        car.put("LevelID", info.getNLevelID());
        car.put("GroupId", info.getNLevelID());
        Intent intent = new Intent(getContext(), ZycPartsMallGoodsListActivity.class);
        intent.putExtra("carInfo", new Gson().fromJson(new Gson().toJson(car), EventCarInfoBean.class));
        // The VIN is read from the field again at this moment. If the text was edited while the
        // popup was open, the goods list receives the edited text, not the text that was looked
        // up.
        intent.putExtra("vin", etVin.getText().toString());
        intent.putExtra("ids", info.getNLevelID());
        intent.putExtra("nLevelIds", info.getNLevelID());
        startActivity(intent);
    }
}
