/*
 * State reducer that returns a copy of a BoardEditState with a new ValueHolder5 holding TRUE. Each
 * call therefore produces a fresh event object.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EnableDoneReducer extends LambdaBase implements Function1 {

    public EnableDoneReducer() {
        super(1);
    }


    // Mask 7 keeps every field except the last event
    public final Object invoke(Object obj) {
        BoardEditState boardEditState = (BoardEditState) obj;
        return BoardEditState.copy(boardEditState, false, null, null, new ValueHolder5(Boolean.TRUE), 7);
    }
}
