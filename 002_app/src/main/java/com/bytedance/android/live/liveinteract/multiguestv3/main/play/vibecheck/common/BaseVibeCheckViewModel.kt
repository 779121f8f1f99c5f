/*
 * Base view model for a multi-guest play screen. It keeps one state flow of VibeCheckState and a
 * shared flow of one-shot UiEvents, and sends every UiIntent from the view through onUiIntent.
 * Each intent does one of three things: emits an event, rewrites state through updateState, or
 * calls an open hook whose base version does nothing or returns false. Guest picking reads the
 * selected slots from state and orders them with findMatchingPair. Setting changes are also
 * reported through SettingReporter, and onCleared detaches from and releases the model that
 * model() returns.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common

import app.ui.AutoConfirmIntent
import app.ui.BackClickEvent
import app.ui.BackClickIntent
import app.ui.ChooseTimeIntent
import app.ui.ClearSelectionIntent
import app.ui.CloseEvent
import app.ui.CloseIntent
import app.ui.ClosePickerEvent
import app.ui.ConfirmIntent
import app.ui.ExitClickEvent
import app.ui.ExitClickIntent
import app.ui.FaqClickEvent
import app.ui.FaqClickIntent
import app.ui.ForwardEvent
import app.ui.ForwardIntent
import app.ui.GiftVoteEvent
import app.ui.GiftVotingIntent
import app.ui.GuestSlot
import app.ui.Logger
import app.ui.ObserveIntent
import app.ui.PickerSelectionAction
import app.ui.PlayStatusEvent
import app.ui.RefreshIntent
import app.ui.ResetStateIntent
import app.ui.ScopedLinkInjector
import app.ui.SetTimeIntent
import app.ui.SettingReporter
import app.ui.SettingsClickEvent
import app.ui.SettingsClickIntent
import app.ui.SetupToggleAction
import app.ui.ShareClickEvent
import app.ui.ShareClickIntent
import app.ui.ShowSettingsIntent
import app.ui.UiEvent
import app.ui.UiIntent
import app.ui.VibeCheckHolder
import app.ui.VibeCheckModel
import app.ui.VibeCheckState
import app.ui.ViewStateReducer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bytedance.android.live.base.model.user.User
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import webcast.data.multi_guest_play.PlaySnapshot

abstract class BaseVibeCheckViewModel(val featureEnabledCache: DataChannel) : ViewModel() {
    val liveStatus = MutableLiveData<PlayStatusEvent?>(null)
    /**
     * The first value comes from ViewStateReducer.reduce applied to VibeCheckState(0) and null, so
     * collectors receive a state before any intent arrives.
     */
    val _avatarView: MutableStateFlow<VibeCheckState> = MutableStateFlow(ViewStateReducer.reduce(VibeCheckState(0), null))
    val avatarView: StateFlow<VibeCheckState> = _avatarView.asStateFlow()
    /**
     * There is no replay and only one extra buffer slot, so an event emitted with no collector is
     * lost, and emitEvent ignores a failed tryEmit.
     */
    val editPreviewApi: MutableSharedFlow<UiEvent> = MutableSharedFlow(extraBufferCapacity = 1)
    val editExitApi: SharedFlow<UiEvent> = editPreviewApi.asSharedFlow()

    // State listener registered on the model; removed again in onCleared
    val editStickerScene: (List<User>) -> Unit = { users -> onUsersUpdated(users) }
    var aiLivePhotoApi = false

    /**
     * Subclasses supply the model; currentSnapshot and onCleared call this each time they need it.
     */
    abstract fun model(): VibeCheckModel

    companion object {
        // Picks the slot ids matching the first two target ids; a missing one falls back to the first other slot id
        @JvmStatic
        fun findMatchingPair(targetUserIds: List<Long>, slotUserIds: List<Long>): Pair<Long, Long> {
            val firstTarget = targetUserIds.getOrNull(0) ?: -1L
            val secondTarget = targetUserIds.getOrNull(1) ?: -1L
            var first = -1L
            var second = -1L
            // Because of the else-if, an id equal to both targets fills only first. Example:
            // targets [5,7] and slots [7,9] give second=7 here, with first still -1.
            for (id in slotUserIds) {
                if (id == firstTarget) {
                    first = id
                } else if (id == secondTarget) {
                    second = id
                }
            }
            // The fallback skips the id already in second, so one id is not used twice. Continuing
            // the example, first becomes 9 and the result is (9,7). With slots [3] and no targets,
            // first is 3, no other id exists, and second stays -1.
            if (first == -1L) {
                val fallback = slotUserIds.firstOrNull { it != second }
                if (fallback != null) {
                    first = fallback
                }
            }
            if (second == -1L) {
                val fallback = slotUserIds.firstOrNull { it != first }
                if (fallback != null) {
                    second = fallback
                }
            }
            // Empty slotUserIds always returns (-1, -1).
            return Pair(first, second)
        }
    }

    open fun onUsersUpdated(list: List<User>) {
    }

    open fun onSettingsAction(callback: () -> Unit) {
    }

    open fun onRefresh() {
    }

    open fun onObserveAction(callback: () -> Unit) {
    }

    open fun canChooseGuests(): Boolean {
        return false
    }

    open fun onGuestsSelected(firstUserId: Long, secondUserId: Long) {
    }

    open fun onSelectionChanged(firstUserId: Long, secondUserId: Long) {
    }

    open fun onResume() {
    }

    /**
     * Returns null whenever the model has no setting result yet.
     */
    fun currentSnapshot(): PlaySnapshot? {
        val settingResult = model().settingResult
        if (settingResult != null) {
            return settingResult.playInfo.snapshot
        }
        return null
    }

    /**
     * Ids come back in slot order, which findMatchingPair uses when no target matches.
     */
    fun selectedUserIds(): List<Long> {
        val slots = _avatarView.value.pickState.slots
        val selectedSlots = ArrayList<GuestSlot>()
        for (slot in slots) {
            if (slot.selected) {
                selectedSlots.add(slot)
            }
        }
        val ids = ArrayList<Long>(selectedSlots.size)
        for (slot in selectedSlots) {
            ids.add(slot.guest.mUser.id)
        }
        return ids
    }

    fun reportSettingClick(element: String, value: String) {
        val snapshot = currentSnapshot()
        var page = "pick_setting"
        // The page is "pick_setting" only when a snapshot exists and its currentStepName is 2; any
        // other case reports "setting_page".
        if (snapshot == null || snapshot.currentStepName != 2) {
            page = "setting_page"
        }
        SettingReporter.report(page, element, "click", value)
    }

    /**
     * Compare-and-set loop: if another update lands between the read and the write, the reducer
     * runs again on the newer value. Reducers can therefore run more than once and should have no
     * side effects.
     */
    fun updateState(reducer: (VibeCheckState) -> VibeCheckState) {
        val stateFlow = _avatarView
        while (true) {
            val value = stateFlow.value
            val updated = reducer(value)
            if (stateFlow.compareAndSet(value, updated)) {
                return
            }
        }
    }

    fun emitEvent(uiEvent: UiEvent) {
        editPreviewApi.tryEmit(uiEvent)
    }

    open fun end() {
    }

    /**
     * The listener is removed before the model is released, and the holder is cleared last, after
     * nothing here still uses it.
     */
    public override fun onCleared() {
        Logger.i("BaseVibeCheckViewModel", "onCleared")
        super.onCleared()
        Logger.i("VibeCheckService", "VibeCheckService release")
        ScopedLinkInjector.instance.remove("VIBING")
        val model = model()
        val listener = editStickerScene
        Logger.i("BaseVibeCheckModel", "removeStateListener")
        model.stateListeners.remove(listener)
        model().release()
        VibeCheckHolder.current = null
    }

    fun onUiIntent(uiIntent: UiIntent) {
        Logger.i("BaseVibeCheckViewModel", "onUiIntent intent=$uiIntent")
        // Singleton intents are matched with ==, and intents that carry data are matched with is.
        // Each branch returns, and an intent that matches none throws at the end.
        if (uiIntent == FaqClickIntent.LIZ) {
            emitEvent(FaqClickEvent.LIZ)
            return
        }
        if (uiIntent == ExitClickIntent.LIZ) {
            emitEvent(ExitClickEvent.LIZ)
            return
        }
        if (uiIntent == ShareClickIntent.LIZ) {
            emitEvent(ShareClickEvent.LIZ)
            return
        }
        if (uiIntent == ResetStateIntent.LIZ) {
            updateState { state -> state.reset() }
            return
        }
        if (uiIntent == SettingsClickIntent.LIZ) {
            emitEvent(SettingsClickEvent.LIZ)
            return
        }
        if (uiIntent is PickerSelectionAction) {
            // The ids are taken before the state change so the new selection can be lined up
            // against the old one. Example: previous [5,7] and new [7,9] give (9,7), so guest 7
            // keeps the second position.
            val previousIds = selectedUserIds()
            updateState { state -> uiIntent.applyTo(state) }
            val pair = findMatchingPair(previousIds, selectedUserIds())
            onGuestsSelected(pair.first, pair.second)
            return
        }
        if (uiIntent is ClearSelectionIntent) {
            updateState { state -> uiIntent.applyTo(state) }
            return
        }
        if (uiIntent == ConfirmIntent.LIZ) {
            SettingReporter.report("pick_page", "choose_guests", "click")
            // The click is reported either way. In the base class canChooseGuests is false, so
            // confirmation runs directly instead of emitting GiftVoteEvent.
            if (canChooseGuests()) {
                emitEvent(GiftVoteEvent.LIZ)
                return
            } else {
                confirmSelection()
                return
            }
        }
        if (uiIntent == AutoConfirmIntent.LIZ) {
            confirmSelection()
            return
        }
        if (uiIntent is ChooseTimeIntent) {
            updateState { state -> uiIntent.applyTo(state) }
            // An index outside timeOptions, or an option that is not an integer, reports an empty
            // value. An option "5" reports "300", because minutes are converted to seconds.
            val time = _avatarView.value.settings.timeOptions.getOrNull(uiIntent.index)
            val minutes = time?.toIntOrNull()
            reportSettingClick("vibing_time", if (minutes != null) (minutes * 60).toString() else "")
            return
        }
        if (uiIntent is GiftVotingIntent) {
            updateState { state -> uiIntent.applyTo(state) }
            reportSettingClick("gift_voting", if (uiIntent.enabled) "1" else "0")
            return
        }
        if (uiIntent is SetupToggleAction) {
            updateState { state -> uiIntent.applyTo(state) }
            reportSettingClick("suggested_layout", if (uiIntent.enabled) "1" else "0")
            return
        }
        if (uiIntent is SetTimeIntent) {
            updateState { state -> uiIntent.applyTo(state) }
            // Minutes are reported as seconds, so 3 reports "180".
            reportSettingClick("vibing_time", (uiIntent.minutes * 60).toString())
            return
        }
        if (uiIntent == ShowSettingsIntent.LIZ) {
            // The settings are read now. If the subclass later calls the callback, it restores
            // this copy even if the state changed in the meantime.
            val settings = _avatarView.value.settings
            onSettingsAction { updateState { state -> state.withSettings(settings) } }
            return
        }
        if (uiIntent == RefreshIntent.LIZ) {
            onRefresh()
            return
        }
        if (uiIntent == CloseIntent.LIZ) {
            emitEvent(CloseEvent.LIZ)
            return
        }
        if (uiIntent == ObserveIntent.LIZ) {
            // end() runs only if the subclass calls the callback; the base onObserveAction never
            // calls it.
            onObserveAction { end() }
            return
        }
        if (uiIntent == BackClickIntent.LIZ) {
            emitEvent(BackClickEvent.LIZ)
        } else if (uiIntent is ForwardIntent) {
            emitEvent(ForwardEvent(uiIntent.payload))
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    fun confirmSelection() {
        val selectedIds = selectedUserIds()
        // Pairing the list with itself keeps the selection order: [a,b] gives (a,b). A single
        // selection [a] gives (a,-1).
        val pair = findMatchingPair(selectedIds, selectedIds)
        val firstUserId = pair.first
        val secondUserId = pair.second
        // When the selection count differs from requiredCount, nothing happens: no hook is called
        // and the picker stays open.
        if (selectedIds.size == _avatarView.value.pickState.requiredCount) {
            onSelectionChanged(firstUserId, secondUserId)
            emitEvent(ClosePickerEvent.LIZ)
        }
    }
}
