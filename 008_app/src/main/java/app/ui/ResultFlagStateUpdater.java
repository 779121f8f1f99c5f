/*
 * Reducer that copies a VoiceSearchState, passing 3 as the first argument and a Pair of the
 * result's text with FALSE as the third. The other slots get null with mask 10. It differs from
 * PendingFlagStateUpdater only in that 3.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ResultFlagStateUpdater extends Lambda implements Function1<VoiceSearchState, VoiceSearchState> {
    public final RecognitionResult result;

    @Override // kotlin.jvm.functions.Function1
    public final VoiceSearchState invoke(VoiceSearchState state) {
        String text = this.result.text;
        Boolean flag = Boolean.FALSE;
        return VoiceSearchState.copy$default(state, 3, null, new Pair(text, flag), null, 10);
    }

    public ResultFlagStateUpdater(RecognitionResult recognitionResult) {
        super(1);
        this.result = recognitionResult;
    }
}
