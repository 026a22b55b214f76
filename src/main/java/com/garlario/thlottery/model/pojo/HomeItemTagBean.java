/*
 * Every field has a setter. icon and rightIcon are int values, such as Android drawable resource
 * ids, not loaded images; name and desc are the card's texts.
 */
package com.garlario.thlottery.model.pojo;

/**
 * A tool card of the home page: icon, name, description and a picture on the right.
 */
public class HomeItemTagBean {
    private int icon;
    private String name;
    private int rightIcon;
    private String desc;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
