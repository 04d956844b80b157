/*
 * Holds a customer's id, name, contact details and two addresses as read-only strings filled only
 * by direct field writes, so unset ones read null. The snake_case field names carry over into the
 * getter names.
 */
package com.quanovo.chejiandan.bean.mall;

public class PartsMallCustomerBean {

    private String id;
    private String contact;
    private String contact_number;
    private String contact_address;
    private String name;
    private String address;

    public String getId() {
        return id;
    }

    public String getContact() {
        return contact;
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getContact_address() {
        return contact_address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
