/*
 * A serialized guide word carrying its display text and identifier, both nullable.
 */
package com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean

import X._02u2

data class EcSearchFeedVideoGuideWord(
    @_02u2("word_content")
    val wordContent: String? = null,
    @_02u2("id")
    val id: String? = null
)
