package com.quanovo.chejiandan.bean.marketing;

import java.io.Serializable;

public class OrderVerifyRecoedItemObject implements Serializable {

    private String Name;
    private String QrCode;
    private String SheetCode;
    private String WorkerName;
    private String QrCodeCheckPerson;
    private String Dissipate;

    public String getName() {
        return Name;
    }

    public String getQrCode() {
        return QrCode;
    }

    public String getSheetCode() {
        return SheetCode;
    }

    public String getWorkerName() {
        return WorkerName;
    }

    public String getQrCodeCheckPerson() {
        return QrCodeCheckPerson;
    }

    public String getDissipate() {
        return Dissipate;
    }
}
