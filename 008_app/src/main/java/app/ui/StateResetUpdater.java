/*
 * Reducer that copies a VoiceSearchState, passing 0 and nulls with mask 14. It reads nothing
 * except the state it receives, so every invocation behaves the same.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StateResetUpdater extends Lambda implements Function1<VoiceSearchState, VoiceSearchState> {
    @Override // kotlin.jvm.functions.Function1
    public final VoiceSearchState invoke(VoiceSearchState state) {
        return VoiceSearchState.copy$default(state, 0, null, null, null, 14);
    }

    public StateResetUpdater() {
        super(1);
    }
}
