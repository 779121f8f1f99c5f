/*
 * Builds a state-update function that swaps in the captured description list and keeps the current
 * response body and recommend response.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ResponseListUpdater extends LambdaBase implements Function1<AigcGenerationState, AigcGenerationState> {
    public final List<DescriptionItem> $descriptions;

    public ResponseListUpdater(List<DescriptionItem> list) {
        super(1);
        this.$descriptions = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final AigcGenerationState invoke(AigcGenerationState state) {
        // A null state is replaced by one built with (null, null, 7), and the body and recommend
        // response are copied from it.
        if (state == null) {
            state = new AigcGenerationState(null, null, 7);
        }
        return new AigcGenerationState(state.responseBody, state.recommendResponse, this.$descriptions);
    }
}
