/*
 * Carries seven strings. @SerializedName binds each camelCase field to its lowercase key for Gson,
 * and Serializable lets the object travel through Java serialization, such as an Intent extra.
 * toString lists every field in declaration order.
 */
package com.elvelio.recording.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class WxPayModel implements Serializable {
    /**
     * 应用ID
     */
    @SerializedName("appid")
    private String appId;

    /**
     * 商户号
     */
    @SerializedName("partnerid")
    private String partnerId;

    /**
     * 预支付交易会话ID
     */
    @SerializedName("prepayid")
    private String prepayId;


    @SerializedName("package")
    private String packageValue;

    /**
     * 随机字符串
     */
    @SerializedName("noncestr")
    private String nonceStr;

    /**
     * 时间戳
     */
    @SerializedName("timestamp")
    private String timeStamp;

    /**
     * 签名
     */
    @SerializedName("sign")
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    /**
     * The accessors are named Timestamp while the field is timeStamp and the key is timestamp;
     * Gson goes by the annotation, not by these names.
     */
    public String getTimestamp() {
        return timeStamp;
    }

    public void setTimestamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        // Each value is appended between single quotes, and a null prints as null: appId null
        // gives appId='null'. sign is included like every other field.
        final StringBuilder sb = new StringBuilder("WxPayModel{");
        sb.append("appId='").append(appId).append('\'');
        sb.append(", partnerId='").append(partnerId).append('\'');
        sb.append(", prepayId='").append(prepayId).append('\'');
        sb.append(", packageValue='").append(packageValue).append('\'');
        sb.append(", nonceStr='").append(nonceStr).append('\'');
        sb.append(", timeStamp='").append(timeStamp).append('\'');
        sb.append(", sign='").append(sign).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
