package com.quanovo.chejiandan.bean.operate;

import java.util.HashMap;

/**
 * One pick row of a purchase sheet as the server sends it. The app reads none of its fields: it
 * only hands the rows back as "pickList", so each row keeps every key the server sent.
 */
public class OperatePurchaseLaidObject extends HashMap<String, Object> {
}
