/*
 * Holds a cached archive count, thought count and on-this-day flag with a cache date; isValid
 * accepts it only when that date equals today's local yyyy-MM-dd string.
 */
package com.ss.android.ugc.aweme.story.archive2

import X._02u2
import app.ui.KeepField
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

class StoryArchiveV2Cache(
    @field:KeepField
    @field:_02u2("cache_date") val cacheDate: String?,
    @field:KeepField
    @field:_02u2("has_on_this_day") val hasOnThisDay: Boolean,
    @field:KeepField
    @field:_02u2("aweme_count") val awemeCount: Int,
    @field:KeepField
    @field:_02u2("thought_aweme_count") val thoughtAwemeCount: Int,
) : Serializable {

    /**
     * Empty instance the view model falls back to when no cache can be read.
     */
    @Suppress("DEPRECATION")
    constructor() : this(
        "",
        false,
        0,
        0
    )

    fun isValid(): Boolean {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis())
        return cacheDate == date
    }

    companion object
}
