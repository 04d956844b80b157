/*
 * Per-tyre inspection data: location type, a state list, brand, three size parts beside a combined
 * size, production date, state text and photos. It is Serializable, so the elements of
 * tireStateList and imgArray must be serializable too, or writing the object fails. locationType,
 * size, tireState and imgList have setters but no getters, so they leave the object only through
 * serialization.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TireInspectionItemObject implements Serializable {

    /**
     * locationType is a primitive and stays 0 until setLocationType is called.
     */
    private int locationType;
    private List<TrieStateObject> tireStateList;
    private String brand;
    private String size1;
    private String size2;
    private String size3;
    private String size;
    private String productDate;
    private String tireState;
    /**
     * Raw, because callers set it from both an ArrayList<String> and an ArrayList<Object> and read
     * it back as ArrayList<Object>; the list is kept as given, not copied.
     */
    private ArrayList imgArray = new ArrayList(); // a new tyre has no photos; TireInspectionFragment reads its size first
    /**
     * imgList is a single string kept apart from imgArray; nothing here keeps the two in step, so
     * a caller that changes one must set the other itself.
     */
    private String imgList;

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public List<TrieStateObject> getTireStateList() {
        return tireStateList;
    }

    public void setTireStateList(List<TrieStateObject> tireStateList) {
        this.tireStateList = tireStateList;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSize1() {
        return size1;
    }

    public void setSize1(String size1) {
        this.size1 = size1;
    }

    public String getSize2() {
        return size2;
    }

    public void setSize2(String size2) {
        this.size2 = size2;
    }

    public String getSize3() {
        return size3;
    }

    public void setSize3(String size3) {
        this.size3 = size3;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getProductDate() {
        return productDate;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public void setTireState(String tireState) {
        this.tireState = tireState;
    }

    public ArrayList<Object> getImgArray() {
        return imgArray;
    }

    public void setImgArray(ArrayList imgArray) {
        this.imgArray = imgArray;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }
}
