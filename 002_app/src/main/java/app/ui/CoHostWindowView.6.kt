/*
 * Keeps one co-host's battle window in step with match state: on each score update it picks
 * between a dimmed window, hidden score icons, a full total, a partial total with a mask icon, or
 * a timed reveal animation. It also toggles the volume border, picks the take-the-stage overlay,
 * sends debuff icon notifications, sends streak reports at most once per battle, and posts a
 * delayed gift badge runnable. `updateCoHostUser` stores the linked user and order index, which
 * the volume, overlay and debuff methods later read. Score updates share the `initialized` flag
 * and `lastEnigmaRevealed`, so each update's path depends on the one before. Companion helpers
 * change a child's top or bottom constraint margin.
 */
package app.ui

import Y.ALAdapterS0S1200000_14_I1
import Y.ALAdapterS15S0100000_28_I1
import Y.ALAdapterS2S0100000_14_I1
import Y.ARunnableS124S0100000_28_I1
import Y.ARunnableS3S0500000_14_I1
import Y.ARunnableS79S0200000_28_I1
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemDebuffIconNotifications
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveLeagueMatchRankBadgeDisplayDuration
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaDebugSettings
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleComboInfo
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS531S0100000_28_I1
import online.lihon.tiktok.R

// Co-host window view: score text and enigma reveal, take-the-stage layouts,
// streak reports and co-host user updates.
class CoHostWindowView : ConstraintLayout, CoHostWindowListener, View.OnClickListener, CoHostViewContract {

    /**
     * When true, `onVolumeChanged` never turns the volume border on, even if the ripple and
     * `visible` both allow it.
     */
    var audienceMuted = false

    /**
     * Assigned only by `updateCoHostUser` after its `linkMicId` check passes; while null, readers
     * use 0L as the user id.
     */
    var linkMicUser: CoHostUser? = null
    /**
     * Set from the `index` argument of `updateCoHostUser`; a value of 3 on the first layout plays
     * the start animation.
     */
    var currentHostOrderIndex = 0

    /**
     * While null, `notifyItemDebuffIcon` sends nothing.
     */
    var dataChannel: DataChannel? = null

    var currentRank = 0L
    var currentBonusScore = 0L

    /**
     * Set to true when the reveal animation is scheduled; while true, `updateScoreTextViewValue`
     * returns at once, so the running animation is not overwritten.
     */
    var initialized: Boolean = false
    val streakVisibilityLazy: LazyValue = LazyValues.of(AwS531S0100000_28_I1(this, 332))
    val anchorInfoVisibilityLazy: LazyValue = LazyValues.of(AwS531S0100000_28_I1(this, 305))

    /**
     * While true, the first `updateCoHostUser` that sees an active link at order index 3 plays
     * `viewStartAnim` and clears this flag, so the animation runs once.
     */
    var firstLayout = false

    /**
     * The sizes of these lists become the ordinal in `notifyItemDebuffIcon`; reading any lateinit
     * list before it is assigned throws `UninitializedPropertyAccessException`.
     */
    lateinit var type2Items: List<DebuffItem>
    lateinit var type1Items: List<DebuffItem>
    lateinit var type3Items: List<DebuffItem>
    lateinit var type7Items: List<DebuffItem>
    lateinit var type8Items: List<DebuffItem>
    val type4Items: List<DebuffItem>

    val anchorScoreUpdater: AnchorScoreUpdater

    /**
     * When enabled, scores at or above `maxScore` show a capped string instead of the number.
     */
    lateinit var highScoreFormat: BattleHighScoreFormat

    var anchorWidthPercent: Float = 0f

    /**
     * Null until the first full update; true only after an update that showed a partial score,
     * false after every other path that sets it. A true value sends the next non-revealable update
     * into the reveal branch.
     */
    var lastEnigmaRevealed: Boolean? = null

