package com.raltelix.chengxin.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * "MM:dd", the job dates' "MM.dd" with ':' in place of '.'.
     */
    public static String getDate(Date date) {
        return new SimpleDateFormat("MM:dd").format(date);
    }

    public static String getTime2(Date date) {
        return new SimpleDateFormat("HH:mm").format(date);
    }

    public static String getTime3(Date date) {
        return new SimpleDateFormat("HH:mm:ss").format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm" to its timestamp in milliseconds, as text.
     */
    public static String getMillionsNoSecond(String time) {
        return String.valueOf(parse("yyyy-MM-dd HH:mm", time));
    }

    /**
     * "y-M-d" to its timestamp in seconds, as text.
     */
    public static String getSTime(String date) {
        return String.valueOf(parse("yyyy-MM-dd", date) / 1000);
    }

    /**
     * "yyyy年M月d" to its timestamp in seconds.
     */
    public static long getSeconds1(String date) {
        return parse("yyyy年MM月dd", date) / 1000;
    }

    private static long parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
