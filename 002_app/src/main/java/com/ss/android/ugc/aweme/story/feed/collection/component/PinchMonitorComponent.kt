/*
 * Pauses story playback while a pinch lasts and resumes it when the pinch ends. Each pinch also
 * switches every CollectionCleanModeProtocol found on the parent host into clean mode and back out
 * of it. The gesture is gated by the same experiment or collection-tab check as the long press.
 * The state is tracked in pinchActive, which other components read through isPinching. When a
 * pinch ends, any long press still flagged is cleared through LongPressMonitorAbility. onParentSet
 * registers this component as IPinchMonitorAbility on the cell view's host, and onDestroy
 * unregisters it.
 */
package com.ss.android.ugc.aweme.story.feed.collection.component

import X.AbilityHostUtils
import X.AbilityLocator
import X.CollectionTabUtils
import X.ComponentEvent
import X.EventSubscriber
import X.ExperimentManager
import X.FragmentUtils
import X.LazyFactory
import X.LazyValue
import X.PinchFeatureFlags
import X.ProtocolRegistry

import com.ss.android.ugc.aweme.feed.assem.ability.IPinchMonitorAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.collection.common.protocol.CollectionCleanModeProtocol
import com.ss.android.ugc.aweme.feed.collection.sub.ability.LongPressMonitorAbility
import com.ss.android.ugc.aweme.feed.collection.sub.ability.SubCellAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.ability.FakePlayerAbility
import com.ss.android.ugc.aweme.story.ability.StoryGestureEducationAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility

import java.util.concurrent.TimeUnit

class PinchMonitorComponent : BaseCellLogicComponent(), IPinchMonitorAbility {

    /**
     * Set by onPinchStart and cleared by onPinchEnd. onPinchEnd also reads it when
     * PinchFeatureFlags.dbInitTaskGuard is set.
     */
    var pinchActive = false
    val playerAbility: LazyValue<IPlayerComponentAbility?> =
        LazyFactory.create { IPlayerComponentAbility::class.getAbilityWithCellType<VideoItemParams>() }

    val commonCellAbility: LazyValue<CommonCellAbility?> =
        LazyFactory.create { CommonCellAbility::class.getHolderAbility() }

    val fakePlayerAbility: LazyValue<FakePlayerAbility?> =
        LazyFactory.create { FakePlayerAbility::class.getHolderAbility() }

    val gestureEducationAbility: LazyValue<StoryGestureEducationAbility?> =
        LazyFactory.create { StoryGestureEducationAbility::class.getHolderAbility() }

    val subCellAbility: LazyValue<SubCellAbility?> =
        LazyFactory.create { SubCellAbility::class.getHolderAbility() }

    /**
     * Read only in onPinchEnd, to clear a long press that is still flagged.
     */
    val longPressAbility: LazyValue<LongPressMonitorAbility?> =
        LazyFactory.create { LongPressMonitorAbility::class.getHolderAbility() }

    override fun bindContent() {
    }

    override fun isPinching(): Boolean {
        return pinchActive
    }

    override fun onPinchStart() {
        if (!canHandlePinch()) return
        pinchActive = true
        // Clean mode is entered before playback is paused, and only when the player reports state
        // 2. If no protocols are registered, the null list skips that step.
        if (playerAbility.value?.getPlayerState() == 2) {
            val abilities = ProtocolRegistry.getProtocols(AbilityLocator.findHost(this), CollectionCleanModeProtocol::class.java, false)
            abilities?.forEach { ability ->
                ability.enterCleanMode(AbilityLocator.findHost(this))
            }
            subCellAbility.value?.getSubViewHolder()?.setPauseTime(TimeUnit.NANOSECONDS.toMillis(System.nanoTime()))
            playerAbility.value?.togglePlayPause((contentHolder?.params as VideoItemParams).aweme, false, true)
            fakePlayerAbility.value?.hideFakePlayer()
            gestureEducationAbility.value?.pause()
        }
    }

    override fun onPinchEnd() {
        // Because && binds tighter than ||, this returns when the gate is false, or when no pinch
        // is active while dbInitTaskGuard is on. For example, if pinchActive is false and the
        // guard is off, the end handling still runs.
        if (!canHandlePinch() || !pinchActive && PinchFeatureFlags.dbInitTaskGuard) return
        pinchActive = false
        if (playerAbility.value?.getPlayerState() == 3) {
            val abilities = ProtocolRegistry.getProtocols(AbilityLocator.findHost(this), CollectionCleanModeProtocol::class.java, false)
            abilities?.forEach { ability ->
                ability.exitCleanMode(AbilityLocator.findHost(this))
            }
            // Resetting here makes isLongPressed report false once this method resumes playback.
            if (longPressAbility.value?.isLongPressed() == true) {
                longPressAbility.value?.resetLongPress()
            }
            playerAbility.value?.togglePlayPause((contentHolder?.params as VideoItemParams).aweme, false, true)
            fakePlayerAbility.value?.clearFakePlayer()
            gestureEducationAbility.value?.resume()
        }
    }

    /**
     * Same condition as canHandleLongPress in LongPressMonitorComponent, so both gestures are
     * enabled in the same situations.
     */
    fun canHandlePinch(): Boolean {
        return ExperimentManager.INSTANCE.getFeedFlow().storyCollectionLongPress(FragmentUtils.getActivity(this)) ||
            CollectionTabUtils.isInCollectionTab(FragmentUtils.getActivity(this))
    }

    override fun eventInit(compponentEvent: ComponentEvent) {
        EventSubscriber.subscribe(this, "event_on_play_progress_change") {
        }
    }

    override fun onBind(data: Any?) {
    }

    /**
     * Unregisters only when a cell view is available, which matches the condition in onParentSet.
     */
    override fun onDestroy() {
        super.onDestroy()
        commonCellAbility.value?.getCellView()?.let { cellView ->
            AbilityLocator.unregister(AbilityHostUtils.requireAbilityHost(cellView), IPinchMonitorAbility::class.java, null)
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        commonCellAbility.value?.getCellView()?.let { cellView ->
            AbilityLocator.register(
                AbilityHostUtils.requireAbilityHost(cellView),
                this,
                IPinchMonitorAbility::class.java,
                null,
                null
            )
        }
    }
}
