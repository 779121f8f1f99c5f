/*
 * Reducer copying the PreviewUiState with editExitApi and featureEnabledCache from the view model
 * as its two string arguments, both read each time it runs.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SyncPreviewStateLambda extends LambdaBase implements Function1<PreviewUiState, PreviewUiState> {
    public final AIEffectPreviewPageComponent owner;

    public SyncPreviewStateLambda(AIEffectPreviewPageComponent aIEffectPreviewPageComponent) {
        super(1);
        this.owner = aIEffectPreviewPageComponent;
    }

    @Override
    public final Object invoke(Object $this$setState) {
        return PreviewUiState.copy$default((PreviewUiState) $this$setState, this.owner.getViewModel().editExitApi, this.owner.getViewModel().featureEnabledCache, false, (ValueHolder2) null, 28);
    }
}
