package com.quanovo.chejiandan.bean;

/**
 * A region (province, city or area) of the address picker, listed by its adapter; no field of it is read here.
 */
public class ShopSettingAddressBean {
}
