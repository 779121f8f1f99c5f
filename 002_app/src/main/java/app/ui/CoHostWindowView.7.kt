/*
 * Drives one co-host window inside a multi-anchor live layout, covering its reset, layout, score
 * display and buff countdowns. initWindow clears and re-binds the window and reads the room, the
 * anchor flag and the high-score format from the DataChannel. onWindowUpdated runs after position
 * or size changes and redraws scores from the values that setBattleScore cached in currentScore,
 * currentRank and currentTotalScore. startBuffAnimation takes the head item of one per-type buff
 * list, chosen by the isTeamMate flag, and counts a progress bar down to zero. updateBattleCombo
 * sends combo display through streakVisibilityController, which decides whether the combo waits
 * for a badge.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.liveinteract.match.business.event.BattleHighScoreFormatUpdateChannel
import com.bytedance.android.live.liveinteract.multihost.event.CoHostWindowViewWindowInfoChangeEvent
import com.bytedance.android.live.room.SeiCacheChannel
import com.bytedance.android.livesdk.IBarrageService
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostWidgetWindowLayoutCacheSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchScoreTrackSetting
import com.bytedance.android.livesdk.livesetting.other.LiveLikeContinueAreaExpandAnchorSetting
import com.bytedance.android.livesdk.livesetting.other.LiveLikeContinueAreaExpandAudienceSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleComboInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R
import alrelin.linkmic.common.CohostTypeSpotExtra

/**
 * Besides laying out children, the view is its own click listener and co-host window listener, so
 * the window host calls onWindowUpdated on it directly.
 */
class CoHostWindowView : ConstraintLayout, CoHostWindowListener, View.OnClickListener, CoHostViewContract {
    var barrageHandle: BarrageHandle? = null
    var linkState: LinkState? = null
    /**
     * Cleared to 0 by initWindow when the window-view setting is on, together with linkState,
     * windowState and stateApplied.
     */
    var stateFlags = 0
    var stateApplied = false
    var isCoHost = false
    var isAnchor = false
    /**
     * Overwritten by both initWindow and onWindowUpdated, and read by setBattleScore as the
     * position written to the score-tracking log.
     */
    var fallbackPosition = 0
    var dataChannel: DataChannel? = null
    var room: Room? = null
    var isMatching = false
    var coHostCanLike = false
    /**
     * currentScore, currentRank and currentTotalScore are written at the end of every
     * setBattleScore call that is not take-the-stage, and onWindowUpdated reads them back to
     * redraw the score text after a layout change.
     */
    var currentScore = 0L
    var currentRank = 0L
    var currentTotalScore = 0L
    var currentBonusScore = 0L
    var valueAnimator: ValueAnimator? = null
    /**
     * Set to true only in the reset branch of initWindow, which runs only when
     * CoHostWidgetWindowLayoutCacheSetting enables the window view.
     */
    var isWindowViewReset = false
    var windowState: WindowState? = null
    var currentLinkMicId: String? = null

    /**
     * The buff lists below come in two sets. The plain ones are read when isTeamMate is false and
     * the teamMate ones when it is true, keyed by card type: smoke 2, critical 1, 9 and 11, extra
     * time 3, seat 4, special 7 and top three 8.
     */
    var smokeBuffList: List<DebuffItem>

    var criticalBuffList: List<DebuffItem>

    var extraTimeBuffList: List<DebuffItem>

    var specialBuffList: List<DebuffItem>

    var top3BuffList: List<DebuffItem>

    val pendingSeatList: List<DebuffItem>

    var teamMateSmokeBuffList: List<DebuffItem>

    var teamMateCriticalBuffList: List<DebuffItem>

    var teamMateExtraTimeBuffList: List<DebuffItem>

    var teamMateSpecialBuffList: List<DebuffItem>

    var teamMateTop3BuffList: List<DebuffItem>

    val pendingSeatsL: List<DebuffItem>

    /**
     * Records each animator that startBuffAnimation starts, with its card type stored as a decimal
     * string, so an animator can later be matched back to its type.
     */
    val animatorTags: MutableMap<ObjectAnimator, String>

    val windowDelegate: WindowDelegate

    var battleHighScoreFormat: BattleHighScoreFormat? = null
    var battleState: BattleState? = null

    val anchorScoreUpdater: AnchorScoreUpdater

    var currentFraction = 0f

