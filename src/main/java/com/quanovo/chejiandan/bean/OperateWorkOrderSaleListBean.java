/*
 * Holds a sale work order row in ItemsBean, with id, customer and vehicle fields stored as strings
 * and kept as given, without checks. The outer class only groups the row type. Both classes
 * implement Serializable, so a row can go through Java serialization.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class OperateWorkOrderSaleListBean implements Serializable {


    public static class ItemsBean implements Serializable {

        private String id;
        private String customerName;
        private String customerID;
        private String plateNumber;
        /**
         * carID and discountPriceOne have only getters, so they read null unless filled from
         * outside this class.
         */
        private String carID;
        private String discountPriceOne;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        public String getCustomerID() {
            return customerID;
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
