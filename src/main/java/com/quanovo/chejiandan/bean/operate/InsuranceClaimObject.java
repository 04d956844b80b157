package com.quanovo.chejiandan.bean.operate;

import com.google.gson.JsonElement;

import java.util.HashMap;

/**
 * An insurance claim of an order. The code reads none of its fields; it only keeps the claims the
 * server lists and sends them back as the billInsuranceList, so a claim is kept whole, key by key
 * as the server sent it (numbers too), and Gson writes it back the same way.
 */
public class InsuranceClaimObject extends HashMap<String, JsonElement> {
}
