/*
 * Drives the main page's bottom seek bar. onViewCreated looks up the seek bar, its duration views,
 * mask view and containers, adds a weak reference to this object to EventBus3's listener list,
 * builds a SeekBarController from those views plus a scroll switch state manager, observes the
 * home page view model's LiveData, and binds the mask container to the IAnoleService session.
 * Later calls work on those cached views and that controller: the visibility callbacks reset
 * margins and toggle the container, hideSeekBar pauses or resumes the controller, and onDestroy
 * unregisters, destroys the controller and unbinds the session. AssemConfig.viewModelMode decides
 * whether view models come from lazy providers or from a host activity lookup.
 */
package com.bytedance.tiktok.homepage.mainpagefragment.assem;

import common.Ability2;
import app.ui.AbilityProvider;
import app.ui.AbTestRecorder;
import app.ui.ActionItemView;
import common.AnoleCallback;
import common.AnoleSession;
import app.ui.AreaIds;
import app.ui.AreaView;
import common.AssemConfig;
import app.ui.AwemeEvent;
import common.EventBus3;
import common.EventBus4;
import common.ExperimentFlags;
import common.ExperimentHelper;
import app.ui.FragmentUtils3;
import common.HomePageDataObserver;
import common.HomePageDataProvider;
import app.ui.HomeStateHolder;
import common.HostActivity;
import common.LazyFactory;
import common.LazyValue;
import app.ui.Logger6;
import app.ui.ProgressIndicator;
import app.ui.RtlUtils;
import common.ScrollSwitchStateFactory;
import common.ScrollSwitchStateProvider;
import common.SeekAssemCallback;
import common.SeekBarController;
import common.SeekBarControllerArgs;
import common.SeekBarView;
import app.ui.ServiceHub;
import common.StringBuilderUtils;
import common.ThemeUtils;
import app.ui.ViewFinder3;
import common.ViewPostTask;
import common.ViewUtils;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tiktok.homepage.mainfragment.BaseMainPageFragmentUIAssem;
import com.ss.android.ugc.aweme.IAnoleService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.ui.seekbar.VideoSeekBarMaskView;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.api.data.HomePageDataViewModel;
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager;
import com.ss.android.ugc.feed.platform.panel.MainSeekbarInterceptTouchAbility;

import online.lihon.tiktok.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部 SeekBar
 */
