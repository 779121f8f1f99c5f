/*
 * Drives the battle score bar inside a match widget. It finds the score, smoke and boost-gloves
 * views in the widget's content view, wires them to the widget's data channel, and tears that
 * wiring down again. A host calls onLoad first: most later methods work through the view
 * references it fills and skip their work while those are null. showScoreBar, onBattleInfoUpdate
 * and onEvent then refresh the bar, and onUnload cancels its animators, runnables and listeners.
 * updateHighScoreFormat decides whether scores above a threshold are hidden for the current user,
 * reports the first time any user crosses that threshold, and publishes the result on the data
 * channel. The companion function notifies each linked user's view of match start or end and moves
 * the title container's margin according to how many users are linked.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.live.gift.GiftSelectedChangeEvent
import com.bytedance.android.live.gift.GiftStartSendEvent
import com.bytedance.android.live.liveinteract.api.event.MatchStartAnimationShowing
import com.bytedance.android.live.liveinteract.match.business.event.BattleAdjustTitleViewTopEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleBonusTaskStateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleCriticalStrikeCardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleEnigmaEntranceAnimEndEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleEnigmaEntranceAnimEventV2
import com.bytedance.android.live.liveinteract.match.business.event.BattleHighScoreFormatUpdateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleMusicCardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleMusicShockWaveEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeDebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTimeLeftChannel
import com.bytedance.android.live.liveinteract.match.business.event.CanPlayRevealAnimationChannel
import com.bytedance.android.live.liveinteract.match.business.event.MatchStartAnimationEndEvent
import com.bytedance.android.live.liveinteract.multihost.biz.view.IInteractTitleAbility
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.live_settings.SettingsManager
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.InteractionLayoutNewEventSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.android.livesdkapi.depend.model.live.match.HighScoreControlCfg
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

/**
 * The widget is kept for the component's whole life. The data channel is read from it once, in
 * init, because the field is a val.
 */
class MatchScoreBarComponent(widget: MatchBaseWidget) : StateObject {

    val matchWidget: MatchBaseWidget
    /**
     * May be null. Every subscription in onLoad is then skipped, and the score component never
     * gets a channel to publish on.
     */
    val dataChannel: DataChannel?

    var basicScoreComponent: LiveMatchScoreComponent? = null
    /**
     * Found in onLoad by id. It stays null if the content view lacks it, and the smoke wiring is
     * then skipped.
     */
    var smokeEffectView: SmokeEffectView? = null
    var boostGlovesEffectView: BoostGlovesEffectView? = null
    var scoreBarLayout: FrameLayout? = null

    var pendingTimestamp: Long = 0

    init {
        matchWidget = widget
        Logger.i("LiveMatchScoreBarComponent", "init LiveMatchScoreBarComponent, matchWidget = ${matchWidget.hashCode()}")
        dataChannel = matchWidget.provideDataChannel()
    }

