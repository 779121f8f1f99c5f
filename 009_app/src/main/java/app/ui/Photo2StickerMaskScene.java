/*
 * A mask overlay component that keeps CutoutState2 and forwards outline changes to the cutout API.
 * Showing it dispatches a state-source refresh before show(), and every visibility change then
 * dispatches the flag itself. updateOutline writes the value into this component's state and
 * passes the same int to the injected Photo2StickerCutoutApi as an opacity. Both the preview mask
 * API and the outline API come from the DI container given to the constructor.
 */
package app.ui;

import be.BaseComponent;

import kotlin.jvm.functions.Function0;

public final class Photo2StickerMaskScene extends BaseComponent<Photo2StickerMaskPresenter, OutlineFragment, CutoutState2, CutoutListenerState> implements Photo2StickerMaskPresenter, DiContainerOwner {

    /**
     * Slot 0 holds previewMaskApi and slot 1 holds outlineApi.
     */
    public static final PropertyDescriptor<Object>[] propertyDelegates;

    public static final int PROPERTY_COUNT;

    public final DiContainer diContainer;

    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public final Function0<CutoutState2> primaryStateSupplier;

    public Function0<CutoutState2> getPrimaryStateSupplier() {
        return this.primaryStateSupplier;
    }

    public final Function0<CutoutListenerState> secondaryStateSupplier;

    public Function0<CutoutListenerState> getSecondaryStateSupplier() {
        return this.secondaryStateSupplier;
    }

    public final PropertyDelegate previewMaskApi$delegate;

    public final VideoPreviewController getPreviewMaskApi() {
        return (VideoPreviewController) this.previewMaskApi$delegate.getValue(this, Photo2StickerMaskScene.propertyDelegates[0]);
    }

    public final PropertyDelegate outlineApi$delegate;

    /**
     * The outline API is typed as Photo2StickerCutoutApi, so the component is whatever
     * implementation the container supplies for that interface.
     */
    private final Photo2StickerCutoutApi getOutlineApi() {
        return (Photo2StickerCutoutApi) this.outlineApi$delegate.getValue(this, Photo2StickerMaskScene.propertyDelegates[1]);
    }

    public Photo2StickerMaskScene(ParentScene parentScene, DiContainer diContainer) {
        super(parentScene);
        this.diContainer = diContainer;
        // The injection reads diContainer, which is assigned on the line above.
        this.previewMaskApi$delegate = DiProvider.inject(getDiContainer(), VideoPreviewController.class, null);
        this.outlineApi$delegate = DiProvider.inject(getDiContainer(), Photo2StickerCutoutApi.class, null);
        this.primaryStateSupplier = new CutoutStateFactory(this);
        this.secondaryStateSupplier = new CutoutControllerFactory(this);
    }

    @Override
    public void setMaskVisible(boolean z) {
        if (z) {
            // The source updater is queued before show(); hiding skips it.
            dispatch(new StateSourceUpdater(this));
            show();
        } else {
            hide();
        }
        // The flag updater runs on both branches and only after show() or hide(), so the state
        // flag changes after the visibility.
        dispatch(new StateFlagUpdater(z));
    }

    public final void updateOutline(int i) {
        // The same value feeds both targets: updateOutline(50) dispatches StateIndexUpdater(50)
        // and then calls setCutoutOpacity(50).
        dispatch(new StateIndexUpdater(i));
        getOutlineApi().setCutoutOpacity(i);
    }

    static {
        // Metadata of the injected delegate properties, indexed as in the getters above
        propertyDelegates = new PropertyDescriptor[]{
                new PropertyRef(Photo2StickerMaskScene.class, "previewMaskApi", "getPreviewMaskApi()Lcom/ss/android/ugc/aweme/im/sticker/ugc/photo2sticker/mask/Photo2StickerPreviewMaskApi;", 0),
                new PropertyRef(Photo2StickerMaskScene.class, "outlineApi", "getOutlineApi()Lcom/ss/android/ugc/aweme/im/sticker/ugc/photo2sticker/cutout/Photo2StickerOutlineApi;", 0)
        };
        PROPERTY_COUNT = 8;
    }

}
