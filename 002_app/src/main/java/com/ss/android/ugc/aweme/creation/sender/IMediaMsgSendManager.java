/*
 * Declares the media message sender, with an init method and methods to send or resend a
 * ChatMessage2 within a ChatConversation. sendMediaMessage takes a conversation id string rather
 * than a conversation object. It also takes the media models, text, input target, extras and
 * tracking maps, a quote mode, a header component and attachment data. DEFAULT_SENDER exposes a
 * shared holder instance.
 */
package com.ss.android.ugc.aweme.creation.sender;

import app.ui.ChatConversation;
import app.ui.ChatInputTarget;
import app.ui.ChatMessage2;
import app.ui.MediaMsgSendManagerHolder;

import com.ss.android.ugc.aweme.im.message.persistentext.adapter.FeatureAttachmentData;
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;
import java.util.Map;

public interface IMediaMsgSendManager {
    MediaMsgSendManagerHolder DEFAULT_SENDER = MediaMsgSendManagerHolder.INSTANCE;

    void init();

    void sendMessage(ChatConversation conversation, ChatMessage2 message);

    void resendMessage(ChatConversation conversation, ChatMessage2 message);

    void sendMediaMessage(String conversationId, List<? extends MediaModel> mediaModels, String text, ChatInputTarget inputTarget, Map<String, String> extras, Map<String, String> trackParams, QuoteMode quoteMode, BaseHeaderComponent headerComponent, FeatureAttachmentData attachmentData);
}
