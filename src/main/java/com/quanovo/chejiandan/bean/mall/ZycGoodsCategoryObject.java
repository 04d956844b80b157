/*
 * Describes one category display component: a component code, a group label, a group ID and a list
 * of category entries, each with a matching getter and setter. The list stores and returns
 * whatever reference it is given, so this object and the caller share the same list and any
 * changes to it.
 */
package com.quanovo.chejiandan.bean.mall;

import com.quanovo.chejiandan.bean.ZycMallCategoryAllBean;

import java.util.List;

public class ZycGoodsCategoryObject {
    /**
     * componentCode : area_advert5
     * data_cate : [{"category_name":"火热钣喷数","if_show":1,"category_url":"https://images-cn.ssl-images-amazon.com/images/I/51KScZFr%2BlL._AC_.png","category_id":"1d5b4d65-9ea2-4f5c-9215-2ec5a3510f5b"},{"category_name":"轮胎轮毂","if_show":1,"category_url":"","category_id":"2192dfdd-ee9d-46be-adea-0930af98617d"},{"category_name":"汽车维修","if_show":1,"category_url":"","category_id":"22d58bf3-b3e8-47d8-b220-87f5fe596346"},{"category_name":"电池","if_show":1,"category_url":"","category_id":"36cc9118-2fbb-41d5-913b-d317dac6eb4b"}]
     * data_cate_id : 12313
     * group_cate : 测试
     */

    private String componentCode;
    /**
     * The ID is kept as text, so IDs compare by characters, and leading zeros such as 007 are kept
     * unchanged.
     */
    private String data_cate_id;
    private String group_cate;
    /**
     * The element type is ZycMallCategoryAllBean from the parent bean package, not a class in this
     * mall package.
     */
    private List<ZycMallCategoryAllBean> data_cate;

    public List<ZycMallCategoryAllBean> getData_cate() {
        return data_cate;
    }

    public void setData_cate(List<ZycMallCategoryAllBean> data_cate) {
        this.data_cate = data_cate;
    }

    public String getComponentCode() {
        return componentCode;
    }

    public void setComponentCode(String componentCode) {
        this.componentCode = componentCode;
    }

    public String getData_cate_id() {
        return data_cate_id;
    }

    public void setData_cate_id(String data_cate_id) {
        this.data_cate_id = data_cate_id;
    }

    public String getGroup_cate() {
        return group_cate;
    }

    public void setGroup_cate(String group_cate) {
        this.group_cate = group_cate;
    }

}
