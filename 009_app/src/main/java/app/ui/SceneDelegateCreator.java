/*
 * Builds a SceneDelegate from the captured Photo2StickerEditRootScene and the given DiContainer.
 * It then calls afterInit$als_release with the uptime taken just before construction.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.Photo2StickerEditRootScene;

import kotlin.jvm.functions.Function1;

public final class SceneDelegateCreator extends LambdaBase implements Function1<DiContainer, SceneDelegate> {
    public final ComponentRegistry factory;
    public final Photo2StickerEditRootScene scene;

    public SceneDelegateCreator(CallbackHolder lifecycleManager, ComponentRegistry factory, Photo2StickerEditRootScene scene) {
        super(1);
        this.factory = factory;
        this.scene = scene;
    }

    public Object invoke(Object obj) {
        DiContainer receiver = (DiContainer) obj;
        long startTime = SystemClock.uptimeMillis();
        // Unlike the FrameScene and SimpleScene creators, this one does not report the component
        // to ComponentRegistry.onComponentCreated.
        SceneDelegate comp = new SceneDelegate(this.scene, receiver);
        comp.afterInit$als_release(startTime);
        return comp;
    }
}
