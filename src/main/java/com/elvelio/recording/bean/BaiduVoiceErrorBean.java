/*
 * Holds an error payload whose desc, error and sub_error strings appear both at the top and inside
 * origin_result, which adds sn. The two levels are separate fields, and nothing keeps them equal.
 */
package com.elvelio.recording.bean;

public class BaiduVoiceErrorBean {

    private String desc;
    /**
     * A String here, unlike the int error of BaiduVoiceBean.
     */
    private String error;
    private OriginResultDTO origin_result;
    private String sub_error;

    public String getDesc() {
        return desc;
    }

    public String getError() {
        return error;
    }

    public OriginResultDTO getOrigin_result() {
        return origin_result;
    }

    public String getSub_error() {
        return sub_error;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setOrigin_result(OriginResultDTO origin_result) {
        this.origin_result = origin_result;
    }

    public void setSub_error(String sub_error) {
        this.sub_error = sub_error;
    }

    /**
     * A separate type from BaiduVoiceBean.OriginResultDTO despite the same simple name; all of its
     * fields are Strings.
     */
    public static class OriginResultDTO {
        private String desc;
        private String error;
        private String sn;
        private String sub_error;

        public String getDesc() {
            return desc;
        }

        public String getError() {
            return error;
        }

        public String getSn() {
            return sn;
        }

        public String getSub_error() {
            return sub_error;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSub_error(String sub_error) {
            this.sub_error = sub_error;
        }
    }
}
