/*
 * Drives the floating controls at the bottom of the wallpaper settings page: two rounded
 * containers, a switch, an icon and a pill-shaped seek bar. onViewCreated binds the views, styles
 * them, attaches change, click and touch listeners and fade animators, and then starts three jobs
 * tied to the lifecycle. The listeners and jobs receive this assem, so they share its public
 * fields. onDestroy cancels pendingJob and restores full opacity on the animated views.
 */
package com.ss.android.ugc.aweme.im.customize.wallpaper.ui.assem;

import app.ui.AccountService2;
import app.ui.AnimatorHolder;
import app.ui.AssemClass;
import app.ui.AssemVMFactory;
import app.ui.AssemblyNameSupplierB;
import app.BackgroundBuilder;
import app.BackgroundResult;
import app.Cancelable;
import app.ControlsCollectJob1;
import app.ControlsCollectJob2;
import app.ControlsCollectJob3;
import app.CoroutineLauncher;
import app.ui.DpConverter;
import app.ui.DslBuilderHolder;
import app.GestureTouchListener;
import app.ui.GradientDrawableBuilder;
import app.ui.IdentityTypeMapperB;
import app.ui.KClassRef;
import app.KProperty;
import app.ui.NoopComponentMarker;
import app.PillSeekBar;
import app.ProgressChangeListener;
import app.PropertyReference;
import app.Reflection;
import app.RootTouchListener;
import app.ui.RtlUtils;
import app.ScrollTouchListener;
import app.SliderChangeListener;
import app.SliderClickListener;
import app.ui.StringResolver3;
import app.ui.SwitchView;
import app.ViewAlphaAnimator;
import app.ViewUtils;
import app.ViewUtils2;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.im.customize.wallpaper.vm.WallpaperSettingsViewModel;

/**
 * 壁纸设置页底部浮动控件。
 */
public final class WallpaperFloatingControlsAssem extends UIContentAssem {
    /**
     * Cancelled and cleared in onDestroy; nothing else in this class assigns it.
     */
    public AnimatorHolder pendingJob;
    
    /**
     * Global factor that updatePillAlpha multiplies with the pill's own reveal alpha; 1.0 leaves
     * the pill's alpha unchanged.
     */
    public float revealAlpha = 1.0f;
    
    public float alphaLevel;
    public boolean dismissed;
    
    public boolean animating;
    
    public View firstControl;
    public SwitchView sliderView;
    public View secondControl;
    public TuxIconView iconView;
    public PillSeekBar pillView;
    
    public int baseMargin = 80;
    /**
     * Created once per assem and bound to it; onViewCreated does not attach it.
     */
    public final GestureTouchListener gestureListener = new GestureTouchListener(this);
    /**
     * Holds the property reference for the viewModel property backed by viewModelLazy, built once
     * in the static initializer.
     */
    public static final KProperty<Object>[] propertyRefs;
    public final AssemVMLazy viewModelLazy;
    public Boolean visible;
    public Boolean enabled;
    public boolean pressed;

    static {
        KProperty[] refs = new KProperty[1];
        refs[0] = new PropertyReference(WallpaperFloatingControlsAssem.class, "viewModel",
                "getViewModel()Lcom/ss/android/ugc/aweme/im/customize/wallpaper/vm/WallpaperSettingsViewModel;", 0);
        propertyRefs = refs;
    }

    public WallpaperFloatingControlsAssem() {
        KClassRef viewModelClass = Reflection.kotlinClass(WallpaperSettingsViewModel.class);
        // Builds a lazy handle that resolves a WallpaperSettingsViewModel for this assem; the view
        // model is only obtained when getViewModel is first called.
        viewModelLazy = AssemVMFactory.create(this, AssemVMFactory.ownerOf(this, (AssemClass) viewModelClass), NoopComponentMarker.INSTANCE, DslBuilderHolder.DEFAULT, new AssemblyNameSupplierB(viewModelClass), IdentityTypeMapperB.INSTANCE, null, true);
    }

    
    /**
     * Both containers share this style: a 200dp corner radius, a fill color from a resource, and
     * the shadow config from createBackgroundConfig passed to RtlUtils alongside the drawable.
     */
    public static void applyRoundedBackground(View container) {
        BackgroundResult result = createBackgroundConfig(container.getContext());
        float radius = DpConverter.dp(200);
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.radius = radius;
        builder.color = StringResolver3.getColor(R.color.cgs);
        container.setBackground(RtlUtils.withRtlBackground(builder.build(container.getContext()), result));
    }

    
    /**
     * Uses the same 200dp radius as the container fill so the two line up. The color comes from
     * the account theme and the stroke is 12dp. The result is reused as the pill's shadow.
     */
    public static BackgroundResult createBackgroundConfig(Context context) {
        BackgroundBuilder builder = new BackgroundBuilder();
        builder.radius = DpConverter.dp(200);
        builder.color = AccountService2.getInstance().getThemeColor();
        builder.strokeWidth = DpConverter.dp(12);
        return builder.build(context);
    }

    
    /**
     * Writes only when the view has MarginLayoutParams and the margin actually changes. For
     * example, calling it with 80 when bottomMargin is already 80 does nothing, which avoids an
     * extra layout update.
     */
    public static void applyBottomMargin(int bottomMargin, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (marginLayoutParams != null && marginLayoutParams.bottomMargin != bottomMargin) {
            marginLayoutParams.bottomMargin = bottomMargin;
            ViewUtils.updateLayoutParams(view, marginLayoutParams);
        }
    }

