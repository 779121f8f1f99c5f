/*
 * Pauses and resumes story playback on a collection cell while a long press lasts. It only acts
 * when the experiment for the current activity allows it, or when the activity is in the
 * collection tab. The press is tracked in longPressActive: the two gesture callbacks set and clear
 * it, and other components can read it with isLongPressed or clear it with resetLongPress.
 * onParentSet registers this component as LongPressMonitorAbility on the cell view's host,
 * together with the first CollectionCleanModeProtocol that CleanModeProtocolHolder provides.
 * onDestroy unregisters both. The collaborating abilities are resolved lazily from the holder the
 * first time their value is read.
 */
package com.ss.android.ugc.aweme.story.feed.collection.component

import X.AbilityHostUtils
import X.AbilityLocator
import X.ArrayUtils
import X.AwemeUtils
import X.BaseProtocol
import X.CleanModeProtocolHolder
import X.CollectionTabUtils
import X.ComponentEvent
import X.EventSubscriber
import X.ExperimentManager
import X.FakeStoryAwemeFactory
import X.FeatureFlags
import X.FragmentUtils
import X.LazyFactory
import X.LazyValue
import X.ListUtils
import X.MonitorLifecycle
import X.ProtocolRegistry
import X.UnsafeLazy

import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.collection.common.protocol.CollectionCleanModeProtocol
import com.ss.android.ugc.aweme.feed.collection.sub.ability.LongPressMonitorAbility
import com.ss.android.ugc.aweme.feed.collection.sub.ability.SubCellAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.ability.FakePlayerAbility
import com.ss.android.ugc.aweme.story.ability.StoryGestureEducationAbility
import com.ss.android.ugc.aweme.story.feed.guideuploadcard.ICardFakePlayerAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility

