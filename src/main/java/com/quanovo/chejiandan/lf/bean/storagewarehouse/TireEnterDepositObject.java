package com.quanovo.chejiandan.lf.bean.storagewarehouse;

public class TireEnterDepositObject extends TrieDepositDetailsObject {

}
