/*
 * Builds the text sticker editor panel for its slot. It looks up two frame layouts in the root
 * scene's view and passes them to the panel, together with a new state reference, the root scene
 * and the container.
 */
package app.ui;

import android.os.SystemClock;
import android.widget.FrameLayout;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.Photo2StickerEditRootScene;

import kotlin.jvm.functions.Function1;

public final class SlotFactoryTextSticker extends LambdaBase implements Function1 {
    public final ComponentRegistry2 registry;
    public final Photo2StickerEditRootScene rootScene;

    public SlotFactoryTextSticker(ComponentBinder componentBinder, ComponentRegistry2 componentRegistry2, Photo2StickerEditRootScene photo2StickerEditRootScene) {
        super(1);
        this.registry = componentRegistry2;
        this.rootScene = photo2StickerEditRootScene;
    }

    @Override
    public final Object invoke(Object obj) {
        DiContainer diContainer = (DiContainer) obj;
        long uptimeMillis = SystemClock.uptimeMillis();
        FrameLayout frameLayout = (FrameLayout) ((Scene) this.rootScene).requireViewById(2131371656);
        // This id is the same container id SlotRegistrar gives when it registers this panel's
        // slot, so the panel receives its own slot container as the second layout.
        FrameLayout frameLayout2 = (FrameLayout) ((Scene) this.rootScene).requireViewById(2131383732);
        ((Scene) this.rootScene).requireSceneContext();
        // Each panel built here gets its own new StateRef.
        EditorStickerPanel editorStickerPanel = new EditorStickerPanel(frameLayout, frameLayout2, new StateRef(), this.rootScene, diContainer);
        this.registry.getClass();
        ((BaseComponent) editorStickerPanel).afterInit$als_release(uptimeMillis);
        return editorStickerPanel;
    }
}
