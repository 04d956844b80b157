package com.quanovo.chejiandan.bean;

/**
 * The totals of a payment check reply; no field of it is read.
 */
public class TotalObject {
}
