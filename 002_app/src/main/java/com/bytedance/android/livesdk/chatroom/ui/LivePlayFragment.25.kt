/*
 * Merges freshly fetched room data into a fragment that plays a live room. onRoomInfo copies
 * session attribution onto the new Room and spreads it to the log contexts, link-mic holders, the
 * pull-stream monitor, the enter config, the arguments and the global AB holders. It then checks
 * the room's status and pull URLs and may restart the player. Room data is shared through the
 * fields room, currentRoomId, userId and enterRoomConfig. enterRoomConfig and pullStreamMonitor
 * must be set before onRoomInfo runs. The method returns false only when the room has already
 * finished.
 */
package com.bytedance.android.livesdk.chatroom.ui

import X.ApiLogIdRecorder
import X.AppLifecycleCallback
import X.BattleData
import X.ClassRankStickerAb
import X.DailyRankStickerAb
import X.DrawerStyleKey
import X.EnterRoomSession
import X.EnterRoomState
import X.EventCategory
import X.EventCollector
import X.FansPrivilegeUpgradeAb
import X.FragmentArgsHelper
import X.FragmentFocusCallback
import X.FragmentVisibilityCallback
import X.HourlyRankStickerAb
import X.ImageLoadHelper
import X.LayoutTracker
import X.LeagueRevampAb
import X.LikeOptimizeAb
import X.LinkCrossRoomHolderFactory
import X.LinkMicHostRoomHelper
import X.LinkSourceProvider
import X.LinkStateObserver
import X.LiveBackgroundView
import X.LiveEndReason
import X.LiveLog
import X.LiveMonitor
import X.LivePlayActionCallback
import X.LivePlayRoomCallback
import X.LivePlayStateCallback
import X.LivePlayStreamCallback
import X.LivePlayViewCallback
import X.LiveTypeMapper
import X.LogContext
import X.LogContextKey
import X.MessageCallback
import X.MonitorEvent
import X.MonitorEventFactory
import X.NewStyleEnterKey
import X.NumberParser
import X.PaidEventHelper
import X.PlayRoomController
import X.PlaybackTracker
import X.PlayerClient
import X.PullStreamMonitor
import X.RoomContextHelper
import X.RoomCreateAbParamHolder
import X.RoomEventHandler
import X.RoomEventListener
import X.RoomHelper
import X.RoomSessionContext
import X.RoomSessionContextKey
import X.ServiceManager
import X.ThreadHelper
import X.TimeHelper
import android.text.TextUtils
import android.view.View
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.dataholder.LinkCrossRoomDataHolder
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.livesdk.livesetting.rank.LiveCreatorRankingEntranceCompetitionNodeSetting
import com.bytedance.android.livesdk.livesetting.rank.LiveFriendRankingSetting
import com.bytedance.android.livesdk.livesetting.rank.LiveRankingCompetitiveAtmosphereSetting
import com.bytedance.android.livesdk.livesetting.rank.TeamRankStickerSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePaidEventPreviewRefreshSetting
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveMultiPlayerEnableSetting
import com.bytedance.android.livesdk.model.linksetting.MultiLiveUserApplySettings
import com.bytedance.android.livesdk.model.linksetting.MultiLiveUserSettings
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.RepostInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.Event
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import online.lihon.tiktok.R
import org.json.JSONObject
import java.net.URL

