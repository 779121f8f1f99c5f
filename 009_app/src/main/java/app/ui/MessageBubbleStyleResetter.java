/*
 * Reducer that copies a BubbleChatState with the captured style and mask 28 (binary 11100). It
 * differs from MessageBubbleStyleUpdater only in passing null instead of style.resourceId as the
 * second argument.
 */
package app.ui;

import X._02pH;

import com.ss.android.ugc.aweme.models.MessageBubbleStyle;

import kotlin.jvm.functions.Function1;

public final class MessageBubbleStyleResetter extends _02pH implements Function1<BubbleChatState, BubbleChatState> {
    public final MessageBubbleStyle style;

    public MessageBubbleStyleResetter(MessageBubbleStyle messageBubbleStyle) {
        super(1);
        this.style = messageBubbleStyle;
    }

    @Override // kotlin.jvm.functions.Function1
    public final BubbleChatState invoke(BubbleChatState state) {
        return BubbleChatState.copy(state, this.style, null, null, null, null, 28);
    }
}
