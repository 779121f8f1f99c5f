/*
 * Holds one page of post-list results with status codes and paging fields, and decides for itself
 * whether the page counts as usable.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.csi.videoselector

import X._02u2

/**
 * CSI GetPostList 业务 payload。
 */
data class CsiGetPostListPayload(
    @_02u2(value = "err_code", alternate = ["error_code"]) val errCode: Int? = null,
    @_02u2(value = "code", alternate = ["status_code"]) val code: Int? = null,
    @_02u2("has_next") val hasNext: Boolean = false,
    @_02u2("message") val message: String? = null,
    @_02u2(value = "nextOffset", alternate = ["next_offset"]) val nextOffset: Int = 0,
    @_02u2(value = "post_list", alternate = ["postList", "posts"]) val postList: List<CsiPostListItem>? = null,
) {
    /**
     * Either code equal to 0 passes. Otherwise posts count only when no code is present, so
     * errCode 5 with posts fails.
     */
    fun isValid(): Boolean {
        val statusOK = (errCode == 0) || (code == 0)
        if (statusOK) return true
        val hasItems = !postList.isNullOrEmpty()
        return hasItems && errCode == null && code == null
    }
}
