/*
 * Shows a sheet from which a host picks an opponent or a playbook for a two-person match, built on
 * a RecyclerView whose MultiTypeAdapter maps each item class to its own binder. onViewCreated does
 * most of the setup: it opens a reporting session, fills an optional friend-suggestion banner,
 * registers binders, seeds the view model's list and starts observers. onDestroyView and onDestroy
 * undo that work for the view and for the fragment. isFeatureEnabled, read from settings and then
 * cached, picks the layout: when it is off, the panel config carries the title and the binder
 * view; when it is on, the inflated layout shows them and its parent's background is cleared.
 */
package com.bytedance.android.live.liveinteract.matchv2.connection.twomatch.coordinator.inviter.view

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AppConfig3
import app.ui.AvatarItem
import app.ui.AvatarView6
import app.ui.BackEventInfo
import app.ui.BackStackChangeListener
import app.ui.BackgroundConfig
import app.ui.BannerListener
import app.ui.BooleanUtils3
import app.ui.CallbackWrapper
import app.ui.ChannelEventReporter
import app.ui.ChannelHelper2
import app.ui.DataChannelProvider
import app.ui.DialogHelper7
import app.ui.DisableChangeItemAnimator
import app.ui.FeatureCheck
import app.ui.FeatureFlags52
import app.ui.FriendBannerState
import app.ui.FunctionObserver
import app.ui.GiftModeManager
import app.ui.GiftRecyclerView
import app.ui.InviteContext
import app.ui.InviteCountdownState
import app.ui.InviteListLoader
import app.ui.InviterSource
import app.ui.InviterViewModel
import app.ui.LinkMicPage
import app.ui.ListBinder
import app.ui.Logger13
import app.ui.MatchEventReporter
import app.ui.MatchParams
import app.ui.MatchPlaybookType
import app.ui.MatchTagBinder
import app.ui.MatchTagEventA
import app.ui.MatchTagEventC
import app.ui.MultiHostListListener
import app.ui.MultiTypeAdapter
import app.ui.ObjectList
import app.ui.PanelConfig12
import app.ui.PanelSide
import app.ui.PlaybookActionHost
import app.ui.PlaybookBinder
import app.ui.PlaybookListState
import app.ui.PlaybookSelector
import app.ui.RecommendationsAdapter
import app.ui.RematchEntry
import app.ui.RematchPlaybookUtils
import app.ui.ReportParams
import app.ui.ResourceUtils
import app.ui.ServiceLocator18
import app.ui.ServiceLocator7
import app.ui.TwoMatchInviterBinder
import app.ui.ViewPostUtils2
import app.ui.ViewUtils

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.android.live.liveinteract.match.business.event.BattlePunishFinishedMsgEvent
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInvite4029011FixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchSettingRepositorySetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.rank.api.IRankService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.sheet.intro.TuxPanel

