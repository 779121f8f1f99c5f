package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.track

import app.functions.ObjectLambda91
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemEventBinder
import app.ui.AssemViewModelFactory
import app.ui.AwemeFeedItem
import app.ui.AwemeItem
import app.ui.ComponentInitializer
import app.ui.DefaultVMInitializer
import app.ui.DefaultVMOptions
import app.ui.EventLogger2
import app.ui.FeedLogger
import app.ui.IdentityMapperFour3
import app.ui.IdentityMapperOne4
import app.ui.IdentityMapperThree5
import app.ui.IdentityMapperTwo5
import app.ui.IsVisibleBinding
import app.ui.ListUtils11
import app.ui.LiveCellState
import app.ui.LiveEventTracker5
import app.ui.LiveTrackBinding1
import app.ui.LiveTrackBinding2
import app.ui.LiveTrackBinding3
import app.ui.ViewModelLazyFactory

import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.cell.FriendsV3LiveCellTrackAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellLogicAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3CellAreaViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3LiveCellViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3LivePlayerAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PageViewModel
import com.ss.android.ugc.aweme.live.ILiveOuterService

import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1

class FriendsV3LiveTrackAssem : BaseFriendsV3CellLogicAssem(), FriendsV3LiveCellTrackAbility, AbilityProvider {
    @JvmField
    var roomPosition: Int = 0
    @JvmField
    var showTotalDuration: Long = 0L
    @JvmField
    var showStreamDuration: Long = 0L
    @JvmField
    var pullStreamDuration: Long = 0L
    @JvmField
    var resumeTimestamp: Long = 0L
    @JvmField
    var streamStartTime: Long = 0L
    @JvmField
    var requestTime: Long = 0L
    val liveCellViewModel by ViewModelLazyFactory.create(
        this, FriendsV3LiveCellViewModel::class, IdentityMapperThree5.INSTANCE
    )
    val cellAreaViewModel by ViewModelLazyFactory.create(
        this, FriendsV3CellAreaViewModel::class, IdentityMapperFour3.INSTANCE
    )
    private val feedViewModel by AssemViewModelFactory.createLazy(
        this,
        AssemViewModelFactory.resolveOwner(this, FriendsV3FeedListViewModel::class),
        DefaultVMInitializer.INSTANCE,
        DefaultVMOptions.DEFAULT,
        ObjectLambda91(FriendsV3FeedListViewModel::class, 98),
        IdentityMapperOne4.INSTANCE,
        null,
        true
    )
    private val pageVM by AssemViewModelFactory.createLazy(
        this,
        AssemViewModelFactory.resolveOwner(this, FriendsV3PageViewModel::class),
        DefaultVMInitializer.INSTANCE,
        DefaultVMOptions.DEFAULT,
        ObjectLambda91(FriendsV3PageViewModel::class, 99),
        IdentityMapperTwo5.INSTANCE,
        null,
        true
    )
    val livePlayerAbility = ComponentInitializer.create(AwS529S0100000_26_I1(this, 603))

    override fun appendExtraParams(map: MutableMap<String, String>) {
        map.put("is_waterfall", "1")
    }

    override fun bindContent() {
    }

    override fun reportUserMute(muted: Boolean) {
        if (muted) {
            val liveRoomStruct = getLiveRoomStruct()
            val holder = contentHolder
            val aweme = (holder?.item as AwemeItem).aweme
            val position = roomPosition
            val guestConnection = isGuestConnection()
            val connectionType = getConnectionType()
            val eventParams = LiveEventTracker5.buildParams(aweme, liveRoomStruct)
            eventParams.putEncoded("enter_method", "live_cell")
            eventParams.putInt(position, "room_position")
            eventParams.putEncoded("is_guest_connection", if (guestConnection) "1" else "0")
            eventParams.putEncoded("connection_type", connectionType)
            EventLogger2.send("livesdk_user_mute_room", eventParams.values)
        }
    }

    override fun getLiveDuration(): Long {
        val now = System.currentTimeMillis()
        val liveRoomStruct = getLiveRoomStruct()
        return now - (if (liveRoomStruct != null) liveRoomStruct.create_time * 1000L else now)
    }

    override fun getRoomPosition(): Int {
        return roomPosition
    }

    fun getLiveRoomStruct(): LiveRoomStruct? {
        val holder = contentHolder
        val roomFeedCellStruct = (holder?.item as AwemeItem).aweme.roomFeedCellStruct
        return if (roomFeedCellStruct != null) roomFeedCellStruct.newLiveRoomData else null
    }

    // Asks the player first, then falls back to the audience list of the room's link-mic data.
    fun isGuestConnection(): Boolean {
        val ability = livePlayerAbility.value as FriendsV3LivePlayerAbility?
        if (ability != null) {
            val guestConnection = ability.isGuestConnection()
            if (guestConnection != null) {
                return guestConnection
            }
        }
        val liveRoomStruct = getLiveRoomStruct()
        if (liveRoomStruct != null) {
            val linkMic = liveRoomStruct.linkMic
            if (linkMic != null) {
                val mic: SlimRoom.LinkMic
                try {
                    val service = pluggableSpi(ILiveOuterService::class.java) as ILiveOuterService?
                    if (service == null) {
                        return false
                    }
                    val linkMicHelper = service.getLinkMicHelper()
                    if (linkMicHelper == null) {
                        return false
                    }
                    val parsedMic = linkMicHelper.parseLinkMic(linkMic)
                    if (parsedMic == null) {
                        return false
                    }
                    mic = parsedMic
                } catch (e: Exception) {
                    return false
                }
                val audienceIdList = mic.audienceIdList
                if (audienceIdList != null && audienceIdList.size > 0) {
                    return true
                }
            }
        }
        return false
    }

