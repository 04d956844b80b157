package com.quanovo.chejiandan.lf.bean.maintenance;

import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositItemObject;

public class MaintenanceTrieDepositObject extends TrieDepositItemObject {

}
