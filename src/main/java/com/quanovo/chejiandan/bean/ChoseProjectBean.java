package com.quanovo.chejiandan.bean;

public class ChoseProjectBean {


    public static class ItemsBean {
        private String count;
        private String name;
        private String price;
        private String soldCount;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getSoldCount() {
            return soldCount;
        }
    }
}
