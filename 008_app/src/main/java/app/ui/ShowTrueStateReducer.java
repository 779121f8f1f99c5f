/*
 * Reducer that ignores the incoming VisibleState and returns a new one holding true.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowTrueStateReducer extends LambdaBase implements Function1<VisibleState, VisibleState> {
    public ShowTrueStateReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return new VisibleState(new ValueHolder5(Boolean.TRUE));
    }
}
