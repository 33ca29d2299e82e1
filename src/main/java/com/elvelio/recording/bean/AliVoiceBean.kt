/*
 * Gson mapping for a JSON message made of a header object and a payload object, with StashResult
 * nested inside the payload. Each property reads the key named in its @SerializedName, so renaming
 * a Kotlin property leaves the JSON keys unchanged.
 */
package com.elvelio.recording.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these non-null properties without checking them, so a key missing from the JSON can
 * still leave a property null at runtime.
 */
data class AliVoiceBean(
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
     * Keys here are snake_case, and words is List<Any>, so Gson yields untyped maps or primitives
     * for its elements.
     */
    data class Payload(
        @SerializedName("audio_extra_info")
        val audioExtraInfo: String,
        @SerializedName("begin_time")
        val beginTime: Int,
        @SerializedName("confidence")
        val confidence: Double,
        @SerializedName("gender")
        val gender: String,
        @SerializedName("gender_score")
        val genderScore: Double,
        @SerializedName("index")
        val index: Int,
        @SerializedName("result")
        val result: String,
        @SerializedName("sentence_id")
        val sentenceId: String,
        @SerializedName("stash_result")
        val stashResult: StashResult,
        @SerializedName("status")
        val status: Int,
        @SerializedName("time")
        val time: Int,
        @SerializedName("words")
        val words: List<Any>
    ) {
        /**
         * Unlike Payload, these keys are camelCase, and sentenceId is an Int here rather than a
         * String.
         */
        data class StashResult(
            @SerializedName("beginTime")
            val beginTime: Int,
            @SerializedName("currentTime")
            val currentTime: Int,
            @SerializedName("sentenceId")
            val sentenceId: Int,
            @SerializedName("text")
            val text: String,
            @SerializedName("words")
            val words: List<Any>
        )
    }
}
