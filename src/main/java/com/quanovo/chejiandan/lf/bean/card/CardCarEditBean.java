package com.quanovo.chejiandan.lf.bean.card;

public class CardCarEditBean {

}
