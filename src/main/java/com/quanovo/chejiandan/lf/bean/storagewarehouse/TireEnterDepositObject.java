package com.quanovo.chejiandan.lf.bean.storagewarehouse;

/**
 * A tyre deposit sheet being put into storage: the same record as the deposit sheet details.
 */
public class TireEnterDepositObject extends TrieDepositDetailsObject {
}
