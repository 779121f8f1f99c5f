/*
 * Registers the player UI component for the "player" slot. It scopes a ComponentRegistry2 to that
 * slot and logs the implementation and API class names. It then calls registerSlot with immediate
 * loading, shown visibility, the layout id and a creator that builds the scene when invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.preview.CameoPreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("all")
public final class PlayerSlotRegistrar extends LambdaBase
        implements Function2<ComponentRegistry3, SceneHost, Unit> {
    public final CameoPreviewScene scene;

    public PlayerSlotRegistrar(CameoPreviewScene scene) {
        super(2);
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // At runtime the first argument must be a ComponentRegistry2, despite the declared
        // ComponentRegistry3 type.
        ComponentRegistry2 componentRegistry = (ComponentRegistry2) p1;
        SceneHost sceneHost = (SceneHost) p2;

        String slotId = "player";
        // The scoped registry shares the parent's slotRegistry and is handed only to the creator.
        ComponentRegistry2 scopedContext = new ComponentRegistry2(componentRegistry.slotRegistry, slotId);
        VisibilityState visibilityState = VisibilityState.SHOW;
        LoadMode loadMode = LoadMode.IMMEDIATE;

        StringBuilder log = StringBuilderUtils.acquire()
                .append("register slotUIComponent ")
                .append(PlayerComponentImpl.class.getName())
                .append(" api ")
                .append(PlayerComponentApi3.class.getName());
        Logger2.log(StringBuilderUtils.release(log));

        Class impl = PlayerComponentImpl.class;
        Class api = PlayerComponentApi3.class;
        // This local shadows the scene field, so the creator below must use this.scene to get the
        // preview scene.
        Class scene = CameoPlayerScene.class;
        Function0 creator = new CloudDraftSceneCreatorA(
                new ComponentBinder(),
                scopedContext,
                sceneHost,
                this.scene
        );
        // The slot name and id here must match those in PlayerSlotFactory.
        componentRegistry.slotRegistry.registerSlot(
                slotId,
                loadMode,
                null,
                api,
                impl,
                scene,
                2131386042,
                visibilityState,
                creator
        );
        return Unit.INSTANCE;
    }

}
