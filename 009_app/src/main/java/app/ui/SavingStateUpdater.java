/*
 * Returns a copy of the chat state with its save status set to SAVING, passing null for the four
 * style slots.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SavingStateUpdater extends Lambda implements Function1<BubbleChatState, BubbleChatState> {

    public SavingStateUpdater() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final BubbleChatState invoke(BubbleChatState bubbleChatState) {
        return BubbleChatState.copy(bubbleChatState, null, null, null, null, BubbleSaveStatus.SAVING, 15);
    }
}
