/*
 * Builds the top bar panel of the AI video detail view: it inflates a stub and wires the chat and
 * video labels, a subtitle area and a speaker icon. Mute state comes from an ActionAbility found
 * in the detail scope. Clicking the icon toggles that state, and collecting mutedState redraws the
 * icon. Subtitle and speaker visibility follow the overlay ability's voiceControlsVisible flow.
 * Analytics are reported for entering video, switching modes and, at most once per value, the
 * speaker state. The instance registers with EventBus in onViewCreated and unregisters in
 * onDestroy; between those calls, long-press dialogs fade the panel and a disabled open-on-mute
 * event unmutes.
 */
package com.ss.android.ugc.aweme.tako.aivideo.detail.assem

import common.AbilityHost
import common.AbilityLocator
import app.ui.ActionAbility
import common.AlphaAnimator
import common.AnalyticsProvider
import app.ui.ChildCountUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import common.EventReporter
import common.FeatureFlags
import common.FeedPanelAbilities
import common.KoinAssem
import app.ui.LongPressEvent
import app.ui.OpenOnMuteEvent
import app.ui.ScopeChecker
import common.ScopeNode
import app.ui.TuxIconParams
import app.ui.ViewDefaults
import common.ViewUtils

import android.util.ArrayMap
import android.view.View
import android.view.ViewStub

import androidx.lifecycle.lifecycleScope

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.aivideo.detail.ability.TakoAIVideoOverlayAbility
import com.ss.android.ugc.aweme.tako.aivideo.detail.scope.TakoAIVideoDetailScope
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import app.ui.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Top Bar panel container for Tako AI Video overlay.
 * Contains chat/video mode labels, subtitle area, and speaker mute icon.
 */
class TakoAIVideoTopBarAssem : BasePanelUIComponent(), KoinAssem {

    var scopeOwner: ScopeNode? = null
    var detailScope: AbilityHost? = null

    /**
     * Lazily filled from findHostAbility under a lock. A null result keeps the field null, so the
     * search repeats. Callers below dereference it with !!, which throws when no ActionAbility
     * exists.
     */
    @Volatile
    var hostAbility: ActionAbility? = null
        get() = field ?: synchronized(this) {
            field ?: findHostAbility().also { field = it }
        }

    /**
     * A negative mode resolves the overlay through the lazy delegate. Any other value looks it up
     * in onViewCreated and caches it in overlayAbility.
     */
    val overlayAbilityMode = FeatureFlags.abilityMode
    val lazyOverlayAbility = if (overlayAbilityMode < 0) {
        lazy<TakoAIVideoOverlayAbility?> {
            AbilityLocator.locate(AbilityLocator.ownerOf(this), TakoAIVideoOverlayAbility::class.java, null)
        }
    } else {
        null
    }
    var overlayAbility: TakoAIVideoOverlayAbility? = null

    var chatLabel: TuxTextView? = null
    var videoLabel: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var speakerIcon: TuxIconView? = null
    var contentView: View? = null
    var panelView: View? = null

    /**
     * Read once on first access; an empty string when feedParam or its enterMethod is null.
     */
    val enterMethod = lazy {
        panelContext.feedParam?.enterMethod.orEmpty()
    }
    /**
     * Holds the "on"/"off" values already reported, so each speaker state is logged at most once
     * per instance.
     */
    val reportedStates = mutableSetOf<String>()

    /**
     * Empty string, not null, when there is no feed param or event type; getScreenType and
     * getSessionId return null instead.
     */
    fun getEventType(): String {
        val feed = panelContext.feedParam ?: return ""
        return feed.eventType ?: ""
    }

    fun getProcessId(): String {
        val feed = panelContext.feedParam ?: return ""
        return feed.processId ?: ""
    }

    fun getScreenType(): String? {
        val feed = panelContext.feedParam ?: return null
        return feed.navArgModel?.takoScreenType
    }

    fun getSessionId(): String? {
        val feed = panelContext.feedParam ?: return null
        return feed.navArgModel?.takoSessionId
    }

    fun reportSwitch(target: String, state: String) {
        EventReporter.reportModeSwitch(
            EventReporter.INSTANCE,
            getEventType(),
            enterMethod.value,
            getProcessId(),
            getSessionId(),
            getScreenType(),
            target,
            state,
        )
    }

