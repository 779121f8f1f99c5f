/*
 * Decline path of the cancel prompt, as the onCancel log text marks it: it only logs
 * isShowI2VResult and leaves all page and view model state unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelLambda extends LambdaBase implements Function0<Unit> {
    public final AIEffectPreviewPageComponent owner;

    public CancelLambda(AIEffectPreviewPageComponent aIEffectPreviewPageComponent) {
        super(0);
        this.owner = aIEffectPreviewPageComponent;
    }

    @Override
    public final Object invoke() {
        Logger41.info("AIEffectPreviewPageComponent", "onCancelClick onCancel, showI2VResult " + owner.isShowI2VResult);
        return Unit.INSTANCE;
    }
}
