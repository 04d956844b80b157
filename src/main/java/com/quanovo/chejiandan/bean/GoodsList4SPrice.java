package com.quanovo.chejiandan.bean;

public class GoodsList4SPrice {

}
