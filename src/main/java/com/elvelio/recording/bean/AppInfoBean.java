/*
 * Pairs a name with an int useable code; the fields default to null and 0, and neither setter
 * checks its value.
 */
package com.elvelio.recording.bean;

public class AppInfoBean {
    private String name;
    private int useable;

    public String getName() {
        return name;
    }

    public int getUseable() {
        return useable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUseable(int useable) {
        this.useable = useable;
    }
}
