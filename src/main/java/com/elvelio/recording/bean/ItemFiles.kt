/*
 * Mutable data record whose equals and hashCode include the select flag.
 */
package com.elvelio.recording.bean

data class ItemFiles(
    var title: String,
    var time: String,
    var duration: String,
    var textCount: String,
    var type: Int,
    var id: Long,
    var deal: Boolean,
    var select: Boolean
)
