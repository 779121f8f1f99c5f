/*
 * State reducer returning a copy of the given PreviewUiState made by copy$default with false as
 * the boolean argument, the counterpart of EnableFlagLambda.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetStateLambda extends LambdaBase implements Function1<PreviewUiState, PreviewUiState> {
    public ResetStateLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object $this$setState) {
        return PreviewUiState.copy$default((PreviewUiState) $this$setState, (String) null, (String) null, false, (ValueHolder2) null, 27);
    }
}
