/*
 * Registers the edit screen's pieces with the registry passed to invoke. There are nine slot UI
 * components, ten when a feature flag is on, plus two plain components. Each slot is bound to an
 * API, an implementation, a host class, a container id, a starting visibility and a factory. Every
 * registration is logged with its class and API names first and gets a new binder. The return
 * value is Unit, so only the side effects count.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.Photo2StickerEditRootScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlotRegistrar extends LambdaBase implements Function1 {
    public final Photo2StickerEditRootScene rootScene;

    public SlotRegistrar(Photo2StickerEditRootScene photo2StickerEditRootScene) {
        super(1);
        this.rootScene = photo2StickerEditRootScene;
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentRegistry2 componentRegistry2 = (ComponentRegistry2) obj;
        Photo2StickerEditRootScene photo2StickerEditRootScene = this.rootScene;
        // These locals (HIDE, IMMEDIATE) are reused by later registrations, and the SHOW and LAZY
        // variants are declared further down, so moving these declarations changes which slots get
        // which value.
        VisibilityState visibilityState = VisibilityState.HIDE;
        LoadMode loadMode = LoadMode.IMMEDIATE;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(ImageLoadTarget.class.getName()).append(" api ").append(HeaderSlotApi.class.getName())));
        ComponentBinder componentBinder = new ComponentBinder();
        // Every slot call takes its arguments in the same order: owner, load mode, a null third
        // argument, API, implementation, host class, container id, initial visibility, factory.
        componentRegistry2.registrar.registerSlot(componentRegistry2.owner, loadMode, null, HeaderSlotApi.class, ImageLoadTarget.class, StickerEditHost.class, 2131387546, visibilityState, new SceneDelegateCreator(componentBinder, componentRegistry2, photo2StickerEditRootScene));
        Photo2StickerEditRootScene photo2StickerEditRootScene2 = this.rootScene;
        LoadMode loadMode2 = LoadMode.LAZY;
        // The bottom bar panel is the first LAZY registration and still starts with HIDE.
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(Photo2StickerBottomBarPanel.class.getName()).append(" api ").append(BottomBarPanelApi.class.getName())));
        ComponentBinder componentBinder2 = new ComponentBinder();
        componentRegistry2.registrar.registerSlot(componentRegistry2.owner, loadMode2, null, BottomBarPanelApi.class, Photo2StickerBottomBarPanel.class, ImPhoto2StickerFragment.class, 2080636957, visibilityState, new SceneHolderCreator(componentBinder2, componentRegistry2, photo2StickerEditRootScene2));
        Photo2StickerEditRootScene photo2StickerEditRootScene3 = this.rootScene;
        // From here on, slots that pass visibilityState2 start with SHOW; the others keep HIDE.
        VisibilityState visibilityState2 = VisibilityState.SHOW;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(BackController.class.getName()).append(" api ").append(BackControllerApi.class.getName())));
        ComponentBinder componentBinder3 = new ComponentBinder();
        componentRegistry2.registrar.registerSlot(componentRegistry2.owner, loadMode, null, BackControllerApi.class, BackController.class, BackArrowScene.class, 2131396750, visibilityState2, new SceneViewCreator(componentBinder3, componentRegistry2, photo2StickerEditRootScene3));
        Photo2StickerEditRootScene photo2StickerEditRootScene4 = this.rootScene;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(Photo2StickerBottomBarComponent.class.getName()).append(" api ").append(BottomBarComponentApi.class.getName())));
        ComponentBinder componentBinder4 = new ComponentBinder();
        // BottomBarComponentFactory builds the component only when the registry calls it with a
        // container.
        componentRegistry2.registrar.registerSlot(componentRegistry2.owner, loadMode, null, BottomBarComponentApi.class, Photo2StickerBottomBarComponent.class, ComposeStickerFragment.class, 2131365318, visibilityState2, new BottomBarComponentFactory(componentBinder4, componentRegistry2, photo2StickerEditRootScene4));
        Photo2StickerEditRootScene photo2StickerEditRootScene5 = this.rootScene;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(Photo2StickerEditScene.class.getName()).append(" api ").append(EditSceneApi.class.getName())));
        ComponentBinder componentBinder5 = new ComponentBinder();
        componentRegistry2.registrar.registerSlot(componentRegistry2.owner, loadMode, null, EditSceneApi.class, Photo2StickerEditScene.class, CornerRadiusScene.class, 2131374647, visibilityState2, new EditSceneFactory(componentBinder5, componentRegistry2, photo2StickerEditRootScene5));
        Photo2StickerEditRootScene photo2StickerEditRootScene6 = this.rootScene;
        // This one is logged as a component, not a slot UI component, and goes through
        // registerComponent, which takes no host class, container id or visibility.
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(TextStickerPanelComponent.class.getName()).append(" api ").append(TextStickerPanelApi.class.getName())));
        ComponentBinder componentBinder6 = new ComponentBinder();
        componentRegistry2.registrar.registerComponent(componentRegistry2.owner, loadMode2, null, TextStickerPanelApi.class, TextStickerPanelComponent.class, new FrameSceneCreator(componentBinder6, componentRegistry2, photo2StickerEditRootScene6));
        Photo2StickerEditRootScene photo2StickerEditRootScene7 = this.rootScene;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(EditorStickerPanel.class.getName()).append(" api ").append(TextStickerEditViewLite.class.getName())));
        ComponentBinder componentBinder7 = new ComponentBinder();
        // This container id is the same one SlotFactoryTextSticker passes to requireViewById for
        // its second frame layout.
        componentRegistry2.registrar.registerSlot(componentRegistry2.owner, loadMode2, null, TextStickerEditViewLite.class, EditorStickerPanel.class, ContentHolder2.class, 2131383732, visibilityState, new SlotFactoryTextSticker(componentBinder7, componentRegistry2, photo2StickerEditRootScene7));
        Photo2StickerEditRootScene photo2StickerEditRootScene8 = this.rootScene;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(VideoPreviewSlot.class.getName()).append(" api ").append(VideoPreviewController.class.getName())));
        ComponentBinder componentBinder8 = new ComponentBinder();
        // The video preview loads IMMEDIATE but starts with HIDE.
        componentRegistry2.registrar.registerSlot(componentRegistry2.owner, loadMode, null, VideoPreviewController.class, VideoPreviewSlot.class, CropOverlayFragment.class, 2080637209, visibilityState, new VideoPreviewSlotFactory(componentBinder8, componentRegistry2, photo2StickerEditRootScene8));
        Photo2StickerEditRootScene photo2StickerEditRootScene9 = this.rootScene;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(Photo2StickerCutoutScene.class.getName()).append(" api ").append(CutoutSceneApi.class.getName())));
        ComponentBinder componentBinder9 = new ComponentBinder();
        // The cutout scene is LAZY and starts with HIDE.
        componentRegistry2.registrar.registerSlot(componentRegistry2.owner, loadMode2, null, CutoutSceneApi.class, Photo2StickerCutoutScene.class, CutoutScene.class, 2080637192, visibilityState, new CutoutSceneFactory(componentBinder9, componentRegistry2, photo2StickerEditRootScene9));
        // When the flag is off, this invoke registers nothing for MaskSceneApi.
        if (FeatureFlags95.isEnabled()) {
            Photo2StickerEditRootScene photo2StickerEditRootScene10 = this.rootScene;
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(Photo2StickerMaskScene.class.getName()).append(" api ").append(MaskSceneApi.class.getName())));
            ComponentBinder componentBinder10 = new ComponentBinder();
            componentRegistry2.registrar.registerSlot(componentRegistry2.owner, loadMode2, null, MaskSceneApi.class, Photo2StickerMaskScene.class, OutlineFragment.class, 2131368005, visibilityState, new MaskSceneFactory(componentBinder10, componentRegistry2, photo2StickerEditRootScene10));
        }
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(RegistryComponent.class.getName()).append(" api ").append(RegistryComponentApi.class.getName())));
        ComponentBinder componentBinder11 = new ComponentBinder();
        // Unlike the other factories, SimpleSceneCreator gets no root scene.
        componentRegistry2.registrar.registerComponent(componentRegistry2.owner, loadMode, null, RegistryComponentApi.class, RegistryComponent.class, new SimpleSceneCreator(componentBinder11, componentRegistry2));
        Photo2StickerEditRootScene photo2StickerEditRootScene11 = this.rootScene;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(ShowableSlot.class.getName()).append(" api ").append(Showable.class.getName())));
        ComponentBinder componentBinder12 = new ComponentBinder();
        // The last slot uses IMMEDIATE loading and starts with SHOW.
        componentRegistry2.registrar.registerSlot(componentRegistry2.owner, loadMode, null, Showable.class, ShowableSlot.class, VisibleStateFragment.class, 2080637162, visibilityState2, new ScenePresenterCreator(componentBinder12, componentRegistry2, photo2StickerEditRootScene11));
        // Unit.INSTANCE fills the Function1 return; callers get no value from it.
        return Unit.INSTANCE;
    }
}
