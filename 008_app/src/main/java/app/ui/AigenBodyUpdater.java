/*
 * Builds a state-update function that swaps in the captured response body and keeps the current
 * recommend response and descriptions.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.core.model.AIGenResponseBody;

import kotlin.jvm.functions.Function1;

public final class AigenBodyUpdater extends LambdaBase implements Function1<AigcGenerationState, AigcGenerationState> {
    public final AIGenResponseBody $body;

    public AigenBodyUpdater(AIGenResponseBody aIGenResponseBody) {
        super(1);
        this.$body = aIGenResponseBody;
    }

    @Override // kotlin.jvm.functions.Function1
    public final AigcGenerationState invoke(AigcGenerationState state) {
        // A null state is first replaced by one built with (null, null, 7), so the copy has fields
        // to read from.
        if (state == null) {
            state = new AigcGenerationState(null, null, 7);
        }
        return new AigcGenerationState(this.$body, state.recommendResponse, state.descriptions);
    }
}
