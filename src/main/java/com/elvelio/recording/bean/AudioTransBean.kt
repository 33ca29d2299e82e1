/*
 * Pairs a recognized source sentence with its translation, its result id and a language.
 */
package com.elvelio.recording.bean

data class AudioTransBean(
    /**源语言识别结果**/
    var fromMsg: String,
    /**翻译结果**/
    var toMsg: String,
    /**该条翻译结果唯一标示**/
    var resultId: String,
    var language: String,


    )
