/*
 * Drives live-photo playback on a full-page photo slide pager. It binds one shared VideoPlayer and
 * one PhotoLiveCallbacks to whichever slide is a PhotoSlidesController, then plays or stops that
 * slide based on the page view model's state. Its dependencies (host ability, detail delegate,
 * page view model, play tracker, auto-dismiss task) come from lazy delegates when featureFlag is
 * negative, or otherwise from nullable cache fields filled on first access. onCreate registers the
 * component as page-change and page-bind listener and as two abilities, selects the current page
 * and subscribes to the page view model. onDestroy removes the listeners and abilities and
 * releases the player, while onPause and onResume stop or refresh playback and the dismiss timer.
 */
package com.ss.android.ugc.aweme.livephoto.component

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.AbilityLazyFactory
import app.ui.AbilityLocator
import app.ui.AppLogger
import app.ui.AssemHost
import app.ui.ActualReceiver
import app.ui.AsyncValue
import app.ui.AutoDismissConfig
import app.ui.AutoDismissTask
import app.ui.AwemeInfoMapper
import app.ui.FeatureFlags
import app.ui.FragmentAbilityHosts
import app.ui.FragmentAdapterFactory
import app.ui.FragmentUtils
import app.ui.Function3
import app.ui.Function4
import app.ui.Function5
import app.ui.HandlerUtils
import app.ui.IsMusicPausedGetterAlt
import app.ui.LazyFactory
import app.ui.LifecycleOwnerHolder
import app.ui.LivePhotoPlayTracker
import app.ui.PageSelectedLog
import app.ui.PhotoLiveCallbacks
import app.ui.PhotoPageAware
import app.ui.PhotoPageChangeListener
import app.ui.PhotoSlidesController
import app.ui.PlayDelayConfig
import app.ui.PostModeDetailDelegate
import app.ui.ReceiverHolder
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SixArgFunction
import app.ui.StateSelector
import app.ui.SubscribeConfig
import app.ui.SubscribeHelper
import app.ui.SubscriptionHandle
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.VideoPlayer
import app.ui.ViewModelHost
import app.ui.ViewModelState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ability.FullPageHostAbility
import com.ss.android.ugc.aweme.ability.IPhotoLiveAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.livephoto.ability.PhotoLivePhotoComponentAbility
import com.ss.android.ugc.aweme.scope.PostModeDetailScope
import com.ss.android.ugc.aweme.ui.feed.photos.PostModeFullPageViewModel

class PhotoFullPageLivePhotoComponent : AssemHost(), ViewModelHost, PhotoPageAware, PhotoPageChangeListener, PhotoLivePhotoComponentAbility, IPhotoLiveAbility, ScopeProvider {
    // Negative values resolve dependencies through lazy delegates, otherwise through the cached fields below
    val featureFlag: kotlin.Int = run {
        FeatureFlags.abilityLazyMode
    }

    /**
     * Built only in lazy mode; otherwise it is null and hostAbility() caches into
     * featureEnabledCache instead, which is why every read goes through ?.
     */
    val aiLivePhotoApi = if (featureFlag < 0) {
        LazyFactory.create {
            AbilityLocator.findAbility(AbilityLocator.resolveOwner(this), FullPageHostAbility::class.java, null)
        }
    } else {
        null
    }

    /**
     * Resolved lazily whatever the flag is; it supplies the current slide position and the slide
     * view for a given position.
     */
    val editStickerScene = AbilityLazyFactory.create {
        AbilityLocator.findAbility(AbilityLocator.resolveOwner(this), IPhotoSlidesAbility::class.java, null) }

    /**
     * The same lazy dispatcher serves adding and removing the page-change listener and setting and
     * clearing the page-bind listener, so onCreate and onDestroy act on one instance.
     */
    val changeAvatarApi = AbilityLazyFactory.create {
        AbilityLocator.findAbility(AbilityLocator.resolveOwner(this), IPhotoSlidesEventDispatchAbility::class.java, null) }

    /**
     * This chain and buildFlag below go through hostAbility() and postModeModel(), so each step
     * still picks its lookup path by the flag: host ability, then detail delegate, then
     * fullPageViewModel.
     */
    val apiComponent = if (featureFlag < 0) {
        LazyFactory.create { hostAbility()?.getDetailDelegate() }
    } else {
        null
    }

    val buildFlag = if (featureFlag < 0) {
        LazyFactory.create { postModeModel()?.fullPageViewModel }
    } else {
        null
    }

    /**
     * Non-lazy cache for postModeModel(); a null result is not remembered as such, so the lookup
     * repeats on later calls until it succeeds.
     */
    var diContainer: PostModeDetailDelegate? = null

