/*
 * Describes one card entry by id, name, item and card ids, price, count and sort key, all held as
 * strings, each with a setter and a getter. Because price and count are text, any arithmetic needs
 * parsing first: a price of "12.5" and a count of "3" must be converted to numbers before they can
 * give 37.5.
 */
package com.quanovo.chejiandan.bean.marketing;

public class ExperienceCardProjectObject {

    private String id;
    private String Name;
    private String itemId;
    private String createTime;
    private String cardId;
    private String Price;
    private String count;
    private String sortId;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getItemId() {
        return itemId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return Price;
    }

    public String getSortId() {
        return sortId;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return Name;
    }

}
