/*
 * Provides a CameraConfig2 on demand: each invoke returns createModelState from the owning
 * prepare-stage component's state provider, read at call time rather than when the lambda is
 * built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AIEffectStageModelLambda extends LambdaBase implements Function0<CameraConfig2> {
    public final AIEffectPrepareStageComponent owner;

    public AIEffectStageModelLambda(AIEffectPrepareStageComponent aIEffectPrepareStageComponent) {
        super(0);
        this.owner = aIEffectPrepareStageComponent;
    }

    @Override
    public final Object invoke() {
        return this.owner.getStateProvider().createModelState();
    }
}
