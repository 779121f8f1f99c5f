/*
 * Reducer returning a copy of the PreviewUiState made by copy$default with the captured message as
 * the first string argument and nothing else captured.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetStringLambda extends LambdaBase implements Function1<PreviewUiState, PreviewUiState> {
    public final String $msg;

    public SetStringLambda(String str) {
        super(1);
        this.$msg = str;
    }

    @Override
    public final Object invoke(Object $this$setState) {
        return PreviewUiState.copy$default((PreviewUiState) $this$setState, this.$msg, (String) null, false, (ValueHolder2) null, 30);
    }
}
