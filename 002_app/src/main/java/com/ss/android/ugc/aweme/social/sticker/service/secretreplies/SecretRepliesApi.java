package com.ss.android.ugc.aweme.social.sticker.service.secretreplies;

import app.ui.AppContextHolder3;
import app.ui.FormEncoded;
import app.ui.FormField;
import app.ui.HttpGet;
import app.ui.HttpPost;
import app.ui.RetrofitCall;
import app.ui.StringBuilderUtils;
import app.ui.UrlQuery;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.social.sticker.model.SecretReplyResp;

public final class SecretRepliesApi implements ISecretRepliesApi {
   public static final SecretRepliesApi INSTANCE = new SecretRepliesApi();
   /**
    * Built once during class initialisation, so the URL prefix is read at that moment; the base
    * URL string is fixed for the life of the process, and a failure here fails creation of
    * INSTANCE itself.
    */
   public final ISecretRepliesApi api = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://").append(AppContextHolder3.URL_CONFIG.apiUrlPrefixSi))).create(ISecretRepliesApi.class);

   @Override
   @HttpGet("/tiktok/v1/sticker/interaction/details")
   public RetrofitCall<SecretReplyResp> fetchStickerInteractionDetails(@UrlQuery("item_id") String itemId, @UrlQuery("sticker_type") int stickerType, @UrlQuery("count") int count, @UrlQuery("cursor") int cursor) {
      // Pure pass-through; no arguments are checked or altered before the call is made.
      return api.fetchStickerInteractionDetails(itemId, stickerType, count, cursor);
   }

   @Override
   @HttpGet("/tiktok/v1/sticker/interaction/summary")
   public RetrofitCall<SecretReplyResp> fetchSecretReplyResponses(@UrlQuery("item_id") String itemId, @UrlQuery("sticker_interaction_summary_param") String summaryParam) {
      return api.fetchSecretReplyResponses(itemId, summaryParam);
   }

   @Override
   @FormEncoded
   @HttpPost("/tiktok/v1/sticker/interaction/secret_reply/status")
   public RetrofitCall<BaseResponse> postRemoveOrReportSecretReply(@FormField("reply_id") String replyId, @FormField("status") int status) {
      return api.postRemoveOrReportSecretReply(replyId, status);
   }

   @Override
   @FormEncoded
   @HttpPost("/tiktok/v1/sticker/interaction")
   public RetrofitCall<BaseResponse> postSecretRepliesReply(@FormField("item_id") String itemId, @FormField("sticker_type") int stickerType, @FormField("secret_reply_sticker") String secretReplySticker) {
      return api.postSecretRepliesReply(itemId, stickerType, secretReplySticker);
   }
}
