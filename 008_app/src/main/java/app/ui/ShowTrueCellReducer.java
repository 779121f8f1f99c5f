/*
 * Reducer that sets the last field of a NowAreaMonitorState to a ValueHolder5 holding true.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowTrueCellReducer extends LambdaBase implements Function1<NowAreaMonitorState, NowAreaMonitorState> {
    public ShowTrueCellReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Mask 7 (binary 0111) keeps the first three fields unchanged.
        return NowAreaMonitorState.copy$default((NowAreaMonitorState) obj, null, null, null, new ValueHolder5(Boolean.TRUE), 7);
    }
}
