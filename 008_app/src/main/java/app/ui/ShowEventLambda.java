/*
 * Reducer returning a copy of the PreviewUiState with a new ValueHolder2 around Unit; a fresh
 * holder object is made on every call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowEventLambda extends LambdaBase implements Function1<PreviewUiState, PreviewUiState> {
    public ShowEventLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object $this$setState) {
        return PreviewUiState.copy$default((PreviewUiState) $this$setState, (String) null, (String) null, false, new ValueHolder2(Unit.INSTANCE), 15);
    }
}
