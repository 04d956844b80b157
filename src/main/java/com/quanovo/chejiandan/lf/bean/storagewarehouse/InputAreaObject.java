/*
 * Pairs an area id with its code. Both getters route the stored value through
 * StringUtils.getNullOrString, while the setters store their arguments untouched.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import com.quanovo.chejiandan.utils.StringUtils;

public class InputAreaObject {

    private String id;
    private String code;

    public String getCode() {
        return StringUtils.getNullOrString(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return StringUtils.getNullOrString(id);
    }

    public void setId(String id) {
        this.id = id;
    }

}
