package com.elvelio.recording.bean

import m2.b

/**
 * OCR识别结果
 */
data class OcrResultBean(
    @b("log_id")
    val logId: Long,
    @b("words_result")
    val wordsResult: List<WordsResult>,
    @b("words_result_num")
    val wordsResultNum: Int
) {
    /**
     * wordsResultNum is stored as given and never checked against wordsResult's size.
     */
    data class WordsResult(
        @b("words")
        val words: String
    )
}
