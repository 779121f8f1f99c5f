/*
 * Function1 bound to an AnimPanel. invoke casts its argument to AudioVolume and returns the
 * Boolean result of the panel's shouldInterceptChangeVolume for it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShouldInterceptVolumeFunction extends FunctionReferenceBase implements Function1 {
    public ShouldInterceptVolumeFunction(AnimPanel animPanel) {
        super(1, animPanel, AnimPanel.class, "shouldInterceptChangeVolume", "shouldInterceptChangeVolume(Lcom/ss/android/ugc/gamora/editor/volume/AudioVolume;)Z", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((AnimPanel) this.receiver).shouldInterceptChangeVolume((AudioVolume) obj);
    }
}
