/*
 * Reducer that stores the held AssemStateUpdate in the second field of a ViewState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetOtherPayloadReducer extends LambdaBase implements Function1<ViewState, ViewState> {
    public final AssemStateUpdate payload;

    public SetOtherPayloadReducer(AssemStateUpdate assemStateUpdate) {
        super(1);
        this.payload = assemStateUpdate;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mask 2045 leaves only bit 1 clear, so every field other than the payload keeps its
        // current value.
        return ViewState.copy$default((ViewState) obj, null, this.payload, null, null, null, null, null, null, null, false, 2045);
    }
}
