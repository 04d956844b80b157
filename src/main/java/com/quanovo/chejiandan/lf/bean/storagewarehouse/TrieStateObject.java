/*
 * Holds one tire state entry with two ids, a name, a sort order and two int flags; it implements
 * Serializable and every field starts with a non-null default.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.io.Serializable;

public class TrieStateObject implements Serializable{
    /**
     * Getters return an empty String or 0 until set, never null, unless a setter is passed null.
     */
    private String id = "";
    private int isNormal = 0;
    private String name = "";
    private int sortId = 0;
    private int isSelect = 0;
    /**
     * tireStateId and id are separate fields set independently; nothing here ties one to the
     * other.
     */
    private String tireStateId = "";

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getTireStateId() {
        return tireStateId;
    }

    public void setTireStateId(String tireStateId) {
        this.tireStateId = tireStateId;
    }

    public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}

	public void setIsNormal(int isNormal) {
		this.isNormal = isNormal;
	}
	public int getIsNormal() {
		return isNormal;
	}

	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}

	public void setSortId(int sortId) {
		this.sortId = sortId;
	}
	public int getSortId() {
		return sortId;
	}
}
