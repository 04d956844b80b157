/*
 * Holds the counts noUseNum and useNum as text; both getters pass the stored value through
 * StringUtils.getNullOrStringNum instead of returning it raw.
 */
package com.quanovo.chejiandan.lf.bean.settlement;

import com.quanovo.chejiandan.utils.StringUtils;

public class CouponNumberObject {
    private String noUseNum;
    private String useNum;

    public String getNoUseNum() {
        return StringUtils.getNullOrStringNum(noUseNum);
    }

    /**
     * Stores the raw text; any conversion happens only when the value is read.
     */
    public void setNoUseNum(String noUseNum) {
        this.noUseNum = noUseNum;
    }

    public String getUseNum() {
        return StringUtils.getNullOrStringNum(useNum);
    }

    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }
}