    fun getConnectionType(): String? {
        val ability = livePlayerAbility.value as FriendsV3LivePlayerAbility?
        if (ability != null) {
            return ability.getConnectionType()
        }
        return null
    }

    fun reportLiveCardFullLink(startedPlay: Boolean) {
        val liveRoomStruct = getLiveRoomStruct()
        val holder = contentHolder
        val aweme = (holder?.item as AwemeItem).aweme
        val position = roomPosition
        val totalDuration = showTotalDuration
        val streamDuration = showStreamDuration
        val pullDuration = pullStreamDuration
        val guestConnection = isGuestConnection()
        val connectionType = getConnectionType()
        val eventParams = LiveEventTracker5.buildParams(aweme, liveRoomStruct)
        eventParams.putEncoded("enter_method", "live_cell")
        eventParams.putInt(position, "room_position")
        eventParams.putEncoded("is_guest_connection", if (guestConnection) "1" else "0")
        eventParams.putEncoded("connection_type", connectionType)
        eventParams.putEncoded("is_started_play", if (!startedPlay) "0" else "1")
        eventParams.putLong(streamDuration, "duration_show_stream")
        eventParams.putLong(totalDuration, "duration_show_total")
        eventParams.putLong(pullDuration, "duration_pull_stream")
        EventLogger2.send("livesdk_live_card_friends_v3_full_link", eventParams.values)
    }

    fun reportWindowDuration() {
        val inLinkMicBeforePause =
            ((liveCellViewModel as AssemViewModel<*>).getState_2() as LiveCellState).isInLinkMicBeforePause
        val guestConnection = if (inLinkMicBeforePause != null) inLinkMicBeforePause else isGuestConnection()
        val liveRoomStruct = getLiveRoomStruct()
        val holder = contentHolder
        val aweme = (holder?.item as AwemeItem).aweme
        val totalDuration = showTotalDuration
        val position = roomPosition
        val connectionType = getConnectionType()
        val eventParams = LiveEventTracker5.buildParams(aweme, liveRoomStruct)
        eventParams.putEncoded("enter_from_merge", "homepage_friends")
        eventParams.putEncoded("enter_method", "live_cell")
        eventParams.putEncoded("action_type", "click")
        eventParams.putLong(totalDuration, "duration")
        eventParams.putInt(position, "room_position")
        eventParams.putEncoded("is_guest_connection", if (guestConnection) "1" else "0")
        eventParams.putEncoded("connection_type", connectionType)
        EventLogger2.send("livesdk_live_window_duration_v2", eventParams.values)
    }

    override fun onStreamStart() {
        val now = System.currentTimeMillis()
        streamStartTime = now
        val requestStart = requestTime
        if (requestStart > 0L) {
            pullStreamDuration = now - requestStart
        }
    }

    override fun hasData(list: List<*>?): Boolean {
        return !ListUtils11.isEmpty(list)
    }

    override fun onRequestStart() {
        requestTime = System.currentTimeMillis()
    }

    override fun reportFinishShow() {
        val liveRoomStruct = getLiveRoomStruct()
        val holder = contentHolder
        val aweme = (holder?.item as AwemeItem).aweme
        val position = roomPosition
        val eventParams = LiveEventTracker5.buildParams(aweme, liveRoomStruct)
        eventParams.putEncoded("enter_method", "live_cell")
        eventParams.putInt(position, "room_position")
        EventLogger2.send("livesdk_finish_show", eventParams.values)
    }

    override fun onBind(item: Any) {
        val awemeFeedItem = item as AwemeFeedItem
        FeedLogger.log("FriendV3LiveAssem", "onBind")
        AssemEventBinder.bindEvent(
            this, feedViewModel, LiveTrackBinding3.INSTANCE, null, AwS591S0100000_26_I1(awemeFeedItem, 140), 6
        )
        AssemEventBinder.bindEvent(
            this, cellAreaViewModel as AssemViewModel<*>, LiveTrackBinding1.INSTANCE, null,
            AFwS241S0000000_26_I1.`get$arr$`(149), 6
        )
        AssemEventBinder.bindEvent(
            this, cellAreaViewModel as AssemViewModel<*>, IsVisibleBinding.INSTANCE, null,
            AFwS241S0000000_26_I1.`get$arr$`(150), 6
        )
        AssemEventBinder.bindEvent(
            this, pageVM, LiveTrackBinding2.INSTANCE, null, AFwS241S0000000_26_I1.`get$arr$`(151), 6
        )
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun onResume() {
        super.onResume()
        resumeTimestamp = System.currentTimeMillis()
    }

    // Adds the time shown since the last resume to the total.
    override fun onStop() {
        super.onStop()
        showTotalDuration += System.currentTimeMillis() - resumeTimestamp
        resumeTimestamp = 0L
    }

    // Only the track ability's key is answered, matched by its hash code.
    override fun provideAbility(key: String): Ability? {
        if (key.hashCode() != 1463205213) {
            return null
        }
        return this
    }

    override fun unBind() {
        roomPosition = 0
        streamStartTime = 0L
        requestTime = 0L
        resumeTimestamp = 0L
        showTotalDuration = 0L
        showStreamDuration = 0L
        pullStreamDuration = 0L
    }
}
