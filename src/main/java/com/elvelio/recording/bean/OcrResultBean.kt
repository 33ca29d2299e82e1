/*
 * Gson maps the JSON keys log_id, words_result and words_result_num onto these properties through
 * SerializedName.
 */
package com.elvelio.recording.bean

import com.google.gson.annotations.SerializedName

/**
 * OCR识别结果
 */
data class OcrResultBean(
    @SerializedName("log_id")
    val logId: Long,
    @SerializedName("words_result")
    val wordsResult: List<WordsResult>,
    @SerializedName("words_result_num")
    val wordsResultNum: Int
) {
    /**
     * One words_result entry holding its recognized text.
     */
    data class WordsResult(
        @SerializedName("words")
        val words: String
    )
}
