/*
 * Serializable model of one viral song card whose fields map to keys named by SerializedKey. Every
 * field has a default, so a missing key yields an empty string, rank 0 or an empty video list.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.viralsong

import common.SerializedKey

import com.ss.android.ugc.aweme.feed.model.Aweme

import java.io.Serializable

class ViralSongCard(
    @field:SerializedKey("music_id")
    @JvmField
    val musicId: String = "",

    @field:SerializedKey("card_title")
    @JvmField
    val cardTitle: String = "",

    @field:SerializedKey("music_rank")
    @JvmField
    val ranking: Int = 0,

    @field:SerializedKey("videos")
    @JvmField
    val videos: List<Aweme> = emptyList(),

    @field:SerializedKey("search_source")
    @JvmField
    val searchSource: String = ""
) : Serializable
