/*
 * Carries one photo attached to a checked section item: its file path, creation time, sort
 * position, and its sheet, section and item IDs. It implements Parcelable so it can be passed
 * between Android components. writeToParcel writes the seven fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.quanovo.chejiandan.bean.check;

import android.os.Parcel;
import android.os.Parcelable;

public class OperateCheckSectionItemPhotoListObject implements Parcelable {
    private String sheetSectionID;
    private String sheetSectionItemID;
    private String photoPath;
    private String createTime;
    private int sortID;
    private String sheetID;
    private String id;

    /**
     * Reads must mirror writeToParcel exactly, six strings and one int in the same sequence;
     * reordering either side, or adding a field to only one side, makes every later read pick up
     * the wrong value.
     */
    protected OperateCheckSectionItemPhotoListObject(Parcel in) {
        sheetSectionID = in.readString();
        sheetSectionItemID = in.readString();
        photoPath = in.readString();
        createTime = in.readString();
        sortID = in.readInt();
        sheetID = in.readString();
        id = in.readString();
    }

    /**
     * Parcelable needs this public static field named CREATOR; Android looks it up by name to
     * rebuild single instances and arrays.
     */
    public static final Creator<OperateCheckSectionItemPhotoListObject> CREATOR = new Creator<OperateCheckSectionItemPhotoListObject>() {
        @Override
        public OperateCheckSectionItemPhotoListObject createFromParcel(Parcel in) {
            return new OperateCheckSectionItemPhotoListObject(in);
        }

        @Override
        public OperateCheckSectionItemPhotoListObject[] newArray(int size) {
            // Returns an array of the requested size with every slot still null.
            return new OperateCheckSectionItemPhotoListObject[size];
        }
    };

    public String getSheetSectionID() {
        return sheetSectionID;
    }

    public void setSheetSectionID(String sheetSectionID) {
        this.sheetSectionID = sheetSectionID;
    }

    public String getSheetSectionItemID() {
        return sheetSectionItemID;
    }

    public void setSheetSectionItemID(String sheetSectionItemID) {
        this.sheetSectionItemID = sheetSectionItemID;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSortID() {
        return sortID;
    }

    public void setSortID(int sortID) {
        this.sortID = sortID;
    }

    public String getSheetID() {
        return sheetID;
    }

    public void setSheetID(String sheetID) {
        this.sheetID = sheetID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        // Returns zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sheetSectionID);
        dest.writeString(sheetSectionItemID);
        dest.writeString(photoPath);
        dest.writeString(createTime);
        // sortID is the only int field, so it is written with writeInt to match the readInt in the
        // constructor.
        dest.writeInt(sortID);
        dest.writeString(sheetID);
        dest.writeString(id);
    }
}
