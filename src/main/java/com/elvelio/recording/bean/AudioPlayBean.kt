/*
 * Has the same recording fields as AudioBean, plus a mutable play flag and playPosition text for
 * playback state.
 */
package com.elvelio.recording.bean

data class AudioPlayBean(
    var name: String,
    var time: String,
    var duration: String?,
    var path: String,
    var play: Boolean,
    var playPosition: String,
    var durations: Long
)
