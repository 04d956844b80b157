package com.quanovo.chejiandan.bean.operate;

/**
 * Reply of the reservation confirm and arrival calls; the callers read no field of it.
 */
public class InsuranceBillObject {
}
