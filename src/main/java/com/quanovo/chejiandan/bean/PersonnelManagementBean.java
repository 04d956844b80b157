/*
 * Holds one list of staff rows, Items, beside a separate TotalSize count. Each ItemsBean row
 * exposes read-only details of one person.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class PersonnelManagementBean {

    private List<ItemsBean> Items;
    /**
     * TotalSize is independent of Items: setItems leaves it unchanged, so after a replacement it
     * need not equal Items.size().
     */
    private int TotalSize;

    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * Stores the given list reference as is; null is accepted and is later returned by getItems.
     */
    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    public static class ItemsBean {
        private String Avatar;
        /**
         * Primitive booleans default to false, so WorkState and AccountState read false when never
         * filled. Their getters use the get prefix rather than is.
         */
        private boolean WorkState;
        private String AccountName;
        private boolean AccountState;
        private String Name;
        private String ShopNames;
        private String JoinDate;
        private String Phone;
        private String ID;

        public String getAvatar() {
            return Avatar;
        }

        public boolean getWorkState() {
            return WorkState;
        }

        public String getAccountName() {
            return AccountName;
        }

        public boolean getAccountState() {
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
