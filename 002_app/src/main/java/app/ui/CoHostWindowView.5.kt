/*
 * Renders one co-host video window in a live match. It holds the linked user, anchor flag and data
 * channel, and redraws its score badge, follow button, mute indicator, volume border and stage
 * labels from events, clicks and setters. Callers assign the user, the data channel and the rival
 * debuff container before the score and click paths run, because those paths read them.
 * updateRankScore and updateTeamScore are two renderings of the same host score layout, and each
 * reinstalls the layout's click listener at the end. The debuff and buff lists, the battle state
 * and the high-score format are stored by plain setters, and in this file only highScoreFormat is
 * read back, by formatScore.
 */
package app.ui

import Y.ACListenerS155S0100000_28_I1
import Y.AfS169S0100000_12_I1
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeDebuffChannel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.android.live_settings.SettingsManager
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicSdkRenderCallbackTimeOptSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS424S0200000_28_I1

import online.lihon.tiktok.R

/**
 * Acts as its own click listener for the name, mute and follow views, and as the
 * CoHostWindowListener and CoHostViewContract callbacks.
 */
class CoHostWindowView(context: Context) : ConstraintLayout(context), CoHostWindowListener,
    View.OnClickListener, CoHostViewContract {
    /**
     * User shown in this window. onClick does nothing while it is null, and onEvent ignores follow
     * events for any other user id.
     */
    @JvmField
    var linkMicUser: CoHostUser? = null
    /**
     * Read by changeWindowViewState to decide whether the joined and linked states keep the
     * loading look. Also passed to the pause container binding.
     */
    @JvmField
    var isAnchor = false
    /**
     * getAnchorInfoBottomMargin only looks for a guest window when this equals 1. Any other value
     * returns the fixed anchor margin.
     */
    @JvmField
    var fallbackPosition: Int = 0
    /**
     * Supplies the rival smoke debuff state, the multi-guest scene check and the channel handed to
     * the profile dialog. When it is null, smoke counts as not effecting.
     */
    @JvmField
    var dataChannel: DataChannel? = null
    /**
     * The top-left mute indicator can only show while this is true and lastAnchorPos is 0.
     */
    @JvmField
    var isFullWidth: Boolean = false
    /**
     * Handle of the dialog most recently opened from the name click. Each such click replaces it.
     */
    @JvmField
    var pendingDialog: Closeable2? = null

    @JvmField
    var initialized = false

    /**
     * Last state applied by changeWindowViewState. It starts null, so the first non-null state
     * passed in is always applied.
     */
    @JvmField
    var windowViewState: LinkState2? = null

    /**
     * The lazy values are computed once, on first access, and then reused: a 42 dp default bottom
     * margin, a 2 dp border stroke width, and a 32 fallback corner radius.
     */
    companion object {
        @JvmField
        var debugFlag = false
        val anchorMargin by lazy { DimenUtils.dpToPx(DpConverter.getDimenValue(42)) }
        val spacingDimension by lazy { DimenUtils.dpToPx(DpConverter.getDimenValue(2)) }
        val defaultCornerRadius by lazy { 32.0f }
    }

    /**
     * Starts at -1, so updateMuteStatus hides the indicator until this is set to 0.
     */
    @JvmField
    var lastAnchorPos: Int = -1
    /**
     * Pixel width of a sample string, measured once by updateRankScore. The value 0 means it has
     * not been measured yet.
     */
    @JvmField
    var preMeasuredWidth = 0

    /**
     * Returns anchorMargin (42 dp) unless the feature gate is on, the room is a live room and
     * fallbackPosition is 1. In that case, if a guest with role 4 and status 1 exists, it returns
     * that guest's window height plus 16 dp. Example: a 300 px guest window, where 16 dp is 48 px,
     * gives 348. The source argument is only logged.
     */
    fun getAnchorInfoBottomMargin(source: String): Int {
        if (!AudienceFeatureGate.isEnabled() || !ServiceLocator18.services().isLiveRoom() || fallbackPosition != 1) {
            Logger13.debug("CoHostWindowView", "getAnchorInfoBottomMarginWithGuest, source=$source, bottom margin=$anchorMargin")
            return anchorMargin
        }
        val anchorInfo = ServiceLocator18.services().getAnchorInfo()
        // find takes the first matching guest in list order. A null anchor info, null extra info
        // or no match falls through to anchorMargin, but a matched guest must have a non-null
        // windowRect.
        val guestInfo = anchorInfo?.getExtraInfo()?.guests?.find {
            it.role == 4 && it.status == 1
        }
        if (guestInfo != null) {
            Logger13.debug("CoHostWindowView", "getAnchorInfoBottomMarginWithGuest, source=$source, window height = ${guestInfo.windowRect?.height()}")
            return guestInfo.windowRect!!.height() + DimenUtils.dpToPx(DpConverter.getDimenValue(16))
        }
        Logger13.debug("CoHostWindowView", "getAnchorInfoBottomMarginWithGuest, source=$source, bottom margin=$anchorMargin")
        return anchorMargin
    }

    /**
     * Copies the event's follow status onto the linked user only when the pair's id equals that
     * user's id. Statuses 0 to 3 become the same Long value. Any other status leaves followState
     * unchanged, but updateFollowStatus still runs.
     */
    fun onEvent(event: FollowEvent?) {
        val pair = event?.followPair ?: return
        val user = linkMicUser ?: return
        if (pair.LIZ != user.userId) {
            return
        }
        when (pair.followStatus) {
            0 -> user.followState = 0L
            1 -> user.followState = 1L
            2 -> user.followState = 2L
            3 -> user.followState = 3L
        }
        updateFollowStatus()
    }

    /**
     * A null item never matches. Otherwise the item's anchor id is compared with the linked user's
     * id converted to a string.
     */
    fun isSentToCurrentAnchor(item: ItemInfo4FE?): Boolean {
        if (item == null) {
            return false
        }
        return item.sendToAnchorId == linkMicUser?.userId.toString()
    }

    /**
     * Draws the individual rank badge. It returns early when hideHostScoreIfDropOff reports true;
     * otherwise it hides the team score and chooses between the gift icon and the score number.
     * rivalDebuffContainer must be set first, because the warning log dereferences it with !!.
     */
    fun updateRankScore(score: Long) {
        if (hideHostScoreIfDropOff()) return
        getTeamScoreVisibilityController().setState(
                TeamScoreHiddenState
        )

        val layoutRank = getHostScoreLayout().findViewById<FrameLayout>(R.id.ip3)
        if (layoutRank != null) {
            ViewUtils.setFrameVisibility(0, layoutRank)
        }

        val giftIv = getHostScoreLayout().findViewById<AnimatedImageView>(R.id.v5e)
        val rankTextView = getHostScoreLayout().findViewById<TextView>(R.id.tv_rank)

        // Compares the channel value with EFFECTING. A null dataChannel yields null here, which
        // counts as not effecting.
        val rivalSmokeChannel = dataChannel?.Rk0(BattleSmokeDebuffChannel::class.java)
        val isRivalSmokeEffecting = rivalSmokeChannel == EffectState2.EFFECTING

        giftIv.setActualImageResource(R.drawable.f0l)
        getHostScoreLayout().setBackground(ResourceUtils.getDrawable(R.drawable.e4p))

        Logger13.warn(
                "SmokeIndividual",
                "isrivalSmokeEffecting = $isRivalSmokeEffecting ,rivalContaiiner = ${rivalDebuffContainer!!.childCount}"
        )

        // A zero score always shows the icon instead of text, at width 22. The icon is dimmed to
        // 0.5 alpha while the rival smoke is effecting.
        if (score == 0L) {
            ViewUtils.setTextViewVisibility(8, rankTextView)
            ViewUtils.setImageVisibility(giftIv, 0)
            if (isRivalSmokeEffecting) {
                ViewUtils.setImageAlpha(giftIv, 0.5f)
            } else {
                ViewUtils.setImageAlpha(giftIv, 1f)
            }
            setRankBgLayoutWidth(22f)
        } else {
            // When the setting is on (its default is true), the formatted text is set directly.
            // When it is off, the text size is chosen from a width measured once.
            if (SettingsManager.getBooleanValue("live_match_cohost_rank_text_autosize_enable", true)) {
                rankTextView?.text = RankFormatter.format(score)
            } else {
                // Measures the sample string only on the first pass and caches the result, so
                // later calls skip the paint measurement.
                if (preMeasuredWidth == 0) {
                    val measureWidth =
                            getHostScoreLayout().findViewById<TextView>(R.id.v5f)
                                    .paint.measureText(ResourceUtils.getString(R.string.b09))
                    preMeasuredWidth = measureWidth.toInt()
                    Logger13.info("individualMatch", "preMeasure, width = $preMeasuredWidth")
                }
                // A sample at least 24 dp wide forces size 8. Otherwise the size is 10 during a
                // team match and 12 outside one. Example: a 26 dp measurement gives 8 whatever the
                // match mode.
                if (preMeasuredWidth >= ResourceUtils.dpToPx(24f).toInt()) {
                    rankTextView.setTextSize(8f)
                } else {
                    rankTextView.setTextSize(if (isTeamMatchActive()) 10f else 12f)
                }
                rankTextView.text = RankFormatter.format(score)
            }

            // While the rival smoke is effecting, a nonzero score is still replaced by the dimmed
            // icon at width 22. Otherwise the number shows at width 30.
            if (isRivalSmokeEffecting) {
                ViewUtils.setTextViewVisibility(8, rankTextView)
                ViewUtils.setImageVisibility(giftIv, 0)
                ViewUtils.setImageAlpha(giftIv, 0.5f)
                setRankBgLayoutWidth(22f)
            } else {
                ViewUtils.setTextViewVisibility(0, rankTextView)
                ViewUtils.setImageVisibility(giftIv, 8)
                ViewUtils.setImageAlpha(giftIv, 1f)
                setRankBgLayoutWidth(30f)
            }
        }

        // Runs only after this call has set the badge width to 22 or 30.
        reportDebuffConstraintsMoved()

        // 根据当前位置更新排位下的数字背景色
        val currentOrder = getCurrentHostOrder()
        Logger13.debug("CoHostWindowView", "updateBackgroundColorByIndividualHostOrder, currentOrder=$currentOrder")
        // Orders 0 to 3 each select their own background. Any other order keeps the previous
        // background and only logs a warning.
        getHostScoreLayout().findViewById<FrameLayout>(R.id.ip3)?.apply {
            ViewUtils.setFrameVisibility(0, this)
            when (currentOrder) {
                0 -> setBackgroundResource(R.drawable.dz_)
                1 -> setBackgroundResource(R.drawable.dza)
                2 -> setBackgroundResource(R.drawable.dzb)
                3 -> setBackgroundResource(R.drawable.dzc)
                else -> Logger13.warn("CoHostWindowView", "Error order!! $currentOrder")
            }
        }

        // Rebinds the hammer icon inside the special-effect debuff view, with null data, only when
        // that view exists.
        val debugIcon = findSpecialEffectDebuffView()
        if (debugIcon != null) {
            bindRivalHammerIcon(debugIcon.findViewById(R.id.m2c), null)
        }
        // updateTeamScore installs a listener built with 14 on the same layout, so whichever score
        // method ran last decides which listener the layout holds.
        ViewUtils.setClickListener(getHostScoreLayout(), ACListenerS155S0100000_28_I1(this, 13))
    }

    /**
     * Team rendering of the shared layout. It returns early on drop-off, clears and hides the rank
     * frame and text that updateRankScore leaves, and then shows the team score. The gift-mode
     * icon is used only when gift mode is on, the gift icon score setting is on and no team match
     * is active; otherwise a fixed team icon is used. isFirstTeam picks between two drawables in
     * each path.
     */
    fun updateTeamScore(isFirstTeam: Boolean) {
        if (hideHostScoreIfDropOff()) return

        val layoutRank = getHostScoreLayout().findViewById<FrameLayout>(R.id.ip3)
        if (layoutRank != null) {
            ViewUtils.setFrameVisibility(8, layoutRank)
            // Background resource 0 removes the per-order background that updateRankScore sets.
            layoutRank.setBackgroundResource(0)
        }

        val rankTextView = getHostScoreLayout().findViewById<TextView>(R.id.tv_rank)
        if (rankTextView != null) {
            ViewUtils.setTextViewVisibility(8, rankTextView)
            rankTextView.text = ""
        }

        if (GiftModeManager.isGiftModeOn() && TeamMatchSettings.isGiftIconScoreEnabled() && !isTeamMatchActive()) {
            val teamScoreIv = getTeamScoreIv()
            val mode: GiftMode? = GiftModeManager.getCurrentGiftMode()
            // A null gift mode passes a null image to the loader.
            ImageLoader.loadImage(teamScoreIv, mode?.giftIconImage)
            getEnlargeTeamScore().background = null
            getTeamScoreVisibilityController().setState(TeamScoreShownState)
            if (isFirstTeam) {
                getHostScoreLayout().background = ResourceUtils.getDrawable(R.drawable.e6g)
            } else {
                getHostScoreLayout().background = ResourceUtils.getDrawable(R.drawable.e6e)
            }
        } else {
            if (isFirstTeam) {
                getTeamScoreIv().setActualImageResource(R.drawable.f7e)
                getEnlargeTeamScore().background = ResourceUtils.getDrawable(R.drawable.dz_)
            } else {
                getTeamScoreIv().setActualImageResource(R.drawable.f7g)
                getEnlargeTeamScore().background = ResourceUtils.getDrawable(R.drawable.dza)
            }
            getTeamScoreVisibilityController().setState(TeamScoreShownState)
            getHostScoreLayout().background = ResourceUtils.getDrawable(R.drawable.e4p)
        }
        ViewUtils.setClickListener(getHostScoreLayout(), ACListenerS155S0100000_28_I1(this, 14))
    }

    /**
     * Sets sizes rather than margins. The rank layout becomes 16 dp tall, the no-gift icon 12 dp
     * square for a single line or 14 dp otherwise, and the crown 12 dp square. Both texts get size
     * 12 dp, and the score text is made visible. Each view whose getter returns null is skipped.
     */
    fun adjustRankLayoutMargins(isSingleLine: Boolean) {
        getTakeTheStageRankLayout()?.let { ViewExt.setHeight(DimenUtils.dpToPx(DpConverter.getDimenValue(16)), it) }

        val sizeDp = if (isSingleLine) 12 else 14
        getTakeTheStageRankNoGiftImageView()?.let { ViewExt.setWidth(DimenUtils.dpToPx(DpConverter.getDimenValue(sizeDp)), it) }
        getTakeTheStageRankNoGiftImageView()?.let { ViewExt.setHeight(DimenUtils.dpToPx(DpConverter.getDimenValue(sizeDp)), it) }

        val crownSize = 12
        getTakeTheStageRankCrownImageView()?.let { ViewExt.setWidth(DimenUtils.dpToPx(DpConverter.getDimenValue(crownSize)), it) }
        getTakeTheStageRankCrownImageView()?.let { ViewExt.setHeight(DimenUtils.dpToPx(DpConverter.getDimenValue(crownSize)), it) }

        getTakeTheStageRankText()?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)

        ViewExt.setVisibility(View.VISIBLE, getTakeTheStageScoreText())
        getTakeTheStageScoreText()?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
    }

    /**
     * Ignores a state equal to the current one; otherwise it stores the new state and redraws.
     * Preparing shows loading. Joined and Linked show the linked look, except for an anchor when
     * the render-callback option is on and isLinkMicAllowed is false, which keeps loading. Because
     * equal states return early, sending the same state again after isLinkMicAllowed changes does
     * not redraw. Other states only update the stored value.
     */
    override fun changeWindowViewState(state: LinkState2) {
        Logger13.debug("CoHostWindowView", "changeWindowViewState, linkMicId=${getLinkMicId()}, state=$state, currentState=$windowViewState")
        if (state == windowViewState) {
            return
        }
        windowViewState = state
        // 刷新状态
        Logger13.info("CoHostWindowView", "updateStateUIInner, linkMicId=${getLinkMicId()}, uiPos = ${getUiPos()}, currentState = $windowViewState, opt=${LinkmicSdkRenderCallbackTimeOptSetting.isOpt()}, isCurSurfaceViewRealRender=${isLinkMicAllowed()}")
        when (windowViewState) {
            LinkState2.StatePreparing -> {
                this.showLoading()
            }
            LinkState2.StateJoined -> {
                if (isAnchor && LinkmicSdkRenderCallbackTimeOptSetting.isOpt() && !isLinkMicAllowed()) {
                    this.showLoading()
                } else {
                    this.showLinkedState()
                }
            }
            LinkState2.StateLinked -> {
                Logger13.info("CoHostWindowView", "updateStateUIInner, isAnchor=$isAnchor, opt=${LinkmicSdkRenderCallbackTimeOptSetting.isOpt()}, isCurSurfaceViewRealRender=${isLinkMicAllowed()}")
                if (isAnchor && LinkmicSdkRenderCallbackTimeOptSetting.isOpt() && !isLinkMicAllowed()) {
                    this.showLoading()
                } else {
                    this.showLinkedState()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Dispatches by view id and ignores every click while no user is linked. The name view opens a
     * profile dialog, the two mute views toggle or report mute, and the follow view sends a follow
     * request.
     */
    override fun onClick(view: View?) {
        if (linkMicUser == null) {
            return
        }
        when (view?.id) {
            R.id.n5o -> {
                val context = getTakeTheStageLayout()?.getContext()
                val userId = linkMicUser?.userId
                val account = linkMicUser?.userInfo?.nickname ?: ""
                if (linkMicUser == null) {
                    pendingDialog = ActionRouter2.create(
                        context,
                        userId,
                        UserNameFormatter2.format(account, ""),
                        dataChannel
                    ).open()
                    return
                }
                // The nickname and display name go to the formatter together, with any missing
                // value replaced by an empty string.
                pendingDialog = ActionRouter2.create(
                    context,
                    userId,
                    UserNameFormatter2.format(
                        account,
                        linkMicUser!!.userInfo?.displayName ?: ""
                    ),
                    dataChannel
                ).open()
            }
            R.id.mkk -> {
                toggleAuxStreamMute()
            }
            // In a multi-guest scene this view toggles the aux stream just like the other mute
            // view. Elsewhere it only shows a toast naming the room anchor while muted, and does
            // nothing when unmuted.
            R.id.mcu -> {
                val isMuted = isMute()
                val channel = dataChannel
                if (channel != null && ViewExt.isMultiGuestScene(channel)) {
                    toggleAuxStreamMute()
                    return
                }
                if (isMuted) {
                    ToastUtils.showToast(
                        ViewUtils.formatString(
                            context.getString(R.string.grl),
                            arrayOf<Any?>(getCurrentRoomAnchorDisplayName())
                        )
                    )
                }
            }
            R.id.lvf -> {
                // The follow view is disabled before the request, so taps made while it is in
                // flight are not delivered. The request is subscribed on the IO scheduler, and the
                // two callbacks built with 61 and 60 receive its outcome.
                ViewExt.setEnabledState(getViewFollowStatus(), false)

                UserService.getInstance().user().follow(
                    FollowRequest(FollowRequestBuilder3().apply {
                        setUserId(linkMicUser?.userId ?: 0L)
                        setSecUserId(linkMicUser?.secUserId ?: 0L)
                    })
                ).subscribeOn(IoScheduler.io()).subscribe(AfS169S0100000_12_I1(this, 61), AfS169S0100000_12_I1(this, 60))
            }
        }
    }

    /**
     * Requires full width and anchor position 0. In a multi-guest scene the window must also not
     * be linked or room owner, and the indicator shows whether or not the user is muted. Elsewhere
     * it shows only while muted, so only the muted drawable can appear there.
     */
    fun updateMuteStatus(isMuted: Boolean) {
        val channel = dataChannel
        val canShowMute = if (channel != null && ViewExt.isMultiGuestScene(channel)) {
            isFullWidth && lastAnchorPos == 0 && !isLinkedOrRoomOwner()
        } else {
            isFullWidth && lastAnchorPos == 0 && isMuted
        }
        if (canShowMute) {
            ViewExt.show(getTakeTheStageTopLeftMuteStatusView())
            getTakeTheStageTopLeftMuteStatusView().setImageResource(if (isMuted) R.drawable.f1p else R.drawable.f1q)
        } else {
            ViewExt.hide(getTakeTheStageTopLeftMuteStatusView())
        }
    }

    /**
     * Scene 2 shows the container background, unless the feature check passes or the room is a
     * live room; in those cases visibility is left as it was. Every other scene hides the
     * background.
     */
    fun updateViewContainerBg(scene: Int) {
        when (scene) {
            2 -> {
                if (LiveFeatureCheck.isSupported() || ServiceLocator18.services().isLiveRoom()) {
                    return
                }
                ViewUtils.setViewVisibility(0, getViewContainerBg())
            }
            else -> {
                ViewUtils.setViewVisibility(8, getViewContainerBg())
            }
        }
    }

    /**
     * Binds the pause container with the anchor flag and a callback built from this view and the
     * same data.
     */
    fun bindPauseContainer(data: MatchWidgetData) {
        getViewPauseContainer().bind(data, isAnchor, AwS424S0200000_28_I1(this, data, 27))
    }

    /**
     * The stroke colour comes from one of two theme attributes. The corner radius comes from the
     * parent's shape descriptor when the parent is an ElementConfig, and is 32 otherwise. If the
     * current background is not a GradientDrawable, the safe cast yields null and the background
     * is cleared.
     */
    fun setVolumeBorderState(show: Boolean) {
        val borderColor = if (show) R.attr.g31 else R.attr.f1p
        val defaultCornerRadius = (getParent() as? ElementConfig)?.shapeDescriptor?.cornerRadius
                ?: defaultCornerRadius
        getViewVolumeBorder().background = (getViewVolumeBorder().background as? GradientDrawable)?.apply {
            setStroke(spacingDimension, ColorUtils3.getColor(borderColor, context))
            setCornerRadius(defaultCornerRadius.toFloat())
        }
    }

    /**
     * Rival debuff lists, one per kind. Each stays null until its setter replaces it with a whole
     * new list.
     */
    @JvmField
    var smokeDebuffList: List<DebuffItem>? = null
    @JvmField
    var criticalDebuffList: List<DebuffItem>? = null
    @JvmField
    var extraTimeDebuffList: List<DebuffItem>? = null
    @JvmField
    var top2DebuffList: List<DebuffItem>? = null
    @JvmField
    var top3DebuffList: List<DebuffItem>? = null

    /**
     * Team-mate buff lists, one per kind, with the same null-until-set, replace-whole-list
     * behaviour as the rival lists.
     */
    @JvmField
    var teamMateSmokeBuffList: List<DebuffItem>? = null
    @JvmField
    var teamMateCriticalBuffList: List<DebuffItem>? = null
    @JvmField
    var teamMateExtraTimeBuffList: List<DebuffItem>? = null
    @JvmField
    var teamMateTop2BuffList: List<DebuffItem>? = null
    @JvmField
    var teamMateTop3BuffList: List<DebuffItem>? = null

    fun setSmokeDebuffList(smokeDebuffList: List<DebuffItem>) {
        this.smokeDebuffList = smokeDebuffList
    }

    fun setCriticalDebuffList(criticalDebuffList: List<DebuffItem>) {
        this.criticalDebuffList = criticalDebuffList
    }

    fun setExtraTimeDebuffList(extraTimeDebuffList: List<DebuffItem>) {
        this.extraTimeDebuffList = extraTimeDebuffList
    }

    fun setTop2DebuffList(top2DebuffList: List<DebuffItem>) {
        this.top2DebuffList = top2DebuffList
    }

    fun setTop3DebuffList(top3DebuffList: List<DebuffItem>) {
        this.top3DebuffList = top3DebuffList
    }

    fun setTeamMateSmokeBuffList(teamMateSmokeBuffList: List<DebuffItem>) {
        this.teamMateSmokeBuffList = teamMateSmokeBuffList
    }

    fun setTeamMateCriticalBuffList(teamMateCriticalBuffList: List<DebuffItem>) {
        this.teamMateCriticalBuffList = teamMateCriticalBuffList
    }

    fun setTeamMateExtraTimeBuffList(teamMateExtraTimeBuffList: List<DebuffItem>) {
        this.teamMateExtraTimeBuffList = teamMateExtraTimeBuffList
    }

    fun setTeamMateTop2BuffList(teamMateTop2BuffList: List<DebuffItem>) {
        this.teamMateTop2BuffList = teamMateTop2BuffList
    }

    fun setTeamMateTop3BuffList(teamMateTop3BuffList: List<DebuffItem>) {
        this.teamMateTop3BuffList = teamMateTop3BuffList
    }

    @JvmField
    var battleState: BattleState? = null
    /**
     * Must be assigned before formatScore runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var highScoreFormat: BattleHighScoreFormat

    fun setBattleState(state: BattleState) {
        this.battleState = state
    }

    /**
     * Must be set before updateRankScore runs, because that method's log line dereferences this
     * field with !!.
     */
    @JvmField
    var rivalDebuffContainer: LinearLayout? = null
    fun setRivalDebuffContainer(layout: LinearLayout) {
        rivalDebuffContainer = layout
    }

    /**
     * 设置下一轮标签显隐，隐藏时清除倒计时
     */
    fun setNextTurnLabelVisible(visible: Boolean) {
        if (visible) {
            getTakeTheStageNextTurn()?.let { ViewExt.show(it) }
        } else {
            // The view is fetched again for each call, and each call is skipped when the view is
            // null.
            getTakeTheStageNextTurn()?.let { ViewExt.hide(it) }
            getTakeTheStageNextTurn()?.setCountdown(null)
        }
    }

    /**
     * Only replaces the field. Follow state and score views are not refreshed here.
     */
    internal fun setUser(user: CoHostUser?) {
        this.linkMicUser = user
    }

    /**
     * Takes a View visibility constant, such as 0 for visible or 8 for gone.
     */
    fun setHostScoreVisibility(visibility: Int) {
        ViewUtils.setLinearLayoutVisibility(visibility, getHostScoreLayout())
    }

    // Scores at or above the configured maximum are shown in the capped form.
    fun formatScore(score: Long): String {
        // When the format is enabled and the score is at least maxScore, the compact form of
        // maxScore is placed into a resource string. Otherwise the exact score is formatted.
        // Example: with maxScore 1,000,000, a score of 1,500,000 shows the compact form of
        // 1,000,000.
        val format = highScoreFormat
        if (format.enabled) {
            val maxScore = format.maxScore
            if (score >= maxScore) {
                return ResourceUtils.getFormattedString(2131855121, CompactNumberFormatter.formatCompact(maxScore))
            }
        }
        return ScoreFormatter.format(score)
    }

}
