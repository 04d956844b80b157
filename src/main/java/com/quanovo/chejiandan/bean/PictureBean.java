/*
 * Serializable picture entry: a path plus an isNew flag, both set and read through accessors.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class PictureBean implements Serializable {

    /**
     * The flag defaults to false, so a bean built without setNew reads as not new.
     */
    private boolean isNew;
    private String path;

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
