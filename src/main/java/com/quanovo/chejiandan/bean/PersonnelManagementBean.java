package com.quanovo.chejiandan.bean;

import java.util.List;

public class PersonnelManagementBean {

    private List<ItemsBean> items;
    private String totalSize;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public static class ItemsBean {
        private String Avatar;
        private String WorkState;
        private String AccountName;
        private String AccountState;
        private String Name;
        private String ShopNames;
        private String JoinDate;
        private String Phone;
        private String ID;

        public String getAvatar() {
            return Avatar;
        }

        public String getWorkState() {
            return WorkState;
        }

        public String getAccountName() {
            return AccountName;
        }

        public String getAccountState() {
            return AccountState;
        }

        public String getName() {
            return Name;
        }

        public String getShopNames() {
            return ShopNames;
        }

        public String getJoinDate() {
            return JoinDate;
        }

        public String getPhone() {
            return Phone;
        }

        public String getID() {
            return ID;
        }
    }
}
