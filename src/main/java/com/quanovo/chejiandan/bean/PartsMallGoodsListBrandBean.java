package com.quanovo.chejiandan.bean;

/**
 * A brand of the mall goods list; no field of it is read.
 */
public class PartsMallGoodsListBrandBean {
}