public final class MainPageSeekAssem extends BaseMainPageFragmentUIAssem
    implements SeekAssemCallback, MainPageSeekAbility, MainSeekbarInterceptTouchAbility, AreaView, AbilityProvider {
    /**
     * Cached on first use in onViewCreated when mode is not negative; in lazy mode it stays null
     * and the lazy value is used instead.
     */
    public ScrollSwitchStateManager scrollSwitchStateManager;
    /**
     * Filled and cached by getHomePageDataViewModel when mode is not negative.
     */
    public HomePageDataViewModel homePageDataViewModel;

    // seekbar 底部扩充的 container
    public View seekBarContainer;

    /**
     * Views found in onViewCreated; any lookup may leave a field null, so every method here
     * null-checks before use.
     */
    public View seekBarTip;
    public View seekBarHint;
    public View seekBarExtra;
    public View seekBarLayer;
    public SeekBarView seekBar;
    public ActionItemView seekDurationMask;
    public ViewGroup seekDurationView;
    /**
     * Built only when the seek bar, duration view, duration mask, mask view and a scroll switch
     * state manager are all non-null; otherwise it stays null, and pause, resume and destroy are
     * skipped.
     */
    public SeekBarController seekBarController;
    public VideoSeekBarMaskView seekBarMaskView;
    public FrameLayout maskContainer;

    /**
     * Captured once at construction, so a later change to AssemConfig.viewModelMode does not
     * change how this instance finds its view models.
     */
    public final int mode = AssemConfig.viewModelMode;

    // a negative mode resolves the view models lazily
    public final LazyValue homePageDataViewModelLazy =
        mode < 0 ? LazyFactory.lazy(new HomePageDataProvider(this)) : null;
    /**
     * Null when mode is not negative; it is only dereferenced under mode < 0.
     */
    public final LazyValue scrollSwitchStateManagerLazy =
        mode < 0 ? LazyFactory.lazy(new ScrollSwitchStateProvider(this)) : null;

    public final Logger6 logger = new Logger6("MainPageSeekAssem");

    /**
     * Posts an AwemeEvent on EventBus4 only when the view model, its current aweme and its event
     * type are all non-null; if any of them is missing, nothing is posted.
     */
    @Override
    public final void notifyAwemeEvent() {
        HomePageDataViewModel homePageViewModel = getHomePageDataViewModel();
        if (homePageViewModel != null) {
            Aweme awemeForEvent = homePageViewModel.aweme;
            if (awemeForEvent != null) {
                HomePageDataViewModel homePageViewModel2 = getHomePageDataViewModel();
                if (homePageViewModel2 != null) {
                    String eventType = homePageViewModel2.getEventType();
                    if (eventType != null) {
                        EventBus4.post(new AwemeEvent(awemeForEvent, eventType));
                    }
                }
            }
        }
    }

    @Override
    public final int[] getAreaIds() {
        return AreaIds.IDS;
    }

    /**
     * Reverses the setup done in onViewCreated: removes this from EventBus3, destroys the
     * controller, and rebinds the IAnoleService session with nulls in place of the mask container
     * and callback.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus3.unregister(this);
        SeekBarController controller = seekBarController;
        if (controller != null) {
            controller.onDestroy();
        }
        IAnoleService service = ServiceManager.get().getService(IAnoleService.class);
        if (service != null) {
            AnoleSession session = service.getSession();
            if (session != null) {
                session.bind(null, null);
            }
        }
    }

    /**
     * Re-reads the dark mode experiment and the theme color mode on every resume, so changes made
     * while paused reach the mask view and its progress indicator's seek bar.
     */
    @Override
    public final void onResume() {
        super.onResume();
        VideoSeekBarMaskView view = seekBarMaskView;
        if (view != null) {
            view.seekBarDarkMode = ExperimentHelper.isSeekBarDarkMode();
            ProgressIndicator progressIndicator = view.progressIndicator;
            if (progressIndicator != null) {
                progressIndicator.seekBar.colorMode = ThemeUtils.getColorMode();
            }
        }
    }

    /**
     * In non-lazy mode the first call looks up the host activity and caches the result; a null
     * result is not cached, so later calls repeat the lookup.
     */
    public final HomePageDataViewModel getHomePageDataViewModel() {
        if (mode < 0) {
            return (HomePageDataViewModel) homePageDataViewModelLazy.getValue();
        }
        HomePageDataViewModel result = homePageDataViewModel;
        if (result == null) {
            HostActivity host = FragmentUtils3.findHost(this);
            result = HomeStateHolder.getViewModel(host);
            homePageDataViewModel = result;
        }
        return result;
    }

    @Override
    public final void onSeekBarVisibilityChanged(boolean visible) {
        setSeekViewsVisible(visible);
    }

    /**
     * The container is VISIBLE only when the caller asks for it and the isSeekBarContainerHidden
     * setting is false; for example, visible=true with the setting on yields GONE.
     */
    public final void setSeekBarContainerVisible(boolean visible) {
        int visibility;
        View seekBarContainer = this.seekBarContainer;
        if (seekBarContainer != null) {
            if (visible && !ServiceHub.INSTANCE.getService().getSettings().isSeekBarContainerHidden()) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            ViewUtils.applyVisibility(visibility, seekBarContainer);
        }
    }

    /**
     * With ExperimentFlags.enabled false, the call only logs and returns, leaving touch and
     * visibility as they were. Otherwise true disables seek touch on both the mask view and the
     * seek bar and sets the seek bar to GONE; false re-enables touch and sets it to VISIBLE.
     */
    @Override
    public final void setBackgroundSurveyScaling(boolean isEnable) {
        if (!ExperimentFlags.enabled) {
            logger.info(null, "setBackgroundSurveyScalingState",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("experiment disabled, skip scaling=").append(isEnable)));
            return;
        }

        logger.info(null, "setBackgroundSurveyScalingState",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("scaling=").append(isEnable)));

        final VideoSeekBarMaskView view = seekBarMaskView;
        if (view != null) {
            view.setDisableSeekTouch(isEnable);
        }
        final SeekBarView seekBar = this.seekBar;
        if (seekBar != null) {
            seekBar.setDisableSeekTouch(isEnable);
        }
        final SeekBarView seekBar2 = this.seekBar;
        if (seekBar2 != null) {
            ViewUtils.setVisibility(seekBar2, isEnable ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Changes no view visibility itself: true pauses the controller and false resumes it, and both
     * do nothing before the controller exists.
     */
    @Override
    public final void hideSeekBar(boolean hidden) {
        String action;
        StringBuilder sb = StringBuilderUtils.obtain();
        if (hidden) {
            action = "hide";
        } else {
            action = "show";
        }
        logger.info(null, "hideSeekBar",
            StringBuilderUtils.release(sb.append(action).append(" seekbar by MainPageAssem")));

        SeekBarController controller;
        if (hidden) {
            controller = seekBarController;
            if (controller != null) {
                controller.pause();
            }
        } else {
            controller = seekBarController;
            if (controller != null) {
                controller.resume();
            }
        }
    }

    @Override
    public final void onSeekViewsVisible(boolean z) {
        setSeekViewsVisible(z);
    }

    /**
     * Setup is split into three sections, each timed by an AbTestRecorder begin/end pair under its
     * own name.
     */
    @Override
    public final void onViewCreated(View view) {
        String name = "seek_assem_part_1";
        AbTestRecorder.begin(name, false);
        super.onViewCreated(view);
        seekBarLayer = ViewFinder3.find(R.id.y37, view);
        seekBarContainer = ViewFinder3.find(R.id.cnf, view);
        // Called right after the container lookup, so the container starts visible unless the
        // settings flag hides it.
        setSeekBarContainerVisible(true);
        seekBarTip = ViewFinder3.find(R.id.om4, view);
        seekBarHint = ViewFinder3.find(R.id.l5v, view);
        seekBarExtra = ViewFinder3.find(R.id.chd, view);
        seekBar = (SeekBarView) ViewFinder3.find(R.id.video_seek_bar, view);
        seekDurationMask = (ActionItemView) ViewFinder3.find(R.id.video_seek_duration_mask, view);
        seekDurationView = (ViewGroup) ViewFinder3.find(R.id.video_seek_duration, view);
        seekBarMaskView = (VideoSeekBarMaskView) ViewFinder3.find(R.id.om9, view);
        maskContainer = (FrameLayout) ViewFinder3.find(R.id.a_v, view);
        // Only a weak reference is added, so this list alone does not keep the assem reachable.
        List<WeakReference<SeekAssemCallback>> listeners = EventBus3.listeners;
        WeakReference reference = new WeakReference<>(this);
        ((ArrayList) listeners).add(reference);
        AbTestRecorder.end(name, false);

        name = "seek_assem_part_2";
        AbTestRecorder.begin(name, false);
        SeekBarView seekBar = this.seekBar;
        if (seekBar != null) {
            ViewGroup seekDurationView = this.seekDurationView;
            if (seekDurationView != null) {
                ActionItemView seekDurationMask = this.seekDurationMask;
                if (seekDurationMask != null) {
                    VideoSeekBarMaskView maskView = this.seekBarMaskView;
                    if (maskView != null) {
                        // The thumb is looked up here and passed on as found, even if it is null.
                        ImageView seekBarThumb = (ImageView) ViewFinder3.find(R.id.video_seek_thum, view);
                        ScrollSwitchStateManager state;
                        // This is the same lazy-or-cached choice that getHomePageDataViewModel
                        // makes, here for the scroll switch state manager.
                        if (mode < 0) {
                            state = (ScrollSwitchStateManager) scrollSwitchStateManagerLazy.getValue();
                        } else {
                            state = scrollSwitchStateManager;
                            if (state == null) {
                                HostActivity host = FragmentUtils3.findHost(this);
                                state = ScrollSwitchStateFactory.getManager(host);
                                scrollSwitchStateManager = state;
                            }
                        }
                        // Without a state manager no controller is built, yet the mask view below
                        // still receives the seek bar and the controller field as it is, possibly
                        // null.
                        if (state != null) {
                            this.seekBarController = new SeekBarController(new SeekBarControllerArgs(seekBar,
                                seekDurationView,
                                seekDurationMask,
                                seekBarThumb,
                                state,
                                maskView));
                        }
                        final VideoSeekBarMaskView finalView = this.seekBarMaskView;
                        if (finalView != null) {
                            finalView.setSeekBarView(seekBar);
                            finalView.setSeekBarController(seekBarController);
                        }
                    }
                }
            }
        }
        AbTestRecorder.end(name, false);

        name = "seek_assem_part_3";
        AbTestRecorder.begin(name, false);
        // Passing this as the lifecycle owner ties the observer to the assem's lifecycle.
        HomePageDataViewModel homePageViewModel = getHomePageDataViewModel();
        if (homePageViewModel != null) {
            LiveData observable = homePageViewModel.getLiveData();
            if (observable != null) {
                observable.observe(this, new HomePageDataObserver<>(this));
            }
        }
        AbTestRecorder.end(name, false);

        // Binds the mask container with a callback that refers back to this assem; onDestroy
        // replaces both with null.
        IAnoleService service = ServiceManager.get().getService(IAnoleService.class);
        if (service != null) {
            AnoleSession session = service.getSession();
            if (session != null) {
                session.bind(maskContainer, new AnoleCallback(this));
            }
        }
    }

    /**
     * Passes 0 as the first margin value to RtlUtils.updateMargins for the layer, seek bar,
     * duration mask, duration view and mask container, leaving the other three as null. The flag
     * affects only the container's visibility; the margin updates run either way.
     */
    public final void setSeekViewsVisible(boolean isEnable) {
        View seekBarLayer = this.seekBarLayer;
        Integer zero = 0;
        if (seekBarLayer != null) {
            RtlUtils.updateMargins(seekBarLayer, zero, null, null, null, false, 30);
        }
        SeekBarView seekBar = this.seekBar;
        if (seekBar != null) {
            RtlUtils.updateMargins(seekBar, zero, null, null, null, false, 30);
        }
        ActionItemView seekDurationMask = this.seekDurationMask;
        if (seekDurationMask != null) {
            RtlUtils.updateMargins(seekDurationMask, zero, null, null, null, false, 30);
        }
        ViewGroup seekDurationView = this.seekDurationView;
        if (seekDurationView != null) {
            RtlUtils.updateMargins(seekDurationView, zero, null, null, null, false, 30);
        }
        setSeekBarContainerVisible(isEnable);
        FrameLayout maskContainer = this.maskContainer;

        if (maskContainer != null) {
            RtlUtils.updateMargins(maskContainer, zero, null, null, null, false, 30);
        }
    }

    /**
     * Sets each non-null view's width to MATCH_PARENT when margin is 0, otherwise to width minus
     * margin; for example, width 1080 and margin 48 give 1032. A zero margin ignores width
     * entirely. Each non-null view calls requestLayout even if it has no layout params, and a null
     * list does nothing.
     */
    public static void applyWidthToViews(int width, int margin, List views) {
        if (views != null) {
            for (View view : (List<View>) views) {
                if (view != null) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams != null) {
                        if (margin == 0) {
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        } else {
                            layoutParams.width = (width - margin);
                        }
                    }
                    view.requestLayout();
                }
            }
        }
    }

    /**
     * Ignores all of its arguments: on any tab change it posts a ViewPostTask through
     * HandlerHook.viewPost, targeting the seek bar layer, and does nothing if the layer was never
     * found.
     */
    @Override
    public final void onTabChanged(String str, String str2, boolean z, boolean z2, Bundle bundle, String owner) {
        View view = seekBarLayer;
        if (view != null) {
            HandlerHook.viewPost(view, new ViewPostTask(this));
        }
    }

    /**
     * Always reports that seeking is not supported, whatever the controller state.
     */
    @Override
    public final boolean isSeekSupported() {
        return false;
    }

    @Override
    public final String getPanelName() {
        return "panel_main_page_seek";
    }

    /**
     * Returning false tells the base assem that this class has its own onResume work.
     */
    @Override
    public final boolean get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    /**
     * Returns this for the two keys whose hash codes are listed and null for any other key; a null
     * key throws from hashCode.
     */
    @Override
    public final Ability2 provideAbility(String s) {
        int hashCode = s.hashCode();
        if (hashCode != -892200181 && hashCode != 1391480285) {
            return null;
        }
        return this;
    }

    /**
     * The page lifecycle callbacks are deliberate no-ops; setup and teardown happen in
     * onViewCreated and onDestroy.
     */
    @Override
    public final void onPageSelected() {}

    @Override
    public final void onPageUnselected() {}

    @Override
    public final void onPageDestroyed() {}
}
