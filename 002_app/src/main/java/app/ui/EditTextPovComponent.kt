/*
 * Turns text-POV panel callbacks into analytics events and into calls on the no-input prompt
 * controller that getPanelState returns, sharing flags on the scene between the callbacks. release
 * arms pendingFlag, and the next TOOLBAR hideEntrance consumes it to send the gate report once.
 * setInputText clears enabledFlag, the first later dismiss sets it, and clearInput reports it as
 * input_changed. lastText stops a repeated suggestion click from being logged twice and is reset
 * whenever the editor opens or closes. Entrance events carry scene and position only under the
 * UPGRADED variant.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

class EditTextPovComponent(private val state: EditorPreGenerationScene) : TextPovPanel {

    override fun setListener(listener: PovPanelListener?) {
        state.readyCheck = listener
    }

    override fun isAvailable(): Boolean {
        return TextPovAvailability.check(state.getPublishEditModel())
    }

    /**
     * Builds common params from the publish edit model with fixed trailing arguments, then logs
     * pov_entrance_click. For example, variant LEGACY with source TOOLBAR gives a null position,
     * so neither scene nor position is appended.
     */
    override fun showEntrance(source: EntranceSource?) {
        val params = ShortVideoCommonParams(
            state.getPublishEditModel().mShootWay,
            EditModelParams.contentType(state.getPublishEditModel()),
            EditModelParams.contentSource(state.getPublishEditModel()),
            state.getPublishEditModel().creationId,
            0, 0, 0, 0, "", null, "", "", "",
        )
        // 仅新版链路上报入口位置
        val position = if (state.getGenerationParams().variant != GateVariant.UPGRADED) null else source
        val eventParams = PovReporter.buildParams(params)
        if (position != null) {
            eventParams.append("scene", "ai_text")
            eventParams.append("position", position.value)
        }
        EventLogger.onEvent("pov_entrance_click", eventParams.map)
    }

    /**
     * Logs nothing when TextPovAvailability fails. Otherwise it logs pov_entrance_show, using the
     * same position rule as showEntrance.
     */
    override fun hideEntrance(source: EntranceSource?) {
        if (!TextPovAvailability.check(state.getPublishEditModel())) return
        // For TOOLBAR the gate report goes out only while pendingFlag is set, and the flag is
        // cleared before reporting. A second TOOLBAR hide with no release in between returns here,
        // so it skips the gate report and the show event as well.
        if (source == EntranceSource.TOOLBAR) {
            if (!state.pendingFlag) return
            state.pendingFlag = false
            state.getGenerationParams().let { gp ->
                PovReporter.reportGate("pov_generation_gate", mapOf(
                    "gate_master_enabled" to gp.upgraded,
                    "gate_heavy_user" to gp.editorEnabled,
                    "gate_route" to gp.route.wireValue
                ), PovReporter.gateConfig)
            }
        }
        val params = ShortVideoCommonParams(
            state.getPublishEditModel().mShootWay,
            EditModelParams.contentType(state.getPublishEditModel()),
            EditModelParams.contentSource(state.getPublishEditModel()),
            state.getPublishEditModel().creationId,
            0, 0, 0, 0, "", null, "", "", "",
        )
        val position = if (state.getGenerationParams().variant != GateVariant.UPGRADED) null else source
        val eventParams = PovReporter.buildParams(params)
        if (position != null) {
            eventParams.append("scene", "ai_text")
            eventParams.append("position", position.value)
        }
        EventLogger.onEvent("pov_entrance_show", eventParams.map)
    }

    /**
     * Runs when the editor opens. It resets the typed-input marker and the suggestion dedupe, then
     * starts a prompt session only if none is active, so a repeated call during a session leaves
     * the running timer untouched.
     */
    override fun setInputText(text: String?) {
        state.enabledFlag = false
        state.lastText = null
        PovAnalytics.track("text_editor_show", "has_input" to !text.isNullOrEmpty())
        val panelState = state.getPanelState()
        if (panelState.isFeatureEnabled() && !panelState.sessionActive) {
            // 开启新会话并开始无输入提示计时
            panelState.cancelTimer()
            // Any timer launched earlier compares its captured id with this one, so bumping it
            // turns those old timers into no-ops.
            panelState.sessionId++
            panelState.sessionActive = true
            panelState.panelOpen = true
            panelState.promptShown = false
            panelState.promptAnswered = false
            panelState.state = NoInputPromptState.INACTIVE
            // sessionActive and panelOpen are set to true and promptShown to false just above, so
            // scheduling passes its session checks here.
            panelState.scheduleNoInputPrompt()
        }
    }

    /**
     * Ends the session whether or not the feature is enabled: it cancels the timer, bumps
     * sessionId and resets every flag. The callback is asked to hide the prompt only if the prompt
     * was shown and never answered; once pauseTimeline has handled the prompt, it is not hidden
     * again here.
     */
    override fun clearInput() {
        state.lastText = null
        PovAnalytics.track("text_editor_close", "input_changed" to state.enabledFlag)
        val panelState = state.getPanelState()
        panelState.cancelTimer()
        if (panelState.isFeatureEnabled() && panelState.sessionActive &&
            panelState.promptShown && !panelState.promptAnswered
        ) {
            panelState.onPromptVisibilityChanged(false)
        }
        panelState.sessionId++
        panelState.sessionActive = false
        panelState.panelOpen = false
        panelState.promptShown = false
        panelState.promptAnswered = false
        panelState.state = NoInputPromptState.INACTIVE
    }

    /**
     * Does nothing outside an active, enabled session. Hiding the panel before the prompt appears
     * leaves the state at WAITING, and making the panel visible again starts a fresh full delay.
     * Hiding the panel after the prompt appeared hides the prompt for the rest of the session.
     */
    override fun setPanelVisible(visible: Boolean) {
        val panelState = state.getPanelState()
        if (panelState.isFeatureEnabled() && panelState.sessionActive) {
            panelState.panelOpen = visible
            if (!visible) {
                panelState.cancelTimer()
                if (!panelState.promptShown) {
                    panelState.state = NoInputPromptState.WAITING
                    return
                }
                panelState.state = NoInputPromptState.HIDDEN_FOR_SESSION
                panelState.onPromptVisibilityChanged(false)
            } else if (!panelState.promptShown) {
                panelState.scheduleNoInputPrompt()
            }
        }
    }

    /**
     * True only for the UPGRADED variant routed to EDITOR_ENTRY_PRE_GENERATION.
     * PovGateConfigFactory picks that route when preGeneration and editorEnabled are both on.
     */
    override fun hasPendingSuggestion(): Boolean {
        return state.getGenerationParams().variant == GateVariant.UPGRADED &&
            state.getGenerationParams().route == PovGateRoute.EDITOR_ENTRY_PRE_GENERATION
    }

    /**
     * Handles a click on the prompt and tracks it even when no session is active. Inside a session
     * it marks the prompt as shown and answered, so scheduleNoInputPrompt and setPanelVisible will
     * not bring it back.
     */
    override fun pauseTimeline() {
        PovAnalytics.track("no_input_prompt_click")
        val panelState = state.getPanelState()
        if (panelState.isFeatureEnabled() && panelState.sessionActive) {
            panelState.cancelTimer()
            panelState.promptAnswered = true
            panelState.promptShown = true
            if (AiTextPovRefreshFlag.isEnabled()) {
                // 用户响应过提示，重置忽略计数
                PovPromptStorage.storage().storeInt("ai_text_pov_no_input_prompt_ignored_count", 0)
                // Stores the current limit alongside the reset count.
                PovPromptStorage.storage().storeInt("ai_text_pov_no_input_prompt_limit", PovPromptLimitConfig.getLimit())
            }
            panelState.state = NoInputPromptState.HIDDEN_FOR_SESSION
            panelState.onPromptVisibilityChanged(false)
        }
    }

    /**
     * Fires text_input_started only once per editor opening, because setInputText is what clears
     * enabledFlag. It then moves the prompt along: WAITING restarts the full delay, and VISIBLE
     * schedules DISMISSING, which hides the prompt when it fires.
     */
    override fun dismiss() {
        if (!state.enabledFlag) {
            state.enabledFlag = true
            PovAnalytics.track("text_input_started")
        }
        val panelState = state.getPanelState()
        if (panelState.isFeatureEnabled() && panelState.sessionActive && panelState.panelOpen) {
            when (panelState.state) {
                NoInputPromptState.WAITING -> panelState.scheduleNoInputPrompt()
                // scheduleTimer cancels the previous timer first, so each call within 500 ms
                // pushes the hide back. In the same way, calls in WAITING every second against a 3
                // s delay keep the prompt from ever appearing.
                NoInputPromptState.VISIBLE -> panelState.scheduleTimer(NoInputPromptState.DISMISSING, 500L)
                NoInputPromptState.DISMISSING,
                NoInputPromptState.INACTIVE,
                NoInputPromptState.HIDDEN_FOR_SESSION -> Unit
            }
        }
    }

    override fun getSuggestions(): List<TextPovInfo> {
        return EditorPreGenerationScene.prefetchResults(state, null)
    }

    override fun applySuggestion(item: TextPovTrackingItem) {
        // Consecutive clicks on the same text are logged once. Because setInputText and clearInput
        // clear lastText, the same text is logged again in a new session.
        if (state.lastText == item.text) return
        state.lastText = item.text
        val eventParams = PovReporter.buildParams(state.getShortVideoCommonParams())
        PovReporter.appendTextParams(eventParams, TextPovDisplayLocation.BANNER, item, null)
        eventParams.append("to_status", "on")
        EventLogger.onEvent("pov_panel_text_click", eventParams.map)
    }

    override fun showSuggestion(item: TextPovTrackingItem) {
        val eventParams = PovReporter.buildParams(state.getShortVideoCommonParams())
        PovReporter.appendTextParams(eventParams, TextPovDisplayLocation.BANNER, item, null)
        EventLogger.onEvent("pov_panel_text_show", eventParams.map)
    }

    /**
     * Depends only on the variant, not on whether a suggestion is actually on screen.
     */
    override fun isSuggestionShown(): Boolean {
        return state.getGenerationParams().variant == GateVariant.UPGRADED
    }

    override fun hideSuggestion() {
        state.getPovPanelUIComponentApi()?.dismiss()
    }

    /**
     * Arms the one-time gate report that the next TOOLBAR hideEntrance sends.
     */
    override fun release() {
        state.pendingFlag = true
    }

    override fun setTextWatcher(callback: TextPovFeedback?) {
        state.resultCallback = callback
    }

    override fun bindEntrance(displayType: TextStickerModel, panel: () -> Unit, conf: GuideStyle) {
        state.getPovPanelUIComponentApi()?.show(true, true, displayType, "", true, panel, conf) {}
    }

    /**
     * Stores the chosen text as both the selected and the original POV text on the sticker, tags
     * it with the ai_text scene and the trace id registered for that text, then refreshes the
     * sticker host. The registry entries come from putTexts in preGenerateIfTimingMatches.
     */
    override fun applyPreGeneration(displayType: TextStickerModel, item: TextPovTrackingItem) {
        PovAnalytics.track("suggestion_selected", "source" to SuggestionSource.PRE_GENERATION_BAR)
        displayType.compatModel.setSelectPovText(item.text)
        displayType.compatModel.setOriginalPovText(item.text)
        displayType.compatModel.setPovScene("ai_text")
        displayType.compatModel.setAiTextPovTraceId(
            PovTextRegistry.getExtraText(state.getPublishEditModel(), item.text))
        state.modelFactory().getTextPresenter()?.getStickerHost()?.refresh()
    }
}
