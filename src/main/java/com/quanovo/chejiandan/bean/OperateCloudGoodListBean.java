/*
 * Wraps a list of ListBean goods entries, each carrying identifiers, brand, name, codes,
 * specification, unit, a second category and a free-form extendDatas map. getList returns the
 * stored list itself, so changes made through it alter this object, and it is null when absent.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;
import java.util.Map;

public class OperateCloudGoodListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String erpId;
        private String id;
        private String factoryNumber;
        private String brand;
        private String name;
        private String partsCode;
        private String oeCode;
        private String specificationModel;
        private String measurementUnit;
        /**
         * extendDatas maps string keys to untyped values, so each read needs a cast or an
         * instanceof check, and a missing key yields null from get.
         */
        private Map<String, Object> extendDatas;
        private String categoryTwo;

        /**
         * erpId alone has a setter, so it is the one value a caller can replace on an entry after
         * loading.
         */
        public void setErpId(String erpId) {
            this.erpId = erpId;
        }

        public String getErpId() {
            return erpId;
        }

        public String getId() {
            return id;
        }

        public String getFactoryNumber() {
            return factoryNumber;
        }

        public String getBrand() {
            return brand;
        }

        public String getName() {
            return name;
        }

        public String getPartsCode() {
            return partsCode;
        }

        public String getOeCode() {
            return oeCode;
        }

        public String getSpecificationModel() {
            return specificationModel;
        }

        public String getMeasurementUnit() {
            return measurementUnit;
        }

        public Map<String, Object> getExtendDatas() {
            return extendDatas;
        }

        public String getCategoryTwo() {
            return categoryTwo;
        }
    }
}
