/*
 * Immutable name and amount pair; the amount stays a string, so whoever reads it shows or parses
 * it.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

public class MaintenanceAmountObject {

    private String name;
    private String amount;

    public MaintenanceAmountObject(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}