class LongPressMonitorComponent : BaseCellLogicComponent(),
    LongPressMonitorAbility,
    MonitorLifecycle {

    /**
     * Read once at construction. A negative value makes onDestroy use cleanModeProtocolLazy; any
     * other value makes it look the protocol up itself and cache the result in cleanModeProtocol.
     */
    val featureFlag: Int = FeatureFlags.subCellWithCommon
    /**
     * Filled by the first lookup in onDestroy. If that lookup finds nothing it stays null, so
     * every later call looks the protocol up again.
     */
    var cleanModeProtocol: CollectionCleanModeProtocol? = null
    /**
     * Set by onLongPressStart and cleared by onLongPressEnd or resetLongPress.
     * PinchMonitorComponent clears it through resetLongPress when a pinch ends.
     */
    var longPressActive = false

    val playerAbility: LazyValue<IPlayerComponentAbility?> =
        LazyFactory.create { IPlayerComponentAbility::class.getAbilityWithCellType<VideoItemParams>() }

    init {
        // Created but never kept
        LazyFactory.create { null }
    }

    val commonCellAbility: LazyValue<CommonCellAbility?> =
        LazyFactory.create { CommonCellAbility::class.getHolderAbility() }

    val fakePlayerAbility: LazyValue<FakePlayerAbility?> =
        LazyFactory.create { FakePlayerAbility::class.getHolderAbility() }

    val cardFakePlayerAbility: LazyValue<ICardFakePlayerAbility?> =
        LazyFactory.create { ICardFakePlayerAbility::class.getHolderAbility() }

    val gestureEducationAbility: LazyValue<StoryGestureEducationAbility?> =
        LazyFactory.create { StoryGestureEducationAbility::class.getHolderAbility() }

    val subCellAbility: LazyValue<SubCellAbility?> =
        LazyFactory.create { SubCellAbility::class.getHolderAbility() }

    /**
     * Built only when featureFlag is negative; otherwise it is null, and onDestroy applies the
     * same featureFlag test before using it with !!. The lookup yields null if no parent host is
     * found or no protocol is registered on it; otherwise it takes the first registered protocol.
     */
    val cleanModeProtocolLazy = if (featureFlag < 0) {
        UnsafeLazy.create<BaseProtocol?> {
            AbilityLocator.findHost(this)
                ?.let { parentHost -> ProtocolRegistry.getProtocols(parentHost, CollectionCleanModeProtocol::class.java, false) }
                ?.let { protocols -> ListUtils.firstOrNull(protocols) as CollectionCleanModeProtocol? }
        }
    } else {
        null
    }

    override fun bindContent() {
    }

    override fun getSelf(): LongPressMonitorComponent = this

    /**
     * Both onLongPressStart and onLongPressEnd return early when this is false, so in that case
     * they neither change the flag nor touch the player.
     */
    override fun canHandleLongPress(): Boolean {
        return ExperimentManager.INSTANCE.getFeedFlow().storyCollectionLongPress(FragmentUtils.getActivity(this)) ||
            CollectionTabUtils.isInCollectionTab(FragmentUtils.getActivity(this))
    }

    override fun onLongPressStart() {
        if (!canHandleLongPress()) return
        longPressActive = true

        // For AI nebula, collection or ad awemes, only the card fake player is paused, and the
        // real player and the other abilities are left alone.
        if (FakeStoryAwemeFactory.isAINebulaAweme((contentHolder?.params as VideoItemParams).aweme) ||
            FakeStoryAwemeFactory.isCollectionAweme((contentHolder?.params as VideoItemParams).aweme) ||
            AwemeUtils.isAd((contentHolder?.params as VideoItemParams).aweme)
        ) {
            cardFakePlayerAbility.value?.pauseFakePlayer()
            return
        }

        // Playback pauses only when the player reports state 2. The pause time is stored in
        // milliseconds, taken from System.nanoTime, before togglePlayPause flips the state.
        if (playerAbility.value?.getPlayerState() == 2) {
            subCellAbility.value?.getSubViewHolder()?.setPauseTime(java.util.concurrent.TimeUnit.NANOSECONDS.toMillis(System.nanoTime()))
            playerAbility.value?.togglePlayPause((contentHolder?.params as VideoItemParams).aweme, false, true)
            fakePlayerAbility.value?.hideFakePlayer()
            gestureEducationAbility.value?.pause()
        }
    }

    /**
     * Clears the flag without touching the player.
     */
    override fun resetLongPress() {
        longPressActive = false
    }

    override fun isLongPressed(): Boolean {
        return longPressActive
    }

    override fun eventInit(compponentEvent: ComponentEvent) {
        EventSubscriber.subscribe(this, "event_on_play_progress_change") {
        }
    }

    override fun onBind(data: Any?) {
    }

    /**
     * Nothing is unregistered if there is no cell view. If no protocol is found, the early return
     * skips only the protocol step, because the ability has already been unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        commonCellAbility.value?.getCellView()?.let {
            val abilityHost = AbilityHostUtils.requireAbilityHost(it)
            AbilityLocator.unregister(abilityHost, LongPressMonitorAbility::class.java, null)
            val protocol = if (featureFlag < 0) {
                // Safe to dereference here, because this branch runs under the same negative
                // featureFlag test that built the lazy value.
                cleanModeProtocolLazy!!.value
            } else {
                cleanModeProtocol ?: run {
                    // Look the protocol up from the parent host and cache it
                    val found = AbilityLocator.findHost(this)
                        ?.let { parentHost -> ProtocolRegistry.getProtocols(parentHost, CollectionCleanModeProtocol::class.java, false) }
                        ?.let { protocols -> ListUtils.firstOrNull(protocols) as CollectionCleanModeProtocol? }
                    cleanModeProtocol = found
                    found
                }
            } ?: return
            ProtocolRegistry.unregisterProtocol(abilityHost, CollectionCleanModeProtocol::class.java, protocol)
        }
    }

    /**
     * Registration needs a cell view; without one, neither the ability nor the protocol is
     * registered.
     */
    override fun onParentSet() {
        super.onParentSet()
        commonCellAbility.value?.getCellView()?.let {
            val host = AbilityHostUtils.requireAbilityHost(it)
            AbilityLocator.register(host, this, LongPressMonitorAbility::class.java, null, null)
            onAbilityRegistered()
            // Only the first provided protocol is initialized and registered
            val iterator = CleanModeProtocolHolder.protocols.value.iterator()
            if (iterator.hasNext()) {
                val protocol = iterator.next()
                protocol.initialize()
                ProtocolRegistry.registerProtocols(
                    host,
                    CollectionCleanModeProtocol::class.java,
                    ArrayUtils.asList(arrayOf<CollectionCleanModeProtocol>(protocol))
                )
            }
        }
    }

    /**
     * Mirrors onLongPressStart, but the resume path runs only from player state 3.
     */
    override fun onLongPressEnd() {
        if (!canHandleLongPress()) return
        longPressActive = false

        if (FakeStoryAwemeFactory.isAINebulaAweme((contentHolder?.params as VideoItemParams).aweme) ||
            FakeStoryAwemeFactory.isCollectionAweme((contentHolder?.params as VideoItemParams).aweme) ||
            AwemeUtils.isAd((contentHolder?.params as VideoItemParams).aweme)
        ) {
            cardFakePlayerAbility.value?.resumeFakePlayer()
            return
        }

        if (playerAbility.value?.getPlayerState() == 3) {
            // Uses the same togglePlayPause arguments as the pause, so the same call switches
            // playback back on. The fake player is cleared here rather than hidden.
            playerAbility.value?.togglePlayPause((contentHolder?.params as VideoItemParams).aweme, false, true)
            fakePlayerAbility.value?.clearFakePlayer()
            gestureEducationAbility.value?.resume()
        }
    }
}
