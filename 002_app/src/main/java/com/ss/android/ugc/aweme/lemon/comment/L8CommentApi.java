/*
 * Singleton that builds an IL8CommentApi implementation through the app's IRetrofitFactory service
 * and forwards fetchCommentList to it unchanged. The static initializer creates the instance, so
 * the Retrofit client exists before any call can reach it.
 */
package com.ss.android.ugc.aweme.lemon.comment;

import app.ui.ApiConfig;
import helpers.ExtraHeaders;
import app.ui.GetRequest;
import app.ui.HttpQuery;
import helpers.Observable2;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.comment.model.CommentItemList;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class L8CommentApi implements IL8CommentApi {

    public final IL8CommentApi api;
    public static final L8CommentApi instance;

    @Override
    @GetRequest("/lemon8/comment/list/tt/get/v1")
    @ExtraHeaders("x-metasec-bypass-ttnet-features: 1")
    public Observable2<CommentItemList> fetchCommentList(
            @HttpQuery("group_id") String group_id,
            @HttpQuery("item_id") String item_id,
            @HttpQuery("media_id") String media_id,
            @HttpQuery("offset") Long offset,
            @HttpQuery("count") Integer count,
            @HttpQuery("aid") String aid,
            @HttpQuery("app_id") String app_id
    ) {
        // Plain delegation: the request is built by the api object created from the interface, not
        // by the annotations repeated on this override.
        return api.fetchCommentList(group_id, item_id, media_id, offset, count, aid, app_id);
    }

    static {
        L8CommentApi commentApi = new L8CommentApi();
        instance = commentApi;
    }

    public L8CommentApi() {
        Class clz = IL8CommentApi.class;
        // Service lookup and Retrofit creation run in the constructor, which the static
        // initializer calls, so a failure here surfaces while the class initializes.
        api = (IL8CommentApi) ServiceManager.get().getService(IRetrofitFactory.class).createRetrofit(ApiConfig.baseUrl).create(clz);
    }
}
