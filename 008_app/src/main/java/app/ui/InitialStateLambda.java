/*
 * Builds the starting PreviewUiState: two empty strings, flag false, no event holder, and the
 * debugMatcherView value read from the view model when invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InitialStateLambda extends LambdaBase implements Function0<PreviewUiState> {
    public final AIEffectPreviewPageComponent owner;

    public InitialStateLambda(AIEffectPreviewPageComponent aIEffectPreviewPageComponent) {
        super(0);
        this.owner = aIEffectPreviewPageComponent;
    }

    @Override
    public final Object invoke() {
        return new PreviewUiState("", "", false, this.owner.getViewModel().debugMatcherView, null);
    }
}
