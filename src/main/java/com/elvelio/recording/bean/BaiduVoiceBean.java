/*
 * Mirrors a nested result with best_result, an int error, result_type and a results_recognition
 * list at the top. origin_result holds corpus_no, err_no, raf, sn and a ResultDTO, whose word list
 * completes the tree. The bean has only getters and setters, and nothing is checked.
 */
package com.elvelio.recording.bean;

import java.util.List;

public class BaiduVoiceBean {

    private String best_result;
    /**
     * error is an int here, while BaiduVoiceErrorBean keeps its error as a String.
     */
    private int error;
    private OriginResultDTO origin_result;
    private String result_type;
    /**
     * Has no initializer, unlike the lists in AlVoiceBean and WordToAudioBean, so
     * getResults_recognition returns null until it is set.
     */
    private List<String> results_recognition;

    public String getBest_result() {
        return best_result;
    }

    public int getError() {
        return error;
    }

    public OriginResultDTO getOrigin_result() {
        return origin_result;
    }

    public String getResult_type() {
        return result_type;
    }

    public List<String> getResults_recognition() {
        return results_recognition;
    }

    public void setBest_result(String best_result) {
        this.best_result = best_result;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setOrigin_result(OriginResultDTO origin_result) {
        this.origin_result = origin_result;
    }

    public void setResult_type(String result_type) {
        this.result_type = result_type;
    }

    public void setResults_recognition(List<String> results_recognition) {
        this.results_recognition = results_recognition;
    }

    /**
     * Shares its simple name with BaiduVoiceErrorBean.OriginResultDTO but is a separate type, so
     * code that uses both must qualify them by their outer class.
     */
    public static class OriginResultDTO {
        /**
         * A long, so values beyond the int maximum of 2147483647 still fit.
         */
        private long corpus_no;
        private int err_no;
        private int raf;
        private ResultDTO result;
        private String sn;

        public long getCorpus_no() {
            return corpus_no;
        }

        public int getErr_no() {
            return err_no;
        }

        public int getRaf() {
            return raf;
        }

        public ResultDTO getResult() {
            return result;
        }

        public String getSn() {
            return sn;
        }

        public void setCorpus_no(long corpus_no) {
            this.corpus_no = corpus_no;
        }

        public void setErr_no(int err_no) {
            this.err_no = err_no;
        }

        public void setRaf(int raf) {
            this.raf = raf;
        }

        public void setResult(ResultDTO result) {
            this.result = result;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public static class ResultDTO {
            /**
             * Null until setWord is called.
             */
            private List<String> word;

            public List<String> getWord() {
                return word;
            }

            public void setWord(List<String> word) {
                this.word = word;
            }
        }
    }
}