    companion object {
        @JvmField
        val anchorInfoMargin: Int

        @JvmField
        val secondaryMargin: Int

        // Bit 2 of updateType resets the offset; without bit 4, showLeft applies a 0dp offset.
        @JvmStatic
        fun applyRankBadgeAlign(host: CoHostWindowView, order: Int, padding: Int, showLeft: Boolean, updateType: Int) {
            var padding = padding
            if ((updateType and 2) != 0) {
                padding = 0
            }
            if ((updateType and 4) == 0 && showLeft) {
                padding = DimenUtils.dpToPx(0)
            }
            // The offset is applied to takeTheStageLayout, so the order and the adjusted padding
            // only affect that layout.
            applyLayoutOffset(padding, order, host.takeTheStageLayout)
        }

        /**
         * Loads the named resource with CENTER_CROP and hands the optional custom icon and the
         * count to BuffIconCallback, which receives the load result.
         */
        @JvmStatic
        fun loadBuffIcon(
            view: ImageView,
            iconGroup: String,
            iconFile: String,
            buffIcon: BuffIconItem?,
            count: Int
        ) {
            LiveImageLoader.loadResource(view, iconGroup, iconFile, ImageView.ScaleType.CENTER_CROP,
                BuffIconCallback(buffIcon, count)
            )
        }
    }

    /**
     * The view resets only when the window-view setting is on. The identity, channel, role and
     * width steps below run on every call, so a recycled window always picks up the new link mic
     * id and room.
     */
    fun initWindow(linkMicId: String?, dataChannel: DataChannel?, pos: Int, linkSceneType: Boolean, isCoHost: Boolean) {
        Logger.v("CoHostWindowView", "init, linkMicId = $linkMicId")
        val enableWindowView = CoHostWidgetWindowLayoutCacheSetting.isEnableWindowView()
        var userIsAnchor = false
        if (enableWindowView) {
            resetViews()
            resetStates()
            ViewVisibilityUtils.hide(viewContainerClickView)
            ViewVisibilityUtils.show(viewContainerBg)
            ViewVisibilityUtils.hide(viewMuteAudienceStatus)
            if (!this.isCoHost || !WindowOptimizeConfig.isEnabled()) {
                ViewVisibilityUtils.show(viewPauseContainer)
            }
            ViewVisibilityUtils.hide(viewStartAnim)
            ViewVisibilityUtils.hide(viewScreenShareInfo)
            if (!this.isCoHost || !WindowOptimizeConfig.isEnabled()) {
                ViewProxy.setViewVisibility(viewLoading, View.VISIBLE)
            }
            ViewVisibilityUtils.hide(viewFollowStatus)
            ViewVisibilityUtils.hide(viewDisplayId)
            isWindowViewReset = true
            linkState = null
            stateFlags = 0
            windowState = WindowState.StateInit
            stateApplied = false
            // Re-anchor the anchor info view to the bottom end of the window.
            val constraints = LayoutConstraints()
            // The constraint set is cloned from the inner layout R.id.e47 but applied to
            // viewContainerRoot. The margins, 0.43 width, 22dp height and connections change only
            // the anchor info view.
            constraints.cloneFrom(findViewById<ConstraintLayout>(R.id.e47))
            val id = viewAnchorInfo.id
            val margin = anchorInfoMargin
            constraints.setMargin(id, 4, margin)
            constraints.setMargin(viewAnchorInfo.id, 7, margin)
            // This 0.43 is temporary, because setAnchorInfoWidthPercent or updateScreenShareLayout
            // below sets the width again on every call.
            constraints.setPercentWidth(0.43F, viewAnchorInfo.id)
            constraints.setHeight(viewAnchorInfo.id, DimenUtils.dpToPx(22))
            constraints.connect(viewAnchorInfo.id, 1, R.id.n0j, 2)
            constraints.connect(viewAnchorInfo.id, 2, 0, 2)
            constraints.connect(viewAnchorInfo.id, 4, 0, 4)
            constraints.applyTo(viewContainerRoot)
            // Forces the anchor info back to visible at full alpha, so a fade left over from an
            // earlier use of the window does not carry into the new link.
            anchorInfoVisibilityController.setState(AnchorInfoVisible)
            ViewProxy.setAlpha(viewAnchorInfo, 1.0F)
            Logger.d("dev_alpha", "viewAnchorInfo.visibility viewAnchorInfo.setVisible alpha to 1 14 ")
        }
        // The view tag holds the link mic id, so code that looks up a window by its tag finds it
        // by the current link.
        setTag(linkMicId)
        currentLinkMicId = linkMicId
        this.dataChannel = dataChannel
        fallbackPosition = pos
        // room stays null when there is no channel or the channel holds no room. Later code such
        // as the barrage lookup has to handle that null.
        room = dataChannel?.get(RoomChannel::class.java) as Room?
        if (dataChannel != null) {
            // The anchor flag defaults to false when the channel is missing or holds no value, so
            // an unknown role is treated as audience.
            val anchorFlag = dataChannel.get(UserIsAnchorChannel::class.java) as Boolean?
            if (anchorFlag != null) {
                userIsAnchor = anchorFlag
            }
        }
        isAnchor = userIsAnchor
        val service = ServiceManager.getService(IBarrageService::class.java)
        val currentRoom = room
        // Without a room, the barrage handle is requested for id 0.
        barrageHandle = service.getBarrageHandle(currentRoom?.id ?: 0L)
        this.isCoHost = isCoHost
        // Anchors and audience read separate settings for whether liking a co-host is allowed.
        coHostCanLike = if (isAnchor) {
            LiveLikeContinueAreaExpandAnchorSetting.coHostCanLike()
        } else {
            LiveLikeContinueAreaExpandAudienceSetting.coHostCanLike()
        }
        bindViews()
        LinkServices.coHostService().getLinkedUsers().size
        // Screen share takes precedence over role. Otherwise an anchor gets 35% width, and
        // audience get 44% when the mute status view is visible after bindViews and 39% when it is
        // not.
        if (LinkServices.coHostService().getCoHostMode() == CoHostMode.COHOST_MODE_SCREEN_SHARE) {
            updateScreenShareLayout("initAnchorInfo")
        } else if (isAnchor) {
            setAnchorInfoWidthPercent(0.35F)
        } else {
            setAnchorInfoWidthPercent(if (viewMuteAudienceStatus.visibility == View.VISIBLE) 0.44F else 0.39F)
        }
        setUpLocalTestInfo(linkSceneType)
        // The high-score format is replaced only when the channel holds one, so a value from an
        // earlier call survives when it has none.
        if (dataChannel != null) {
            val highScoreFormat = dataChannel.get(BattleHighScoreFormatUpdateChannel::class.java) as BattleHighScoreFormat?
            if (highScoreFormat != null) {
                battleHighScoreFormat = highScoreFormat
            }
        }
    }

