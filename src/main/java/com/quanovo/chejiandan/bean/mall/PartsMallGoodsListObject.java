package com.quanovo.chejiandan.bean.mall;

public class PartsMallGoodsListObject {

}
