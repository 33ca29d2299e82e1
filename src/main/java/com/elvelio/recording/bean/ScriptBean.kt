/*
 * Nullable, mutable record in which duration is a String and durations a Long.
 */
package com.elvelio.recording.bean

data class ScriptBean(
    var id: Long?,
    var account: String?,
    var title: String?,
    var textCount: String?,
    var time: String?,
    var duration: String?,
    var path: String?,
    var content: String?,
    var fromType: String?,
    var durations: Long?
)