    /**
     * One listener instance is shared by every slide and calls play on whichever controller is
     * current when the click happens, not the one it was attached to.
     */
    val creationVmLazy = LazyFactory.create {
        View.OnClickListener { debugMatcherView?.play() } }

    var editPreviewApi: PostModeFullPageViewModel? = null

    /**
     * A tracker exists only when the play delay is positive; a delay of 0 leaves this lazy value
     * null.
     */
    val liveTrackerLazy = if (featureFlag < 0) {
        LazyFactory.create {
            if (PlayDelayConfig.getDelayMs() > 0L) LivePhotoPlayTracker(true) else null
        }
    } else {
        null
    }

    var liveTrackerCache: LivePhotoPlayTracker? = null

    /**
     * Lazy auto-dismiss task, created only if AutoDismissConfig.enabled is true on first access.
     */
    val FLAG_BITS = if (featureFlag < 0) {
        LazyFactory.create {
            if (AutoDismissConfig.enabled.value) AutoDismissTask() else null
        }
    } else {
        null
    }

    var avatarView: AutoDismissTask? = null

    /**
     * Currently selected controller, assigned only in onPageSelected; it becomes null when the
     * selected slide is not a PhotoSlidesController.
     */
    var debugMatcherView: PhotoSlidesController? = null

    val darkCardColors = LazyFactory.create {
        PhotoLiveCallbacks()
    }

    /**
     * Only ever set to true, in onPageSelected; after a controller has been selected once,
     * onPageChanged stops re-running selection.
     */
    var debugMatchByView = false

    /**
     * Set only in onPause, so every onResume after the first pause reports the position to the
     * tracker.
     */
    var livePhotoTracker_pause = false

    /**
     * Binds each controller as it appears: the shared player is created on first need, so bound
     * slides and the selected slide all use the same VideoPlayer, and preload starts before
     * selection.
     */
    override fun onPageBind(position: Int, view: Any?, key: String?) {
        if (view is PhotoSlidesController) {
            val pv = view as? PhotoSlidesController ?: return
            val lifecycleOwner = FragmentUtils.findFragment(this)
            if (debugScoreView == null) {
                debugScoreView = FragmentAdapterFactory.create(lifecycleOwner)
            }
            pv.bindPlayer(debugScoreView, darkCardColors.value)
            pv.preload()
        }
    }

    /**
     * In lazy mode the value comes from aiLivePhotoApi; otherwise a null lookup result is retried
     * on each call rather than kept.
     */
    fun hostAbility(): FullPageHostAbility? {
        if (featureFlag < 0) {
            return aiLivePhotoApi?.value
        }
        var ability = featureEnabledCache
        if (ability == null) {
            var owner = AbilityLocator.resolveOwner(this)
            ability = AbilityLocator.findAbility(owner, FullPageHostAbility::class.java, null)
            featureEnabledCache = ability
        }
        return ability
    }

    var featureEnabledCache: FullPageHostAbility? = null

    /**
     * Stops the current controller unless the page state has autoPlay set to true; a missing model
     * or state counts as not autoPlay, so playback stops.
     */
    override fun onPhotoLivePhotoPlay() {
        var flag = pageModel()?.state_2?.autoPlay == true
        if (flag) {
            return
        }
        debugMatcherView?.stop()
    }

    /**
     * Mirrors liveTrackerLazy in non-lazy mode; with a delay of 0 the cached value stays null, so
     * the config is read again on each call.
     */
    fun livePhotoTracker(): LivePhotoPlayTracker? {
        if (featureFlag < 0) {
            return liveTrackerLazy?.value
        }
        var tracker = liveTrackerCache
        if (tracker == null) {
            var delay = PlayDelayConfig.getDelayMs()
            if (delay > 0L) {
                var created = LivePhotoPlayTracker(true)
                tracker = created
            } else {
                tracker = null
            }
            liveTrackerCache = tracker
        }
        return tracker
    }

    /**
     * Runs on each emission of the subscription made in onCreate; only when refreshLivePhoto
     * started playback does it report the current position, and a negative position is skipped.
     */
    override fun onPhotoLivePhotoStop() {
        var refreshed: Boolean
        refreshed = refreshLivePhoto()
        if (refreshed) {
            var slides = editStickerScene.value
            if (slides != null) {
                var position = slides.getCurrentPosition()
                if (position >= 0) {
                    autoDismissTask?.onPage(position)
                    livePhotoTracker()?.onPositionChanged(position)
                }
            }
        }
    }

