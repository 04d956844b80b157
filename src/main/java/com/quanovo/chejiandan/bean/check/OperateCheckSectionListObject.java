/*
 * Parcelable check section with id, sectionName and valueType strings plus a select flag. Only the
 * flag can be changed, through setSelect.
 */
package com.quanovo.chejiandan.bean.check;

import android.os.Parcel;
import android.os.Parcelable;

public class OperateCheckSectionListObject implements Parcelable {

    private String id;
    private boolean select;
    private String sectionName;
    private String valueType;

    public String getId() {
        return id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getValueType() {
        return valueType;
    }

    /**
     * This is the only declared constructor. It reads id, sectionName, valueType, then the flag,
     * matching writeToParcel rather than the field declaration order.
     */
    protected OperateCheckSectionListObject(Parcel in) {
        id = in.readString();
        sectionName = in.readString();
        valueType = in.readString();
        // The flag travels as one byte: true is written as 1 and read back as true because 1 != 0.
        // Any nonzero byte also reads as true.
        select = in.readByte() != 0;
    }

    public static final Creator<OperateCheckSectionListObject> CREATOR = new Creator<OperateCheckSectionListObject>() {
        @Override
        public OperateCheckSectionListObject createFromParcel(Parcel in) {
            return new OperateCheckSectionListObject(in);
        }
    
        @Override
        public OperateCheckSectionListObject[] newArray(int size) {
            return new OperateCheckSectionListObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sectionName);
        dest.writeString(valueType);
        // The flag is written last so that the constructor's final readByte picks it up.
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
