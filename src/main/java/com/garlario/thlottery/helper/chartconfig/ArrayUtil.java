/*
 * Joins two String arrays, for building chart label lists.
 */
package com.garlario.thlottery.helper.chartconfig;

/**
 * Array helpers of the charts.
 */
public class ArrayUtil {

    /**
     * The elements of a followed by those of b.
     */
    public static String[] concat(String[] a, String[] b) {
        // For example, {"1","2"} and {"3"} give a three-slot array {"1","2","3"}. A null argument
        // throws when its length is read.
        String[] result = new String[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }
}