    /**
     * Non-lazy path caches into avatarView; if the config is disabled the null is not kept, so the
     * config is checked on each read.
     */
    val autoDismissTask: AutoDismissTask?
        get() {
            if (featureFlag < 0) {
                return FLAG_BITS?.value
            }
            var task = avatarView
            if (task == null) {
                if (AutoDismissConfig.enabled.value) {
                    var created = AutoDismissTask()
                    task = created
                } else {
                    task = null
                }
                avatarView = task
            }
            return task
        }

    override fun onHidden() {
    }

    /**
     * Resolves the full-page view model from the detail delegate, caching it in editPreviewApi
     * outside lazy mode.
     */
    fun pageModel(): PostModeFullPageViewModel? {
        if (featureFlag < 0) {
            return buildFlag?.value
        }
        var model = editPreviewApi
        if (model == null) {
            var delegate = postModeModel()
            model = delegate?.fullPageViewModel
            editPreviewApi = model
        }
        return model
    }

    /**
     * Resolves the detail delegate from the host ability, caching it in diContainer outside lazy
     * mode.
     */
    fun postModeModel(): PostModeDetailDelegate? {
        if (featureFlag < 0) {
            return apiComponent?.value
        }
        var delegate = diContainer
        if (delegate == null) {
            var ability = hostAbility()
            delegate = ability?.getDetailDelegate()
            diContainer = delegate
        }
        return delegate
    }

    /**
     * Shared player, created from the enclosing fragment on first bind and released and cleared in
     * onDestroy.
     */
    var debugScoreView: VideoPlayer? = null

    /**
     * Pushes the state's autoPlay and the shared click listener to the current controller, then
     * plays it unless blocked. Returns true only when playback was attempted on a non-null
     * controller.
     */
    fun refreshLivePhoto(): kotlin.Boolean {
        var model = pageModel()
        var state = model?.state_2
        var autoPlay = state?.autoPlay
        if (autoPlay != null) {
            debugMatcherView?.setAutoPlay(autoPlay)
        }
        debugMatcherView?.setOnLivePhotoClickListener(creationVmLazy.value)
        var ability = hostAbility()
        var delegate = ability?.getDetailDelegate()
        var aweme = delegate?.aweme
        // Any missing link gives a count of 0, so the lock check below can never block playback in
        // that case.
        var imageCount = if (ability == null || delegate == null || aweme == null) {
            0
        } else {
            AwemeInfoMapper.getImageCount(aweme)
        }
        var currentModel = pageModel()
        var currentState = currentModel?.state_2
        // A locked state blocks only multi-image posts: locked with 3 images returns false without
        // playing, while locked with 1 image still plays.
        if (currentState != null && currentState.locked && imageCount > 1) {
            return false
        }
        debugMatcherView?.play()
        return debugMatcherView != null
    }

    /**
     * Requires PostModeDetailScope as parent, the same single scope getParentScopes returns.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(PostModeDetailScope::class.java))
    }

    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun getActualReceiver(): ActualReceiver {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> {
        return this
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getParentScopes(): MutableList<Class<*>> {
        var scopes = java.util.ArrayList<Class<*>>()
        scopes.add(PostModeDetailScope::class.java)
        return scopes
    }

    override fun getReceiverForHostVM(): ActualReceiver? {
        return null
    }

    override fun getUniqueOnlyDefault(): kotlin.Boolean {
        return true
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): kotlin.Boolean {
        return false
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): kotlin.Boolean {
        return false
    }

    override fun onShown() {
    }

    /**
     * Undoes onCreate: it disarms the dismiss timer, detaches both listeners and unregisters both
     * abilities from the fragment's host. Outside lazy mode, reading autoDismissTask here can
     * create a task if none existed yet.
     */
    override fun onDestroy() {
        super.onDestroy()
        var autoDismissTask = autoDismissTask
        if (autoDismissTask != null) {
            autoDismissTask.active = false
            autoDismissTask.handler.removeCallbacks(autoDismissTask.dismissRunnable)
            autoDismissTask.cancelDismiss()
        }
        var dispatcher = changeAvatarApi.value
        if (dispatcher != null) {
            dispatcher.removePageChangeListener(this)
        }
        var bindDispatcher = changeAvatarApi.value
        if (bindDispatcher != null) {
            bindDispatcher.setPageBindListener(null)
        }
        var lifecycleOwner = FragmentUtils.findFragment(this)
        if (lifecycleOwner != null) {
            var hostAbility = FragmentAbilityHosts.get(lifecycleOwner, null)
            AbilityLocator.unregisterAbility(hostAbility, PhotoLivePhotoComponentAbility::class.java, null)
            AbilityLocator.unregisterAbility(hostAbility, IPhotoLiveAbility::class.java, null)
        }
        // Released after the listeners are removed, and nulled so a later bind would create a
        // fresh player.
        debugScoreView?.release()
        debugScoreView = null
    }

