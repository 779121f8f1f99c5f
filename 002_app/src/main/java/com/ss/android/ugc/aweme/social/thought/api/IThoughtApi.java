/*
 * Declares the HTTP endpoints behind thoughts: creating, interacting with and deleting a thought,
 * liking and deleting the underlying item by aweme id, paging a friends feed and an interaction
 * list by page token, and batch fetching through a request body. Each method takes a continuation
 * and returns Object, the shape Kotlin gives suspend functions, so callers run it inside a
 * coroutine and receive the typed response. Feed and batch get each exist in a v1 and a v2 form
 * with different response types.
 */
package com.ss.android.ugc.aweme.social.thought.api;

import app.ui.FormEncoded;
import app.ui.FormField;
import app.ui.HttpGet;
import app.ui.HttpPost;
import app.ui.RequestBody2;
import app.ui.SuspendContinuation;
import app.ui.UrlQuery;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.social.thought.api.model.BatchGetThoughtRequest;
import com.ss.android.ugc.aweme.social.thought.api.model.BatchGetThoughtResponse;
import com.ss.android.ugc.aweme.social.thought.api.model.BatchGetThoughtV2Response;
import com.ss.android.ugc.aweme.social.thought.api.model.CreateThoughtResponse;
import com.ss.android.ugc.aweme.social.thought.api.model.DeleteThoughtResponse;
import com.ss.android.ugc.aweme.social.thought.api.model.FriendsThoughtFeedResponse;
import com.ss.android.ugc.aweme.social.thought.api.model.FriendsThoughtFeedV2Response;
import com.ss.android.ugc.aweme.social.thought.api.model.InteractThoughtResponse;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInteractionListResponse;

public interface IThoughtApi {
   @FormEncoded
   @HttpPost("/tiktok/v1/thought/create")
   Object createThought(@FormField("text_content") String textContent, SuspendContinuation<? super CreateThoughtResponse> continuation);

   @FormEncoded
   @HttpPost("/tiktok/v1/thought/interact")
   Object interactThought(@FormField("thought_id") String thoughtId, @FormField("action") int action, SuspendContinuation<? super InteractThoughtResponse> continuation);

   /**
    * Unlike the thought endpoints this is a GET on the general item path, keyed by aweme_id; type
    * is passed through as a query value.
    */
   @HttpGet("/aweme/v1/commit/item/digg/")
   Object diggThought(@UrlQuery("aweme_id") String awemeId, @UrlQuery("type") int type, SuspendContinuation<? super BaseResponse> continuation);

   /**
    * A POST without form encoding, so aweme_id travels as a URL query parameter, not in the body.
    */
   @HttpPost("/aweme/v1/aweme/delete/")
   Object deleteThoughtItem(@UrlQuery("aweme_id") String awemeId, SuspendContinuation<? super BaseResponse> continuation);

   @FormEncoded
   @HttpPost("/tiktok/v1/thought/delete")
   Object deleteThought(@FormField("thought_id") String thoughtId, SuspendContinuation<? super DeleteThoughtResponse> continuation);

   @FormEncoded
   @HttpPost("/tiktok/v2/thought/feed")
   Object getFriendsThoughtFeedV2(@FormField("page_token") String pageToken, SuspendContinuation<? super FriendsThoughtFeedV2Response> continuation);

   @FormEncoded
   @HttpPost("/tiktok/v1/thought/feed")
   Object getFriendsThoughtFeed(@FormField("page_token") String pageToken, SuspendContinuation<? super FriendsThoughtFeedResponse> continuation);

   @FormEncoded
   @HttpPost("/tiktok/v1/thought/interaction/list")
   Object getThoughtInteractionList(@FormField("thought_id") String thoughtId, @FormField("page_token") String pageToken, SuspendContinuation<? super ThoughtInteractionListResponse> continuation);

   /**
    * Sends the request object as the body instead of form fields; the v1 and v2 variants share the
    * request type but not the response.
    */
   @HttpPost("/tiktok/v2/thought/batch_get")
   Object batchGetThoughtV2(@RequestBody2 BatchGetThoughtRequest request, SuspendContinuation<? super BatchGetThoughtV2Response> continuation);

   @HttpPost("/tiktok/v1/thought/batch_get")
   Object batchGetThought(@RequestBody2 BatchGetThoughtRequest request, SuspendContinuation<? super BatchGetThoughtResponse> continuation);
}
