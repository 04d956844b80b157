/*
 * Carries a card's id, name and two prices together with two groups of statistics, one for the
 * current day and one cumulative. Every field here has both a getter and a setter. Counts are int
 * and money values are double. The nested classes are static, so each can be created without an
 * enclosing instance.
 */
package com.quanovo.chejiandan.bean.marketing;

public class ExperienceCardDataBean {

    private String ID;
    private String Name;
    /**
     * Price and ItemPrice are doubles, so they start at 0.0 and can never be null. A new instance
     * reports 0.0 for both.
     */
    private double Price;
    private double ItemPrice;
    private ExperienceTodayBean experienceToday;////今天
    private SumExperienceBean sumExperience;////汇总

    public SumExperienceBean getSumExperience() {
        return sumExperience;
    }

    public void setSumExperience(SumExperienceBean sumExperience) {
        this.sumExperience = sumExperience;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getItemPrice() {
        return ItemPrice;
    }

    public void setItemPrice(double itemPrice) {
        ItemPrice = itemPrice;
    }

    public ExperienceTodayBean getExperienceToday() {
        return experienceToday;
    }

    public void setExperienceToday(ExperienceTodayBean experienceToday) {
        this.experienceToday = experienceToday;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Cumulative statistics. Each count starts at 0 and realMoney at 0.0, so a total that was
     * never set cannot be told apart from a real zero.
     */
    public static class SumExperienceBean {

        private int experCount;
        private int newCustomer;
        private int oldCustomer;
        /**
         * utilization is an int like the counts, so it holds whole numbers only.
         */
        private int utilization;
        /**
         * As a double, realMoney stores values like 0.1 approximately: adding 0.1 and 0.2 gives
         * 0.30000000000000004, so exact equality checks on such sums can fail.
         */
        private double realMoney;
        private int look;

        public int getExperCount() {
            return experCount;
        }

        public void setExperCount(int experCount) {
            this.experCount = experCount;
        }

        public int getNewCustomer() {
            return newCustomer;
        }

        public void setNewCustomer(int newCustomer) {
            this.newCustomer = newCustomer;
        }

        public int getOldCustomer() {
            return oldCustomer;
        }

        public void setOldCustomer(int oldCustomer) {
            this.oldCustomer = oldCustomer;
        }

        public int getUtilization() {
            return utilization;
        }

        public void setUtilization(int utilization) {
            this.utilization = utilization;
        }

        public double getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(double realMoney) {
            this.realMoney = realMoney;
        }

        public int getLook() {
            return look;
        }

        public void setLook(int look) {
            this.look = look;
        }
    }

    /**
     * Same-day figures that mirror SumExperienceBean field by field, with a Today suffix added. A
     * field added to one group has no counterpart in the other unless both classes are changed
     * together.
     */
    public static class ExperienceTodayBean {

        private int newCustomerToday;
        private int utilizationToday;
        private int oldCustomerToday;
        private int experCountToday;
        private double realMoneyToday;
        private int lookToday;

        public int getNewCustomerToday() {
            return newCustomerToday;
        }

        public void setNewCustomerToday(int newCustomerToday) {
            this.newCustomerToday = newCustomerToday;
        }

        public int getUtilizationToday() {
            return utilizationToday;
        }

        public void setUtilizationToday(int utilizationToday) {
            this.utilizationToday = utilizationToday;
        }

        public int getOldCustomerToday() {
            return oldCustomerToday;
        }

        public void setOldCustomerToday(int oldCustomerToday) {
            this.oldCustomerToday = oldCustomerToday;
        }

        public int getExperCountToday() {
            return experCountToday;
        }

        public void setExperCountToday(int experCountToday) {
            this.experCountToday = experCountToday;
        }

        public double getRealMoneyToday() {
            return realMoneyToday;
        }

        public void setRealMoneyToday(double realMoneyToday) {
            this.realMoneyToday = realMoneyToday;
        }

        public int getLookToday() {
            return lookToday;
        }

        public void setLookToday(int lookToday) {
            this.lookToday = lookToday;
        }

    }

}
