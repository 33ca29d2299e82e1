/*
 * Holds an entry's id, name, jingle, price and oldPrice as Strings, plus the boolean selePosition.
 * The prices need parsing before any arithmetic, and nothing here checks them.
 */
package com.elvelio.recording.bean;

public class VIPType {
    private String id;
    private String jingle;
    private String name;
    private String oldPrice;
    private String price;
    /**
     * Defaults to false; nothing in this class clears it on other instances, so the caller must
     * enforce single selection.
     */
    private boolean selePosition;

    public String getId() {
        return id;
    }

    public String getJingle() {
        return jingle;
    }

    public String getName() {
        return name;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelePosition() {
        return selePosition;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJingle(String jingle) {
        this.jingle = jingle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelePosition(boolean selePosition) {
        this.selePosition = selePosition;
    }
}
