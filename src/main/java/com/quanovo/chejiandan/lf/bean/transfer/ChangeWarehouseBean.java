/*
 * Plain mutable holder of four strings and two double quantities. Each value is read and written
 * only through its own getter and setter pair. No field is checked, converted or derived from
 * another, so whatever a caller sets comes back unchanged.
 */
package com.quanovo.chejiandan.lf.bean.transfer;

public class ChangeWarehouseBean {

    /**
     * Qty and inQty start at 0.0 until set, and as doubles they take fractional amounts such as
     * 1.5.
     */
    private double Qty;
    private String SkyID;
    private String LocationID;
    private String ID;
    private double inQty;
    private String Location ;

    public void setQty(double Qty) {
        this.Qty = Qty;
    }

    public double getQty() {
        return Qty;
    }

    public void setSkyID(String SkyID) {
        this.SkyID = SkyID;
    }

    public String getSkyID() {
        return SkyID;
    }

    public void setLocationID(String LocationID) {
        this.LocationID = LocationID;
    }

    public String getLocationID() {
        return LocationID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setInQty(double inQty) {
        this.inQty = inQty;
    }

    public double getInQty() {
        return inQty;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getLocation() {
        return Location;
    }
}
