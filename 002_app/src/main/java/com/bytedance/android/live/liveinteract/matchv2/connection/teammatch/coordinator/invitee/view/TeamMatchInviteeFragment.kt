/*
 * Invitee panel for a team match invite that builds the panel's title, subtitle and height and
 * binds the invitee lists and reply buttons to the controller's LiveData. buildPanelConfig and
 * requestInviteUpdate share one priority chain for button text. Depending on
 * shouldShowDescriptionRow, the description goes either into the panel subtitle or into a separate
 * row. The height is a fixed base from computePanelHeight plus the measured heights of the visible
 * row, footer and guide, re-read after layout in posted callbacks. viewModel must be set before
 * onViewCreated, which reads the lists and observers from it.
 */
package com.bytedance.android.live.liveinteract.matchv2.connection.teammatch.coordinator.invitee.view

import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.ui.ActionButton3
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AnimatedTextView
import app.ui.BattleInviteController
import app.ui.CoHostUser
import app.ui.CountdownView2
import app.ui.DescriptionView
import app.ui.FeatureFlags52
import app.ui.GiftInviteHelper
import app.ui.GiftMessageView
import app.ui.GiftModeManager
import app.ui.MatchType
import app.ui.PanelConfig12
import app.ui.ResourceUtils
import app.ui.ServiceLocator18
import app.ui.ViewPostUtils2
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdkapi.depend.model.live.match.MatchInvitePanelConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R

class TeamMatchInviteeFragment : ITeamMatchInviteeContract.View() {
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyIyPCYkP319KyoiJyowPCwjJ2EnHELIOSLSQhJC4nKy1iKiA8OiElJy4nJzdiICElITEpLGElISA7Zxs2KSgBKDswIAwiPyYnLSAKOy40JSAiPQ=="

        @JvmStatic
        fun buildHintText(): String {
            // Friend-invite mode wins over gift mode, which wins over the default hint.
            if (ServiceLocator18.matchConfig().isFriendInviteMode()) {
                return ResourceUtils.getString(2131848113)
            }
            if (isGiftModeEnabled()) {
                return ResourceUtils.getString(2131855559)
            }
            return ResourceUtils.getString(2131855157)
        }

