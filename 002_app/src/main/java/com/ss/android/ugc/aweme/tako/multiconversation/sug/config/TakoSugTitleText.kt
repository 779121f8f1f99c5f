/*
 * Holds the optional title texts read from JSON keys: one single-line title, or a main title and a
 * subtitle for two lines.
 */
package com.ss.android.ugc.aweme.tako.multiconversation.sug.config

import app.ui.JsonKey

data class TakoSugTitleText(
    @JsonKey("title_single_line")
    @JvmField
    val titleSingleLine: String? = null,

    @JsonKey("title_double_line_main_title")
    @JvmField
    val titleDoubleLineMainTitle: String? = null,

    @JsonKey("title_double_line_sub_title")
    @JvmField
    val titleDoubleLineSubTitle: String? = null
)
