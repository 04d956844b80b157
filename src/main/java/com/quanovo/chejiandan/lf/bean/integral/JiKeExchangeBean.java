/*
 * Carries one exchange order with its customer, shop, payment, refund, write-off, vehicle and
 * group-buying details, plus three nested record types: GroupList for each group member, OpenGroup
 * for the group as a whole, and WeChatList for per-item write-off lines. Every field is a String,
 * a list or the nested OpenGroup, and no constructor or setter writes any of them. An instance
 * therefore holds data only after reflection-based population, such as JSON mapping, or after Java
 * deserialization; until then every getter returns null. Getters return the stored references
 * unchanged, and all four types implement Serializable, so the whole object graph can be written
 * at once.
 */
package com.quanovo.chejiandan.lf.bean.integral;

import java.io.Serializable;
import java.util.List;

/**
 * 极刻兑换bean
 */
public class JiKeExchangeBean implements Serializable {


    /**
     * ID：主键
     */
    private String id;
    /**
     * 单据编码
     */
    private String code;
    /**
     * 客户姓名
     */
    private String customerName;
    /**
     * 手机号码
     */
    private String mobilePhone;
    /**
     * 所属店铺ID
     */
    private String shopId;
    /**
     * 所属店铺
     */
    private String shopName;
    /**
     * 创建日期
     */
    private String createTime;
    /**
     * 备注
     */
    private String comment;
    /**
     * OpenId
     */
    private String openId;
    /**
     * UnionId
     */
    private String unionId;
    /**
     * reAccountState and reAccountTime, like every state and time in this class, are raw Strings
     * with no parsing. Values arrive exactly as the source sent them, and any comparison or date
     * formatting falls to the caller.
     */
    private String reAccountState;
    private String reAccountTime;
    /**
     * 微信用户昵称
     */
    private String nickName;
    /**
     * 极刻二维码
     */
    private String hkm;
    /**
     * 极刻动态参数
     */
    private String hscene;
    /**
     * 二维码发起地址
     */
    private String hAddress;
    /**
     * Where a field's second letter is upper case, its getter has a lowercase letter after get, as
     * in gethType, gethAddress, gethTime, gettStartAddress and gettEndAddress. Keep field and
     * getter names in step when renaming either one.
     */
    private String hType;
    private String sheetType;
    /**
     * 取车地址
     */
    private String tStartAddress;
    /**
     * 送车地址
     */
    private String tEndAddress;
    /**
     * 二维码生成时间
     */
    private String hTime;
    /**
     * 极刻单号
     */
    private String billCode;
    /**
     * 开团标识
     */
    private String groupID;
    /**
     * 团队分类
     */
    private String groupType;
    /**
     * 团队分享人姓名
     */
    private String groupShareName;
    /**
     * 团队分享人OpenID
     */
    private String groupShareOpenID;
    private String groupC;
    /**
     * 团队状态
     */
    private String groupState;
    /**
     * 成团用户参数
     */
    private List<GroupList> groupList;
    /**
     * 收单状态
     */
    private String sheetState;
    /**
     * 支付方式
     */
    private String payType;
    /**
     * 支付时间
     */
    private String payTime;
    /**
     * 支付状态
     */
    private String payState;
    /**
     * 支付金额
     */
    private String totalMoney;
    /**
     * 实际支付金额
     */
    private String realMoney;
    /**
     * 商户订单号
     */
    private String outTradeNo;
    /**
     * 微信支付订单号
     */
    private String transactionId;
    /**
     * 微信退款号
     */
    private String wxRefundId;
    /**
     * 商户退款单号
     */
    private String outRefundNo;
    /**
     * 退款原因
     */
    private String refundReason;
    /**
     * 退款时间
     */
    private String refundTime;
    /**
     * 退款金额
     */
    private String refundMoney;
    /**
     * 退款状态
     */
    private String refundState;
    /**
     * 退款备注
     */
    private String refundComment;
    /**
     * 核销状态
     */
    private String writeoffState;
    /**
     * 核销时间
     */
    private String writeoffTime;
    /**
     * 核销店铺ID
     */
    private String writeoffShopID;
    /**
     * 核销用户姓名
     */
    private String writeoffName;
    /**
     * 核销店铺
     */
    private String writeoffShopName;
    /**
     * 车牌号码
     */
    private String plateNumber;
    /**
     * 车型
     */
    private String carModel;
    private String shareId;
    /**
     * 单据状态
     */
    private String billState;
    private String unit;
    /**
     * 用户手机号码
     */
    private String userMobilePhone;
    /**
     * sheetContent is a single String; this class does not parse or check any structure inside it.
     */
    private String sheetContent;
    private List<WeChatList> list;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean. It is null, not empty, until the field has been populated.
     */
    public List<WeChatList> getList() {
        return list;
    }

