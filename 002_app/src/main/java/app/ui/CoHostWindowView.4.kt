/*
 * A ConstraintLayout window for one co-host participant that lays out the anchor info block, runs
 * the score, teammate-enter and battle-start animations, and shows a debug-only test label. Layout
 * changes go through ConstraintSet clones of the child R.id.e47 or the anchor info's parent, and
 * every change targets the anchor info view R.id.ii8. isMatching gates onBattleStart: only its
 * first call replays currentScore, currentTotalScore and currentRank into the score views and
 * fades in the host score layout. progressAnimator and hostScoreAnimatorSet hold the running
 * animations. teamMateContainer must be assigned before filterTeamMateViews is called.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bytedance.android.live.liveinteract.api.event.MatchStartAnimationShowing
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWindowUserNameMatchAnimationOpt
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestDisableAlphaChangeForBattleStart
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleComboInfo
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel

import online.lihon.tiktok.R

class CoHostWindowView(context: Context) : ConstraintLayout(context), CoHostWindowListener, View.OnClickListener, CoHostViewContract {

    /**
     * Late-initialised, so reading it before assignment throws
     * UninitializedPropertyAccessException; filterTeamMateViews depends on it.
     */
    lateinit var teamMateContainer: LinearLayout
    /**
     * May be null; name formatting then falls back to empty nickname and unique id strings.
     */
    var linkMicUser: CoHostUser? = null
    var isAnchor = false
    var dataChannel: DataChannel? = null

    // 团队PK相关属性
    var hostScoreAnimatorSet: AnimatorSet? = null
    /**
     * Becomes true on the first onBattleStart call, and every later call then only reports score
     * visibility. No code here sets it back to false.
     */
    var isMatching = false
    /**
     * Cached values that onBattleStart writes into the score views when it is called with num
     * above 2.
     */
    var currentScore: Long = 0L
    var currentRank: Long = 0
    var currentTotalScore: Long = 0L
    var currentBonusScore: Long = 0L

    /**
     * The score pulse animator; while it runs, setScoreTextWithAnim ignores new scores.
     */
    var progressAnimator: ValueAnimator? = null

    /**
     * In team match the requested width is remapped: 22 becomes 18 dp and any other value becomes
     * 24 dp. Outside team match the value is used unchanged.
     */
    private fun setRankBgLayoutWidth(rankWidth: Float) {
        val width = if (isTeamMatchActive()) {
            if (rankWidth == 22f) 18f else 24f
        } else {
            rankWidth
        }
        val rankBg = getHostScoreLayout().findViewById<View>(R.id.ip3) ?: return
        val rankBgLayoutParams: ViewGroup.LayoutParams = rankBg.layoutParams ?: return
        val widthPx = ResourceUtils.dpToPx(width).toInt()
        // Skips the layout update when the pixel width already matches, which avoids a needless
        // relayout.
        if (rankBgLayoutParams.width == widthPx) return
        rankBgLayoutParams.width = widthPx
        ViewUtils.updateLayoutParams(rankBg, rankBgLayoutParams)
        rankBg.requestLayout()
    }

    private fun setScoreTextWithAnim(score: Long) {
        // A score that arrives while the pulse runs is dropped, text included, not queued; the
        // text is also left alone when hidden with GONE.
        if (progressAnimator?.isRunning == true || getTakeTheStageScoreText()?.visibility == View.GONE) {
            return
        }
        getTakeTheStageScoreText()?.text = ScoreFormatter.formatScore(score)
        // Scale goes 1 to 2 over 200 ms and, with one REVERSE repeat, back to 1, so each pulse
        // lasts 400 ms and ends at normal size.
        progressAnimator = ValueAnimator.ofFloat(1f, 2f)

        progressAnimator?.duration = 200
        progressAnimator?.repeatCount = 1
        progressAnimator?.repeatMode = ValueAnimator.REVERSE

        progressAnimator?.addUpdateListener { animation ->

            val value = animation.animatedValue as Float

            val scale = value

            getTakeTheStageScoreText()?.scaleX = scale

            getTakeTheStageScoreText()?.scaleY = scale

        }

        progressAnimator?.start()
    }

    /**
     * Builds the debug label from an optional "c-" prefix, a test string, the multi-host setting
     * string when in multi-host, and a "-sl" or "-nl" suffix. For example, with isDisplayId true,
     * the multi-host service present and sl enabled, the label is "c-", then the interact-test
     * string, the link string and "-sl".
     */
    private fun setUpLocalTestInfo(isDisplayId: Boolean) {
        if (DebugFlags.isDebugEnabled()) {
            getCrossArcTestTv()?.setVisible(true)
            val link =
                if (ServiceLocator.getLinkService().isMultiHost()) ResourceUtils.getString(R.string.lenslivelinkmic_multi_live_setting) else ""
            // Non-null means the service exists; refreshLinkStatus runs as a side effect of this
            // check.
            val hasMultiHostService =
                ServiceLocator.getMultiHostService()?.also { it.refreshLinkStatus() } != null

            val testIdStr = if (hasMultiHostService) {
                val isAudienceFeatureEnabled = AudienceFeatureGate.isEnabled()
                val debugTestInfo = if (isDisplayId) "c-" else ""
                // The sl flag wins over the audience feature gate; with neither set there is no
                // suffix.
                val slStr = if (AnchorInfo.isSlEnabled) {
                    "-sl"
                } else if (isAudienceFeatureEnabled) {
                    "-nl"
                } else {
                    ""
                }
                "$debugTestInfo${ResourceUtils.getString(R.string.lenslivelinkmicv_interact_test)}$link$slStr"
            } else {
                val debugTestInfo = if (isDisplayId) { "c-" } else { "" }
                "$debugTestInfo${ResourceUtils.getString(R.string.lenslivelinkmic_local_test_new)}$link"
            }
            getCrossArcTestTv()?.text = testIdStr
        } else {
            getCrossArcTestTv()?.setVisible(false)
        }
    }

    /**
     * Sets the mute state and display-id visibility and binds the user with a callback that
     * rebuilds the debug label. Then it adjusts the layout by co-host mode: screen share
     * recomputes the width, and normal mode sets the end margin. It always finishes by refreshing
     * follow status and anchor info.
     */
    private fun setupAnchorInfo(from: Int) {
        setAudienceMuteState(from, isMute())
        val subscribeCallback: () -> Unit = {
            Logger.logInfo("CoHostWindowView", "updateDisplayId, from = $from")
            setUpLocalTestInfo(true)
        }
        // The display id is hidden for a linked user or the room owner and shown otherwise.
        if (isLinkedOrRoomOwner()) {
            getViewDisplayId().setVisible(false)
        } else {
            getViewDisplayId().setVisible(true)
        }
        CurrentUserProvider.bindUser(
            getViewDisplayId(),
            linkMicUser,
            "CoHostWindowView_updateDisplayId",
            "coHostWindow_updateDisplayId",
            subscribeCallback
        )
        if (ServiceLocator.getMultiHostService()
                .getCoHostMode() == CoHostMode.COHOST_MODE_SCREEN_SHARE
        ) {
            changeAnchorInfoMaxWidthInScreenShare("updateCoHostUser")
        } else if (ServiceLocator.getMultiHostService()
                .getCoHostMode() == CoHostMode.COHOST_MODE_NORMAL
        ) {
            Logger.logInfo(
                "CoHostWindowView",
                "from = $from setupAnchorInfo linked user list size = ${
                    ServiceLocator.getMultiHostService().getLinkedUsers(true).size
                } currentWindowCount = ${getCurrentWindowCnt()}"
            )
            // With from equal to 0 the count comes from the service's linked user list; any other
            // source uses the window's own count.
            val size = if (from == 0) {
                ServiceLocator.getMultiHostService().getLinkedUserList().size
            } else {
                getCurrentWindowCnt()
            }
            Logger.logInfo("CoHostWindowView", "dealAnchorInfoMarginValue, size = $size")
            val constraintSet = ConstraintSet()
            val clLeft: ConstraintLayout = findViewById(R.id.e47)
            constraintSet.clone(clLeft)
            constraintSet.setMargin(
                R.id.ii8,
                ConstraintSet.END,
                if (size >= 3) {
                    ResourceUtils.dpToPx(8f).toInt()
                } else {
                    ResourceUtils.dpToPx(12f).toInt()
                }
            )
            constraintSet.applyTo(clLeft)
            updateAnchorInfoMargin()
        }
        updateFollowStatus()
        updateAnchorInfo()
    }

    /**
     * Slides the teammate layout in from the left for 480 ms, holds it for 500 ms, then fades it
     * out over 200 ms, about 1180 ms in total. The layout is set INVISIBLE on end or cancel, and
     * the whole animation is skipped in team match.
     */
    fun playTeamMateEnterAnimation(userInfo: ItemInfo4FE?) {
        if (userInfo == null) {
            return
        }
        if (isTeamMatchActive()) {
            Logger.logInfo("CoHostWindowView", "TeamMate Enter, skip enter animation in enlarge layout")
            return
        }
        val enterAnimation = ObjectAnimator.ofFloat(
            getTeamMatePowerUpEnterLayout(),
            TRANSLATION_X,
            getTeamMatePowerUpEnterLayout().width * -1f - ResourceUtils.dpToPx(8f).toInt(),
            0f
        )
        enterAnimation.duration = 480
        // The curve's second control point has y 1.44, above 1, so the slide overshoots before
        // settling at 0.
        val interpolator = PathInterpolator(0.41f, 1.44f, 0.42f, 1f)
        enterAnimation.interpolator = interpolator

        val showAvatarAnimation =
            ObjectAnimator.ofFloat(getTeamMatePowerUpEnterLayout(), ALPHA, 1f, 1f)
        showAvatarAnimation.duration = 500

        val avatarFadeOutAnimation =
            ObjectAnimator.ofFloat(getTeamMatePowerUpEnterLayout(), ALPHA, 1f, 0f)
        avatarFadeOutAnimation.duration = 200

        Logger.logDebug(
            "CoHostWindowView",
            "TeamMate Enter, show Teammate enter animation----visible = ${getTeamMatePowerUpEnterLayout().visibility == VISIBLE}"
        )

        getIvTeamMatePowerUpSender().setAvatar(userInfo.avatarThumb)
        ViewUtils.setVisibility(View.VISIBLE, getTeamMatePowerUpEnterLayout())
        AnimatorSet().apply {
            playSequentially(enterAnimation, showAvatarAnimation, avatarFadeOutAnimation)
        }.also { animatorSet ->
            animatorSet.start()
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    ViewUtils.setVisibility(View.INVISIBLE, getTeamMatePowerUpEnterLayout())
                }

                override fun onAnimationCancel(animation: Animator) {
                    ViewUtils.setVisibility(View.INVISIBLE, getTeamMatePowerUpEnterLayout())
                }
            })
        }
    }

    /**
     * The combo info is only passed to the report; visibility goes through the streak controller.
     */
    fun showBattleCombo(info: BattleComboInfo) {
        getStreakVisibilityController().update(StreakShowEvent())
        reportStreakShow(info, true, false)
    }

    /**
     * Sets the end margin to 4 dp, and the start margin to 6 dp with team info or 4 dp without.
     * Only FrameLayout params are handled, and unchanged margins skip the update.
     */
    fun updateMarqueeMargin(hasTeamInfo: Boolean) {
        val container = getTakeStageMarqueeContainer() ?: return
        val params = container.layoutParams as? FrameLayout.LayoutParams ?: return
        val endMargin = 4.toPx()
        val startMargin = endMargin + if (hasTeamInfo) 2.toPx() else 0
        if (params.marginStart == startMargin && params.marginEnd == endMargin) {
            return
        }
        params.marginStart = startMargin
        params.marginEnd = endMargin
        ViewUtils.updateLayoutParams(container, params)
    }

    /**
     * When num is 2 this may hide the anchor info by setting its alpha to 0 and may raise its
     * bottom margin. The remaining work runs only on the first call, and for num above 2 it
     * restores scores and rank, fades in the host score layout and posts BattleStartPostTask.
     */
    fun onBattleStart(num: Int) {
        Logger.logInfo("CoHostWindowView", "battleStart, isMatching = $isMatching")
        Logger.logDebug("janedoe", "viewAnchorInfo.setVisible alpha to 1 ")
        getMatchLayoutCoordinator().onMatchState(MatchStateProvider.getState())
        if (num == 2) {
            val disableAlphaChange =
                CohostWithGuestDisableAlphaChangeForBattleStart.isEnabled() && ServiceLocator.getMultiHostService()
                    .isInLink()
            val isMatchStartAnimationRunning =
                dataChannel?.get(MatchStartAnimationShowing::class.java) == true
            // When the option is on and no match-start animation is showing, the alpha-zeroing
            // below is skipped.
            val shouldPreemptAnimation = !isMatchStartAnimationRunning && CohostWindowUserNameMatchAnimationOpt.isEnabled()
            Logger.logInfo(
                "CoHostWindowView",
                "battleStart, disableAlphaChange=$disableAlphaChange, isMatchStartAnimationRunning=$isMatchStartAnimationRunning"
            )
            // The alpha drops to 0 only when the in-link option does not block it, the match
            // status is MATCH_START and nothing preempts it.
            if (!disableAlphaChange && MatchEventReporter.getMatchStatus(dataChannel) == LinkMatchStatus.MATCH_START && !shouldPreemptAnimation) {
                Logger.logInfo(
                    "CoHostWindowView",
                    "BATTLE START method,  viewAnchorInfo.alpha = 0 num = $num, dataChannel = $dataChannel,  dataChannel?.getValue(getCompatibleMatchStatus::class.java) == LinkMatchStatus.MATCH_START ? true"
                )
                ViewUtils.setAlpha(getViewAnchorInfo(), 0f)
                Logger.logDebug("janedoe", "viewAnchorInfo.setVisible alpha to 0 7 ")
            }
            val constraintSet = ConstraintSet()
            // A host who is not in a link gets a 47 dp bottom margin on the anchor info.
            if (isAnchor && !ServiceLocator.getMultiHostService().isInLink()) {
                val clLeft: ConstraintLayout = findViewById(R.id.e47)
                constraintSet.clone(clLeft)
                constraintSet.setMargin(R.id.ii8, ConstraintSet.BOTTOM, ResourceUtils.dpToPx(47f).toInt())
                Logger.logInfo("CoHostWindowView", "set fl_anchor_info margin in BATTLE START method")
                constraintSet.applyTo(clLeft)
            }
        }
        // On a repeated call the personal score is reported as visible only if the host score
        // layout is already VISIBLE.
        if (isMatching) {
            if (getHostScoreLayout().visibility == VISIBLE) {
                PersonalScoreReporter.reportScoreVisible(ScoreType.PERSONAL_SCORE, true)
            }
            return
        }
        isMatching = true
        if (num > 2) {
            if (!ServiceLocator.getBattleServices().getBattleInfo().isTakeTheStage()) {
                updateScoreTextViewValue(currentScore, currentTotalScore)
            }
            if (BattleFeatureHelper.isEnabled()) {
                updateRankScore(currentRank)
            } else {
                ViewUtils.setGone(View.GONE, getHostScoreLayout().findViewById<FrameLayout>(R.id.ip3))
                getTeamScoreVisibilityController().update(TeamScoreShownState.SHOWN)
            }
            // if hostScoreLayout is invisible, then set it visible with animation.
            if (!ServiceLocator.getBattleServices().getBattleInfo().isTakeTheStage() && getHostScoreLayout().visibility != VISIBLE) {
                val showTeamScoreLayoutAnimationSet = run {
                    val targetView = getHostScoreLayout()
                    // Alpha is set to 0 first so the fade begins from fully transparent.
                    ViewUtils.setAlpha(targetView, 0f)
                    val showTeamScoreLayoutAnimation =
                        ObjectAnimator.ofFloat(targetView, ALPHA, 0f, 1f)

                    showTeamScoreLayoutAnimation.duration = 260

                    // A symmetric ease-in-out curve over 260 ms; visibility becomes VISIBLE when
                    // the fade ends or is cancelled.
                    val interpolator = PathInterpolator(0.65f, 0f, 0.35f, 1f)
                    showTeamScoreLayoutAnimation.interpolator = interpolator

                    AnimatorSet()
                        .apply {
                            play(showTeamScoreLayoutAnimation)
                        }.also { animatorSet ->
                            showTeamScoreLayoutAnimation.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    ViewUtils.setVisibility(View.VISIBLE, targetView)
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                    ViewUtils.setVisibility(View.VISIBLE, targetView)
                                }
                            })
                        }
                }
                showTeamScoreLayoutAnimationSet.start()
                // Kept in the field so other code can reach the running set.
                hostScoreAnimatorSet = showTeamScoreLayoutAnimationSet
            }

            // Queued through the view's post, so it runs after the current main-thread work, not
            // inline.
            HandlerHook.viewPost(this, BattleStartPostTask)
        }
    }

    /**
     * Forwards the online state with this window's link mic id to the pause overlay, which logs
     * through the callback.
     */
    override fun onOnlineStateUpdate(state: Int) {
        Logger.logVerbose(
            "CoHostWindowView",
            "onOnlineStateUpdate, linkMicId=${getLinkMicId()}, state=$state, "
        )
        getViewPauseContainer().setPauseState(
            state,
            getLinkMicId(),
            { Logger.logInfo("CoHostWindowView", "onPauseStateUpdated, linkMicId=${getLinkMicId()}, state=$state") },
            false,
            false
        )
    }

    /**
     * Sets the anchor info width as a fraction of the parent, then refreshes the display name, but
     * only when the formatted name is non-empty.
     */
    fun changeAnchorInfoMaxWidth(matchConstraintPercentWidth: Float) {
        Logger.logInfo("CoHostWindowView", "changeAnchorInfoMaxWidth, SCALE = $matchConstraintPercentWidth")

        // The cast throws ClassCastException if the anchor info is not laid out inside a
        // ConstraintLayout.
        val params = getViewAnchorInfo().layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintPercentWidth = matchConstraintPercentWidth
        ViewUtils.updateLayoutParams(getViewAnchorInfo(), params)

        val nickName = run {
            linkMicUser?.userInfo?.nickName ?: ""
        }
        val displayName = UserNameFormatter.formatName(nickName,
            linkMicUser?.userInfo?.uniqueId?:""
        )

        if (!displayName.isNullOrEmpty()) {
            getViewDisplayId().text = displayName
        }

        getViewAnchorInfo().requestLayout()
    }

    /**
     * The margin is in pixels and replaces any bottom margin set earlier, such as the 47 dp from
     * onBattleStart.
     */
    fun setAnchorInfoMarginBottom(marginBottom: Int) {
        Logger.logInfo("CoHostWindowView", "dealAnchorInfoMarginValue, marginBottom = $marginBottom")
        val constraintSet = ConstraintSet()
        val clLeft: ConstraintLayout = findViewById(R.id.e47)
        constraintSet.clone(clLeft)
        constraintSet.setMargin(R.id.ii8, ConstraintSet.BOTTOM, marginBottom)
        constraintSet.applyTo(clLeft)
    }

    /**
     * An empty list clears every child. Otherwise each child whose tag is not in userIds is
     * removed.
     */
    fun filterTeamMateViews(userIds: List<String>) {
        if (userIds.isEmpty()) {
            ViewUtils.removeAllViews(teamMateContainer)
        } else {
            // The loop runs backwards so that a removal never shifts the index of a child not yet
            // visited. For example, with tags [a, b, c] and userIds [b], index 2 is removed and
            // then index 0.
            for (i in teamMateContainer.childCount - 1 downTo 0) {
                val view = teamMateContainer.getChildAt(i)
                // Tags are compared with equals, so a child whose tag is null or not a String
                // never matches and is removed.
                if (!userIds.contains(view.tag)) {
                    ViewUtils.removeViewAt(i, teamMateContainer)
                }
            }
        }
    }

    /**
     * 调整主播信息昵称显示最大宽度
     */
    fun changeAnchorInfoMaxWidthInScreenShare(source: String) {
        // In screen share, pins the anchor info to its parent's right and bottom edges with 6 dp
        // insets and sizes its width from this user's window width.
        Logger.logInfo("CoHostWindowView", "changeAnchorInfoMaxWidthInScreenShare" + " source = $source")

        val anchorInfoParent = getViewAnchorInfo().parent

        // The window rect comes from the link controller when the audience gate is off and from
        // the guest layout info when it is on. Any missing link in either chain returns with no
        // change.
        val windowWidth = if (!AudienceFeatureGate.isEnabled()) {
            val linkController =
                ServiceLocator.getMultiHostService().getLinkSession()?.getLinkMicController()
                    ?: return
            val linkWindow = linkController.getLayoutWindow(getLinkMicId()) ?: return
            linkWindow.getRect()?.width() ?: return
        } else {
            val anchorInfo = ServiceLocator.getMultiHostService().getAnchorInfo() ?: return
            val layoutInfo = anchorInfo.getGuestInfo(getLinkMicId()) ?: return
            layoutInfo.rect?.width() ?: return
        }

        // A width of zero or less, or a parent that is not a ConstraintLayout, leaves the layout
        // untouched.
        if (windowWidth > 0) {
            if (anchorInfoParent is ConstraintLayout) {
                val layoutParentId = anchorInfoParent.id
                val set = ConstraintSet()
                set.clone(anchorInfoParent)
                // clear removes every earlier constraint on the view, including its visibility, so
                // the current visibility is copied back on the next line.
                set.clear(R.id.ii8)
                set.setVisibility(R.id.ii8, getViewAnchorInfo().visibility)
                set.connect(
                    R.id.ii8,
                    ConstraintSet.RIGHT,
                    layoutParentId,
                    ConstraintSet.RIGHT,
                    ResourceUtils.dpToPx(6f).toInt()
                )
                set.connect(
                    R.id.ii8,
                    ConstraintSet.BOTTOM,
                    layoutParentId,
                    ConstraintSet.BOTTOM,
                    ResourceUtils.dpToPx(6f).toInt()
                )
                // For example, a 540 px window at 3x density gives 540 - 108 = 432 px for a host
                // and 540 - 36 = 504 px for anyone else.
                val mConstrainMaxWidth =
                    windowWidth - (if (isAnchor) ResourceUtils.dpToPx(36f) else ResourceUtils.dpToPx(12f)).toInt()
                Logger.logInfo(
                    "CoHostWindowView",
                    "changeAnchorInfoMaxWidthInScreenShare" + " source = $source user = ${linkMicUser?.userId}" + ", windowWidth = $windowWidth"
                )
                set.constrainWidth(R.id.ii8, mConstrainMaxWidth)
                // The minimum of 22 dp keeps the block from collapsing when the window is very
                // narrow.
                set.constrainMinWidth(R.id.ii8, ResourceUtils.dpToPx(22f).toInt())
                set.applyTo(anchorInfoParent)
            }
        }
    }

}
