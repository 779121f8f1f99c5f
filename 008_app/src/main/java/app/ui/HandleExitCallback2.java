/*
 * Handles exit from an I2IState. While veRunning is set, it logs and asks the preview recorder to
 * stop asynchronously, handing over a StopRecordingTask bound to the owner. Otherwise it applies
 * the effect preview at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HandleExitCallback2 extends LambdaBase implements Function1<I2IState, Unit> {
    public final I2ILoadingComponent owner;

    public HandleExitCallback2(I2ILoadingComponent owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object receiver) {
        I2IState state = (I2IState) receiver;
        if (state.veRunning) {
            Logger41.info("AIEffectI2ILoadingComponent", "handleExit, stopRecordAsync");
            owner.getPreviewComponent().getRecorder().stopRecordAsync(new StopRecordingTask(owner));
        } else {
            owner.applyEffectPreview();
        }
        return Unit.INSTANCE;
    }
}
