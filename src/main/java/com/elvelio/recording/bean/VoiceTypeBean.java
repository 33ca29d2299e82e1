package com.elvelio.recording.bean;

/**
 * A voice category of the TTS screen; its id is the type of the VoiceBeans listed under it.
 */
public class VoiceTypeBean {
    private int id;
    private String name;

    public VoiceTypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
