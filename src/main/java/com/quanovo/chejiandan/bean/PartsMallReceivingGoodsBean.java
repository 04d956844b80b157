package com.quanovo.chejiandan.bean;

public class PartsMallReceivingGoodsBean {


    public static class ItemsBean {
        private String name;
        private String mobilePhone;
        private String address;
        private String DAddress;
        private String id;
        private String lat;
        private String lng;

        public String getName() {
            return name;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getAddress() {
            return address;
        }

        public String getDAddress() {
            return DAddress;
        }

        public String getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
