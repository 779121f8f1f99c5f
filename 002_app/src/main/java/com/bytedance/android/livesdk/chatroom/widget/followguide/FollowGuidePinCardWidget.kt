/*
 * Shows a follow prompt card (room owner's avatar, a line built from the current user's nickname,
 * and an action button), keeps it hidden while other overlays, dialogs or layouts compete for the
 * screen, and reports show and close events with how long it stayed visible. onInit binds the
 * views and click handlers once, and onLoad resets the card to hidden each time it is loaded.
 * registerDataChannel pushes hide() whenever an observed channel turns on, while pinCardInfo
 * answers the same kind of question on demand from the channels' current values. show(),
 * stopTracking() and onClosed() share showStartTime, visibleDurationMs and closed to time each
 * visible span, and onUnload sends a close report if onClosed never ran.
 */
package com.bytedance.android.livesdk.chatroom.widget.followguide

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import common.ActionButton
import app.ui.AnimatedImageView
import app.ui.CloseReason
import common.ColorUtils
import app.ui.DisplayConfig
import app.ui.EventFactory
import common.FeatureGate
import app.ui.GlobalLiveDataHolder
import common.LivePinCardState
import common.MultiLiveLayoutState
import common.MultiLiveLayoutType
import app.ui.NinePatchUtils
import common.ResourceUtils
import common.ServiceLocator
import common.StyledTextView
import common.SubOnlyAudienceStatus
import common.UserNameFormatter
import common.ViewUtils
import common.isTrue
import com.bytedance.android.live.PollVisibleChannel
import com.bytedance.android.live.ToolBarShareVisibleChannel
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.gift.FastGiftVisibleChannel
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.live.gift.GiftGuideWidgetVisibilityChannel
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestVisibleChannel
import com.bytedance.android.live.pincard.event.LivePinCardVisibilityChannel
import com.bytedance.android.live.publicscreen.api.WarningInfoVisibilityEvent
import com.bytedance.android.livesdk.comp.api.game.linkmic.GameLinkGuestNumChannel
import com.bytedance.android.livesdk.dataChannel.CustomPollCardVisibility
import com.bytedance.android.livesdk.dataChannel.CustomizedPerksCardVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.KeyboardStatusChannel
import com.bytedance.android.livesdk.dataChannel.LockScreenChannel
import com.bytedance.android.livesdk.dataChannel.PublicScreenGiftPollStateVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.PublicScreenNormalPollStateVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.ScreenClearEvent
import com.bytedance.android.livesdk.dataChannel.SparkOpenChannel
import com.bytedance.android.livesdk.dataChannel.SubGoalCardVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveAudienceStatusChannel
import com.bytedance.android.livesdk.event.PartnershipPromoteGameCardShowBooleanChannel
import com.bytedance.android.livesdk.slot.FrameL2SlotVisibilityChannel
import com.bytedance.android.livesdk.slot.FrameL3SlotVisibilityChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.event.FollowGuidePinCardShow
import com.bytedance.android.livesdkapi.depend.event.LiveExploreDrawerShowChannel
import com.bytedance.android.livesdkapi.depend.event.LiveGoalPinCardVisibilityChannel
import com.bytedance.ies.sdk.datachannel.Channel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.RecycleSource
import online.lihon.tiktok.R
import java.util.concurrent.TimeUnit

/**
 * Follow guide shown as a card in the pin card container.
 */
open class FollowGuidePinCardWidget : FollowGuideAbsWidget() {
    /**
     * View references stay null until onInit runs, so every use goes through a safe call.
     */
    private var closeButton: LiveIconView? = null
    private var avatarView: AnimatedImageView? = null
    private var followTextView: StyledTextView? = null
    private var actionButton: ActionButton? = null

    /**
     * Set by onClosed and cleared by resetClosedState; onUnload reads it to decide whether a close
     * report is still owed.
     */
    private var closed: Boolean = false
    /**
     * Uptime in milliseconds of the latest show(), or -1 when no visible span is being timed.
     */
    private var showStartTime: Long = -1
    /**
     * Visible time summed over spans by stopTracking and reported in whole seconds by onClosed.
     */
    private var visibleDurationMs: Long = -1

