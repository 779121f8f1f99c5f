/*
 * Returns a copy of the chat state whose save status is PENDING, with the other four slots passed
 * as null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PendingStateResetter extends Lambda implements Function1<BubbleChatState, BubbleChatState> {

    public PendingStateResetter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final BubbleChatState invoke(BubbleChatState bubbleChatState) {
        return BubbleChatState.copy(bubbleChatState, null, null, null, null, BubbleSaveStatus.PENDING, 15);
    }
}
