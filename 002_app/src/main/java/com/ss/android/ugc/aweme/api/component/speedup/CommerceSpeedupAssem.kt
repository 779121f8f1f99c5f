/*
 * Decides, for ad feed items only, whether a touch or a showing cover should be intercepted, and
 * logs touch-down, touch-up and speedup-end events for the item. When shouldInterceptHotTouch or
 * shouldInterceptMask answers yes, it records a reason in hitReason. onTouchUp then logs that
 * reason and clears it. onBind must run first, since it builds the ad logger that every log call
 * goes through. Methods that read apiComponent need its params to hold VideoItemParams. Sibling
 * abilities come from AbilityLocator, either through lazies or through lookups cached in fields,
 * depending on lookupMode, and the component also hands itself out through provideAbility.
 */
package com.ss.android.ugc.aweme.api.component.speedup

import X.Ability
import X.AbilityLocator
import X.AbilityProvider
import X.AdEligibilityChecker
import X.AssemSubscriptions
import X.AssemViewModels
import X.AutoScrollManager
import X.AwemeAdUtils
import X.DispatchEventProperty
import X.LazyAbilityConfig
import X.SpeedupAdEvents
import X.SpeedupAdLogger
import X.SpeedupExperiment
import X.TextUtil
import X.TouchDownLogParams
import X.TouchUpLogParams
import X.ViewModelOwners

import android.graphics.Rect

import com.ss.android.ugc.aweme.ability.ICommerceSpeedupAbility
import com.ss.android.ugc.aweme.ad.feed.mask.IAnoleMaskAbility
import com.ss.android.ugc.aweme.ad.feed.playfun.IAdPlayFunAbility
import com.ss.android.ugc.aweme.api.component.CommerceInteractionAbility
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractRightAreaAttachAbility
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility

class CommerceSpeedupAssem : BaseCellLogicComponent(), ICommerceSpeedupAbility, AbilityProvider {
    /**
     * These ability fields are caches used only when lookupMode is zero or above; a lookup that
     * finds nothing leaves the field null, so the next call searches again.
     */
    var rightAreaAttach: InteractRightAreaAttachAbility? = null
    var anoleMaskAbility: IAnoleMaskAbility? = null
    var commerceAbility: CommerceInteractionAbility? = null
    var playerComponent: IPlayerComponentAbility? = null
    var infoAreaAttach: InteractInfoAreaAttachAbility? = null
    var adPlayFunAbility: IAdPlayFunAbility? = null
    var videoCellAbility: IVideoCellAbility? = null
    /**
     * Set by shouldInterceptHotTouch or shouldInterceptMask when they return true, consumed and
     * cleared by onTouchUp, and also cleared on any play state change.
     */
    var hitReason: String? = null
    /**
     * Non-null only while the bound item is an ad; every logging call goes through it with ?.let,
     * so non-ad items log nothing.
     */
    var adLogger: SpeedupAdLogger? = null

