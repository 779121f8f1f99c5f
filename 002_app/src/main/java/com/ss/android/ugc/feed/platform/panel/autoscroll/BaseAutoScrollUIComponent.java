/*
 * Base for auto-scroll panel UI that shows a hint once and otherwise shows the panel plainly,
 * fading the content view in or out. showAutoScrollHint checks a stored flag in a Keva repo; the
 * first time, it records the flag, shows text and icon, fades in and starts a countdown. Later
 * calls show only the icon. The repo comes from a lazy holder when optimizeFlag is negative, and
 * otherwise from a field cached on first use. Subclasses give the storage key that separates one
 * panel's hint flag from another's.
 */
package com.ss.android.ugc.feed.platform.panel.autoscroll;

import common.AnimUpdateListener;
import common.AppContext;
import common.AutoScrollLazyProvider;
import app.ui.AutoScrollRepoProvider;
import app.ui.AutoScrollStarter;
import app.ui.AutoScrollVisibilityListener;
import common.FeatureFlags;
import common.HideRunnable;
import common.LazyFactory;
import common.LazyValue;
import common.PanelShowRunnable;
import common.StartRunnable;
import app.ui.SyncLock;
import common.ViewFinder;
import common.ViewUtils;

import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.keva.Keva;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent;

import online.lihon.tiktok.R;

public abstract class BaseAutoScrollUIComponent extends BasePanelUIComponent {
    /**
     * Set true when the hint path runs and false on the plain path.
     */
    public boolean panelChecked;
    public final int optimizeFlag = FeatureFlags.experimentValue;
    public Keva keva;
    public TuxTextView textView;
    public TuxIconView iconView;
    public View hintView;
    /**
     * Both lazy holders exist only when optimizeFlag is negative, and are null otherwise; every
     * read of lazyFirst here checks the same condition first.
     */
    public final LazyValue lazyFirst = optimizeFlag < 0 ?
            LazyFactory.create(new AutoScrollRepoProvider()) : null;
    public final LazyValue lazySecond = optimizeFlag < 0 ?
            LazyFactory.create(new AutoScrollLazyProvider(this)) : null;
    public SyncLock countDownTimer;

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        textView = (TuxTextView) ViewFinder.findView(R.id.bim, view);
        iconView = (TuxIconView) ViewFinder.findView(R.id.bif, view);
        AppContext nc = AppContext.INSTANCE;
        nc.getServices().getPanelServices().onPanelCreated();
        hintView = ViewFinder.findView(R.id.bid, view);
        nc.getServices().getPanelServices().registerHintView(hintView);
    }

    /**
     * Defaults to false; subclasses may override it.
     */
    public boolean shouldShowTip() {
        return false;
    }

    public abstract String getStorageKey();

    /**
     * True until the subclass key is stored as true; a missing key reads as false, so the first
     * call shows the hint.
     */
    public final boolean shouldShowHint() {
        return !(this.optimizeFlag < 0 ?
                (Keva) this.lazyFirst.getValue() :
                getKeva()).getBoolean(getStorageKey(), false);
    }

    /**
     * With z=true alpha starts at 0 to fade in, with z=false it starts at 1; the 0-to-1 animator
     * runs 300 ms and its listeners use z to set the direction. Nothing happens while the panel is
     * blocked.
     */
    public final void animateVisibility(boolean z) {
        if (!AppContext.INSTANCE.getServices().getPanelServices().isPanelBlocked()) {
            ViewUtils.setVisibility(0, getContentView());
            ViewUtils.setAlpha(getContentView(), z ? 0.0f : 1.0f);
            ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
            ofFloat.setDuration(300);
            ofFloat.addUpdateListener(new AnimUpdateListener(this, z));
            ofFloat.addListener(new AutoScrollVisibilityListener(this, z));
            ofFloat.start();
        }
    }

    // A negative flag means the repo comes from the lazy holder instead of the cached field.
    private final Keva getKeva() {
        if (this.optimizeFlag < 0) {
            return (Keva) this.lazyFirst.getValue();
        }
        Keva keva = this.keva;
        if (keva == null) {
            // The repo is opened once and kept, so later calls reuse the same instance.
            keva = Keva.getRepo("feed_auto_scroll");
            this.keva = keva;
        }
        return keva;
    }

    public final void showPanelImmediately() {
        ViewUtils.setVisibility(0, getContentView());
        ViewUtils.setAlpha(getContentView(), 1.0f);
        // The cast means this method only works on an AutoScrollComponent; any other subclass
        // throws ClassCastException.
        HandlerHook.viewPost(getContentView(), new PanelShowRunnable((AutoScrollComponent) this));
    }

    public final void showAutoScrollHint() {
        // Only acts when the content view is not already visible (0 is View.VISIBLE) and the panel
        // is not blocked.
        if (getContentView().getVisibility() != 0) {
            AppContext nc = AppContext.INSTANCE;
            if (!nc.getServices().getPanelServices().isPanelBlocked()) {
                ViewUtils.setVisibility(0, getContentView());
                if (shouldShowHint()) {
                    nc.getServices().getFeedServices().getAutoScrollPanelHelper().setHintShowing(true);
                    this.panelChecked = true;
                    // Storing true here makes shouldShowHint false on every later call, so the
                    // hint branch runs once per key.
                    getKeva().storeBoolean(getStorageKey(), true);
                    HandlerHook.viewPost(getContentView(), new StartRunnable(this));
                    TuxTextView tuxTextView = this.textView;
                    if (tuxTextView != null) {
                        ViewUtils.setTextVisibility(tuxTextView, 0);
                    }
                    TuxIconView tuxIconView = this.iconView;
                    if (tuxIconView != null) {
                        ViewUtils.setIconVisibility(tuxIconView, 0);
                    }
                    TuxTextView tuxTextView2 = this.textView;
                    if (tuxTextView2 != null) {
                        ViewUtils.setTextAlpha(tuxTextView2, 1.0f);
                    }
                    animateVisibility(true);
                    // The timer is made with 3000 and 1000 and an AutoScrollStarter for this
                    // component, and is reported to the helper before it starts.
                    this.countDownTimer = new SyncLock(3000, 1000, new AutoScrollStarter(this));
                    nc.getServices().getFeedServices().getAutoScrollPanelHelper().setCountdownStarted(true);
                    SyncLock timer = this.countDownTimer;
                    if (timer != null) {
                        timer.start();
                        return;
                    }
                    return;
                }
                // Plain path: the icon is shown and the text hidden (8 is View.GONE) before fading
                // in.
                HandlerHook.viewPost(getContentView(), new HideRunnable(this));
                this.panelChecked = false;
                TuxIconView tuxIconView2 = this.iconView;
                if (tuxIconView2 != null) {
                    ViewUtils.setIconVisibility(tuxIconView2, 0);
                }
                TuxTextView tuxTextView3 = this.textView;
                if (tuxTextView3 != null) {
                    ViewUtils.setTextVisibility(tuxTextView3, 8);
                }
                animateVisibility(true);
            }
        }
    }

    public final void hideAutoScrollPanel() {
        // Skipped when the content view is already GONE, so a hidden panel is not animated again.
        if (getContentView() == null || getContentView().getVisibility() != 8) {
            AppContext.INSTANCE.getServices().getFeedServices().getAutoScrollPanelHelper().setHintShowing(false);
            animateVisibility(false);
        }
    }

    public final void saveTabletState(boolean z) {
        // Uses a fixed key in the same repo, shared by every subclass.
        getKeva().storeBoolean("is_tablet_auto_scroll_on_saved_state", z);
    }
}