    /**
     * Runs on every position or size change of this window. It refreshes the layout controllers
     * and score visibility, and then the volume border and compact tag, from the current match
     * layout.
     */
    override fun onWindowUpdated(
        pos: Int,
        bounds: Rect,
        linkType: Int,
        typeSpotExtra: CohostTypeSpotExtra?,
        isFromMatch: Boolean
    ) {
        Logger.i("CoHostWindowView", "updateWindowInfo, pos=$pos, width = ${bounds.width()}, linkMicId=$currentLinkMicId isFromMatch = $isFromMatch")
        fallbackPosition = pos
        // The event carries this view's hashCode, so listeners can tell which window changed.
        dataChannel?.post(CoHostWindowViewWindowInfoChangeEvent::class.java, WindowInfoChange(hashCode()))
        if (LinkServices.coHostService().getCoHostMode() == CoHostMode.COHOST_MODE_SCREEN_SHARE) {
            updateScreenShareLayout("windowStateChanged")
        }
        val layout = MatchLayouts.current()
        matchLayoutCoordinator.onLayoutChanged(layout)
        val visibility = hostScoreLayout.findViewById<View>(R.id.v5e).visibility
        // The rank background is 22dp wide when child R.id.v5e is visible and 30dp when it is not.
        setRankBgLayoutWidth(if (visibility == View.VISIBLE) 22.0F else 30.0F)
        streakVisibilityController.onLayoutChanged(layout)
        anchorInfoVisibilityController.onLayoutChanged(layout)
        teamScoreVisibilityController.onLayoutChanged(layout)
        // In a drop-off match the host score shows only in StandardMatchLayout. The team state is
        // true when this window's user is the room owner. If both ids are null, the comparison is
        // also true.
        if (LinkServices.matchService().isMatchAvailable() && LiveMatchDropOffSetting.isEnable() && MatchUtils.isDropOffMatch()) {
            if (layout is StandardMatchLayout) {
                setHostScoreVisibility(View.VISIBLE)
                val linkUserId = linkState?.userId
                val ownerUserId = (dataChannel?.get(RoomChannel::class.java) as Room?)?.ownerUserId
                updateTeamScoreState(linkUserId == ownerUserId)
                updateScoreTextViewValue(currentScore, currentTotalScore)
            } else {
                setHostScoreVisibility(View.GONE)
            }
        }
        // Scores are redrawn only for match-driven updates. An anchor asks MatchUtils whether the
        // match is individual. Audience instead parse match_info.match_type from the cached SEI
        // app data, and a missing or unparsable value becomes 0.
        if (LinkServices.coHostService().isMatchScoreEnabled() && isFromMatch) {
            val isIndividualMatch: Boolean
            if (isAnchor) {
                isIndividualMatch = MatchUtils.isIndividualMatch()
            } else {
                val appData = (dataChannel?.get(SeiCacheChannel::class.java) as SeiCache?)?.seiStruct?.appData
                isIndividualMatch = if (appData != null) {
                    val matchType = appData.businessExtraInfo?.get("match_info")?.get("match_type")
                        ?.let { StringUtils.toIntOrNull(it) } ?: 0
                    matchType == MatchType.MATCH_TYPE_INDIVIDUAL.type
                } else {
                    false
                }
            }
            if (isIndividualMatch) {
                Logger.i("dev_betadebug", "update host score individual match currentScore = $currentScore currentRank = $currentRank")
                // Individual matches show a rank taken from the cached currentRank rather than a
                // team colour.
                updateRankScore(currentRank)
            } else {
                val service = LinkServices.matchService()
                // When no link user is set, id 0 is passed, and isSelf is false.
                val isInSameTeam = service.isInSameTeam(linkState?.userId ?: 0L, RoomUtils.currentRoomUserId())
                val isSelf = linkState?.let { it.userId == RoomUtils.currentRoomUserId() } ?: false
                Logger.i("dev_betadebug", "update host score other match current room userid = ${RoomUtils.currentRoomUserId()} window user = ${linkState?.userId} isInSameTeam = $isInSameTeam")
                updateTeamScoreState(isInSameTeam || isSelf)
            }
            // The score stays untouched when hideHostScoreIfDropOff returns true. Otherwise the
            // layout is made visible only while matching or when the match is ready, and the
            // cached values are written in either case.
            if (!hideHostScoreIfDropOff()) {
                if (hostScoreLayout.visibility != View.VISIBLE && (isMatching || LinkServices.matchService().isMatchReady())) {
                    setHostScoreVisibility(View.VISIBLE)
                }
                updateScoreTextViewValue(currentScore, currentTotalScore)
            }
        }
        // The volume border shows only in the standard layout, and only for a window whose uid is
        // null or differs from the main anchor's uid.
        val isStandardLayout = layout is StandardMatchLayout
        if (isStandardLayout) {
            val mainAnchorUid = LinkServices.coHostService().getMainAnchorUid()
            val currentUid = uid
            if (currentUid == null || mainAnchorUid != currentUid) {
                ViewProxy.updateVisibility(View.VISIBLE, viewVolumeBorder)
            } else {
                ViewProxy.updateVisibility(View.GONE, viewVolumeBorder)
            }
        } else {
            ViewProxy.updateVisibility(View.GONE, viewVolumeBorder)
        }
        // The compact tag follows the same uid rule but also needs isCoHost to be true.
        if (isCoHost && isStandardLayout) {
            val mainAnchorUid = LinkServices.coHostService().getMainAnchorUid()
            val currentUid = uid
            if (currentUid == null || mainAnchorUid != currentUid) {
                ViewVisibilityUtils.show(viewCompactTag)
            } else {
                ViewVisibilityUtils.hide(viewCompactTag)
            }
        } else {
            ViewVisibilityUtils.hide(viewCompactTag)
        }
        setVolumeBorderState(false)
        updateLayoutState()
    }

