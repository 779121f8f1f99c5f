/*
 * Paging state for a content list: whether more exists, an untyped cursor, a total and end-of-list
 * text. All fields are nullable and default to null.
 */
package com.ss.android.ugc.aweme.poi.detail.ugc.landing

import X._02u2

import java.io.Serializable

data class PoiUgcPageInfo(
    @_02u2("has_more")
    val hasMore: Boolean? = null,
    @_02u2("next_cursor")
    val nextCursor: Any? = null,
    @_02u2("data_version")
    val dataVersion: String? = null,
    @_02u2("data_mode")
    val dataMode: String? = null,
    @_02u2("no_more_result_txt")
    val noMoreResultTxt: String? = null,
    @_02u2("total")
    val total: Long? = null
) : Serializable
