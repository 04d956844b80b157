package com.quanovo.chejiandan.bean;

public class MineDataBean {

    private String title;
    private String status;
    private String img_logo;
    private String count;

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getImg_logo() {
        return img_logo;
    }

    public String getCount() {
        return count;
    }
}
