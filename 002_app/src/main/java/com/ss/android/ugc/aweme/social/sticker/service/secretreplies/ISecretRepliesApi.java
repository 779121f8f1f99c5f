/*
 * Declares the sticker interaction endpoints: two GETs read an item's interaction details and its
 * summary, and two form-encoded POSTs change a secret reply's status or post a secret reply
 * sticker to an item.
 */
package com.ss.android.ugc.aweme.social.sticker.service.secretreplies;

import app.ui.FormEncoded;
import app.ui.FormField;
import app.ui.HttpGet;
import app.ui.HttpPost;
import app.ui.RetrofitCall;
import app.ui.UrlQuery;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.social.sticker.model.SecretReplyResp;

public interface ISecretRepliesApi {
   /**
    * count and cursor page through the details of one item and sticker type.
    */
   @HttpGet("/tiktok/v1/sticker/interaction/details")
   RetrofitCall<SecretReplyResp> fetchStickerInteractionDetails(@UrlQuery("item_id") String itemId, @UrlQuery("sticker_type") int stickerType, @UrlQuery("count") int count, @UrlQuery("cursor") int cursor);

   @HttpGet("/tiktok/v1/sticker/interaction/summary")
   RetrofitCall<SecretReplyResp> fetchSecretReplyResponses(@UrlQuery("item_id") String itemId, @UrlQuery("sticker_interaction_summary_param") String summaryParam);

   /**
    * replyId and status are sent as form fields rather than query parameters; status is passed
    * through unchanged.
    */
   @FormEncoded
   @HttpPost("/tiktok/v1/sticker/interaction/secret_reply/status")
   RetrofitCall<BaseResponse> postRemoveOrReportSecretReply(@FormField("reply_id") String replyId, @FormField("status") int status);

   @FormEncoded
   @HttpPost("/tiktok/v1/sticker/interaction")
   RetrofitCall<BaseResponse> postSecretRepliesReply(@FormField("item_id") String itemId, @FormField("sticker_type") int stickerType, @FormField("secret_reply_sticker") String secretReplySticker);
}
