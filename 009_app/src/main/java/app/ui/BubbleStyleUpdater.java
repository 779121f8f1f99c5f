/*
 * Returns a copy of a chat state carrying a bubble style, id, name and color captured at
 * construction, with null in the fifth slot, which the other updaters use for the save status.
 */
package app.ui;

import com.ss.android.ugc.aweme.models.MessageBubbleStyle;

import kotlin.jvm.functions.Function1;

public final class BubbleStyleUpdater extends Lambda implements Function1<BubbleChatState, BubbleChatState> {
    /**
     * These captured values are set once in the constructor and reused on every invoke, so one
     * instance always applies the same style.
     */
    public final String $bubbleColor;
    public final String $bubbleId;
    public final String $bubbleName;
    public final MessageBubbleStyle $msgBubbleStyle;

    public BubbleStyleUpdater(MessageBubbleStyle messageBubbleStyle, String str, String str2, String str3) {
        super(1);
        this.$msgBubbleStyle = messageBubbleStyle;
        this.$bubbleId = str;
        this.$bubbleName = str2;
        this.$bubbleColor = str3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final BubbleChatState invoke(BubbleChatState bubbleChatState) {
        return BubbleChatState.copy(bubbleChatState, this.$msgBubbleStyle, this.$bubbleId, this.$bubbleName, this.$bubbleColor, null, 16);
    }
}
