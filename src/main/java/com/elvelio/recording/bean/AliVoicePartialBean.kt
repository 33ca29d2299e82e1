/*
 * Gson model of a JSON recognition message: the nested header holds identifiers and status, and
 * the payload holds the interim text and its metadata.
 */
package com.elvelio.recording.bean

import com.google.gson.annotations.SerializedName

/**
 *阿里云转入语音转文字  partialResult 回调数据
 */
data class AliVoicePartialBean(
    @SerializedName("header")
    val header: Header,
    @SerializedName("payload")
    val payload: Payload
) {
    data class Header(
        @SerializedName("message_id")
        val messageId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("namespace")
        val namespace: String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("status_text")
        val statusText: String,
        @SerializedName("task_id")
        val taskId: String
    )

    /**
     * Because words is List<Any>, Gson builds untyped elements: JSON objects become LinkedTreeMap
     * and numbers become Double.
     */
    data class Payload(
        @SerializedName("confidence")
        val confidence: Double,
        @SerializedName("index")
        val index: Int,
        @SerializedName("result")
        val result: String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("time")
        val time: Int,
        @SerializedName("words")
        val words: List<Any>
    )
}
