/*
 * Drives a DetailPresenter held by a lazily built PlayerDelegate2 on the detail panel. It creates
 * the presenter when opened from an explore video cell and starts playback once any cover
 * transition ends. It pauses and resumes the presenter with the panel. The eventRegistered flag is
 * shared by onViewCreated, onDestroyView and onDestroy so EventBus registration happens once per
 * view and is undone only after it happened. An Aweme observer added in onCreate is removed in
 * onDestroy through the same host lookup, so both must resolve the same host.
 */
package com.ss.android.ugc.aweme.mob

import X._03zp
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.AwemeCache
import app.ui.AwemeChangeCallback
import app.ui.ComponentEvent
import app.ui.DetailPresenter
import app.ui.EventInitAware
import app.ui.ExploreStateTracker
import app.ui.FeatureGate10
import app.ui.FragmentUtils3
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.LazyValue4
import app.ui.LifecycleBinder2
import app.ui.OverlayDismissEvent
import app.ui.PanelComponentOwner
import app.ui.PlaceholderFactory
import app.ui.PlayerDelegate2
import app.ui.VideoFirstFrameEvent
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.param.DetailNavArgModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.panel.BasePanelComponent
import kotlin.jvm.internal.AwS128S0110000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class ExploreCardPlayAttributionPanelComponent : BasePanelComponent(), EventInitAware {
    @JvmField
    var observer: Observer<Aweme>? = null

    @JvmField
    var eventRegistered: Boolean = false

    @JvmField
    val stateLazy: LazyValue<*>

    @JvmField
    val viewModelLazy: LazyValue<*>

    init {
        val lazyValue: LazyValue<*>
        // With FeatureGate10 on, the lazy uses PUBLICATION mode and is bound to this component
        // through LifecycleBinder2; otherwise a plain LazyFactory lazy is used.
        if (FeatureGate10.isEnabled()) {
            val publicationLazy = LazyValue4(LazyMode.PUBLICATION, AwS529S0100000_26_I1(this as PanelComponentOwner, 722), null)
            lazyValue = publicationLazy
            LifecycleBinder2.bindLazy(this, publicationLazy)
        } else {
            lazyValue = LazyFactory.lazyOf(AwS128S0110000_26_I1(false, this, 5))
        }
        stateLazy = lazyValue
        // Every getViewModel call reads this one lazy, so all lifecycle methods and event handlers
        // share the same PlayerDelegate2 and its presenter.
        viewModelLazy = LazyFactory.lazyWithMode(LazyMode.NONE, AwS529S0100000_26_I1(this, 721))
    }

    override fun onSaveInstanceState(bundle: Bundle?) {
    }

    override fun onPanelPause() {
        val viewModel = getViewModel()
        val detailPresenter = viewModel.presenter
        // Pausing and hiding happen only when a presenter exists; without one the panel pause does
        // nothing.
        if (detailPresenter != null) {
            detailPresenter.pause()
            // 8 == View.GONE
            viewModel.setVisibility(8)
        }
    }

    fun getViewModel(): PlayerDelegate2 {
        // The cast throws if the lazy yields anything other than a PlayerDelegate2.
        return viewModelLazy.value as PlayerDelegate2
    }

    override fun onRestoreInstanceState(bundle: Bundle?) {
    }

    /**
     * Returns the host fragment from IDetailFeedSafService, or null when the panel has no fragment
     * or the service is absent. A null result makes onCreate and onDestroy fall back to
     * FragmentUtils3.findHost.
     */
    fun getSafFragment(): Fragment? {
        val fragment = getPanelContext().fragment
        var safFragment: Fragment? = null
        if (fragment != null) {
            val iDetailFeedSafService = pluggableSpi(IDetailFeedSafService::class.java)
            if (iDetailFeedSafService != null) {
                safFragment = iDetailFeedSafService.getHostFragment(fragment)
            }
        }
        return safFragment
    }

    override fun onPanelUnselected() {
    }

    override fun onAttach(activity: Activity?, fragment: Fragment?) {
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
    }

    override fun onPanelStop() {
    }

    override fun onPanelDetach() {
    }

    override fun onDestroyView() {
        // Unregisters when the view goes away; a later onViewCreated registers again because the
        // flag is reset.
        if (eventRegistered) {
            EventBus.getDefault().unregister(this)
            eventRegistered = false
        }
    }

    override fun onPanelSelected() {
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val viewModel = getViewModel()
        val detailPresenter = viewModel.presenter
        var thumbnailScaleUp = false
        // A presenter is built only if none exists, PlaceholderFactory is enabled and the intent
        // carries from_explore_video_cell=true. For example, a first view from an explore cell
        // creates one, and a second onViewCreated keeps it.
        if (detailPresenter == null && PlaceholderFactory.isEnabled() &&
            viewModel.intentProvider.invoke().getBooleanExtra("from_explore_video_cell", false)
        ) {
            ExploreStateTracker.setActive(false)
            val newPresenter = DetailPresenter()
            newPresenter.attach(viewModel.getAttachTarget())
            newPresenter.callback = AwS529S0100000_26_I1(viewModel, 731)
            // Storing the presenter on the view model is what lets pause, resume, the event
            // handlers and onDestroy reach it.
            viewModel.presenter = newPresenter
        }
        val feedParam = getPanelContext().feedParam
        if (feedParam != null) {
            val navArgModel: DetailNavArgModel? = feedParam.navArgModel
            if (navArgModel != null) {
                // Comparing to true treats a null flag as no scale-up.
                thumbnailScaleUp = navArgModel.isThumbnailScaleUp() == true
            }
        }
        // Without thumbnail scale-up, a presenter still waiting for a transition is released at
        // once, taking the same steps as onDetailVideoCoverTransitionEndEvent; with scale-up,
        // playback waits for that event.
        if (!thumbnailScaleUp) {
            val detailPresenter2 = getViewModel().presenter
            if (detailPresenter2 != null && detailPresenter2.waitingForTransition) {
                detailPresenter2.transitionFinished = true
                // Order matters here: transitionFinished is set first, then updateState, and
                // startPlay runs last.
                detailPresenter2.updateState()
                detailPresenter2.startPlay()
            }
        }
        // Registration comes after presenter setup, so the handlers below find the presenter
        // already in place.
        if (!eventRegistered) {
            EventBus.getDefault().register(this)
            eventRegistered = true
        }
    }

    override fun eventInit(componentEvent: ComponentEvent) {
        // Play failures arrive through ComponentEvent under "event_on_play_failed", not through
        // EventBus.
        componentEvent.subscribe("event_on_play_failed", AwS560S0100000_26_I1(this, 196))
    }

    override fun onPanelStart() {
    }

    override fun onPanelResume() {
        val detailPresenter = getViewModel().presenter
        if (detailPresenter != null) {
            detailPresenter.resume()
        }
    }

    override fun onCreate() {
        super.onCreate()
        val callback = AwemeChangeCallback(this)
        val safFragment = getSafFragment()
        // The SAF host fragment takes precedence, and the early return skips the generic host
        // lookup.
        if (safFragment != null) {
            observer = AwemeCache.observeInFragment(safFragment, this, callback)
            return
        }
        // With no host at all, observer stays null and onDestroy skips removal.
        val host = FragmentUtils3.findHost(this) ?: return
        observer = AwemeCache.observeInHost(host, this, callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        val currentObserver = observer
        if (currentObserver != null) {
            val safFragment = getSafFragment()
            if (safFragment != null) {
                AwemeCache.removeFromFragment(safFragment, currentObserver)
            } else {
                val host = FragmentUtils3.findHost(this)
                if (host != null) {
                    AwemeCache.removeFromHost(host, currentObserver)
                }
            }
            // Clearing the field stops a second onDestroy from removing the observer again.
            observer = null
        }
        // If onDestroyView already unregistered, the flag is false and nothing runs twice.
        if (eventRegistered) {
            EventBus.getDefault().unregister(this)
            eventRegistered = false
        }
        val viewModel = getViewModel()
        val detailPresenter = viewModel.presenter
        if (detailPresenter != null) {
            // Detaches from the same target the presenter was attached to in onViewCreated.
            detailPresenter.detach(viewModel.getAttachTarget())
        }
    }

    @_03zp(threadMode = ThreadMode.MAIN)
    fun onDetailVideoCoverTransitionEndEvent(overlayDismissEvent: OverlayDismissEvent) {
        val detailPresenter = getViewModel().presenter
        // The event is ignored unless the presenter is still waiting for its transition.
        if (detailPresenter != null && detailPresenter.waitingForTransition) {
            detailPresenter.transitionFinished = true
            detailPresenter.updateState()
            detailPresenter.startPlay()
        }
    }

    @_03zp(threadMode = ThreadMode.MAIN)
    fun onDetailVideoFirstFrameEvent(videoFirstFrameEvent: VideoFirstFrameEvent) {
        val viewModel = getViewModel()
        val videoId = videoFirstFrameEvent.videoId
        val detailPresenter = viewModel.presenter
        // onFirstFrame is forwarded only while the presenter waits for a transition, but the view
        // is hidden either way.
        if (detailPresenter != null && detailPresenter.waitingForTransition) {
            detailPresenter.onFirstFrame(videoId, true)
        }
        viewModel.setVisibility(8)
    }
}
