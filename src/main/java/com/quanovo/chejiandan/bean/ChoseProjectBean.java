/*
 * Holds only the nested ItemsBean: a project with a name, a price kept as text, a chosen count and
 * a sold count.
 */
package com.quanovo.chejiandan.bean;

public class ChoseProjectBean {

    public static class ItemsBean {
        private int count;
        private String name;
        private String price;
        private int soldCount;

        public int getCount() {
            return count;
        }

        /**
         * This is the only setter; name, price and soldCount stay as loaded.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getSoldCount() {
            return soldCount;
        }
    }
}