    override fun getLayoutId(): Int =
        ServiceLocator.getService(IRoomFunctionService::class.java).getFollowGuideLayoutId(true)

    /**
     * The close button reports a "close" close and the action button only swaps in the hint text;
     * neither follows anyone directly here.
     */
    final override fun onInit(objects: Array<Any>?) {
        closeButton = findViewById(R.id.e_0)
        avatarView = findViewById(R.id.blf)
        followTextView = findViewById(R.id.f77)
        actionButton = findViewById(R.id.ium)

        closeButton?.let {
            ViewUtils.bindClickListener(it) { reportClose("close", null) }
        }
        actionButton?.let {
            ViewUtils.bindButtonClickListener(it) { showHintText() }
        }
        view?.let {
            ViewUtils.setupView(null, it)
        }
    }

    final override fun onLoad(
        source: RecycleSource?,
        objects: Array<Any>?,
    ) {
        super.onLoad(source, objects)
        // Hiding first and clearing showStartTime means a span started before a reload is never
        // counted.
        hide()
        showStartTime = -1L
        // Shows the room owner's avatar, using the given drawable when there is no room, owner or
        // thumbnail.
        NinePatchUtils.loadImage(avatarView, room?.owner?.avatarThumb, R.drawable.eq_)
        followTextView?.text = ResourceUtils.getString(
            2131843003,
            UserNameFormatter.format(UserService.getInstance().user().nickName),
        )
        actionButton?.setText(2131854244)
        actionButton?.setIcon(ColorUtils.resolveAttr(R.attr.edf, context))
    }

    // region components

    override fun getComponentType(): Int = 0

    final override val priority: Long
        get() = 2L

    /**
     * Each observer only hides on a true value; a false value never re-shows the card, so showing
     * again is left to the pin card controller.
     */
    final override fun registerDataChannel() {
        // region visibility
        visibilityChannels.forEach {
            dataChannel.observe(this, it) { visible ->
                if (visible == true) hide()
            }
        }
        // The lock screen channel is watched here besides the shared visibilityChannels list.
        dataChannel.observe(this, LockScreenChannel::class.java) { visible ->
            if (visible == true) hide()
        }
        // endregion

        // dialog
        dialogVisibilityChannels.forEach {
            dataChannel.observe(this, it) { dialog ->
                if (dialog == true) hide()
            }
        }
        // This global LiveData is observed with this widget as owner and its observers are removed
        // again in onUnload.
        GlobalLiveDataHolder.get().visibleLiveData.observe(this) {
            if (it == true) {
                hide()
            }
        }

        // spark
        DataChannelGlobal.INSTANCE.observeGlobal(this, this, SparkOpenChannel::class.java) { spark ->
            if (spark == true) {
                hide()
            }
        }
        // clear-screen
        DataChannelGlobal.INSTANCE.observeGlobal(this, this, ScreenClearEvent::class.java) { clear ->
            if (clear == true) {
                hide()
            }
        }

        dataChannel.let {
            it.observe(this, LivePinCardVisibilityChannel::class.java) { state ->
                if (state?.visible == true) {
                    hide()
                }
            }
            it.observe(this, SubOnlyLiveAudienceStatusChannel::class.java) { state ->
                if (state != null && FeatureGate.isEnabled(state)) {
                    hide()
                }
            }
            it.observe(this, MultiLiveRTCLayoutChannel::class.java) { layout ->
                layout ?: return@observe
                // FLOATING with 2 guests hides the card and FLOATING with 0 guests does not, while
                // FLOATING_FIX hides it whatever the guest count.
                if ((layout.layoutMode == MultiLiveLayoutType.FLOATING && layout.guestCount > 0)
                    || layout.layoutMode == MultiLiveLayoutType.FLOATING_FIX
                ) {
                    hide()
                }
            }

            // game link guests
            it.observe(this, GameLinkGuestNumChannel::class.java) { guestNum ->
                if (guestNum != null && guestNum > 0) hide()
            }
        }
    }

