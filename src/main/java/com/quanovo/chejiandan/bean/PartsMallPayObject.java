/*
 * Describes the payment options for one payment order. Balance, credit and a bank way each get a
 * PartsMallMoneyObject, alongside a user id and promotion and integral flags kept as text. Each
 * money object lists its possible methods in pay_methodArr and keeps the chosen pay_type,
 * pay_method and pay_money. Those three have setters so a screen can record a choice. The three
 * money objects can also be replaced whole through their setters.
 */
package com.quanovo.chejiandan.bean;

import java.util.ArrayList;

public class PartsMallPayObject {

    /**
     * This is an int id that reads 0 when not filled.
     */
    private int payment_order_details_id;
    private PartsMallMoneyObject balance;
    private PartsMallMoneyObject credit;
    private String biz_user_id;
    private PartsMallMoneyObject bank_way;
    private String is_promotion;
    /**
     * is_promotion and is_intergral are flags held as strings, so compare them as text rather than
     * as booleans.
     */
    private String is_intergral;

    public int getPayment_order_details_id() {
        return payment_order_details_id;
    }

    public PartsMallMoneyObject getBalance() {
        return balance;
    }

    public void setBalance(PartsMallMoneyObject balance) {
        this.balance = balance;
    }

    public PartsMallMoneyObject getCredit() {
        return credit;
    }

    public void setCredit(PartsMallMoneyObject credit) {
        this.credit = credit;
    }

    public String getBiz_user_id() {
        return biz_user_id;
    }

    public PartsMallMoneyObject getBank_way() {
        return bank_way;
    }

    public void setBank_way(PartsMallMoneyObject bank_way) {
        this.bank_way = bank_way;
    }

    public String getIs_promotion() {
        return is_promotion;
    }

    public String getIs_intergral() {
        return is_intergral;
    }

    public static class PartsMallMoneyItemObject {
        private String name;
        private String id;
        /**
         * _type is an int code for each method entry and reads 0 when not filled.
         */
        private int _type;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public int get_type() {
            return _type;
        }
    }

    public static class PartsMallMoneyObject {
        /**
         * Amounts are text, for example available_money "100.00" and pay_money "30.00". Parse both
         * before checking that a payment fits the available sum, because no such check is made
         * here.
         */
        private String available_money;
        private String pay_money;
        private String pay_type;
        private String pay_method;
        private ArrayList<PartsMallMoneyItemObject> pay_methodArr;

        public String getAvailable_money() {
            return available_money;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPay_method() {
            return pay_method;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        public ArrayList<PartsMallMoneyItemObject> getPay_methodArr() {
            return pay_methodArr;
        }
    }
}
