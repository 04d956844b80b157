package com.quanovo.chejiandan.bean;

/**
 * Car models of a mall part, handed on as the "detail" result; no field of it is read here.
 */
public class PartsMallGoodsDetailsBean {
}
