/*
 * Same fields as ItemFiles, without the deal and select flags.
 */
package com.elvelio.recording.bean

data class ItemHomeFiles(
    var title: String,
    var time: String,
    var duration: String,
    var textCount: String,
    var type: Int,
    var id: Long
)