    public final void updatePillAlpha() {
        // No-op before onViewCreated has found the pill. Example: a pill reveal alpha of 0.5 with
        // revealAlpha 0.6 gives 0.3.
        PillSeekBar pill = pillView;
        if (pill != null) {
            // 控件自身的渐显透明度再乘以整体系数
            float alpha = pill.getRevealAlpha() * revealAlpha;
            ViewUtils2.prepareAlpha(pill);
            pill.setAlpha(alpha);
        }
    }

    @Override
    public final void onDestroy() {
        // The job is cleared after cancelling, so a later teardown does not cancel it twice.
        Cancelable job = pendingJob;
        if (job != null) {
            job.cancel();
        }
        pendingJob = null;
        // Both animated views are reset to alpha 1.0, so a fade that was interrupted does not
        // leave them partly transparent.
        View first = firstControl;
        if (first != null) {
            ViewAlphaAnimator.restore(first, 1.0F);
        }
        SwitchView slider = sliderView;
        if (slider != null) {
            ViewAlphaAnimator.restore(slider, 1.0F);
        }
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // Each view may be missing from the layout, so every later step checks its own view for
        // null.
        firstControl = view.findViewById(2080637076);
        sliderView = (SwitchView) view.findViewById(2080637078);
        secondControl = view.findViewById(2080637080);
        iconView = (TuxIconView) view.findViewById(2080637081);
        pillView = (PillSeekBar) view.findViewById(2080637083);
        View first = firstControl;
        if (first != null) {
            applyRoundedBackground(first);
        }
        View second = secondControl;
        if (second != null) {
            applyRoundedBackground(second);
        }
        PillSeekBar pill = pillView;
        if (pill != null) {
            // The pill gets its shadow from createBackgroundConfig directly, without the rounded
            // fill the containers receive.
            pill.setPillShadow(createBackgroundConfig(pill.getContext()));
        }
        SwitchView slider = sliderView;
        if (slider != null) {
            // Switch changes are reported through SliderChangeListener. The click listener on
            // firstControl is added only when the switch exists, because it forwards clicks to the
            // switch.
            ViewUtils.setChangeListener(slider, new SliderChangeListener(this));
            View container = firstControl;
            if (container != null) {
                ViewUtils.setClickListener(new SliderClickListener(slider), container);
            }
        }
        View touchTarget = secondControl;
        if (touchTarget != null) {
            // The system touch slop is passed to the listener, which uses it as a threshold on
            // movement.
            int scaledTouchSlop = ViewConfiguration.get(touchTarget.getContext()).getScaledTouchSlop();
            touchTarget.setOnTouchListener(new ScrollTouchListener(this, scaledTouchSlop));
        }
        // The root view gets its own touch listener in addition to the one on secondControl.
        view.setOnTouchListener(new RootTouchListener(this));
        View fadeView = firstControl;
        SwitchView fadeSlider = sliderView;
        if (fadeView != null) {
            // The switch's animator is attached only when firstControl also exists, because
            // firstControl is passed to it as an argument.
            ViewAlphaAnimator.attach(fadeView, 0.0F, null, null, 7);
        }
        if (fadeView != null && fadeSlider != null) {
            ViewAlphaAnimator.attach(fadeSlider, 0.0F, null, fadeView, 3);
        }
        PillSeekBar progressPill = pillView;
        if (progressPill != null) {
            progressPill.setOnProgressChangeListener(new ProgressChangeListener(this));
        }
        // All three jobs run on the lifecycle scope, which is cancelled when this assem's
        // lifecycle is destroyed, so they need no manual cancelling in onDestroy.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ControlsCollectJob1(this, null), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ControlsCollectJob2(this, null), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ControlsCollectJob3(this, null), 3);
    }

    /**
     * Each call reads through viewModelLazy; the first access creates or looks up the view model.
     */
    public final WallpaperSettingsViewModel getViewModel() {
        return (WallpaperSettingsViewModel) viewModelLazy.LIZ();
    }
}
