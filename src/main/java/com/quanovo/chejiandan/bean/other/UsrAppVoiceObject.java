/*
 * Read-only voice setting whose isOpen and type are both strings, so callers compare text rather
 * than booleans.
 */
package com.quanovo.chejiandan.bean.other;

public class UsrAppVoiceObject {

    private String isOpen;
    private String type;

    public String getIsOpen() {
        return isOpen;
    }

    public String getType() {
        return type;
    }
}
