/*
 * Relays the owner's lifecycle events to a MixAutoPlayAbility. onStateChanged dispatches resume,
 * pause and destroy to the three handlers, which also carry @OnLifecycleEvent annotations. Pause
 * sends "viewDisappeared" and pauses playback. Resume records bridge container ids, sends
 * "viewAppeared" and posts a runnable on the context's post handler. Destroy tears down playback,
 * auto-play state, the event router, the search view model's worker thread and the root view. Each
 * handler reads ability.context or ability.playbackController at call time and skips the steps
 * whose holder is null.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.capability;

import app.ui.AutoPlayController;
import app.ui.CallbackFlags;
import app.ui.EventRouter;
import app.ui.FeatureGate;
import app.ui.HybridContext;
import app.ui.Job;
import app.ui.LynxEventBridge;
import app.ui.MixAutoPlayAbility;
import app.ui.MixPlayerContext;
import app.ui.PlaybackController;
import app.ui.PostHandler;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.SearchParams;
import app.ui.SectionList;
import app.ui.StickyHolder;
import app.ui.ViewUtils;

import Y.ARunnableS131S0100000_35_I1;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MixAutoPlayAbility$setupLifecycleObserver$1 implements GenericLifecycleObserver {
    public final MixAutoPlayAbility ability;

    public MixAutoPlayAbility$setupLifecycleObserver$1(MixAutoPlayAbility mixAutoPlayAbility) {
        this.ability = mixAutoPlayAbility;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Other events (create, start, stop, any) fall through and are ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            onPause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        EventRouter eventRouter;
        MixPlayerContext mixPlayerContext = this.ability.context;
        // A null context or router skips only the event; playback below is still paused.
        if (mixPlayerContext != null && (eventRouter = mixPlayerContext.eventRouter) != null) {
            eventRouter.sendEvent("viewDisappeared", null);
        }
        PlaybackController playbackController = this.ability.playbackController;
        if (playbackController != null) {
            playbackController.pausePlayback();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        EventRouter eventRouter;
        MixPlayerContext mixPlayerContext = this.ability.context;
        if (!(mixPlayerContext == null || (eventRouter = mixPlayerContext.eventRouter) == null)) {
            // Collect the container ids of all registered bridges before notifying them
            Iterator<Map.Entry<String, CopyOnWriteArrayList<LynxEventBridge>>> it = eventRouter.eventMap.entrySet().iterator();
            while (it.hasNext()) {
                for (LynxEventBridge lynxEventBridge : it.next().getValue()) {
                    HybridContext hybridContext = null;
                    if (lynxEventBridge != null) {
                        hybridContext = lynxEventBridge.getHybridContext();
                    }
                    // Bridges that are null, or that lack a hybrid context or container id, add
                    // nothing.
                    if (!(hybridContext == null || hybridContext.containerId == null)) {
                        eventRouter.containerIds.add(hybridContext.containerId);
                    }
                }
            }
            eventRouter.sendEvent("viewAppeared", null);
        }
        MixAutoPlayAbility mixAutoPlayAbility = this.ability;
        MixPlayerContext mixPlayerContext2 = mixAutoPlayAbility.context;
        if (mixPlayerContext2 != null) {
            PostHandler postHandler = mixPlayerContext2.postHandler;
            // The runnable is built from the ability with the argument 23 and handed to
            // HandlerHook.viewPost. Nothing is posted when the context or its handler is null.
            if (postHandler != null) {
                HandlerHook.viewPost(postHandler, new ARunnableS131S0100000_35_I1(mixAutoPlayAbility, 23));
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // Playback is reset first, even when the context is null and the rest of the teardown is
        // skipped.
        PlaybackController playbackController = this.ability.playbackController;
        if (playbackController != null) {
            playbackController.reset();
        }
        MixAutoPlayAbility mixAutoPlayAbility = this.ability;
        MixPlayerContext mixPlayerContext = mixAutoPlayAbility.context;
        if (mixPlayerContext != null) {
            AutoPlayController autoPlayController = mixPlayerContext.autoPlayController;
            if (autoPlayController != null) {
                // The flag is cleared and the job cancelled, then both job and sticky holder are
                // set to null. A later teardown therefore finds nothing to cancel or release.
                autoPlayController.playing = false;
                Job job = autoPlayController.job;
                if (job != null) {
                    job.cancel(null);
                }
                autoPlayController.job = null;
                StickyHolder stickyHolder = autoPlayController.stickyHolder;
                if (stickyHolder != null) {
                    stickyHolder.release();
                }
                autoPlayController.stickyHolder = null;
                MixPageViewModel mixPageViewModel = autoPlayController.pageModel;
                // pageModel, its searchParams and sectionList are dereferenced without checks, so
                // each must be non-null here. The section list returns to its empty form: no
                // sections or ids, index -1, id -1L, zero loaded, and no current or pending
                // section.
                mixPageViewModel.flowId = "";
                SearchParams searchParams = mixPageViewModel.searchParams;
                SectionList sectionList = searchParams.sectionList;
                sectionList.sections.clear();
                sectionList.sectionIds.clear();
                sectionList.currentIndex = -1;
                sectionList.currentId = -1L;
                sectionList.loadedCount = 0;
                sectionList.currentSection = null;
                sectionList.pendingSection = null;
            }
            if (FeatureGate.isEnabled()) {
                try {
                    EventRouter eventRouter = mixPlayerContext.eventRouter;
                    if (eventRouter != null) {
                        eventRouter.release();
                    }
                } catch (Exception unused) {
                    // a failed release must not stop the teardown
                }
            }
            // clear runs whatever the gate says and whether or not release above threw.
            EventRouter eventRouter = mixPlayerContext.eventRouter;
            if (eventRouter != null) {
                eventRouter.clear();
            }
            MixShopSearchBizVM mixShopSearchBizVM = mixPlayerContext.searchVM;
            mixShopSearchBizVM.reset();
            try {
                // A Throwable from quitting the worker thread is wrapped in ResultFailure and
                // dropped, so view removal and the rest still run.
                Result2.constructor_impl(mixShopSearchBizVM.workerThread.quit());
            } catch (Throwable th2) {
                Result2.constructor_impl(new ResultFailure(th2));
            }
            ViewUtils.detachView(mixPlayerContext.rootView);
            // detachView comes first. The view is then removed from its parent only if it still
            // has one and that parent is a ViewGroup.
            if (mixPlayerContext.rootView.getParent() != null && (mixPlayerContext.rootView.getParent() instanceof ViewGroup)) {
                ViewGroup parent = (ViewGroup) mixPlayerContext.rootView.getParent();
                ViewUtils.removeViewFromParent(mixPlayerContext.rootView, parent);
            }
            mixAutoPlayAbility.cachedPageView = null;
            if ((Boolean) CallbackFlags.enabled.getValue()) {
                Activity activity = mixPlayerContext.activity;
                if (activity != null) {
                    activity.registerComponentCallbacks(mixAutoPlayAbility.componentCallbacks);
                }
            }
        }
    }
}
