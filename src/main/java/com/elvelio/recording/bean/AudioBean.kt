/*
 * Holds one recording's name, time and path, with its duration as both text and Long.
 */
package com.elvelio.recording.bean

data class AudioBean(
    var name: String,
    var time: String,
    var duration: String?,
    var path: String,
    var durations: Long


)