    /**
     * Recomputes the hidden-score mode and threshold and pushes them to the score component and
     * its channel. The whole update is skipped in biz mode, or before onLoad has found the score
     * component.
     */
    fun updateHighScoreFormat(highScoreControlCfg: HighScoreControlCfg?) {
        if (ViewUtils.isInBizMode(dataChannel)) return
        basicScoreComponent?.let { scoreComponent ->
            var enigmaMode: Boolean
            var threshold: Long

            // Hidden mode needs a config, the hit_high_score_modifications setting and
            // normalControlApplied. Even then, a current user found in originDisplayToUserList
            // sees real scores. For example, a config with threshold 1000, with the current user
            // not listed, gives enigmaMode true and threshold 1000.
            if (highScoreControlCfg != null &&
                SettingsManager.getBooleanValue("hit_high_score_modifications", false) &&
                highScoreControlCfg.normalControlApplied) {

                // With no logged-in user the id falls back to 0, which is then checked against the
                // list like any other id.
                val currentUserId = UserService.getInstance().user()?.currentUserId ?: 0L
                val isWhitelisted = highScoreControlCfg.originDisplayToUserList?.contains(currentUserId) == true

                threshold = highScoreControlCfg.threshold
                enigmaMode = !isWhitelisted
            } else {
                enigmaMode = false
                // Outside hidden mode the threshold is still carried over from the config, or 0
                // without one, so the published state always holds a number.
                threshold = highScoreControlCfg?.threshold ?: 0L
            }

            // The scan and the report run only while isScoreRevealActive is false. Once a
            // qualifying user sets it, later calls skip both until something else clears the flag.
            if (enigmaMode && !scoreComponent.isScoreRevealActive) {
                val matchConfig = AppServices.getMatchService().zs2(false)
                val containList = mutableListOf<Long>()

                matchConfig?.teamArmies?.forEach { team ->
                    team.teamUsers?.forEach { user ->
                        val score = user.score ?: 0L
                        val userId = user.userId ?: 0L
                        // A user qualifies when the score is at least the threshold and the id is
                        // known. With threshold 1000, a user scoring 1000 with id 42 is added. A
                        // user with no id, read as 0, is not added even at a higher score. Missing
                        // scores count as 0.
                        if (score >= threshold && userId != 0L) {
                            containList.add(userId)
                            scoreComponent.isScoreRevealActive = true
                        }
                    }
                }

                // Report the anchors whose score reached the high-score threshold
                if (scoreComponent.isScoreRevealActive) {
                    // The config is fetched again for the report. matchId and sessionTime come
                    // from it, and sessionTime falls back to "0" when unavailable.
                    val reportConfig = AppServices.getMatchService().zs2(false)
                    val params = LinkedHashMap<String, String>()
                    params[InviteDialogHelper.KEY_USER_ID] = UserService.getInstance().user().currentUserId.toString()
                    params[InviteDialogHelper.KEY_USER_TYPE] = if (InviteDialogHelper.isAnchor()) "anchor" else "user"
                    params[InviteDialogHelper.KEY_MATCH_ID] = reportConfig?.matchId.toString()

                    val currentTime = reportConfig?.sessionTime?.toString() ?: "0"
                    params[InviteDialogHelper.KEY_SESSION_TIME] = currentTime

                    // The vague anchor fields are written after these calls, so they replace any
                    // same keys these calls might add.
                    InviteDialogHelper.addDefaultParams(params)
                    InviteDialogHelper.appendMatchParams(params)

                    // The sub type comes from the last sent parameters when present. Otherwise it
                    // is derived from aH0() and the number of linked users.
                    var subType = InviteDialogHelper.lastParams["sub_match_type"]
                    if (subType == null) {
                        subType = MatchType.toSubType(AppServices.getMatchService().aH0(),
                            AppServices.getLinkedUserService().getUsers(true).size)
                    }
                    // Ids are comma-joined in scan order. For example, users 42 and 7 give "42,7"
                    // with a count of "2".
                    params["vague_anchor_id_list"] = containList.joinToString(",")
                    params["vague_anchor_cnt"] = containList.size.toString()

                    if (FeatureFlags.isVagueDetailEnabled()) {
                        InviteDialogHelper.addAnchorParams(reportConfig?.anchorList, params)
                    }

                    // Both branches send the same event name, map and sub type; the flag only
                    // picks sendWithSubType or sendPlain.
                    if (FeatureFlags.isBloodVagueNewEvent()) {
                        InviteDialogHelper.sendWithSubType("livesdk_match_blood_vague", params, subType)
                    } else {
                        InviteDialogHelper.sendPlain("livesdk_match_blood_vague", params, subType)
                    }
                }
            }

            // The state is stored and published even when hidden mode is off, so a later call with
            // enigmaMode false overwrites an earlier hidden state.
            val enigmaScoreState = BattleHighScoreFormat(enigmaMode, threshold)
            scoreComponent.enigmaScoreState = enigmaScoreState
            scoreComponent.dataChannel?.k00(BattleHighScoreFormatUpdateChannel::class.java, enigmaScoreState)
        }
    }

    /**
     * Resets first, then applies fuzzyDisplayConfigV2, then calls updateBattleScore, so the score
     * is redrawn after the new format is in place.
     */
    override fun onBattleInfoUpdate(battleInfoResponse: BattleInfoResponse, matchEventCallback: MatchEventCallback) {
        val highScoreControlCfg = battleInfoResponse.fuzzyDisplayConfigV2
        reset()
        updateHighScoreFormat(highScoreControlCfg)
        basicScoreComponent?.let {
            it.updateBattleScore()
        }
    }

