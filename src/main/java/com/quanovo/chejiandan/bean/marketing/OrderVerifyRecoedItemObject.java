/*
 * Read-only verification row carrying its name, QR and sheet codes, worker, QR code check person
 * and dissipate value. It is Serializable, and every field is a String, so default Java
 * serialization can write the whole row.
 */
package com.quanovo.chejiandan.bean.marketing;

import java.io.Serializable;

public class OrderVerifyRecoedItemObject implements Serializable {

    private String name;
    private String qrCode;
    private String sheetCode;
    private String workerName;
    private String qrCodeCheckPerson;
    private String dissipate;

    public String getName() {
        return name;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSheetCode() {
        return sheetCode;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getQrCodeCheckPerson() {
        return qrCodeCheckPerson;
    }

    public String getDissipate() {
        return dissipate;
    }
}
