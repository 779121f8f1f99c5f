/*
 * Creates the cutout scene for its slot from the root scene and the container passed to invoke,
 * then calls afterInit with the uptime taken just before construction.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.Photo2StickerEditRootScene;

import kotlin.jvm.functions.Function1;

public final class CutoutSceneFactory extends LambdaBase implements Function1 {
    public final ComponentRegistry2 registry;
    public final Photo2StickerEditRootScene rootScene;

    public CutoutSceneFactory(ComponentBinder componentBinder, ComponentRegistry2 componentRegistry2, Photo2StickerEditRootScene photo2StickerEditRootScene) {
        super(1);
        this.registry = componentRegistry2;
        this.rootScene = photo2StickerEditRootScene;
    }

    @Override
    public final Object invoke(Object obj) {
        DiContainer diContainer = (DiContainer) obj;
        long uptimeMillis = SystemClock.uptimeMillis();
        Photo2StickerCutoutScene photo2StickerCutoutScene = new Photo2StickerCutoutScene(this.rootScene, diContainer);
        // getClass() on the registry throws NullPointerException when registry is null, so a
        // missing registry fails before afterInit runs.
        this.registry.getClass();
        photo2StickerCutoutScene.afterInit$als_release(uptimeMillis);
        return photo2StickerCutoutScene;
    }
}
