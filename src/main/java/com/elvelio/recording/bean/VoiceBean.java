package com.elvelio.recording.bean;

/**
 * A TTS voice: id is the NUI font_name, type the voice category (VoiceTypeBean id) it is listed
 * under, imgRes its picture. Pitch and speed are kept as the text of their seek bar positions.
 */
public class VoiceBean {
    private String id;
    private int type;
    private String name;
    private String desc;
    private int imgRes;
    private String pitch_level;
    private String speed_level;

    public VoiceBean(String id, int type, String name, String desc, int imgRes) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.imgRes = imgRes;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setPitch_level(String pitch_level) {
        this.pitch_level = pitch_level;
    }

    public void setSpeed_level(String speed_level) {
        this.speed_level = speed_level;
    }
}