    /**
     * Take-the-stage matches return before anything is cached. For all other types the cached
     * values are updated even when the score is hidden, so a later onWindowUpdated can redraw
     * them.
     */
    fun setBattleScore(
        battlingScore: Long,
        isTeamMate: Boolean,
        hostRank: Long,
        matchType: MatchType?,
        liveInGame: Long
    ) {
        if (matchType == MatchType.MATCH_TYPE_TAKE_THE_STAGE) {
            return
        }
        // Rank display applies only to individual matches with more than two linked anchors. With
        // three anchors the rank is shown, while with two the call falls through to team state.
        if (matchType == MatchType.MATCH_TYPE_INDIVIDUAL && LinkServices.coHostService().getLinkedAnchors(true).size > 2) {
            updateRankScore(hostRank)
        } else {
            updateTeamScoreState(isTeamMate)
        }
        Logger.i("CoHostWindowView", "updateHostScore, isMatching = $isMatching and inmatch = ${LinkServices.matchService().isMatchReady()}")
        if (!hideHostScoreIfDropOff()) {
            if (hostScoreLayout.visibility != View.VISIBLE) {
                if (isMatching || LinkServices.matchService().isMatchReady()) {
                    setHostScoreVisibility(View.VISIBLE)
                }
            }
            updateScoreTextViewValue(battlingScore, liveInGame)
        }
        currentScore = battlingScore
        currentRank = hostRank
        currentTotalScore = liveInGame

        // Tracking runs only when the uid is known and LiveMatchScoreTrackSetting is on. The
        // helper is reached statically, so every window writes into the same maps, and the
        // synchronized block keeps each score and rank pair consistent.
        uid?.let {
            val linkMicCurid = it
            val pos = fallbackPosition
            if (LiveMatchScoreTrackSetting.enableTrack()) {
                val helper = MatchScoreAccuracy.helper
                synchronized(helper) {
                    Logger.v("MatchScoreAccuracyHelper", "updateUiAnchorScore: uid:$linkMicCurid, score: $battlingScore, pos: $pos, hostRank: $hostRank, containUid :${helper.scoreMap.containsKey(linkMicCurid)}")
                    helper.scoreMap[linkMicCurid] = battlingScore
                    helper.rankMap[linkMicCurid] = hostRank
                }
            }
        }

        // Runs after the cache and the tracking maps are updated.
        anchorScoreUpdater.updateAnchorScore()
    }

