/*
 * Holds a user record: account and login data, profile fields, device and registration ids, a VIP
 * code with its end time, and a token. Every field except token has both a getter and a setter,
 * and isVip folds the numeric VIP code into a boolean.
 */
package com.elvelio.recording.bean;

public class UserBean {
    private String account;
    private String appexpId;
    private String avatar;
    private String facilityId;
    private String id;
    /**
     * Raw code; isVip treats 1 and 2 as VIP and any other value, including the default 0, as not.
     */
    private int isVip;
    private int loginType;
    private String nickname;
    private String openId;
    private String password;
    private String pmentType;
    private String registrationId;
    private String sex;
    private int status;
    /**
     * Kept as a String; nothing here parses it as a date.
     */
    private String vipEndTime;
    /** The backend session that the logins return. */
    private String token;

    /**
     * token has no setter and no constructor assigns it, so it gets a value only through
     * reflection, such as a field-based JSON mapper.
     */
    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    public String getAppexpId() {
        return appexpId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getId() {
        return id;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPassword() {
        return password;
    }

    public String getPmentType() {
        return pmentType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    /**
     * getVip and setIsVip read and write the same field despite their different names; getVip
     * returns the raw int, not the boolean.
     */
    public int getVip() {
        return isVip;
    }

    /**
     * Example: isVip = 2 gives true, and isVip = 3 gives false.
     */
    public boolean isVip(){
        return isVip == 1 || isVip == 2;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAppexpId(String appexpId) {
        this.appexpId = appexpId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPmentType(String pmentType) {
        this.pmentType = pmentType;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }
}
