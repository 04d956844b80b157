package com.quanovo.chejiandan.lf.bean.transfer;

/**
 * A supplier of a transfer sheet; no field of it is read.
 */
public class TransferSheetSupplierBean {
}
