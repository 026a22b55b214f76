/*
 * Holds one parsed trend element as plain strings, one field per attribute. The fields are filled
 * through setters and read back through the getters for type, pid, red, blue and num. No value is
 * parsed or checked here, so a missing attribute leaves its field null.
 */
package com.garlario.thlottery.helper.trendview;

/**
 * One element of the trend XML: a draw ("row") or a summary line ("dis", "avg", "mmv", "mlv"),
 * with its attributes as given. red and blue hold one omission count per ball, comma separated
 * (0 where the ball was drawn); the chart reads type, pid, red, blue and num.
 */
public class TrendData {

    /**
     * The raw kind attribute, kept as text rather than an enum, so an unexpected kind is stored
     * unchanged.
     */
    private String type;
    private String pid;
    /**
     * One count per red ball in a single string, for example "3,0,12", where the 0 marks a drawn
     * ball; splitting and parsing are left to the reader.
     */
    private String red;
    private String blue;
    private String balls;
    private String oes;
    private String bss;
    private String one;
    private String two;
    private String three;
    private String codes;
    private String sum;
    private String space;
    /**
     * Kept as text like the rest, so a caller that needs a number must parse it and handle null
     * itself.
     */
    private String num;
    private String times;
    private String form;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRed() {
        return red;
    }

    public void setRed(String red) {
        this.red = red;
    }

    public String getBlue() {
        return blue;
    }

    public void setBlue(String blue) {
        this.blue = blue;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public void setOes(String oes) {
        this.oes = oes;
    }

    public void setBss(String bss) {
        this.bss = bss;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setForm(String form) {
        this.form = form;
    }
}
