/*
 * Base holder for a live-room cover in the feed: it parses per-room logging extras, sends one show
 * report per holder until the inherited reported flag is cleared, and runs a looping skylight icon
 * animation tied to window attach, detach and the adapter's scroll state. The host settings the
 * icon logic needs are each read once per holder, through Kotlin lazy holders when the global lazy
 * mode is negative and through nullable cache fields otherwise. Subclasses act after a sent report
 * through onAfterShow, while reportLiveShow and onViewDetachedFromWindow are final so their
 * sequence stays fixed.
 */
package com.bytedance.android.livesdk.feed.adapter.viewholder

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.AnimatedImageView
import app.ui.ButtonHolder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EnterFromHolder
import app.ui.FeedRecyclerAdapter
import app.ui.GsonHolder3
import app.ui.HostAnimListener
import app.ui.ImageLoader2
import app.ui.ImageRequest5
import app.ui.LazyInitConfig
import app.ui.PageType3
import app.ui.ReportBuilder
import app.ui.ReportSender
import app.ui.RoomDataKey
import app.ui.ServiceLocator7
import app.ui.SkylightFeedConfig
import app.ui.StringUtils4
import app.ui.ViewHolderContext
import app.ui.ViewUtils4
import com.bytedance.android.livesdk.feed.drawerfeed.viewholder.DrawerSmallLiveViewHolder
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightOptSetting
import com.bytedance.android.livesdk.livesetting.feed.TopLiveSkylightNearbyStyle
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostSetting
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