    /**
     * Branches run in this order: skip while animating, dim during a periodic reveal, hide icons
     * under smoke, show the full total to a masked viewer, animate or swap after a previous
     * partial display, hide icons when no partial applies, and finally write the partial or full
     * number. Example: total 1500 and enigma 300 during a match, with no reveal in progress and an
     * unmasked viewer, shows 1200 with the mask icons. It also sets `lastEnigmaRevealed` to true.
     * A later call with enigma 0 then takes the reveal branch.
     */
    fun updateScoreTextViewValue(totalScore: Long, enigmaScore: Long) {
        var score = totalScore
        if (initialized) {
            Logger.i("CoHostWindowView", "updateScoreTextViewValue: enigma reveal animating, skip regular update")
            return
        }

        val isInEnigmaRevealState = MatchServiceLocator.get().isPeriodicRevealing()

        val userEnigmaInfo = UserService.getInstance().user().getCurrentUser().enigmaInfo
        val isUserEnigmaOn = userEnigmaInfo?.isEnigmaMaskOn == true
        val battleData = MatchServiceLocator.get().getSessionInfo(false)
        val isUserInTeam = battleData?.getAnchorId()?.let { isUserInTeamById(it) }
        // True when the current room owner is linked or the session anchor is in the team; a
        // missing session or anchor id yields null and counts as not in the team.
        val isAnchorMateOrSelf = !(!isCurrentRoomOwnerLinked() && isUserInTeam != true)
        val isUserEnigmaEnabled = isUserEnigmaOn && isAnchorMateOrSelf

        var isValidToRevealEnigmaScore = false
        // A partial score is allowed only with no periodic reveal running, a positive enigma
        // score, an active match, and a viewer whose own mask is not in effect.
        if (!isInEnigmaRevealState && enigmaScore > 0 && MatchServiceLocator.get().isMatch() && !isUserEnigmaEnabled) {
            isValidToRevealEnigmaScore = true
        }

        Logger.i("CoHostWindowView", "updateScoreTextViewValue overall: isValidToRevealEnigmaScore=" + isValidToRevealEnigmaScore + " isPeriodicRevealing=" + isInEnigmaRevealState + " enigmaScore:" + (enigmaScore > 0) + " isMatch:" + MatchServiceLocator.get().isMatch() + " isUserEnigma:" + isUserEnigmaOn + " isMateOrSelf:" + isAnchorMateOrSelf)

        // During a periodic reveal the text is left untouched; the window dims to 0.2 alpha only
        // when an enigma score exists.
        if (isInEnigmaRevealState && !isUserEnigmaEnabled) {
            if (enigmaScore > 0) {
                ViewUtils.setAlpha(viewAnchorInfo, 0.2f)
            }
            lastEnigmaRevealed = false
            return
        }

        // Under smoke all three score icons are hidden and the text is not rewritten.
        if (isSmokeDebuffShowing()) {
            var personalScoreView7: View? = hostScoreLayout.findViewById(R.id.hka)
            if (personalScoreView7 != null) {
                ViewUtils.setVisibility(8, personalScoreView7)
            }
            var iconSmoke: View? = hostScoreLayout.findViewById(R.id.hko)
            if (iconSmoke != null) {
                ViewUtils.setVisibility(8, iconSmoke)
            }
            var iconEnigma: View? = hostScoreLayout.findViewById(R.id.hkr)
            if (iconEnigma != null) {
                ViewUtils.setVisibility(8, iconEnigma)
            }
            lastEnigmaRevealed = false
            return
        }

        // Undoes any dimming left by the periodic-reveal branch of an earlier call.
        ViewUtils.setAlpha(viewAnchorInfo, 1.0f)

        var isUserEnigma = false
        if (isUserEnigmaEnabled && isAnchorMateOrSelf) {
            isUserEnigma = true
        }

        // A masked viewer who is a mate or the host always sees the full total, with every icon
        // hidden.
        if (isUserEnigma) {
            var personalScoreView: View? = hostScoreLayout.findViewById(R.id.hka)
            if (personalScoreView != null) {
                ViewUtils.setVisibility(8, personalScoreView)
            }
            var iconSmoke: View? = hostScoreLayout.findViewById(R.id.hko)
            if (iconSmoke != null) {
                ViewUtils.setVisibility(8, iconSmoke)
            }
            var iconEnigma: View? = hostScoreLayout.findViewById(R.id.hkr)
            if (iconEnigma != null) {
                ViewUtils.setVisibility(8, iconEnigma)
            }
            restoreScoreContainerPriority()
            val textView = hostScoreLayout.findViewById<TextView>(R.id.v5f)
            textView.setText(ScoreFormatter.format(totalScore))
            lastEnigmaRevealed = false
            return
        } else if (lastEnigmaRevealed == true) {
            if (!isValidToRevealEnigmaScore) {
                restoreScoreContainerPriority()
                val sidebarImageView = hostScoreLayout.findViewById<View>(R.id.hka)
                ImageLoader.loadIcon(sidebarImageView, "tiktok_live_interaction_demand_23", "ttlive_icon_enigma_mask.png")

                var enigmaSidebarView: View? = hostScoreLayout.findViewById(R.id.hka)
                if (enigmaSidebarView != null) {
                    ViewUtils.setVisibility(0, enigmaSidebarView)
                }

                // This branch needs the debug setting and window attachment. If the window is
                // detached or a view is missing, it returns without touching the text, and
                // `lastEnigmaRevealed` stays true so a later call retries.
                if (!initialized && LiveMatchEnigmaDebugSettings.getIsAllowPersonalScoreAnimation()) {
                    if (isAttachedToWindow) {
                        var scoreTextView: TextView? = hostScoreLayout.findViewById(R.id.v5f)
                        if (scoreTextView != null) {
                            val personalIcon: View? = hostScoreLayout.findViewById(R.id.hka)
                            if (personalIcon != null) {
                                val teamIcon: View? = hostScoreLayout.findViewById(R.id.hko)
                                ViewUtils.setVisibility(0, personalIcon)
                                ViewUtils.setTranslationX(personalIcon, 0f)
                                teamIcon?.let { ViewUtils.setVisibility(0, it) }

                                // The text first shows the partial value, `totalScore -
                                // enigmaScore`. The fade-out listener receives `formattedTime` for
                                // the swap before the fade-in.
                                val currentScoreText = ScoreFormatter.format(totalScore - enigmaScore)
                                val formattedTime = formatLeftTime(totalScore)
                                scoreTextView.text = currentScoreText

                                var animTeam: ObjectAnimator? = null
                                if (teamIcon != null) {
                                    val teamFadeOut = ObjectAnimator.ofFloat(teamIcon, View.ALPHA, 1f, 0f)
                                    teamFadeOut.setDuration(280L)
                                    teamFadeOut.addListener(ALAdapterS2S0100000_14_I1(teamIcon, 3))
                                    animTeam = teamFadeOut
                                }

                                val animPersonal = ObjectAnimator.ofFloat(personalIcon, View.ALPHA, 1f, 0f)
                                animPersonal.setDuration(280L)
                                animPersonal.addListener(ALAdapterS2S0100000_14_I1(personalIcon, 4))

                                // The icon slides left by its width plus 4 dp, with the dp value
                                // truncated to whole pixels. Example: a width of 40 px with 4 dp =
                                // 12 px gives -52.
                                val translateDistance = -(personalIcon.width.toFloat() + ResourceUtils.dp2px(4.0f).toInt())
                                val animPersonalTranslate = ObjectAnimator.ofFloat(personalIcon, View.TRANSLATION_X, 0f, translateDistance)
                                animPersonalTranslate.setDuration(280L)

                                val animScoreFadeOut = ObjectAnimator.ofFloat(scoreTextView, View.ALPHA, 1f, 0f)
                                animScoreFadeOut.setDuration(320L)
                                animScoreFadeOut.addListener(ALAdapterS0S1200000_14_I1(personalIcon, scoreTextView, formattedTime, 0))

                                val animScoreFadeIn = ObjectAnimator.ofFloat(scoreTextView, View.ALPHA, 0f, 1f)
                                animScoreFadeIn.setDuration(640L)
                                animScoreFadeIn.addListener(ALAdapterS15S0100000_28_I1(this, 10))

                                // Timeline relative to start: the team icon fades at 0–280 ms, the
                                // personal icon fades and slides at 80–360 ms, the score fades out
                                // from 440 ms, and the score fades in from 600 ms.
                                animTeam?.startDelay = 0L
                                animPersonalTranslate.startDelay = 80L
                                animPersonal.startDelay = 80L
                                animScoreFadeOut.startDelay = 360L + 80L
                                animScoreFadeIn.startDelay = 600L

                                // Set before posting, so every score update during the 5080 ms
                                // wait and the animation is skipped.
                                initialized = true

                                // The five animators, with null for a missing team icon, are
                                // handed to the runnable, which is posted to run after 5080 ms.
                                HandlerHook.viewPostDelay(this, ARunnableS3S0500000_14_I1(
                                    animTeam, animPersonalTranslate, animPersonal, animScoreFadeOut, animScoreFadeIn, 0), 5080L)
                            }
                        }
                    }
                    return
                } else {
                    // With the animation setting off, the text changes in one step through
                    // `ScoreTextView.updateText` with `false`.
                    val formattedTime = formatLeftTime(totalScore)
                    var customTextView = hostScoreLayout.findViewById<ScoreTextView>(R.id.v5f)
                    customTextView.updateText(formattedTime, false)
                    return
                }
            }
        } else if (!isValidToRevealEnigmaScore) {
            var enigmaSidebarView: View? = hostScoreLayout.findViewById(R.id.hka)
            if (enigmaSidebarView != null) {
                ViewUtils.setVisibility(8, enigmaSidebarView)
            }
            var iconSmoke: View? = hostScoreLayout.findViewById(R.id.hko)
            if (iconSmoke != null) {
                ViewUtils.setVisibility(8, iconSmoke)
            }
            restoreScoreContainerPriority()
        }

        // Shows the mask icons, widens the score container, and subtracts the hidden amount. For
        // example, 1500 − 300 displays 1200.
        if (isValidToRevealEnigmaScore) {
            val sidebarImageView = hostScoreLayout.findViewById<View>(R.id.hka)
            ImageLoader.loadIcon(sidebarImageView, "tiktok_live_interaction_demand_23", "ttlive_icon_enigma_mask.png")

            var enigmaSidebarView: View? = hostScoreLayout.findViewById(R.id.hka)
            if (enigmaSidebarView != null) {
                ViewUtils.setVisibility(0, enigmaSidebarView)
            }

            var iconSmoke: View? = hostScoreLayout.findViewById(R.id.hko)
            if (iconSmoke != null) {
                ViewUtils.setVisibility(0, iconSmoke)
            }

            expandScoreContainerPriority()

            score = totalScore - enigmaScore
        }

        val highScore = highScoreFormat
        // Example: if `maxScore` is 1,000,000 and the score is 1,200,000, the formatted string
        // resource with the maximum is shown instead of the number.
        if (highScore.enabled && score >= highScore.maxScore) {
            val formattedString = ResourceUtils.getString(2131855121, NumberFormatter.format(highScore.maxScore))
            hostScoreLayout.findViewById<TextView>(R.id.v5f).setText(formattedString)
            lastEnigmaRevealed = isValidToRevealEnigmaScore
            return
        }
        hostScoreLayout.findViewById<TextView>(R.id.v5f).setText(ScoreFormatter.format(score))
        lastEnigmaRevealed = isValidToRevealEnigmaScore
    }

