/*
 * Constructs the mask scene for its slot from the root scene and the given container.
 * SlotRegistrar registers this factory only when a feature flag is enabled.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.Photo2StickerEditRootScene;

import kotlin.jvm.functions.Function1;

public final class MaskSceneFactory extends LambdaBase implements Function1 {
    public final ComponentRegistry2 registry;
    public final Photo2StickerEditRootScene rootScene;

    public MaskSceneFactory(ComponentBinder componentBinder, ComponentRegistry2 componentRegistry2, Photo2StickerEditRootScene photo2StickerEditRootScene) {
        super(1);
        this.registry = componentRegistry2;
        this.rootScene = photo2StickerEditRootScene;
    }

    @Override
    public final Object invoke(Object obj) {
        DiContainer diContainer = (DiContainer) obj;
        // Taken ahead of the constructor, so afterInit receives the moment creation started.
        long uptimeMillis = SystemClock.uptimeMillis();
        Photo2StickerMaskScene photo2StickerMaskScene = new Photo2StickerMaskScene(this.rootScene, diContainer);
        // Throws NullPointerException here if the registry is null.
        this.registry.getClass();
        photo2StickerMaskScene.afterInit$als_release(uptimeMillis);
        return photo2StickerMaskScene;
    }
}