abstract class LiveRoomViewHolder(
    view: View,
    val host: ViewHolderContext,
    owner: LifecycleOwner,
    val tab: PageType3
) : DrawerFollowingViewHolder(view, owner) {

    // A negative mode makes the settings below resolve through the lazy holders
    val lazyMode: Int = LazyInitConfig.mode

    /**
     * Feed position; reportLiveShow writes it into both rank fields of the report.
     */
    var itemPosition = 0
    var item: FeedItem? = null
    var room: Room? = null
    var iconController: ButtonHolder? = null
    var animRequest: ImageRequest5? = null

    /**
     * Filled by bindLogExtras from the room's label list and copied into the show report.
     */
    var homeLogExtra: DrawerSmallLiveViewHolder.LogExtraData? = null
    var nearbyLogExtra: DrawerSmallLiveViewHolder.LogExtraData? = null

    /**
     * True between attach and detach; bindIcon restarts the icon controller only while it is true.
     */
    var attachedToWindow = false

    open fun onAfterShow() {}

    /**
     * The inherited reported flag makes later calls return early, and nothing in this class resets
     * it; a missing context, room or item also skips the report without setting the flag.
     */
    final override fun reportLiveShow() {
        if (itemView.context == null || room == null || item == null || reported || !featureEnabled) {
            return
        }
        reported = true
        // Records the show moment in uptime milliseconds in the inherited diContainer field.
        diContainer = SystemClock.uptimeMillis()
        val feedItem = item
        val builder = ReportBuilder(itemView.context, feedItem).apply {
            room = this@LiveRoomViewHolder.room
            rank = itemPosition
            rankAlt = itemPosition
            homeExtra = homeLogExtra
            nearbyExtra = nearbyLogExtra
            isTypeTwenty = feedItem != null && feedItem.type == 20
            // True only for skylight hosts whose nearby style shows location and whose room has a
            // non-empty nearby label.
            hasNearbyLabel = host is SkylightFeedConfig &&
                    TopLiveSkylightNearbyStyle.invoke().showLocation &&
                    !TextUtils.isEmpty(this@LiveRoomViewHolder.room?.nearbyInfo?.label)
            entrance = "live_cover"
            // applyCoverStyle runs after the tab-based coverTarget is set, so an enter-from value
            // it acts on overwrites that target.
            if (host is SkylightFeedConfig) {
                coverTarget = if (tab == PageType3.NEARBY) "nearby_tab_toplive_live_cover" else "toplive_live_cover"
                screenMode = "full_screen"
                applyCoverStyle(this)
            }
        }
        ReportSender.send(builder)
        // Runs only when a report was actually sent, never on the early-return paths.
        onAfterShow()
    }

    /**
     * Both extras are reset first, so a room without a matching label leaves them null. Each label
     * is parsed inside runCatching, so malformed JSON skips only that label; location 0 fills the
     * home extra and 3 the nearby one, and when several labels share a location the last one wins.
     */
    fun bindLogExtras(room: Room) {
        homeLogExtra = null
        nearbyLogExtra = null
        room.feedRoomLabelList?.forEach { label ->
            kotlin.runCatching {
                val location = label.location
                if (location == 0L) {
                    homeLogExtra =
                        GsonHolder3.gson.fromJson(label.logExtra, DrawerSmallLiveViewHolder.LogExtraData::class.java)
                } else if (location == 3L) {
                    nearbyLogExtra =
                        GsonHolder3.gson.fromJson(label.logExtra, DrawerSmallLiveViewHolder.LogExtraData::class.java)
                }
            }
        }
    }

    var cachedHostName: String? = null
    /**
     * When lazyMode is negative this holder serves getHostName; otherwise it is null and the value
     * is fetched on the first call into cachedHostName.
     */
    val hostNameLazy =
        if (lazyMode < 0) lazy { ServiceLocator7.get(IHostSetting::class.java).getSkylightSetting() } else null
    fun getHostName(): String {
        if (lazyMode < 0) return hostNameLazy!!.value
        if (cachedHostName == null) {
            cachedHostName = ServiceLocator7.get(IHostSetting::class.java).getSkylightSetting()
        }
        return cachedHostName!!
    }

    var cachedDisableAnim: Boolean? = null
    val disableAnimLazy =
        if (lazyMode < 0) lazy { LiveInfeedSkylightOptSetting.disableAnim() } else null
    /**
     * Same read-once pattern as getHostName; startAnim, stopAnim and bindIcon all consult this
     * value.
     */
    fun isDisableAnim(): Boolean {
        if (lazyMode < 0) return disableAnimLazy!!.value
        if (cachedDisableAnim == null) {
            cachedDisableAnim = LiveInfeedSkylightOptSetting.disableAnim()
        }
        return cachedDisableAnim!!
    }

    var cachedHostFlag: Boolean? = null
    val hostFlagLazy =
        if (lazyMode < 0) lazy {
            ServiceLocator7.get(IHostSetting::class.java).syncSkylightIconSetting()
            false
        } else null
    /**
     * Triggers the icon-setting sync at most once per holder and then yields false on every call.
     */
    fun isHostFlag(): Boolean {
        if (lazyMode < 0) return hostFlagLazy!!.value
        if (cachedHostFlag == null) {
            ServiceLocator7.get(IHostSetting::class.java).syncSkylightIconSetting()
            cachedHostFlag = false
        }
        return cachedHostFlag!!
    }

    var cachedHostToggle: Boolean? = null
    val hostToggleLazy =
        if (lazyMode < 0) lazy { ServiceLocator7.get(IHostSetting::class.java).useSkylightAnimListener() } else null
    fun isHostToggle(): Boolean {
        if (lazyMode < 0) return hostToggleLazy!!.value
        if (cachedHostToggle == null) {
            cachedHostToggle = ServiceLocator7.get(IHostSetting::class.java).useSkylightAnimListener()
        }
        return cachedHostToggle!!
    }

    /**
     * False when the global current room or this holder's room is missing; true only for matching
     * room ids under the SKYLIGHT_TOP host.
     */
    fun isCurrentRoomVisible(): Boolean {
        val currentRoom = DataChannelGlobal.get(RoomDataKey::class.java) as Room?
            ?: return false
        val r = room ?: return false
        return currentRoom.id == r.id && host == SkylightFeedConfig.SKYLIGHT_TOP
    }

    /**
     * Both the image request and the icon controller may be null, so either start can be skipped
     * on its own.
     */
    fun startAnim() {
        if (isDisableAnim()) return
        animRequest?.start()
        iconController?.start()
    }

    /**
     * When isHostFlag is true the icon is hidden and only the controller may start. Otherwise a
     * looping webp request is built: for example a non-SKYLIGHT_TOP host plays even with animation
     * disabled, while SKYLIGHT_TOP with animation disabled does not. With the host toggle on, the
     * request is disabled and a HostAnimListener is attached instead.
     */
    fun bindIcon(icon: AnimatedImageView?) {
        if (isHostFlag()) {
            ViewUtils4.hide(icon)
            if (!isDisableAnim() && attachedToWindow && FeedRecyclerAdapter.scrollState == 0) {
                iconController?.start()
            }
            return
        }
        ViewUtils4.show(icon)
        val lottePlay = host != SkylightFeedConfig.SKYLIGHT_TOP || !isDisableAnim()
        val isLotte = if (isHostToggle()) {
            false
        } else {
            lottePlay
        }
        val request = ImageRequest5().apply {
            enabled = isLotte
            resourceName = "tiktok_live_watch_resource_normal_1"
            fileName = "live_skylight_icon_anim_small_size.webp"
            view = icon
            repeatCount = Int.MAX_VALUE
            tag = "skylight_volume"
        }
        animRequest = request
        if (isHostToggle()) {
            animRequest?.listener = HostAnimListener(this)
        }
        ImageLoader2.loadRequest(animRequest)
    }

    fun stopAnim() {
        if (isDisableAnim()) return
        animRequest?.stop()
        iconController?.stop()
    }

    /**
     * Starts the animation on attach only while scrollState is 0.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        attachedToWindow = true
        if (FeedRecyclerAdapter.scrollState == 0) {
            startAnim()
        }
    }

    /**
     * Stops first, then clears the attached flag so bindIcon no longer restarts the controller.
     */
    final override fun onViewDetachedFromWindow() {
        moveToStopState()
        attachedToWindow = false
    }

    companion object {

        /**
         * Size of 20 dp converted to pixels and rounded, computed once and shared by every holder.
         */
        @JvmField
        val sizeLazy: Lazy<Int> = lazy { DimenUtils.round(DpConverter.toPx(20)) }

        /**
         * Enter-from "homepage_bottom_live" becomes the cover source with target "live_cover"; any
         * other non-empty value except "live_merge" becomes the target with source
         * "inner_flow_live_cover"; "live_merge" or an empty value leaves the report unchanged.
         */
        @JvmStatic
        fun applyCoverStyle(report: ReportBuilder) {
            val from = EnterFromHolder.enterFrom
            if (from == "homepage_bottom_live") {
                report.coverSource = from
                report.coverTarget = "live_cover"
            } else if (from != "live_merge" && StringUtils4.isNotEmpty(from)) {
                report.coverSource = "inner_flow_live_cover"
                report.coverTarget = from
            }
        }
    }
}
