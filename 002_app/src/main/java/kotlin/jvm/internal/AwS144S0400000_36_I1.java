/*
 * Packs eight no-argument callbacks into one Function0. Each constructor stores four captured
 * objects and a kind code, and invoke() routes by that code to a static body that casts the four
 * slots back to the types it expects. The bodies do the following: wire camera, tab and scene
 * LiveEvent observers to a navigation scene; dismiss a loading dialog and show a toast; scale a
 * circular image preview and post a delayed view task; build a short-video pipeline; refresh a
 * toolbar item; position and animate a sticker tip above text; and store a map entry before
 * running a callback. A kind must be paired with the constructor whose slot order matches its
 * body's casts, or the casts throw ClassCastException. Instances share no state, but several
 * bodies write fields on the objects they captured.
 */
package kotlin.jvm.internal;

import app.camera.CameraApiComponent;
import app.lambda.ActionRunnable;
import app.lambda.ObserverPairAdapter;
import app.lambda.ObserverQuadAdapter;
import app.lambda.ObserverTripleAdapter;
import app.lambda.ViewRunnable;
import app.mode.CameraMode;
import app.ui.AnimationController4;
import app.ui.AspectIconProvider;
import app.ui.AvatarImageView;
import app.ui.BaseDraweeView;
import app.ui.BottomPanel2;
import app.ui.BottomTabEvents;
import app.ui.CameraController2;
import app.ui.CameraControllerApi;
import app.ui.DiContainer;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.DraweeHierarchy;
import app.ui.FeedController;
import app.ui.FeedPage3;
import app.ui.HostActivity;
import app.ui.ImagePreviewPagerAdapter;
import app.ui.InterpolatorHolder;
import app.ui.LambdaBase;
import app.ui.LoadingDialog3;
import app.ui.MathUtils2;
import app.ui.ModelBuilder;
import app.ui.NavigationSceneFinder;
import app.ui.RecordConfig2;
import app.ui.RecordToolbarItems;
import app.ui.SceneHelper;
import app.ui.SceneHost;
import app.ui.ScaleTypes;
import app.ui.ShimmerTipLayout;
import app.ui.StickerListAdapter;
import app.ui.StickerTextView2;
import app.ui.StickerTipController;
import app.ui.StickerValue;
import app.ui.TabSource2;
import app.ui.TabVisibilityType;
import app.ui.ToastBuilder;
import app.ui.ToolbarItem3;
import app.ui.VideoPipeline;
import app.ui.ViewUtils;