    public String getPayTime() {
        return payTime;
    }

    /**
     * billState, sheetState, payState, refundState, writeoffState and groupState are separate
     * Strings. Nothing in this class keeps them consistent, so any combination of values is passed
     * through untouched.
     */
    public String getBillState() {
        return billState;
    }

    /**
     * Amounts such as realMoney, totalMoney and refundMoney come back as stored text, so
     * arithmetic needs parsing by the caller. For example, new BigDecimal("12.50") works, but it
     * throws NumberFormatException for non-numeric text. Nothing here checks that realMoney or
     * refundMoney stays within totalMoney.
     */
    public String getRealMoney() {
        return realMoney;
    }

    /**
     * Reads a field declared further down, which Java allows. This bean-level value is stored
     * apart from the groupMemberLevel of each GroupList entry, and nothing links the two.
     */
    public String getGroupMemberLevel() {
        return groupMemberLevel;
    }

    public String getWriteoffState() {
        return writeoffState;
    }

    /**
     * Holds a single OpenGroup, not a list. OpenGroup, GroupList and WeChatList are all non-static
     * inner classes, so each of their instances keeps a reference to the JiKeExchangeBean it was
     * created from.
     */
    private OpenGroup openGroup;

    public OpenGroup getOpenGroup() {
        return openGroup;
    }

    /**
     * 团队成员会员级别
     */
    private String groupMemberLevel;

    public String getReAccountState() {
        return reAccountState;
    }

    public String getWriteoffShopName() {
        return writeoffShopName;
    }

    public String getPayType() {
        return payType;
    }

    public String getWriteoffTime() {
        return writeoffTime;
    }

    public String getGroupC() {
        return groupC;
    }

    public String getGroupState() {
        return groupState;
    }

    public String getId() {
        return id;
    }

    public String getShopId() {
        return shopId;
    }

    public String getRefundComment() {
        return refundComment;
    }

    public String getReAccountTime() {
        return reAccountTime;
    }