    lateinit var enigmaSideIcon: LinearLayout

    /**
     * Outside a team match the border is always off. Inside one, the enlarged user's own window
     * gets no border. Otherwise the border is turned on only when the viewer is not muted,
     * `visible` is true and the ripple update returns true; in other cases the border is left as
     * it is.
     */
    override fun onVolumeChanged(index: Int, visible: Boolean) {
        if (isTeamMatchActive()) {
            val matchInfoEvent = MatchStateProvider.current()
            if (matchInfoEvent is EnlargedLayoutState) {
                // A null user compares as id 0 against the enlarged user id.
                if (matchInfoEvent.enlargedUserId == (linkMicUser?.userId ?: 0L)) {
                    setVolumeBorderState(false)
                    return
                }
            }

            // The ripple handler receives this window's volume index and returns whether a ripple
            // is showing.
            val rippleVisible = rippleHandler.update(index, AwS531S0100000_28_I1(this, 50))

            if (!audienceMuted && visible && rippleVisible) {
                setVolumeBorderState(true)
            }
        } else {
            setVolumeBorderState(false)
        }
    }

    /**
     * Three outcomes: V3 shows the marquee and hides the shadow, non-V3 shows only the shadow, and
     * `show == false` hides all three. Null views are skipped.
     */
    fun showTakeTheStageBottomShadowLayout(show: Boolean, isTakeStageV3: Boolean) {
        val anchorName = linkMicUser?.profile?.displayName
        val logMsg = "$anchorName showTakeTheStageBottomShadowLayout show:$show isTakeStageV3:$isTakeStageV3"
        Logger.d("CoHostWindowView", logMsg)

        if (show) {
            if (isTakeStageV3) {
                takeStageMarqueeContainer?.let { VisibilityUtils.setVisible(it, true) }
                takeStageMarqueeTextView?.let { VisibilityUtils.setVisible(it, true) }
                takeTheStageBottomShadowViewV2?.let { VisibilityUtils.setVisible(it, false) }
                return
            }
            takeStageMarqueeContainer?.let { VisibilityUtils.setVisible(it, false) }
            takeStageMarqueeTextView?.let { VisibilityUtils.setVisible(it, false) }
            takeTheStageBottomShadowViewV2?.let { VisibilityUtils.setVisible(it, true) }
            return
        } else {
            takeStageMarqueeContainer?.let { VisibilityUtils.setVisible(it, false) }
            takeStageMarqueeTextView?.let { VisibilityUtils.setVisible(it, false) }
            takeTheStageBottomShadowViewV2?.let { VisibilityUtils.setVisible(it, false) }
            return
        }
    }

