/*
 * Holds the AI portrait tab's page state as a StateFlow and sends analytics events for style
 * selection, for page, filter and mode switches, and for create-cameo entrance clicks. Each switch
 * or selection report first checks isDataReady and then compares currentTabIndex with the index it
 * last reported, so a repeat on the same tab sends nothing. Each event carries entrance info from
 * buildEntranceInfo, which adds scene names and a cameo number to baseEntranceInfo according to
 * the current cameoState. When the ViewModel is created, a debug setting can replace the initial
 * cameo state.
 */
package com.ss.android.ugc.aweme.portrait.tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.ui.AigcEntranceParams
import app.ui.AigcTracker
import app.ui.AnchorState
import app.ui.AnchorStateCameo
import app.ui.AnchorStateError
import app.ui.AnchorStateIdle
import app.ui.AnchorStateOther
import app.ui.CreateCameoClickAlt
import app.ui.EntranceCallback
import app.ui.EntrySource
import app.ui.FilterSwitchEvent
import app.ui.ModeSwitchEvent
import app.ui.PageSwitchEvent
import app.ui.PortraitStateHolder
import app.ui.PortraitTabPageState
import app.ui.ProfileStateHelper
import app.ui.ReferenceType
import app.ui.ReportCategory
import app.ui.ReportScene
import app.ui.ReportSceneAlt
import app.ui.SettingsManager
import app.ui.StyleSelectEvent

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.portrait.model.RefImageType
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import java.util.LinkedHashMap

class AIPortraitTabViewModel : ViewModel() {

    val stateHolder = PortraitStateHolder(0)
    /**
     * Starts with AnchorStateIdle as the cameo state, which buildEntranceInfo treats like null and
     * so adds no cameo fields.
     */
    val _uiState = MutableStateFlow(PortraitTabPageState(AnchorStateIdle, null, null, true, false, false, null, false))
    val uiState: StateFlow<PortraitTabPageState> = _uiState.asStateFlow()
    val _eventFlow = MutableSharedFlow<Any>()
    val eventFlow: SharedFlow<Any> = _eventFlow.asSharedFlow()
    /**
     * Runs once on creation and copies in only cameoState, and only when the debug setting yields
     * a state; otherwise the initial idle state stays.
     */
    var collectJob: Job = viewModelScope.launch {
        getDebugCameoState()?.let { state ->
            _uiState.value = _uiState.value.copy(cameoState = state)
        }
    }

    var sessionId: String? = null
    var entrySource: EntrySource = EntrySource.ENTER
    var baseEntranceInfo: AIGCEntranceInfo? = null
    var eventReported = false
    var isCameoCreatedContinue: Boolean = false
    var isDataReady = false
    /**
     * The three last-reported indexes start at -1, which no tab index equals, so the first report
     * on tab 0 is not suppressed.
     */
    var lastModeIndex = -1
    var lastPageIndex = -1
    var lastFilterIndex = -1
    var currentTabIndex: Int = 0
    var selectedStyleIndex: Int? = null
    /**
     * Maps a style index to the tab index on which its selection was last reported.
     */
    val styleTabIndexes: MutableMap<Int, Int> = LinkedHashMap<Int, Int>()
    var loadingJob: Job? = null
    var isLoading = false

    /**
     * The choice is stored even before data is ready, but nothing is reported then. A style is
     * reported once per tab: picking style 2 twice on tab 0 sends one event, and picking it again
     * after moving to tab 1 sends another. The reported position is one-based, so index 0 is sent
     * as 1.
     */
    fun selectStyle(styleIndex: Int) {
        selectedStyleIndex = styleIndex
        if (!isDataReady) return
        val lastTab = styleTabIndexes[styleIndex]
        if (lastTab != null && lastTab == currentTabIndex) return
        val styleList = uiState.value.styleItems ?: return
        val item = styleList.getOrNull(styleIndex) ?: return
        // Recorded only after the item is found, so a missing style list or an out-of-range index
        // does not block a later report.
        styleTabIndexes[styleIndex] = currentTabIndex
        val entrance = entrySource
        val info = buildEntranceInfo()
        val promptLen = item.prompt?.length
        AigcTracker.track(
            ReportCategory,
            info,
            StyleSelectEvent(sessionId, item.styleId, item.styleType, styleIndex + 1, RefImageType.PRESET, ReferenceType.PRESET, promptLen, entrance)
        )
        eventReported = true
    }

