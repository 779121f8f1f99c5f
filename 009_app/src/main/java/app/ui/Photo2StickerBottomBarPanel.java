/*
 * Panel component for the photo-to-sticker screen. It resolves its two collaborators, a bottom-bar
 * API and a simple-crop API, from a dependency container through delegated properties. It also
 * exposes two state factory functions. When shown, it notifies the bottom-bar API and hides the
 * crop view.
 */
package app.ui;

import be.BaseComponent;

import kotlin.jvm.functions.Function0;

public final class Photo2StickerBottomBarPanel extends BaseComponent<Photo2StickerBottomBarPanelApi, ImPhoto2StickerFragment, Photo2StickerOverlayState, Photo2StickerPanelState> implements DiContainerOwner, Photo2StickerBottomBarPanelApi {
    /**
     * The property references at index 0 and 1 must stay paired with the getters that pass them to
     * their delegates.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final int $stable;
    public final DiContainer diContainer;
    public final LifecycleAwareLazy photo2stickerBottomBarApi$delegate;
    public final LifecycleAwareLazy simpleCropApi$delegate;
    public final Function0<Photo2StickerOverlayState> bottomBarStateFactory;
    public final Function0<Photo2StickerPanelState> cutoutStateFactory;

    static {
        KProperty[] properties = new KProperty[2];
        // The name and signature strings describe the delegated getter, and each must match its
        // getter below.
        properties[0] = new PropertyReference(Photo2StickerBottomBarPanel.class, "photo2stickerBottomBarApi", "getPhoto2stickerBottomBarApi()Lcom/ss/android/ugc/aweme/im/sticker/ugc/photo2sticker/bottombar/Photo2StickerBottomBarApi;", 0);
        properties[1] = new PropertyReference(Photo2StickerBottomBarPanel.class, "simpleCropApi", "getSimpleCropApi()Lcom/ss/android/ugc/aweme/im/sticker/ugc/photo2sticker/simplecrop/SimpleCropApi;", 0);
        $$delegatedProperties = properties;
        $stable = 8;
    }

    public Photo2StickerBottomBarPanel(SceneHost host, DiContainer diContainer) {
        super(host);
        this.diContainer = diContainer;
        // This reads the container through getDiContainer, which returns the field assigned just
        // above, so that assignment must come first.
        this.photo2stickerBottomBarApi$delegate = DiProvider.provide(getDiContainer(), Photo2StickerBottomBarApi.class, null);
        this.simpleCropApi$delegate = DiProvider.provide(getDiContainer(), SimpleCropApi.class, null);
        this.bottomBarStateFactory = new Photo2StickerEmptyStateFactory();
        this.cutoutStateFactory = new Photo2StickerStateFactory();
    }

    private final Photo2StickerBottomBarApi getPhoto2stickerBottomBarApi() {
        // Index 0 pairs with the bottom-bar property reference built in the static block.
        return (Photo2StickerBottomBarApi) this.photo2stickerBottomBarApi$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final SimpleCropApi getSimpleCropApi() {
        // Index 1 pairs with the simple-crop property reference built in the static block.
        return (SimpleCropApi) this.simpleCropApi$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public Function0<Photo2StickerOverlayState> getBottomBarStateFactory() {
        return this.bottomBarStateFactory;
    }

    public Function0<Photo2StickerPanelState> getCutoutStateFactory() {
        return this.cutoutStateFactory;
    }

    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void show() {
        // The base show runs first; only then are the bottom-bar API notified and the crop view
        // hidden.
        super.show();
        getPhoto2stickerBottomBarApi().onPanelShown();
        getSimpleCropApi().setVisible(false);
    }
}
