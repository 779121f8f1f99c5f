/*
 * Zero-argument callback that looks up the owning crop ratio scene's action set on each call, runs
 * its onConfirm action and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmActionInvoker extends LambdaBase implements Function0<Unit> {
    public final CropRatioScene owner;

    public ConfirmActionInvoker(CropRatioScene scene) {
        super(0);
        this.owner = scene;
    }

    @Override
    public final Unit invoke() {
        ((VideoCropActions) this.owner.getCropActions()).onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