    /**
     * Switches the active controller: it stops the previous one if it differs, binds the shared
     * player to the new one, refreshes, and on successful playback notifies the dismiss task and
     * tracker. For example, moving from slide 0 to a controller at slide 1 stops controller 0,
     * binds controller 1 and plays it.
     */
    override fun onPageSelected(position: Int) {
        AppLogger.INSTANCE.debug("LivePhotoFullPageComp", null, PageSelectedLog(position))
        var selected: PhotoSlidesController? = null
        var slideView = editStickerScene.value?.getSlideView(position)
        if (slideView is PhotoSlidesController) {
            selected = slideView
            debugMatchByView = true
        }
        // Reselecting the same controller does not stop it; selecting a non-controller slide stops
        // the previous one, and refreshLivePhoto then returns false with no controller.
        if (debugMatcherView != selected) {
            debugMatcherView?.stop()
        }
        if (selected != null) {
            var lifecycleOwner = FragmentUtils.findFragment(this)
            if (debugScoreView == null) {
                debugScoreView = FragmentAdapterFactory.create(lifecycleOwner)
            }
            selected.bindPlayer(debugScoreView, darkCardColors.value)
        }
        debugMatcherView = selected
        var refreshed = refreshLivePhoto()
        if (refreshed) {
            var autoDismissTask = autoDismissTask
            if (autoDismissTask != null) {
                autoDismissTask.onPage(position)
            }
            var livePhotoTracker = livePhotoTracker()
            if (livePhotoTracker == null) {
                return
            }
            livePhotoTracker.onPositionChanged(position)
        }
    }

    /**
     * Marks the pause for onResume, cancels any pending dismiss and stops playback unless autoPlay
     * is set.
     */
    override fun onPause() {
        super.onPause()
        livePhotoTracker_pause = true
        var autoDismissTask = autoDismissTask
        if (autoDismissTask != null) {
            autoDismissTask.cancelDismiss()
        }
        onPhotoLivePhotoPlay()
    }

    /**
     * Resumes tracking at the state's position (skipped when negative), re-arms the dismiss timer
     * and restarts playback through refreshLivePhoto.
     */
    override fun onResume() {
        super.onResume()
        if (livePhotoTracker_pause) {
            var model = pageModel()
            var state = model?.state_2
            if (state != null) {
                var position = state.position
                if (position >= 0) {
                    var livePhotoTracker = livePhotoTracker()
                    if (livePhotoTracker != null) {
                        livePhotoTracker.onResume(position)
                    }
                }
            }
        }
        var autoDismissTask = autoDismissTask
        if (autoDismissTask != null) {
            autoDismissTask.active = true
            // Removing any pending runnable before posting keeps a single dismiss scheduled 5000
            // ms after each resume.
            autoDismissTask.handler.removeCallbacks(autoDismissTask.dismissRunnable)
            HandlerUtils.postDelayed(5000L, autoDismissTask.handler, autoDismissTask.dismissRunnable)
        }
        refreshLivePhoto()
    }

