/*
 * Reducer that copies a VoiceSearchState, passing the stored RecognitionResult as the second
 * argument and 0 and nulls for the rest, with mask 13.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResultStateUpdater2 extends Lambda implements Function1<VoiceSearchState, VoiceSearchState> {
    public final RecognitionResult result;

    @Override // kotlin.jvm.functions.Function1
    public final VoiceSearchState invoke(VoiceSearchState state) {
        return VoiceSearchState.copy$default(state, 0, this.result, null, null, 13);
    }

    public ResultStateUpdater2(RecognitionResult recognitionResult) {
        super(1);
        this.result = recognitionResult;
    }
}