    // endregion

    // region anim
    final override fun onShowAnimationStart() {
        // Tells other components through the channel that this card is appearing;
        // onHideAnimationStart sends false.
        dataChannel?.put(FollowGuidePinCardShow::class.java, true)
    }

    final override fun onHideAnimationStart() {
        dataChannel?.put(FollowGuidePinCardShow::class.java, false)
    }

    /**
     * Calls hideCard only while a pinCardHost is attached, so the delayed call from showHintText
     * does nothing after the card leaves its host.
     */
    fun hideIfVisible() {
        if (pinCardHost != null) {
            hideCard()
        }
    }
    // endregion

    // region controller
    final override val pinCardInfo: DisplayConfig?
        get() = run {
            // visibility
            visibilityChannels.forEach {
                // Each check returns the first matching config, so order sets the result: with the
                // keyboard channel and the gift dialog both true, the answer is
                // DisplayConfig("KeyboardStatusChannel", visible = true), as visibility channels
                // come first.
                val visible = dataChannel?.get(it) as Boolean?
                if (visible.isTrue) return@run DisplayConfig(it.simpleName, visible = true)
            }
            (dataChannel?.get(LivePinCardVisibilityChannel::class.java) as LivePinCardState?)?.let {
                // A visible pin card is named by its card's identify value, not by the channel
                // class.
                if (it.visible) return@run DisplayConfig(it.card.identify, visible = true)
            }
            (dataChannel?.get(SubOnlyLiveAudienceStatusChannel::class.java) as SubOnlyAudienceStatus?)?.let {
                if (FeatureGate.isEnabled(it)) {
                    return@run DisplayConfig(
                        SubOnlyLiveAudienceStatusChannel::class.java.simpleName,
                        visible = true
                    )
                }
            }
            (dataChannel?.get(MultiLiveRTCLayoutChannel::class.java) as MultiLiveLayoutState?)?.let {
                val layoutMode = it.layoutMode
                // Same layout rule as the observer in registerDataChannel, read from the channel's
                // current value.
                if ((layoutMode == MultiLiveLayoutType.FLOATING && it.guestCount > 0)
                    || layoutMode == MultiLiveLayoutType.FLOATING_FIX
                ) {
                    return@run DisplayConfig(
                        MultiLiveRTCLayoutChannel::class.java.simpleName,
                        visible = true
                    )
                }
            }
            (dataChannel?.get(GameLinkGuestNumChannel::class.java) as Int?)?.let {
                if (it > 0) {
                    return@run DisplayConfig(
                        GameLinkGuestNumChannel::class.java.simpleName,
                        visible = true
                    )
                }
            }

            // dialog
            dialogVisibilityChannels.forEach {
                // Dialog channels produce configs with visible = false, unlike the checks above.
                val visible = dataChannel?.get(it) as Boolean?
                if (visible.isTrue) return@run DisplayConfig(it.simpleName, visible = false)
            }
            if (GlobalLiveDataHolder.get().isDialogVisible()) {
                return@run DisplayConfig("dialog", visible = false)
            }

            // spark-visibility
            val spark =
                DataChannelGlobal.INSTANCE.get(SparkOpenChannel::class.java) as Boolean?
            if (spark.isTrue) {
                return@run DisplayConfig("spark", visible = false)
            }
            // clear-screen
            val clear =
                DataChannelGlobal.INSTANCE.get(ScreenClearEvent::class.java) as Boolean?
            if (clear.isTrue) return@run DisplayConfig("clear_screen", visible = true)

            // Null means no channel currently matches any of the rules above.
            return@run null
        }

