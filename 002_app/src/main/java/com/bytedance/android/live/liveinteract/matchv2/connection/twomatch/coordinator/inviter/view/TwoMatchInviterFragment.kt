/*
 * Shows the panel a host uses to invite a rival host to a two-sided match, and to withdraw a
 * pending invite. onViewCreated finds the views, picks either a team-pair layout or the default
 * layout, and sets the bottom button from the battle state: invite, withdraw, or disabled. It also
 * observes view-model LiveData, which refreshes the countdown view and re-checks the team-pair
 * button. An invite goes through startInvite, then MatchInviteDispatcher, then onInviteResult; a
 * withdraw goes through cancelInvite, whose dialog calls onDismissCallback when confirmed.
 * inviteViewModel, isInviter, pkIconStatus, inviterSource and the callbacks are read in
 * onViewCreated, so they must be set before the view is created.
 */
package com.bytedance.android.live.liveinteract.matchv2.connection.twomatch.coordinator.inviter.view

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.cohost.ui.dialog.InteractDisconnectDialog
import com.bytedance.android.live.liveinteract.match.business.event.BattlePunishFinishedMsgEvent
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyClashMatchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import app.ui.ActionButton3
import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.AnimatedImageView
import app.ui.AppConfig3
import app.ui.BackEventInfo
import app.ui.BattleState
import app.ui.BattleStateHolderStore
import app.ui.CoHostUser
import app.ui.ConstraintSetBuilder
import app.ui.CountdownView
import app.ui.DataChannelProvider
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventTracker31
import app.ui.FragmentManagerKey
import app.ui.GuideShownChecker
import common.ImageLoader3
import app.ui.InviteEntry2
import common.InviterPresenter
import app.ui.InviterSource
import app.ui.Logger13
import common.MatchFeatureGate
import app.ui.MatchInviteDispatcher
import app.ui.MatchInviterViewModelHandler
import app.ui.MatchReporter
import common.MatchType
import app.ui.MultiHostListListener
import app.ui.ObsoleteMarker
import app.ui.PanelConfig12
import common.ResourceUtils
import app.ui.ServiceLocator18
import common.TipView
import common.ViewHooks
import common.ViewUtils
import app.ui.VisibilityAnimator
import online.lihon.tiktok.R

@ObsoleteMarker
class TwoMatchInviterFragment : TwoMatchInviterContract.View(), MultiHostListListener {
    /**
     * Supplies the linked users of each side; when it is null, startInvite always returns early
     * and the team-pair layout is never used.
     */
    var inviteViewModel: MatchInviterViewModelHandler? = null
    var disconnectDialog: InteractDisconnectDialog? = null
    var matchInfoView: CountdownView? = null
    var contentLayout: ConstraintLayout? = null
    var withdrawButton: ActionButton3? = null
    var tipView: TipView? = null
    var inviteEntryView: View? = null
    var avatarRow: View? = null
    var teamPairButton: ActionButton3? = null
    /**
     * Passed to every battle-state lookup, to event reporting and to the withdraw dialog, so it
     * selects which side's state this panel reads.
     */
    var isInviter: Boolean = false
    var eventTracker: InviteEntry2? = null
    var inviterSource: InviterSource? = null
    /**
     * Only the value "pk_icon_1v1_not_available" is checked: it disables the bottom button and
     * skips the self and rival refresh observers.
     */
    var pkIconStatus: String? = null
    /**
     * Replaced with a fresh instance in onBackStackChanged, so code holding the old presenter
     * stops receiving updates.
     */
    var inviterPresenter: InviterPresenter = InviterPresenter(this)

