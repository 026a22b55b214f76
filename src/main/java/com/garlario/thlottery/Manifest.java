/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.garlario.thlottery;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.bjzxb.wode.smeerx.permission.JPUSH_MESSAGE";
    }
}
