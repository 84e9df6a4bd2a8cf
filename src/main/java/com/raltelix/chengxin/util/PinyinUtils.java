/*
 * Turns a string into an index label from its first character: an ASCII letter is returned
 * uppercased, a leading "1" gives "热门", and anything else, including null or empty input, gives
 * "定位".
 */
package com.raltelix.chengxin.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PinyinUtils {

    public static String getFirstLetter(final String ChineseLanguage) {
        if (TextUtils.isEmpty(ChineseLanguage)) {
            return "定位";
        }
        String first = ChineseLanguage.substring(0, 1);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        Matcher matcher = pattern.matcher(first);
        if (matcher.matches()) {
            return first.toUpperCase();
        } else {
            if ("0".equals(first)) {
                return "定位";
            } else if ("1".equals(first)) {
                return "热门";
            } else {
                return "定位";
            }
        }
    }
}
