/*
 * Carries one vehicle's record as strings and one int, plus a selection flag that starts false and
 * is kept apart from the record fields.
 */
package com.quanovo.chejiandan.lf.bean.card;

public class CarInfoBean {
    /**
     * Milage and NextCareMilage are strings, so comparing or adding mileages needs parsing first.
     */
    private String Milage;
    private String CarModel;
    private String Comment;
    private String PlateNumber;
    private int LAY_CHECKED;
    private String ID;
    private String NextCareMilage;

    private String NextCareDate;
    /**
     * isSelect() and setSelect() expose this flag as the boolean property select, and no other
     * setter changes it, setLAY_CHECKED included.
     */
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setMilage(String Milage){
        this.Milage=Milage;
    }
    public String getMilage(){
        return Milage;
    }
    public void setCarModel(String CarModel){
        this.CarModel=CarModel;
    }
    public String getCarModel(){
        return CarModel;
    }
    public void setComment(String Comment){
        this.Comment=Comment;
    }
    public String getComment(){
        return Comment;
    }
    public void setPlateNumber(String PlateNumber){
        this.PlateNumber=PlateNumber;
    }
    public String getPlateNumber(){
        return PlateNumber;
    }
    public void setLAY_CHECKED(int LAY_CHECKED){
        this.LAY_CHECKED=LAY_CHECKED;
    }
    public int getLAY_CHECKED(){
        return LAY_CHECKED;
    }
    public void setID(String ID){
        this.ID=ID;
    }
    public String getID(){
        return ID;
    }

    public void setNextCareMilage(String nextCareMilage) {
        // No this. is needed because the parameter nextCareMilage differs in case from the field
        // NextCareMilage, and Java names are case-sensitive; setNextCareDate works the same way.
        NextCareMilage = nextCareMilage;
    }

    public String getNextCareMilage() {
        return NextCareMilage;
    }

    public void setNextCareDate(String nextCareDate) {
        NextCareDate = nextCareDate;
    }

    public String getNextCareDate() {
        return NextCareDate;
    }
}
