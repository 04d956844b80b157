/*
 * Models a page of parts-mall messages. The page holds a page size and a list of ItemsBean groups,
 * and each group holds a row number, a creation time and its own list of MessageListBean entries.
 * Callers walk from page to group to message. Neither list field has an initializer, so each stays
 * null until its setter is called.
 */
package com.quanovo.chejiandan.bean;

import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

public class PartsMallMessageListBean {
    private int pageSize;
    /**
     * The field name starts with a capital letter. The setter assigns Items = items, which works
     * only because Java names are case-sensitive; renaming the parameter to Items would turn the
     * line into a self-assignment and leave the field unset.
     */
    private List<ItemsBean> Items;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> items) {
        Items = items;
    }

    public static class ItemsBean {
        /**
         * Exposed through get__row_number__ and set__row_number__, which keep the double
         * underscores as they stand.
         */
        private int __row_number__;
        /**
         * Distinct from the CreateTime field of each MessageListBean. The two are stored
         * separately, and nothing here keeps them in step.
         */
        private String createTime;
        private List<MessageListBean> messageList;

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public void setMessageList(List<MessageListBean> messageList) {
            this.messageList = messageList;
        }

        public static class MessageListBean {
            private String UserID;
            private String Content;
            private String CreateTime;
            private String Title;
            private String GoodsImg;
            private String ID;
            private String BizID;
            private String ShopID;
            /**
             * Primitive boolean and int, so an unset message reads as HasRead false and Type 0.
             */
            private boolean HasRead;
            private int Type;

            public String getSheetType() {
                // sheetType has no setter, and this getter passes it through
                // StringUtils.getNullOrString instead of returning it raw.
                return StringUtils.getNullOrString(sheetType);
            }

            private String sheetType;

            public int getType() {
                return Type;
            }

            public void setType(int type) {
                // Assigns the capitalized field from the lowercase parameter. No this. is needed
                // because the names differ in case.
                Type = type;
            }

            public boolean isHasRead() {
                return HasRead;
            }

            public void setHasRead(boolean hasRead) {
                HasRead = hasRead;
            }

            public String getUserID() {
                return UserID;
            }

            public void setUserID(String userID) {
                UserID = userID;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getGoodsImg() {
                return GoodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                GoodsImg = goodsImg;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                // Here the parameter has the same name as the field, so this. is required; without
                // it the assignment would only change the parameter and the field would never
                // change.
                this.ID = ID;
            }

            public String getBizID() {
                return BizID;
            }

            public void setBizID(String bizID) {
                BizID = bizID;
            }

            public String getShopID() {
                return ShopID;
            }

            public void setShopID(String shopID) {
                ShopID = shopID;
            }
        }
    }

}
