/*
 * Turns epoch-millisecond stamps into local date text; a new formatter is built per call, so no
 * formatter is shared between threads.
 */
package com.garlario.thlottery.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates from millisecond stamps.
 */
public class DateUtil {

    /**
     * A stamp that is not a whole number throws NumberFormatException.
     */
    public static String stampToDate(String stamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(stamp)));
    }

    public static String stampToDay(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
