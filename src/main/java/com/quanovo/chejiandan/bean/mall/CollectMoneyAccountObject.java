/*
 * Holds one account record as six read-only strings, including a default marker and a payment
 * method, with no setters.
 */
package com.quanovo.chejiandan.bean.mall;

public class CollectMoneyAccountObject {

    private String name;
    private String id;
    private String title;
    private String payment_method;
    /**
     * Kept as text; this class neither interprets nor checks the default flag.
     */
    private String is_default;
    private String account_id;

    public String getName() {
        return name;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPayment_method() {
        return payment_method;
    }
}