    var dataChannel: DataChannel? = null
    /**
     * Defaults to a no-op; startInvite calls it with both sides' non-empty linked users.
     */
    var onInviteResult: ((matchType: MatchType, selfLinkedUsers: List<CoHostUser> , rivalLinkedUsers : List<CoHostUser>) -> Unit) = { _, _, _ -> }
    var onCancelCallback: (() -> Unit) = { }
    /**
     * Called when the withdraw dialog is confirmed, and when a panel built by showWithdrawButton
     * is cancelled or dismissed.
     */
    var onDismissCallback: (() -> Unit) = { }
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyIyPCYkP319KyoiJyowPCwjJ2HELIOSEnPyohKDswIGsvJiAhLCwiKDs8OmslJzk6PCA+Zzk6LTJiHTg8BSQ4KicaJjMlPSohDjctLiI2JjE="
    }

    /**
     * Passes no dismiss handler, so cancelling or dismissing this default config has no effect
     * beyond the panel itself.
     */
    override fun createSafeArgs(): PanelConfig12 {
        return createPanelConfig(null)
    }

    /**
     * Builds a confirmation dialog whose confirm action calls onDismissCallback. The tracking and
     * reporting at the end run whether or not the dialog could be shown.
     */
    fun cancelInvite() {
        Logger13.i("TwoMatchInvitePanel", "cancelInvite")
        val confirm = {
            onDismissCallback.invoke()
        }
        val disconnectDialog = InteractDisconnectDialog()
        // The dialog is kept in the field, and the show call below goes through that field rather
        // than the local.
        this.disconnectDialog = disconnectDialog
        disconnectDialog.title = ResourceUtils.getString(2131843973)
        disconnectDialog.content = ResourceUtils.getString(2131843974)
        disconnectDialog.contentNum = 3
        disconnectDialog.confirmBtnText = ResourceUtils.getString(2131844035)
        disconnectDialog.cancelBtnText = ResourceUtils.getString(2131843975)
        disconnectDialog.confirmAction = { confirm() }
        disconnectDialog.isInviter = isInviter

        // The dialog is shown only if the data channel exists and holds a FragmentManager under
        // FragmentManagerKey; otherwise it is built and dropped silently.
        DataChannelProvider.from(this)?.run {
            val manager = (this.get(FragmentManagerKey::class.java) as FragmentManager?)
            manager?.run {
                this@TwoMatchInviterFragment.disconnectDialog?.show(this, "InteractDisconnectDialog")
            }
        }
        // inviteByClick is false here, so the reported users come from the view model's per-side
        // map, not from the link service.
        trackInviteEvent("withdraw", "1v1", false)

        MatchReporter.reportWithdraw(0L, "withdraw", isInviter)
    }

    /**
     * Both the cancel path and the dismiss path call the same optional handler, so null makes both
     * no-ops. The countdown state is captured from dataChannel, isInviter and featureEnabledCache
     * at call time, so a later change to those needs a new config.
     */
    fun createPanelConfig(onDismiss: (() -> Unit)?): PanelConfig12 {
        val config = PanelConfig12()
        config.maskVisible = false
        config.showMessage = true
        config.msg = SpannableString.valueOf(ResourceUtils.getString(2131844341))
        config.rejectButtonEnable = true
        config.cancelCallback = { onDismiss?.invoke() }
        config.onDismiss = { onDismiss?.invoke() }
        config.countdownViewState = inviterPresenter.buildCountdownState(dataChannel, isInviter, featureEnabledCache)
        config.dismissDelayTime = 0
        config.applyDefaults()
        config.build()
        return config
    }

    /**
     * The request size comes from the view's current width and height, which are 0 when the view
     * is null or not laid out yet.
     */
    fun bindAvatar(
        avatarImageUrl: ImageModel?,
        avatarView: AnimatedImageView?
    ) {
        val request = ImageLoader3.getInstance().load(avatarImageUrl)
        request.placeholderRes = R.drawable.eqa
        val width = avatarView?.width ?: 0
        val height = avatarView?.height ?: 0
        request.width = width
        request.height = height
        request.autoPlay = true
        request.into(avatarView)
    }

    /**
     * Without a click, the users come from the view-model map: true gives self and false gives
     * rival, and both are null when no value is posted. With a click, self is the link service's
     * linked users and rival is always null.
     */
    fun trackInviteEvent(click: String, target: String, inviteByClick: Boolean) {
        val coHostLinkedUsers = ServiceLocator18.linkService().getLinkedUsers(true)
        val (selfLinkedUsers, rivalLinkedUsers)
            = if (!inviteByClick) {
            inviteViewModel?.linkedUsersBySide?.let {
                it.value?.let { pair ->
                    Pair(pair[true], pair[false])
                }
            } ?: Pair(null, null)
        } else {
            Pair(coHostLinkedUsers, null)
        }
        EventTracker31.report(
            eventClick = click,
            selfLinkedUsers = selfLinkedUsers,
            rivalLinkedUsers = rivalLinkedUsers,
            selfIsInviter = isInviter,
            eventTarget = target,
            userBeInvitedAfterHost = false,
            autoInvite = avatarRow?.let { ViewUtils.isViewVisible(it) } ?: false,
            invitedClick = inviteByClick
        )
    }

    /**
     * The checks run in order and the first match wins. For example, a state at or above INVITED
     * with linked guests present records only the already-invited tip. A disabled button still
     * receives clicks so they can be logged instead of starting an invite.
     */
    fun updateTeamPairButton() {
        var disabledTips: Int? = null
        var disabledReason: String? = null
        val myState: BattleState = ServiceLocator18.battleService().getBattleState(isInviter)
        when {
            myState >= BattleState.INVITED -> {
                disabledTips = 2131858979
                disabledReason = "onClick: teamPairButton is disabled already invited"
            }
            MatchFeatureGate.isEnabled() &&
                    ServiceLocator18.linkService().getSelfHostRoomLinkedGuests().isNotEmpty() -> {
                disabledTips = 2131853648
                disabledReason = "onClick: teamPairButton is disabled, getSelfHostRoomLinkedGuests().isNotEmpty()"
            }
            GuideShownChecker.isCatchingBeans() -> {
                disabledTips = 2131853519
                disabledReason = "onClick: teamPairButton is disabled, currently in catch beans"
            }
            GuideShownChecker.isTakingStage() -> {
                disabledTips = 2131853520
                disabledReason = "onClick: teamPairButton is disabled, currently in take the stage"
            }
        }
        // Both values are set together in every branch, so this test is true exactly when some
        // blocking condition matched.
        if (disabledTips != null && disabledReason != null) {
            teamPairButton?.isEnabled = false
            teamPairButton?.setAllowClickWhenDisabledCompat(true)
            teamPairButton?.let {
                ViewHooks.setOnClickListener(it, View.OnClickListener {
                    Logger13.i("TwoMatchInvitePanel",
                        "disabledReason=$disabledReason,disabledTips = $disabledTips")
                })
            }
        } else {
            teamPairButton?.isEnabled = true
            teamPairButton?.let {
                ViewHooks.setOnClickListener(it, View.OnClickListener {
                    startInvite()
                })
            }
        }
    }

    /**
     * Skipped entirely when either match setting is enabled. Otherwise it forwards the prepare
     * response's gift description, or a fresh Text when that response or description is missing,
     * with the final flag false.
     */
    fun sendGiftEventDesc() {
        if(LiveMatchTeamPairSetting.isEnable() || LiveCoHostIcyClashMatchSetting.isEnable()) {
            return
        }
        Logger13.i("TwoMatchInvitePanel", "giftEventDesc = ${BattleStateHolderStore.prepareResponse?.giftEventDesc}")
        inviterPresenter.updateGiftEventDesc(
            isInviter,
            BattleStateHolderStore.prepareResponse?.giftEventDesc ?: Text().also {
                it.defaultPattern = ""
            }, false
        )
    }

    /**
     * The match type is always 1V1 here. Both sides must have at least one linked user; otherwise
     * the attempt is logged as an error and dropped.
     */
    fun startInvite() {
        Logger13.i("TwoMatchInvitePanel", "start Invite")
        var matchType = MatchType.MATCH_TYPE_1V1
        val (selfLinkedUsers, rivalLinkedUsers) = inviteViewModel?.linkedUsersBySide?.let {
            Pair(it.value?.get(true), it.value?.get(false))
        } ?: Pair(null, null)

        if (selfLinkedUsers.isNullOrEmpty() || rivalLinkedUsers.isNullOrEmpty()) {
            Logger13.e("TwoMatchInvitePanel", "self or rival is empty")
            return
        }

        // The first lambda delivers the result to onInviteResult. The other two track a confirm
        // click, targeting "1v1_invite" and "1v1" respectively.
        MatchInviteDispatcher.dispatch(
            {
                onInviteResult.invoke(matchType, selfLinkedUsers, rivalLinkedUsers)
            },
            {
                trackInviteEvent("confirm", "1v1_invite", true)
                Logger13.i("TwoMatchInvitePanel", "onTrackEvent")
            },
            {
                trackInviteEvent("confirm", "1v1", true)
            }
        )
    }



    /**
     * Turns the bottom button into a withdraw button. The 500 ms debounce keeps a quick double tap
     * from building two dialogs.
     */
    fun showWithdrawButton() {
        withdrawButton?.applyStyle(R.style.a8a)
        withdrawButton?.text = ResourceUtils.getString(2131842549)
        withdrawButton?.isEnabled = true
        withdrawButton?.let {
            ViewUtils.setDebouncedClickListener(500L, it) {
                cancelInvite()
            }
        }
        val currentLinkedUserCount = ServiceLocator18.linkService().getLinkedUsers(true).size
        Logger13.i("TwoMatchInvitePanel", "showWithdrawBtn coHostLinkedUserCount:${currentLinkedUserCount}")
        // For example, with one linked user the panel config is replaced by one whose dismiss
        // calls onDismissCallback; with two or more, the current config is kept.
        if (currentLinkedUserCount < 2) {
            val onDismiss = {
                onDismissCallback.invoke()
            }
            featureEnabledCache.updatePanelConfig(createPanelConfig(onDismiss))
        }
        sendGiftEventDesc()
    }


    /**
     * The other back-stack callbacks are left empty on purpose; only onBackStackChanged reacts.
     */
    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {
    }

    override fun onBackStackChangeProgressed(backEvent: BackEventInfo) {
    }

    override fun onBackStackChangeCancelled() {
    }

    override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {
    }

    /**
     * Rebuilds the presenter as the non-inviter side. If featureEnabledCache has no root view, the
     * method returns after the new presenter is already set up but before it is bound.
     */
    override fun onBackStackChanged() {
        inviterPresenter = InviterPresenter(this)
        inviterPresenter.setup(false)
        val rootView = featureEnabledCache?.rootView ?: return
        inviterPresenter.bind(rootView, featureEnabledCache,
            {
                startInvite()
            }
        )
        // Unlike sendGiftEventDesc, this always runs regardless of the match settings, with
        // isInviter false and the final flag true.
        inviterPresenter.updateGiftEventDesc(
            false,
            BattleStateHolderStore.prepareResponse?.giftEventDesc ?: Text().also {
                it.defaultPattern = ""
            }, true
        )
    }

    /**
     * Returns null when the inflated result is not a View.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewHooks.inflate(inflater, R.layout.gl4, container, false) as? View
        // Sets the view-tree owners so that lookups from child views find this fragment's view
        // lifecycle, view-model store and saved-state registry. runCatching swallows any failure
        // here, so the view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        // Removes the data-channel observers registered with this fragment as owner, including the
        // punish-finished observer added in onViewCreated.
        DataChannelProvider.from(this)?.apply {
            this.removeObservers(this@TwoMatchInviterFragment)
        }
        childFragmentManager.LLD(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        childFragmentManager.LLD(this)
        // Attaches the fragment each time it starts, after super.onStart.
        featureEnabledCache.attachFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is set up and bound before the layout choice below, because both branches
        // restyle views the presenter has already bound.
        inviterPresenter.setup(isInviter)
        matchInfoView = (view.findViewById<CountdownView>(R.id.os2))
        withdrawButton = (view.findViewById<ActionButton3>(R.id.cxz))
        contentLayout = view.findViewById(R.id.jf8)
        inviteEntryView = view.findViewById(R.id.os4)
        avatarRow = view.findViewById(R.id.osz)
        teamPairButton = view.findViewById(R.id.yn2)
        inviterPresenter.bind(view, featureEnabledCache, { startInvite() })
        UserService.getInstance().user().currentUser.id
        if (MatchFeatureGate.isEnabled()) {
            // The tip is shown at most three times
            val tipsShownMaxCount = AppConfig3.teamPairTipShowCount.getValue().toInt()
            if (tipsShownMaxCount < 3) {
                // The tip appears only when the self room has linked guests. Each showing raises
                // the stored count by one, and a tap on the tip hides it.
                if (ServiceLocator18.linkService().getSelfHostRoomLinkedGuests().isNotEmpty()) {
                    AppConfig3.teamPairTipShowCount.setValue(AppConfig3.teamPairTipShowCount.getValue().toInt() + 1)
                    tipView = view.findViewById(R.id.p0t)
                    tipView?.let { ViewUtils.show(it) }
                    tipView?.setOnClickListener {
                        tipView?.let { tip -> ViewUtils.hide(tip) }
                    }
                }
            }
        }

        val selfHostLinkUsers = ServiceLocator18.linkService().getLinkedUsers(true)
        matchInfoView?.refresh()
        // Linked users are initialised only when the view model has none, so an existing list
        // survives the view being recreated.
        if (inviteViewModel?.linkedUsers?.value.isNullOrEmpty()) {
            inviteViewModel?.initLinkedUsers(selfHostLinkUsers)
        }
        // The team-pair layout requires a view model, the team-pair setting, and a source other
        // than the friend rank.
        if (inviteViewModel != null &&
            LiveMatchTeamPairSetting.isEnable() &&
            inviterSource != InviterSource.INVITER_FROM_FRIEND_RANK
        ) {
            // Team pair mode: the withdraw button moves into the match info view
            val withdrawButtonId = withdrawButton?.id ?: 0

            val guest1View = matchInfoView?.findViewById<View>(R.id.user_info_self)
            val guest1ViewId = guest1View?.id ?: 0

            val guest2View = matchInfoView?.findViewById<View>(R.id.user_info_rival_three)

            val countdownContainer = matchInfoView?.findViewById<View>(R.id.rd6)
            val countdownContainerId = matchInfoView?.id ?: 0

            // The countdown container and both user views get a top margin of 0 and a height of
            // 60dp.
            countdownContainer?.let { ViewUtils.setTopMargin(DpConverter.toIntPx(DimenUtils.dp(0)), it) }
            countdownContainer?.let { ViewUtils.setLayoutHeight(DpConverter.toIntPx(DimenUtils.dp(60)), it) }
            guest1View?.let {
                ViewUtils.setTopMargin(DpConverter.toIntPx(DimenUtils.dp(0)), it)
                ViewUtils.setLayoutHeight(DpConverter.toIntPx(DimenUtils.dp(60)), it)
            }
            guest2View?.let {
                ViewUtils.setTopMargin(DpConverter.toIntPx(DimenUtils.dp(0)), it)
                ViewUtils.setLayoutHeight(DpConverter.toIntPx(DimenUtils.dp(60)), it)
            }

            // The button must be detached from its current parent first, because Android's addView
            // throws IllegalStateException for a child that already has a parent.
            val rootContainer = withdrawButton?.parent
            if (rootContainer is ViewGroup) {
                ViewHooks.removeView(withdrawButton, rootContainer)
            }
            matchInfoView?.addView(withdrawButton)

            matchInfoView?.let { ViewUtils.setLayoutMinHeight(DpConverter.toIntPx(DimenUtils.dp(170)), it) }
            // Cloning from matchInfoView keeps its existing constraints. The button is placed
            // below the self user view, with 16dp margins above and below.
            val constraintSet = ConstraintSetBuilder()
            constraintSet.clone(matchInfoView)
            constraintSet.connect(withdrawButtonId, ConstraintSet.TOP, guest1ViewId, ConstraintSet.BOTTOM)
            constraintSet.connect(withdrawButtonId, ConstraintSet.START, countdownContainerId, ConstraintSet.START)
            constraintSet.connect(withdrawButtonId, ConstraintSet.END, countdownContainerId, ConstraintSet.END)
            constraintSet.connect(withdrawButtonId, ConstraintSet.BOTTOM, countdownContainerId, ConstraintSet.BOTTOM)
            constraintSet.setMargin(withdrawButtonId, ConstraintSet.TOP, DpConverter.toIntPx(DimenUtils.dp(16)))
            constraintSet.setMargin(withdrawButtonId, ConstraintSet.BOTTOM, DpConverter.toIntPx(DimenUtils.dp(16)))
            constraintSet.applyTo(matchInfoView)

            matchInfoView?.invalidate()
            matchInfoView?.setBackgroundResource(R.drawable.e49)
            matchInfoView?.showTeamPairStyle()
            // The team-pair style swaps the content layout for the avatar row.
            contentLayout?.let { ViewUtils.hide(it) }
            avatarRow?.let { ViewUtils.show(it) }

            val avatarImageLeft = avatarRow?.findViewById<AnimatedImageView>(R.id.user_avatar_left)
            val avatarImageRight = avatarRow?.findViewById<AnimatedImageView>(R.id.user_avatar_right)
            val linkedInfos = inviteViewModel?.linkedUsers?.value
            inviteViewModel?.rivalLinkedUsers?.value
            // With a single linked user neither the avatars nor the team pair button are updated
            if (linkedInfos.isNullOrEmpty()) {
                updateTeamPairButton()
            } else if (linkedInfos.size >= 2) {
                val avatarImageUrl = linkedInfos.getOrNull(0)?.user?.avatarThumb
                bindAvatar(avatarImageUrl, avatarImageLeft)
                val avatarImageUrl2 = linkedInfos.getOrNull(1)?.user?.avatarThumb
                bindAvatar(avatarImageUrl2, avatarImageRight)
                updateTeamPairButton()
            }
        } else {
            matchInfoView?.setBackgroundResource(0)
            matchInfoView?.showDefaultStyle()
            contentLayout?.let { ViewUtils.show(it) }
            avatarRow?.let { ViewUtils.hide(it) }
            // With teamPairMode false, the inviteType observer below only logs and never touches
            // the team-pair button.
            inviteViewModel?.teamPairMode = false
        }
        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed even if the fragment lives on.
        inviteViewModel?.let { viewModel ->
            if (pkIconStatus != "pk_icon_1v1_not_available") {
                viewModel.selfInfoUpdate.observe(viewLifecycleOwner) {
                    matchInfoView?.refresh()
                }
                viewModel.rivalInfoUpdate.observe(viewLifecycleOwner) {
                    matchInfoView?.refresh()
                }
            }

            viewModel.inviteEntryUpdate.observe(viewLifecycleOwner) {
                matchInfoView?.refresh()
            }
            viewModel.linkedGuestsUpdate.observe(viewLifecycleOwner) {
                updateTeamPairButton()
            }
            viewModel.teamPairStateUpdate.observe(viewLifecycleOwner) {
                updateTeamPairButton()
            }
            viewModel.inviteType.observe(viewLifecycleOwner) { matchType ->
                Logger13.i("TwoMatchInvitePanel", "currentInviteType = $matchType")
                if (viewModel.teamPairMode) {
                    updateTeamPairButton()
                }
            }
        }
        // States from INVITED up to but not including MATCH_START give a withdraw button, and
        // states below INVITED give an invite button. At MATCH_START or later, the button keeps
        // its inflated state unless the unavailable status applies.
        val myState = ServiceLocator18.battleService().getBattleState(isInviter)
        // The button is disabled but still clickable, with an empty listener, so taps are consumed
        // and do nothing.
        if (pkIconStatus == "pk_icon_1v1_not_available") {
            withdrawButton?.let {
                it.applyStyle(R.style.a7m)
                it.text = ResourceUtils.getString(2131855154)
                it.isEnabled = false
                it.setAllowClickWhenDisabledCompat(true)
                ViewHooks.setOnClickListener(it, View.OnClickListener { })
                sendGiftEventDesc()
            }
        } else if (myState >= BattleState.INVITED && myState < BattleState.MATCH_START) {
            Logger13.i("jdoe", "showWithdrawBtn")
            showWithdrawButton()
        } else if (ServiceLocator18.battleService().getBattleState(isInviter) < BattleState.INVITED) {
            withdrawButton?.reset()
            matchInfoView?.let {
                val visibility = it.visibility
                it.visibility = View.VISIBLE
                VisibilityAnimator.onVisibilityChanged(visibility, View.VISIBLE, it)
            }
            // The button uses the same string resource as the message in createPanelConfig.
            withdrawButton?.text = ResourceUtils.getString(2131844341)
            withdrawButton?.applyStyle(R.style.a7n)
            withdrawButton?.isEnabled = true
            withdrawButton?.let {
                ViewUtils.setDebouncedClickListener(500L, it) {
                    startInvite()
                }
            }
            sendGiftEventDesc()
        }

        // A finished punishment re-checks the team-pair button; this observer is removed in
        // onDestroy.
        DataChannelProvider.from(this)?.observeEvent(BattlePunishFinishedMsgEvent::class.java,
            this@TwoMatchInviterFragment
        ) {
            updateTeamPairButton()
        }
        withdrawButton?.let {
            // The state is read again after 600 ms, so the panel show is reported only if the
            // invite is still pending at that moment.
            HandlerHook.viewPostDelay(it, Runnable {
                val state = ServiceLocator18.battleService().getBattleState(isInviter)
                if (state >= BattleState.INVITED && state < BattleState.MATCH_START) {
                    MatchReporter.reportPanelShow(isInviter)
                }
            }, 600L)
        }
    }
}
