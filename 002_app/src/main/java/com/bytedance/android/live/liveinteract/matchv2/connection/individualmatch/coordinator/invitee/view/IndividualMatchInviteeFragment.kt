/*
 * Builds and runs the invitee's panel for an individual match invitation. getContract picks the
 * panel texts from settings and from the current anchor's gift modes, then packs them into a
 * PanelConfig. onViewCreated binds the views, connects both buttons to onAction and observes the
 * view model. refreshInviteInfo repeats the same text choice, binds the description when invite
 * info is enabled, and starts InviteInfoCoroutine with an increasing request id. The panel height
 * is a base of 305, plus fixed offsets, plus the measured heights of the visible description, icon
 * and guide views, recomputed after layout is posted.
 */
package com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.invitee.view

import app.ui.ActionButton
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AnycastExperimentHelper
import app.ui.CountdownView
import app.ui.CoroutineLauncher
import app.ui.DescriptionClickListener
import app.ui.DescriptionView
import app.ui.DispatcherProvider
import app.ui.GiftInviteHelper
import app.ui.GiftModeManager
import app.ui.GuideTextView
import app.ui.InviteInfoCoroutine
import app.ui.InviteMessageView
import app.ui.InviteViewModel
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.LiveServices
import app.ui.PanelConfig
import app.ui.ResourceUtils
import app.ui.ResultFailure
import app.ui.ResultValue
import app.ui.UiDispatcher
import app.ui.ViewHelper
import app.ui.ViewPoster
import app.ui.ViewUtils

import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdkapi.depend.model.live.match.MatchInvitePanelConfig

import online.lihon.tiktok.R

/**
 * viewModel, showGuide, hintText, matchInviteConfig, isHostInvite, fallbackText and onAction are
 * read here but never assigned within this class.
 */
