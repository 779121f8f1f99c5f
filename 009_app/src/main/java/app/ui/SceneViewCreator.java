/*
 * Produces a SceneView bound to the captured scene and the supplied DiContainer. It times
 * construction with SystemClock.uptimeMillis and passes that start time to afterInit$als_release.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.Photo2StickerEditRootScene;

import kotlin.jvm.functions.Function1;

public final class SceneViewCreator extends LambdaBase implements Function1<DiContainer, SceneView> {
    public final ComponentRegistry factory;
    public final Photo2StickerEditRootScene scene;

    public SceneViewCreator(CallbackHolder callbackHolder, ComponentRegistry componentRegistry, Photo2StickerEditRootScene photo2StickerEditRootScene) {
        super(1);
        this.factory = componentRegistry;
        this.scene = photo2StickerEditRootScene;
    }

    public Object invoke(Object obj) {
        DiContainer globalDiContainer = (DiContainer) obj;
        long startTime = SystemClock.uptimeMillis();
        // Each call yields a new view component, and all of them share the scene reference fixed
        // at construction.
        SceneView comp = new SceneView(this.scene, globalDiContainer);
        comp.afterInit$als_release(startTime);
        return comp;
    }
}
