package com.elvelio.recording.bean;

/**
 * The envelope of every backend reply (after Base64 decoding). statusCode 1 is OK, -101 an unknown
 * session, 2 a login on another device; success is a flag of its own, checked beside statusCode.
 */
public class NetResponse<T> {
    private int statusCode;
    private boolean success;
    private String message;
    private T data;

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
