/*
 * Wraps the post-list response, whose fields may sit at the top level or inside data. getPayload
 * folds both shapes into one CsiGetPostListPayload.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.csi.videoselector

import X._02u2

/**
 * CSI GetPostList 响应外层结构。
 */
data class CsiGetPostListResponse(
    @_02u2(value = "err_code", alternate = ["error_code"]) val errCode: Int? = null,
    @_02u2(value = "code", alternate = ["status_code"]) val code: Int? = null,
    @_02u2("has_next") val hasNext: Boolean = false,
    @_02u2("message") val message: String? = null,
    @_02u2(value = "nextOffset", alternate = ["next_offset"]) val nextOffset: Int = 0,
    @_02u2(value = "post_list", alternate = ["postList", "posts"]) val postList: List<CsiPostListItem>? = null,
    @_02u2("data") val data: CsiGetPostListPayload? = null,
) {
    /**
     * 优先使用 `data`（若其 `postList` 非空或 valid）；
     * 否则直接用顶层字段兜底构造一个 payload。
     */
    fun getPayload(): CsiGetPostListPayload {
        val d = data
        // A non-empty postList is enough even when isValid fails, so data with errCode 3 and one
        // post is returned. A null data, or an empty and invalid one, falls back to the top-level
        // fields.
        if (d != null && (!d.postList.isNullOrEmpty() || d.isValid())) return d
        return CsiGetPostListPayload(
            errCode = errCode,
            code = code,
            hasNext = hasNext,
            message = message,
            nextOffset = nextOffset,
            postList = postList,
        )
    }
}
