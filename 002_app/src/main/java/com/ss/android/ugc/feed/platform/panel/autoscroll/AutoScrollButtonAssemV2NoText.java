/*
 * Drives a text-less auto-scroll toggle button whose icon tint follows the auto-scroll state.
 * onViewCreated finds the container and icon, sets the first tint from the ability's current
 * state, recolors the icon background, hands both views to the feed's auto-scroll button helper
 * and then attaches the click listener. After that, setCheckedState animates the tint between the
 * same two theme colors that updateIconTint applies without animation. The colorAnimator field
 * holds the running animation, so a new change can cancel the old one.
 */
package com.ss.android.ugc.feed.platform.panel.autoscroll;

import common.AndroidVersionsInfo;
import common.AppContext;
import common.AttrResolver;
import app.ui.AutoScrollState;
import common.ClickStatus;
import common.ExitPosition;
import common.ViewFinder;
import common.ViewUtils;

import listeners.ButtonClickListener;
import listeners.CheckedStateAnimatorListener;
import listeners.IconColorUpdateListener;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;

import online.lihon.tiktok.R;

public final class AutoScrollButtonAssemV2NoText extends AutoScrollAssemBase {
    public FrameLayout container;
    public TuxIconView icon;
    /**
     * Only one animation may run at a time, and each setCheckedState call replaces the one stored
     * here.
     */
    public ValueAnimator colorAnimator;
    public final long animationDuration = 300;

    @Override
    public final View getAutoScrollView() {
        // The whole inflated content view serves as the auto-scroll view.
        return getContentView();
    }

    @Override
    public final void setCheckedState(boolean z) {
        // The flag is inverted once so each branch and listener below gets the same value; z=true
        // gives z2=false, so the tint animates from a00 to a0w.
        boolean z2 = !z;
        TuxIconView tuxIconView = icon;
        if (tuxIconView != null) {
            Context themeContext = getThemeContext();
            if (themeContext != null) {
                ValueAnimator valueAnimator = colorAnimator;
                if (valueAnimator != null) {
                    // Cancelling first stops an older animation from writing frames over the new
                    // one on the same icon.
                    valueAnimator.cancel();
                }
                Integer assetColor;
                Integer targetColor;
                if (z2) {
                    assetColor = AttrResolver.resolveColor(R.attr.a0w, themeContext);
                    targetColor = AttrResolver.resolveColor(R.attr.a00, themeContext);
                } else {
                    assetColor = AttrResolver.resolveColor(R.attr.a00, themeContext);
                    targetColor = AttrResolver.resolveColor(R.attr.a0w, themeContext);
                }
                // ArgbEvaluator blends each ARGB channel apart, so the frames in between are real
                // mixed colors and not raw integer steps.
                ValueAnimator ofObject = ValueAnimator.ofObject(new ArgbEvaluator(), assetColor, targetColor);
                ofObject.setDuration(animationDuration);
                // Each animation frame pushes the current color to the captured icon.
                ofObject.addUpdateListener(new IconColorUpdateListener(tuxIconView, 116));
                ofObject.addListener(new CheckedStateAnimatorListener(this, z2, 8));
                ofObject.addListener(new CheckedStateAnimatorListener(this, z2, 7));
                ofObject.addListener(new CheckedStateAnimatorListener(this, z2, 6));
                // The animator is stored before start so a call that comes right after can still
                // cancel it.
                colorAnimator = ofObject;
                ofObject.start();
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bby;
    }

    @Override
    public final void syncSwitchState() {
        // A missing ability gives a null state, which is not START, so the icon takes the a00
        // tint.
        IAutoAScrollAbility iAutoAScrollAbility = ExitPosition.getAutoScrollAbility(null);
        AutoScrollState autoScrollState = iAutoAScrollAbility != null ? iAutoAScrollAbility.getAutoScrollState() : null;
        AutoScrollState autoScrollState2 = AutoScrollState.AUTO_SCROLL_STATE_START;
        updateIconTint(autoScrollState == autoScrollState2);
    }

    /**
     * Sets the tint with no animation: true gives a0w and false gives a00, the same end colors
     * setCheckedState reaches for checked and unchecked.
     */
    public final void updateIconTint(boolean z) {
        if (z) {
            TuxIconView tuxIconView = icon;
            if (tuxIconView != null) {
                tuxIconView.setTintColorRes(R.attr.a0w);
                return;
            }
            return;
        }
        TuxIconView tuxIconView2 = icon;
        if (tuxIconView2 != null) {
            tuxIconView2.setTintColorRes(R.attr.a00);
        }
    }

    @Override
    public final void onBind(Object o) {
        // The bound object is not used, and binding only triggers a refresh with null arguments.
        refreshState(null, null);
    }

    @Override
    public final void onViewCreated(View view) {
        // The base setup runs before any view lookup here.
        super.onViewCreated(view);
        this.container = (FrameLayout) ViewFinder.findView(R.id.bih, view);
        this.icon = (TuxIconView) ViewFinder.findView(R.id.y56, view);
        FrameLayout frameLayout = container;
        if (frameLayout != null) {
            // The 0 passed here matches View.VISIBLE.
            ViewUtils.setContainerVisibility(0, frameLayout);
        }

        IAutoAScrollAbility iAutoAScrollAbility = ExitPosition.getAutoScrollAbility(null);
        AutoScrollState autoScrollState = iAutoAScrollAbility != null ? iAutoAScrollAbility.getAutoScrollState() : null;
        AutoScrollState autoScrollState2 = AutoScrollState.AUTO_SCROLL_STATE_START;
        // The starting tint is set from the live state, so a restored button shows the right color
        // before any click.
        updateIconTint(autoScrollState == autoScrollState2);
        FrameLayout frameLayout2 = container;
        if (frameLayout2 != null) {
            setComponentClickStatusExperimental(frameLayout2, ClickStatus.POSITIVE);
        }
        View view2 = icon;
        if (view2 != null) {
            Context themeContext = getThemeContext();
            if (themeContext != null) {
                // Colors come from a context themed by the component's theme attribute, so the
                // background follows that theme and not the plain one.
                Context context = AndroidVersionsInfo.getThemedContext(getThemeAttrValue(themeContext), themeContext);
                Integer backgroundColor = AttrResolver.resolveColor(R.attr.a0q, context);
                if (backgroundColor != null) {
                    int intValue = backgroundColor.intValue();
                    Drawable background = view2.getBackground();
                    // mutate() gives this view its own drawable state, so other views that share
                    // the background resource keep their color.
                    Drawable mutate = background.mutate();
                    // Only a GradientDrawable background is recolored; any other background keeps
                    // its color.
                    if (mutate instanceof GradientDrawable) {
                        GradientDrawable gradientDrawable = (GradientDrawable) mutate;
                        if (gradientDrawable != null) {
                            gradientDrawable.setColor(intValue);
                        }
                    }
                }
            }
        }
        AppContext nc = AppContext.INSTANCE;

        // The container and icon go to the shared helper as found, so either may be null if its
        // lookup failed.
        nc.getServices().getFeedServices().getAutoScrollButtonHelper().bindButton(container, icon);
        FrameLayout frameLayout3 = container;
        if (frameLayout3 != null) {
            // The click listener is attached last, after the tint and background are ready.
            ViewUtils.setClickListener(frameLayout3, new ButtonClickListener(this, 126));
        }
    }
}
