/*
 * Declares two chat-notice network calls in annotated form: a fetch with query parameters that
 * yields an ImChatNoticeModel, and a form-encoded acknowledgement that yields a BaseResponse. Each
 * method returns Object and takes a trailing SuspendCallback, which is the shape a Kotlin suspend
 * function has at the Java level. Companion exposes the RequestApiCompanion singleton.
 */
package com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base;

import app.ui.FormEncoded;
import app.ui.FormField;
import app.ui.GetRequest;
import app.ui.GetRequest2;
import app.ui.QueryParam;
import app.ui.RequestApiCompanion;
import app.ui.SuspendCallback;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.common.model.ImChatNoticeModel;

public interface ChatNoticeRequestApi {
    RequestApiCompanion Companion = RequestApiCompanion.INSTANCE;

    /**
     * Sends sixteen values as query parameters under their snake_case keys. Booleans and ints go
     * out as values, and String ids such as to_user_id and conversation_id are passed as given.
     * The decoded ImChatNoticeModel reaches the caller through the continuation.
     */
    @GetRequest("im/chat/notice/")
    Object getChatNotice(@QueryParam("need_graduation_banner_check") boolean needGraduationBannerCheck, @QueryParam("to_user_id") String toUserId, @QueryParam("sec_to_user_id") String secToUserId, @QueryParam("conversation_id") String conversationId, @QueryParam("entrance_type") int entranceType, @QueryParam("source_type") String sourceType, @QueryParam("unread_count") int unreadCount, @QueryParam("push_status") int pushStatus, @QueryParam("has_chat_history") boolean hasChatHistory, @QueryParam("app_status") int appStatus, @QueryParam("has_ack_activity_status") boolean hasAckActivityStatus, @QueryParam("is_recommended_chat") boolean isRecommendedChat, @QueryParam("top_n_unread_count") int topNUnreadCount, @QueryParam("inbox_mode") int inboxMode, @QueryParam("notice_extra") String noticeExtra, @QueryParam("b2c_from_user_tag") String b2cFromUserTag, SuspendCallback<? super ImChatNoticeModel> continuation);

    /**
     * Sends its five arguments as form fields because of FormEncoded. The operation_code int and
     * the payload string travel next to the notice code and conversation id.
     */
    @GetRequest2("im/chat/notice/ack/")
    @FormEncoded
    Object acknowledgeNoticeRead(@FormField("notice_code") String noticeCode, @FormField("source_type") String sourceType, @FormField("operation_code") int operationCode, @FormField("conversation_id") String conversationId, @FormField("payload") String payload, SuspendCallback<? super BaseResponse> continuation);
}
