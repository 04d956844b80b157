/*
 * Holds a work order row in ItemsBean. Id, customer name and plate can be set, while carID and
 * discountPriceOne can only be read. Both classes implement Serializable.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class OperateWorkOrderWashCarListBean implements Serializable {


    public static class ItemsBean implements Serializable {

        private String id;
        private String customerName;
        private String plateNumber;
        /**
         * This field reads null unless it is filled from outside this class, since only a getter
         * exists.
         */
        private String carID;
        private String discountPriceOne;

        public void setId(String id) {
            this.id = id;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getCarID() {
            return carID;
        }

        public String getDiscountPriceOne() {
            return discountPriceOne;
        }
    }
}
