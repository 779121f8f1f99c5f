/*
 * Reads the auto start/stop arbiter from the gesture component's edit preview API on every call
 * and fails fast when the holder has no value yet.
 */
package app.ui;

import dmt.av.video.VEEditorAutoStartStopArbiter;

import kotlin.jvm.functions.Function0;

public final class ArbiterValueProvider extends Lambda implements Function0<VEEditorAutoStartStopArbiter> {
    public final Video2StickerGestureComponent gestureComponent;

    public ArbiterValueProvider(Video2StickerGestureComponent component) {
        super(0);
        this.gestureComponent = component;
    }

    @Override
    public final VEEditorAutoStartStopArbiter invoke() {
        // The value is not cached, so callers always see the holder's current value and not the
        // one from an earlier call.
        VEEditorAutoStartStopArbiter arbiter = (VEEditorAutoStartStopArbiter) gestureComponent.getEditPreviewApi().getArbiterHolder().getValue();
        // An unset holder raises IllegalArgumentException here instead of handing null downstream.
        if (arbiter == null) {
            String msg = "Required value was null.";
            msg.toString();
            throw new IllegalArgumentException(msg);
        }
        return arbiter;
    }
}
