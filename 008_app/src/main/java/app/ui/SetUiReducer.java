/*
 * Reducer that replaces the first field of a NowAreaMonitorState with the held PostVideoEventData.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetUiReducer extends LambdaBase implements Function1<NowAreaMonitorState, NowAreaMonitorState> {
    public final PostVideoEventData ui;

    public SetUiReducer(PostVideoEventData postVideoEventData) {
        super(1);
        this.ui = postVideoEventData;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mask 14 (binary 1110) clears only bit 0, so the other three fields are kept.
        return NowAreaMonitorState.copy$default((NowAreaMonitorState) obj, this.ui, null, null, null, 14);
    }
}
