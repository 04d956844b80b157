/*
 * Holds one card's settings as strings, covering pricing, limits, time range, sharing and media
 * fields, plus a list of ItemBean entries. getLogoImg, getShareContent and getQrCodePhoto return
 * "" whenever StringUtils.isEmpty reports the stored value as empty, and return the value itself
 * otherwise. Every other string getter returns the raw field, which may be null.
 */
package com.quanovo.chejiandan.bean.marketing;

import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;

public class ExperienceCardObject {

    private String id;
    private String name;
    private String isSell;
    private String price;
    private String maxBuyCount;
    private String startTime;
    private String endTime;
    private String img;
    private String itemPrice;
    private String itemCount;
    private String logoImg;
    private String shareMoney;
    private String buyMoney;
    private String shareContent;
    private String music;
    private String musicName;
    private String qrCodePhoto;
    private String explain;
    private ArrayList<ItemBean> items;
    /**
     * isDelete has only a getter in this class, so a new instance reports false.
     */
    private boolean isDelete = false;

    public boolean isDelete() {
        return isDelete;
    }

    public String getExplain() {
        return explain;
    }

    public String getImg() {
        return img;
    }

    public String getShareMoney() {
        return shareMoney;
    }

    public String getBuyMoney() {
        return buyMoney;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getLogoImg() {
        // Returns the field unless StringUtils.isEmpty flags it, in which case the literal "" is
        // returned instead. getShareContent and getQrCodePhoto follow the same rule for their own
        // fields.
        return StringUtils.isEmpty(logoImg) ? "" : logoImg;
    }

    public String getMusic() {
        return music;
    }

    public String getShareContent() {
        return StringUtils.isEmpty(shareContent) ? "" : shareContent;
    }

    public String getQrCodePhoto() {
        return StringUtils.isEmpty(qrCodePhoto) ? "" : qrCodePhoto;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsSell() {
        return isSell;
    }

    public String getMaxBuyCount() {
        return maxBuyCount;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ItemBean> getItems() {
        return items;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getId() {
        return id;
    }

    public String getItemCount() {
        return itemCount;
    }

    /**
     * ItemBean is an inner, non-static class, so creating one needs an enclosing
     * ExperienceCardObject instance. Its Price is a double that starts at 0.0.
     */
    public class ItemBean {

        private String ID;
        private String Name;
        private double Price;
        private String PhotoPath;

        public String getPhotoPath() {
            return PhotoPath;
        }

        public double getPrice() {
            return Price;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }
    }

}