    /**
     * Must run before the other methods. It looks up the bar layout and the three views in
     * referrer's content view, subscribes them to the data channel, and ends with reset(). A
     * missing view just leaves its field null and skips its wiring.
     */
    override fun onLoad(referrer: MatchBaseWidget) {
        ErrorReporter.setTag("LiveMatchScoreBarComponent")
        ErrorReporter.stage = "onLoad"
        ErrorReporter.record("scoreBar onLoad init")

        scoreBarLayout = (referrer.contentView)?.findViewById<FrameLayout>(R.id.f3h)

        // With the new interaction layout setting on, the bar layout and the gameplay view receive
        // these tag strings.
        if (InteractionLayoutNewEventSetting.getValue().isEnabled) {
            scoreBarLayout?.setTag("biz_score_bar")
            referrer.contentView?.findViewById<View>(R.id.ot5)?.setTag("biz_gameplay_view_p")
        }

        basicScoreComponent = referrer.contentView?.findViewById<LiveMatchScoreComponent>(R.id.l9c)

        basicScoreComponent?.let { scoreComponent ->
            val channel = dataChannel
            // Wire the score bar callbacks and the data channel observers
            Logger.i("LiveMatchBasicScoreComponent", "initObservers")
            // The progress bar callbacks route rank, divider and team score updates back into the
            // same score component.
            scoreComponent.progressBar?.setFirstRankPositionUpdateCallback(FirstRankPositionCallback(scoreComponent))
            scoreComponent.progressBar?.setDividerPositionUpdateCallback { scoreComponent.onDividerPositionUpdate(it) }
            scoreComponent.progressBar?.setTeamMatchScoreUpdateCallback { scoreComponent.onTeamMatchScoreUpdate(it) }
            // The component gets the shared channel here. updateHighScoreFormat and onUnload later
            // use this copy.
            scoreComponent.dataChannel = channel
            if (LiveMatchScoreComponent.isEnhanceStyleEnabled()) {
                scoreComponent.initEnhanceStyle()
            }

            var currentState: PkState? = null
            // Each v53 call passes scoreComponent along with the event class and handler. onUnload
            // hands that same object to s53.
            channel?.apply {
                v53(BattleEnigmaEntranceAnimEndEvent::class.java, scoreComponent, scoreComponent::onBattleEnigmaEntranceAnimEndEvent)
                v53(BattleEnigmaEntranceAnimEventV2::class.java, scoreComponent, scoreComponent::onBattleEnigmaEntranceAnimEvent)

                v53(MatchStartAnimationShowing::class.java, scoreComponent, scoreComponent::onMatchStartAnimationShowing)
                v53(MatchStartAnimationEndEvent::class.java, scoreComponent, scoreComponent::onMatchStartAnimationEnd)
                // Unlike the other handlers, the time-left handler also receives the channel
                // itself.
                v53(BattleTimeLeftChannel::class.java, scoreComponent) { timeLeft -> scoreComponent.onBattleTimeLeft(timeLeft, channel) }
                v53(BattleStateChannel::class.java, scoreComponent, scoreComponent::onBattleStateChanged)

                v53(GiftDialogVisibilityChannel::class.java, scoreComponent, scoreComponent::onGiftDialogVisibilityChanged)
                v53(GiftSelectedChangeEvent::class.java, scoreComponent, scoreComponent::onGiftSelectedChanged)
                v53(GiftStartSendEvent::class.java, scoreComponent, scoreComponent::onGiftStartSend)

                v53(CanPlayRevealAnimationChannel::class.java, scoreComponent, scoreComponent::onCanPlayRevealAnimation)
                v53(BattleMusicShockWaveEvent::class.java, scoreComponent, scoreComponent::onMusicShockWave)
                v53(BattleMusicCardEffectChannel::class.java, scoreComponent, scoreComponent::onMusicCardEffect)
                v53(BattleBonusTaskStateChannel::class.java, scoreComponent, scoreComponent::onBonusTaskStateChanged)

                // Read after the observers are registered. It stays null when the channel is null
                // and is passed on either way.
                currentState = (Rk0(BattleStateChannel::class.java) as PkState?)
            }
            scoreComponent.setEmojiWhenBattleFinish(currentState)
        }

        smokeEffectView = referrer.contentView?.findViewById<SmokeEffectView>(R.id.l9f)
        // Unlike the score component's subscriptions, these go through u53 with referrer as the
        // first argument, and both views also follow BattleStateChannel.
        smokeEffectView?.let { smokeView ->
            dataChannel?.let { ds ->
                ds.u53(referrer, BattleSmokeDebuffChannel::class.java) { smokeView.onBattleSmokeDebuff(it) }
                ds.u53(referrer, BattleStateChannel::class.java) { smokeView.onBattleStateChanged(it) }
            }
        }
        // The listener is built with this component, and onUnload sets it back to null.
        smokeEffectView?.setSmokeEffectChangeListener(SmokeEffectChangeListener(this))

        boostGlovesEffectView = referrer.contentView?.findViewById<BoostGlovesEffectView>(R.id.l9e)
        boostGlovesEffectView?.let { glovesView ->
            dataChannel?.let { ds ->
                ds.u53(referrer, BattleCriticalStrikeCardEffectChannel::class.java) { glovesView.onCriticalStrikeCardEffect(it) }
                ds.u53(referrer, BattleStateChannel::class.java) { glovesView.onBattleStateChanged(it) }
            }
        }
        boostGlovesEffectView?.setBoostGlovesEffectChangeListener(BoostGlovesEffectChangeListener(this))

        // Reset runs last, once the score component and its channel are in place.
        reset()
    }

