package com.elvelio.recording.bean

import m2.b

data class AliVoiceBean(
    @b("header")
    val header: Header,
    @b("payload")
    val payload: Payload
) {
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
     * Every field is non-null with no default, so all must be supplied; words is List<Any>, so its
     * elements have no fixed shape.
     */
    data class Payload(
        @b("audio_extra_info")
        val audioExtraInfo: String,
        @b("begin_time")
        val beginTime: Int,
        @b("confidence")
        val confidence: Double,
        @b("gender")
        val gender: String,
        @b("gender_score")
        val genderScore: Double,
        @b("index")
        val index: Int,
        @b("result")
        val result: String,
        @b("sentence_id")
        val sentenceId: String,
        @b("stash_result")
        val stashResult: StashResult,
        @b("status")
        val status: Int,
        @b("time")
        val time: Int,
        @b("words")
        val words: List<Any>
    ) {
        /**
         * Keys here are camelCase and sentenceId is an Int, unlike Payload's snake_case keys and
         * String sentenceId; keep each form as it stands.
         */
        data class StashResult(
            @b("beginTime")
            val beginTime: Int,
            @b("currentTime")
            val currentTime: Int,
            @b("sentenceId")
            val sentenceId: Int,
            @b("text")
            val text: String,
            @b("words")
            val words: List<Any>
        )
    }
}
