/*
 * Returns a copy of the chat state with its save status set to SAVED, leaving the four style
 * arguments null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SavedStateUpdater extends Lambda implements Function1<BubbleChatState, BubbleChatState> {

    public SavedStateUpdater() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final BubbleChatState invoke(BubbleChatState bubbleChatState) {
        return BubbleChatState.copy(bubbleChatState, null, null, null, null, BubbleSaveStatus.SAVED, 15);
    }
}