    /**
     * Only stops the score component's animation. Observers, runnables and listeners stay until
     * onUnload.
     */
    override fun dismiss() {
        basicScoreComponent?.let { ViewUtils.stopAnimation(it) }
    }

    /**
     * Releases what onLoad and later calls attached to the score component. Each animator or
     * runnable field is cancelled or removed before it is nulled, so the view no longer holds live
     * work through it.
     */
    override fun onUnload() {
        Logger.i("LiveMatchScoreBarComponent", "onUnload MatchScoreBar")
        ViewUtils.stopAnimation(basicScoreComponent)
        basicScoreComponent?.resetScoreComponent()

        basicScoreComponent?.let { scoreComponent ->
            scoreComponent.lifecycleHelper.release()
            // Passes the same object that onLoad handed to each v53 call.
            scoreComponent.dataChannel?.s53(scoreComponent)
            scoreComponent.resourceHolder.clear()

            // Posted runnables are removed through HandlerHook.viewRemoveCallbacks.
            // delayedRunnable is then cleared, while pendingRunnable and hideRunnable keep their
            // fields after removal.
            scoreComponent.delayedRunnable?.let { HandlerHook.viewRemoveCallbacks(scoreComponent, it) }
            scoreComponent.delayedRunnable = null

            scoreComponent.enhanceMaskGuide?.let { it.reset(""); it.callback = null }
            scoreComponent.enhanceMaskGuide = null

            scoreComponent.rightExtraContentShiftAnimator?.cancel()
            scoreComponent.rightExtraContentShiftAnimator = null

            scoreComponent.extraContentAnimatorSet?.cancel()
            scoreComponent.extraContentAnimatorSet = null

            scoreComponent.scoreAnimatorSet?.cancel()
            scoreComponent.scoreAnimatorSet = null

            scoreComponent.pendingRunnable?.let { HandlerHook.viewRemoveCallbacks(scoreComponent, it) }
            scoreComponent.hideRunnable?.let { HandlerHook.viewRemoveCallbacks(scoreComponent, it) }

            scoreComponent.scoreAnimationHolder?.release()
            scoreComponent.cancelEnigmaHideRunnable()

            if (EnigmaFeatureFlag.isEnabled()) {
                // The revealing flag is reset only when EnigmaFeatureFlag is enabled.
                scoreComponent.isScoreRevealing = false
            }

            // cancel comes before removeAllListeners, so listeners still receive the cancel and
            // end callbacks that Animator.cancel dispatches.
            scoreComponent.translationAnimator?.cancel()
            scoreComponent.translationAnimator?.removeAllListeners()

            scoreComponent.animationTracker.let { tracker ->
                tracker.runnables.forEach { r -> HandlerHook.viewRemoveCallbacks(tracker.view, r) }
                tracker.runnables.clear()
                // Cancelling over a copy keeps the loop steady if a cancel callback changes
                // animatorSets. The set is cleared afterwards.
                for (a in tracker.animatorSets.toList()) a.cancel()
                tracker.animatorSets.clear()
            }
        }
        smokeEffectView?.setSmokeEffectChangeListener(null)
        boostGlovesEffectView?.setBoostGlovesEffectChangeListener(null)
    }