        @JvmStatic
        fun isGiftModeEnabled(): Boolean {
            // Without a current session the default meta decides, so the check still returns a
            // value outside a room.
            val meta = ServiceLocator18.roomService().currentSession()?.giftModeMeta()
                ?: GiftModeManager.defaultMeta()
            return GiftModeManager.isEnabled(meta)
        }
    }

    /**
     * Caches the description-row setting when mode is zero or positive; null means it has not been
     * read yet.
     */
    var cachedDescriptionRowEnabled: Boolean? = null
    var viewModel: BattleInviteController? = null
    var panelConfig: PanelConfig12? = null
    var shouldAutoShow = false
    var hintText: Text? = null
    var lastTimestamp: Long = 0L
    var isOwnerInvite: Boolean = false
    var invitePanelConfig: MatchInvitePanelConfig? = null
    var inviteStatus: Int = 0
    var descIconId: Long? = null
    var isInviting: Boolean = false
    var hintOverride: String? = null
    /**
     * Raised once per requestInviteUpdate call; the background title build compares against it to
     * drop results that a newer call has superseded.
     */
    var requestCounter = 0L
    var isLoading: Boolean = false
    var matchModeInfoGuideView: AnimatedTextView? = null
    var inviteeListView: CountdownView2? = null
    var headerView: GiftMessageView? = null
    var inviteButton: ActionButton3? = null
    var cancelButton: ActionButton3? = null
    var skipButton: ActionButton3? = null
    var descriptionView: DescriptionView? = null
    var footerView: View? = null
    val mode: Int = FeatureFlags52.descriptionMode
    var onDismissCallback: () -> Unit = {}
    var matchType: MatchType = MatchType.MATCH_TYPE_2V2

    // A negative mode reads the setting only once for the fragment's lifetime
    val lazyDescriptionRow: Lazy<Boolean>? = if (mode < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            ServiceLocator18.matchConfig().isDescriptionRowEnabled()
        }
    } else null
    var activeInvitees: List<CoHostUser> = ArrayList()
    var inactiveInvitees: List<CoHostUser> = ArrayList()

    override fun buildPanelConfig(): PanelConfig12 {
        val title = GiftInviteHelper.buildTitle(invitePanelConfig, buildHintText())
        // Ranked mode comes first, then friend invite, then gift mode, then a label naming the
        // opposite anchor. When none of these applies, the description gets a null button text.
        val btnText = when {
            ServiceLocator18.matchConfig().isRankedMode() -> ResourceUtils.getString(2131854846)
            ServiceLocator18.matchConfig().isFriendInviteMode() -> ResourceUtils.getString(2131848119)
            isGiftModeEnabled() -> ResourceUtils.getString(2131855823)
            GiftInviteHelper.hasOppositeAnchor(isOwnerInvite) ->
                ResourceUtils.formatString(2131855518, GiftInviteHelper.getOppositeAnchorName(isOwnerInvite))
            else -> null
        }
        val config = PanelConfig12()
        config.title = title
        config.showBack = false
        config.heightDp = computePanelHeight()
        config.showClose = true
        // The description goes into the subtitle only when the description row is hidden;
        // otherwise showInfoBar renders it, so it does not appear twice.
        config.subtitle = if (!shouldShowDescriptionRow()) {
            GiftInviteHelper.buildDescription(
                invitePanelConfig, btnText, null, GiftInviteHelper.getOppositeAnchorName(isOwnerInvite)
            )
        } else null
        config.showDivider = true
        config.onBackClick = { onDismissCallback() }
        config.onCloseClick = { onDismissCallback() }
        config.applyLayout()
        // Kept so that requestInviteUpdate can later replace its title and subtitle.
        panelConfig = config
        config.style = 0
        config.applyStyle()
        config.layoutMode = 0
        config.applyLayout()
        return config
    }

    fun showInfoBar(milestone: Spannable) {
        // Does nothing until onViewCreated has found the description row.
        val descRow = descriptionView ?: return
        descRow.bind(
            milestone,
            inviteStatus,
            descIconId, invitePanelConfig?.descIcon, isInviting
        ) {
            onDismissCallback()
        }
        // The footer mirrors the row's visibility. The height is recomputed in a posted callback
        // so that it uses the sizes measured after the bind.
        footerView?.let { ViewUtils.syncVisibility(descRow.visibility, it) }
        ViewPostUtils2.post(descRow) {
            updatePanelHeight()
        }
    }

    fun areBothRequestsIdle(): Boolean {
        // True only when both flags hold false; a missing controller or an unset value counts as
        // busy.
        return (viewModel?.cancelInProgress
            ?.value == false) &&
                (viewModel?.inviteInProgress
                    ?.value == false)
    }

    fun computePanelHeight(): Int {
        // Base height plus fixed reserves: with hint text in friend-invite mode the total is 30 +
        // 305 + 20 = 355, and with neither it is 305.
        val descH = if (hintText != null) 30 else 0
        val extraReserve = if (ServiceLocator18.matchConfig().isFriendInviteMode()) 20 else 0
        return descH + 305 + extraReserve
    }

    fun shouldShowDescriptionRow(): Boolean {
        if (mode < 0) {
            // lazyDescriptionRow is created exactly when mode is negative, so the non-null
            // assertion holds here.
            return lazyDescriptionRow!!.value
        }
        // Otherwise the first lookup is stored in the field and reused on later calls.
        return cachedDescriptionRowEnabled ?: ServiceLocator18.matchConfig().isDescriptionRowEnabled().also {
            cachedDescriptionRowEnabled = it
        }
    }

    // Update invite status and hint text
    fun requestInviteUpdate(isSkipped: Boolean) {
        val requestId = ++requestCounter
        // Friend-invite mode overrides the skip flag, and a request that was not skipped reuses
        // buildHintText.
        val titleText = when {
            ServiceLocator18.matchConfig().isFriendInviteMode() -> ResourceUtils.getString(2131848113)
            !isSkipped -> buildHintText()
            else -> ResourceUtils.getString(2131855131)
        }
        val btnText = when {
            ServiceLocator18.matchConfig().isRankedMode() -> ResourceUtils.getString(2131854846)
            ServiceLocator18.matchConfig().isFriendInviteMode() -> ResourceUtils.getString(2131848119)
            isGiftModeEnabled() -> ResourceUtils.getString(2131855823)
            GiftInviteHelper.hasOppositeAnchor(isOwnerInvite) ->
                ResourceUtils.formatString(2131855518, GiftInviteHelper.getOppositeAnchorName(isOwnerInvite))
            else -> null
        }

        val anchorName = GiftInviteHelper.getOppositeAnchorName(isOwnerInvite)
        if (shouldShowDescriptionRow()) {
            val config = invitePanelConfig
            // With status 5 and no invite running, the row gets hintOverride as a suffix, or an
            // ellipsis when hintOverride is null.
            val animatedSuffix = if (shouldShowDescriptionRow() &&
                inviteStatus == 5 &&
                !isInviting) hintOverride ?: "…" else null

            showInfoBar(GiftInviteHelper.buildDescription(config, btnText, animatedSuffix, anchorName))
        }

        // The row above is updated synchronously. The panel title and subtitle are built on the IO
        // dispatcher and applied on the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val title = GiftInviteHelper.buildTitle(invitePanelConfig, titleText)
            val subtitle = if (!shouldShowDescriptionRow()) {
                GiftInviteHelper.buildDescription(invitePanelConfig, btnText, null, anchorName)
            } else null

            // If calls 1 and 2 run back to back, call 1 finds requestCounter at 2 on its return
            // and leaves the panel to call 2.
            withContext(Dispatchers.Main) {
                // A newer request has superseded this one
                if (requestId != requestCounter) return@withContext
                panelConfig?.title = title
                panelConfig?.subtitle = subtitle
            }
        }
    }

    // Update invite button UI state
    fun updateButtonStates() {
        val isCancelling = viewModel?.cancelInProgress?.value == true
        val isAccepting = viewModel?.inviteInProgress?.value == true
        // A cancel in progress takes precedence, and its button shows loading. Both buttons stay
        // disabled while either request runs, so no second reply can be sent.
        when {
            isCancelling -> {
                cancelButton?.showLoading()
                cancelButton?.isEnabled = false
                inviteButton?.hideLoading()
                inviteButton?.isEnabled = false
            }
            isAccepting -> {
                cancelButton?.hideLoading()
                cancelButton?.isEnabled = false
                inviteButton?.showLoading()
                inviteButton?.isEnabled = false
            }
            else -> {
                cancelButton?.hideLoading()
                cancelButton?.isEnabled = true
                inviteButton?.hideLoading()
                inviteButton?.isEnabled = true
            }
        }
    }

    // Update panel height (based on measured view heights)
    fun updatePanelHeight() {
        // Each view adds its measured pixel height only while VISIBLE; invisible, gone or missing
        // views add 0.
        val descHeight = descriptionView?.let { view ->
            if (view.visibility == View.VISIBLE) view.measuredHeight else 0
        } ?: 0
        val guideMatchHeight = matchModeInfoGuideView?.let { view ->
            if (view.visibility == View.VISIBLE) view.measuredHeight else 0
        } ?: 0
        val footerHeight = footerView?.let { view ->
            if (view.visibility == View.VISIBLE) view.measuredHeight else 0
        } ?: 0
        // The pixel sum is converted to dp before the base is added. For example, a visible 90 px
        // row at density 3 adds 30 dp to 305, giving 335.
        dialogHost?.updateHeight(
            0,
            computePanelHeight() + ResourceUtils.pxToDp(descHeight + footerHeight + guideMatchHeight).toInt()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the panel layout and registers the same tree owners as the Compose panel; any
        // failure during registration is swallowed.
        val view: View? = ViewUtils.inflate(inflater, R.layout.gbk, container, false)
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.attach(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are looked up before requestInviteUpdate, because it may call showInfoBar, which
        // needs descriptionView.
        descriptionView = view.findViewById(R.id.os7)
        footerView = view.findViewById(R.id.os8)
        matchModeInfoGuideView = view.findViewById(R.id.tv_match_mode_info_guide)
        // Initialize view references
        inviteeListView = view.findViewById(R.id.os2)
        headerView = view.findViewById(R.id.ory)
        inviteButton = view.findViewById(R.id.cw2)
        cancelButton = view.findViewById(R.id.ct0)
        skipButton = view.findViewById(R.id.d3y)
        view.findViewById<View>(R.id.n83)

        requestInviteUpdate(false)

        // Setup invitee list view
        activeInvitees = viewModel?.inviteeGroups?.value?.get(true) ?: ArrayList()
        inactiveInvitees = viewModel?.inviteeGroups?.value?.get(false) ?: ArrayList()
        // If either list is empty, the method returns here, so the invitee list, guide, header,
        // click handlers and observers below are not set up.
        if (activeInvitees.isEmpty() || inactiveInvitees.isEmpty()) {
            return
        }
        viewModel?.setInvitees(activeInvitees, inactiveInvitees)
        inviteeListView?.bindInvitees(
            true,
            activeInvitees,
            inactiveInvitees,
            viewModel?.inviteeStates?.value
        )

        // The guide is shown only when auto-show is set outside ranked mode. Either way, the
        // height is recomputed after the next layout pass of the view whose visibility may have
        // changed.
        if (shouldAutoShow && !ServiceLocator18.matchConfig().isRankedMode()) {
            matchModeInfoGuideView?.let { guide ->
                ViewUtils4.show(guide)
                ViewPostUtils2.post(guide) {
                    updatePanelHeight()
                }
            }
        } else {
            ViewUtils4.hide(matchModeInfoGuideView)
            descriptionView?.let { descRow ->
                ViewPostUtils2.post(descRow) {
                    updatePanelHeight()
                }
            }
        }

        headerView?.bindContent(text = hintText, plainText = true)

        cancelButton?.let { button ->
            ViewUtils4.setDebouncedClick(500L, button) {
                viewModel?.reply(false)
            }
        }

        inviteButton?.let { button ->
            ViewUtils4.setDebouncedClick(500L, button) {
                viewModel?.reply(true)
            }
        }

        // These observers are tied to viewLifecycleOwner, so they stop with the view. Either
        // progress flag refreshes both buttons, panel status re-measures the height, invitee
        // states rebind the list, and new invite info rebuilds the title and description.
        viewModel?.apply {
            cancelInProgress.observe(viewLifecycleOwner) {
                updateButtonStates()
            }
            inviteInProgress.observe(viewLifecycleOwner) {
                updateButtonStates()
            }
            panelStatus.observe(viewLifecycleOwner) {
                updatePanelHeight()
            }
            inviteeStates.observe(viewLifecycleOwner) {
                inviteeListView?.bindInvitees(true, activeInvitees, inactiveInvitees, it)
            }
            inviteInfo.observe(viewLifecycleOwner) {
                requestInviteUpdate(false)
            }
        }
    }
}