open class LivePlayFragment : BaseFragment(), LivePlayRoomCallback, LivePlayStreamCallback, LivePlayViewCallback, RoomEventHandler, RoomEventListener, MessageCallback, LivePlayStateCallback, LinkStateObserver, LivePlayActionCallback, FragmentVisibilityCallback, FragmentFocusCallback {
    var dataChannel: DataChannel? = null
    /**
     * Set from room.id in onRoomInfo. A value of 0 means no room yet, so it is not copied into the
     * enter config.
     */
    var currentRoomId: Long = 0
    var room: Room? = null
    /**
     * The owner id of the current room. A value of 0 is not copied into the enter config.
     */
    var userId: Long = 0
    var bgUrls: List<String>? = null
    /**
     * Filled only while null, so the first room that supplies a blurred cover keeps it for later
     * rooms.
     */
    var coverUrls: List<String>? = null
    var liveMode: LiveMode? = null
    var enterRoomSession: EnterRoomSession? = null
    var player: PlayerClient? = null
    var playerController: PlayRoomController? = null
    var rootView: View? = null
    var battleData: BattleData? = null
    /**
     * Key used to look up the pull player. Cleared when the player is recycled on restart.
     */
    var streamId: String? = null
    var listener: RoomEventListener? = null
    var enterRoomConfig: EnterRoomConfig? = null
    var playbackTracker: PlaybackTracker? = null
    /**
     * isReady decides whether onRoomInfo refreshes the anchor info and views right away.
     */
    val enterRoomState = EnterRoomState()
    var backgroundDecided = false

    @Volatile
    var playerReleased = false
    var flagE = false
    var flagY = false
    /**
     * Read once, when the fragment is built. It decides whether a restart also recycles and drops
     * the player.
     */
    val multiPlayerEnabled = LiveMultiPlayerEnableSetting.getValue()
    var recordedTime: Long? = null
    /**
     * Reset to false whenever a room with a background arrives.
     */
    var backgroundLoaded = false
    var cachedTag: String? = null

    @Volatile
    var pullStreamMonitor: PullStreamMonitor? = null
    var displayListenerRegistered = false
    lateinit var appLifecycleCallback: AppLifecycleCallback

