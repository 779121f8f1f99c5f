/*
 * Resets the upload API that the owner returns at call time, then returns Unit. getUploadApi2 must
 * return a non-null value here, because the call is not guarded.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetPanelAction extends LambdaBase implements Function0<Unit> {
    public final AIEffectVideoUploadUIComponent owner;

    public ResetPanelAction(AIEffectVideoUploadUIComponent owner) {
        super(0);
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.owner.getUploadApi2().reset();
        return Unit.INSTANCE;
    }
}