    fun reportPageSwitch() {
        if (!isDataReady) return
        if (lastPageIndex == currentTabIndex) return
        lastPageIndex = currentTabIndex
        // A page switch also sends the cancelled form of the create-cameo click event, with no
        // entrance identity.
        reportCreateCameoClick(null, true)
        val entrance = entrySource
        val info = buildEntranceInfo()
        AigcTracker.track(ReportCategory, info, PageSwitchEvent(sessionId, entrance))
        eventReported = true
    }

    fun reportFilterSwitch() {
        if (!isDataReady) return
        if (lastFilterIndex == currentTabIndex) return
        lastFilterIndex = currentTabIndex
        val entrance = entrySource
        val info = buildEntranceInfo()
        AigcTracker.track(ReportCategory, info, FilterSwitchEvent(sessionId, entrance))
        eventReported = true
    }

    /**
     * Returns null when no base info is set. Otherwise the continue-after-cameo-creation flag
     * first swaps in its scene and reference page names, and the cameo state then decides which
     * cameo fields are added on top.
     */
    fun buildEntranceInfo(): AIGCEntranceInfo? {
        val base = baseEntranceInfo ?: return null
        val withScene = if (isCameoCreatedContinue) {
            base.copy(
                aiCreationSceneName = AIGC.AICreationSceneName.CAMEO_CREATED_CONTINUE,
                refPageName = AIGC.RefPageName.FaceSoundVerify
            )
        } else {
            base
        }
        val cameoState = uiState.value.cameoState
        if (cameoState == null || cameoState is AnchorStateIdle) return withScene
        // AnchorStateOther supplies its own source type and label. Any other non-idle state takes
        // the current count from the profile service, or 0 when that service or its generation
        // service is absent.
        return if (cameoState is AnchorStateOther) {
            withScene.copy(
                cameoNumber = ProfileStateHelper.getSourceType(cameoState),
                aiCreationSceneSubtypeName = cameoState.sourceLabel
            )
        } else {
            val cameoCount = pluggableSpi(AITheaterProfileService::class.java)
                ?.getGenerationService()
                ?.getCurrentCount() ?: 0
            withScene.copy(cameoNumber = cameoCount)
        }
    }

    fun getDebugCameoState(): AnchorState? {
        // A setting value of 1 forces the error state and 2 forces the cameo state; any other
        // value leaves the state untouched.
        if (SettingsManager.getSettings().getInt(31744, 0, "ai_portrait_debug_mock_cameo_state", true) == 1) {
            return AnchorStateError()
        }
        if (SettingsManager.getSettings().getInt(31744, 0, "ai_portrait_debug_mock_cameo_state", true) == 2) {
            return AnchorStateCameo
        }
        return null
    }

    fun reportModeSwitch() {
        if (!isDataReady) return
        if (lastModeIndex == currentTabIndex) return
        lastModeIndex = currentTabIndex
        val entrance = entrySource
        val info = buildEntranceInfo()
        AigcTracker.track(ReportCategory, info, ModeSwitchEvent(sessionId, entrance))
        eventReported = true
    }

    fun reportCreateCameoClick(entranceIdentity: String?, isCancelled: Boolean) {
        val info = buildEntranceInfo()
        val params = AigcEntranceParams(
            aigcEntranceInfo = info,
            aigcSessionId = sessionId,
            entranceScene = "proactive_create_cameo",
            buttonStatus = ProfileStateHelper.getDisplayState(uiState.value.cameoState),
            pageSource = "aicreation_subpage",
            entranceIdentity = entranceIdentity
        )
        // isCancelled selects which scene and event type carry the same parameters.
        if (isCancelled) {
            AigcTracker.track(ReportScene, info, EntranceCallback(params))
        } else {
            AigcTracker.track(ReportSceneAlt, info, CreateCameoClickAlt(params))
        }
    }

}
