/*
 * Fades a feed cell's overlay containers and action views in or out for clean mode, either at once
 * or through a ValueAnimator. toggleClean logs the request and ends any running fade. It then
 * either calls applyCleanAlpha with the final alpha and sets visibility, or starts an animator
 * that is handed the same source and flags. Action views get the container alpha times the play
 * button's alpha scale. The feature flag read at construction decides whether helpers come from
 * lazies or from fields filled on first use. The view fields stay null until onViewCreated.
 */
package com.ss.android.ugc.feed.platform.cell.clean;

import app.ui.Ability;
import app.ui.AbilityLocator;
import app.ui.AbilityProvider;
import app.ui.AlphaScaleProvider;
import app.ui.AnimationConfig;
import app.ui.AnimatorConfig;
import app.ui.AssemRootTag;
import app.ui.CleanAnimationEndListener;
import app.ui.CleanAnimationUpdateListener;
import app.ui.CleanMode;
import app.ui.CleanViewHelper;
import app.ui.ComponentRegistry;
import app.ui.FeatureFlags;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.Logger;
import app.ui.LoggerProvider;
import app.ui.PlayButtonLocator;
import app.ui.StringBuilderUtils;
import app.ui.ViewErrorReporter;
import app.ui.ViewEventType;
import app.ui.ViewTrackFilter;
import app.ui.ViewTrackRegistry;
import app.ui.ViewUtils;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.monitor.infra.FeedInfraTimingSensor;
import com.ss.android.ugc.feed.platform.panel.playbutton.IPlayButtonAbility;

import java.util.Map;

import online.lihon.tiktok.R;

public final class CellCleanComponent extends BaseCellContentComponent implements ICellCleanAbility, AbilityProvider {
    /**
     * Read once from FeatureFlags.mode. A negative value selects the three lazies below; any other
     * value leaves them null and uses the cached fields instead.
     */
    public final int featureFlag;
    /**
     * Built by toggleClean on first use when the flag is not negative.
     */
    public AssemRootTag logger;
    public final LazyValue loggerLazy;
    public final LazyValue playButtonLazy;
    public final LazyValue alphaLazy;
    public ViewGroup primaryContainer;
    public ViewGroup secondaryContainer;
    public ViewGroup tertiaryContainer;
    public View firstActionView;
    public View secondActionView;
    public View thirdActionView;
    /**
     * Fade started by the last animated toggleClean call; each new request ends it and clears it.
     */
    public Animator runningAnimator;
    public IPlayButtonAbility playButtonAbility;
    /**
     * Filled on the first applyCleanAlpha call that includes actions and reused on later calls.
     */
    public Float cachedAlphaScale;

    public CellCleanComponent() {
        int flag = FeatureFlags.mode;
        this.featureFlag = flag;
        this.loggerLazy = flag < 0 ? LazyFactory.create(new LoggerProvider()) : null;
        this.playButtonLazy = flag < 0 ? LazyFactory.create(new PlayButtonLocator(this)) : null;
        this.alphaLazy = flag < 0 ? LazyFactory.create(new AlphaScaleProvider(this)) : null;
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        // Registers with AbilityLocator once a parent is set, so that provideAbility can answer
        // for this component.
        AbilityLocator.register(this);
    }

    @Override
    public final void onBind(Object obj) {
    }

    @Override
    public final void onViewCreated(View view) {
        this.primaryContainer = (ViewGroup) view.findViewById(R.id.c5k);
        this.secondaryContainer = (ViewGroup) view.findViewById(R.id.lig);
        this.firstActionView = view.findViewById(R.id.rgf);
        this.secondActionView = view.findViewById(R.id.i5b);
        this.thirdActionView = view.findViewById(R.id.ume);
        this.tertiaryContainer = (ViewGroup) view.findViewById(R.id.rdm);
        // The containers are prepared only when CleanViewHelper.level is at least 1, and only
        // after all six views have been looked up.
        if (((Number) CleanViewHelper.level.getValue()).intValue() >= 1) {
            CleanViewHelper.prepare(this.primaryContainer);
            CleanViewHelper.prepare(this.tertiaryContainer);
            CleanViewHelper.prepare(this.secondaryContainer);
        }
    }

    @Override
    public final void unBind() {
    }

