/*
 * Holds a list of Subtitles, each with its text plus index bounds and time bounds, all plain ints.
 */
package com.elvelio.recording.bean;

import java.util.ArrayList;
import java.util.List;

public class WordToAudioBean {

    /**
     * Starts as an empty list, so getSubtitles returns an empty list rather than null until
     * setSubtitles replaces it.
     */
    private List<Subtitles> subtitles = new ArrayList<Subtitles>();


    public List<Subtitles> getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(List<Subtitles> subtitles) {
        this.subtitles = subtitles;
    }

    /**
     * No check ties the fields together: begin_index may exceed end_index, begin_time may exceed
     * end_time, and no unit is fixed for either pair.
     */
    public static class Subtitles {
        private int begin_index;
        private int begin_time;
        private int end_index;
        private int end_time;
        private String text;

        public int getBegin_index() {
            return begin_index;
        }

        public int getBegin_time() {
            return begin_time;
        }

        public int getEnd_index() {
            return end_index;
        }

        public int getEnd_time() {
            return end_time;
        }

        public String getText() {
            return text;
        }

        public void setBegin_index(int begin_index) {
            this.begin_index = begin_index;
        }

        public void setBegin_time(int begin_time) {
            this.begin_time = begin_time;
        }

        public void setEnd_index(int end_index) {
            this.end_index = end_index;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
