package com.elvelio.recording.bean;

/**
 * WeChat's OAuth access-token reply (/sns/oauth2/access_token), as far as the login reads it.
 */
public class WXAccessToken {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
