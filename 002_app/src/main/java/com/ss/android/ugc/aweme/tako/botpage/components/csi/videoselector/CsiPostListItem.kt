package com.ss.android.ugc.aweme.tako.botpage.components.csi.videoselector

import X._02u2

/**
 * CSI 视频列表单项（候选）。
 */
data class CsiPostListItem(
    @_02u2("itemId") val itemId: String? = null,
    @_02u2("item_id") val itemIdSnake: Long? = null,
    @_02u2("aweme_id") val awemeId: Long? = null,
    @_02u2(value = "playCount", alternate = ["play_count"]) val playCount: Any? = null,
    @_02u2(value = "posterUrl", alternate = ["poster_url", "cover_url"]) val posterUrl: String? = null,
    @_02u2(
        value = "title",
        alternate = ["video_title", "item_title", "desc", "description"],
    ) val title: String? = null,
)
