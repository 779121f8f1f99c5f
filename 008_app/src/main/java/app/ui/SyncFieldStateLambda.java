/*
 * Reducer copying the PreviewUiState with the view model's featureEnabledCache as the second
 * string argument, read each time it runs rather than captured when built.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SyncFieldStateLambda extends LambdaBase implements Function1<PreviewUiState, PreviewUiState> {
    public final AIEffectPreviewPageComponent owner;

    public SyncFieldStateLambda(AIEffectPreviewPageComponent aIEffectPreviewPageComponent) {
        super(1);
        this.owner = aIEffectPreviewPageComponent;
    }

    @Override
    public final Object invoke(Object $this$setState) {
        return PreviewUiState.copy$default((PreviewUiState) $this$setState, (String) null, this.owner.getViewModel().featureEnabledCache, false, (ValueHolder2) null, 29);
    }
}
