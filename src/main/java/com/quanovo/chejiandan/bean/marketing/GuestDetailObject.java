/*
 * Combines a GuestDetailCountObject summary, one GuestItemObject and a path string, each returned
 * by its getter exactly as held.
 */
package com.quanovo.chejiandan.bean.marketing;

public class GuestDetailObject {

    private GuestDetailCountObject other;
    private GuestItemObject marketingCollecting;
    private String qrInShopPath;

    public String getQrInShopPath() {
        return qrInShopPath;
    }

    public GuestItemObject getMarketingCollecting() {
        return marketingCollecting;
    }

    public GuestDetailCountObject getOther() {
        return other;
    }

}
