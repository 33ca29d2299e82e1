/*
 * Mutable holder of an image int, a title and a color int. The constructor needs all three, and
 * each setter overwrites a value in place, so every holder of the same instance sees the change.
 */
package com.elvelio.recording.bean;

public class HomeItemBean {

    private int imgRes;
    private String title;
    private int color;

    public HomeItemBean(int imgRes, String title, int color) {
        this.imgRes = imgRes;
        this.title = title;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getTitle() {
        return title;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
