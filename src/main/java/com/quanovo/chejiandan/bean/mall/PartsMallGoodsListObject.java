package com.quanovo.chejiandan.bean.mall;

/**
 * A part of a mall goods reply; no field of it is read.
 */
public class PartsMallGoodsListObject {
}
