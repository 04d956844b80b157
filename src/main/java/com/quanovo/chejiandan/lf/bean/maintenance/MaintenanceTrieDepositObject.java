package com.quanovo.chejiandan.lf.bean.maintenance;

import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositItemObject;

/**
 * A tyre deposit order offered when opening a maintenance order: the same record as a deposit list item.
 */
public class MaintenanceTrieDepositObject extends TrieDepositItemObject {
}