    /**
     * The ordinal is the current size of the list matching the item type. For example, a type-3
     * item while `type3Items` holds 2 entries gets ordinal 2. Types 1, 11 and 9 share
     * `type1Items`, and unknown types get 0.
     */
    fun notifyItemDebuffIcon(debuffItem: DebuffItem, showIcon: Boolean, isSameIcon: Boolean) {
        // A repeated icon sends nothing; an item without info is also dropped.
        if (isSameIcon) return
        val itemInfo = debuffItem.itemInfo ?: return

        val ordinal = when (itemInfo.itemType) {
            1, 11, 9 -> type1Items.size
            2 -> type2Items.size
            3 -> type3Items.size
            4 -> type4Items.size
            7 -> type7Items.size
            8 -> type8Items.size
            else -> 0
        }

        // The notification carries this window's user id, or 0 with no user, so receivers can tell
        // windows apart.
        dataChannel?.dispatch(
            BattleItemDebuffIconNotifications::class.java,
            DebuffIconParams(
                ordinal,
                linkMicUser?.userId ?: 0L,
                debuffItem.itemInfo,
                showIcon
            )
        )
    }

    /**
     * Maps "streak_show" or "streak_update" to the battle id last reported for that kind.
     */
    val streakReportKeys: MutableMap<String, Any> = mutableMapOf()

