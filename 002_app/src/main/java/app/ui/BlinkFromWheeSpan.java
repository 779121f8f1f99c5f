/*
 * Clickable text span that, when tapped, reports a click and routes to a configured message-card
 * link, unless the session's conversation is still flagged as a message request.
 * BlinkFromWheeTextBuilder places it over the text between its logo and chevron icons.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.experiment.SocialBlinkDiversionSettings;

public final class BlinkFromWheeSpan extends ClickableSpan {
    public final SessionInfo sessionInfo;
    public final BlinkFromWheeTextBuilder textBuilder;
    public BlinkFromWheeSpan(SessionInfo sessionInfo, BlinkFromWheeTextBuilder textBuilder) {
        this.sessionInfo = sessionInfo;
        this.textBuilder = textBuilder;
    }
    @Override
    public final void onClick(View view) {
        SessionInfo info = sessionInfo;
        // A missing session or id collapses to the empty string. That skips the message-request
        // check below, but the click is still reported and routed.
        String conversationId = "";
        if (info != null) {
            String id = info.getConversationId();
            if (id != null) {
                conversationId = id;
            }
        }
        if (conversationId.length() > 0) {
            IChatSession session = ServiceRegistry2.getService(IChatSession.instance);
            if (session != null) {
                Conversation conversation = session.getConversation(conversationId);
                // Clicks are ignored while the conversation is still a message request
                if (conversation != null && ConversationFlag.isMessageRequest(conversation)) {
                    StringBuilder sb = StringBuilderUtils.obtain();
                    sb.append("BlinkFromWhee click ignored: conversation is still a message request, conversationId=");
                    sb.append(conversationId);
                    // The return after building this text stops both the click report and the
                    // navigation.
                    StringBuilderUtils.build(sb);
                    return;
                }
            }
        }
        SessionInfo info2 = sessionInfo;
        boolean isGroupChat = info2 != null && info2.isGroupChat();
        BlinkEventReporter.reportClick(conversationId, isGroupChat, "whee_content", null, 24);
        String str = ((SocialBlinkDiversionSettings.Config) SocialBlinkDiversionSettings.config.getValue()).messageCardLink;
        // An empty messageCardLink in the settings means no navigation, although the click has
        // already been reported.
        if (str.length() > 0) {
            SmartRoute buildRoute = SmartRouter.buildRoute(view.getContext(), str);
            buildRoute.open();
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }
}
