package com.quanovo.chejiandan.bean;

import java.util.List;

public class PartsMallOrderAgainBean {

    private List<PartslistBean> partslist;

    public List<PartslistBean> getPartslist() {
        return partslist;
    }

    public static class PartslistBean {
        private String final_count;
        private String parts_id;
        private String parts_name;
        private String parts_brand_name;
        private String parts_code;
        private String parts_factory_code;
        private String picurl;
        private String sales_price;
        private String parts_unit_name;

        public String getFinal_count() {
            return final_count;
        }

        public String getParts_id() {
            return parts_id;
        }

        public String getParts_name() {
            return parts_name;
        }

        public String getParts_brand_name() {
            return parts_brand_name;
        }

        public String getParts_code() {
            return parts_code;
        }

        public String getParts_factory_code() {
            return parts_factory_code;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getSales_price() {
            return sales_price;
        }

        public String getParts_unit_name() {
            return parts_unit_name;
        }
    }
}