    /**
     * The event's content is not read: any event re-derives the bar margin and repositions the
     * title.
     */
    override fun onEvent(event: MatchWidgetEvent) {
        updateScoreBarMargin()
        adjustTitleViewTop(this)
    }

    /**
     * The top margin is 16dp, or 0 when Tk2() holds for a host or the enhance flag is off. For
     * example, a host with Tk2() true gets 0 even with enhance on. The dp value goes through
     * DisplayUtils.dpToPx and is truncated to an Int.
     */
    fun updateScoreBarMargin() {
        var offset = 16.0f
        if ((AppServices.getMatchService().Tk2() && AppServices.getLinkedUserService().isHost())
            || !FeatureFlags.isEnhanceEnabled()) {
            offset = 0.0f
        }
        scoreBarLayout?.let {
            ViewUtils.setTopMargin(DisplayUtils.dpToPx(offset).toInt(), it)
        }
    }

    /**
     * Delegates to resetScoreComponent and does nothing before onLoad has found the score
     * component.
     */
    override fun reset() {
        basicScoreComponent?.resetScoreComponent()
    }

    /**
     * Resets and shows the bar, restores its margin and texts, then starts listening to score
     * config changes with the match widget as lifecycle owner.
     */
    override fun showScoreBar(matchData: MatchData?) {
        Logger.i("LiveMatchScoreBarComponent", "show MatchScoreBar basicScoreComponent${basicScoreComponent?.hashCode() ?: 0}")
        basicScoreComponent?.resetScoreComponent()
        ViewUtils.showView(basicScoreComponent)
        updateScoreBarMargin()
        basicScoreComponent?.resetScoreTexts()

        // Each emitted config re-runs updateHighScoreFormat, so hidden mode follows live changes
        // while the widget's lifecycle allows delivery.
        AppServices.getMatchService().zs2(false)?.getScoreLiveData()?.let {
            it.observe(matchWidget, Observer<HighScoreControlCfg?> { cfg -> updateHighScoreFormat(cfg) })
        }

        val useInteractionLayout = ViewUtils.isInBizMode(dataChannel)
        // Start and status events are reported only outside biz mode and once the score component
        // exists. A missing battleId is reported as 0.
        if (basicScoreComponent != null && !useInteractionLayout) {
            val matchType = matchData?.matchType
            EventReporter.reportMatchStart(
                matchData?.battleId ?: 0L,
                AppServices.getRoomService().getRoomInfo().channelId,
                5, null, matchType
            )
            EventReporter.reportMatchStatus(
                matchData?.battleId ?: 0L,
                AppServices.getRoomService().getRoomInfo().channelId,
                false, 5, false, false, matchType
            )
        }

        // The title is adjusted right away in biz mode, or when the match came from
        // OPEN_MESSAGE_AUDIENCE. Otherwise only onEvent adjusts it from this class.
        val isOpenMessage = matchData?.source == InviteeEvent.OPEN_MESSAGE_AUDIENCE
        if (useInteractionLayout || isOpenMessage) {
            adjustTitleViewTop(this)
        }
    }