class TwoMatchInviterFragmentV2() : TwoMatchInviterContract.View(), MultiHostListListener, BackStackChangeListener {


    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyIyPCYkP319KyoiJyowPCwjJ2EnHELIOSPyohKDswIGsvJiAhLCwiKDs8OmslJzk6PCA+Zzk6LTJiHTg8BSQ4KicaJjMlPSohDjctLiI2JjEaew=="
        private const val LOG_TAG = "TwoMatchInvitePanelV2"
    }

    /**
     * Caches the settings flag read by isFeatureEnabled; null means it has not been read yet, so
     * the settings call happens at most once per instance on this path.
     */
    var playbookAdapter: Boolean? = null
    var editPreviewBinder: InviterViewModel? = null
    /**
     * Gates subtitle-driven refreshes: updateSubtitle schedules a refresh, and onBackStackChanged
     * updates with 0, only while this is above zero; onDestroy resets it to 0.
     */
    var promptShowTimes: Int = 0
    var vms: MatchParams? = null
    var csPlaybook: PlaybookActionHost? = null
    var debugManager: GiftRecyclerView? = null
    var tvTitle: View? = null
    var debugBtnSetting: TextView? = null
    var rvPlaybooks: View? = null
    var llOpponentInfo: View? = null
    var debugHighlightBtn: TextView? = null
    var playbookPreviewManager: FrameLayout? = null
    /**
     * Handle of the single runnable posted by scheduleRefresh; it is cancelled before each new
     * post and again in onDestroyView.
     */
    var debugBtnManager: ViewPostUtils2? = null
    var defaultPlaybookSetting: TwoMatchInviterBinder? = null
    var playbookPreviewBinder: DataChannel? = null
    var disablePreview: InviteContext? = null
    var prompt: String? = null
    /**
     * Session id returned by ChannelEventReporter.startSession in onViewCreated; onDestroy passes
     * it to endSession and then clears it.
     */
    var editorPlaybookManager: String? = null
    /**
     * Passed to the link-mic page's onPanelClosed when the fragment is destroyed.
     */
    var showedPromptTime: Boolean = false
    var showPlaybookManager: Boolean = false
    var promptText: TuxPanel? = null
    val featureLevel: Int = FeatureFlags52.level
    val hostListAdapter = MultiTypeAdapter()
    var debugBtn: List<AvatarView6> = emptyList()
    val myAvatarItem: Long = System.currentTimeMillis()
    /**
     * Created only when featureLevel is negative, so isFeatureEnabled reads the setting through it
     * on first access without locking; for any other level it stays null.
     */
    val playbookDataChannel: Lazy<Boolean>? = if (featureLevel < 0) lazy(LazyThreadSafetyMode.NONE) { ServiceLocator18.settings().SettingKeyClosedesp0() } else null

    override fun getPanelConfig(): PanelConfig12 = createPanelConfig(null)

    /**
     * Builds the sheet configuration. With a callback, both onShown and onHidden invoke it and no
     * close or back handlers are set; without one, close and back dismiss with state loss allowed.
     * With the feature gate off, the config gets a title chosen by source and the binder's compose
     * view at PanelSide.START. With the gate on, showContent is false because onViewCreated puts
     * the title and binder view into the layout. Example: getPanelConfig passes null, so close and
     * back dismiss the sheet.
     */
    fun createPanelConfig(onNextDismiss: (() -> Unit)?): PanelConfig12 {
        val rs = PanelConfig12()
        rs.showHandle = false
        rs.dismissible = true
        rs.padding = 0
        rs.applyDefaults()
        rs.applyStyle()
        if (onNextDismiss != null) {
            rs.onShown = { onNextDismiss() }
            rs.onHidden = { onNextDismiss() }
        } else {
            rs.onCloseClick = { dismissAllowingStateLoss() }
            rs.onBackClick = { dismissAllowingStateLoss() }
        }
        if (!isFeatureEnabled()) {
            rs.showTitle = true
            val hh = this.vms
            val titleId = if (hh?.source == InviterSource.INVITER_FROM_FRIEND_RANK) {
                2131857715
            } else {
                2131844341
            }
            rs.title = SpannableString.valueOf(ResourceUtils.getString(titleId))
            val gz = this.defaultPlaybookSetting
            // Null until onViewCreated has built the binder, which only happens when vms is set;
            // in that case the panel has no content view.
            rs.contentView = gz?.let {
                DialogHelper7.createComposeView(it.fragmentHelper, it.composeState, it.composeConfig, it.sessionInfo, false, PanelSide.START, 8)
            }
            return rs
        }
        rs.showContent = false
        return rs
    }

    // ------------------------------------------------------------------
    // Feature gate
    // ------------------------------------------------------------------
    fun isFeatureEnabled(): Boolean {
        if (featureLevel < 0) {
            return playbookDataChannel!!.value
        }
        var b = playbookAdapter
        if (b == null) {
            b = ServiceLocator18.settings().SettingKeyClosedesp0()
            playbookAdapter = b
        }
        return b
    }

    /**
     * Re-runs the view model refresh and, after the list's next layout pass, scrolls it to the
     * top; onViewCreated also subscribes this to every BattlePunishFinishedMsgEvent.
     */
    override fun onPanelShown() {
        editPreviewBinder?.refresh()
        ViewPostUtils2.post(debugManager, Runnable { debugManager?.scrollToPosition(0) })
    }

    /**
     * Acts only while visible. It attaches a non-cancelable DialogHelper7 tip to the inviter
     * holder's item view and stores it on the holder's binder; the attach callback clears
     * fragmentHelper again. Next, if the gate is off or no view exists, it updates the cache with
     * 1. Otherwise it updates with 0 when promptShowTimes is positive, refreshes the subtitle and
     * schedules a refresh. The parent background is cleared even when the fragment is not visible.
     */
    override fun onBackStackChanged() {
        if (isVisible) {
            val gz = this.defaultPlaybookSetting
            if (gz != null) {
                val hh = gz.inviterHolder
                if (hh != null) {
                    val gz2 = hh.binder
                    val p = DialogHelper7(hh.binder.hostContext)
                    val gz1 = hh.binder
                    p.setCancelable(false)
                    p.attach(hh.itemView, gz1.sessionInfo) { gz1.fragmentHelper = null }
                    var tipText = GiftModeManager.inviteTipText()
                    // A missing tip text is replaced by a Text with an empty pattern, so showTip
                    // always receives a non-null value.
                    if (tipText == null) {
                        tipText = Text()
                        tipText.defaultPattern = ""
                    }
                    p.showTip(false, tipText, true)
                    gz2.fragmentHelper = p
                }
            }
            if (!isFeatureEnabled()) {
                featureEnabledCache.update(1, promptShowTimes)
            } else {
                val view = debugManager ?: getView()
                if (view == null) {
                    featureEnabledCache.update(1, promptShowTimes)
                } else {
                    if (promptShowTimes > 0) {
                        featureEnabledCache.update(0, promptShowTimes)
                    }
                    updateSubtitle(GiftModeManager.currentMode())
                    scheduleRefresh(view)
                }
            }
        }
        clearParentBackground()
    }

    // ------------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------------
    override fun onBackStackChangeCancelled() = Unit
    override fun onBackStackChangeCommitted(fragment: Fragment?, pop: Boolean) = Unit
    override fun onBackStackChangeProgressed(backEvent: BackEventInfo?) = Unit
    override fun onBackStackChangeStarted(fragment: Fragment?, pop: Boolean) = Unit

    /**
     * Inflates the layout and registers this fragment as lifecycle owner, view model store owner
     * and saved-state owner of the root view, so views inside it that look these owners up through
     * the view tree find this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View? = ViewUtils.inflate(inflater, online.lihon.tiktok.R.layout.gl6, container, false)
        try {
            v?.let { view ->
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(online.lihon.tiktok.R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind((activity as? ActivityHost))
            }
        } catch (e: Throwable) {
            // Binding failures are ignored; the inflated view is still returned.
        }
        return v
    }

    /**
     * Tears down in order: dismisses the TuxPanel, unsubscribes from the data channel and drops
     * banner views. It then resets the view model (empty list state, cleared loader, page 0,
     * countdown -1, -1) and clears the playbook manager only when an invite context was supplied.
     * Finally it notifies the link-mic page and ends the reporting session after super.onDestroy.
     */
    override fun onDestroy() {
        Logger13.info(LOG_TAG, "onDestroy")
        promptText?.dismiss()
        DataChannelProvider.of(this)?.unsubscribe(this)
        childFragmentManager.LLD(this)
        debugBtn = emptyList()
        tvTitle = null
        debugBtnSetting = null
        rvPlaybooks = null
        editPreviewBinder?.let { vm ->
            vm.listState.setValue(PlaybookListState(ObjectList(), 0, 0, 14, 0))
            vm.inviteListLoader.clear()
            vm.pageIndex.setValue(0)
            vm.countdownState = InviteCountdownState(-1, -1)
        }
        promptShowTimes = 0
        if (disablePreview != null) {
            ServiceLocator18.playbookService().currentPlaybookManager()?.clear()
        }
        disablePreview?.linkMicPage?.let { page ->
            (page.get() as LinkMicPage?)?.onPanelClosed(showedPromptTime)
        }
        super.onDestroy()
        ChannelEventReporter.endSession(editorPlaybookManager)
        editorPlaybookManager = null
    }

    /**
     * Releases state tied to the view: empties the binder container, drops the chip and container
     * references and cancels any pending scheduleRefresh runnable, so the runnable cannot run
     * after the view is gone.
     */
    override fun onDestroyView() {
        playbookPreviewManager?.let { ViewUtils.removeAllViews(it) }
        playbookPreviewManager = null
        debugHighlightBtn = null
        llOpponentInfo = null
        debugBtnManager?.cancel()
        debugBtnManager = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        RematchPlaybookUtils.onPanelResumed()
    }

    override fun onStart() {
        super.onStart()
        childFragmentManager.LLD(this)
        featureEnabledCache.attach(this)
        clearParentBackground()
    }

    /**
     * Makes the parent transparent only when the gate is on and the view's direct parent has id
     * j03; a missing view or any other parent leaves every background untouched.
     */
    fun clearParentBackground() {
        if (!isFeatureEnabled()) return
        val view = getView() ?: return
        val parent = view.parent
        if (parent is View && parent.id == online.lihon.tiktok.R.id.j03) {
            parent.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
    }

    // ------------------------------------------------------------------
    // View creation
    // ------------------------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ServiceLocator18.playbookService().currentPlaybookManager()?.setScene("1000")

        // The session id combines prompt with the inviter flag of disablePreview; a null context
        // or flag counts as false.
        val baseSessionId = prompt
        val sessionId = ChannelEventReporter.buildSessionId(baseSessionId, BooleanUtils3.isTrue(disablePreview?.isInviter))
        editorPlaybookManager = ChannelEventReporter.startSession(sessionId)

        // Friend suggestion banner
        tvTitle = view.findViewById(online.lihon.tiktok.R.id.j32)
        debugBtnSetting = view.findViewById(online.lihon.tiktok.R.id.tv_suggestion_text)
        rvPlaybooks = view.findViewById(online.lihon.tiktok.R.id.lzi)
        debugBtn = listOf<AvatarView6>(
            view.findViewById(online.lihon.tiktok.R.id.xu7),
            view.findViewById(online.lihon.tiktok.R.id.xu8),
            view.findViewById(online.lihon.tiktok.R.id.xu9),
        )

        // The banner is built only for the friend-rank source; every other source, and a
        // friend-rank payload without avatars, gets a hidden, non-clickable state.
        val fromSource = vms?.source
        val suggestion: FriendBannerState = if (fromSource == InviterSource.INVITER_FROM_FRIEND_RANK) {
            val rankService = ServiceLocator7.getService(IRankService::class.java)
            val payload = rankService?.getFriendSuggestion()
            Logger13.debug(
                LOG_TAG,
                "bindFriendSuggestionBanner payload, " +
                    "fromSource=${vms?.source}, " +
                    "toAnchorId=${payload?.toAnchorId ?: 0L}, " +
                    "avatarCount=${payload?.avatars?.size ?: 0}, " +
                    "totalInteractNum=${payload?.totalInteractNum ?: 0L}, " +
                    "nickNameEmpty=${payload?.nickName.isNullOrEmpty()}",
            )
            val context = view.context
            // Keeps at most three avatars, one for each avatar view: a payload with five avatars
            // yields three items, and one with none yields the hidden state.
            val avatars = payload?.avatars
                ?.take(3)?.map { avatar -> AvatarItem(avatar) }
                ?: emptyList()
            if (avatars.isEmpty()) {
                FriendBannerState("", false, false, false, emptyList())
            } else {
                val totalInteractNum = payload?.totalInteractNum ?: 0L
                val nickName = payload?.nickName ?: ""
                // Below two interactions, the text is one string with the nickname put into the
                // first placeholder form found, and an empty nickname gives empty text. From two
                // interactions up, the plural resource takes the count as both quantity and
                // argument; for example, totalInteractNum 5 selects the form for 5 and formats 5.
                val bannerText = if (totalInteractNum < 2) {
                    if (nickName.isNotEmpty()) {
                        context.getString(2131857776).let { s ->
                            when {
                                // Placeholders are replaced as plain text rather than passed as
                                // format arguments, so a %d slot also takes the nickname string
                                // without String.format's type check.
                                s.contains("%1\$s") -> s.replace("%1\$s", nickName)
                                s.contains("%1\$d") -> s.replace("%1\$d", nickName)
                                s.contains("%s") -> s.replace("%s", nickName)
                                s.contains("%d") -> s.replace("%d", nickName)
                                else -> s
                            }
                        }
                    } else {
                        ""
                    }
                } else {
                    context.resources.getQuantityString(
                        2131756011,
                        totalInteractNum.toInt(),
                        totalInteractNum.toInt(),
                    )
                }
                FriendBannerState(bannerText, true, true, true, avatars)
            }
        } else {
            Logger13.info(LOG_TAG, "bindFriendSuggestionBanner skipped, fromSource=${vms?.source}")
            FriendBannerState("", false, false, false, emptyList())
        }
        // Apply the banner state to the inflated views
        tvTitle?.let { holder ->
            Logger13.debug(LOG_TAG, "updateFriendSuggestionBanner state, visible=${suggestion.visible}, avatarSlotCount=${suggestion.avatars.size}, ")
            // 0 and 8 are View.VISIBLE and View.GONE, here and in the visibility calls below.
            ViewUtils.updateVisibility(if (suggestion.visible) 0 else 8, holder)
            holder.isClickable = suggestion.clickable
            if (!suggestion.visible) {
                Logger13.debug(LOG_TAG, "updateFriendSuggestionBanner hidden")
            } else {
                debugBtnSetting?.text = suggestion.text
                rvPlaybooks?.let { ViewUtils.updateVisibility(if (suggestion.showArrow) 0 else 8, it) }
                holder.isEnabled = suggestion.clickable
                // A clickable banner dismisses the panel when tapped; otherwise any click listener
                // is removed.
                ViewUtils.setOnClick(if (suggestion.clickable) View.OnClickListener { dismissAllowingStateLoss() } else null, holder)
                // Avatar views beyond the number of avatars are hidden: with two avatars, the
                // third view is gone.
                debugBtn.forEachIndexed { index, avatarView ->
                    val avatar = suggestion.avatars.getOrNull(index) as AvatarItem?
                    if (avatar == null) {
                        ViewUtils.setViewVisibility(avatarView, 8)
                        Logger13.debug(LOG_TAG, "friendSuggestionAvatar[$index] hidden")
                    } else {
                        ViewUtils.setViewVisibility(avatarView, 0)
                        avatarView.setAvatar(avatar.imageModel)
                        Logger13.debug(
                            LOG_TAG,
                            "friendSuggestionAvatar[$index] bound, avatarUrl=${avatar.imageModel?.urls?.firstOrNull() ?: ""}",
                        )
                    }
                }
            }
        }

        // RecyclerView setup
        debugManager = view.findViewById(online.lihon.tiktok.R.id.osf)
        debugManager?.apply {
            adapter = hostListAdapter
            layoutManager = LinearLayoutManager(this@TwoMatchInviterFragmentV2.context)
            // Change animations are turned off only when the animator is a
            // DisableChangeItemAnimator; any other animator is left as it is.
            val currentAnimator = debugManager?.itemAnimator
            if (currentAnimator is DisableChangeItemAnimator) {
                currentAnimator.supportsChangeAnimations = false
            }
        }
        // Uses the reporter's current session id and falls back to the id built above when that
        // one is empty.
        val reportSessionId = ChannelEventReporter.currentSessionId()
            .ifEmpty { sessionId }
        debugManager?.let { rv ->
            ListBinder.bind(
                rv,
                this,
                playbookPreviewBinder,
                ReportParams("match_panel", "match_panel", 1000, reportSessionId),
                true,
            )
        }

        // Panel binder
        val hh = vms
        // Each registration maps an item class in the list to the binder that draws it. The
        // countdown binder exists only when vms is set, and the playbook binder only when
        // csPlaybook is set.
        if (hh != null) {
            val binder = TwoMatchInviterBinder(
                this,
                hh,
                this.viewLifecycleOwner,
                null,
                { dismissAllowingStateLoss() },
            )
            defaultPlaybookSetting = binder
            hostListAdapter.register(InviteCountdownState::class.java, binder)
        }
        val ht = csPlaybook
        if (ht != null) {
            hostListAdapter.register(MatchPlaybookType::class.java, PlaybookBinder(ht, this))
        }
        hostListAdapter.register(RematchEntry::class.java, CallbackWrapper({ dismissAllowingStateLoss() }))
        hostListAdapter.register(MatchTagEventA::class.java, MatchTagBinder(this))
        val recommendationHandler = ChannelHelper2.create(
            playbookPreviewBinder,
            hostListAdapter,
            BannerListener(this),
            false,
            vms?.source,
            false,
            null,
            104,
        )
        hostListAdapter.register(
            MatchTagEventC::class.java,
            RecommendationsAdapter(
                playbookPreviewBinder,
                recommendationHandler,
                BackgroundConfig(online.lihon.tiktok.R.attr.f26),
            ),
        )

        llOpponentInfo = view.findViewById(online.lihon.tiktok.R.id.e50)

        // Feature gate — show title, chip, and inject binder view.
        if (isFeatureEnabled()) {
            llOpponentInfo?.let { ViewUtils.updateVisibility(0, it) }
            view.findViewById<TextView?>(online.lihon.tiktok.R.id.tv_title)?.apply {
                val titleId = if (vms?.source == InviterSource.INVITER_FROM_FRIEND_RANK) {
                    2131857715
                } else {
                    2131844341
                }
                setText(titleId)
            }
            debugHighlightBtn = view.findViewById<TextView?>(online.lihon.tiktok.R.id.tv_subtitle_chip)
            updateSubtitle(GiftModeManager.currentMode())

            // Observe mode changes to update the subtitle chip.
            val onModeChanged = { mode: Int? -> if (mode != null) updateSubtitle(mode) }
            // Mode changes come from the repository when its setting is on, otherwise from the
            // legacy source, which may be absent. Either observer is tied to the view lifecycle
            // and ignores null modes.
            if (LiveMatchSettingRepositorySetting.isEnable()) {
                ServiceLocator18.playbookService().repository().modeLiveData().observe(viewLifecycleOwner, FunctionObserver(onModeChanged))
            } else {
                ServiceLocator18.playbookService().legacyModeSource()?.observableMode()?.observe(viewLifecycleOwner, FunctionObserver(onModeChanged))
            }

            playbookPreviewManager = view.findViewById(online.lihon.tiktok.R.id.iph)
            defaultPlaybookSetting?.let { binder ->
                DialogHelper7.createComposeView(binder.fragmentHelper, binder.composeState, binder.composeConfig, binder.sessionInfo, false, PanelSide.END, 8)
                    ?.let { inviteView ->
                        playbookPreviewManager?.let { ViewUtils.removeAllViews(it) }
                        playbookPreviewManager?.addView(inviteView)
                    }
            }
        }

        // Observe InviterViewModel state changes
        editPreviewBinder?.let { vm ->
            vm.panelState.observe(this, Observer { hostListAdapter.notifyDataSetChanged() })
            // Any panel state change redraws the whole list, and any panel event dismisses the
            // panel.
            vm.panelEvent.observe(this, Observer { dismissAllowingStateLoss() })
        }

        editPreviewBinder?.let { vm ->
            val source = vms?.source
            InviteListLoader.load(vm.inviteListLoader, false, false, 15)
            // Seed the initial list
            val seed = vm.listState.value?.items ?: ObjectList()
            // Removes every copy of the team-pair entry, so the add below leaves at most one in
            // the list.
            while (seed.remove(vm.teamPairEntry)) {}
            // Rematch entry — shown at most 3 times and only with a non-empty history.
            if (FeatureCheck.isRematchEnabled()) {
                val shownCount = AppConfig3.rematchEntryShowCount
                if (shownCount.read() < 3 && ServiceLocator18.matchHistory().recentOpponents().isNotEmpty()) {
                    shownCount.write(shownCount.read() + 1)
                    seed.add(RematchEntry())
                }
            }
            // Settings are preloaded before PlaybookSelector picks the playbook stored on the
            // countdown state, which is then added to the seed.
            ServiceLocator18.settings().preload()
            vm.countdownState.playbook = PlaybookSelector.select(ServiceLocator18.settings(), ServiceLocator18.matchHistory())
            seed.add(vm.countdownState)
            // The team-pair entry is added only when its setting is on and the panel did not come
            // from the friend rank.
            if (LiveMatchTeamPairSetting.isEnable() && source != InviterSource.INVITER_FROM_FRIEND_RANK) {
                seed.add(vm.teamPairEntry)
            }
            // The seed goes to the loader only when no invite is pending and, with the fix setting
            // on, only for non-inviters; the list state is set in every case.
            val ls = LiveMatchInvite4029011FixSetting.isEnabled() && vm.isInviter.value == true
            if (vm.hasPendingInvite.value != true && !ls) {
                vm.inviteListLoader.submit(seed)
            }
            vm.listState.value = PlaybookListState(seed, 0, 0, 12, 0)
        }

        // The first refresh waits until the list has been laid out.
        ViewPostUtils2.post(debugManager, Runnable { scheduleRefresh(view) })
        // Listen for battle punish finished events
        DataChannelProvider.of(this)?.subscribe(
            BattlePunishFinishedMsgEvent::class.java,
            this,
        ) { onPanelShown() }
        // Tells the link-mic page the panel opened; onDestroy makes the matching onPanelClosed
        // call.
        disablePreview?.linkMicPage?.let { page ->
            (page.get() as LinkMicPage?)?.onPanelOpened()
        }
    }

    // ------------------------------------------------------------------
    // Subtitle
    // ------------------------------------------------------------------
    fun scheduleRefresh(view: View) {
        debugBtnManager?.cancel()
        debugBtnManager = ViewPostUtils2.post(
            view,
            Runnable { featureEnabledCache.update(0, promptShowTimes) },
        )
    }

    /**
     * Does nothing without llOpponentInfo. The chip shows a per-mode string for modes 1, 2 and 5
     * and is hidden for any other mode. A refresh is scheduled only when the chip's visibility
     * changed while promptShowTimes is positive and the container has a height. For example, going
     * from mode 3 to mode 1 shows the chip and posts one refresh.
     */
    fun updateSubtitle(mode: Int) {
        val target = llOpponentInfo ?: return
        val curH = target.height
        val prevState = debugHighlightBtn?.visibility
        val nextText = when (mode) {
            1 -> 2131855520
            2 -> 2131854850
            5 -> 2131855699
            else -> null
        }
        debugHighlightBtn?.let { chip ->
            ViewUtils.setVisibility(if (nextText == null) 8 else 0, chip)
            nextText?.let { chip.setText(it) }
        }
        if (promptShowTimes > 0 && curH > 0 && prevState != debugHighlightBtn?.visibility) {
            scheduleRefresh(target)
        }
    }

    // ------------------------------------------------------------------
    // Event reporting helper
    // ------------------------------------------------------------------
    fun reportMatchEvent(action: String) {
        val tag = hostListAdapter.items.filterIsInstance<MatchTagEventA>().firstOrNull()
        BooleanUtils3.isTrue(disablePreview?.isInviter)
        val isInviting = tag != null && tag.state == 1
        val playbookCount = ServiceLocator18.playbookService().currentPlaybookManager()?.playbooks()?.size ?: 0
        MatchEventReporter.report(isInviting, playbookCount, action, 1000, playbookPreviewBinder, null, 3776)
    }
}
