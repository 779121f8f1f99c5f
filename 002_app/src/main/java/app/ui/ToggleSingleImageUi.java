/*
 * Binds an ImageEditRootScene to a no-argument callable that calls
 * toggleUIFromMultiToSingleImage() on the scene each time it is invoked and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSingleImageUi extends FunctionReferenceBase implements Function0<Unit> {

    public ToggleSingleImageUi(ImageEditRootScene scene) {
        super(0, scene, ImageEditRootScene.class, "toggleUIFromMultiToSingleImage", "toggleUIFromMultiToSingleImage()V", 0);
    }

    public Unit invoke() {
        ((ImageEditRootScene) this.receiver).toggleUIFromMultiToSingleImage();
        return Unit.INSTANCE;
    }
}