    /**
     * Every selectSubscribe overload forwards to SubscribeHelper with this component as receiver;
     * the pair variant passes its arguments in a different order, so keep that order if changing
     * it.
     */
    override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(model: AssemViewModel<S>, resumeFlag: StateSelector<S, out A>, visibleFlag: StateSelector<S, out B>, source2: StateSelector<S, out C>, adjustTopMargin: StateSelector<S, out D>, source4: StateSelector<S, out E>, scheduler: SubscribeConfig<Tuple5<A, B, C, D, E>>, onError: ((Throwable) -> Unit), block: SixArgFunction<ActualReceiver, A, B, C, D, E, kotlin.Unit>): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeQuintuple(this, model, resumeFlag, visibleFlag, source2, adjustTopMargin, source4, scheduler, onError, block)
    }

    override fun <S : ViewModelState, A, B, C, D> selectSubscribe(model: AssemViewModel<S>, resumeFlag: StateSelector<S, out A>, visibleFlag: StateSelector<S, out B>, source2: StateSelector<S, out C>, adjustTopMargin: StateSelector<S, out D>, scheduler: SubscribeConfig<Tuple4<A, B, C, D>>, onError: ((Throwable) -> Unit), block: Function5<ActualReceiver, A, B, C, D, kotlin.Unit>): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeQuadruple(this, model, resumeFlag, visibleFlag, source2, adjustTopMargin, scheduler, onError, block)
    }

    override fun <S : ViewModelState, A, B, C> selectSubscribe(model: AssemViewModel<S>, resumeFlag: StateSelector<S, out A>, visibleFlag: StateSelector<S, out B>, source2: StateSelector<S, out C>, scheduler: SubscribeConfig<Tuple3<A, B, C>>, onError: ((Throwable) -> Unit), block: Function4<ActualReceiver, A, B, C, kotlin.Unit>): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeTriple(this, model, resumeFlag, visibleFlag, source2, scheduler, onError, block)
    }

    override fun <S : ViewModelState, A, B> selectSubscribe(model: AssemViewModel<S>, resumeFlag: StateSelector<S, out A>, visibleFlag: StateSelector<S, out B>, scheduler: SubscribeConfig<Tuple2<A, B>>, onError: ((Throwable) -> Unit), block: Function3<ActualReceiver, A, B, kotlin.Unit>): SubscriptionHandle {
        return SubscribeHelper.selectSubscribePair(model, this, scheduler, onError, block, resumeFlag, visibleFlag)
    }

    override fun <S : ViewModelState, A> selectSubscribe(model: AssemViewModel<S>, resumeFlag: StateSelector<S, out A>, scheduler: SubscribeConfig<AsyncValue<A>>, onError: ((Throwable) -> Unit), onSuccess: ((ActualReceiver, A) -> Unit)): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeSingle(this, model, resumeFlag, scheduler, onError, onSuccess)
    }

    override fun <S : ViewModelState, A> selectSubscribeOnAsync(model: AssemViewModel<S>, resumeFlag: StateSelector<S, out A>, scheduler: SubscribeConfig<AsyncValue<A>>, onError: ((Throwable) -> Unit), onSuccess: ((ActualReceiver, A) -> Unit)): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, resumeFlag, scheduler, onError, onSuccess)
    }

    override fun <S : ViewModelState> subscribe(model: AssemViewModel<S>, scheduler: SubscribeConfig<S>, onError: ((Throwable) -> Unit), onSuccess: ((ActualReceiver, S) -> Unit)): SubscriptionHandle {
        return SubscribeHelper.subscribe(this, model, scheduler, onError, onSuccess)
    }

    /**
     * The direction is ignored: until a controller has been selected, each page change re-runs
     * selection for the current position.
     */
    override fun onPageChanged(dir: Int) {
        if (debugMatchByView) {
            return
        }
        var slides = editStickerScene.value
        if (slides != null) {
            onPageSelected(slides.getCurrentPosition())
        }
    }

    /**
     * Order matters here. It stamps the class-level playedTime, disarms the dismiss task, resets
     * the tracker with the post's aid and event type, attaches listeners, selects the page already
     * showing, registers the abilities, and then subscribes.
     */
    override fun onCreate() {
        super.onCreate()
        LivePhotoPlayTracker.playedTime = SystemClock.elapsedRealtime()
        var autoDismissTask = autoDismissTask
        if (autoDismissTask != null) {
            autoDismissTask.handler.removeCallbacks(autoDismissTask.dismissRunnable)
            autoDismissTask.active = false
            autoDismissTask.cancelDismiss()
        }
        livePhotoTracker()?.reset(postModeModel()?.aweme?.aid, postModeModel()?.params?.eventType)
        changeAvatarApi.value?.addPageChangeListener(this)
        changeAvatarApi.value?.setPageBindListener(this)
        // The page already on screen at creation is selected directly, so its controller is bound
        // and played without waiting for a page event.
        var slides = editStickerScene.value
        if (slides != null) {
            onPageSelected(slides.getCurrentPosition())
        }
        var lifecycleOwner = FragmentUtils.findFragment(this)
        if (lifecycleOwner != null) {
            var hostAbility = FragmentAbilityHosts.get(lifecycleOwner, null)
            AbilityLocator.registerAbility(hostAbility, this, PhotoLivePhotoComponentAbility::class.java, null, null)
            AbilityLocator.registerAbility(hostAbility, this, IPhotoLiveAbility::class.java, null, null)
        }
        var model = pageModel()
        if (model != null) {
            // The callback ignores the selected value, so each emission simply calls
            // onPhotoLivePhotoStop to refresh playback; nothing is subscribed when no page model
            // resolves.
            SubscribeHelper.selectSubscribeWithDefaults(this, model, IsMusicPausedGetterAlt.instance, null, { _: ActualReceiver, _: Any? -> onPhotoLivePhotoStop() }, 6)
        }
    }
}
