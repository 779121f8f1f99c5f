/*
 * Drives the ad mask overlay of a video cell that holds an ad while AdFeatureGate is enabled; each
 * bind replaces the MaskPresenter and records the bound Aweme. Selection callbacks reset the
 * dismissed flag, and scroll and visibility calls are forwarded to the presenter. Pause and resume
 * callbacks send matching, opposite values to the interact area, the auto-scroll service, the
 * shake-egg state, the ad tracking flag, the event bus and the cell's data center. tryShowMask
 * uses the ad's mask settings and the play index to decide whether to show a Lynx mask or a
 * bottom-bar fallback, then pauses playback through the mask lifecycle ability.
 */
package com.ss.android.ugc.aweme.api.component.mask

import android.view.View
import common.Ability
import common.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AdEligibilityChecker
import common.AdFeatureGate
import common.AdLogKeys
import common.AdMaskStateHolder
import common.AdPlayReporter
import app.ui.AdStateManager
import app.ui.AutoScrollAbilityRegistry
import app.ui.AwemeAdUtils
import app.ui.DataLoadFail
import common.EventBus4
import app.ui.EventDispatcher6
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.IdleState5
import common.LazyFactory
import app.ui.ListUtils3
import common.MaskEventSelector
import common.MaskFactories
import common.MaskLifecycleAbility
import common.MaskPresenter
import common.MaskPresenterCallback
import common.MaskRecycleHelper
import common.MaskShowEvent
import common.MaskVisibilityEvent
import common.PauseGuard
import common.PlayStateEvent
import common.ShakeEggRules
import common.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.SubscribeHelper
import app.ui.TimeoutState
import common.UpdateScope
import app.ui.ViewModelLazyFactory
import common.ViewUtils
import com.bytedance.ies.ugc.aweme.commercialize.scene.api.IAdSceneService
import com.ss.android.ugc.aweme.ad.feed.mask.IAdFeedMaskAbility
import com.ss.android.ugc.aweme.ad.feed.shakeEgg.ShakeEggSetting
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import kotlin.Pair

