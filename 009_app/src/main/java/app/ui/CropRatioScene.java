/*
 * Drives a video crop screen where the user picks one of four ratio modes and pans or zooms the
 * video inside a crop frame. onShow loads the video size and sticker model through the bridge,
 * syncs the ratio mode and animates the preview from its saved offset into the crop layout; onHide
 * plays the same animation in reverse. Ratio taps go through setRatioMode to the bridge, and the
 * state's ratio-mode property is observed. Fields such as currentScale, savedPreviewOffset and
 * cropAnimator carry values between onShow, animateCropScale and snapCropIntoBounds, and
 * animateCropScale reads video2StickerModel, which only onShow assigns here.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.createx.editor.gesture.GestureInteractItem;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;
import com.ss.android.vesdk.VESize;

import kotlin.Pair;

public final class CropRatioScene extends BaseEditFragment<VideoCropViewStates, VideoCropActions> {

    /**
     * Decides where getBaseScale gets its value: a negative value uses the lazily built
     * defaultScale, any other value uses the cached centre offset.
     */
    public final int layoutMode = FeatureFlags52.cropLayoutMode;

    public final LazyValue navBar = LazyFactory.lazy(new NavBarProvider2(this));

    public final LazyValue cropView = LazyFactory.lazy(new IndicatorViewProvider(this));

    public final LazyValue ratioOptionView1 = LazyFactory.lazy(new TabOneViewProvider(this));

    public final LazyValue ratioOptionView2 = LazyFactory.lazy(new TabTwoViewProvider(this));

    public final LazyValue ratioOptionView3 = LazyFactory.lazy(new TabFourViewProvider(this));

    public final LazyValue ratioOptionView4 = LazyFactory.lazy(new TabThreeViewProvider(this));

    /**
     * Built only when layoutMode is negative and null otherwise, which works because getBaseScale
     * reads it only in that branch.
     */
    public final LazyValue defaultScale =  layoutMode < 0 ? LazyFactory.lazy(new DefaultFloatProvider()) : null;

    public Float cachedBaseScale = null;

    /**
     * Returns the vertical centre used for the crop frame. In the non-negative mode the offset is
     * read once and reused, so later changes in CropLayoutMetrics are not seen after the first
     * call.
     */
    public final float getBaseScale() {
        if (layoutMode < 0) {
            return (Float)defaultScale.getValue();
        } else {
            if (cachedBaseScale == null)
                cachedBaseScale = CropLayoutMetrics.getCenterOffset();
            return cachedBaseScale;
        }
    }

    public final StrokeStyleHolder getCropView() {
        return (StrokeStyleHolder) cropView.getValue();
    }

    /**
     * Fit scale computed by animateCropScale. snapCropIntoBounds treats it as the minimum scale
     * the video is animated back up to.
     */
    public float currentScale = 1.0f;
    /**
     * When true, animateCropScale takes its target from the state's current ratio mode instead of
     * the model's. onShow resets it to false.
     */
    public boolean skipRatioSync;
    public int defaultRatioMode = 1;
    /**
     * Preview offset captured in onShow. animateCropScale starts from it when entering and returns
     * to it when leaving.
     */
    public float savedPreviewOffset;

    public final GestureListener gestureListener = new GestureListener(this);

    /**
     * Kept so that a new animateCropScale run cancels the previous animation instead of both
     * driving the preview.
     */
    public ValueAnimator cropAnimator;

    public Video2StickerModel video2StickerModel;

    // Animates the video back so that it fully covers the crop area again.
    public final void snapCropIntoBounds() {
        Rect rect = new Rect();
        Rect cropAreaRect = getCropView().getCropAreaRect();

        // Builds the crop frame in view coordinates, centred horizontally in the view and
        // vertically on getBaseScale. Halving is integer, so a crop width of 801 in a 1080 view
        // gives left 140 and right 940.
        rect.left = CropLayoutMetrics.viewWidth / 2 - cropAreaRect.width() / 2;
        rect.right = CropLayoutMetrics.viewWidth / 2 + cropAreaRect.width() / 2;
        rect.top = (int) (getBaseScale() - cropAreaRect.height() / 2);
        rect.bottom = (int) (getBaseScale() + cropAreaRect.height() / 2);

        RectF srcRect = getBridge().getVideoRect.invoke();

        // Returns early when the video rect already covers the frame on all four sides.
        if (!(srcRect.top > rect.top || srcRect.bottom < rect.bottom || srcRect.left > rect.left || srcRect.right < rect.right))
            return;

        float initialScale = getBridge().getScale.invoke();
        boolean shouldOffsetScale = initialScale < (float) currentScale;

        RectF rectF = new RectF();
        Matrix matrix = new Matrix();

        // When the video sits below the fit scale, offsets are computed on the rect as it will be
        // after scaling up around its own centre. For example, scale 0.5 against currentScale 0.8
        // gives a factor of 1.6.
        if (shouldOffsetScale) {
            float scaleFactor = this.currentScale / initialScale;
            float focusX = (srcRect.left + srcRect.right) / 2.0F;
            float focusY = (srcRect.top + srcRect.bottom) / 2.0F;
            matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            matrix.mapRect(rectF, srcRect);
            srcRect = rectF;
        }

        float offsetX;
        float offsetY;

        // On each axis only the edge that exposes the frame is moved, and left or top wins when
        // both do. For example, video left 150 against frame left 140 gives offsetX -10.
        if (srcRect.left > (float) rect.left) {
            offsetX = (float) rect.left - srcRect.left;
        } else if (srcRect.right < (float) rect.right) {
            offsetX = (float) rect.right - srcRect.right;
        } else {
            offsetX = 0.0F;
        }

        if (srcRect.top > (float) rect.top) {
            offsetY = (float) rect.top - srcRect.top;
        } else if (srcRect.bottom < (float) rect.bottom) {
            offsetY = (float) rect.bottom - srcRect.bottom;
        } else {
            offsetY = 0.0F;
        }

        FloatRef scaleState = new FloatRef();
        FloatRef xState = new FloatRef();
        FloatRef yState = new FloatRef();

        // Starts at the current scale so the 200 ms update listener can interpolate from it.
        scaleState.element = initialScale;

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(200L);
        valueAnimator.addUpdateListener(new VideoCropScaleAnimatorListener(scaleState, this, shouldOffsetScale, offsetX, xState, offsetY, yState));
        valueAnimator.addListener(new VideoCropAnimatorAdapter(this));
        valueAnimator.start();
    }

    /**
     * Unknown ids are ignored, and each button asks for an animated switch.
     */
    public final void onRatioClick(View view) {
        switch (view.getId()) {
            case R.id.ratio_org:
                setRatioMode(1, true);
                break;
            case R.id.ratio_3to4:
                setRatioMode(2, true);
                break;
            case R.id.ratio_4to3:
                setRatioMode(3, true);
                break;
            case R.id.ratio_9to16:
                setRatioMode(4, true);
                break;
        }
    }

    public final void animateCropScale(boolean isRatioChange) {
        VESize initSize = getBridge().getInitSize.invoke();

        // With skipRatioSync set, the state's ratio mode decides the scale. Otherwise the model's
        // initializeScale is reused when the state matches the model's ratio mode, and a fresh
        // preview scale for the model's mode is requested when it doesn't.
        float targetScale = skipRatioSync
            ? (float) getBridge().getPreviewScaleWithRatio.invoke(PreviewRectUtils.getRatioScale(((VideoCropViewStates) getModelHolder().state).currentRatioMode))
            : (((VideoCropViewStates) getModelHolder().state).currentRatioMode == video2StickerModel.videoCropData.cropRatioMode)
                ? video2StickerModel.editVideoInfo.initializeScale
                : (float) getBridge().getPreviewScaleWithRatio.invoke(PreviewRectUtils.getRatioScale(video2StickerModel.videoCropData.cropRatioMode));

        // Written back so the model holds the scale this animation was based on.
        video2StickerModel.editVideoInfo.initializeScale = targetScale;

        // A scale saved by an earlier crop takes precedence over the target scale.
        float newScale = video2StickerModel.videoCropData.scaleAfterCrop != null
            ? video2StickerModel.videoCropData.scaleAfterCrop.floatValue()
            : targetScale;

        float currentScale;
        int nativeHeight = initSize.height;
        float currentHeight;
        // Fits the video to the crop area. A video whose height-to-width ratio is larger than
        // measuredHeight/cropAreaWidth is fitted by height, otherwise by width. For example,
        // 1080x1920 (1.78) in a 1600-high, 1000-wide area (1.6) fits by height: 1600/1920 ≈ 0.833.
        if ((float) nativeHeight / (float) initSize.width > (float) this.getCropView().getMeasuredHeight() / this.getCropView().getCropAreaWidth()) {
            currentHeight = getCropView().getMeasuredHeight();
            currentScale = currentHeight / nativeHeight;
        } else {
            currentHeight = getCropView().getCropAreaWidth();
            currentScale = currentHeight / initSize.width;
        }

        currentScale = this.currentScale = currentScale;

        // Rescales the saved scale to the crop fit. For example, fit 0.833, target 0.5 and saved
        // 0.6 give 1.0.
        float currentHeightValue = (this.currentScale / targetScale) * newScale;

        ValueAnimator valueAnimator = cropAnimator;
        if (valueAnimator != null){
            valueAnimator.cancel();
        }

        this.cropAnimator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(300L);

        float startScale;
        float endScale;
        // Entering (isRatioChange true) zooms from the saved scale to the crop-fitted scale, and
        // leaving runs the other way.
        if (isRatioChange) {
            startScale = newScale;
            endScale = currentHeightValue;
        } else {
            startScale = currentHeightValue;
            endScale = newScale;
        }

        Pair transform = getBridge().getTransform.invoke();
        float offsetRatio;

        // Uses the preview offset when entering and the centre offset when leaving. offsetRatio
        // turns it into a fraction of view height measured from the middle: a height of 2001
        // halves to 1000, so a target of 800 gives (1000-800)/2001 ≈ 0.1.
        float target = isRatioChange
            ? CropLayoutMetrics.getPreviewOffset()
            : CropLayoutMetrics.getCenterOffset();
        int sizeOffset = CropLayoutMetrics.viewHeight;

        // integer halving of the view height is intended
        offsetRatio = -1.0F * (target - (float) (sizeOffset / 2)) / (float) CropLayoutMetrics.viewHeight;

        // Scales the offset fraction plus the transform's second value by the relative zoom, for
        // example (0.1 + 0.05) * (1.0/0.6 - 1) ≈ 0.1. It is zero when the start and end scales
        // match.
        float v = (offsetRatio + ((Number) transform.getSecond()).floatValue()) * (endScale / startScale - 1);

        float fromCenter;
        float toCenter;
        // The vertical centre runs from the saved preview offset to getBaseScale when entering,
        // and back when leaving.
        if (isRatioChange) {
            fromCenter = savedPreviewOffset;
            toCenter = getBaseScale();
        } else {
            fromCenter = getBaseScale();
            toCenter = savedPreviewOffset;
        }

        FloatRef scaleRef = new FloatRef();
        scaleRef.element = startScale;
        FloatRef offsetRef = new FloatRef();
        FloatRef translationRef = new FloatRef();

        if (cropAnimator != null)
            cropAnimator.addUpdateListener(
                new VideoCropPanAnimatorListener(startScale, endScale, scaleRef, this, toCenter, fromCenter, offsetRef, v, translationRef, isRatioChange)
            );

        if (cropAnimator != null) {
            cropAnimator.addListener(
                new VideoCropAnimatorListener(this, isRatioChange)
            );
        }

        if (cropAnimator != null)
            cropAnimator.start();
    }

    /**
     * Modes outside 1 to 4 fall back to the first option view.
     */
    public final View getRatioOptionView(int ratioMode) {
        switch(ratioMode) {
            case 4:
                return (View) ratioOptionView4.getValue();
            case 3:
                return (View) ratioOptionView3.getValue();
            case 2:
                return (View) ratioOptionView2.getValue();
            case 1:
                return (View) ratioOptionView1.getValue();
            default:
                return (View) ratioOptionView1.getValue();
        }
    }

    public final void setRatioMode(int ratioMode, boolean animate) {
        // Skips the bridge call when the state already has the requested mode, so a repeated tap,
        // or onShow with an unchanged mode, does nothing.
        if (((VideoCropViewStates) getModelHolder().state).currentRatioMode == ratioMode) return;
        getBridge().updateRatioMode.invoke(ratioMode, animate);
    }

    @Override
    public final ViewGroup onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the layout without attaching it to the container.
        return (ViewGroup) ViewUtils.inflate(inflater, 2080702632, viewGroup, false);
    }

    @Override
    public final void onHide() {
        // Plays the entry animation in reverse.
        animateCropScale(false);
    }

    @Override
    public final void onShow() {
        VESize initSize = getBridge().getInitSize.invoke();
        // Must be loaded before setRatioMode and animateCropScale below, since both paths read the
        // model.
        video2StickerModel = getBridge().getVideo2StickerModel.invoke();
        getCropView().setSourceSize(initSize.width, initSize.height);
        setRatioMode(video2StickerModel.videoCropData.cropRatioMode, false);
        // Captured before any animation moves the preview, so the hide animation can return to it.
        savedPreviewOffset = CropLayoutMetrics.getPreviewOffset();
        skipRatioSync = false;
        // animateCropScale needs the crop view's measured height. With a height of 0 the fit scale
        // would be 0, so an unmeasured view defers the work to a runnable posted on that view.
        if (getCropView().getMeasuredHeight() > 0) {
            animateCropScale(true);
        } else {
            HandlerHook.viewPost(getCropView(),new VideoCropShowRunnable(this));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Forces the root to the full screen height.
        requireViewById(R.id.edit_root_view).getLayoutParams().height = ScreenUtils3.getScreenHeight(requireSceneContext());

        Integer navColor = AttrResolver.resolveColor(2131099767, requireSceneContext());
        // The background is applied only when the attribute resolves to a colour.
        if (null != navColor)
            ((TuxNavBar)navBar.getValue()).setNavBackground(navColor);

        TuxNavBar navBarView = (TuxNavBar) navBar.getValue();
        NavActionsBuilder navActions = new NavActionsBuilder();

        FlagNode startAction = new FlagNode();
        startAction.text = requireSceneContext().getString(2131828683);
        startAction.style = ButtonStyle4.SECONDARY;
        startAction.setClickListener(new ConfirmActionInvoker(this));
        navActions.setStartActions(new NavNode[]{startAction});

        NavTitle title = new NavTitle();
        title.text = requireSceneContext().getString(2131834073);
        navActions.title = title;

        FlagNode endAction = new FlagNode();
        endAction.text = requireSceneContext().getString(2131848246);
        endAction.style = ButtonStyle4.SECONDARY;
        endAction.setClickListener(new CropConfirmAction(this));
        navActions.setEndActions(new NavNode[]{endAction});

        navBarView.setNavActions(navActions);

        ViewUtils.bindClickListener(new VideoCropClickListener(this), (View)ratioOptionView1.getValue());
        ViewUtils.bindClickListener(new RatioTwoClickListener(this), (View)ratioOptionView2.getValue());
        ViewUtils.bindClickListener(new RatioFourClickListener(this), (View)ratioOptionView4.getValue());
        ViewUtils.bindClickListener(new RatioThreeClickListener(this), (View)ratioOptionView3.getValue());

        ((View)ratioOptionView1.getValue()).setSelected(true);

        // Routes gesture events on the content view to gestureListener.
        GestureHelper.create(requireSceneContext(), (ViewGroup)requireViewById(R.id.content_view), 0, 12).addItem(new GestureInteractItem(0, gestureListener));

        // Ratio-mode changes are observed only while the scene is at least STARTED. Refresh-view
        // changes go through the static observer.
        observe(getModelHolder(), RatioModeProperty.INSTANCE, Lifecycle.State.STARTED, new TabSelectionHandler2(this));
        BaseEditFragment.observeStatic(this, getModelHolder(), RefreshViewProperty.INSTANCE, new IndicatorAnimationHandler(this));
    }
}
