package com.quanovo.chejiandan.bean;

public class OperateCardTimeContentListBean {

}
