/*
 * Pairs an Int position with a moving flag in one record.
 */
package com.elvelio.recording.bean

data class SeekToBean(
    var position: Int,
    var moving: Boolean
)