    /**
     * Each channel carries a Boolean; true on any of them hides the card and is reported through
     * pinCardInfo with visible = true.
     */
    private val visibilityChannels: List<Class<out Channel<Boolean>>> = listOf(
        KeyboardStatusChannel::class.java,
        FastGiftVisibleChannel::class.java,
        MultiGuestVisibleChannel::class.java,
        PollVisibleChannel::class.java,
        LiveExploreDrawerShowChannel::class.java,
        FrameL2SlotVisibilityChannel::class.java,
        FrameL3SlotVisibilityChannel::class.java,
        SubGoalCardVisibilityChannel::class.java,
        CustomPollCardVisibility::class.java,
        PublicScreenNormalPollStateVisibilityChannel::class.java,
        PublicScreenGiftPollStateVisibilityChannel::class.java,
        PartnershipPromoteGameCardShowBooleanChannel::class.java,
        WarningInfoVisibilityEvent::class.java,
        GiftGuideWidgetVisibilityChannel::class.java,
        LiveGoalPinCardVisibilityChannel::class.java,
        CustomizedPerksCardVisibilityChannel::class.java,
    )
    /**
     * Checked after visibilityChannels in pinCardInfo and reported with visible = false.
     */
    private val dialogVisibilityChannels: List<Class<out Channel<Boolean>>> = listOf(
        GiftDialogVisibilityChannel::class.java,
        ToolBarShareVisibleChannel::class.java,
    )

    // endregion

    // region ui ops
    final override fun showHintText() {
        // Replaces the button's text and icon with the hint version set up in onLoad, then lets
        // the base class record that the hint was shown.
        actionButton?.setText(2131845841)
        actionButton?.setIcon(ColorUtils.resolveAttr(R.attr.eob, context))
        onHintShown()
        // hide the card a short while after the hint is shown
        ViewUtils.postDelayed(2000L, diContainer) {
            // Runs 2000 ms after the hint appears, tied to diContainer.
            hideIfVisible()
        }
    }

    final override fun show() {
        super.show()
        // Sends the show event before the timer starts.
        val event = EventFactory.create("livesdk_side_card_show")
        event.withDataChannel(dataChannel)
        event.addParam("follow_guide", "content")
        event.send()

        // Uptime is used because it does not jump when the wall clock changes; stopTracking
        // measures against it.
        showStartTime = SystemClock.uptimeMillis()
    }

    /**
     * byInteractive is ignored; any reset makes the next onUnload report a close again.
     */
    final override fun resetClosedState(byInteractive: Boolean) {
        this.closed = false
    }

    final override fun onClosed(isManual: Boolean, closeReason: CloseReason?) {
        // Timing stops first so the duration sent below includes the span that just ended.
        stopTracking(closeReason, false)
        this.closed = true
        val event = EventFactory.create("livesdk_side_card_close")
        event.withDataChannel(dataChannel)
        event.addParam("follow_guide", "content")
        // isManual picks "close" or "auto" as the close_type value.
        event.addParam(if (isManual) "close" else "auto", "close_type")
        // Whole seconds, truncated: 5999 ms of total visible time is sent as 5.
        event.addLongParam(TimeUnit.MILLISECONDS.toSeconds(visibleDurationMs), "duration")
        event.send()
    }

    override fun onStateChanged(lifecycleOwner: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(lifecycleOwner, event)
    }

    final override fun stopTracking(closeReason: CloseReason?, byInteractive: Boolean) {
        // The base class always gets byInteractive = false here, whatever the caller passed.
        super.stopTracking(closeReason, false)
        // add the time since the card was last shown to the visible duration
        if (showStartTime != -1L) {
            // For a show at uptime 10000 and a stop at 15500 this adds 5500 ms; resetting to -1
            // keeps a second stop call from adding the same span again.
            visibleDurationMs += (SystemClock.uptimeMillis() - showStartTime)
            showStartTime = -1L
        }
    }

    final override fun onUnload(source: RecycleSource?) {
        super.onUnload(source)

        // Covers unloads that happen without a close, sent with the "others" reason.
        if (!closed) {
            reportClose("others", null)
        }

        // Needed because the observer registered in registerDataChannel uses this widget as owner
        // and is only dropped here.
        GlobalLiveDataHolder.get().visibleLiveData.removeObservers(this)
    }

    // endregion
}