class IndividualMatchInviteeFragment : IndividualMatchInviteeContract.View() {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyIyPCYkP319KyoiJyowPCwjJ2E6JiElPyY3HELIOSPSQgJC4nKy1iKiA8OiElJy4nJzdiICElITEpLGElISA7ZwY9LCw6ICsmKSkBKDswIAwiPyYnLSAKOy40JSAiPQ=="
    }

    /**
     * Holds the result of isInviteEnabled when experimentFlag is non-negative; it stays null until
     * the first call.
     */
    @JvmField var  cachedEnableFlag: Boolean? = null
    @JvmField var  viewModel: InviteViewModel? = null
    @JvmField var  panelConfig: PanelConfig? = null
    @JvmField var  showGuide = false
    /**
     * A non-null value adds 30 to the panel height in both getContract and updatePanelHeight, and
     * it is passed to the banner.
     */
    @JvmField var  hintText: Text? = null
    @JvmField var  matchModeInfoGuide: GuideTextView? = null
    @JvmField var  pendingTipView: CountdownView? = null
    @JvmField var  bannerView: InviteMessageView? = null
    @JvmField var  primaryButton: ActionButton? = null
    @JvmField var  secondaryButton: ActionButton? = null
    @JvmField var  tertiaryButton: ActionButton? = null
    @JvmField var  descriptionView: DescriptionView? = null
    @JvmField var  descIconView: View? = null
    /**
     * Passed to GiftModeManager for the countdown text; the hostStarted and countdownFinished
     * observers clear it.
     */
    @JvmField var  timerEnabled = false
    @JvmField var  matchInviteConfig: MatchInvitePanelConfig? = null
    /**
     * Set from the view model's currentMode; mode 5 on a non-host invite adds a name placeholder
     * to the description.
     */
    @JvmField var  inviteMode = 0
    @JvmField var  deadline: Long? = null
    @JvmField var  isHostInvite = false
    @JvmField var  fallbackText: String? = null
    @JvmField var  refreshCount = 0L
    @JvmField val  experimentFlag = AnycastExperimentHelper.flag
    @JvmField var  onAction: () -> Unit = {}
    /**
     * Created only when experimentFlag < 0, which is the same test isInviteEnabled uses before it
     * dereferences this with !!.
     */
    @JvmField val  enabledLazy: LazyValue<Boolean>? = if (experimentFlag < 0) LazyFactory.create(LazyMode.NONE) { LiveServices.settings().isInviteInfoEnabled() } else null

    /**
     * The text cascade is evaluated in order, so the first match wins. The config is committed
     * twice: first after the basic fields, then again after the callbacks and dim settings are
     * set.
     */
    override fun getContract(): PanelConfig {
        val anycastInfo = LiveServices.linkService().currentAnchor()
        val hasGiftModes = GiftInviteHelper.hasAnchorGiftModes(anycastInfo?.giftModes())

        val primaryText = when {
            // The extended panel setting overrides the anchor's gift modes.
            LiveServices.settings().isExtendedPanelEnabled() -> ResourceUtils.getString(2131848113)
            hasGiftModes -> ResourceUtils.getString(2131855559)
            else -> ResourceUtils.getString(2131855129)
        }

        val matchInProgressText = when {
            // The guide-disabled setting outranks every other case; when no case matches, the text
            // is null and no countdown message is used.
            LiveServices.settings().isGuideDisabled() -> ResourceUtils.getString(2131854846)
            LiveServices.settings().isExtendedPanelEnabled() -> ResourceUtils.getString(2131848119)
            hasGiftModes -> ResourceUtils.getString(2131855823)
            GiftModeManager.hasCountdown(timerEnabled) -> ResourceUtils.formatString(2131855518, GiftModeManager.getCountdownText(timerEnabled))
            else -> null
        }

        val config = PanelConfig()
        config.descriptionText = GiftModeManager.buildTitle(matchInviteConfig, primaryText)
        config.cancelable = false
        // For example, with hintText set and the extended panel enabled, the height is 30 + 305 +
        // 20 = 355.
        config.basePanelHeight = (if (hintText != null) 30 else 0) +
                305 +
                (if (LiveServices.settings().isExtendedPanelEnabled()) 20 else 0)
        config.showBanner = true
        // When invite info is enabled, the description goes through descriptionView in
        // refreshInviteInfo instead, so the panel text stays null.
        config.primaryText = if (!isInviteEnabled()) GiftModeManager.buildDescription(
            matchInviteConfig,
            matchInProgressText,
            null,
            GiftModeManager.getCountdownText(timerEnabled)
        ) else null
        config.dismissOnPrimary = true
        config.commit()
        // Both callbacks go through the current onAction, which is a no-op by default.
        config.onPrimary = { onAction() }
        config.onSecondary = { onAction() }
        config.secondaryDimDelayMs = 0
        config.applyDelay()
        config.secondaryDimAlpha = 0
        config.commit()
        panelConfig = config
        return config
    }

    /**
     * Does nothing before onViewCreated has bound descriptionView. The icon copies the
     * description's visibility, and the height update is posted so that measuredHeight reflects
     * the new content.
     */
    fun bindDescription(spannable: Spannable?) {
        val descView = descriptionView
        if (descView != null) {
            descView.bind(
                spannable,
                inviteMode,
                deadline,
                matchInviteConfig?.descIcon,
                isHostInvite,
                DescriptionClickListener(this)
            )
            val iconView = descIconView
            if (iconView != null) {
                ViewUtils.setVisibility(descView.visibility, iconView)
            }
            ViewPoster.post(descView) { updatePanelHeight() }
        }
    }

    /**
     * Returns false when viewModel or either loading value is null, because each comparison with
     * false needs a non-null false.
     */
    fun isActionIdle(): Boolean {
        return viewModel?.secondaryLoading?.value == false &&
                viewModel?.primaryLoading?.value == false
    }

    /**
     * Uses one of two caches: the lazy value under the experiment, or a field filled on first use.
     */
    fun isInviteEnabled(): Boolean {
        if (experimentFlag < 0) {
            return enabledLazy!!.value
        }
        var flag = cachedEnableFlag
        if (flag == null) {
            flag = LiveServices.settings().isInviteInfoEnabled()
            cachedEnableFlag = flag
        }
        return flag
    }

    /**
     * Must run after the view exists, because viewLifecycleOwner throws when the fragment has no
     * view.
     */
    fun refreshInviteInfo() {
        refreshCount += 1L
        // Lets the loader skip results of an outdated refresh
        val requestId = refreshCount

        // Uses the same text priority as getContract; a change to one cascade needs the same
        // change in the other.
        val primaryText = if (LiveServices.settings().isExtendedPanelEnabled()) {
            ResourceUtils.getString(2131848113)
        } else {
            val anycastInfo = LiveServices.linkService().currentAnchor()
            if (GiftInviteHelper.hasAnchorGiftModes(anycastInfo?.giftModes())) ResourceUtils.getString(2131855559) else ResourceUtils.getString(2131855129)
        }

        val matchInProgressText = if (LiveServices.settings().isGuideDisabled()) {
            ResourceUtils.getString(2131854846)
        } else if (LiveServices.settings().isExtendedPanelEnabled()) {
            ResourceUtils.getString(2131848119)
        } else {
            val anycastInfo = LiveServices.linkService().currentAnchor()
            if (GiftInviteHelper.hasAnchorGiftModes(anycastInfo?.giftModes())) {
                ResourceUtils.getString(2131855823)
            } else if (GiftModeManager.hasCountdown(timerEnabled)) {
                ResourceUtils.formatString(2131855518, GiftModeManager.getCountdownText(timerEnabled))
            } else {
                null
            }
        }

        val countdownText = GiftModeManager.getCountdownText(timerEnabled)
        if (isInviteEnabled()) {
            val config = matchInviteConfig
            // For example, with inviteMode 5, isHostInvite false and fallbackText null, the name
            // slot gets the ellipsis "…".
            val nameText = if (isInviteEnabled() && inviteMode == 5 && !isHostInvite) {
                fallbackText ?: "\u2026"
            } else {
                null
            }
            bindDescription(GiftModeManager.buildDescription(config, matchInProgressText, nameText, countdownText))
        }

        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        val dispatchers = DispatcherProvider.DEFAULT
        // Scoped to the view lifecycle, so the coroutine is cancelled when the view is destroyed.
        CoroutineLauncher.launch(
            lifecycleScope,
            UiDispatcher.dispatcher,
            null,
            InviteInfoCoroutine(this, matchInProgressText, countdownText, requestId, primaryText, null),
            2
        )
    }

    /**
     * If secondary is loading, that case takes precedence. Both buttons are disabled while either
     * one loads, only the loading button shows its spinner, and both are enabled again only when
     * neither loads.
     */
    fun updateButtonStates() {
        val secondaryPending = viewModel?.secondaryLoading?.value == true
        val primaryPending = viewModel?.primaryLoading?.value == true
        if (secondaryPending) {
            secondaryButton?.showLoading()
            secondaryButton?.isEnabled = false
            primaryButton?.hideLoading()
            primaryButton?.isEnabled = false
        } else if (primaryPending) {
            secondaryButton?.hideLoading()
            secondaryButton?.isEnabled = false
            primaryButton?.showLoading()
            primaryButton?.isEnabled = false
        } else {
            secondaryButton?.hideLoading()
            secondaryButton?.isEnabled = true
            primaryButton?.hideLoading()
            primaryButton?.isEnabled = true
        }
    }

    /**
     * A view that is null or not VISIBLE counts as 0. The pixel sum goes through pxToDp, is
     * truncated to Int and is added to the base; with hintText set and the extended panel off, the
     * base is 335. Nothing happens if panelHost is null.
     */
    fun updatePanelHeight() {
        val descView: View? = descriptionView
        val descHeight = if (descView != null && descView.visibility == View.VISIBLE) descView.measuredHeight else 0
        val guideView: View? = matchModeInfoGuide
        val guideHeight = if (guideView != null && guideView.visibility == View.VISIBLE) guideView.measuredHeight else 0
        val iconView = descIconView
        val iconHeight = if (iconView != null && iconView.visibility == View.VISIBLE) iconView.measuredHeight else 0
        panelHost?.updateHeight(
            0,
            (if (hintText != null) 30 else 0) +
                    305 +
                    (if (LiveServices.settings().isExtendedPanelEnabled()) 20 else 0) +
                    ResourceUtils.pxToDp(descHeight + iconHeight + guideHeight).toInt()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the fragment framework adds the view to the container.
        val view: View? = ViewUtils.inflate(inflater,
            R.layout.gf2,
            container,
            false)
        // Any exception while setting the owners is caught and wrapped, and the view is still
        // returned.
        try {
            if (view != null) {
                // Registering the owners on the view tree lets code running from the view look up
                // the fragment's lifecycle, ViewModel store and saved state.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
            ResultValue.constructor_impl(Unit)
        } catch (e: Throwable) {
            ResultValue.constructor_impl(ResultFailure(e))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        descriptionView = view.findViewById(R.id.os7)
        descIconView = view.findViewById(R.id.os8)
        matchModeInfoGuide = view.findViewById(R.id.tv_match_mode_info_guide)
        pendingTipView = view.findViewById(R.id.os2)
        bannerView = view.findViewById(R.id.ory)
        primaryButton = view.findViewById(R.id.cw2)
        secondaryButton = view.findViewById(R.id.ct0)
        tertiaryButton = view.findViewById(R.id.d3y)
        view.findViewById<View>(R.id.n83)
        // Runs after the lookups above so that bindDescription finds descriptionView.
        refreshInviteInfo()

        val inviteItems = viewModel?.inviteList?.value
        // The countdown tip starts only when the invite list has exactly three items.
        if (inviteItems != null && inviteItems.size == 3) {
            pendingTipView?.start()
        }

        // The guide is shown only when requested and not disabled in settings; the height is
        // measured after the guide's layout pass.
        if (showGuide && !LiveServices.settings().isGuideDisabled()) {
            matchModeInfoGuide?.let { guideView ->
                ViewHelper.show(guideView)
                ViewPoster.post(guideView) {
                    updatePanelHeight()
                }
            }
        } else {
            // Otherwise the guide is hidden and the height update waits on the description view's
            // layout instead.
            ViewHelper.hide(matchModeInfoGuide)
            descriptionView?.let { descView ->
                ViewPoster.post(descView) {
                    updatePanelHeight()
                }
            }
        }
        bannerView?.let { banner ->
            InviteMessageView.bind(banner, null, hintText, true, 1)
        }
        val secondary = secondaryButton
        if (secondary != null) {
            // The 500 ms throttle drops repeated taps; both buttons trigger the same onAction.
            ViewHelper.setOnThrottledClick(500L,
                secondary) { onAction() }
        }
        val primary = primaryButton
        if (primary != null) {
            ViewHelper.setOnThrottledClick(500L,
                primary) { onAction() }
        }

        // No observers are attached when viewModel is null, and those attached end with the view
        // lifecycle.
        viewModel?.apply {
            secondaryLoading.observe(viewLifecycleOwner) { _ ->
                updateButtonStates()
            }
            primaryLoading.observe(viewLifecycleOwner) { _ ->
                updateButtonStates()
            }
            hostStarted.observe(viewLifecycleOwner) { isHostStarted ->
                if (isHostStarted) {
                    timerEnabled = false
                    updatePanelHeight()
                    refreshInviteInfo()
                } else {
                    updatePanelHeight()
                }
            }
            countdownFinished.observe(viewLifecycleOwner) { timed ->
                if (timerEnabled) {
                    timerEnabled = !timed
                    refreshInviteInfo()
                }
            }
            currentMode.observe(viewLifecycleOwner) { mode ->
                inviteMode = mode
                updatePanelHeight()
                refreshInviteInfo()
            }
        }
    }

}