import android.animation.ValueAnimator;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.als.LiveEvent;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.compliance.privacy.settings.video.PrivacySettingDialogRouter;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS144S0400000_36_I1 extends LambdaBase implements Function0 {
    // selects which of the bundled lambda bodies invoke() runs
    public final int kind;
    /**
     * Untyped captured slots, filled by the constructors and read back by the body that kind
     * selects; their real types differ per body.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Slot order used by showPrivacyDialog and showPrivacyDialogAlt: dialog, activity, router,
     * Aweme.
     */
    public AwS144S0400000_36_I1(LoadingDialog3 loadingDialog3, HostActivity hostActivity, PrivacySettingDialogRouter router, Aweme aweme, int kind) {
        super(0);
        this.kind = kind;
        this.first = loadingDialog3;
        this.second = hostActivity;
        this.third = router;
        this.fourth = aweme;
    }

    /**
     * Slot order used by positionStickerTip: controller, tip layout, container, text view.
     */
    public AwS144S0400000_36_I1(StickerTipController stickerTipController, ShimmerTipLayout shimmerTipLayout, ViewGroup viewGroup, StickerTextView2 stickerTextView2, int kind) {
        super(0);
        this.kind = kind;
        this.first = stickerTipController;
        this.second = shimmerTipLayout;
        this.third = viewGroup;
        this.fourth = stickerTextView2;
    }

    /**
     * Slot order used by updateImageScale: adapter, image view, frame, image data.
     */
    public AwS144S0400000_36_I1(ImagePreviewPagerAdapter adapter, AvatarImageView avatarImageView, FrameLayout frameLayout, SingleImageData singleImageData, int kind) {
        super(0);
        this.kind = kind;
        this.first = adapter;
        this.second = avatarImageView;
        this.third = frameLayout;
        this.fourth = singleImageData;
    }

    /**
     * Slot order used by updateToolbarItem: tab source, panel, builder, flag; the Boolean may be
     * null and is copied to the toolbar item unchanged.
     */
    public AwS144S0400000_36_I1(TabSource2 tabSource2, BottomPanel2 bottomPanel2, ModelBuilder modelBuilder, Boolean enabledFlag, int kind) {
        super(0);
        this.kind = kind;
        this.first = tabSource2;
        this.second = bottomPanel2;
        this.third = modelBuilder;
        this.fourth = enabledFlag;
    }

    /**
     * Parameters are not stored in the order given: bindObservers expects the FeedController in
     * first and the DiContainer in third, so the swap here must be kept in step with its casts.
     */
    public AwS144S0400000_36_I1(DiContainer diContainer, SceneHost sceneHost, FeedController feedController, FeedPage3 feedPage3, int kind) {
        super(0);
        this.kind = kind;
        this.first = feedController;
        this.second = sceneHost;
        this.third = diContainer;
        this.fourth = feedPage3;
    }

    /**
     * Slot order used by buildShortVideo: container, pipeline, builder, tab source.
     */
    public AwS144S0400000_36_I1(DiContainer diContainer, VideoPipeline videoPipeline, ModelBuilder modelBuilder, TabSource2 tabSource2, int kind) {
        super(0);
        this.kind = kind;
        this.first = diContainer;
        this.second = videoPipeline;
        this.third = modelBuilder;
        this.fourth = tabSource2;
    }

    /**
     * Slot order used by putAndRun: map key, callback, value, adapter; the key, callback and value
     * may each be null.
     */
    public AwS144S0400000_36_I1(Object key, Function0 function, StickerValue stickerValue, StickerListAdapter stickerListAdapter, int kind) {
        super(0);
        this.kind = kind;
        this.first = key;
        this.second = function;
        this.third = stickerValue;
        this.fourth = stickerListAdapter;
    }

    @Override
    public final Object invoke() {

        // Kinds 0 to 7 each pick one body; kinds 1 and 2 run bodies with identical steps.
        if (kind == 0) {
            return AwS144S0400000_36_I1.bindObservers(this);
        }

        if (kind == 1) {
            return AwS144S0400000_36_I1.showPrivacyDialog(this);
        }

        if (kind == 2) {
            return AwS144S0400000_36_I1.showPrivacyDialogAlt(this);
        }

        if (kind == 3) {
            return AwS144S0400000_36_I1.updateImageScale(this);
        }

        if (kind == 4) {
            return AwS144S0400000_36_I1.buildShortVideo(this);
        }

        if (kind == 5) {
            return AwS144S0400000_36_I1.updateToolbarItem(this);
        }

        if (kind == 6) {
            return AwS144S0400000_36_I1.positionStickerTip(this);
        }

        if (kind == 7) {
            return AwS144S0400000_36_I1.putAndRun(this);
        }

        // Any kind outside 0..7 does nothing and returns null instead of Unit.
        return null;
    }

    public static final Object bindObservers(final AwS144S0400000_36_I1 dispatchLambda4) {
        FeedController feedController = (FeedController) dispatchLambda4.first;
        SceneHost sceneHost = (SceneHost) dispatchLambda4.second;
        DiContainer diContainer = (DiContainer) dispatchLambda4.third;
        FeedPage3 feedPage3 = (FeedPage3) dispatchLambda4.fourth;

        // The scene found for the host serves as the lifecycle owner of every observer below, and
        // it also backs the new SafeHandler. The handler is therefore set on the controller before
        // any observer can fire.
        NavigationScene navigationScene = NavigationSceneFinder.find(sceneHost);
        feedController.safeHandler = new SafeHandler(navigationScene);

        CameraController2 cameraController2 = feedController.cameraController;
        if (cameraController2 == null) {
            cameraController2 = null;
        }
        cameraController2.getZoomEvent().observe(navigationScene, new ObserverPairAdapter(feedPage3, diContainer, 1));

        // The container is queried twice for TabVisibilityType, and each result's visibility event
        // gets its own observer: a pair adapter with code 2 here, and a quad adapter that also
        // captures the resolved instance below.
        diContainer.get(TabVisibilityType.class, null).getVisibilityEvent().observe(navigationScene, new ObserverPairAdapter(feedPage3, diContainer, 2));

        TabVisibilityType tabVisibilityType_2 = diContainer.get(TabVisibilityType.class, null);
        tabVisibilityType_2.getVisibilityEvent().observe(navigationScene, new ObserverQuadAdapter(tabVisibilityType_2, feedController, feedPage3, diContainer, 0));

        diContainer.get(SceneHelper.class, null).getSceneEvent().observe(navigationScene, new ObserverPairAdapter(feedPage3, diContainer, 3));

        diContainer.get(BottomTabEvents.class, null).getBottomTabIndexChangeEvent().observe(navigationScene, new ObserverTripleAdapter(feedController, feedPage3, diContainer, 2));

        CameraController2 cameraController2_18 = feedController.cameraController;
        if (cameraController2_18 == null) {
            cameraController2_18 = null;
        }
        cameraController2_18.getCameraReadyEvent().observe(navigationScene, new ObserverPairAdapter(feedPage3, diContainer, 4));

        CameraController2 cameraController2_19 = feedController.cameraController;
        if (cameraController2_19 == null) {
            cameraController2_19 = null;
        }
        cameraController2_19.getFlashEvent().observe(navigationScene, new ObserverPairAdapter(feedPage3, diContainer, 5));

        // The instance registered under CameraControllerApi is cast to CameraController2, so this
        // line relies on the container holding that concrete type for the key.
        CameraController2 cameraController2_20 = (CameraController2) diContainer.get(CameraControllerApi.class, null);
        cameraController2_20.getEffectEvent().observe(navigationScene, new ObserverQuadAdapter(feedController, feedPage3, diContainer, sceneHost, 1));

        RecordConfig2 recordConfig2 = diContainer.get(RecordConfig2.class, null);
        recordConfig2.getCaptureEvent().observe(navigationScene, new ObserverTripleAdapter(feedController, feedPage3, diContainer, 3));

        recordConfig2.getPreviewEvent().observe(navigationScene, new ObserverTripleAdapter(feedController, feedPage3, diContainer, 0));

        diContainer.get(CameraApiComponent.class, null).getEvent().observe(navigationScene, new ObserverTripleAdapter(feedController, feedPage3, diContainer, 1));

        // Unlike the get() calls above, getOrNull tolerates a missing component. This observer is
        // added only when both the component and its live event exist.
        CameraApiComponent cameraApiComponent = (CameraApiComponent) diContainer.getOrNull(null, CameraApiComponent.class);
        if (cameraApiComponent != null) {
            LiveEvent event = cameraApiComponent.getLiveEvent();
            if (event != null) {
                event.observe(navigationScene, new ObserverPairAdapter(feedController, diContainer, 0));
            }
        }

        return Unit.INSTANCE;
    }

    public static Object showPrivacyDialog(final AwS144S0400000_36_I1 dispatchLambda4) {
        LoadingDialog3 loadingDialog3 = (LoadingDialog3) dispatchLambda4.first;
        // The loading dialog is dismissed first, so the toast shows without the dialog on top.
        ViewUtils.dismiss(loadingDialog3);

        final HostActivity hostActivity = (HostActivity) dispatchLambda4.second;
        final ToastBuilder toastBuilder = new ToastBuilder(hostActivity);
        // The message is a resource id passed straight through to the builder.
        toastBuilder.setMessage(2131835924);
        toastBuilder.show();

        PrivacySettingDialogRouter privacySettingDialogRouter = (PrivacySettingDialogRouter) dispatchLambda4.third;
        // The captured Aweme is forwarded with a false flag after the toast has been shown.
        privacySettingDialogRouter.sendLoopCurrentStoryEvent((Aweme) dispatchLambda4.fourth, false);
        return Unit.INSTANCE;
    }

    public static Object showPrivacyDialogAlt(final AwS144S0400000_36_I1 dispatchLambda4) {
        LoadingDialog3 loadingDialog3 = (LoadingDialog3) dispatchLambda4.first;
        // Runs the same three steps as showPrivacyDialog: dismiss the dialog, show the same toast
        // message, then forward the Aweme with false.
        ViewUtils.dismiss(loadingDialog3);

        final HostActivity hostActivity = (HostActivity) dispatchLambda4.second;
        final ToastBuilder toastBuilder = new ToastBuilder(hostActivity);
        toastBuilder.setMessage(2131835924);
        toastBuilder.show();

        PrivacySettingDialogRouter privacySettingDialogRouter = (PrivacySettingDialogRouter) dispatchLambda4.third;
        privacySettingDialogRouter.sendLoopCurrentStoryEvent((Aweme) dispatchLambda4.fourth, false);
        return Unit.INSTANCE;
    }

    public static Object updateImageScale(final AwS144S0400000_36_I1 dispatchLambda4) {
        ImagePreviewPagerAdapter imagePreviewPagerAdapter = (ImagePreviewPagerAdapter) dispatchLambda4.first;
        // Does nothing unless the adapter is still on its first load. The scaling step
        // additionally requires an image request, while the delayed-task step below runs
        // regardless of the request.
        if (imagePreviewPagerAdapter.isFirstLoad) {
            if (imagePreviewPagerAdapter.imageRequest != null) {
                BaseDraweeView avatarImageView = (AvatarImageView) dispatchLambda4.second;
                ScaleTypes scaleTypes = null;
                if (avatarImageView != null) {
                    DraweeHierarchy draweeHierarchy = (DraweeHierarchy) avatarImageView.getHierarchy();
                    if (draweeHierarchy != null) {
                        scaleTypes = draweeHierarchy.getActualScaleType();
                    }
                }

                // Scaling applies only when the drawee's actual scale type is CIRCLE. A null view
                // or hierarchy leaves scaleTypes null, which fails this test.
                if (Intrinsics.areEqual(scaleTypes, ScaleTypes.CIRCLE)) {
                    FrameLayout frameLayout = (FrameLayout) dispatchLambda4.third;
                    final ViewParent viewParent = frameLayout.getParent();

                    if (viewParent instanceof View) {
                        View imageView2 = (View) viewParent;
                        SingleImageData singleImageData = (SingleImageData) dispatchLambda4.fourth;

                        FrameLayout frameLayout2 = (FrameLayout) dispatchLambda4.third;
                        // Worked example with a 1000x500 parent and ratio 1.0: the ratio 2.0
                        // exceeds 1.0, so fittedWidth is 500 and fittedHeight is 500. The scale is
                        // max(2.0, 1.0) = 2.0, so the frame grows until the fitted image covers
                        // the parent.
                        float f = (float) imageView2.getWidth();
                        float f2 = (float) imageView2.getHeight();
                        float f3 = singleImageData.getImageRatio();

                        // size of the image when fitted into the parent
                        float fittedWidth;
                        float fittedHeight;
                        if (f / f2 > f3) {
                            fittedWidth = f3 * f2;
                            fittedHeight = f2;
                        } else {
                            fittedHeight = f / f3;
                            fittedWidth = f;
                        }
                        // Taking the larger of the two ratios yields a cover scale rather than a
                        // fit scale. The result is never below 1 for a finite fit, because one
                        // dimension always equals the parent's.
                        float f8 = Math.max(f / fittedWidth, f2 / fittedHeight);

                        // A zero-sized parent gives 0/0 = NaN through both branches, and the NaN
                        // check skips scaling. A value of exactly 1 also leaves the frame as it
                        // is.
                        if (!Float.isNaN(f8) && f8 > 1.0f) {
                            ViewUtils.setScaleX(frameLayout2, f8);
                            ViewUtils.setScaleY(frameLayout2, f8);
                        }
                    }
                }
            }
            final ImagePreviewPagerAdapter imagePreviewPagerAdapter_4 = (ImagePreviewPagerAdapter) dispatchLambda4.first;
            // Any runnable posted by an earlier call is removed from the view it was posted on
            // before a new one is stored, so only one delayed task is pending per adapter.
            Runnable runnable = imagePreviewPagerAdapter_4.pendingRunnable;
            if (runnable != null) {
                AvatarImageView imageView3 = imagePreviewPagerAdapter_4.currentImageView;
                if (imageView3 != null) {
                    HandlerHook.viewRemoveCallbacks(imageView3, runnable);
                }
            }

            final AvatarImageView avatarImageView2 = (AvatarImageView) dispatchLambda4.second;
            // The new runnable and its view are recorded on the adapter before posting, which lets
            // the next call cancel them. The view may be null; in that case the runnable is still
            // recorded but never posted.
            final ViewRunnable viewRunnable_new_Runnable = new ViewRunnable(avatarImageView2, 89);
            final ImagePreviewPagerAdapter imagePreviewPagerAdapter_5 = (ImagePreviewPagerAdapter) dispatchLambda4.first;
            imagePreviewPagerAdapter_5.pendingRunnable = viewRunnable_new_Runnable;
            imagePreviewPagerAdapter_5.currentImageView = avatarImageView2;
            final AvatarImageView avatarImageView3 = (AvatarImageView) dispatchLambda4.second;
            if (avatarImageView3 != null) {
                // The task runs 300 ms later on the view's handler.
                HandlerHook.viewPostDelay(avatarImageView3, viewRunnable_new_Runnable, 300L);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object buildShortVideo(final AwS144S0400000_36_I1 dispatchLambda4) {
        final DiContainer diContainer = (DiContainer) dispatchLambda4.first;
        final RecordToolbarItems recordToolbarItems = new RecordToolbarItems(diContainer);

        VideoPipeline videoPipeline = (VideoPipeline) dispatchLambda4.second;
        ModelBuilder videoPipelineConfig = (ModelBuilder) dispatchLambda4.third;
        // The context may be null, and buildWith receives it unchanged.
        final ShortVideoContext shortVideoContext = videoPipelineConfig.shortVideoContext;

        final TabSource2 tabSource2 = (TabSource2) dispatchLambda4.fourth;
        // Unlike most kinds, this returns whatever buildWith produces rather than Unit.
        return videoPipeline.buildWith(shortVideoContext == null ? null : shortVideoContext, recordToolbarItems, tabSource2);
    }

    public static final Object updateToolbarItem(final AwS144S0400000_36_I1 dispatchLambda4) {
        TabSource2 tabSource2 = (TabSource2) dispatchLambda4.first;
        final ToolbarItem3 toolbarItem3 = tabSource2.getToolbarItem();

        BottomPanel2 bottomPanel2 = (BottomPanel2) dispatchLambda4.second;
        final ModelBuilder picAdSocialConfig = (ModelBuilder) dispatchLambda4.third;
        Boolean enabledFlag = (Boolean) dispatchLambda4.fourth;

        // Clears any selection on the toolbar item before its icon and flag are refreshed.
        toolbarItem3.selectedIndex = -1;
        final CameraMode speed = (CameraMode) bottomPanel2.getModeHolder().getValue();
        // The mode held by the bottom panel wins; only when the holder's value is null is the
        // speed read from the builder's camera controller.
        toolbarItem3.aspectIcon = AspectIconProvider.toIcon(speed == null ? picAdSocialConfig.cameraController.getSpeed() : speed);
        toolbarItem3.enabledFlag = enabledFlag;
        return Unit.INSTANCE;
    }

    public static final Object positionStickerTip(final AwS144S0400000_36_I1 dispatchLambda4) {
        StickerTipController stickerTipController = (StickerTipController) dispatchLambda4.first;
        // Every early exit below returns Unit without touching the tip, so the call is safe to
        // repeat until the layout is ready.
        if (stickerTipController.isDisabled) {
            return Unit.INSTANCE;
        }

        ShimmerTipLayout shimmerTipLayout = (ShimmerTipLayout) dispatchLambda4.second;
        ViewParent viewParent = shimmerTipLayout.getParent();
        ViewGroup viewGroup_2 = (ViewGroup) dispatchLambda4.third;
        // Placement needs the tip to be a direct child of the captured container, and both views
        // must be measured with non-zero size.
        if (viewParent != viewGroup_2 || viewGroup_2.getWidth() <= 0 || viewGroup_2.getHeight() <= 0) {
            return Unit.INSTANCE;
        }

        if (shimmerTipLayout.getWidth() <= 0 || shimmerTipLayout.getHeight() <= 0) {
            return Unit.INSTANCE;
        }

        float paddingLeft = (float) viewGroup_2.getPaddingLeft();
        // Rightmost allowed left edge of the tip. If the tip is wider than the padded space, the
        // floor at paddingLeft pins it to the left padding.
        float width = viewGroup_2.getWidth() - viewGroup_2.getPaddingRight() - shimmerTipLayout.getWidth();

        if (width < paddingLeft) {
            width = paddingLeft;
        }

        float paddingTop = (float) viewGroup_2.getPaddingTop();

        // lowest allowed top of the tip inside the container
        int tipHeight = shimmerTipLayout.getHeight();
        // Worked example with container height 600, bottom padding 20 and tip height 40: max is
        // 540. A tip taller than the space is held at paddingTop.
        float max = viewGroup_2.getHeight() - viewGroup_2.getPaddingBottom() - tipHeight;
        if (max < paddingTop) {
            max = paddingTop;
        }

        // When the anchor view is visible and measured, the tip must also end a gap above the
        // anchor's top. That gap is the value 8 converted through DimenUtils.toPx and
        // DpConverter.toDp, and the limit is floored at paddingTop before the smaller limit is
        // taken.
        if (stickerTipController.view.isShown() && stickerTipController.view.getHeight() > 0) {
            View anchorView = stickerTipController.view;
            int[] iArr = new int[2];
            int[] iArr2 = new int[2];
            anchorView.getLocationOnScreen(iArr);
            viewGroup_2.getLocationOnScreen(iArr2);
            float f = (float) (iArr[1] - iArr2[1]) - DpConverter.toDp(DimenUtils.toPx(8)) - tipHeight;
            max = Math.min(max, f < paddingTop ? paddingTop : f);
        }

        float f_11 = viewGroup_2.getWidth() - viewGroup_2.getPaddingLeft() - viewGroup_2.getPaddingRight();
        // Centers the tip in the padded width, then clamps it. Example: width 400, padding 16 each
        // side, tip 100 gives the center 16 + (368 - 100) / 2 = 150, clamped to [16, 284], which
        // stays 150.
        float tipX = MathUtils2.clamp(viewGroup_2.getPaddingLeft() + (f_11 - shimmerTipLayout.getWidth()) / 2.0F, paddingLeft, width);

        // bottom of the last visible text line, relative to the container
        StickerTextView2 stickerTextView2 = (StickerTextView2) dispatchLambda4.fourth;
        int[] textLocation = new int[2];
        int[] containerLocation = new int[2];
        stickerTextView2.getLocationOnScreen(textLocation);
        viewGroup_2.getLocationOnScreen(containerLocation);
        // Vertical offset of the text view inside the container, taken from screen positions so
        // that it works through intermediate parents.
        float textTop = textLocation[1] - containerLocation[1];
        Layout layout = stickerTextView2.getLayout();
        int visibleBottom;
        // Without a laid-out text, the whole view height is treated as the visible bottom.
        if (layout != null && layout.getLineCount() > 0) {
            int layoutHeight = layout.getHeight();
            int gravityOffset;
            // Extra space beside the text depends on vertical gravity. Example: content 200 and
            // layout 120 give an offset of 80; top gravity gives 0, bottom gives 80, and centered
            // gives 40.
            if (layoutHeight > 0) {
                int contentHeight = stickerTextView2.getHeight() - stickerTextView2.getPaddingTop() - stickerTextView2.getPaddingBottom();
                if (contentHeight > layoutHeight) {
                    gravityOffset = contentHeight - layoutHeight;
                    // vertical gravity: 48 is top, 80 is bottom, otherwise centered
                    int verticalGravity = stickerTextView2.getGravity() & 0x70;
                    if (verticalGravity != 48) {
                        if (verticalGravity != 80) {
                            gravityOffset /= 2;
                        }
                    } else {
                        gravityOffset = 0;
                    }
                } else {
                    gravityOffset = 0;
                }
            } else {
                gravityOffset = 0;
            }
            // Bottom of the scrolled viewport in layout coordinates.
            int visibleLimit = stickerTextView2.getScrollY() + stickerTextView2.getHeight() - stickerTextView2.getPaddingTop() - stickerTextView2.getPaddingBottom();
            int lineCount = layout.getLineCount();
            int lastVisibleLine = 0;
            for (int line = 0; line < lineCount; line++) {
                if (layout.getLineTop(line) < visibleLimit && layout.getLineBottom(line) > stickerTextView2.getScrollY()) {
                    lastVisibleLine = line;
                }
            }
            // The line bottom is mapped into view coordinates and kept within [0, view height].
            visibleBottom = MathUtils2.clamp(layout.getLineBottom(lastVisibleLine) + stickerTextView2.getPaddingTop() + gravityOffset - stickerTextView2.getScrollY(), 0,
                    stickerTextView2.getHeight());
        } else {
            visibleBottom = stickerTextView2.getHeight();
        }
        // Desired tip top: just below the visible text plus a gap of the value 12 converted the
        // same way.
        final float f_41 = textTop + visibleBottom + DpConverter.toDp(DimenUtils.toPx(12));

        // A desired top within one unit of the lowest allowed top counts as a collision, and it
        // latches pendingHide.
        boolean z_0_2 = f_41 >= max - 1.0F;
        if (z_0_2) {
            stickerTipController.pendingHide = true;
        } else if (stickerTipController.pendingHide) {
            // Without a collision, an existing latch is cleared only in one of two cases: the
            // text's parent is not a ViewGroup, or there is room for the text plus two tip slots.
            ViewParent viewParent_5 = stickerTextView2.getParent();

            if (viewParent_5 instanceof ViewGroup) {
                View view_2 = (View) viewParent_5;
                Layout layout_2 = stickerTextView2.getLayout();
                // Text height from its layout plus padding; without a layout, the view height is
                // used.
                int i9 = layout_2 != null && layout_2.getLineCount() > 0
                        ? layout_2.getHeight() + stickerTextView2.getPaddingTop() + stickerTextView2.getPaddingBottom()
                        : stickerTextView2.getHeight();

                // The space available is the parent height plus the animation controller's base
                // offset.
                int i_33 = view_2.getHeight() + stickerTipController.animationController.baseOffset;

                // An unmeasured tip falls back to the value 29 converted the same way.
                int itemHeight2 = shimmerTipLayout.getHeight() > 0 ? shimmerTipLayout.getHeight()
                        : DpConverter.toDp(DimenUtils.toPx(Integer.valueOf(29)));

                // Example where the converted gaps come to 12 and 8, text is 300 and tip is 40:
                // 300 + 2 * 60 = 420. That is below a space of 500, so the latch clears.
                if (i9 + (itemHeight2 + DpConverter.toDp(DimenUtils.toPx(12)) + DpConverter.toDp(DimenUtils.toPx(8))) * 2 < i_33) {
                    stickerTipController.pendingHide = false;
                }
            } else {
                stickerTipController.pendingHide = false;
            }
        }

        float i_57;
        // The latched state pins the tip to the lowest allowed top.
        if (stickerTipController.pendingHide) {
            i_57 = max;
        } else if (stickerTipController.stickyCheck.invoke().booleanValue()) {
            // While stickyCheck reports true, the first computed position is cached and reused,
            // then re-clamped each call because the bounds may have changed. When it is false, the
            // cache is dropped.
            Float float_61 = stickerTipController.cachedPosition;
            float f;
            if (float_61 != null) {
                f = float_61;
            } else {
                // Clamped into [paddingTop, max] before caching, so the stored value starts within
                // the bounds of that call.
                f = MathUtils2.clamp(f_41, paddingTop, max);
                stickerTipController.cachedPosition = f;
            }
            i_57 = MathUtils2.clamp(f, paddingTop, max);
        } else {
            // Clearing the cache makes the next sticky period start from a fresh position.
            stickerTipController.cachedPosition = null;
            i_57 = MathUtils2.clamp(f_41, paddingTop, max);
        }

        ViewGroup.LayoutParams layoutParams = shimmerTipLayout.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams_80 = (FrameLayout.LayoutParams) layoutParams;
            // Truncation toward zero: 150.7 becomes a margin of 150.
            int i_83 = (int) tipX;
            int i_84 = (int) i_57;
            // The layout params are written only when a margin changed, so repeated calls with the
            // same position leave the view alone.
            if (layoutParams_80.leftMargin != i_83 || layoutParams_80.topMargin != i_84) {
                // top | start
                layoutParams_80.gravity = 8388659;
                layoutParams_80.leftMargin = i_83;
                layoutParams_80.topMargin = i_84;

                ViewUtils.setLayoutParams(shimmerTipLayout, layoutParams_80);
            }
        }

        // One-shot entry animation: the flag is cleared first so that later calls take the other
        // branch. The tip starts hidden and a short distance down, then fades and slides in over
        // 520 ms.
        if (stickerTipController.isAnimatingIn) {
            stickerTipController.isAnimatingIn = false;
            final float translationY = DpConverter.toDp(DimenUtils.toPx(4));

            // Cancelling any running property animation keeps it from fighting the reset alpha and
            // translation.
            shimmerTipLayout.animate().cancel();
            ViewUtils.setAlpha(shimmerTipLayout, 0.0F);
            ViewUtils.setTranslationY(shimmerTipLayout, translationY);

            // On a collision or a latched hide, the controller also animates toward its target for
            // max. isAnimating is set beforehand; the AwS539S0100000_36_I1 callback receives the
            // tip controller.
            if (z_0_2 || stickerTipController.pendingHide) {
                stickerTipController.isAnimating = true;
                AnimationController4 animationController4 = stickerTipController.animationController;
                animationController4.animateTo(animationController4.computeTarget(max), 520L, new AwS539S0100000_36_I1(stickerTipController, 1186), true);
            }
            shimmerTipLayout.animate().alpha(1.0F).translationY(0.0F).setDuration(520L).setInterpolator(InterpolatorHolder.STANDARD_INTERPOLATOR)
                    .withEndAction(new ActionRunnable(stickerTipController, 119)).start();
        } else if (!stickerTipController.isTextConsuming && !stickerTipController.isAnimating) {
            // Outside the entry animation, and only while nothing else is consuming or animating,
            // an idle animator moves toward the target when pendingHide is latched.
            ValueAnimator valueAnimator_172 = stickerTipController.animationController.animator;
            if ((valueAnimator_172 == null || !valueAnimator_172.isRunning()) && stickerTipController.pendingHide) {
                int target = stickerTipController.animationController.computeTarget(max);
                AnimationController4 animationController4 = stickerTipController.animationController;
                // The animation starts only when the target exceeds the current value, so this
                // path never animates the value downward.
                if (target > animationController4.currentValue) {
                    animationController4.animateTo(target, 520L, null, false);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object putAndRun(final AwS144S0400000_36_I1 dispatchLambda4) {
        Object obj = dispatchLambda4.first;
        // The entry is stored only when both key and value are non-null; an existing entry for the
        // key is replaced.
        if (obj != null) {
            StickerValue stickerValue = (StickerValue) dispatchLambda4.third;
            StickerListAdapter stickerListAdapter = (StickerListAdapter) dispatchLambda4.fourth;
            if (stickerValue != null) {
                stickerListAdapter.getMap().put(obj, stickerValue);
            }
        }
        // The callback runs even when no entry was stored.
        Function0 function0 = (Function0) dispatchLambda4.second;
        if (function0 != null) {
            function0.invoke();
            // Returns the callback object itself, not its result. Without a callback, null is
            // returned.
            return function0;
        }
        return null;
    }
}