    /**
     * Sets the alpha on the primary and tertiary containers. The secondary container is set only
     * when includeSecondary is true, and the three action views only when includeActions is true.
     * First it reports an alpha event for the primary container, unless ViewTrackFilter ignores
     * this alpha value.
     */
    public final void applyCleanAlpha(float alpha, String source, boolean includeActions, boolean includeSecondary) {
        ViewGroup reportedGroup;
        Map map = ViewTrackRegistry.filters;
        ViewEventType eventType = ViewEventType.V_ALPHA;
        if (!ViewTrackFilter.isIgnored(eventType, alpha) && (reportedGroup = this.primaryContainer) != null) {
            AnimatorConfig animatorConfig = AnimatorConfig.copy((AnimatorConfig) ComponentRegistry.defaultConfig.getValue(), null, null, false, 127);
            animatorConfig.setSource(source);
            ViewErrorReporter.report(reportedGroup, eventType, animatorConfig);
        }
        ViewGroup primary = this.primaryContainer;
        if (primary != null) {
            ViewUtils.setAlpha(alpha, primary);
        }
        ViewGroup tertiary = this.tertiaryContainer;
        if (tertiary != null) {
            ViewUtils.setAlpha(alpha, tertiary);
        }
        if (includeSecondary) {
            ViewGroup secondary = this.secondaryContainer;
            if (secondary != null) {
                ViewUtils.setAlpha(alpha, secondary);
            }
        }
        if (includeActions) {
            Float alphaScale;
            // With a negative flag the lazy supplies the scale; otherwise the cached field is
            // used, or a play button lookup fills it.
            if (this.featureFlag < 0) {
                alphaScale = (Float) this.alphaLazy.getValue();
            } else {
                alphaScale = this.cachedAlphaScale;
                if (alphaScale == null) {
                    // Action views are scaled by the play button's alpha, defaulting to fully opaque
                    IPlayButtonAbility playButton = getPlayButtonAbility();
                    alphaScale = playButton != null ? playButton.getAlphaScale() : 1.0f;
                    this.cachedAlphaScale = alphaScale;
                }
            }
            // Example: alpha 0.5 with a play button scale of 0.8 gives the action views 0.4. With
            // no play button the scale is 1, so they get 0.5.
            float actionAlpha = alpha * alphaScale;
            View view = this.firstActionView;
            if (view != null) {
                ViewUtils.updateAlpha(view, actionAlpha);
            }
            View view2 = this.secondActionView;
            if (view2 != null) {
                ViewUtils.updateAlpha(view2, actionAlpha);
            }
            View view3 = this.thirdActionView;
            if (view3 != null) {
                ViewUtils.updateAlpha(view3, actionAlpha);
            }
        }
    }

