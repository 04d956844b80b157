/*
 * Read-only list of receiving addresses. Each ItemsBean holds a name, a phone, address, dAddress,
 * an id and coordinates. ItemsBean implements Serializable, so a single address can be passed on
 * through Java serialization.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;
import java.util.List;

public class PartsMallReceivingGoodsBean {

    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean implements Serializable {
        private String name;
        private String mobilePhone;
        private String address;
        private String dAddress;
        private String id;
        /**
         * lat and lng are text, so parse them before using them as coordinates, and expect null
         * when they are unset.
         */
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
            return dAddress;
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
