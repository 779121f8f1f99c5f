/*
 * Returns a copy of the chat state whose save status is SAVED, with null passed for the other four
 * slots.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SavedStateResetter extends Lambda implements Function1<BubbleChatState, BubbleChatState> {

    public SavedStateResetter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final BubbleChatState invoke(BubbleChatState bubbleChatState) {
        return BubbleChatState.copy(bubbleChatState, null, null, null, null, BubbleSaveStatus.SAVED, 15);
    }
}