    /**
     * Each kind is reported at most once per battle id. A second "show" in the same battle returns
     * early, while the first "update" in that battle still reports. A new battle id reports again.
     */
    fun reportStreakShow(comboInfo: BattleComboInfo, isUpdate: Boolean, isTakeStageV3: Boolean) {
        val eventName = if (isUpdate) "update" else "show"
        val battleId = ServiceRegistry.getService(IInteractService::class.java).battleId
        val keyName = "streak_$eventName"

        if (streakReportKeys[keyName] == battleId) return
        streakReportKeys[keyName] = battleId

        // The combo info and the V3 flag are appended as event parameters before the event is
        // sent.
        val event = EventFactory.create("livesdk_pk_win_streak_show")
        event.withParam(eventName, "report_time")
        BattleEventParams.appendComboInfo(event, comboInfo, isTakeStageV3)
        event.report()
    }

    /**
     * The delay is the display-duration setting times 1000 ms, so a value of 3 waits 3000 ms.
     * Nothing is posted when `euid` is true, the combo is null, or the view has no handler.
     */
    fun showGiftBadgeDelayed(comboInfo: BattleComboInfo?, giftGalleryBadgeInfo: GiftGalleryBadgeInfo?, euid: Boolean) {
        if (euid || comboInfo == null) return
        getHandler()?.let { handler ->
            ViewUtils.postDelayed(
                LiveLeagueMatchRankBadgeDisplayDuration.value * 1000,
                handler,
                ARunnableS79S0200000_28_I1(this, comboInfo, giftGalleryBadgeInfo, 19)
            )
        }
    }

