/*
 * Holds one component image reference as text in the nested ListImgBean.
 */
package com.quanovo.chejiandan.bean;

public class PartsMallDetailsListBean {

    public static class ListImgBean {
        private String componentImg;

        public String getComponentImg() {
            return componentImg;
        }
    }
}
