/*
 * An editing component that lets the user move, scale and rotate the sticker preview, and switches
 * the screen into and out of an edit mode. It keeps no logic of its own beyond ordering calls to
 * four injected APIs: gesture service, bottom bar, preview and preview mask. State is a
 * CornerRadiusState from a default supplier with a view model built from this component. A
 * coroutine scope is created with the component and cancelled in onDestroy. enterEditMode and
 * exitEditMode toggle the same settings in mirrored order: preview state, bottom bar visibility
 * and mask lock.
 */
package app.ui;

import android.graphics.Rect;

import be.BaseComponent;

import com.bytedance.createx.editor.gesture.GestureInteractItem;
import com.bytedance.createx.editor.gesture.GestureLayout;

import kotlin.jvm.functions.Function0;

public final class Photo2StickerEditScene extends BaseComponent<Photo2StickerEditApi, CornerRadiusScene, CornerRadiusState, CornerRadiusViewModel> implements Photo2StickerEditApi, DiContainerOwner {

    /**
     * Slots 0 to 3 belong to gestureService, bottomBarApi, previewApi and previewMaskApi, in that
     * order.
     */
    public static final PropertyDescriptor<Object>[] propertyDelegates;

    public static final int PROPERTY_COUNT;

    public final DiContainer diContainer;

    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public final Function0<CornerRadiusState> primaryStateSupplier;

    public Function0<CornerRadiusState> getPrimaryStateSupplier() {
        return this.primaryStateSupplier;
    }

    public final Function0<CornerRadiusViewModel> secondaryStateSupplier;

    public Function0<CornerRadiusViewModel> getSecondaryStateSupplier() {
        return this.secondaryStateSupplier;
    }

    public final PropertyDelegate gestureService$delegate;

    private final GestureInteractor getGestureService() {
        return (GestureInteractor) this.gestureService$delegate.getValue(this, Photo2StickerEditScene.propertyDelegates[0]);
    }

    public final PropertyDelegate bottomBarApi$delegate;

    private final StickerListener getBottomBarApi() {
        return (StickerListener) this.bottomBarApi$delegate.getValue(this, Photo2StickerEditScene.propertyDelegates[1]);
    }

    public final PropertyDelegate previewApi$delegate;

    private final HeaderSlotApi getPreviewApi() {
        return (HeaderSlotApi) this.previewApi$delegate.getValue(this, Photo2StickerEditScene.propertyDelegates[2]);
    }

    public final PropertyDelegate previewMaskApi$delegate;

    private final VideoPreviewController getPreviewMaskApi() {
        return (VideoPreviewController) this.previewMaskApi$delegate.getValue(this, Photo2StickerEditScene.propertyDelegates[3]);
    }

    /**
     * Owned by this component: it is created in the constructor and cancelled only in onDestroy.
     */
    public final TaskScope scope;

    public Photo2StickerEditScene(ParentScene parentScene, DiContainer diContainer) {
        super(parentScene);
        this.diContainer = diContainer;
        // These inject calls read diContainer through the getter, so they must run after the
        // assignment above.
        this.gestureService$delegate = DiProvider.inject(getDiContainer(), GestureInteractor.class, null);
        this.bottomBarApi$delegate = DiProvider.inject(getDiContainer(), StickerListener.class, null);
        this.previewApi$delegate = DiProvider.inject(getDiContainer(), HeaderSlotApi.class, null);
        this.previewMaskApi$delegate = DiProvider.inject(getDiContainer(), VideoPreviewController.class, null);
        this.scope = CoroutineScopeFactory.create();
        // Unlike the second supplier, the primary supplier does not capture this component.
        this.primaryStateSupplier = new DefaultStateSupplier();
        this.secondaryStateSupplier = new StateFactory4(this);
    }

    @Override
    public void setInteractive(boolean z) {
        // Interactivity is changed only by dispatching a state copy; the gesture toggles below act
        // on the preview API instead.
        dispatch(new StateCopier4(z));
    }

    public final void enableGestures() {
        getPreviewApi().setGestureEnabled(true);
    }

    public final void disableGestures() {
        getPreviewApi().setGestureEnabled(false);
    }

    public final void registerGestureListener(GestureLayout.OnGestureListener onGestureListener) {
        // Each call adds a new GestureInteractItem, so registering the same listener twice adds it
        // twice.
        getGestureService().addItem(new GestureInteractItem(0, null, onGestureListener, true));
    }

    public final void rotatePreview(float f) {
        // The angle is negated before it is passed on, so rotatePreview(30f) calls rotate(-30f).
        getPreviewApi().rotate(-f);
    }

    public final void scalePreview(float f) {
        getPreviewApi().scale(f);
    }

    public final void movePreview(float f, float f2) {
        getPreviewApi().translate(f, f2);
    }

    public final Rect getMaskBounds() {
        Rect rect = getPreviewMaskApi().getVideoRect();
        // Never returns null: when the mask API has no rect, callers get an empty Rect with all
        // edges at 0.
        return rect == null ? new Rect() : rect;
    }

    public final void enterEditMode() {
        // The preview state is switched with a zero duration on entry, while exit may animate.
        getPreviewApi().setPreviewState(true, 0L);
        getBottomBarApi().prepare();
        getPreviewMaskApi().seekTo(150L, false);
        // The bottom bar is prepared before the seek and hidden after it, and the mask is locked
        // last.
        getBottomBarApi().hide();
        getPreviewApi().setMaskLocked(true);
    }

    public final void exitEditMode() {
        // When device animations are off the duration is 0, so the preview switches back at once
        // instead of animating.
        long animationDuration = DeviceUtils.isAnimationEnabled() ? getPreviewApi().getAnimationDuration() : 0L;
        getPreviewApi().setPreviewState(false, animationDuration);
        getPreviewMaskApi().setProgress(150L, true);
        // The bottom bar is shown again before the mask is unlocked, and it is refreshed last,
        // after it is visible.
        getBottomBarApi().show();
        getPreviewApi().setMaskLocked(false);
        getBottomBarApi().refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The scope is cancelled after the base teardown, so any work launched in it can still run
        // during super.onDestroy().
        CoroutineScopeFactory.cancel(this.scope, null);
    }

    static {
        // Metadata of the injected delegate properties, indexed as in the getters above
        propertyDelegates = new PropertyDescriptor[]{
                new PropertyRef(Photo2StickerEditScene.class, "gestureService", "getGestureService()Lcom/bytedance/createx/editor/gesture/IGestureService;", 0),
                new PropertyRef(Photo2StickerEditScene.class, "photo2StickerBottomBarApi", "getPhoto2StickerBottomBarApi()Lcom/ss/android/ugc/aweme/im/sticker/ugc/photo2sticker/bottombar/Photo2StickerBottomBarApi;", 0),
                new PropertyRef(Photo2StickerEditScene.class, "photo2stickerPreviewApi", "getPhoto2stickerPreviewApi()Lcom/ss/android/ugc/aweme/im/sticker/ugc/photo2sticker/preview/Photo2stickerPreviewApi;", 0),
                new PropertyRef(Photo2StickerEditScene.class, "previewMaskApi", "getPreviewMaskApi()Lcom/ss/android/ugc/aweme/im/sticker/ugc/photo2sticker/mask/Photo2StickerPreviewMaskApi;", 0)
        };
        PROPERTY_COUNT = 8;
    }

}