    companion object {
        /**
         * Asks the title view to adjust, refreshes each linked user's view for the current match
         * state, then sets the title container's margin. It returns early when the chosen layout
         * path finds no usable parent.
         */
        @JvmStatic
        fun adjustTitleViewTop(matchScoreBarComponent: MatchScoreBarComponent) {
            Logger.i("LiveMatchScoreBarComponent", "adjustTitleViewTop")
            // Both checks read G20(false). In any other state, the linked users' views are left
            // alone.
            val centerUseStatus = AppServices.getMatchService().G20(false) == PkState.MATCH_START
            val isMatchEnd = AppServices.getMatchService().G20(false) == PkState.MATCH_END
            val size = AppServices.getLinkedUserService().getUsers(true).size

            val homeFragment = FragmentResolver.find(matchScoreBarComponent.matchWidget.contentView)
            val titleView = homeFragment?.let { fragment ->
                AbilityLocator.locate<IInteractTitleAbility>(FragmentUtils.getRoot(fragment, null), IInteractTitleAbility::class.java, null)
            }

            // Without a located IInteractTitleAbility, a BattleAdjustTitleViewTopEvent subscriber
            // goes through the data channel with wI0. With one, the ability is located again and
            // qp2() is called on it.
            if (titleView == null) {
                Logger.i("LiveMatchScoreBarComponent", "send adjustTitleViewTop, from dataChannel")
                matchScoreBarComponent.dataChannel?.wI0(BattleAdjustTitleViewTopEvent::class.java, AdjustTitleViewTopSubscriber())
            } else {
                Logger.i("LiveMatchScoreBarComponent", "send adjustTitleViewTop, from dataChannel")
                FragmentResolver.find(matchScoreBarComponent.matchWidget.contentView)
                    ?.let { fragment ->
                        AbilityLocator.locate<IInteractTitleAbility>(FragmentUtils.getRoot(fragment, null), IInteractTitleAbility::class.java, null)
                    }?.qp2()
            }

            // With centerUseStatus, each user's view gets onBattleStart with the linked user count
            // read above.
            AppServices.getLinkedUserService().getLinkedUsers().forEach { user ->
                if (centerUseStatus) {
                    matchScoreBarComponent.matchWidget.G(user.userId)?.onBattleStart(size)
                } else if (isMatchEnd) {
                    matchScoreBarComponent.matchWidget.G(user.userId)?.resetOnMatchEnd()
                }
            }

            // Two linked users give 35dp, unless Tk2() holds for a host. Any other count, or that
            // host case, gives 51dp. With three users, for example, the margin is 51dp.
            val isJusticeBattle = size == 2 && (!AppServices.getMatchService().Tk2() || !AppServices.getLinkedUserService().isHost())

            val widgetToAdjust = matchScoreBarComponent.matchWidget
            val constraintSet = ConstraintSet()
            val rootView: View? = widgetToAdjust.LL ?: widgetToAdjust.contentView

            val parent: ConstraintLayout?
            val containerId: Int
            // Biz mode targets container k44 inside n12, found in LL or else the content view.
            // Otherwise the content view itself must be a ConstraintLayout, with k45 as the
            // target, and the function returns if it is not.
            if (ViewUtils.isInBizMode(widgetToAdjust.dataChannel)) {
                if (rootView == null) return
                parent = rootView.findViewById(R.id.n12)
                containerId = R.id.k44
            } else {
                val layout = widgetToAdjust.contentView as? ConstraintLayout ?: return
                parent = layout
                containerId = R.id.k45
            }

            if (parent != null) {
                // ConstraintSet.clone needs every child of the layout to have an id and throws
                // otherwise. A single child with View.NO_ID (-1) therefore skips the whole margin
                // change with a warning.
                var hasMissingId = false
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i)
                    if (child.id == -1) {
                        hasMissingId = true
                        Logger.w("LiveMatchScoreBarComponent", "A child view without ID was found in parentView. Aborting ConstraintSet.clone(). Child: $child")
                        break
                    }
                }

                if (!hasMissingId) {
                    constraintSet.clone(parent)
                    val targetViewId = containerId
                    val offset = if (isJusticeBattle) 35.0f else 51.0f
                    // Only the target container's margin on side 4 changes; the rest of the cloned
                    // constraints are reapplied unchanged.
                    constraintSet.setMargin(targetViewId, 4, DisplayUtils.dpToPx(offset).toInt())
                    constraintSet.applyTo(parent)
                    Logger.w("LiveMatchScoreBarComponent", "adjuest title num = $isJusticeBattle")
                }
            }
        }
    }
}
