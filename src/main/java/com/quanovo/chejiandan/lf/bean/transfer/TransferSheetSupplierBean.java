package com.quanovo.chejiandan.lf.bean.transfer;

public class TransferSheetSupplierBean {

}
