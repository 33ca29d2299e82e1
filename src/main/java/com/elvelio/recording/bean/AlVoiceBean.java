/*
 * Holds a nested result: status, message, result and task_id at the top, plus a FlashResult with a
 * completion flag, a duration and a list of Sentences. Each Sentences entry carries begin and end
 * times, a channel id and its text. The bean has only getters and setters, and no value is checked
 * or converted.
 */
package com.elvelio.recording.bean;

import java.util.ArrayList;
import java.util.List;

public class AlVoiceBean {

    /**
     * A field-based JSON mapper such as Gson matches keys to these exact snake_case names, so
     * renaming a field stops its key from binding.
     */
    private int status;
    /**
     * Starts null; getFlash_result returns null until it is set.
     */
    private FlashResult flash_result;

    private String message;

    private String result;

    private String task_id;

    public FlashResult getFlash_result() {
        return flash_result;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setFlash_result(FlashResult flash_result) {
        this.flash_result = flash_result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public static class Sentences {
        /**
         * Times are plain ints, with no unit conversion and no check that begin_time is at most
         * end_time.
         */
        private int begin_time;
        private int channel_id;
        private int end_time;
        private String text;

        public int getBegin_time() {
            return begin_time;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public int getEnd_time() {
            return end_time;
        }

        public String getText() {
            return text;
        }

        public void setBegin_time(int begin_time) {
            this.begin_time = begin_time;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public static class FlashResult {
        private boolean completed;
        private int duration;
        /**
         * Starts as an empty list, so getSentences returns an empty list, not null, until
         * setSentences replaces it.
         */
        private List<Sentences> sentences = new ArrayList<Sentences>();

        public int getDuration() {
            return duration;
        }

        public List<Sentences> getSentences() {
            return sentences;
        }

        public boolean isCompleted() {
            return completed;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setSentences(List<Sentences> sentences) {
            this.sentences = sentences;
        }
    }
}
