/*
 * Reducer that copies a BubbleChatState with the captured style and that style's resourceId, using
 * the same mask 28 as MessageBubbleStyleResetter.
 */
package app.ui;

import X._02pH;

import com.ss.android.ugc.aweme.models.MessageBubbleStyle;

import kotlin.jvm.functions.Function1;

public final class MessageBubbleStyleUpdater extends _02pH implements Function1<BubbleChatState, BubbleChatState> {
    public final MessageBubbleStyle style;

    public MessageBubbleStyleUpdater(MessageBubbleStyle messageBubbleStyle) {
        super(1);
        this.style = messageBubbleStyle;
    }

    @Override // kotlin.jvm.functions.Function1
    public final BubbleChatState invoke(BubbleChatState state) {
        MessageBubbleStyle messageBubbleStyle = this.style;
        // The captured style must be non-null, because its resourceId is read here.
        return BubbleChatState.copy(state, messageBubbleStyle, messageBubbleStyle.resourceId, null, null, null, 28);
    }
}