    /**
     * room must be non-null, because it is dereferenced with !!. validateStream turns on the
     * pull-URL check. Returns false after ending play for a finished room (status 4), and true
     * otherwise, including when the stream is found invalid.
     */
    fun onRoomInfo(validateStream: Boolean, room: Room?): Boolean {
        val session = this.enterRoomSession
        // Copies the entry attribution from the session onto the room, so everything that later
        // reads the room sees the same values.
        if (session != null && room != null) {
            room.userFrom = session.userFrom
            room.requestId = session.requestId
            room.log_pb = session.logPb
            room.labels = session.labels
            room.sourceType = session.sourceType
        }
        val roomContext = RoomContextHelper.getRoomContext()
        if (roomContext != null) {
            roomContext.room = room
        }
        val isVideoHead = this.enterRoomConfig!!.mLogData.isVideoHead
        val roomContext2 = RoomContextHelper.getRoomContext()
        if (roomContext2 != null) {
            val logContext = roomContext2.logContext
            if (logContext != null) {
                logContext.isVideoHead = isVideoHead
            }
        }
        val roomIdText2 = room!!.id.toString()
        // The shared session context's log roomId is overwritten only when it already holds a
        // non-empty value. A null or empty id stays as it is.
        val roomContext3 = DataChannelGlobal.shared.query(RoomSessionContextKey::class.java) as RoomSessionContext?
        var currentLogContext: LogContext? = null
        if (roomContext3 != null) {
            currentLogContext = roomContext3.logContext
        }
        if (currentLogContext != null) {
            val str = currentLogContext.roomId
            if (str != null && str.length > 0) {
                currentLogContext.roomId = roomIdText2
            }
        }

        // Link-mic holders are touched only while the fragment is attached to an activity.
        if (!this.isDetached && this.activity != null) {
            val id = room.id
            val channel = this.dataChannel
            val linkCrossRoomDataHolder = LinkCrossRoomDataHolder.defaultHolder
            val linkCrossRoomDataHolder2 = LinkCrossRoomHolderFactory.obtain(id, channel, "LivePlayFragment")

            if (room.getLinkMicInfo() != null) {
                val channelId = room.getLinkMicInfo().channelId
                // Only a positive channel id is recorded. It is also made the global current id
                // and marks the holder's channel as ready.
                if (channelId > 0) {
                    linkCrossRoomDataHolder2.channelId = channelId
                    LinkCrossRoomDataHolder.currentChannelId = channelId
                    linkCrossRoomDataHolder2.channelReady = true
                }
                if (this.battleData == null || TextUtils.isEmpty(this.battleData?.id)) {
                    linkCrossRoomDataHolder2.battleData = this.battleData
                }
            }
            linkCrossRoomDataHolder2.linkSource = LinkSourceProvider.current()
            // When linking is enabled globally, the same channel, battle and source data are
            // mirrored into the interact service's state holder, with this side marked as not the
            // anchor.
            if (LinkCrossRoomDataHolder.linkEnabled && room.getLinkMicInfo() != null) {
                val channelId2 = room.getLinkMicInfo().channelId
                val iInteractService = ServiceManager.getService<IInteractService>(IInteractService::class.java)
                iInteractService.linkStateHolder().setIsAnchor(false)
                val iInteractService2 = ServiceManager.getService<IInteractService>(IInteractService::class.java)
                iInteractService2.linkStateHolder().crossRoomData().setChannelId(channelId2)
                if (this.battleData == null || TextUtils.isEmpty(this.battleData?.id)) {
                    val iInteractService3 = ServiceManager.getService<IInteractService>(IInteractService::class.java)
                    iInteractService3.linkStateHolder().crossRoomData().setBattleData(this.battleData)
                }
                val iInteractService4 = ServiceManager.getService<IInteractService>(IInteractService::class.java)
                iInteractService4.linkStateHolder().crossRoomData().setLinkSource(LinkSourceProvider.current())
            }
        }
        val roomId = room.id
        // -1 is excluded, so a missing prefetch never forces a restart. Example: roomId 100 and
        // streamRoomId 200 give true, while streamRoomId -1 gives false.
        val streamRoomId = this.enterRoomConfig!!.mStreamData.streamRoomId
        // A stream prefetched for another room has to be replaced.
        var needRestartPlayer = roomId != streamRoomId && streamRoomId != -1L

        LiveLog.i(
            "LivePaidEvent", "aliveTimestamp=" + this.enterRoomConfig!!.mStreamData.aliveTimestamp
        )

        // A subscribed user clicking into a paid DRM room always restarts, so the stream picked up
        // before room/enter is replaced.
        if ("click" == enterRoomConfig!!.mRoomsData.enterType && PaidEventHelper.isPaidEventRoom(room) && room.drmType > 0 && room.liveEventInfo != null && room.liveEventInfo.subscribed == true) {
            LiveLog.i("LivePaidEvent", "set needRestartPlayer=true after room/enter cuz first enter for paid user")
            needRestartPlayer = true
        } else if (PaidEventHelper.isPaidEventRoom(room) && LivePaidEventPreviewRefreshSetting.enable() && room.liveEventInfo != null && room.liveEventInfo.subscribed != true) {
            val aliveTimestamp = enterRoomConfig!!.mStreamData.aliveTimestamp ?: 0L
            val allowPreviewTime = room.liveEventInfo.paidEventPreview?.allowPreviewTime ?: 0L
            // For an unpaid user, a restart happens when the stream's alive time ends within the
            // preview window plus a 10 s margin. Example: alive = now + 70000 and allowPreviewTime
            // 60000 give 60000 <= 60000, so it restarts. Missing values default to 0 and skip
            // this.
            if (aliveTimestamp > 0 && allowPreviewTime > 0 && aliveTimestamp - TimeHelper.currentTimeMillis() - 10000L <= allowPreviewTime) {
                LiveLog.i("LivePaidEvent", "set needRestartPlayer=true after room/enter cuz stream expired for unpaid user")
                needRestartPlayer = true
            }
        }

        // On the end page, the previous room's linked-user list is carried into the new room only
        // when the new room has none. Missing containers are created first.
        LinkMicHostRoomHelper.current?.let { helper ->
            if (helper.isEndPage) {
                if (this.room?.multiLiveUserSettings?.multiLiveUserApplySettings?.allLinkedUserData != null) {
                    if (room.multiLiveUserSettings == null) {
                        room.multiLiveUserSettings = MultiLiveUserSettings()
                    }
                    if (room.multiLiveUserSettings?.multiLiveUserApplySettings == null) {
                        room.multiLiveUserSettings?.multiLiveUserApplySettings = MultiLiveUserApplySettings()
                    }
                    if (room.multiLiveUserSettings?.multiLiveUserApplySettings?.allLinkedUserData == null) {
                        room.multiLiveUserSettings?.multiLiveUserApplySettings?.let {
                            it.allLinkedUserData = this.room?.multiLiveUserSettings?.multiLiveUserApplySettings?.allLinkedUserData
                        }
                        LiveLog.i(
                            "LivePlayFragment",
                            "updateArgs: mg end page, carry allLinkedUserData to recommended room, roomId=" + room.id
                        )
                    }
                }
            }
        }

        // this.room still holds the previous room here. A non-positive cohost hash on the new room
        // is replaced by a positive one from the previous room.
        if (this.room?.linkMicInfo != null && room.linkMicInfo != null) {
            if (room.linkMicInfo.cohostAnchorsHash <= 0L && this.room?.linkMicInfo?.cohostAnchorsHash ?: 0L > 0L) {
                room?.linkMicInfo?.cohostAnchorsHash = this.room?.linkMicInfo?.cohostAnchorsHash ?: 0L
            }
        }

        // From here on this.room is the new room, so every comparison with the previous room must
        // come before this line.
        this.room = room
        room.isShow = true
        playerController?.room = room
        bindRoom(room)
        this.currentRoomId = room.id

        refreshRoomState()

        val monitor = pullStreamMonitor!!
        val multiGuestLinkmicInfo = room.multiLiveUserSettings?.multiLiveUserApplySettings?.roomMultiGuestLinkmicInfo?.multiGuestLinkmicInfo
        // The "2" key in linkerMap marks a multi-host link. It takes precedence over the
        // multi-guest scene below.
        val multiGuest = room.linkerMap?.keys?.contains("2") ?: false
        val hasInteractPeer = room.isWithLinkMic || (multiGuestLinkmicInfo?.linkedUsers?.size ?: 0) > 1
        // Counts linked users minus one, clamped at 0, or -1 when there is no linked-user info.
        // Example: 3 users give 2, 1 user gives 0, and null gives -1.
        var guestCount = multiGuestLinkmicInfo?.linkedUsers?.size?.minus(1)?.coerceAtLeast(0) ?: -1

        val sceneString = when {
            multiGuest -> "multi_host"
            hasInteractPeer -> "multi_guest"
            else -> ""
        }

        monitor.layoutTracker?.let { tracker ->
            val id = room.id
            val anchorId = room.owner?.id?.toString().orEmpty()
            val isInteract: Boolean

            if (multiGuest || hasInteractPeer) {
                isInteract = true
                // A peer found only through isWithLinkMic, with no extra linked users, gets -1, so
                // guest_count is not written for it.
                if (!multiGuest && hasInteractPeer && guestCount == 0) guestCount = -1
            } else {
                isInteract = false
            }

            val liveRoomMode = room.liveRoomMode
            val liveType = room.streamType?.let { LiveTypeMapper.toLiveType(it) }.orEmpty()

            // Writes happen under the tracker's lock and only while the tracker is tracking this
            // same room id.
            synchronized(tracker.lock) {
                if (tracker.isTracking(id)) {
                    val anchorIdIns = NumberParser.parseLongOrNull(anchorId)
                    // anchor_id is written only when the owner id parses to a positive number. An
                    // absent owner gives an empty string and is skipped.
                    if (anchorIdIns != null && anchorIdIns > 0) {
                        LayoutTracker.putValue(
                            "anchor_id",
                            anchorId,
                            tracker.params, false
                        )
                    }

                    // A negative live room mode is skipped.
                    if (liveRoomMode >= 0) {
                        LayoutTracker.putNumber(
                            liveRoomMode.toLong(),
                            "live_room_mode",
                            tracker.params
                        )
                    }

                    LayoutTracker.putValue(
                        "live_type",
                        liveType,
                        tracker.params, false
                    )

                    if (isInteract) {
                        tracker.markSource("room")
                        LayoutTracker.putValue(
                            "scene",
                            sceneString,
                            tracker.interactParams, false
                        )

                        if (guestCount >= 0) {
                            LayoutTracker.putNumber(
                                guestCount.toLong(),
                                "guest_count",
                                tracker.interactParams
                            )
                        }

                    } else {
                        // For a non-interactive room, a layout expectation of exactly 0 is raised
                        // to 1, attributed to "room", and the layout is marked as not yet updated.
                        val expected = tracker.params["layout_expected"]
                        if (expected == 0L) {
                            tracker.params["layout_expected"] = 1L
                            tracker.params["layout_expected_source"] = "room"
                            tracker.layoutUpdated = false
                        }
                    }
                }
            }
        }

        // Room parameters are added only before the monitor has reported, so a late room update
        // cannot change a report already sent.
        if (monitor.reported.not()) {
            monitor.roomInfoReceived = true
            LiveLog.i("LiveInteractMonitor", "pullStreamRoomParamLog, ${monitor.hashCode()}, ${ThreadHelper.currentThread().name}")

            // Measures the time from the monitor's start to this room/enter result, in
            // milliseconds.
            val duration = System.currentTimeMillis() - monitor.startTime
            monitor.params["duration_start_to_room_enter_success"] = duration.toString()
            monitor.params["room_id"] = room.id.toString()

            room.buildPullUrl()?.let { url ->
                monitor.params["stream_url"] = url
                try {
                    // A URL that cannot be parsed simply leaves cdn_domain unset.
                    monitor.params["cdn_domain"] = URL(url).host
                } catch (_: Throwable) {}
            }

            monitor.params["live_room_mode"] = room.liveRoomMode.toString()

            val linkerMap1 = room.linkerMap
            if (linkerMap1 != null && linkerMap1.keys.contains("2")) {
                monitor.linkType = 2
                monitor.params["scene"] = "multi_host"
                val hostChannelId: Long? = linkerMap1["2"]
                monitor.params["channel_id"] = hostChannelId.toString()
            }

            val linkedUsers1 = room.multiLiveUserSettings?.multiLiveUserApplySettings?.roomMultiGuestLinkmicInfo?.multiGuestLinkmicInfo?.linkedUsers
            if (linkedUsers1 != null && linkedUsers1.size > 1) {
                monitor.linkType = 2
                monitor.params["scene"] = "multi_guest"
                room.multiLiveUserSettings?.channelMap?.let { channelMap ->
                    monitor.params["channel_id"] = channelMap[4]?.toString() ?: ""
                }
            } else {
                monitor.linkType = 1
            }

            // Battle statuses 1 and 3 count as an active battle. connection_type is "manual_pk"
            // only when there is also a positive battleId, and empty otherwise.
            val hasBattle = (room.linkMicInfo?.battleInfo?.setting?.status == 1 || room.linkMicInfo?.battleInfo?.setting?.status == 3)
            room.linkMicInfo?.battleInfo?.setting?.let {
                monitor.params["connection_type"] =
                    if (it.battleId > 0 && hasBattle) "manual_pk" else ""
            }
        }

        // Anchor and background updates need an owner. Without one, userId keeps its earlier
        // value.
        if (room.owner != null) {
            if (room.background != null) {
                backgroundLoaded = false
            }
            userId = room.owner.id

            // Anchor views are refreshed here only after the enter state is ready.
            if (enterRoomState.isReady) {
                refreshAnchorInfo()
                refreshAnchorViews()
            }

            bgUrls = RoomHelper.getBackgroundUrls(room)

            if (coverUrls == null) {
                val blurredCover = room.blurredCover
                coverUrls = blurredCover?.urls

                val logBuilder = StringBuilder()
                logBuilder.append("onRoomInfo update bg (gaussianBgUrls was null): roomId=").append(currentRoomId)
                logBuilder.append(", blurredCover=").append(if (room.blurredCover == null) "null" else "present")
                logBuilder.append(", gaussianBgUrls=").append(if (coverUrls == null) "null" else "size=${coverUrls?.size}")
                logBuilder.append(", bgUrls=").append(if (bgUrls == null) "null" else "size=${bgUrls?.size}")
                logBuilder.append(", hadInitBackground=").append(backgroundDecided)

                // The background is recomputed from the new URLs and then applied. Both run only
                // on the first fill of coverUrls.
                updateBackground()
                applyBackground(false)
            }

            UserService.getInstance().user().updateUser(room.owner)
        }

        // Stores the ids in the fragment arguments under these keys, so they are there when the
        // arguments are read again.
        FragmentArgsHelper.putLong(this, "live.intent.extra.USER_ID", userId)
        FragmentArgsHelper.putLong(this, "current_room_id", currentRoomId)

        enterRoomSession?.let { enterSession ->
            enterSession.roomId = currentRoomId
            room.isLiveTypeAudio
            enterSession.anchorId = userId
        }

        // Makes sure repostInfo exists before the count is written. A negative repostCnt leaves
        // the existing count untouched.
        room.repostInfo = room.repostInfo ?: RepostInfo()

        val repostCnt = enterRoomConfig!!.mRoomsData.repostCnt
        if (repostCnt >= 0L) {
            room.repostInfo.repostersCnt = repostCnt
        }

        // Official-activity rooms draw the room background into the video background view, with
        // its foreground cleared first.
        if (liveMode == LiveMode.OFFICIAL_ACTIVITY && room.background != null) {
            rootView?.findViewById<LiveBackgroundView>(R.id.video_background)?.apply {
                foreground = null
                ImageLoadHelper.bindImage(room.background, this)
            }
        }

        // Official rooms turn off the new-style and drawer-style entry, both in the data channel
        // and in the enter config.
        if (room.isOfficial && enterRoomConfig != null) {
            dataChannel?.let { dc ->
                dc.put(NewStyleEnterKey::class.java, false)
                dc.put(DrawerStyleKey::class.java, "")
                enterRoomConfig!!.mRoomsData.apply {
                    fromNewStyle = false
                    fromDrawerStyle = ""
                }
            }
        }

        // The ids are written back into the enter config only when a mic room cannot be opened.
        // Zero ids are never written.
        if (!ServiceManager.getService(IMicRoomService::class.java).canOpenMicRoom(room)) {
            if (currentRoomId != 0L) enterRoomConfig!!.mRoomsData.roomId = currentRoomId
            if (userId != 0L) enterRoomConfig!!.mRoomsData.userId = userId.toString()

            room.owner?.let { owner ->
                enterRoomConfig!!.mRoomsData.isSecret = owner.secret
                enterRoomConfig!!.mLogData.apply {
                    logId = room.logId
                    forcedLowLatency = room.isForcedLowLatency
                }
            }
        }

        val portalLogContext = DataChannelGlobal.shared.query(LogContextKey::class.java) as LogContext?
        if (portalLogContext != null) {
            portalLogContext.fromPortalId = enterRoomConfig!!.mLogData.fromPortalId
        }

        enterRoomConfig!!.mRoomsData.streamType = room.streamType

        // The subtag becomes "ecom" for e-commerce rooms and null otherwise. Any failure is logged
        // and does not stop room handling.
        if (enterRoomConfig != null) {
            try {
                val subtag = if (RoomHelper.isEcomRoom(room)) "ecom" else null
                val str = "updateEnterMethodSubtagForEnterRoomConfig old subtag:" + enterRoomConfig!!.mRoomsData.enterMethodSubtag + ", new subtag: " + subtag + ", roomid: " + room.id
                LiveLog.i("LivePlayFragment", str)
                enterRoomConfig!!.mRoomsData.enterMethodSubtag = subtag
                updateEnterLogParams(true)
            } catch (th: Throwable) {
                LiveLog.e("LivePlayFragment", "updateEnterMethodSubtagForEnterRoomConfig $th")
            }
        }

        applyLiveMode(room.streamType)

        // Reads this.room, which is now the new room. Each key missing from the JSON keeps its
        // default, and "fans_privilege_upgrade" counts as on only when it is greater than 0.
        this.room?.let { room2 ->
            if (room2.roomCreateAbParam != null) {
                // Values that could not be read keep their defaults and are still applied.
                var liveRankingCompetitiveAtmosphereSettingBoolean = false
                var liveRankingCompetitiveRankStickerSettingInt = 0
                var liveRankingCompetitionNodeSettingBoolean = false
                var liveRankingCompetitiveHourlyRankStickerSettingInt = 0
                var teamRankStickerSettingBoolean = false
                var fansPrivilegeUpgrade = false
                var liveRankingClassRankStickerSettingInt = 0
                var likeOptimize = 0
                var enableNewRankingLeaderboard = false
                var enableFriendRanking = false
                var friendRankingLoopStrategy = 0
                try {
                    val jSONObject = JSONObject(room2.roomCreateAbParam)
                    liveRankingCompetitiveAtmosphereSettingBoolean = jSONObject.optBoolean("uplifting_competition_atmosphere_daily_rank", false)
                    liveRankingCompetitiveRankStickerSettingInt = jSONObject.optInt("daily_rank_sticker", 0)
                    liveRankingCompetitionNodeSettingBoolean = jSONObject.optBoolean("revenue_ranklist_competition_strengthen", false)
                    liveRankingCompetitiveHourlyRankStickerSettingInt = jSONObject.optInt("hourly_rank_sticker", 0)
                    teamRankStickerSettingBoolean = jSONObject.optBoolean("strengthen_popular_branding", false)
                    fansPrivilegeUpgrade = jSONObject.optInt(
                        "fans_privilege_upgrade",
                        0
                    ) > 0
                    jSONObject.optBoolean("rank_sticker_optimize", false)
                    liveRankingClassRankStickerSettingInt = jSONObject.optInt(
                        "class_rank_sticker",
                        0
                    )
                    likeOptimize = jSONObject.optInt("like_optimize", 0)
                    enableNewRankingLeaderboard = jSONObject.optBoolean("league_revamp", false)

                    enableFriendRanking = jSONObject.optBoolean("enable_friend_ranking", false)
                    friendRankingLoopStrategy = jSONObject.optInt("friend_ranking_loop_strategy", 0)
                } catch (e: Throwable) { }

                LiveRankingCompetitiveAtmosphereSetting.setValue(liveRankingCompetitiveAtmosphereSettingBoolean)
                DailyRankStickerAb.value = liveRankingCompetitiveRankStickerSettingInt
                HourlyRankStickerAb.value = liveRankingCompetitiveHourlyRankStickerSettingInt
                LiveCreatorRankingEntranceCompetitionNodeSetting.setValue(liveRankingCompetitionNodeSettingBoolean)
                TeamRankStickerSetting.setUseNewStyle(teamRankStickerSettingBoolean)
                FansPrivilegeUpgradeAb.value = fansPrivilegeUpgrade
                ClassRankStickerAb.value = liveRankingClassRankStickerSettingInt
                LikeOptimizeAb.value = likeOptimize
                LeagueRevampAb.value = enableNewRankingLeaderboard

                LiveFriendRankingSetting.setEnableFriendRanking(enableFriendRanking)
                LiveFriendRankingSetting.setFriendRankingLoopStrategy(friendRankingLoopStrategy)
            }
        }
        // Set even when the room has no AB parameter, so the holder can become null.
        RoomCreateAbParamHolder.value = room.roomCreateAbParam

        // Status 4 is handled as a finished room. It is reported, play ends, and the method
        // returns before stream validation and any restart.
        if (room.status == 4) {
            reportRoomError(201, -3, "room finish, live_end")
            val monitorEvent: MonitorEvent = MonitorEventFactory.create("rd_enter_room_live_end")
            monitorEvent.attachDataChannel(this.dataChannel)
            monitorEvent.report()

            monitorEnterRoomError(107, this.currentRoomId, "room finish")
            val optimizationCollectEvent = Event(
                "live_play_end_room_fetch_fail", 1025, EventCategory.ServerApiCall
            )
            optimizationCollectEvent.setMessage("room status is finished.")
            EventCollector.instance.getRecorder().record(optimizationCollectEvent)
            endPlay(LiveEndReason.ROOM_FETCH_FINISHED)
            return false
        }

        // The player's pull data type selects what must be valid. 0 means no player found, and
        // then either source is enough. 1 checks only the pull URL and 2 checks only the multi
        // pull data. Any other value never counts as invalid.
        if (validateStream) {
            val interactPlayFuture =
                ServiceManager.getService<IPullStreamService>(IPullStreamService::class.java)
                    .playerListener().findPlayer(this.streamId)
            val streamStatus =
                interactPlayFuture?.getPullDataType() ?: 0

            val isInvalidStream = when (streamStatus) {
                0 -> !room.isPullUrlValid && !room.isMultiPullDataValid
                1 -> !room.isPullUrlValid
                2 -> !room.isMultiPullDataValid
                else -> false
            }

            if (isInvalidStream) {
                // Error code = type * 10, plus 1 when streamUrl is present. Example: type 2 with a
                // streamUrl gives 21. An invalid stream is only reported, and room handling
                // continues.
                var errCode = streamStatus * 10
                if (room.streamUrl != null) errCode++

                val logId = ApiLogIdRecorder.instance.logIds["/webcast/room/enter/"]
                val message = "fetch failed because the pull_url isn't valid,logId=$logId"
                monitorEnterRoomError(108, this.currentRoomId, message)

                reportRoomError(
                    207, errCode.toLong(),
                    "pull url invalid, frame_fail,logId=$logId"
                )

                val optimizationCollectEvent =
                    Event("live_play_end_room_fetch_fail", 1024, EventCategory.ServerApiCall)
                optimizationCollectEvent.setMessage("pull url invalid, frame_fail.logid=" + logId)
                EventCollector.instance.getRecorder().record(optimizationCollectEvent)
            }
        }

        handleRoomEntered(validateStream, room)

        // The restart runs after handleRoomEntered. With multi-player on, the existing player is
        // recycled and dropped, and streamId is cleared, so the next lookup does not find the old
        // stream.
        if (needRestartPlayer) {
            resetPlayer(true)
            if (multiPlayerEnabled) {
                if (player != null) {
                    player!!.recycle()
                    player!!.setSessionIdFromFullLinkContext(null)
                    player = null
                    playerReleased = false
                    streamId = null
                }
            }
            // Reports the room-id change with the common monitor parameters.
            val hashMap = HashMap<String, Any>(10)
            hashMap.putAll(MonitorEventFactory.create("").getCommonParams())
            LiveMonitor.monitorStatus(0, "ttlive_room_id_changed", hashMap)
        }

        return true
    }
}
