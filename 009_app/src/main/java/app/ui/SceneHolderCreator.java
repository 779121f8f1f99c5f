/*
 * Receives a DiContainer, creates a SceneHolder around the captured scene and finishes with
 * afterInit$als_release.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.Photo2StickerEditRootScene;

import kotlin.jvm.functions.Function1;

public final class SceneHolderCreator extends LambdaBase implements Function1<DiContainer, SceneHolder> {
    public final ComponentRegistry factory;
    public final Photo2StickerEditRootScene scene;

    public SceneHolderCreator(CallbackHolder callbackHolder, ComponentRegistry componentRegistry, Photo2StickerEditRootScene photo2StickerEditRootScene) {
        super(1);
        this.factory = componentRegistry;
        this.scene = photo2StickerEditRootScene;
    }

    public Object invoke(Object obj) {
        DiContainer globalDiContainer = (DiContainer) obj;
        // uptimeMillis is read before the constructor, so the start time includes construction. It
        // is not wall-clock time and does not advance during deep sleep.
        long startTime = SystemClock.uptimeMillis();
        SceneHolder comp = new SceneHolder(this.scene, globalDiContainer);
        comp.afterInit$als_release(startTime);
        return comp;
    }
}
