package com.quanovo.chejiandan.bean.car;

/**
 * 任务描述：车保险信息对象
 */

public class CarInsuranceBean {

    /**
     * 交强险到期日
     */
    private String last_compulsory_insurance_date;
    /**
     * 最新一单保险签单时间起
     */
    private String latest_insurance_date_start;
    /**
     * 首次投保时间
     */
    private String first_insurance_date;
    /**
     * 最新一单保险签单时间止
     */
    private String latest_insurance_date_end;

    /**
     * 获取 交强险到期日
     *
     * @return last_compulsory_insurance_date 交强险到期日
     */
    public String getLast_compulsory_insurance_date() {
        // The class has no setters, so every date stays null unless something writes the fields
        // reflectively; callers should expect null as well as whatever text format arrives.
        return last_compulsory_insurance_date;
    }

    /**
     * 获取 最新一单保险签单时间起
     *
     * @return latest_insurance_date_start 最新一单保险签单时间起
     */
    public String getLatest_insurance_date_start() {
        return latest_insurance_date_start;
    }

    /**
     * 获取 首次投保时间
     *
     * @return first_insurance_date 首次投保时间
     */
    public String getFirst_insurance_date() {
        return first_insurance_date;
    }

    /**
     * 获取 最新一单保险签单时间止
     *
     * @return latest_insurance_date_end 最新一单保险签单时间止
     */
    public String getLatest_insurance_date_end() {
        return latest_insurance_date_end;
    }
}