    public String getRefundState() {
        return refundState;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getOutRefundNo() {
        return outRefundNo;
    }

    public String gethType() {
        return hType;
    }

    public String getNickName() {
        return nickName;
    }

    public String gethAddress() {
        return hAddress;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getShareId() {
        return shareId;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    /**
     * Returns the live group-member list, so changes made through it affect this bean. Each entry
     * carries its own sheetState and groupMemberLevel, separate from this bean's own fields.
     */
    public List<GroupList> getGroupList() {
        return groupList;
    }

    public String getGroupShareName() {
        return groupShareName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUnit() {
        return unit;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String gettEndAddress() {
        return tEndAddress;
    }

    public String gethTime() {
        return hTime;
    }

    public String getSheetContent() {
        return sheetContent;
    }

    public String getSheetState() {
        return sheetState;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getCode() {
        return code;
    }

    public String getOpenId() {
        return openId;
    }

    public String getSheetType() {
        return sheetType;
    }

    public String getShopName() {
        return shopName;
    }

    public String getPayState() {
        return payState;
    }

    public String getHkm() {
        return hkm;
    }

    public String getWriteoffName() {
        return writeoffName;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getUserMobilePhone() {
        return userMobilePhone;
    }

    public String getHscene() {
        return hscene;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getWxRefundId() {
        return wxRefundId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String gettStartAddress() {
        return tStartAddress;
    }

    public String getWriteoffShopID() {
        return writeoffShopID;
    }

    public String getComment() {
        return comment;
    }

    public String getGroupShareOpenID() {
        return groupShareOpenID;
    }

    public String getCarModel() {
        return carModel;
    }


    /**
     * 团队成员参数
     */
    public class GroupList implements Serializable {


        /**
         * ID
         */
        private String id;
        /**
         * 单号
         */
        private String code;
        /**
         * 手机号码
         */
        private String mobilePhone;
        /**
         * 支付时间
         */
        private String payTime;
        /**
         * 团队成员会员级别
         */
        private String groupMemberLevel;

        /**
         * A member's sheetState is stored on the entry itself and read only through this getter.
         * It need not match the sheetState of the enclosing bean, since nothing compares the two.
         */
        public String getSheetState() {
            return sheetState;
        }

        /**
         * 单据状态
         */
        private String sheetState;

        public String getCode() {
            return code;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getId() {
            return id;
        }

        public String getGroupMemberLevel() {
            return groupMemberLevel;
        }
    }

    /**
     * 团队参数
     */
    public class OpenGroup implements Serializable {

        /**
         * ID：主键
         */
        private String id;
        /**
         * bizID and bizType are stored as given; nothing in OpenGroup checks them against the id
         * or code of the enclosing bean.
         */
        private String bizID;
        /**
         * 开团状态
         */
        private String groupState;
        /**
         * 成团时间
         */
        private String successTime;
        private String groupTime;
        /**
         * 开团创建时间
         */
        private String createTime;
        /**
         * successTime, groupTime, createTime and endTime are plain Strings. Ordering them, for
         * instance checking an end time against the current time, needs date parsing by the
         * caller.
         */
        private String endTime;
        /**
         * 成团人数
         */
        private String groupNumber;
        /**
         * groupNumber and groupRestrictions are text, so comparing a member count against a limit
         * first needs Integer.parseInt, which throws NumberFormatException on null or non-numeric
         * text. The size of the enclosing groupList is not compared with them here.
         */
        private String groupRestrictions;
        /**
         * 团长手机号
         */
        private String firstMobilePhone;
        private String bizType;
        private String groupOutState;
        /**
         * groupMoney is kept as text, like the enclosing bean's amounts, and is not derived from
         * them.
         */
        private String groupMoney;

        public String getFirstMobilePhone() {
            return firstMobilePhone;
        }

        public String getBizType() {
            return bizType;
        }

        public String getGroupNumber() {
            return groupNumber;
        }

        public String getGroupOutState() {
            return groupOutState;
        }

        public String getGroupMoney() {
            return groupMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGroupTime() {
            return groupTime;
        }

        public String getSuccessTime() {
            return successTime;
        }

        public String getBizID() {
            return bizID;
        }

        public String getGroupState() {
            return groupState;
        }

        public String getId() {
            return id;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGroupRestrictions() {
            return groupRestrictions;
        }
    }

    /**
     * 核销参数
     */
    public class WeChatList implements Serializable {

        /**
         * 主键
         */
        private String id;
        /**
         * 订单号
         */
        private String sheetId;
        /**
         * 微信用户UnionId
         */
        private String unionId;
        /**
         * 微信用户OpenId
         */
        private String openId;
        /**
         * 订单类型
         */
        private String sheetType;
        /**
         * 微信用户手机号码
         */
        private String mobilePhone;
        /**
         * 车牌号码
         */
        private String plateNumber;
        /**
         * 商品ID
         */
        private String itemId;
        /**
         * 商品名称
         */
        private String itemName;
        /**
         * 商品数量
         */
        private String itemQty;
        /**
         * 核销状态
         */
        private String writeoffState;
        /**
         * 未核销数量
         */
        private String noWriteoffQty;
        /**
         * 核销数量
         */
        private String writeoffQty;
        /**
         * 单价
         */
        private String salePrice;
        /**
         * 总价
         */
        private String totalPrice;
        /**
         * 核销时间
         */
        private String writeoffTime;
        /**
         * 核销店铺ID
         */
        private String writeoffShopID;
        /**
         * 核销用户姓名
         */
        private String writeoffName;
        /**
         * 核销店铺
         */
        private String writeoffShopName;
        /**
         * 店铺ID
         */
        private String shopId;
        /**
         * 创建时间
         */
        private String createTime;

        /**
         * itemQty, writeoffQty and noWriteoffQty are separate stored Strings, and nothing here
         * derives one from the others. Any rule that they add up holds only if the source data
         * keeps it.
         */
        public String getItemQty() {
            return itemQty;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getNoWriteoffQty() {
            return noWriteoffQty;
        }

        /**
         * totalPrice is stored, not computed, so a salePrice of "10" and an itemQty of "3" need
         * not come with a totalPrice of "30". A caller wanting the product must parse both values
         * and multiply them itself.
         */
        public String getSalePrice() {
            return salePrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getOpenId() {
            return openId;
        }

        public String getSheetType() {
            return sheetType;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        /**
         * Write-off state, time, shop and name exist both on each line here and once on the
         * enclosing bean. They are stored separately, so one line's values can differ from the
         * bean-level ones.
         */
        public String getWriteoffState() {
            return writeoffState;
        }

        public String getWriteoffQty() {
            return writeoffQty;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getWriteoffShopName() {
            return writeoffShopName;
        }

        public String getWriteoffName() {
            return writeoffName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getWriteoffTime() {
            return writeoffTime;
        }

        /**
         * sheetId is kept as given; nothing checks that it matches the id, code or billCode of the
         * enclosing bean.
         */
        public String getSheetId() {
            return sheetId;
        }

        public String getWriteoffShopID() {
            return writeoffShopID;
        }

        public String getId() {
            return id;
        }

        public String getShopId() {
            return shopId;
        }
    }

}
