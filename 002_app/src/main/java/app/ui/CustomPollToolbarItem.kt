/*
 * Drives a poll toolbar button. onItemClicked binds the view and channel, starts a
 * ToolbarPollController and dims the button while a feature ban applies. It also registers
 * observers that redo the dimming when the ban or admin permissions change. For an anchor
 * streaming in screen-record mode it may show a lock icon. onClick then either refuses with
 * toasts, opens an unlock guide or sends a room message, while onItemAction stops the controller
 * and clears the lock flag.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.dataChannel.AdminPermissionUpdateChannel
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import online.lihon.tiktok.R

class CustomPollToolbarItem : LiveToolbarCallbacks {
    /**
     * Rebuilt in SINGLE mode on every onItemClicked and stopped in onItemAction; onClick uses
     * whichever instance is current.
     */
    var pollController
        : ToolbarPollController? = null
    /**
     * Uptime in milliseconds of the last click that passed the debounce in onClick; starts at 0.
     */
    var lastClickTime
         = 0L
    var channel: DataChannel? = null
    var cppLockIcon: AlphaViewWrapper? = null
    var toolbarView: ButtonHolder? = null
    /**
     * Set only after the lock icon is loaded, and cleared in onItemAction; onClick reads it to
     * choose between the unlock guide and the room message.
     */
    var lockIconShown = false

    override fun bindChannel(channel: DataChannel?) {
    }

    override fun onItemClicked(view: ButtonHolder, channel: DataChannel?) {
        this.toolbarView = view
        this.channel = channel
        pollController = ToolbarPollController(channel, PollMode.SINGLE, toolbarView)
        pollController?.start()
        PanelTracker.logShow(channel, "toolbar", "video_live", false, false, false)
        if (channel != null) {
            // Re-applies the dimming whenever the ban capability changes: 0.34 alpha when features
            // are banned and either restriction check holds, full alpha otherwise.
            channel.observe(
                channel.lifecycleOwner,
                LiveBanCapabilityChannel::class.java,
                { banCapability: BanCapability? ->
                    if (banCapability != null && banCapability.featureBanned &&
                        (LiveRoomRestriction.isRestricted(channel) || ViewUtils4.isBanRestricted(channel))
                    ) {
                        toolbarView?.setAlpha(0.34f)
                    } else {
                        toolbarView?.setAlpha(1.0f)
                    }
                }
            )
        }
        if (channel != null) {
            // The admin-permission update carries no ban data, so the ban capability is read again
            // from the channel before the restriction checks are re-run.
            channel.observe(
                channel.lifecycleOwner,
                AdminPermissionUpdateChannel::class.java,
                { _: Any? ->
                    val banCapability = channel.get(LiveBanCapabilityChannel::class.java) as BanCapability?
                    if (banCapability != null && banCapability.featureBanned &&
                        (LiveRoomRestriction.isRestricted(channel) || ViewUtils4.isBanRestricted(channel))
                    ) {
                        toolbarView?.setAlpha(0.34f)
                    } else {
                        toolbarView?.setAlpha(1.0f)
                    }
                }
            )
        }
        // Applies the same rule once now with the current channel value, so the button starts in
        // the right state before any update arrives.
        val banCapability = channel?.get(LiveBanCapabilityChannel::class.java) as BanCapability?
        if (banCapability != null && banCapability.featureBanned &&
            (LiveRoomRestriction.isRestricted(this.channel) || ViewUtils4.isBanRestricted(this.channel))
        ) {
            toolbarView?.setAlpha((34.0f / 100.0f));
        } else {
            toolbarView?.setAlpha(1.0f)
        }
        // Only the anchor can see the lock icon, and only on a screen-record stream.
        if (ViewUtils4.orFalse(
                this.channel?.get(
                    UserIsAnchorChannel::class.java
                ) as Boolean?
            )
        ) {
            val room = RoomUtils.getRoom(channel)
            if ((room?.getStreamType() ?: null) == LiveMode.SCREEN_RECORD) {
                cppLockIcon = view.findViewById(R.id.m21)
                // requiresCpp is true only when the global room's poll permission resolves to
                // something other than ON; a missing auth status or permission yields false and no
                // icon.
                val authRoom = DataChannelGlobal.INSTANCE.get(RoomDataKey::class.java) as Room?
                val requiresCpp = (authRoom
                    ?.mRoomAuthStatus
                    ?.anchorLevelPermission
                    ?.let {
                        ToggleState2.fromValue(it.poll) != ToggleState2.ON
                    } ?: false)
                val lockIcon = cppLockIcon
                // The icon appears only if the view has the lock view, the poll permission is not
                // ON and the channel's room has cppVersion 2.
                if (lockIcon != null && requiresCpp && RoomUtils.getRoom(channel)?.cppVersion == 2) {
                    ImageLoader2.loadImage(
                        lockIcon,
                        ImageUrlBuilder.buildUrl("tiktok_live_broadcast_demand_4", "ttlive_ic_cpp_lock_v1.png"),
                        null,
                        true
                    )
                    // 0 is View.VISIBLE.
                    ViewUtils.setVisibility(
                        lockIcon,
                        0
                    )
                    lockIconShown = true
                }
            }
        }
    }

    override fun onViewTouched(view: View?): Boolean {
        return false
    }

    override fun updateData(channel: DataChannel?) {
    }

    /**
     * Checks run in a fixed order: ban restrictions, then the feature gate, then the 500 ms
     * debounce; each refusal returns before lastClickTime is touched.
     */
    override fun onClick(view: View?) {
        val banCapability = this.channel?.get(LiveBanCapabilityChannel::class.java) as BanCapability?
        if (banCapability != null && banCapability.featureBanned &&
            (LiveRoomRestriction.isRestricted(this.channel) || ViewUtils4.isBanRestricted(this.channel))
        ) {
            // Both toasts are shown if both restrictions hold.
            if (ViewUtils4.isBanRestricted(this.channel)) {
                ToastUtils.show(
                    2131845502
                )
            }
            if (LiveRoomRestriction.isRestricted(this.channel)) {
                ToastUtils.show(
                    2131845505
                )
            }
            return
        }
        // The toast differs by whether the fans club service reports a fans club for this channel.
        if (FeatureGate22.isBlocked(this.channel)) {
            ToastUtils
                .show(
                    if (ServiceLocator7.getService(
                            IFansClubService::class.java
                        )
                            .hasFansClub(this.channel)
                    ) 2131858830 else 2131845766
                )
            return
        }
        val elapsedRealtime = SystemClock.uptimeMillis()
        // A click at uptime 1300 after one accepted at 1000 is dropped (300 < 500) and
        // lastClickTime stays 1000.
        if (elapsedRealtime - lastClickTime >= 500L) {
            lastClickTime = elapsedRealtime
            // Read before handleClick, so the click log records the poll type the controller had
            // before it handled the click.
            val isCustom = pollController?.pollType === PollType.CUSTOM_POLL
            pollController?.handleClick()
            PanelTracker.logClick(this.channel, "toolbar", isCustom, false, false, false, "video_live", 0)
            val room = RoomUtils.getRoom(this.channel)
            // The unlock guide opens only when the lock icon was shown for a cppVersion 2 room;
            // without a FragmentManager in the channel nothing is opened.
            if (room != null  && room.cppVersion == 2 && lockIconShown) {
                val channel = this.channel
                if (channel != null) {
                    val fragmentManager =
                        channel.get(FragmentManagerKey::class.java) as FragmentManager?
                    if (fragmentManager != null) {
                        ServiceLocator7.getService(
                            IBroadcastService::class.java
                        ).showCppUnlockGuideDialogV2(
                            (view?.context?.getString(2131842608)),
                            "custom_poll",
                            true,
                            fragmentManager
                        )
                    }
                }
            } else if (view != null) {
                // Otherwise a room message is sent, which needs an activity resolved from the
                // clicked view's context.
                val context = view.context
                if (context != null) {
                    val activity = ViewUtils4.getActivity(context)
                    if (activity != null)
                        ServiceLocator7.getService(
                            IRoomFunctionService::class.java
                        )
                            .sendRoomMessage("toolbar", activity, this.channel, true, "")
                }
            }
        }
    }

    override fun setMuted(isMuted: Boolean) {
    }

    override fun getDurationMs(): Long {
        return 500L
    }

    override fun isAnimating(): Boolean {
        return true
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    /**
     * Releases this item through Logger18, stops the poll controller and clears the lock flag, so
     * a later onItemClicked starts from a clean state.
     */
    override fun onItemAction(view: ButtonHolder, channel: DataChannel?) {
        Logger18.release(this)
        pollController?.stop()
        lockIconShown = false
    }


    override fun onRefresh() {
    }

    override fun onLifecycleStart() {
    }

    override fun onLifecycleStop() {
    }

    override fun canShow(): Boolean {
        return true
    }
}
