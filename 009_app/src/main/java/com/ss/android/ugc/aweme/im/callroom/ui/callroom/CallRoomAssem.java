/*
 * Runs the call room screen: onViewCreated registers this class as a call-event listener, styles
 * and wires the call buttons, shows the peer's avatar and name from the board's CallRoomParams,
 * plays an entrance animation, starts seven lifecycle-scoped coroutine jobs and attaches layout
 * listeners. Views and helpers come from provider-backed lazy fields. When featureMode is
 * negative, five values (call components, avatar loader, avatar container and the two text sizes)
 * come from lazies; otherwise they come from nullable cache fields filled on first use. The
 * current audio route from AudioRouteController drives the route icon and the route menu, and
 * isMuted drives the mute button. Call events and call end start a one-time fade guarded by
 * isClosing, and onDestroy cancels the animators this class holds and unregisters the listener.
 */
package com.ss.android.ugc.aweme.im.callroom.ui.callroom;

import app.ui.InterpolatorFactory;
import app.ui.ImageOptions;
import app.ui.ViewUtils;
import app.ui.LottieAnimationView;
import app.ui.AnimatedProperty;
import app.ui.AnimatorHolder;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.KProperty;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.AssemClass;
import app.ui.KClassRef;
import app.ui.ListUtils;
import app.ui.MathUtils2;
import app.ui.ObjectRef;
import app.ui.ListUtils3;
import app.ui.CoroutineLauncher;
import app.ui.DpConverter;
import app.ui.TuxIconParams;
import app.ui.AssemLazyValue;
import app.ui.BoardParamKey;
import app.ui.AssemViewModelFactory;
import app.ui.NewListFactory;
import app.ui.LifecycleBinder;
import app.ui.DimenUtils;
import app.ui.DarkModeChecker;
import app.ui.ViewModelOwnerFactory;
import app.ui.ViewModelStoreFactory;
import app.ui.AssemArgsProvider;
import app.ui.GradientDrawableBuilder;
import app.ui.ViewModelFactoryCache;
import app.ui.AvatarView2;
import app.ui.PopupGravity;
import app.ui.PopupBuilder2;
import app.ui.PopupParams;
import app.ui.AvatarLoaderFactory;
import app.ui.AvatarLoadOptions;
import app.ui.FeatureFlags52;
import app.ui.AudioRoute2;
import app.ui.ActionMenuPopup;
import app.ui.MenuItem2;
import app.ui.PopupHolder4;
import app.ui.CallAction;
import app.ui.CallEventListener;
import app.ui.HideTipRunnable;
import app.ui.TipFadeEndAction;
import app.ui.LayoutUpdateRunnable;
import app.ui.HidePopupRunnable;
import app.ui.ScaleUpdateListener2;
import app.ui.ScaleAnimatorListener2;
import app.ui.CircleOutlineProvider;
import app.ui.ShowTipRunnable;
import app.ui.LottieStatus;
import app.ui.CallSession2;
import app.ui.TouchScaleListener;
import app.ui.ToggleOneClick;
import app.ui.ToggleTwoClick;
import app.ui.CallRoomClickListener;
import app.ui.SpeakerClick;
import app.ui.SpeakerLongClick;
import app.ui.MuteClick;
import app.ui.HangupClick;
import app.ui.RootLayoutChange;
import app.ui.InitialLayoutTask;
import app.ui.ChildLayoutChange;
import app.ui.AudioRouteController;
import app.ui.AudioRouteEvent;
import app.ui.DismissAction6;
import app.ui.RoomStateNotifier;
import app.ui.CallRoomParams;
import app.ui.FloatButtonSnapManager;
import app.ui.ClassKeyProvider;
import app.ui.VmFactoryDefaults;
import app.ui.StoreOwnerProvider;
import app.ui.CallViewModelCreator;
import app.ui.RouteIconProvider;
import app.ui.ParentViewGroupProvider;
import app.ui.AvatarLoaderProvider;
import app.ui.AvatarViewProvider;
import app.ui.TitleTextSizeProvider;
import app.ui.ContainerViewProvider;
import app.ui.TitleTextViewProvider;
import app.ui.StatusTextViewProvider;
import app.ui.SubtitleTextSizeProvider;
import app.ui.AvatarRootProvider;
import app.ui.CallComponentsProvider;
import app.ui.RootViewGroupProvider;
import app.ui.LottieViewProvider;
import app.ui.SpeakerIconViewProvider;
import app.ui.MuteLabelProvider;
import app.ui.MuteIconViewProvider;
import app.ui.ControlsViewGroupProvider;
import app.ui.InnerPulseViewProvider;
import app.ui.OuterPulseViewProvider;
import app.ui.RouteTextProvider;
import app.ui.CallRoomSpeakerRouteSelector;
import app.ui.CallRoomUsbRouteSelector;
import app.ui.CallRoomEarpieceRouteSelector;
import app.ui.CallRoomBluetoothRouteSelector;
import app.ui.CallRoomSubscribeUiStateJob;
import app.ui.CallRoomSelectorsTextJob;
import app.ui.CallRoomSelectorsStateJob;
import app.ui.CallRoomSubscribeUiState4;
import app.ui.CallRoomSubscribeUiState5;
import app.ui.CallRoomSubscribeUiState6;
import app.ui.CallRoomSubscribeUiState7;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader;
import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo;
import com.ss.android.ugc.aweme.im.callroom.call.CallComponents;
import com.ss.android.ugc.aweme.im.callroom.viewmodel.CallViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallRoomAssem extends UISlotAssem implements CallEventListener {

    /**
     * One-element array, filled in the static initializer, holding a reference to the vm property
     * together with its getVm signature.
     */
    public static final KProperty<Object>[] delegatedProperties;

    /**
     * Title text size in pixels, read once on the non-negative featureMode path; null means not
     * read yet. applyScale multiplies this base, not the current size, so repeated scaling never
     * compounds.
     */
    public Float cachedTitleTextSize;

    /**
     * Avatar loader cached on the non-negative featureMode path of onViewCreated; it stays null
     * when no avatar view exists, so the next call tries again.
     */
    public IDMAvatarLoader avatarLoader;

    /**
     * Call components found through LifecycleBinder on the first getCallComponents call when
     * featureMode is not negative, then reused.
     */
    public CallComponents callComponents;

    /**
     * Status text size in pixels, cached by getSubtitleTextSize on the non-negative featureMode
     * path and used as the unscaled base in applyScale.
     */
    public Float cachedSubtitleTextSize;

    /**
     * Parent of the avatar view, found once by applyScale on the non-negative featureMode path; a
     * null result is looked up again on the next call.
     */
    public ViewGroup avatarContainer;

    /**
     * Wraps the Lottie view, is created in onViewCreated, and is detached by refreshLottie and
     * onDestroy; null after destroy.
     */
    public CallSession2 callSession;

    /**
     * Set of the six looping pulse animators started by startPulse; stopPulse cancels it and sets
     * it back to null.
     */
    public AnimatorSet pulseAnimator;

    /**
     * Cancelled in onDestroy when non-null.
     */
    public AnimatorHolder animatorHolder1;

    /**
     * Cancelled in onDestroy when non-null, after animatorHolder1.
     */
    public AnimatorHolder animatorHolder2;

    /**
     * Entrance timeline built at the end of onViewCreated; cancelled and cleared in onDestroy.
     */
    public AnimatorSet entranceAnimatorSet;

    /**
     * The 300 ms shrink animator from animateToFloatingWindow. Starting a new shrink cancels the
     * old one first, so at most one runs at a time.
     */
    public ValueAnimator frameAnimator;

    /**
     * Selects the mute button's icon, tint, fill and label in updateMuteIcon; this class only
     * reads it.
     */
    public boolean isMuted;

    /**
     * hideTip does nothing while this is null; when set, hideTip hides it and removes its pending
     * hidePopupRunnable.
     */
    public View tipView;

    /**
     * Tip label created by the first showTip call and reused by later calls, so at most one tip
     * view is added to the container.
     */
    public TuxTextView tipText;

    /**
     * One-way latch: once hideTipAndFade sets it, later close requests are ignored and the fade
     * runs only once.
     */
    public boolean isClosing;

    /**
     * Factory built the first time getDefaultViewModelProviderFactory runs and returned on every
     * later call.
     */
    public ViewModelFactoryCache viewModelFactory;

    /**
     * Read once per instance. A negative value sends five values through lazy providers, and their
     * lazy fields are null otherwise, so each getter checks this before touching them.
     */
    public final int featureMode = FeatureFlags52.lazyMode;

    /**
     * Null unless featureMode is negative; getCallComponents only reads it on that path.
     */
    public final LazyValue callComponentsLazy;

    /**
     * Lazy holder for the CallViewModel; getVm resolves it through LIZ().
     */
    public final AssemVMLazy vmLazy;

    /**
     * Board parameter of type CallRoomParams; its value may be null, in which case onViewCreated
     * skips the avatar and name.
     */
    public final AssemLazyValue roomParams;

    public final LazyValue avatarViewLazy;

    public final LazyValue avatarLoaderLazy;

    public final LazyValue rootView;

    public final LazyValue controlsGroup;

    public final LazyValue speakerIcon;

    public final LazyValue muteLabel;

    public final LazyValue muteIconView;

    public final LazyValue routeText;

    public final LazyValue routeIconLazy;

    public final LazyValue lottieHolder;

    public final LazyValue statusText;

    public final LazyValue innerPulseView;

    public final LazyValue outerPulseView;

    public final LazyValue avatarRootView;

    public final LazyValue avatarContainerLazy;

    public final LazyValue titleText;

    public final LazyValue titleTextSizeLazy;

    public final LazyValue subtitleTextSizeLazy;

    public final LazyValue containerView;

    /**
     * Scale applied by the last effective applyScale call; NaN until the first one, so that call
     * is never skipped.
     */
    public float lastScale;

    /**
     * Removed from tipView by hideTip so a pending popup hide cannot fire afterwards.
     */
    public final Runnable hidePopupRunnable;

    /**
     * Auto-hide for the tip label; showTip cancels and reposts it on each call, which restarts the
     * 2000 ms timer.
     */
    public final Runnable hideTipRunnable;

    /**
     * Posted by applyScale after any pending copy is removed, so several layout changes in one
     * frame produce one follow-up run.
     */
    public final Runnable layoutUpdateRunnable;

    static {
        // Builds the reference that delegatedProperties exposes for the vm property.
        KProperty[] ls = new KProperty[1];
        PropertyReference u = new PropertyReference(CallRoomAssem.class, "vm", "getVm()Lcom/ss/android/ugc/aweme/im/callroom/viewmodel/CallViewModel;", 0);
        ls[0] = u;
        delegatedProperties = ls;
    }

    public CallRoomAssem() {
        // Each provider receives this instance and is only called on first getValue. The
        // featureMode-gated lazies are null otherwise, and their getters use the cache fields
        // instead.
        this.callComponentsLazy = this.featureMode < 0 ? LazyFactory.lazy(new CallComponentsProvider(this)) : null;
        KClassRef kClass = Reflection.getOrCreateKotlinClass(CallViewModel.class);
        ClassKeyProvider v = new ClassKeyProvider(kClass);
        VmFactoryDefaults w = VmFactoryDefaults.INSTANCE;
        // The view-model key, store owner, factory producer and argument providers are all bound
        // to this assem. bindLazy registers the finished lazy under that key.
        Function0 function = AssemViewModelFactory.viewModelKey(this, (AssemClass) kClass);
        AssemVMLazy lazy = new AssemVMLazy(function, v, (Function0) new NewListFactory(), (Function0) AssemViewModelFactory.storeOwner(this), (Function0) AssemViewModelFactory.factoryProducer(this), new StoreOwnerProvider(this), w, (Function0) new ViewModelStoreFactory(this), (Function0) new ViewModelOwnerFactory(this), (Function0) new AssemArgsProvider(this));
        AssemViewModelFactory.bindLazy(this, function, lazy);
        this.vmLazy = lazy;

        // Reads CallRoomParams from the board, using the result of checkSupervisorPrepared as the
        // lazy's first argument.
        this.roomParams = new AssemLazyValue(this.checkSupervisorPrepared(), (Function0) new BoardParamKey(this, CallRoomParams.class, null));
        this.avatarViewLazy = LazyFactory.lazy(new AvatarViewProvider(this));
        this.avatarLoaderLazy = this.featureMode < 0 ? LazyFactory.lazy(new AvatarLoaderProvider(this)) : null;
        this.rootView = LazyFactory.lazy(new RootViewGroupProvider(this));
        this.controlsGroup = LazyFactory.lazy(new ControlsViewGroupProvider(this));
        this.speakerIcon = LazyFactory.lazy(new SpeakerIconViewProvider(this));
        this.muteLabel = LazyFactory.lazy(new MuteLabelProvider(this));
        this.muteIconView = LazyFactory.lazy(new MuteIconViewProvider(this));
        this.routeText = LazyFactory.lazy(new RouteTextProvider(this));
        this.routeIconLazy = LazyFactory.lazy(new RouteIconProvider(this));
        this.lottieHolder = LazyFactory.lazy(new LottieViewProvider(this));
        this.statusText = LazyFactory.lazy(new StatusTextViewProvider(this));
        this.innerPulseView = LazyFactory.lazy(new InnerPulseViewProvider(this));
        this.outerPulseView = LazyFactory.lazy(new OuterPulseViewProvider(this));
        this.avatarRootView = LazyFactory.lazy(new AvatarRootProvider(this));
        this.avatarContainerLazy = this.featureMode < 0 ? LazyFactory.lazy(new ParentViewGroupProvider(this)) : null;
        this.titleText = LazyFactory.lazy(new TitleTextViewProvider(this));
        this.titleTextSizeLazy = this.featureMode < 0 ? LazyFactory.lazy(new TitleTextSizeProvider(this)) : null;
        this.subtitleTextSizeLazy = this.featureMode < 0 ? LazyFactory.lazy(new SubtitleTextSizeProvider(this)) : null;
        this.containerView = LazyFactory.lazy(new ContainerViewProvider(this));
        // NaN never compares as close to a real scale, so the first layout pass always applies its
        // scale.
        this.lastScale = Float.NaN;
        this.hidePopupRunnable = new HidePopupRunnable(this);
        this.hideTipRunnable = new HideTipRunnable(this);
        this.layoutUpdateRunnable = new LayoutUpdateRunnable(this);
    }

    /**
     * Builds three animators on one view: scale X and Y grow from 1 to the given scale while alpha
     * falls from 0.2 to 0. Each lasts 3350 ms and uses the same start delay, which gives an
     * expanding, fading ring. startPulse uses 1.3 with no delay for the inner view and 1.2 with
     * 500 ms for the outer one.
     */
    public static final List createPulseAnimators(float scale, long delay, View view) {
        List anims = ListUtils.listOf(new ObjectAnimator[]{
            ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, scale),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, scale),
            ObjectAnimator.ofFloat(view, View.ALPHA, 0.2f, 0.0f)});
        for (ObjectAnimator anim : (List<ObjectAnimator>) anims) {
            anim.setDuration(3350L);
            // A repeat count of -1 is ValueAnimator.INFINITE, so these loop until stopPulse
            // cancels the set.
            anim.setRepeatCount(-1);
            anim.setInterpolator(InterpolatorFactory.standardCurve());
            anim.setStartDelay(delay);
        }
        return anims;
    }

    // Spring-driven press feedback shared by all call buttons.
    public static void setupTouchScale(TuxIconView view) {
        // Spring stiffness is 299.62. The damping ratio comes from a damping coefficient of 23.05
        // divided by 2·√stiffness with unit mass: √299.62 ≈ 17.31, so 23.05 / 34.62 ≈ 0.666, which
        // is underdamped and overshoots slightly.
        ImageOptions options = new ImageOptions(1.0f);
        options.setStiffness(299.62f);
        options.setDampingRatio(23.05f / ((float) Math.sqrt(299.6199951171875) * 2.0f));
        // Each call creates new holders, so every button keeps its own touch state inside its
        // listener.
        ObjectRef startRef = new ObjectRef();
        ObjectRef lastRef = new ObjectRef();
        view.setOnTouchListener(new TouchScaleListener(startRef, lastRef, options));
    }

    // Pads the button panel and resizes every icon inside its rows.
    public static void resizeButtons(int horizontalPadding, int verticalPadding, int iconSize, ViewGroup group) {
        // Uses the same horizontal padding on both sides and the same vertical padding on top and
        // bottom.
        group.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        int childCount = group.getChildCount();
        // Walks exactly two levels: direct children that are ViewGroups are rows, and only
        // TuxIconView items inside rows are resized. Icons placed directly in the group, or nested
        // deeper, keep their size.
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                ViewGroup row = (ViewGroup) child;
                int rowCount = row.getChildCount();
                for (int j = 0; j < rowCount; j++) {
                    View item = row.getChildAt(j);
                    if (item instanceof TuxIconView) {
                        TuxIconView icon = (TuxIconView) item;
                        // The existing params are changed in place and then reapplied, which makes
                        // the view request a new layout.
                        ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
                        layoutParams.width = iconSize;
                        layoutParams.height = iconSize;
                        ViewUtils.setIconLayoutParams(icon, layoutParams);
                    }
                }
            }
        }
    }

    public final View getAvatarRoot() {
        return (View) this.avatarRootView.getValue();
    }

    /**
     * The action and both strings are ignored; every call event starts the closing fade.
     */
    @Override
    public final void onCallEvent(CallAction action, String s1, String s2) {
        hideTipAndFade();
    }

    /**
     * On the non-negative featureMode path, throws IllegalArgumentException when the
     * "CallComponents" dependency is missing; otherwise the first result is cached for the
     * instance's lifetime.
     */
    public final CallComponents getCallComponents() {
        if (this.featureMode < 0) return (CallComponents) this.callComponentsLazy.getValue();
        CallComponents components = this.callComponents;
        if (components == null) {
            components = (CallComponents) LifecycleBinder.getDependency(this, "CallComponents");
            if (components == null) {
                throw new IllegalArgumentException("null dependencies");
            }
            this.callComponents = components;
        }
        return components;
    }

    public final ViewGroup getRootView() {
        return (ViewGroup) this.rootView.getValue();
    }

    public final TuxIconView getSpeakerIcon() {
        return (TuxIconView) this.speakerIcon.getValue();
    }

    public final ViewGroup getControlsGroup() {
        return (ViewGroup) this.controlsGroup.getValue();
    }

    public final TuxIconView getRouteIcon() {
        return (TuxIconView) this.routeIconLazy.getValue();
    }

    /**
     * On the non-negative path, a missing title view gives 0, and that 0 is cached too. applyScale
     * then skips title scaling, because it only scales sizes above zero.
     */
    public final float getTitleTextSize() {
        if (this.featureMode < 0) return (Float) this.titleTextSizeLazy.getValue();
        Float f = this.cachedTitleTextSize;
        if (f == null) {
            TextView value = (TextView) this.titleText.getValue();
            f = value != null ? value.getTextSize() : 0.0f;
            this.cachedTitleTextSize = f;
        }
        return f;
    }

    /**
     * Returns the view model held by vmLazy.
     */
    public final CallViewModel getVm() {
        return (CallViewModel) this.vmLazy.LIZ();
    }

    /**
     * Does nothing when no tipView is set. Otherwise it cancels the pending popup hide, sets the
     * view to GONE (8) and sends DismissAction6(0) to the call store.
     */
    public final void hideTip() {
        View view = this.tipView;
        if (view == null) {
            return;
        }
        HandlerHook.viewRemoveCallbacks(view, this.hidePopupRunnable);
        ViewUtils.setVisibility(8, view);
        this.getCallComponents().getStore().dispatch(new DismissAction6(0));
    }

    /**
     * Sets the root button group to GONE, and shows the controls group and the speaker icon (0 =
     * VISIBLE). onViewCreated uses these visibilities to choose which panel to animate.
     */
    public final void resetViews() {
        ViewUtils.setGroupVisibility(8, this.getRootView());
        ViewUtils.setGroupVisibility(0, this.getControlsGroup());
        ViewUtils.setIconVisibility(this.getSpeakerIcon(), 0);
    }

    // Shrinks the room into the floating bubble; runs the callback right away if the view has no size yet.
    public final void animateToFloatingWindow(float targetX, float targetY, Window window, View dimView, Function0<Unit> onEnd) {
        // Scale factors map the current size onto the square bubble. For example, a 1080×1920
        // container with a 180 px bubble gives scaleX = 0.1667 and scaleY = 0.09375. A container
        // that is not laid out skips the animation and calls onEnd directly.
        View container = this.LJJIZ();
        int width = container.getWidth();
        int height = container.getHeight();
        if (width > 0 && height > 0) {
            float floatSize = FloatButtonSnapManager.floatSize;
            float cornerRadius = FloatButtonSnapManager.floatCornerRadius;
            float scaleX = floatSize / width;
            float scaleY = floatSize / height;
            // A top-left pivot keeps that corner fixed while the container shrinks.
            container.setPivotX(0.0f);
            container.setPivotY(0.0f);
            CircleOutlineProvider outline = new CircleOutlineProvider();
            // The original outline provider and clip flag are captured before being replaced and
            // passed to the end listener along with the other saved values.
            ViewOutlineProvider outlineProvider = container.getOutlineProvider();
            boolean clipToOutline = container.getClipToOutline();
            container.setOutlineProvider(outline);
            container.setClipToOutline(true);
            WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
            float dimAmount = attributes != null ? attributes.dimAmount : 0.0f;
            // Window dimming is animated only when a window exists and its dimAmount is above
            // zero. The dim view's alpha defaults to 1 when no view is given.
            boolean hasDim = window != null && dimAmount > 0.0f;
            float alpha = dimView != null ? dimView.getAlpha() : 1.0f;
            ValueAnimator previous = this.frameAnimator;
            // Cancels any shrink still running before this one replaces it in frameAnimator.
            if (previous != null) {
                previous.cancel();
            }
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(300L);
            animator.setInterpolator(InterpolatorFactory.standardCurve());
            // Drives a 0→1 fraction over 300 ms; the update listener gets both scales, the target
            // point, the corner radius, the outline and the dim values.
            animator.addUpdateListener(new ScaleUpdateListener2(scaleX, scaleY, container, targetX, targetY, cornerRadius, outline, dimView, alpha, hasDim, window, dimAmount));
            animator.addListener(new ScaleAnimatorListener2(this, container, outlineProvider, clipToOutline, onEnd, hasDim, window, dimAmount, dimView, alpha));
            this.frameAnimator = animator;
            animator.start();
            return;
        }
        onEnd.invoke();
    }

    @Override
    public final void onRoomInfoChanged(RoomInfo roomInfo) {
    }

    @Override
    public final void onCallEnded() {
        hideTipAndFade();
    }

    public final void showTip(String text) {
        // A null text is ignored, and so is a container from LJJIZ() that is not a FrameLayout,
        // because the tip needs FrameLayout gravity.
        if (text == null) return;
        View view = this.LJJIZ();
        if (!(view instanceof FrameLayout)) return;
        ViewGroup viewGroup = (ViewGroup) view;
        TuxTextView tip = this.tipText;
        if (tip == null) {
            // First use only: builds a label with 12 dp horizontal and 8 dp vertical padding, a 12
            // dp rounded background, and a place at the bottom centre with 20 dp side margins.
            tip = new TuxTextView(viewGroup.getContext(), null, 6, 0);
            tip.setTuxFont(61);
            tip.setTextColor(DarkModeChecker.getColor(2131100652, tip.getContext()));
            tip.setPadding(DimenUtils.round(DpConverter.dpToPx(12)), DimenUtils.round(DpConverter.dpToPx(8)), DimenUtils.round(DpConverter.dpToPx(12)), DimenUtils.round(DpConverter.dpToPx(8)));
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.cornerRadius = DpConverter.dpToPx(12);
            builder.colorRes = 2131100568;
            tip.setBackground(builder.build(tip.getContext()));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            lp.setMarginStart(DimenUtils.round(DpConverter.dpToPx(20)));
            lp.setMarginEnd(DimenUtils.round(DpConverter.dpToPx(20)));
            viewGroup.addView(tip, lp);
            this.tipText = tip;
        }
        // Cancels the previous auto-hide, so quick repeated tips each get a full 2000 ms.
        HandlerHook.viewRemoveCallbacks(tip, this.hideTipRunnable);
        tip.setText(text);
        // Resets alpha and visibility on every call, whatever state the last hide cycle left the
        // label in.
        ViewUtils.setTextAlpha(tip, 1.0f);
        ViewUtils.setTextVisibility(tip, 0);
        // ShowTipRunnable runs from the label's message queue, after the current frame's work.
        HandlerHook.viewPost(tip, new ShowTipRunnable(this, tip));
        HandlerHook.viewPostDelay(tip, this.hideTipRunnable, 2000L);
    }

    /**
     * Shows a menu above the route icon listing the audio routes. Speaker always comes first, then
     * USB if available or earpiece if not, then Bluetooth if available, so it holds two or three
     * items. The current route gets the check icon; 0 means no check icon.
     */
    public final void showRouteMenu() {
        TuxIconView anchor = this.getRouteIcon();
        Context context = anchor.getContext();
        // Nothing is shown when the anchor has no context.
        if (context == null) return;
        AudioRouteEvent routeState = (AudioRouteEvent) this.getAudioRouteController().getState().getValue();
        AudioRoute2 route = routeState.route;
        ArrayList<MenuItem2> items = new ArrayList<MenuItem2>();
        String label = context.getString(2131833029);
        int checkedIcon = route == AudioRoute2.SPEAKER ? 2130774965 : 0;
        items.add(new MenuItem2(label, new CallRoomSpeakerRouteSelector(this), 2130774768, null, checkedIcon, null, 0, false, false, null, 1000));
        Set<AudioRoute2> routes = routeState.availableRoutes;
        AudioRoute2 usb = AudioRoute2.USB_HEADSET;
        // USB and earpiece share the second slot: when a USB headset is available, the earpiece
        // entry is left out.
        if (routes.contains(usb)) {
            String usbLabel = context.getString(2131833037);
            int usbChecked = route == usb ? 2130774965 : 0;
            items.add(new MenuItem2(usbLabel, new CallRoomUsbRouteSelector(this), 2130773992, null, usbChecked, null, 0, false, false, null, 1000));
        } else {
            String earLabel = context.getString(2131833038);
            int earChecked = route == AudioRoute2.EARPIECE ? 2130774965 : 0;
            items.add(new MenuItem2(earLabel, new CallRoomEarpieceRouteSelector(this), 2130774915, null, earChecked, null, 0, false, false, null, 1000));
        }
        Set<AudioRoute2> routes1 = routeState.availableRoutes;
        AudioRoute2 bluetooth = AudioRoute2.BLUETOOTH;
        if (routes1.contains(bluetooth)) {
            String btLabel = context.getString(2131833036);
            int btChecked = route == bluetooth ? 2130774965 : 0;
            items.add(new MenuItem2(btLabel, new CallRoomBluetoothRouteSelector(this), 2130774771, null, btChecked, null, 0, false, false, null, 1000));
        }
        // Centres a 240 dp menu on the icon. At density 3 with a 216 px icon: (720 − 216) / 2 =
        // 252 px. The −20 dp vertical offset below lifts it clear of the icon.
        int xOffset = (DimenUtils.round(DpConverter.dpToPx(240)) - this.getRouteIcon().getWidth()) / 2;
        ActionMenuPopup menu = new ActionMenuPopup(context);
        // All items go in as one group.
        menu.setItems(Collections.singletonList(items));
        ((PopupHolder4) menu).rootView = (ViewGroup) this.LJJIZ().getRootView();
        anchor = this.getRouteIcon();
        PopupParams params = ((PopupBuilder2) menu).anchorParams;
        params.anchor = anchor;
        params.showArrow = false;
        params.gravity = PopupGravity.TOP;
        ((PopupBuilder2) menu).setOffset(xOffset, -DimenUtils.round(DpConverter.dpToPx(20)));
        ((PopupBuilder2) menu).build().show();
    }

    public final void startPulse() {
        // Stops and resets any running pulse first, so restarting never stacks two sets on the
        // same views.
        this.stopPulse();
        Context context = this.LJJIZ().getContext();
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        // A corner radius of Float.MAX_VALUE gives a fully rounded shape. The same builder makes
        // two separate drawables, one per view.
        builder.cornerRadius = Float.MAX_VALUE;
        builder.colorRes = 2131100568;
        ((View) this.innerPulseView.getValue()).setBackground(builder.build(context));
        ((View) this.outerPulseView.getValue()).setBackground(builder.build(context));
        List inner = createPulseAnimators(1.3f, 0L, (View) this.innerPulseView.getValue());
        List outer = createPulseAnimators(1.2f, 500L, (View) this.outerPulseView.getValue());
        AnimatorSet set = new AnimatorSet();
        // Joins both lists into six animators that start together; the outer ring's own 500 ms
        // delay offsets it from the inner one.
        set.playTogether(ListUtils3.plus(inner, outer));
        set.start();
        this.pulseAnimator = set;
    }

    public final void stopPulse() {
        // Can be called before any pulse has started; a null set is skipped.
        AnimatorSet set = this.pulseAnimator;
        if (set != null) {
            set.cancel();
        }
        this.pulseAnimator = null;
        // Leaves both rings invisible at rest (alpha 0, scale 1), so a cancelled mid-cycle pulse
        // leaves no half-grown ring on screen.
        View inner = (View) this.innerPulseView.getValue();
        ViewUtils.setAlpha(inner, 0.0f);
        ViewUtils.setScaleX(inner, 1.0f);
        ViewUtils.setScaleY(inner, 1.0f);
        View outer = (View) this.outerPulseView.getValue();
        ViewUtils.setAlpha(outer, 0.0f);
        ViewUtils.setScaleX(outer, 1.0f);
        ViewUtils.setScaleY(outer, 1.0f);
    }

    public final void updateMuteIcon() {
        // Redraws the mute button from isMuted as a 32 dp icon. The two states swap icon, tint and
        // fill, and the stroke stays the same. The unmuted fill uses the same colour resource as
        // the muted tint, and the muted fill uses the stroke's resource.
        TuxIconView icon = (TuxIconView) this.muteIconView.getValue();
        TuxIconParams iconParams = new TuxIconParams();
        Integer size = 32;
        iconParams.width = DimenUtils.round(DpConverter.dpToPx(size));
        iconParams.height = DimenUtils.round(DpConverter.dpToPx(size));
        boolean muted = this.isMuted;
        iconParams.iconRes = muted ? 2130774342 : 2130774339;
        iconParams.tintColor = muted ? Integer.valueOf(2131100567) : Integer.valueOf(2131100558);
        icon.setTuxIcon(iconParams);
        View background = (View) this.muteIconView.getValue();
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.cornerRadius = Float.MAX_VALUE;
        builder.colorRes = this.isMuted ? Integer.valueOf(2131100568) : Integer.valueOf(2131100567);
        builder.strokeWidth = DimenUtils.round(DpConverter.dpToPx(0.5));
        builder.strokeColorRes = 2131100568;
        background.setBackground(builder.build(((View) this.muteIconView.getValue()).getContext()));
        ((TextView) this.muteLabel.getValue()).setText(((View) this.muteLabel.getValue()).getContext().getString(this.isMuted ? 2131833079 : 2131833028));
    }

    @Override
    public final void onRtcInfoChanged(RoomInfo roomInfo, RtcInfo rtcInfo) {
    }

    /**
     * Redraws the route button and its label from the current route. Bluetooth and USB have their
     * own icon and label; every other route, speaker and earpiece included, shares the default
     * pair. Only the earpiece switches the colours to the highlighted scheme. The route must be
     * non-null, because a switch on a null enum throws.
     */
    public final void updateRouteIcon() {
        AudioRoute2 route = ((AudioRouteEvent) this.getAudioRouteController().getState().getValue()).route;
        boolean isEarpiece = route == AudioRoute2.EARPIECE;
        int iconRes;
        switch (route) {
            case BLUETOOTH:
                iconRes = 2130774771;
                break;
            case USB_HEADSET:
                iconRes = 2130773992;
                break;
            default:
                iconRes = 2130774768;
                break;
        }
        TuxIconView icon = this.getRouteIcon();
        TuxIconParams iconParams = new TuxIconParams();
        iconParams.width = DimenUtils.round(DpConverter.dpToPx(32));
        iconParams.height = DimenUtils.round(DpConverter.dpToPx(32));
        iconParams.iconRes = iconRes;
        // Same colour swap as updateMuteIcon, with the earpiece route taking the place of the
        // muted state.
        iconParams.tintColor = isEarpiece ? Integer.valueOf(2131100567) : Integer.valueOf(2131100558);
        icon.setTuxIcon(iconParams);
        View background = this.getRouteIcon();
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.cornerRadius = Float.MAX_VALUE;
        builder.colorRes = isEarpiece ? Integer.valueOf(2131100568) : Integer.valueOf(2131100567);
        builder.strokeWidth = DimenUtils.round(DpConverter.dpToPx(0.5));
        builder.strokeColorRes = 2131100568;
        background.setBackground(builder.build(this.getRouteIcon().getContext()));
        TextView label = (TextView) this.routeText.getValue();
        Context context = ((View) this.routeText.getValue()).getContext();
        int labelRes;
        // Chooses the label with the same three-way split as the icon.
        switch (route) {
            case BLUETOOTH:
                labelRes = 2131833036;
                break;
            case USB_HEADSET:
                labelRes = 2131833037;
                break;
            default:
                labelRes = 2131833039;
                break;
        }
        label.setText(context.getString(labelRes));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default is fetched on every call, but it is only used when the cached
        // factory is first built.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ViewModelFactoryCache factory = this.viewModelFactory;
        // Double-checked creation: the field is read again under the lock so that two threads
        // racing here build just one factory. It pairs a CallViewModel creator with the default
        // factory.
        if (factory == null) {
            synchronized (this) {
                factory = this.viewModelFactory;
                if (factory == null) {
                    Object[] creators = {CallViewModel.class, new CallViewModelCreator(this)};
                    return this.viewModelFactory = new ViewModelFactoryCache(creators, defaultFactory);
                }
            }
        }
        return factory;
    }

    @Override
    public final String getTag() {
        return "CallRoomAssem";
    }

    @Override
    public final void onMembersChanged(RoomInfo roomInfo, List<Long> list, String str, String str2) {
    }

    public final void refreshLottie() {
        // Does nothing while isActiveFlow is true. Otherwise it detaches the session's animation,
        // listener and pending action, then parks the Lottie view on the ACTIVE status's start
        // frame.
        if ((Boolean) this.getVm().isActiveFlow.getValue()) return;
        CallSession2 t = this.callSession;
        if (t != null) {
            t.lottieView.cancelAnimation();
            t.statusListener = null;
            t.pendingAction = null;
        }
        ((LottieAnimationView) this.lottieHolder.getValue()).setFrame(LottieStatus.ACTIVE.getStartFrame());
    }

    /**
     * While isActiveFlow is true, shows a fixed resource string; otherwise shows the view model's
     * current duration text.
     */
    public final void updateStatusText() {
        ((TextView) this.statusText.getValue()).setText(((Boolean) this.getVm().isActiveFlow.getValue()).booleanValue()
                ? this.LJJIZ().getContext().getString(2131842570) : (CharSequence) this.getVm().durationText.getValue());
    }

    // Scales the layout against a 360x700dp reference screen, clamped to 0.5..1.
    public final void applyScale(int width, int height) {
        // Skips sizes of zero or below, such as a view that has not been measured yet.
        if (width <= 0 || height <= 0) {
            return;
        }
        float density = this.LJJIZ().getResources().getDisplayMetrics().density;
        // Example: density 3 and 1080×1920 px give 360 dp and 640 dp, so the ratios are 1.0 and
        // 0.914 and the smaller one, 0.914, is kept. A 720×1000 px screen at density 2 gives
        // min(1.0, 0.714) = 0.714. The result never goes below 0.5 or above 1.
        float scale = MathUtils2.coerceIn(Math.min(width / density / 360.0f, height / density / 700.0f), 0.5f, 1.0f);
        // Changes under 0.02 are ignored to avoid relayout loops from tiny size changes; NaN
        // always lets the first call through.
        if (!Float.isNaN(this.lastScale) && Math.abs(scale - this.lastScale) < 0.02f) {
            return;
        }
        this.lastScale = scale;
        // Rounds the dp value to pixels first, then scales and truncates: 160 dp at density 3 is
        // 480 px, and 480 × 0.914 gives 438.
        int avatarSize = (int) (DimenUtils.round(DpConverter.dpToPx(160)) * scale);
        ViewGroup container;
        if (this.featureMode < 0) {
            container = (ViewGroup) this.avatarContainerLazy.getValue();
        } else {
            container = this.avatarContainer;
            if (container == null) {
                // The avatar's parent is cached, even when null, and looked up again on the next
                // call while null.
                View avatar = this.getAvatarView();
                ViewParent parent = avatar != null ? avatar.getParent() : null;
                container = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                this.avatarContainer = container;
            }
        }
        if (container != null) {
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = avatarSize;
            layoutParams.height = avatarSize;
            ViewUtils.setGroupLayoutParams(layoutParams, container);
        }
        ViewGroup.LayoutParams rootParams = this.getAvatarRoot().getLayoutParams();
        // The top margin is only changed when the avatar root sits in a FrameLayout; other parent
        // types keep their margins.
        if (rootParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootParams;
            params.topMargin = (int) (DimenUtils.round(DpConverter.dpToPx(193)) * scale);
            ViewUtils.setViewLayoutParams(this.getAvatarRoot(), params);
        }
        ViewGroup.LayoutParams iconParams = this.getSpeakerIcon().getLayoutParams();
        if (iconParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iconParams;
            params.topMargin = (int) (DimenUtils.round(DpConverter.dpToPx(28)) * scale);
            params.setMarginStart((int) (DimenUtils.round(DpConverter.dpToPx(20)) * scale));
            ViewUtils.setIconLayoutParams(this.getSpeakerIcon(), params);
        }
        // Both button panels get the same 72 dp button size scaled. Horizontal padding differs: 36
        // dp for controls and 24 dp for the root group, and both use 40 dp vertically.
        int buttonSize = (int) (DimenUtils.round(DpConverter.dpToPx(72)) * scale);
        ViewGroup controls = this.getControlsGroup();
        resizeButtons((int) (DimenUtils.round(DpConverter.dpToPx(36)) * scale), (int) (DimenUtils.round(DpConverter.dpToPx(40)) * scale), buttonSize, controls);
        ViewGroup root = this.getRootView();
        resizeButtons((int) (DimenUtils.round(DpConverter.dpToPx(24)) * scale), (int) (DimenUtils.round(DpConverter.dpToPx(40)) * scale), buttonSize, root);
        TuxTextView title = (TuxTextView) this.titleText.getValue();
        if (title != null) {
            // Scales from the cached base size in pixels (unit 0 is COMPLEX_UNIT_PX); a base of 0
            // leaves the size as it is.
            if (this.getTitleTextSize() > 0.0f) {
                title.setTextSize(0, this.getTitleTextSize() * scale);
            }
            ViewGroup.LayoutParams titleParams = title.getLayoutParams();
            if (titleParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleParams;
                params.topMargin = (int) (DimenUtils.round(DpConverter.dpToPx(24)) * scale);
                ViewUtils.setTextLayoutParams(title, params);
            }
        }
        // Unlike the title, the status view has no null check here.
        if (this.getSubtitleTextSize() > 0.0f) {
            ((AppCompatTextView) this.statusText.getValue()).setTextSize(0, this.getSubtitleTextSize() * scale);
        }
        int lottieSize = (int) (DimenUtils.round(DpConverter.dpToPx(18)) * scale);
        LottieAnimationView lottie = (LottieAnimationView) this.lottieHolder.getValue();
        ViewGroup.LayoutParams lottieParams = ((View) this.lottieHolder.getValue()).getLayoutParams();
        lottieParams.width = lottieSize;
        lottieParams.height = lottieSize;
        ViewUtils.setLottieLayoutParams(lottie, lottieParams);
        // Replaces any pending layoutUpdateRunnable with one fresh post, so the follow-up runs
        // once after the latest scale.
        HandlerHook.viewRemoveCallbacks(this.LJJIZ(), this.layoutUpdateRunnable);
        HandlerHook.viewPost(this.LJJIZ(), this.layoutUpdateRunnable);
    }

    @Override
    public final void onDestroy() {
        // Runs the parent teardown first, then detaches the Lottie session, including its colour
        // filter, and drops the reference.
        super.onDestroy();
        CallSession2 t = this.callSession;
        if (t != null) {
            t.lottieView.cancelAnimation();
            t.statusListener = null;
            t.pendingAction = null;
            t.colorFilter = null;
        }
        this.callSession = null;
        // Cancels and resets the pulse rings, the two animator holders, the entrance timeline and
        // the floating shrink, and clears the fields it owns.
        this.stopPulse();
        AnimatedProperty k = this.animatorHolder1;
        if (k != null) {
            k.cancel();
        }
        AnimatedProperty k1 = this.animatorHolder2;
        if (k1 != null) {
            k1.cancel();
        }
        AnimatorSet s2 = this.entranceAnimatorSet;
        if (s2 != null) {
            s2.cancel();
        }
        this.entranceAnimatorSet = null;
        ValueAnimator a3 = this.frameAnimator;
        if (a3 != null) {
            a3.cancel();
        }
        this.frameAnimator = null;
        // Matches the addListener call in onViewCreated, so no call events reach this instance
        // after destroy.
        this.getCallComponents().getCoordinator().removeListener(this);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // The floating button is hidden as soon as the full room is shown.
        FloatButtonSnapManager.hide();
        this.getCallComponents().getCoordinator().addListener(this);
        int i = DarkModeChecker.getColor(2131100655, this.LJJIZ().getContext());
        // The session and the composition-loaded listener get the same themed colour.
        CallSession2 t = new CallSession2((LottieAnimationView) this.lottieHolder.getValue());
        t.setColor(i);
        this.callSession = t;
        ((LottieAnimationView) this.lottieHolder.getValue()).addLottieOnCompositionLoadedListener(new RoomStateNotifier(this, i));
        // The first two buttons get a 36 dp corner radius and 0.5 dp stroke. The second reuses the
        // first button's stroke colour through the integer variable below. Each button gets the
        // spring press effect before its click listener is set.
        TuxIconView view1 = (TuxIconView) this.LJJIZ().findViewById(2080637145);
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        Integer radius = 36;
        builder.cornerRadius = DpConverter.dpToPx(radius);
        builder.colorRes = 2131100131;
        Double stroke = 0.5;
        builder.strokeWidth = DimenUtils.round(DpConverter.dpToPx(stroke));
        Integer integer = builder.strokeColorRes = 2131100593;
        view1.setBackground(builder.build(view1.getContext()));
        setupTouchScale(view1);
        ViewUtils.setOnClickListener(view1, new ToggleOneClick(this));
        TuxIconView view2 = (TuxIconView) this.LJJIZ().findViewById(2080637146);
        GradientDrawableBuilder builder2 = new GradientDrawableBuilder();
        builder2.cornerRadius = DpConverter.dpToPx(radius);
        builder2.colorRes = 2131100583;
        builder2.strokeWidth = DimenUtils.round(DpConverter.dpToPx(stroke));
        builder2.strokeColorRes = integer;
        view2.setBackground(builder2.build(view2.getContext()));
        setupTouchScale(view2);
        ViewUtils.setOnClickListener(view2, new ToggleTwoClick(this));
        // The third button has a 24 dp radius and uses the same resource for its fill and its
        // stroke.
        TuxIconView view3 = (TuxIconView) this.LJJIZ().findViewById(2080637148);
        GradientDrawableBuilder builder3 = new GradientDrawableBuilder();
        builder3.cornerRadius = DpConverter.dpToPx(24);
        Integer borderColor = 2131100593;
        builder3.colorRes = borderColor;
        Double stroke1 = 0.5;
        builder3.strokeWidth = DimenUtils.round(DpConverter.dpToPx(stroke1));
        builder3.strokeColorRes = borderColor;
        view3.setBackground(builder3.build(view3.getContext()));
        setupTouchScale(view3);
        ViewUtils.setOnClickListener(view3, new CallRoomClickListener(this));
        // The route icon is drawn from the current route before its click and long-click listeners
        // are set. Long press has its own listener, separate from the plain click.
        TuxIconView routeIcon = this.getRouteIcon();
        this.updateRouteIcon();
        setupTouchScale(routeIcon);
        ViewUtils.setOnClickListener(routeIcon, new SpeakerClick(this));
        routeIcon.setOnLongClickListener(new SpeakerLongClick(this));
        // The mute icon is drawn from isMuted before its click listener is added.
        TuxIconView muteIcon = (TuxIconView) this.muteIconView.getValue();
        this.updateMuteIcon();
        setupTouchScale(muteIcon);
        ViewUtils.setOnClickListener(muteIcon, new MuteClick(this));
        // Hang-up button: fully rounded with a 0.5 dp stroke, using the same stroke resource as
        // the third button.
        TuxIconView view5 = (TuxIconView) this.LJJIZ().findViewById(2080637144);
        GradientDrawableBuilder builder4 = new GradientDrawableBuilder();
        builder4.cornerRadius = Float.MAX_VALUE;
        builder4.colorRes = 2131100583;
        builder4.strokeWidth = DimenUtils.round(DpConverter.dpToPx(stroke1));
        builder4.strokeColorRes = borderColor;
        view5.setBackground(builder4.build(view5.getContext()));
        setupTouchScale(view5);
        ViewUtils.setOnClickListener(view5, new HangupClick(this));
        // Without room params, the avatar load and the display name are both skipped.
        CallRoomParams params = (CallRoomParams) this.roomParams.getValue();
        if (params != null) {
            IDMAvatarLoader loader;
            if (this.featureMode < 0) {
                loader = (IDMAvatarLoader) this.avatarLoaderLazy.getValue();
            } else {
                loader = this.avatarLoader;
                if (loader == null) {
                    AvatarView2 avatar = this.getAvatarView();
                    // A loader is only created when an avatar view exists; it is registered under
                    // the "voice_call_room" name.
                    loader = avatar != null ? AvatarLoaderFactory.getInstance().createLoader(avatar, "voice_call_room") : null;
                    this.avatarLoader = loader;
                }
            }
            if (loader != null) {
                loader.loadAvatar(params.userId, params.avatar, new AvatarLoadOptions(false, 0, 0, 0, 0, 0, null, 255));
            }
            ((TextView) this.LJJIZ().findViewById(2131400009)).setText(params.displayName);
        }
        // Sets each view to the entrance animation's start values before the first frame: root and
        // avatar hidden, avatar 24 dp higher and at 96% scale.
        ViewUtils.setAlpha(this.LJJIZ(), 0.0f);
        ViewUtils.setAlpha(this.getAvatarRoot(), 0.0f);
        View avatarRoot = this.getAvatarRoot();
        Integer offset = -24;
        ViewUtils.setTranslationY(avatarRoot, DimenUtils.round(DpConverter.dpToPx(offset)));
        ViewUtils.setScaleX(this.getAvatarRoot(), 0.96f);
        ViewUtils.setScaleY(this.getAvatarRoot(), 0.96f);
        // Animates whichever panel is visible: the root group when it is VISIBLE (0), otherwise
        // the controls group. The panel starts 24 dp lower and transparent.
        ViewGroup controls = this.getRootView().getVisibility() == 0 ? this.getRootView() : this.getControlsGroup();
        ViewUtils.applyAlpha(0.0f, controls);
        ViewUtils.applyTranslationY(DimenUtils.round(DpConverter.dpToPx(24)), controls);
        ObjectAnimator rootAnim = ObjectAnimator.ofFloat(this.LJJIZ(), View.ALPHA, 0.0f, 1.0f);
        rootAnim.setDuration(100L);
        rootAnim.setInterpolator(InterpolatorFactory.standardCurve());
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(this.getAvatarRoot(), View.ALPHA, 0.0f, 1.0f);
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(this.getAvatarRoot(), View.TRANSLATION_Y, DimenUtils.round(DpConverter.dpToPx(offset)), 0.0f);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(this.getAvatarRoot(), View.SCALE_X, 0.96f, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(this.getAvatarRoot(), View.SCALE_Y, 0.96f, 1.0f);
        AnimatorSet avatarGroup = new AnimatorSet();
        avatarGroup.playTogether(alphaAnim, translateAnim, scaleXAnim, scaleYAnim);
        avatarGroup.setDuration(300L);
        avatarGroup.setInterpolator(InterpolatorFactory.standardCurve());
        ObjectAnimator controlsAlpha = ObjectAnimator.ofFloat(controls, View.ALPHA, 0.0f, 1.0f);
        ObjectAnimator controlsTrans = ObjectAnimator.ofFloat(controls, View.TRANSLATION_Y, DimenUtils.round(DpConverter.dpToPx(Integer.valueOf(24))), 0.0f);
        AnimatorSet controlsGroupAnim = new AnimatorSet();
        controlsGroupAnim.playTogether(controlsAlpha, controlsTrans);
        controlsGroupAnim.setDuration(300L);
        controlsGroupAnim.setInterpolator(InterpolatorFactory.standardCurve());
        controlsGroupAnim.setStartDelay(100L);
        // Timeline: the root fades in over 0–100 ms. The avatar group then plays over 100–400 ms.
        // The controls start with the avatar group but wait their own 100 ms, so they run over
        // 200–500 ms.
        AnimatorSet set = new AnimatorSet();
        set.play(rootAnim).before(avatarGroup);
        set.play(avatarGroup).with(controlsGroupAnim);
        set.start();
        this.entranceAnimatorSet = set;
        // Seven collectors start in the lifecycle scope and end with it; the scope, not onDestroy,
        // stops them.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CallRoomSubscribeUiStateJob(this, null), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CallRoomSelectorsTextJob(this, null), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CallRoomSelectorsStateJob(this, null), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CallRoomSubscribeUiState4(this, null), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CallRoomSubscribeUiState5(this, null), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CallRoomSubscribeUiState6(this, null), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CallRoomSubscribeUiState7(this, null), 3);
        // Cache the original text sizes before any scaling is applied.
        this.getTitleTextSize();
        this.getSubtitleTextSize();
        // The root listener and one shared child listener follow layout changes of the root, both
        // button panels, the avatar root and the speaker icon.
        this.LJJIZ().addOnLayoutChangeListener(new RootLayoutChange(this));
        ChildLayoutChange zaw = new ChildLayoutChange(this);
        this.getControlsGroup().addOnLayoutChangeListener(zaw);
        this.getRootView().addOnLayoutChangeListener(zaw);
        this.getAvatarRoot().addOnLayoutChangeListener(zaw);
        this.getSpeakerIcon().addOnLayoutChangeListener(zaw);
        // The first layout step is posted, so it runs once the view is attached and its message
        // queue is processed.
        HandlerHook.viewPost(this.LJJIZ(), new InitialLayoutTask(this));
    }

    /**
     * Fades the parent view if there is one, otherwise the view from LJJIZ(), to alpha 0 over 220
     * ms. TipFadeEndAction runs at the end. A second call returns at once.
     */
    public final void hideTipAndFade() {
        if (this.isClosing) return;
        this.isClosing = true;
        ViewParent parent = this.LJJIZ().getParent();
        View view = parent instanceof View ? (View) parent : null;
        if (view == null) {
            view = this.LJJIZ();
        }
        view.animate().alpha(0.0f).setDuration(220L).setInterpolator(InterpolatorFactory.exitCurve()).withEndAction(new TipFadeEndAction(this)).start();
    }

    public final int getLayoutRes() {
        return 2080702482;
    }

    public final AudioRouteController getAudioRouteController() {
        // The route controller is the current value of the audio endpoint manager on the shared
        // call components.
        return (AudioRouteController) this.getCallComponents().getAudioEndPointManager().getValue();
    }

    @Override
    public final void onRoomJoined(RoomInfo roomInfo, RtcInfo rtcInfo, String str, String str2, List list, boolean z) {
    }

    public final AvatarView2 getAvatarView() {
        return (AvatarView2) this.avatarViewLazy.getValue();
    }

    /**
     * Same caching as getTitleTextSize, but the status view is read without a null check, so a
     * missing view throws instead of caching 0.
     */
    public final float getSubtitleTextSize() {
        if (this.featureMode < 0) return (Float) this.subtitleTextSizeLazy.getValue();
        Float f = this.cachedSubtitleTextSize;
        if (f == null) {
            f = ((TextView) this.statusText.getValue()).getTextSize();
            this.cachedSubtitleTextSize = f;
        }
        return f;
    }
}
