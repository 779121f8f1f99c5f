/*
 * Registers the toolbar UI component for the "toolbar" slot, choosing between two setups from the
 * scene's toolbar config. In creator mode it registers ChildSceneComponent with
 * ToolbarCreatorProvider and CloudDraftSceneCreatorC. Otherwise it registers
 * EmptyChildSceneComponent with ToolbarViewerProvider and CloudDraftSceneCreatorD. Both paths log
 * the chosen implementation and register under the same slot name, id, load mode and visibility,
 * so each call makes exactly one toolbar registration.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.preview.CameoPreviewScene;
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("all")
public final class ToolbarSlotRegistrar extends LambdaBase
        implements Function2<ComponentRegistry3, SceneHost, Unit> {
    public final CameoPreviewScene scene;

    public ToolbarSlotRegistrar(CameoPreviewScene scene) {
        super(2);
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // At runtime the registry argument must be a ComponentRegistry2, whatever its declared
        // type.
        ComponentRegistry2 componentRegistry = (ComponentRegistry2) p1;
        SceneHost sceneHost = (SceneHost) p2;

        String slotId = "toolbar";
        // Built once before the branch and shared by whichever creator gets made.
        ComponentRegistry2 scopedContext = new ComponentRegistry2(componentRegistry.slotRegistry, slotId);
        // Reads the scene's toolbar config value the same way ToolbarSlotFactory does, casts it to
        // CreatorPanelBuilder, and lets isCreatorMode pick the branch.
        CreatorPanelBuilder builderA = (CreatorPanelBuilder) ((CloudDraftCameoPreviewScene) this.scene).toolbarConfig.getValue();
        if (builderA.isCreatorMode()) {
            VisibilityState visibilityState = VisibilityState.SHOW;
            LoadMode loadMode = LoadMode.IMMEDIATE;

            Logger2.log(
                    StringBuilderUtils.release(
                            StringBuilderUtils.acquire()
                                    .append("register slotUIComponent ")
                                    .append(ChildSceneComponent.class.getName())
                                    .append(" api ")
                                    .append(ToolbarComponentApi.class.getName())
                    )
            );

            // With the implementation class and the creator, this provider class is what separates
            // the creator-mode setup from the viewer setup.
            Class<ToolbarCreatorProvider> sceneProvider = ToolbarCreatorProvider.class;
            Class<ToolbarComponentApi> api = ToolbarComponentApi.class;
            Class<ChildSceneComponent> impl = ChildSceneComponent.class;
            Function0 creator = new CloudDraftSceneCreatorC(
                    new ComponentBinder(),
                    scopedContext,
                    sceneHost,
                    this.scene
            );
            // This uses the same slot name and id as the other branch, so changing one means
            // changing both branches and ToolbarSlotFactory.
            componentRegistry.slotRegistry.registerSlot(
                    slotId,
                    loadMode,
                    null,
                    api,
                    impl,
                    sceneProvider,
                    2131396640,
                    visibilityState,
                    creator
            );
        } else {
            VisibilityState visibility = VisibilityState.SHOW;
            LoadMode scenePriority = LoadMode.IMMEDIATE;

            Logger2.log(
                    StringBuilderUtils.release(
                            StringBuilderUtils.acquire()
                                    .append("register slotUIComponent ")
                                    .append(EmptyChildSceneComponent.class.getName())
                                    .append(" api ")
                                    .append(ToolbarComponentApi.class.getName())
                    )
            );

            // Viewer setup: the same API is paired with EmptyChildSceneComponent,
            // ToolbarViewerProvider and CloudDraftSceneCreatorD.
            Class<ToolbarViewerProvider> uiProvider = ToolbarViewerProvider.class;
            Class<EmptyChildSceneComponent> audioImpl = EmptyChildSceneComponent.class;
            Class<ToolbarComponentApi> audioApi = ToolbarComponentApi.class;
            Function0 sceneCreator = new CloudDraftSceneCreatorD(
                    new ComponentBinder(),
                    scopedContext,
                    sceneHost,
                    this.scene
            );
            // This mirrors the creator-mode call except for the classes and the creator.
            componentRegistry.slotRegistry.registerSlot(
                    slotId,
                    scenePriority,
                    null,
                    audioApi,
                    audioImpl,
                    uiProvider,
                    2131396640,
                    visibility,
                    sceneCreator
            );
        }
        return Unit.INSTANCE;
    }

}
