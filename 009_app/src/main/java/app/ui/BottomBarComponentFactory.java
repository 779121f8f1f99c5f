/*
 * Builds the bottom bar component for its slot when the registry calls it with a DI container,
 * passing the root scene along. The start time is read before construction and handed to
 * afterInit, so the time recorded covers building the component.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.Photo2StickerEditRootScene;

import kotlin.jvm.functions.Function1;

public final class BottomBarComponentFactory extends LambdaBase implements Function1 {
    public final ComponentRegistry2 registry;
    public final Photo2StickerEditRootScene rootScene;

    public BottomBarComponentFactory(ComponentBinder componentBinder, ComponentRegistry2 componentRegistry2, Photo2StickerEditRootScene photo2StickerEditRootScene) {
        super(1);
        this.registry = componentRegistry2;
        this.rootScene = photo2StickerEditRootScene;
    }

    @Override
    public final Object invoke(Object obj) {
        DiContainer diContainer = (DiContainer) obj;
        // This is read before the constructor, so the value given to afterInit includes the
        // construction time.
        long uptimeMillis = SystemClock.uptimeMillis();
        Photo2StickerBottomBarComponent photo2StickerBottomBarComponent = new Photo2StickerBottomBarComponent(this.rootScene, diContainer);
        this.registry.getClass();
        photo2StickerBottomBarComponent.afterInit$als_release(uptimeMillis);
        return photo2StickerBottomBarComponent;
    }
}
