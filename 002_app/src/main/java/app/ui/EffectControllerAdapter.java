/*
 * Implements ControllerListener3 by relaying each call to one EffectController2, renaming where
 * needed; for example, capture start becomes setPlaying(true).
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectControllerAdapter implements ControllerListener3 {
    public final EffectController2 controller;

    public EffectControllerAdapter(EffectController2 effectController) {
        this.controller = effectController;
    }

    @Override
    public final void setResourceDir(String str) {
        this.controller.setResourceDir(str);
    }

    @Override
    public final void bindResultCallback(Function1<? super Integer, Unit> function1) {
        // Wraps the Kotlin function in a new FunctionResultCallback on each bind.
        this.controller.setResultCallback(new FunctionResultCallback(function1));
    }

    @Override
    public final void onAudioTrackAdded(int i, int i2, String str, String str2) {
        EffectController2 effectController = this.controller;
        // Null becomes an empty string before forwarding; str is passed as is.
        if (str2 == null) {
            str2 = "";
        }
        effectController.addAudioTrack(i, i2, str, str2);
    }

    @Override
    public final void onCaptureStart() {
        this.controller.setPlaying(true);
    }
}