    /**
     * Updates for a different `linkMicId` are ignored; `TextUtils.equals` treats two nulls as
     * equal. The user and index are stored before `setupAnchorInfo` and the later steps, because
     * those steps read them.
     */
    override fun updateCoHostUser(user: CoHostUser, index: Int, linkedUserSize: Int) {
        if (!TextUtils.equals(user.linkMicId, linkMicId)) {
            Logger.i("CoHostWindowView", "updateCoHostUser, return, user.linkMicId != linkMicId, new_linkMicId=${user.linkMicId}, old_linkMicId=${linkMicId}, user = $user")
            return
        }

        Logger.i("CoHostWindowView", "updateCoHostUser, linkMicId = $linkMicId, linkedUserSize = $index, user = $user")

        linkMicUser = user
        currentHostOrderIndex = index
        setupAnchorInfo(linkedUserSize)

        if (firstLayout) {
            val localUser = linkMicUser
            // The start animation needs an active link at order index 3. Clearing `firstLayout`
            // first keeps it from running twice.
            if (localUser != null && localUser.isLinkActive() && currentHostOrderIndex == 3) {
                firstLayout = false
                VisibilityUtils.setVisible(viewStartAnim, true)
                val startAnim = viewStartAnim
                HandlerHook.viewPost(startAnim, ARunnableS124S0100000_28_I1(startAnim, 28))
            }
        }

        updateClickViewVisibility()
        hideHostScoreIfDropOff()

        // The pause container receives the same user and the order index.
        viewPauseContainer.linkedUserSize = index
        viewPauseContainer.coHostUser = user

        val showTimeInEnigmaMode = anchorScoreUpdater.canShowEffectCountDownIcon()
        Logger.d("CoHostWindowView", "updateEnigmaSideIcon: enigmaSideIconShowing " + CoHostWindowView.debugFlag + ", canShowEffectCountDownIcon " + showTimeInEnigmaMode)

        // The side icon is only ever shown here, never hidden. That requires the debug flag, the
        // countdown-icon permission and a child tagged "enigma_side_icon".
        if (CoHostWindowView.debugFlag && showTimeInEnigmaMode) {
            for (child in ViewGroupChildren(enigmaSideIcon)) {
                if (child.tag == "enigma_side_icon") {
                    if (enigmaSideIcon.visibility != 0) {
                        VisibilityUtils.show(enigmaSideIcon)
                    }
                    break
                }
            }
        }

        // After the score refresh, the current layout state goes to the coordinator and both
        // visibility controllers; each controller gets the state before its `updateVisibility`
        // call.
        anchorScoreUpdater.refresh()

        val currentEvent = MatchStateProvider.current()
        matchLayoutCoordinator.onLayoutStateChanged(currentEvent)
        streakVisibilityController.onLayoutStateChanged(currentEvent)
        anchorInfoVisibilityController.onLayoutStateChanged(currentEvent)
        streakVisibilityController.updateVisibility()
        anchorInfoVisibilityController.updateVisibility()
    }

    companion object {
        @JvmField
        var debugFlag = false

        /**
         * Returns silently for a null view, a negative margin or a side other than 3 or 4. Errors
         * are logged when the parent or the params are not of constraint type.
         */
        @JvmStatic
        fun setConstraintMargin(margin: Int, side: Int, view: View?) {
            if (view == null || margin < 0) return
            if (side != 3 && side != 4) return
            val parent = view.parent
            if (parent !is ConstraintLayout) {
                Logger.e("CoHostWindowView", "View's parent is not ConstraintLayout")
                return
            }
            val params = view.layoutParams
            if (params !is ConstraintLayoutParams) {
                Logger.e("CoHostWindowView", "View is not configured by ConstraintLayout.LayoutParams")
                return
            }
            val marginParams = params as ViewGroup.MarginLayoutParams
            // side 3 is the top edge, side 4 the bottom edge
            if (side != 3) {
                if (marginParams.bottomMargin == margin) return
            } else if (marginParams.topMargin == margin) return

            // The new margin is written by cloning the parent's constraints, changing this view's
            // margin on that side, and applying the set back to the parent.
            val layout = parent as ConstraintLayout
            val constraints = ConstraintSetBuilder()
            constraints.cloneFrom(layout)
            constraints.setMargin(view.id, side, margin)
            constraints.applyTo(layout)
        }

        @JvmStatic
        fun setAnchorInfoMargin(view: CoHostWindowView, value: Int = 0, isMarginForPendantSubscribe: Boolean = false) {
            var margin = value
            if (isMarginForPendantSubscribe) {
                margin = UnitConverter.dpToPx(8)
            }
            setConstraintMargin(margin, 4, view.viewAnchorInfo)
        }
    }
}
