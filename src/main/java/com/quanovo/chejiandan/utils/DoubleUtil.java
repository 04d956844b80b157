/*
 * Parses the text as a BigDecimal and prints it in plain notation without trailing decimal zeros.
 * Text that is not a number makes the constructor throw NumberFormatException.
 */
package com.quanovo.chejiandan.utils;

import java.math.BigDecimal;

/**
 * 数量显示：去掉小数末尾的 0，如 "2.00" → "2"，"1.50" → "1.5"；空值为 "0"
 */
public class DoubleUtil {

    public static String getNumber(String number) {
        if (StringUtils.isEmpty(number)) {
            return "0";
        }
        BigDecimal value = new BigDecimal(number.trim());
        // Any zero, such as "0.00" or "-0", returns "0" here before stripping.
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }
}
