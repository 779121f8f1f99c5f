/*
 * Registers the video-to-sticker editor's components with the session once it is handed the
 * registry. Each registration logs the component and its API class, then gives the session the
 * host, a load mode, null, the API class, the implementation class and a factory. Slot
 * registrations also carry a scene class, a container view id and a starting visibility. Six of
 * the nine registrations use IMMEDIATE and three use LAZY. Both lazy slots start with HIDE, and
 * all immediate slots start with SHOW.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Video2StickerComponentRegistrar extends Lambda implements Function1<ComponentRegistry3, Unit> {
    public final Video2StickerEditRootScene scene;

    public Video2StickerComponentRegistrar(Video2StickerEditRootScene video2stickereditrootscene) {
        super(1);
        this.scene = video2stickereditrootscene;
    }

    @Override
    public final Unit invoke(ComponentRegistry3 componentregistry3) {
        // The registry arrives as ComponentRegistry3 and is cast to ComponentRegistry2 to reach
        // its session and host; any other implementation would fail here with ClassCastException.
        ComponentRegistry2 componentregistry2 = (ComponentRegistry2)componentregistry3;
        // Shared log fragments: str3 starts plain registrations, slotPrefix starts slot
        // registrations, and str2 separates the component name from its API name.
        String str3 = "register component ";
        String str2 = " api ";
        String slotPrefix = "register slotUIComponent ";
        LoadMode immediate = LoadMode.IMMEDIATE;

        // plain components and slot UI components registered eagerly
        Logger2.info(StringBuilderUtils.build(StringBuilderUtils.create().append(str3).append(SessionComponent.class.getName()).append(str2)
                .append(ReadyCallback3.class.getName())));
        // Each registration gets its own new CallbackHolder, handed to that registration's
        // factory.
        CallbackHolder holder = new CallbackHolder();
        // SessionComponent is registered under the ReadyCallback3 API. Its factory builds it from
        // the scene's publish edit model.
        componentregistry2.session.register(componentregistry2.host, immediate, null, ReadyCallback3.class, SessionComponent.class,
                new Video2StickerSessionFactory(holder, componentregistry2, this.scene));

        Logger2.info(StringBuilderUtils.build(StringBuilderUtils.create().append(str3).append(StateLoaderImpl.class.getName()).append(str2)
                .append(StateLoader.class.getName())));
        CallbackHolder holder1 = new CallbackHolder();
        // StateLoaderImpl is registered under StateLoader with a factory that takes no scene.
        componentregistry2.session.register(componentregistry2.host, immediate, null, StateLoader.class, StateLoaderImpl.class,
                new SimpleComponentFactory(holder1, componentregistry2));

        // SHOW is used by four slots: the top bar, the crop panel, the overlay and the gesture
        // component.
        VisibilityState show = VisibilityState.SHOW;
        Logger2.info(StringBuilderUtils.build(StringBuilderUtils.create().append(slotPrefix).append(Video2StickerTopBarComponent.class.getName())
                .append(str2).append(VisibilityControl.class.getName())));
        CallbackHolder holder2 = new CallbackHolder();
        // A slot registration takes the plain register arguments plus the slot's scene class, its
        // container view id and its starting visibility.
        componentregistry2.session.registerSlot(componentregistry2.host, immediate, null, VisibilityControl.class, Video2StickerTopBarComponent.class,
                CropVisibilityScene.class, 2131396750, show, new SlotComponentFactory(holder2, componentregistry2, this.scene));

        Logger2.info(StringBuilderUtils.build(StringBuilderUtils.create().append(slotPrefix).append(VideoCropPanel2.class.getName())
                .append(str2).append(ControlPanel2.class.getName())));
        CallbackHolder holder3 = new CallbackHolder();
        // The crop panel slot is registered under ControlPanel2, eagerly and visible, like the top
        // bar before it.
        componentregistry2.session.registerSlot(componentregistry2.host, immediate, null, ControlPanel2.class, VideoCropPanel2.class,
                VideoTrimScene.class, 2131365318, show, new StickerPanelComponentFactory(holder3, componentregistry2, this.scene));

        // lazily created, initially hidden parts
        VisibilityState hide = VisibilityState.HIDE;
        // LAZY is used by exactly three registrations: the preview slot, PreviewLayoutComponent
        // and the EditorStickerPanel slot.
        LoadMode lazy = LoadMode.LAZY;
        Logger2.info(StringBuilderUtils.build(StringBuilderUtils.create().append(slotPrefix).append(Video2StickerPreviewComponent.class.getName())
                .append(str2).append(ShowableView.class.getName())));
        CallbackHolder holder4 = new CallbackHolder();
        // Uses the same container id as the gesture slot registered last, but with LAZY and HIDE
        // where that one uses IMMEDIATE and SHOW.
        componentregistry2.session.registerSlot(componentregistry2.host, lazy, null, ShowableView.class, Video2StickerPreviewComponent.class,
                CropRatioScene.class, 2131379928, hide, new StickerHiddenComponentFactory(holder4, componentregistry2, this.scene));

        Logger2.info(StringBuilderUtils.build(StringBuilderUtils.create().append(str3).append(PreviewLayoutComponent.class.getName()).append(str2)
                .append(TextStickerPanel4.class.getName())));
        CallbackHolder holder5 = new CallbackHolder();
        // A plain lazy registration with no visibility argument. Its factory looks up the same two
        // views as the EditorStickerPanel factory.
        componentregistry2.session.register(componentregistry2.host, lazy, null, TextStickerPanel4.class, PreviewLayoutComponent.class,
                new PreviewComponentFactory2(holder5, componentregistry2, this.scene));

        Logger2.info(StringBuilderUtils.build(StringBuilderUtils.create().append(slotPrefix).append(EditorStickerPanel.class.getName())
                .append(str2).append(TextStickerEditViewLite.class.getName())));
        // The three class objects are kept in locals and passed to the registerSlot call below.
        Class<TextStickerEditViewLite> apiClass = TextStickerEditViewLite.class;
        Class<EditorStickerPanel> componentClass = EditorStickerPanel.class;
        Class<ContentHolder2> sceneClass = ContentHolder2.class;
        CallbackHolder holder6 = new CallbackHolder();
        // The container id given here is also one of the two views its factory looks up when it
        // builds the panel.
        componentregistry2.session.registerSlot(componentregistry2.host, lazy, null, apiClass, componentClass, sceneClass, 2131383732, hide,
                new SlotViewComponentFactory(holder6, componentregistry2, this.scene));

        Logger2.info(StringBuilderUtils.build(StringBuilderUtils.create().append(slotPrefix).append(OverlayPanelComponent.class.getName())
                .append(str2).append(OverlayPanelControl.class.getName())));
        CallbackHolder holder7 = new CallbackHolder();
        // The overlay and gesture slots follow the lazy entries but go back to IMMEDIATE and SHOW.
        componentregistry2.session.registerSlot(componentregistry2.host, immediate, null, OverlayPanelControl.class, OverlayPanelComponent.class,
                OverlayPanelScene.class, 2080637209, show, new StickerEditComponentFactory(holder7, componentregistry2, this.scene));

        Logger2.info(StringBuilderUtils.build(StringBuilderUtils.create().append(slotPrefix).append(Video2StickerGestureComponent.class.getName())
                .append(str2).append(GestureControl.class.getName())));
        CallbackHolder holder8 = new CallbackHolder();
        // Last registration. After it returns, all nine factories are known to the session.
        componentregistry2.session.registerSlot(componentregistry2.host, immediate, null, GestureControl.class, Video2StickerGestureComponent.class,
                GestureScene.class, 2131379928, show, new StickerTimelineComponentFactory(holder8, componentregistry2, this.scene));
        return Unit.INSTANCE;
    }
}
