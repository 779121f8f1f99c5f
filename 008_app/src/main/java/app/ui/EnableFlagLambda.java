/*
 * State reducer returning a copy of the given PreviewUiState made by copy$default with true as the
 * boolean argument; ResetStateLambda makes the same call with false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EnableFlagLambda extends LambdaBase implements Function1<PreviewUiState, PreviewUiState> {
    public EnableFlagLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object $this$setState) {
        return PreviewUiState.copy$default((PreviewUiState) $this$setState, (String) null, (String) null, true, (ValueHolder2) null, 27);
    }
}
