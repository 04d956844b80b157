package com.quanovo.chejiandan.bean.operate;

public class OperatePurchaseLaidObject {

}
