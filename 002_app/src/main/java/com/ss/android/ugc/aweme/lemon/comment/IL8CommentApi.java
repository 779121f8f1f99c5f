/*
 * Retrofit-style interface for one GET call that fetches a page of Lemon8 comments for an item.
 * The annotations map each argument to a query parameter and add a fixed extra request header.
 */
package com.ss.android.ugc.aweme.lemon.comment;

import helpers.ExtraHeaders;
import app.ui.GetRequest;
import app.ui.HttpQuery;
import helpers.Observable2;

import com.ss.android.ugc.aweme.comment.model.CommentItemList;

public interface IL8CommentApi {

    /**
     * offset and count are boxed Long and Integer, so callers may pass null for them.
     */
    @ExtraHeaders("x-metasec-bypass-ttnet-features: 1")
    @GetRequest("/lemon8/comment/list/tt/get/v1")
    Observable2<CommentItemList> fetchCommentList(
            @HttpQuery("group_id") String groupId,
            @HttpQuery("item_id") String itemId,
            @HttpQuery("media_id") String mediaId,
            @HttpQuery("offset") Long offset,
            @HttpQuery("count") Integer count,
            @HttpQuery("aid") String aid,
            @HttpQuery("app_id") String appId
    );

}
