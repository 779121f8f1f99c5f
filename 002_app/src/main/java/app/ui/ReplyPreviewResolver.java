/*
 * Decides what reply-preview state a chat message gets. A message that references another message,
 * or whose BaseTemplate has an attachment with a non-empty id, yields ChatItemUiState.EMPTY. Any
 * other message yields a state whose first value is true. That state carries the raw preview text
 * and source BLINK_FROM_WHEE when cross-app is enabled, and otherwise a hint built by
 * DMCameraFeature.getReplyHint.
 */
package app.ui;

import android.content.Context;

import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi;

import kotlin.text.b0;

public final class ReplyPreviewResolver {
    public static ChatItemUiState resolve(ChatMessage2 bag) {
        ReferenceInfo referenceInfo = bag.getReferenceInfo();
        Long referencedMessageId = referenceInfo != null ? referenceInfo.referenced_message_id : null;
        boolean crossAppEnabled = false;
        if (referencedMessageId == null) {
            BaseTemplate template = MessageCast.castContent(bag, BaseTemplate.class);
            AttachmentComponent attachmentComponent;
            String attachmentId;
            if (template == null || (attachmentComponent = template.getAttachment()) == null
                    || (attachmentId = attachmentComponent.id) == null || attachmentId.length() == 0) {
                // Hidden messages keep empty preview text and skip the cross-app check, so they
                // always take the hint path below.
                boolean hidden = MessageUtils.isHidden(bag);
                String hint = "";
                String previewText;
                if (hidden) {
                    previewText = "";
                } else {
                    DMCameraFeature feature = DMCameraFeature.instance.prepareCamera();
                    // The preview text comes from the camera feature's getConversationId and falls
                    // back to empty when the feature or the result is null. Whenever b0.LJJJJIZL
                    // accepts that text, a string resource replaces it.
                    if (feature == null || (previewText = feature.getConversationId(bag)) == null) {
                        previewText = "";
                    }
                    if (b0.LJJJJIZL(previewText)) {
                        previewText = AnalyticsParams.getContext().getApplicationContext().getString(2131831771);
                    }
                    IMCrossAppFeatureDiffApi featureInstance = IMCrossAppFeatureDiffApi.instance.get();
                    if (featureInstance != null && featureInstance.isCrossAppEnabled()) {
                        crossAppEnabled = true;
                    }
                }

                if (crossAppEnabled) {
                    return new ChatItemUiState(true, previewText, SessionSource.BLINK_FROM_WHEE, 4);
                }

                Context applicationContext = AnalyticsParams.getContext().getApplicationContext();
                // The camera feature is prepared again here. If it is null, or getReplyHint
                // returns null, the hint stays empty. For example, an unhidden, unreferenced
                // message without an attachment, with cross-app off, ends as (true, hint, null,
                // 4).
                DMCameraFeature feature = DMCameraFeature.instance.prepareCamera();
                if (feature != null) {
                    String replyHint = feature.getReplyHint(applicationContext, previewText, hidden);
                    if (replyHint != null) {
                        hint = replyHint;
                    }
                }
                return new ChatItemUiState(true, hint, null, 4);
            }
        }
        return ChatItemUiState.EMPTY;
    }
}
