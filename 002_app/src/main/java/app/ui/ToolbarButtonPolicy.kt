/*
 * Decides which merge-eligible toolbar buttons are folded away when the toolbar is too crowded.
 * rebalance compares the active button count and estimated width against a limit and the screen
 * width. It then hides one candidate or restores the last folded one, so a single call changes at
 * most one button. canShow reports a button as folded only while it is in pendingButtons and the
 * live mode supports merging. cacheStrategy chooses between lazy delegates and lazily filled
 * fields for the mode, limit and candidate list.
 */
package app.ui

import Y.VisibilityStateObserver

import com.bytedance.android.live.toolbar.TBViewModel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastToolbarLimitCountSetting
import com.bytedance.android.livesdk.livesetting.other.LiveAnchorToolbarTimeConsumingOptimizeSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room

/**
 * onButtonBound registers an observer on each bound button's visibility state with this policy.
 */
class ToolbarButtonPolicy(private val host: ToolbarContext) : ButtonPolicy() {
    // below zero the values come from the lazy delegates instead of the cached fields
    private val cacheStrategy = LiveUtilsV2.cacheStrategy
    /**
     * These delegates exist only when cacheStrategy is negative; otherwise they are null and the
     * cached fields below are used instead.
     */
    private val limitCountLazy = lazy { LiveBroadcastToolbarLimitCountSetting.getValue() }.takeIf { cacheStrategy < 0 }
    private val liveModeLazy = lazy {
        (host.dataChannel.query(LiveModeChannel::class.java) as LiveMode?) ?: LiveMode.VIDEO
    }.takeIf { cacheStrategy < 0 }
    /**
     * Priority codes map 1 to INTERACTION_FEATURES and 2 to SHARE, dropping any other code.
     * Example: [2, 1, 3] gives [SHARE, INTERACTION_FEATURES]. INTERACTION_FEATURES is then removed
     * for commerce or paid content, and SHARE when sharing is restricted.
     */
    private val mergedButtonsLazy = lazy {
        val priorityList = (host.dataChannel.query(RoomChannel::class.java) as Room?)
            ?.roomAuthStatus?.toolbarmanagement?.mergingmorepriority
        if (priorityList != null) {
            priorityList.mapNotNull { priority ->
                when (priority) {
                    1 -> AudiencePartnershipPanel.INTERACTION_FEATURES
                    2 -> AudiencePartnershipPanel.SHARE
                    else -> null
                }
            }.toMutableList()
        } else {
            mutableListOf()
        }.also { buttons ->
            if (RoomFeatureChecks.hasCommerceOrPaidContent()) {
                buttons.remove(AudiencePartnershipPanel.INTERACTION_FEATURES)
            }
            if (RoomFeatureChecks.isShareRestricted(host.dataChannel.currentRoomData())) {
                buttons.remove(AudiencePartnershipPanel.SHARE)
            }
        }
    }.takeIf { cacheStrategy < 0 }
    /**
     * Buttons counted against the limit and width when rebalancing.
     */
    private val activeButtons = mutableSetOf<AudiencePartnershipPanel>()
    /**
     * Buttons folded away, in folding order; the last one is restored first.
     */
    private val pendingButtons = mutableListOf<AudiencePartnershipPanel>()
    private var liveMode: LiveMode? = null
    private var limitCount: Int? = null
    private var mergedButtons: MutableList<AudiencePartnershipPanel>? = null

    /**
     * The mode defaults to VIDEO when the channel has none; in field mode the first result is kept
     * for later calls.
     */
    fun currentMode(): LiveMode {
        return if (cacheStrategy < 0) {
            liveModeLazy!!.value
        } else {
            liveMode ?: ((host.dataChannel.query(LiveModeChannel::class.java) as LiveMode?) ?: LiveMode.VIDEO).also { liveMode = it }
        }
    }

    /**
     * The setting is read once and then reused, whichever caching path is active.
     */
    fun getLimitCount(): Int {
        return if (cacheStrategy < 0) {
            limitCountLazy!!.value
        } else {
            (limitCount ?: LiveBroadcastToolbarLimitCountSetting.getValue().also { limitCount = it })
        }
    }

    override fun canShow(button: AudiencePartnershipPanel): Boolean {
        val mode = currentMode()
        return LiveModeUtils.supportsMerge(mode) && pendingButtons.contains(button)
    }

    override fun onButtonBound(button: AudiencePartnershipPanel, viewModel: TBViewModel) {
        viewModel.visibilityState.observe(host.lifecycleOwner, VisibilityStateObserver(this, button, 27))
    }

    fun rebalance() {
        val singleWidth = if (LiveAnchorToolbarTimeConsumingOptimizeSetting.optimizeCalculate()) {
            ToolbarButtonLayout.estimateExtraWidth(host.layoutSpec()) * 2
        } else {
            ToolbarButtonLayout.measureExtraWidth(host.layoutSpec())
        }
        // Width is one button width per active button plus the extra width, each converted from dp
        // to pixels. The optimized path doubles an estimate instead of measuring.
        val totalWidth = ResourceUtils.dpToPx(DimenUtils3.buttonWidth(host.toolbarConfig)).toInt() * activeButtons.size + ResourceUtils.dpToPx(singleWidth).toInt()

        // Folding happens when either the count exceeds the limit or the width exceeds the screen.
        if (activeButtons.size > getLimitCount() || totalWidth > ResourceUtils.getScreenWidth()) {
            // Takes the last candidate not already folded. If every candidate is folded, or the
            // list is empty, the method returns with no change.
            val candidates = if (cacheStrategy < 0) {
                mergedButtonsLazy!!.value
            } else {
                mergedButtons ?: run {
                    val priorityList = (host.dataChannel.query(RoomChannel::class.java) as Room?)
                        ?.roomAuthStatus?.toolbarmanagement?.mergingmorepriority
                    if (priorityList != null) {
                        priorityList.mapNotNull { priority ->
                            when (priority) {
                                1 -> AudiencePartnershipPanel.INTERACTION_FEATURES
                                2 -> AudiencePartnershipPanel.SHARE
                                else -> null
                            }
                        }.toMutableList()
                    } else {
                        mutableListOf()
                    }.also { buttons ->
                        if (RoomFeatureChecks.hasCommerceOrPaidContent()) {
                            buttons.remove(AudiencePartnershipPanel.INTERACTION_FEATURES)
                        }
                        if (RoomFeatureChecks.isShareRestricted(host.dataChannel.currentRoomData())) {
                            buttons.remove(AudiencePartnershipPanel.SHARE)
                        }
                        mergedButtons = buttons
                    }
                }
            }.filter { !pendingButtons.contains(it) }.lastOrNull() ?: return
            // The folded button leaves the active set and its view model is hidden.
            pendingButtons.add(candidates)
            activeButtons.remove(candidates)
            candidates.getViewModel(host.dataChannel)?.setVisibility(false, false)
        } else if (activeButtons.size < getLimitCount() && pendingButtons.isNotEmpty()) {
            val button = pendingButtons.last()
            pendingButtons.remove(button)
            activeButtons.add(button)
            button.getViewModel(host.dataChannel)?.setVisibility(true, false)
        }
    }
}
