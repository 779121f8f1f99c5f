/*
 * Holds one page of a place's user content as a Serializable record: the tags with the selected
 * one, the content items, paging and summary data, and several flags and strings. Every field is
 * nullable and defaults to null, so any subset may be missing. Each field carries a snake_case key
 * in its annotation.
 */
package com.ss.android.ugc.aweme.poi.detail.ugc.landing

import X._02u2

import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcItem
import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcSummary
import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcTag

import java.io.Serializable

data class PoiUgcContentGroup(
    @_02u2("selected_tag")
    val selectedTag: PoiUgcTag? = null,
    @_02u2("tags")
    val tags: List<PoiUgcTag?>? = null,
    @_02u2("ugc_list")
    val ugcList: List<PoiUgcItem?>? = null,
    @_02u2("page_info")
    val pageInfo: PoiUgcPageInfo? = null,
    @_02u2("summary")
    val summary: PoiUgcSummary? = null,
    @_02u2("has_fold_ugc_content")
    val hasFoldUgcContent: Boolean? = null,
    @_02u2("only_has_post")
    val onlyHasPost: Boolean? = null,
    @_02u2("subject_version")
    val subjectVersion: String? = null,
    @_02u2("data_mode")
    val dataMode: String? = null,
    @_02u2("no_more_result_txt")
    val noMoreResultTxt: String? = null,
    @_02u2("collect_info")
    val collectInfo: String? = null,
    @_02u2("log_id")
    val logId: String? = null,
    @_02u2("post_review_entrance")
    val postReviewEntrance: PoiUgcPostReviewEntrance? = null
) : Serializable
