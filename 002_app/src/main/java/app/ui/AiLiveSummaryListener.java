/*
 * Forwards AI live summaries from an audience interaction fragment's message channel to the event
 * bus, tagging each with the fragment's room id as a string.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.model.message.AILiveSummaryMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import webcast.data.AILiveSummary;

public final class AiLiveSummaryListener implements OnMessageListener {
    public final AbsAudienceInteractionFragment fragment;

    public AiLiveSummaryListener(AbsAudienceInteractionFragment absAudienceInteractionFragment) {
        this.fragment = absAudienceInteractionFragment;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        AbsAudienceInteractionFragment absAudienceInteractionFragment = this.fragment;
        // Other message types are ignored, and so are summary messages whose summary is null.
        if (iMessage instanceof AILiveSummaryMessage) {
            AILiveSummary aiLiveSummary = ((AILiveSummaryMessage) iMessage).aiLiveSummary;
            if (aiLiveSummary != null) {
                // The room is read when the message arrives, so the fragment's room must be set by
                // then. Appending the id to an empty string turns it into its decimal text.
                EventBusHelper.post(new AiLiveSummaryEvent(aiLiveSummary,
                        StringBuilders.toStringAndRecycle(StringBuilders.obtain().append(absAudienceInteractionFragment.room.getId()).append(""))));
            }
        }
    }
}