    /**
     * Reports only while the icon is visible and only the first time each state is seen. For
     * example, muted logs "off", unmuting logs "on", and muting again logs nothing.
     */
    fun reportSpeakerState() {
        val icon = speakerIcon ?: return
        if (icon.visibility != View.VISIBLE) return
        val state = if (hostAbility!!.mutedState().value) "off" else "on"
        if (!reportedStates.add(state)) return
        val eventType = getEventType()
        val enterMethodValue = enterMethod.value
        val processId = getProcessId()
        val sessionId = getSessionId()
        val fragment = panelContext.fragment
        // aid is null when there is no fragment, no feed panel ability or no current aweme.
        val aid = if (fragment != null) {
            FeedPanelAbilities.of(fragment)?.getCurrentAweme()?.aid
        } else {
            null
        }
        val videoSessionId = panelContext.feedParam?.navArgModel?.takoVideoSessionId
        // The three nulls, the "tako_video" tag and 4208 are passed through as they stand.
        EventReporter.reportSpeakerSwitch(
            EventReporter.INSTANCE,
            eventType,
            enterMethodValue,
            processId,
            sessionId,
            null,
            null,
            null,
            "tako_video",
            state,
            aid,
            videoSessionId,
            getFeedPosition(),
            4208,
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Inflates the stub and shows it. If the stub is not found, panelView stays null and every
        // view lookup below yields null.
        panelView = getContainerView().findViewById<ViewStub>(R.id.y_d)?.let { stub ->
            ViewUtils.inflateStub(stub)?.also {
                ViewUtils.setViewVisibility(View.VISIBLE, it)
            }
        }
        contentView = panelView?.findViewById<View>(R.id.y_a)?.apply {
            val width = DpConverter.dp2px(200)
            ChildCountUtils.applyRadius(this, width, null, null, null, null)
        }

        chatLabel = panelView?.findViewById<TuxTextView>(R.id.y__)?.also {
            ViewUtils.setOnClick(
                {
                    reportSwitch("chat", "on")
                },
                it,
            )
        }
        videoLabel = panelView?.findViewById<TuxTextView>(R.id.y_e)?.apply {
            ChildCountUtils.applyRadius(this, DpConverter.dp2px(200), null, null, null, null)
            ViewUtils.applyViewDefault(this, ViewDefaults.STANDARD)
        }
        subtitleView = panelView?.findViewById(R.id.y_b)
        speakerIcon = panelView?.findViewById(R.id.y_c)

        // Subtitle and speaker start invisible; only a true value from voiceControlsVisible shows
        // them.
        subtitleView?.let { ViewUtils.setTextVisibility(it, View.INVISIBLE) }

        speakerIcon?.let { view ->
            ViewUtils.setIconVisibility(view, View.INVISIBLE)
        }
        // Draws the icon from the current mute value before the collector below starts.
        updateSpeakerIcon(hostAbility!!.mutedState().value)
        speakerIcon?.let { icon ->
            ViewUtils.setOnClick(
                {
                    // Toggles mute and then reports the state read after the toggle.
                    val ability = hostAbility!!
                    ability.updateMuted(!ability.mutedState().value)
                    reportSpeakerState()
                },
                icon,
            )
        }
        // Picks the overlay source chosen by overlayAbilityMode; in the non-negative branch, a
        // cached ability skips the lookup.
        val overlay: TakoAIVideoOverlayAbility?
        if (overlayAbilityMode < 0) {
            overlay = lazyOverlayAbility!!.value
        } else {
            var ability = overlayAbility
            if (ability == null) {
                ability = AbilityLocator.locate(
                    AbilityLocator.ownerOf(this),
                    TakoAIVideoOverlayAbility::class.java,
                    null,
                )
                overlayAbility = ability
            }
            overlay = ability
        }
        // With no overlay ability, subtitle and speaker stay invisible and no speaker state is
        // reported from here.
        if (overlay != null) {
            lifecycleScope.launch {
                // Each emission sets both views together, then reports. The report takes effect
                // only when the icon has become visible.
                overlay.voiceControlsVisible.collect { visible ->
                    val visibility = if (visible) View.VISIBLE else View.INVISIBLE
                    subtitleView?.visibility = visibility
                    speakerIcon?.visibility = visibility
                    reportSpeakerState()
                }
            }
        }
        lifecycleScope.launch {
            hostAbility!!.mutedState().collect { muted ->
                updateSpeakerIcon(muted)
            }
        }
        // The guard keeps a repeated onViewCreated from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val navArgModel = panelContext.feedParam?.navArgModel
        val enterFrom = getEventType()
        val enterMethodValue = enterMethod.value
        val processId = getProcessId()
        val sessionId = getSessionId()
        val sessionSource = navArgModel?.takoSessionSource
        val screenType = getScreenType()
        var videoSessionId: String? = null
        // The video session id and enter action come only from navArgModel and stay null without
        // it.
        val enterAction: String?
        if (navArgModel != null) {
            videoSessionId = navArgModel.takoVideoSessionId
            enterAction = navArgModel.takoVideoEnterAction
        } else {
            enterAction = null
        }
        val logger = AnalyticsProvider.getLogger()
        // enter_action is always sent, falling back to an empty string. The four optional keys are
        // added only when their value is non-null and non-empty.
        val params = ArrayMap<String, String>()
        params["enter_from"] = enterFrom
        params["enter_method"] = enterMethodValue
        params["process_id"] = processId
        params["enter_action"] = enterAction ?: ""
        if (sessionId != null && sessionId.isNotEmpty()) {
            params["tako_session_id"] = sessionId
        }
        if (sessionSource != null && sessionSource.isNotEmpty()) {
            params["session_source"] = sessionSource
        }
        if (screenType != null && screenType.isNotEmpty()) {
            params["screen_type"] = screenType
        }
        if (videoSessionId != null && videoSessionId.isNotEmpty()) {
            params["video_session_id"] = videoSessionId
        }
        logger.onEvent("tikbot_enter_video", params)
        // The mode-switch pair is reported only when at least one label was found: chat off first,
        // then video on.
        if (chatLabel == null && videoLabel == null) {
            return
        }
        reportSwitch("chat", "off")
        reportSwitch("video", "on")
    }

    /**
     * Slashed speaker icon when muted, the normal one otherwise, at 24dp square.
     */
    fun updateSpeakerIcon(muted: Boolean) {
        speakerIcon?.setTuxIcon(TuxIconParams().apply {
            iconRes = if (muted) R.raw.icon_speaker_2_slash_ltr else R.raw.icon_speaker_2_ltr
            tintAttr = R.attr.er
            width = DimenUtils.roundToPx(DpConverter.dp2px(24))
            height = DimenUtils.roundToPx(DpConverter.dp2px(24))
        })
    }

    /**
     * A negative position, a missing fragment or a missing feed panel ability all give null.
     */
    fun getFeedPosition(): Int? {
        val fragment = panelContext.fragment
        if (fragment != null) {
            val ability = FeedPanelAbilities.of(fragment)
            if (ability != null) {
                val position = ability.getCurrentPosition()
                if (position >= 0) {
                    return position
                }
            }
        }
        return null
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed panel.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLongPressDialogEvent(event: LongPressEvent) {
        // Only dialog type 2 matters: the panel fades to transparent while that dialog shows and
        // back to opaque when it closes.
        when {
            event.dialogType != 2 -> return
            event.isShowing -> panelView?.let { AlphaAnimator.animate(1.0f, 0.0f, it) }
            else -> panelView?.let { AlphaAnimator.animate(0.0f, 1.0f, it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenOnMuteEvent(event: OpenOnMuteEvent) {
        // Only a disabled event acts, and it forces sound on through the host ability.
        if (event.isEnabled) return
        hostAbility!!.updateMuted(false)
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(TakoAIVideoDetailScope::class.java))
    }

    override fun getParentScopes(): MutableList<Class<out Any>> {
        return mutableListOf<Class<out Any>>().apply {
            add(TakoAIVideoDetailScope::class.java)
        }
    }

    /**
     * Resolves and caches scopeOwner and detailScope as needed, returns null when no detail scope
     * exists, and otherwise fetches ActionAbility and verifies it.
     */
    fun findHostAbility(): ActionAbility? {
        var scope = detailScope
        if (scope == null) {
            var owner = scopeOwner
            if (owner == null) {
                owner = ScopeChecker.obtainScopeNode(this)
                scopeOwner = owner
            }
            scope = ScopeChecker.findScope(owner, arrayOf<Class<*>>(TakoAIVideoDetailScope::class.java))
            detailScope = scope
            if (scope == null) {
                return null
            }
        }
        val ability = scope.getAbility(ActionAbility::class.java)
        ScopeChecker.verifyAbility(ability, ActionAbility::class.java)
        return ability
    }
}
