/*
 * A UI component for the sticker cutout step that holds its state in ColorPickerState2 and changes
 * it only through dispatched updater objects. Its two state suppliers and two injected APIs are
 * built from the DI container in the constructor. The visibility, opacity, mask, reset and bitmap
 * calls each dispatch one updater, while getCutoutType and getCutoutBitmap answer only while the
 * component is showing. On destroy it recycles the cutout, outline and mask bitmaps stored in
 * state and records each recycle with BitmapCrashChecker.
 */
package app.ui;

import android.graphics.Bitmap;

import be.BaseComponent;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import kotlin.jvm.functions.Function0;

public final class Photo2StickerCutoutScene extends BaseComponent<Photo2StickerCutoutApi, CutoutScene, ColorPickerState2, CutoutBitmapCallbacks> implements Photo2StickerCutoutApi, DiContainerOwner {

    /**
     * Indexed by the delegate getters: slot 0 belongs to previewMaskApi and slot 1 to editModeApi.
     */
    public static final PropertyDescriptor<Object>[] propertyDelegates;

    public static final int PROPERTY_COUNT;

    // Returned by getCutoutBitmap() while the component is showing
    public Bitmap cutoutBitmap;

    public final DiContainer diContainer;

    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    /**
     * Both state suppliers capture this component and are created only after the injected
     * delegates are set.
     */
    public final Function0<ColorPickerState2> primaryStateSupplier;

    public Function0<ColorPickerState2> getPrimaryStateSupplier() {
        return this.primaryStateSupplier;
    }

    public final Function0<CutoutBitmapCallbacks> secondaryStateSupplier;

    public Function0<CutoutBitmapCallbacks> getSecondaryStateSupplier() {
        return this.secondaryStateSupplier;
    }

    public final PropertyDelegate previewMaskApi$delegate;

    public final VideoPreviewController getPreviewMaskApi() {
        return (VideoPreviewController) this.previewMaskApi$delegate.getValue(this, Photo2StickerCutoutScene.propertyDelegates[0]);
    }

    public final PropertyDelegate editModeApi$delegate;

    public final ImageContext getEditModeApi() {
        return (ImageContext) this.editModeApi$delegate.getValue(this, Photo2StickerCutoutScene.propertyDelegates[1]);
    }

    public Photo2StickerCutoutScene(ParentScene parentScene, DiContainer diContainer) {
        super(parentScene);
        // diContainer has to be assigned first because the inject calls below read it through
        // getDiContainer().
        this.diContainer = diContainer;
        this.previewMaskApi$delegate = DiProvider.inject(getDiContainer(), VideoPreviewController.class, null);
        this.editModeApi$delegate = DiProvider.inject(getDiContainer(), ImageContext.class, null);
        this.primaryStateSupplier = new CutoutStateFactoryP(this);
        this.secondaryStateSupplier = new CutoutBitmapFactory(this);
    }

    @Override
    public void setVisibility(boolean z) {
        if (z) {
            // The updater is dispatched before show() so that the state refresh is queued before
            // the component is shown; hiding dispatches nothing.
            dispatch(new VisibilityUpdater(this));
            show();
        } else {
            hide();
        }
    }

    @Override
    public void setCutoutOpacity(int i) {
        // The opacity int is passed unchanged to setOpacity, which wraps it in an OpacityUpdater.
        setOpacity(i);
    }

    @Override
    public void resetCutout() {
        dispatch(new CutoutResetter());
    }

    @Override
    public void onBitmapUpdated(Bitmap bitmap, Bitmap bitmap2) {
        // The argument order is swapped: BitmapUpdater receives the second bitmap first and the
        // first bitmap second.
        dispatch(new BitmapUpdater(bitmap2, bitmap));
    }

    @Override
    public CutoutType getCutoutType() {
        // While hidden this returns null, not a default type.
        if (!isShowing()) {
            return null;
        }
        // Only mode 0 maps to CUTOUT; any other mode, for example 1, maps to CUTOUT_OUTLINE.
        return ((ColorPickerState2) getState()).mode == 0 ? CutoutType.CUTOUT : CutoutType.CUTOUT_OUTLINE;
    }

    @Override
    public Bitmap getCutoutBitmap() {
        if (isShowing()) {
            return this.cutoutBitmap;
        }
        return null;
    }

    public final void setCutoutBitmap(Bitmap bitmap) {
        this.cutoutBitmap = bitmap;
    }

    @Override
    public void onDestroy() {
        // The bitmaps are read from state after super.onDestroy() has run, and each one is
        // recycled only when it is non-null.
        super.onDestroy();
        Bitmap bitmap = ((ColorPickerState2) getState()).cutoutBitmap;
        if (bitmap != null) {
            bitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
        }
        Bitmap bitmap2 = ((ColorPickerState2) getState()).outlineBitmap;
        if (bitmap2 != null) {
            bitmap2.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap2);
        }
        Bitmap bitmap3 = ((ColorPickerState2) getState()).maskBitmap;
        if (bitmap3 != null) {
            bitmap3.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap3);
        }
    }

    @Override
    public void setMaskVisible(boolean z) {
        // Unlike setVisibility, this only dispatches the flag and neither shows nor hides the
        // component.
        dispatch(new MaskVisibilityUpdater(z));
    }

    public final void setOpacity(int i) {
        dispatch(new OpacityUpdater(i));
    }

    static {
        // Metadata of the injected delegate properties, indexed as in the getters above
        propertyDelegates = new PropertyDescriptor[]{
                new PropertyRef(Photo2StickerCutoutScene.class, "previewMaskApi", "getPreviewMaskApi()Lcom/ss/android/ugc/aweme/im/sticker/ugc/photo2sticker/mask/Photo2StickerPreviewMaskApi;", 0),
                new PropertyRef(Photo2StickerCutoutScene.class, "editMode", "getEditMode()Lcom/ss/android/ugc/aweme/shortvideo/photo2sticker/util/EditMode;", 0)
        };
        PROPERTY_COUNT = 8;
    }

}