    // A negative mode resolves abilities through the lazies below; otherwise they are looked up once and cached.
    val lookupMode: Int = LazyAbilityConfig.mode
    /**
     * First resolved inside onCreate, where the subscription is made.
     */
    val lazyEventViewModel: Lazy<VideoEventDispatchViewModel> =
        AssemViewModels.lazyOf(this, VideoEventDispatchViewModel::class, ViewModelOwners.DEFAULT)
    /**
     * Kotlin lazy keeps its first result even when that result is null, so in negative mode an
     * ability missing at first access stays null for the life of this component.
     */
    val lazyAnoleMask: Lazy<IAnoleMaskAbility?>? = if (lookupMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), IAnoleMaskAbility::class.java, null)
    } else null
    val lazyVideoCell: Lazy<IVideoCellAbility?>? = if (lookupMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), IVideoCellAbility::class.java, null)
    } else null
    val lazyAreaAttach: Lazy<InteractInfoAreaAttachAbility?>? = if (lookupMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), InteractInfoAreaAttachAbility::class.java, null)
    } else null
    val lazyRightAreaAttach: Lazy<InteractRightAreaAttachAbility?>? = if (lookupMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), InteractRightAreaAttachAbility::class.java, null)
    } else null
    val lazyCommerceAbility: Lazy<CommerceInteractionAbility?>? = if (lookupMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), CommerceInteractionAbility::class.java, null)
    } else null
    val lazyAdPlayFun: Lazy<IAdPlayFunAbility?>? = if (lookupMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), IAdPlayFunAbility::class.java, null)
    } else null
    val lazyPlayerComponent: Lazy<IPlayerComponentAbility?>? = if (lookupMode < 0) lazy {
        // Reaches the player through the feed panel ability; the result is null if either the
        // panel ability or its player component is missing.
        AbilityLocator.find(AbilityLocator.hostOf(this), IFeedPanelPlatformAbility::class.java, null)
            ?.getPlayerComponent()
    } else null
    /**
     * Time of the last touch down in milliseconds; it stays -1 until onTouchDown runs.
     */
    var startTime: Long = -1L

    override fun onCreate() {
        super.onCreate()
        // Any exception from resolving the view model or subscribing is caught by runCatching, so
        // creation carries on without the subscription.
        kotlin.runCatching {
            AssemSubscriptions.subscribe(
                this,
                lazyEventViewModel.value,
                DispatchEventProperty.INSTANCE,
                null,
                { _, _ -> },
                6
            )
        }
    }

    override fun onBind(statusCallback: Any?) {
        // The unchecked cast throws ClassCastException if the bind payload is not VideoItemParams.
        val params = statusCallback as VideoItemParams
        // A fresh logger is made on every bind, and rebinding to a non-ad item drops the previous
        // one.
        adLogger = if (AwemeAdUtils.isAd(params.aweme)) {
            SpeedupAdLogger(params.aweme)
        } else {
            null
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.requestBackAbility(this)
    }

    override fun onTouchUp(x: Float, y: Float) {
        // Only a touch that an intercept method marked is logged; hitReason is cleared even when
        // there is no logger, so one reason never carries over to a second gesture.
        if (TextUtil.isNotEmpty(hitReason)) {
            adLogger?.let { logger ->
                val reason = hitReason
                logger.logAd(SpeedupAdEvents.touchUp, TouchUpLogParams(logger, x, y, reason))
            }
            hitReason = null
        }
    }

    override fun onTouchDown(x: Float, y: Float) {
        // Recorded for every item, ad or not; onCellNestPlayStateChange measures the speedup
        // duration from this moment.
        startTime = System.currentTimeMillis()
        adLogger?.let { logger ->
            logger.logAd(SpeedupAdEvents.touchDown, TouchDownLogParams(logger, x, y))
        }
    }

    override fun onTouchCancel() {}

    override fun reportNormalSpeed() {
        // Casting a null apiComponent or null params to VideoItemParams throws, so this needs a
        // bound component.
        val params = apiComponent?.params as VideoItemParams
        if (!AwemeAdUtils.isAd(params.aweme)) {
            return
        }
        // Outside the baseline group an ad reports a speed of 1.0 to AutoScrollManager; in the
        // baseline group nothing is reported.
        if (SpeedupExperiment.current != SpeedupExperiment.baseline) {
            val eventType = (apiComponent?.params as VideoItemParams).mEventType
            val aweme = (apiComponent?.params as VideoItemParams).aweme
            AutoScrollManager.reportSpeed(1.0f, aweme, eventType, null)
        }
    }

    override fun restorePlayerSpeed() {
        val params = apiComponent?.params as VideoItemParams
        // Speed returns to 1.0 only when the ad supports a reset; if no player component is found,
        // the safe call makes this do nothing.
        if (AdEligibilityChecker.supportsSpeedReset(params.aweme)) {
            findPlayerComponent()?.playerManager?.setSpeed(1.0f)
        }
    }

    /**
     * Tests the touch against five regions in turn: info area, widened right area, commerce
     * interaction rect, video cell extension and play-fun widget. It stops at the first hit, which
     * sets hitReason. Non-ad items never intercept. Coordinates are truncated with toInt, so x
     * 99.9 is tested as 99.
     */
    override fun shouldInterceptHotTouch(x: Float, y: Float): Boolean {
        val params = apiComponent?.params as VideoItemParams
        if (!AwemeAdUtils.isAd(params.aweme)) {
            return false
        }
        // Either branch yields null when the info area ability is absent, and a null rect skips
        // this check.
        val infoAreaRect: Rect? = if (lookupMode < 0) {
            lazyAreaAttach!!.value?.getAttachRect()
        } else {
            val areaAttach = infoAreaAttach
                ?: AbilityLocator.find(AbilityLocator.hostOf(this), InteractInfoAreaAttachAbility::class.java, null)
                    .also { infoAreaAttach = it }
            areaAttach?.getAttachRect()
        }
        if (infoAreaRect != null && infoAreaRect.contains(x.toInt(), y.toInt())) {
            hitReason = "click_button_on_hot_area"
            return true
        }
        val areaRect = findRightAreaAttach()?.getAttachRect()
        val rightRect = findRightAreaAttach()?.getRightRect()
        if (areaRect != null) {
            // The hot area starts where the right area starts.
            areaRect.left = rightRect?.left ?: areaRect.left
            // Rect.contains includes the left and top edges but not the right and bottom ones, so
            // in that example x 250 hits and x 300 misses.
            if (areaRect.contains(x.toInt(), y.toInt())) {
                hitReason = "click_button_on_hot_area"
                return true
            }
        }
        val commerce = if (lookupMode < 0) {
            lazyCommerceAbility!!.value
        } else {
            commerceAbility
                ?: AbilityLocator.find(AbilityLocator.hostOf(this), CommerceInteractionAbility::class.java, null)
                    .also { commerceAbility = it }
        }
        // A null ability or null rect compares as not true and falls through to the next check.
        if (commerce?.
            getInteractionRect()?.
            contains(x.toInt(), y.toInt()) == true) {
            hitReason = "click_button_on_hot_area"
            return true
        }
        if (findVideoCell()?.cellState?.componentExtension()?.contains(x.toInt(), y.toInt()) == true) {
            hitReason = "click_button_on_hot_area"
            return true
        }
        val adPlayFun = if (lookupMode < 0) {
            lazyAdPlayFun!!.value
        } else {
            adPlayFunAbility
                ?: AbilityLocator.find(AbilityLocator.hostOf(this), IAdPlayFunAbility::class.java, null)
                    .also { adPlayFunAbility = it }
        }
        // Without the play-fun ability there is no widget to test, and every earlier region has
        // already missed.
        if (adPlayFun == null) {
            return false
        }
        if (adPlayFun.getWidgetRect()?.contains(x.toInt(), y.toInt()) == true) {
            hitReason = "click_button_on_hot_area"
            return true
        }
        return false
    }

    /**
     * Returns true for ads while a mask or cover is showing, checking the anole mask first and
     * then the video cell's blocking cover or blocking layer; either case sets hitReason to
     * block_by_covers for the next touch up.
     */
    override fun shouldInterceptMask(): Boolean {
        val params = apiComponent?.params as VideoItemParams
        if (!AwemeAdUtils.isAd(params.aweme)) {
            return false
        }
        if (isBlockedByAnole()) {
            hitReason = "block_by_covers"
            return true
        }
        if (findVideoCell()?.cellState?.isBlockingCoverShown() == true ||
                (findVideoCell()?.cellState?.isBlockingLayerShown() == true)) {
            hitReason = "block_by_covers"
            return true
        }
        return false
    }

    private fun isBlockedByAnole(): Boolean {
        val anoleMask = if (lookupMode < 0) {
            lazyAnoleMask!!.value
        } else {
            anoleMaskAbility
                ?: AbilityLocator.find(AbilityLocator.hostOf(this), IAnoleMaskAbility::class.java, null)
                    .also { anoleMaskAbility = it }
        }
        // A missing mask ability counts as not showing.
        return anoleMask?.isMaskShowing() == true
    }

    override fun onCellNestPlayStateChange(
        isPlaying: Boolean
    ) {
        // The pending reason is dropped on every play state change, playing or not, so a later
        // touch up logs nothing for it.
        hitReason = null
        adLogger?.let { logger ->
            val duration = System.currentTimeMillis() - startTime
            logger.logAd(SpeedupAdEvents.speedupEnd) {
                durationMs = duration
            }
        }
    }

    fun findPlayerComponent(): IPlayerComponentAbility? {
        if (lookupMode < 0) {
            return lazyPlayerComponent!!.value
        }
        var ability = playerComponent
        if (ability == null) {
            val host = AbilityLocator.hostOf(this)
            // The result is cached only when it is non-null, so a missing player component is
            // searched for again on the next call.
            ability = AbilityLocator.find(host, IFeedPanelPlatformAbility::class.java, null)?.getPlayerComponent()
            playerComponent = ability
        }
        return ability
    }

    fun findRightAreaAttach(): InteractRightAreaAttachAbility? {
        if (lookupMode < 0) {
            return lazyRightAreaAttach!!.value
        }
        var ability = rightAreaAttach
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.hostOf(this), InteractRightAreaAttachAbility::class.java, null)
            rightAreaAttach = ability
        }
        return ability
    }

    fun findVideoCell(): IVideoCellAbility? {
        if (lookupMode < 0) {
            return lazyVideoCell!!.value
        }
        var ability = videoCellAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.hostOf(this), IVideoCellAbility::class.java, null)
            videoCellAbility = ability
        }
        return ability
    }

    override fun provideAbility(key: String): Ability? {
        // Only the speedup ability key is served, matched by its hash.
        if (key.hashCode() != 466791556) {
            return null
        }
        // The component itself implements ICommerceSpeedupAbility, so it is returned as the
        // ability.
        return this
    }
}
