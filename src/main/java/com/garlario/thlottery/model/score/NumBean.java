/*
 * A write-only row of eight text cells, set one by one through setA to setH. The field names
 * themselves are the column keys, so they must not be renamed. The eight cells line up with the
 * eight texts of a handicap row in QryFutureMatchsBean.
 */
package com.garlario.thlottery.model.score;

/**
 * One row of a handicap table; the columns read a to h by name.
 */
public class NumBean {
    private String a;
    private String b;
    private String c;
    private String d;
    private String e;
    private String f;
    private String g;
    private String h;

    public void setA(String a) {
        this.a = a;
    }

    public void setB(String b) {
        this.b = b;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setE(String e) {
        this.e = e;
    }

    public void setF(String f) {
        this.f = f;
    }

    public void setG(String g) {
        this.g = g;
    }

    public void setH(String h) {
        this.h = h;
    }
}