    /**
     * Returns early when the list for this card type and side is empty, when the type is not one
     * of 1, 2, 3, 4, 7, 8, 9 or 11, or when no match is running for any type except 4. Otherwise
     * the bar counts down over the head item's duration.
     */
    fun startBuffAnimation(bar: ProgressBar, view: View?, type: Int, isTeamMate: Boolean) {
        Logger.d("TeamMate", "isTeamMate = $isTeamMate and cardType = $type teamMateSmokeBuffList = ${teamMateSmokeBuffList.size} and teamMateCriticalBuffList = $teamMateCriticalBuffList and size = ${teamMateCriticalBuffList.size} and teamMateExtraBuffList = $teamMateExtraTimeBuffList and size = ${teamMateExtraTimeBuffList.size}"
        )
        // These own-side checks mirror the team-mate checks below. Each check looks only at the
        // list belonging to the incoming type.
        if (!isTeamMate) {
            if (type == 2 && smokeBuffList.size == 0 ){
                return
            }
            if (isCriticalCard(type) && criticalBuffList.size == 0) {
                return
            }

        }
        if (!isTeamMate && type == 3 && extraTimeBuffList.size == 0) {
            return
        }
        if (!isTeamMate && type == 4 && pendingSeatList.size == 0) {
            return
        }
        if (!isTeamMate && type == 7 && specialBuffList.size == 0) {
            return
        }
        if (!isTeamMate && type == 8 && top3BuffList.size == 0) {
            return
        }
        if (isTeamMate) {
            if (type == 2 && teamMateSmokeBuffList.size == 0){
                return
            }
            if(isCriticalCard(type) && teamMateCriticalBuffList.size == 0) {
                return
            }
            if (type == 3 && teamMateExtraTimeBuffList.size == 0) {
                return
            }
            if (type == 4 && pendingSeatsL.size == 0) {
                return
            }
            if (type == 7 && teamMateSpecialBuffList.size == 0) {
                return
            }
            if (type == 8 && teamMateTop3BuffList.size == 0) {
                return
            }
        }
        // Type 4 is animated even when no match has started.
        if (battleState != BattleState.MATCH_START && type != 4) {
            return
        }
        // Only the head of the list is animated, and ListUtils.peek leaves the list unchanged. Any
        // other type, such as 5, 6 or 10, returns here.
        val item: DebuffItem? = when (type) {
            1, 9, 11 ->{
                if (!isTeamMate) {
                    ListUtils.peek(criticalBuffList)
                } else {
                    ListUtils.peek(teamMateCriticalBuffList)
                }
            }
            2 -> {
                if (!isTeamMate) {
                    Logger.d("SmokeTest", "smokeList = $smokeBuffList , this = $this, linkId = $linkMicId")
                    ListUtils.peek(smokeBuffList)
                } else {
                    ListUtils.peek(teamMateSmokeBuffList)
                }
            }
            3 -> {
                if (!isTeamMate) {
                    ListUtils.peek(extraTimeBuffList)
                } else {
                    ListUtils.peek(teamMateExtraTimeBuffList)
                }
            }
            4 -> {
                if (!isTeamMate) {
                    ListUtils.peek(pendingSeatList)
                } else {
                    ListUtils.peek(pendingSeatsL)
                }
            }
            7 -> {
                if (!isTeamMate) {
                    ListUtils.peek(specialBuffList)
                } else {
                    ListUtils.peek(teamMateSpecialBuffList)
                }
            }

            8 -> {
                if (!isTeamMate) {
                    ListUtils.peek(top3BuffList)
                } else {
                    ListUtils.peek(teamMateTop3BuffList)
                }
            }

            else -> {
                return
            }
        }
        if (item != null) {
            if (isCriticalCard(type)) {
                if (view == null) {
                    return
                }
                val iconView = view.findViewById<ImageView>(R.id.m2c) ?: return
                val iconGroup :String
                val iconFile :String
                // Type 11 uses its own icon group. Types 9 and the other critical types share one
                // group and differ only by file.
                if (type == 11) {
                    iconGroup = "tiktok_live_interaction_demand_28"
                    iconFile = "ttlive_icon_rival_music.png"
                } else {
                    iconGroup = "tiktok_live_interaction_demand_1"
                    iconFile = when (type) {
                        9 -> {
                            "ttlive_icon_rival_vault_gloves.png"
                        }
                        11 -> {
                            "ttlive_icon_rival_music.png"
                        }
                        else -> {
                            "ttlive_icon_rival_critical.png"
                        }
                    }
                }
                // The custom buff icon is used only when the item was sent to this window's
                // anchor. Otherwise the callback gets null.
                val buffIconItem = if (isSentToCurrentAnchor(item.itemInfo)) item.buffIcon else null
                // The count passed on is one more than the current list size. With two critical
                // items queued, the callback receives 3.
                val size = if (!isTeamMate) criticalBuffList.size else teamMateCriticalBuffList.size
                loadBuffIcon(iconView, iconGroup, iconFile, buffIconItem, size + 1)
            }

            // Progress is ten steps per duration unit and the animator runs duration × 1000 ms. A
            // duration of 15 starts the bar at 150 and reaches 0 after 15000 ms.
            val mDuration = item.duration
            val smokeDuration = (10 * mDuration).toInt()
            val mDurOffset = mDuration * 1000L
            // A negative duration returns before the bar is touched, although a critical icon may
            // already have been loaded above.
            if (mDurOffset < 0L) {
                return
            }
            Logger.d(
                "TeamMate",
                "start animaton down smokeDuration = $smokeDuration currentId = ${item.itemInfo?.itemId} linkmicId = $linkMicId"
            )
            // The bar is set to full before the animator starts, so it never flashes its old value
            // on the first frame.
            bar.progress = smokeDuration
            val animator = ObjectAnimator.ofInt(bar, "progress", smokeDuration, 0)
            animator.duration = mDurOffset
            animator.interpolator = LinearInterpolator()
            animator.removeAllListeners()
            val animationState = BuffAnimationState()
            // The listener gets this view, the item, the bar and the animator. Each start gets a
            // fresh BuffAnimationState, so consecutive countdowns keep no shared listener state.
            animator.addListener(ProgressAnimatorListener(this, item, type, animationState, isTeamMate, view, bar, animator))
            ViewProxy.startAnimator(animator)
            animatorTags[animator] = type.toString()
            Logger.i("MatchItemWindowClick", "parent is null? ${view == null}")
            // The item click handler is attached only when a parent view exists. With a null view
            // the countdown still runs, but nothing reacts to clicks.
            if (view != null) {
                ViewProxy.setOnClickListener(MatchItemClickListener(item, type, this), view)
            }
        }
    }

    /**
     * Without a badge model the streak goes to the no-badge state and the combo is shown at once.
     * With a model the badge is bound and made clickable, and the combo display is passed as a
     * lambda for the streak controller's badge state to run.
     */
    fun updateBattleCombo(
        comboInfo: BattleComboInfo?,
        model: GiftGalleryBadgeInfo?,
        hasScoreMove: Boolean,
        isChangeScore: Boolean
    ) {
        if (model == null) {
            streakVisibilityController.setState(StreakNoBadge)
            showBattleCombo(comboInfo, model, isChangeScore)
            return
        }
        rankBadge.bind(model, true)
        setRankBadgeClick(model)
        streakVisibilityController.setState(StreakWithBadge { showBattleCombo(comboInfo, model, isChangeScore) })
    }
}