class AdMaskAssem : BaseCellContentComponent<VideoItemParams>(), MaskLifecycleAbility, IAdFeedMaskAbility,
    AbilityProvider {

    /**
     * Read once at construction: a negative value selects the lazy lookups below, and any other
     * value selects the hand-cached fields.
     */
    val featureFlag = FeatureFlags52.maskFlag
    val commerceLazy = LazyFactory.create(METHOD@{
        ServiceManager.get().getService(ICommerceService::class.java)
    })
    val commerceServiceLazy = LazyFactory.create {
        ServiceManager.get().getService(IAdSceneService::class.java)
    }

    /**
     * Created only when featureFlag is negative and null otherwise, so the locate call is deferred
     * until the value is first read.
     */
    val interactAbilityLazy = if (featureFlag < 0) LazyFactory.create {
        AbilityLocator.locate(AbilityLocator.scopeOf(this), InteractAreaCommonAbility::class.java, null)
    } else null
    @JvmField
    var interactAbility: InteractAreaCommonAbility? = null
    /**
     * With featureFlag at 0 or above, a null lookup is not stored, so each call searches again
     * until the ability is found; after that the cached field is returned.
     */
    fun getInteractAbility(): InteractAreaCommonAbility? =
        if (featureFlag < 0) {
            interactAbilityLazy?.value
        } else {
            interactAbility ?: AbilityLocator.locate(
                AbilityLocator.scopeOf(this), InteractAreaCommonAbility::class.java, null
            )?.also { interactAbility = it }
        }

    val edgeSpeedupAbilityLazy = if (featureFlag < 0) LazyFactory.create {
        AbilityLocator.locate(AbilityLocator.scopeOf(this), EdgeSpeedupAbility::class.java, null)
    } else null
    @JvmField
    var edgeSpeedupAbility: EdgeSpeedupAbility? = null

    val eventViewModel = ViewModelLazyFactory.create(
        this,
        VideoEventDispatchViewModel::class,
        MaskFactories.viewModelOwner
    )
    /**
     * Replaced on every bind and cleared on unbind; every shown use either goes through ?. or
     * checks for null first, so callbacks that arrive with no bound presenter do nothing.
     */
    var maskPresenter: MaskPresenter? = null
    var currentAweme: Aweme? = null
    /**
     * Set once a mask is shown and reset on each selection; while it is set, the play-index rule
     * in tryShowMask cannot trigger a mask, and only the recycle flags can.
     */
    var maskDismissed: Boolean = false

    override fun setVisible(visible: Boolean) {
        maskPresenter?.setMaskVisible(visible)
    }

    override fun onSelected() {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onSelected: aweme is ").append(currentAweme))
        maskDismissed = false
        maskPresenter?.onSelected()
    }

    /**
     * Assumes mCellParams holds VideoItemParams; a null or different value fails on the cast.
     */
    override fun onUnbind() {
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("onUnbind: aweme is ")
                .append((mCellParams?.data as VideoItemParams).aweme)
        )
        // The presenter is unbound before its reference is cleared, and later scroll or visibility
        // calls do nothing until the next bind.
        maskPresenter?.onUnbind()
        maskPresenter = null
    }

    override fun onScrollStart(scrollState: Int) {
        maskPresenter?.onScrollStart()
    }

    override fun onScrollEnd(scrollState: Int) {
        maskPresenter?.onScrollEnd()
    }

    /**
     * Only the resume event, the scene-service resume and the resume report depend on isPlaying.
     * Every later step runs for both values and mirrors onPause with opposite values: the play
     * state is set on, the auto-scroll pause is lifted, tracking is turned off,
     * MaskVisibilityEvent(false) is dispatched and PlayStateEvent(false) is posted.
     */
    override fun onPlayStateChanged(isPlaying: Boolean) {
        if (isPlaying) {
            (mCellParams?.data as VideoItemParams).dataCenter?.putEvent(null, "ad_feed_resume_video")
            commerceServiceLazy.value.onResume()

            AdPlayReporter.reportResume(1, 0, getContext_2(), currentAweme)
        }
        getInteractAbility()?.updatePlayState(UpdateScope.ALL, true, null, false, null)
        AutoScrollAbilityRegistry.getService()?.setPauseState(false)
        // The block reason is written only when a fragment is found, shake egg is not closed in
        // the settings and the current Aweme qualifies as a shake egg.
        FragmentUtils3.findFragment(this)?.let { fragment ->
            if (!ShakeEggSetting.get().closeShakeEgg && ShakeEggRules.instance.isShakeEgg(currentAweme)) {
                val maskStateViewModel = AdMaskStateHolder.of(fragment)
                maskStateViewModel.resumeBlockReason.setValue("ad_mask_block")
            }
        }
        AdStateManager.instance().trackingEnabled = false
        getFeedAbility()?.dispatch(MaskVisibilityEvent(false))

        EventBus4.post(PlayStateEvent(false, (mCellParams?.data as VideoItemParams).aweme.aid))
        (mCellParams?.data as VideoItemParams).dataCenter?.putEvent(false, "ad_init_play_fun_egg")
    }

    /**
     * Same reset as onSelected(), but this overload calls the presenter's position variant.
     */
    override fun onSelected(position: Int, item: Aweme?) {
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("onSelected: aweme is ").append(item)
                .append(", position is ").append(position)
        )
        maskDismissed = false
        maskPresenter?.onSelectedAtPosition()
    }

    /**
     * The pause event is skipped when PauseGuard says the current Aweme should keep playing, but
     * the remaining steps still run.
     */
    override fun onPause() {
        if (!PauseGuard.shouldKeepPlaying(currentAweme)) {
            (mCellParams?.data as VideoItemParams).dataCenter?.putEvent(null, "ad_feed_pause_video")
        }
        getInteractAbility()?.updatePlayState(UpdateScope.ALL, false, null, false, null)
        AutoScrollAbilityRegistry.getService()?.setPauseState(true)
        FragmentUtils3.findFragment(this)?.let { fragment ->
            if (!ShakeEggSetting.get().closeShakeEgg && ShakeEggRules.instance.isShakeEgg(currentAweme)) {
                val maskStateViewModel = AdMaskStateHolder.of(fragment)
                maskStateViewModel.pauseBlockReason.setValue("ad_mask_block")
            }
        }
        AdStateManager.instance().trackingEnabled = true
        getFeedAbility()?.dispatch(MaskVisibilityEvent(true))

        EventBus4.post(PlayStateEvent(true, (mCellParams?.data as VideoItemParams).aweme.aid))
        (mCellParams?.data as VideoItemParams).dataCenter?.putEvent(true, "ad_init_play_fun_egg")
        // Edge speedup is resolved the same two ways as the interact ability, and exitPlayer is
        // called only for items that pass the edge-speedup eligibility check.
        if (AdEligibilityChecker.isEligibleForEdgeSpeedup((mCellParams?.data as VideoItemParams).aweme)) {
            val edgeSpeedup = if (featureFlag < 0) {
                edgeSpeedupAbilityLazy?.value
            } else {
                edgeSpeedupAbility ?: AbilityLocator.locate(
                    AbilityLocator.scopeOf(this), EdgeSpeedupAbility::class.java, null
                )?.also { edgeSpeedupAbility = it }
            }
            edgeSpeedup?.exitPlayer(false)
        }
    }

    /**
     * The old presenter is unbound before a new one is created, so this component never keeps two
     * bound presenters. currentAweme changes only after presenter.onBind, so during that call it
     * still holds the previous item, or null on the first bind.
     */
    override fun onBind(item: VideoItemParams) {
        maskPresenter?.onUnbind()
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onBind: aweme is ").append(item.aweme))

        val presenter = MaskPresenter(MaskPresenterCallback(this, item))
        presenter.initialize()
        maskPresenter = presenter
        presenter.onBind()
        currentAweme = item.aweme
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.registerInCellScope(this)
    }

    override fun onViewCreated(view: View) {
        SubscribeHelper.subscribe(this, eventViewModel.value, MaskEventSelector.selector) {
        }
    }

    override fun provideAbility(key: String): Ability? {
        // Only the key of the mask ability is served by this component
        if (key.hashCode() != -1169263539) {
            return null
        }
        return this
    }

    /**
     * Applies only to ad items, and only while AdFeatureGate is enabled.
     */
    override fun isEligible(params: VideoItemParams): Boolean =
        AwemeAdUtils.isAd(params.aweme) && AdFeatureGate.isEnabled()

    /**
     * A mask is attempted when the ad is marked for recycle, or when no mask has been shown since
     * the last selection and the index has reached showMaskTimes. With showMaskTimes 3, index 2
     * gives false and index 3 proceeds; a null or zero showMaskTimes turns the index rule off. It
     * returns true only if this call shows a mask, so a missing presenter or one that already
     * shows a mask gives false.
     */
    override fun tryShowMask(index: Int): Boolean {
        val showMaskTimes = currentAweme?.awemeRawAd?.showMaskTimes
        val stopSlide = (currentAweme?.awemeRawAd?.showMaskRecycle == true)
                || MaskRecycleHelper.isRecycled(currentAweme)
        if (stopSlide || (!maskDismissed && (showMaskTimes != null && showMaskTimes != 0 && index >= showMaskTimes))) {
            var shown = false
            val presenter = maskPresenter
            if (presenter != null && !presenter.maskShown) {
                if (AwemeAdUtils.useLynxMask(presenter.aweme())) {
                    val holder = presenter.viewHolder
                    // Only the idle state counts as loaded. Failure and timeout states report
                    // their code to the load listener, and any other state reports nothing and
                    // also leaves the Lynx mask hidden.
                    val state = holder.lynxView.loadState()
                    val lynxView = holder.lynxView
                    when (state) {
                        IdleState5 -> lynxView.loadListener.onLoadSuccess()
                        is DataLoadFail -> lynxView.loadListener.onLoadFailed(state.code, state.message)
                        is TimeoutState -> lynxView.loadListener.onLoadFailed(state.code, state.timeout.toString())
                    }
                    val lynxShown = state == IdleState5
                    // 0 is View.VISIBLE and 8 is View.GONE, so the Lynx container appears only
                    // when loading succeeded.
                    ViewUtils.setVisibility(if (lynxShown) 0 else 8, holder.lynxContainer)
                    if (lynxShown) {
                        // On success the Lynx view receives the current played index and the
                        // played-index keys, then the show event, and then a log extra built from
                        // a new track id for the holder's Aweme.
                        holder.lynxView.sendEvent(
                            "storyMaskShow",
                            Pair("currentPlayedIndex", MaskRecycleHelper.currentPlayedIndex),
                            Pair("playedIndices", ListUtils3.toList(MaskRecycleHelper.playedIndices.keys).toString())
                        )
                        holder.lynxView.sendEvent("maskShow")
                        val service = ServiceManager.get().getService(IECommerceService::class.java)
                        val trackId = service.generateTrackId(holder.aweme())
                        val logExtra = service.generateAdLynxLogExtra(holder.aweme(), trackId)
                        holder.lynxView.sendEvent("sendAwemeLogEvent", Pair("aweme_log", logExtra))
                    }
                    presenter.maskShown = lynxShown
                    if (lynxShown) {
                        presenter.adLogger().logAd(AdLogKeys.maskShow) { lynxShown }
                    } else {
                        presenter.adLogger().logAd(AdLogKeys.maskLoadFail) { }
                    }
                }
                // Fallback for when no Lynx mask is showing, either because Lynx is not used or
                // because it did not load: the bottom bar is shown and counts as the mask.
                if (!presenter.maskShown) {
                    // Ads that need a web link only get the bottom bar when one is present
                    if (!AwemeAdUtils.hasWebLink(presenter.aweme())
                        || StringUtils4.isNotEmpty(presenter.aweme().awemeRawAd?.webUrl)
                    ) {
                        ViewUtils.updateVisibility(0, presenter.bottomHolder.bottomLayout)
                        presenter.maskShown = true
                        presenter.adLogger().logAd(AdLogKeys.maskShow) { false }
                    }
                }
                // Once a mask counts as shown, playback is paused through the presenter's
                // lifecycle ability.
                if (presenter.maskShown) {
                    (presenter.abilityGetter.get(presenter) as MaskLifecycleAbility).onPause()
                }
                // The mask view is set visible as the 150 ms fade to full opacity starts.
                presenter.maskView().animate().alpha(1.0f).setDuration(150L)
                    .withStartAction { presenter.maskView().visibility = View.VISIBLE }
                    .start()
                if (presenter.maskShown) {
                    shown = true
                    EventBus4.post(MaskShowEvent("mask_show"))
                    // Stops the index rule from firing again until onSelected resets the flag.
                    maskDismissed = true
                }
            }
            return shown
        }
        return false
    }

    /**
     * Asks the commerce feed service for a dispatcher on every call, and nothing is cached here;
     * the call also requires mCellParams to hold VideoItemParams, which supplies the event type.
     */
    fun getFeedAbility(): EventDispatcher6? {
        return commerceLazy.value.getFeedService().createEventDispatcher(
            getContext_2(),
            currentAweme,
            (mCellParams?.data as VideoItemParams).mEventType,
            true
        )
    }

    companion object {
        const val MASK_UNSET = 0
    }
}
