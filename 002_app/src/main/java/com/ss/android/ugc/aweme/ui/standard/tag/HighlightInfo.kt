/*
 * Pairs optional tag text with an optional DynamicIcon as a Serializable value.
 */
package com.ss.android.ugc.aweme.ui.standard.tag

import X._02u2
import java.io.Serializable

data class HighlightInfo(
    @_02u2("tag_content")
    val tagContent: CharSequence?,
    @_02u2("icon")
    val icon: DynamicIcon?
) : Serializable
