package com.elvelio.recording.bean

import m2.b

/**
 *阿里云转入语音转文字  partialResult 回调数据
 */
data class AliVoicePartialBean(
    @b("header")
    val header: Header,
    @b("payload")
    val payload: Payload
) {
    /**
     * All header fields are non-null, so every key must be present with a value.
     */
    data class Header(
        @b("message_id")
        val messageId: String,
        @b("name")
        val name: String,
        @b("namespace")
        val namespace: String,
        @b("status")
        val status: Int,
        @b("status_text")
        val statusText: String,
        @b("task_id")
        val taskId: String
    )

    /**
     * The words list is typed as Any, so its element shape is not fixed here.
     */
    data class Payload(
        @b("confidence")
        val confidence: Double,
        @b("index")
        val index: Int,
        @b("result")
        val result: String,
        @b("status")
        val status: Int,
        @b("time")
        val time: Int,
        @b("words")
        val words: List<Any>
    )
}