    /**
     * Both paths end with a timing record: CLEAN_MODE_OPEN when clean is true, CLEAN_MODE_CLOSE
     * otherwise.
     */
    @Override
    public final void toggleClean(Animator animator, final String source, final boolean clean, final boolean includeActions, final boolean includeSecondary, boolean immediately) {
        boolean runImmediately;
        final float startAlpha;
        final float endAlpha;
        long startDelay;
        TimeInterpolator interpolator;
        // Either an immediate request or the global AnimationConfig.skipAnimations switch sends
        // the call down the instant path.
        if (immediately || AnimationConfig.skipAnimations) {
            runImmediately = true;
        } else {
            runImmediately = false;
        }
        Logger cellLogger;
        if (this.featureFlag < 0) {
            cellLogger = (Logger) this.loggerLazy.getValue();
        } else {
            cellLogger = this.logger;
            if (cellLogger == null) {
                AssemRootTag assemRootTag = new AssemRootTag("CellCleanComponent");
                cellLogger = assemRootTag;
                this.logger = assemRootTag;
            }
        }
        // Example log text: "toggleClean request: clean true, hasCustomAnimation: false
        // immediately: false runImmediately: false". The text that gets logged is what release
        // returns.
        StringBuilder message = StringBuilderUtils.obtain();
        message.append("toggleClean request: clean ");
        message.append(clean);
        message.append(", hasCustomAnimation: ");
        message.append(animator != null);
        message.append(" immediately: ");
        message.append(immediately);
        message.append(" runImmediately: ");
        message.append(runImmediately);
        cellLogger.info(StringBuilderUtils.release(message));
        // Ending the previous fade, rather than cancelling it, jumps it to its final alpha, so the
        // new fade never runs alongside the old one.
        Animator previousAnimator = this.runningAnimator;
        if (previousAnimator != null) {
            previousAnimator.end();
        }
        this.runningAnimator = null;
        // Entering clean mode fades from 1 to 0; leaving it fades from 0 to 1.
        if (clean) {
            startAlpha = 1.0f;
            endAlpha = 0.0f;
        } else {
            startAlpha = 0.0f;
            endAlpha = 1.0f;
        }
        if (runImmediately) {
            // Alpha is set first, then visibility: 4 when entering clean mode, 0 when leaving it.
            // Visibility goes only on the containers, never on the action views.
            applyCleanAlpha(endAlpha, source, includeActions, includeSecondary);
            final int visibility = clean ? 4 : 0;
            Map map = ViewTrackRegistry.filters;
            ViewEventType eventType = ViewEventType.V_VISIBLITY;
            // The visibility event is reported only for the primary container, and only when the
            // filter does not ignore this visibility value.
            if (!ViewTrackFilter.isIgnored(eventType, visibility) && this.primaryContainer != null) {
                AnimatorConfig animatorConfig = AnimatorConfig.copy((AnimatorConfig) ComponentRegistry.defaultConfig.getValue(), null, null, false, 127);
                animatorConfig.setSource(source);
                ViewErrorReporter.report(this.primaryContainer, eventType, animatorConfig);
            }
            ViewGroup primary = this.primaryContainer;
            if (primary != null) {
                ViewUtils.setVisibility(visibility, primary);
            }
            ViewGroup tertiary = this.tertiaryContainer;
            if (tertiary != null) {
                ViewUtils.setVisibility(visibility, tertiary);
            }
            if (includeSecondary) {
                ViewGroup secondary = this.secondaryContainer;
                if (secondary != null) {
                    ViewUtils.setVisibility(visibility, secondary);
                }
            }
        } else {
            // The passed animator serves only as a template for duration, interpolator and start
            // delay and is never started here. Without it the fade lasts 200 ms, runs linearly and
            // starts at once.
            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(startAlpha, endAlpha);
            long duration = 200;
            if (animator != null) {
                duration = animator.getDuration();
            }
            alphaAnimator.setDuration(duration);
            // A template animator that has no interpolator also falls back to linear.
            if (animator != null && (interpolator = animator.getInterpolator()) != null) {
                alphaAnimator.setInterpolator(interpolator);
            } else {
                alphaAnimator.setInterpolator(new LinearInterpolator());
            }
            if (animator != null) {
                startDelay = animator.getStartDelay();
            } else {
                startDelay = 0;
            }
            alphaAnimator.setStartDelay(startDelay);
            // The update listener gets the same flags and source as an instant call would use.
            alphaAnimator.addUpdateListener(new CleanAnimationUpdateListener(this, includeActions, includeSecondary, source));
            alphaAnimator.addListener(new CleanAnimationEndListener(this));
            alphaAnimator.start();
            // Stored so the next request can end it.
            this.runningAnimator = alphaAnimator;
        }
        CleanMode cleanMode = clean ? CleanMode.CLEAN_MODE_OPEN : CleanMode.CLEAN_MODE_CLOSE;
        FeedInfraTimingSensor.record(cleanMode, source);
    }

    @Override
    public final Ability provideAbility(String key) {
        // Only the one key whose hashCode matches gets this component; every other key gets null.
        if (key.hashCode() != -1312751005) {
            return null;
        }
        return this;
    }

    /**
     * With a negative flag the lazy supplies the play button. Otherwise AbilityLocator is searched
     * in this component's scope and a found ability is cached. A null result is not kept, so the
     * next call searches again.
     */
    public final IPlayButtonAbility getPlayButtonAbility() {
        if (this.featureFlag < 0) {
            return (IPlayButtonAbility) this.playButtonLazy.getValue();
        }
        IPlayButtonAbility ability = this.playButtonAbility;
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), IPlayButtonAbility.class, null);
            this.playButtonAbility = ability;
        }
        return ability;
    }
}
