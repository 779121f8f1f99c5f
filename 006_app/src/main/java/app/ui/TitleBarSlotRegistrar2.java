/*
 * Registers the title bar UI component for the "title_bar" slot. It creates a registry scoped to
 * that slot name and logs the implementation and API names. It then calls registerSlot with
 * immediate loading, shown visibility, the provider class and a scene creator that runs when
 * invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.preview.CameoPreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("all")
public final class TitleBarSlotRegistrar2 extends LambdaBase
        implements Function2<ComponentRegistry3, SceneHost, Unit> {
    public final CameoPreviewScene scene;

    public TitleBarSlotRegistrar2(CameoPreviewScene scene) {
        super(2);
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to ComponentRegistry2 regardless of its declared type, so any
        // other registry type fails here.
        ComponentRegistry2 registry = (ComponentRegistry2) p1;
        SceneHost host = (SceneHost) p2;

        String moduleName = "title_bar";
        // The scoped registry reuses the parent's slotRegistry and is passed only to the creator.
        ComponentRegistry2 scope = new ComponentRegistry2(registry.slotRegistry, moduleName);
        VisibilityState agExtra = VisibilityState.SHOW;
        LoadMode scenePriority = LoadMode.IMMEDIATE;

        Logger2.log(
                StringBuilderUtils.release(
                        StringBuilderUtils.acquire()
                                .append("register slotUIComponent ")
                                .append(ApiComponentScene.class.getName())
                                .append(" api ")
                                .append(TitleBarComponentApi.class.getName())
                )
        );

        Class apiType = TitleBarComponentApi.class;
        Class implType = ApiComponentScene.class;
        Class providerType = TitleBarComponentProvider.class;
        Function0 sceneFactory = new CloudDraftSceneCreatorB(
                new ComponentBinder(), scope, host, this.scene
        );

        // The argument order mirrors the player registrar: name, load mode, null, API,
        // implementation, provider, id, visibility, creator. The id must match
        // TitleBarSlotFactory2.
        registry.slotRegistry.registerSlot(
                moduleName, scenePriority, null, apiType, implType,
                providerType, 2063860072, agExtra, sceneFactory
        );
        return Unit.INSTANCE;
    }


}
