/*
 * Creates a ScenePresenter for the captured scene with the DiContainer passed to invoke. It
 * returns the presenter after afterInit$als_release has run.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.Photo2StickerEditRootScene;

import kotlin.jvm.functions.Function1;

public final class ScenePresenterCreator extends LambdaBase implements Function1<DiContainer, ScenePresenter> {
    public final ComponentRegistry factory;
    public final Photo2StickerEditRootScene scene;

    public ScenePresenterCreator(CallbackHolder callbackHolder, ComponentRegistry componentRegistry, Photo2StickerEditRootScene photo2StickerEditRootScene) {
        super(1);
        this.factory = componentRegistry;
        this.scene = photo2StickerEditRootScene;
    }

    public Object invoke(Object obj) {
        DiContainer globalDiContainer = (DiContainer) obj;
        long startTime = SystemClock.uptimeMillis();
        // Every invoke makes a new presenter; nothing here caches or reuses an earlier one.
        ScenePresenter comp = new ScenePresenter(this.scene, globalDiContainer);
        comp.afterInit$als_release(startTime);
        return comp;
    }
}
