/*
 * Reports an ImageEditRootScene's supportMemoryOpt field through a no-argument Boolean callable,
 * reading the field anew on each invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;

import kotlin.jvm.functions.Function0;

public final class MemoryOptSupportCheck2 extends FunctionReferenceBase implements Function0<Boolean> {

    public MemoryOptSupportCheck2(ImageEditRootScene imageEditRootScene) {
        super(0, imageEditRootScene, ImageEditRootScene.class, "isSupportMemoryOpt", "isSupportMemoryOpt()Z", 0);
    }

    public Boolean invoke() {
        return ((ImageEditRootScene) this.receiver).supportMemoryOpt;
    }
}
