package com.quanovo.chejiandan.bean;

public class OperateAddGoodsSupplierBean {

}
