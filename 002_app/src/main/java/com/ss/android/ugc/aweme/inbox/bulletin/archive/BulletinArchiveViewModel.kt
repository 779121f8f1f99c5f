/*
 * Runs bulletin archive or leave actions on the selected channels and exposes list state and
 * one-off status through LiveData. dispatch checks that the signed-in account still matches
 * ownerUid, records tracking events, marks the state loading, then hands the work to
 * ArchiveExecuteCoroutine on viewModelScope. clearLoading undoes the loading flag once the account
 * no longer matches. ownerUid must be set before any action, because a blank value fails the
 * account check.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.archive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.ui.ArchiveExecuteCoroutine
import app.ui.ArchiveListState
import app.ui.ArchiveStatus
import app.ui.BulletinEventTracker
import app.ui.CoroutineLauncher
import app.ui.Logger4
import app.ui.ServiceLocator3
import app.ui.UserService2

import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveAction

class BulletinArchiveViewModel : ViewModel() {
    private val _stateLiveData = MutableLiveData(ArchiveListState())
    val stateLiveData: MutableLiveData<ArchiveListState> = _stateLiveData

    private val _eventData = MutableLiveData<ArchiveStatus>()
    val eventData: MutableLiveData<ArchiveStatus> = _eventData

    var channelCounts: Map<String, Int> = mapOf()

    var sessionId: String? = null
    var ownerUid: String = ""
    var archiveFlag = false
    var startTime: Long = 0L

    fun isSameAccount(stage: String): Boolean {
        val curUid = (ServiceLocator3.getUserService() as UserService2).getCurUserId().orEmpty()
        // A blank ownerUid never matches, so actions stay blocked until it is assigned.
        val same = ownerUid.isNotBlank() && curUid == ownerUid
        if (!same) {
            Logger4.info("BulletinArchiveGuide", "BB archive action aborted: account changed, stage=$stage, ownerUidPresent=${ownerUid.isNotBlank()}, currentUidPresent=${curUid.isNotBlank()}")
        }
        return same
    }

    fun dispatch(action: BulletinArchiveAction, performUse: Boolean) {
        if (!isSameAccount("execute")) return
        val currentState = _stateLiveData.value ?: return
        // While an action is running, repeated taps are ignored until isLoading is reset.
        if (currentState.isLoading) return

        // Keeps only targets whose channelId is selected; for example, targets a, b and c with
        // channelIds {b} give [b].
        val selectedTargets = currentState.targets.filter { currentState.channelIds.contains(it.channelId) }
        if (selectedTargets.isEmpty()) return

        if (action == BulletinArchiveAction.ARCHIVE || action == BulletinArchiveAction.LEAVE) {
            val dialogEvent = if (action == BulletinArchiveAction.LEAVE) "unsubscribe" else "archive"
            val ruleEvent = if (action == BulletinArchiveAction.LEAVE) "leave" else "archive"
            // Tracking failures are swallowed so they cannot stop the action.
            runCatching {
                BulletinEventTracker.logDialogEvent(
                    currentState.targets.size,
                    selectedTargets.size,
                    "pop_up",
                    "click",
                    dialogEvent
                )
            }
            selectedTargets.forEach { target ->
                runCatching {
                    BulletinEventTracker.logRuleEvent("click", target.channelId, ruleEvent)
                }
            }
        }

        // The coroutine receives the earlier snapshot, whose isLoading is still false.
        _stateLiveData.value = currentState.copy(isLoading = true, action = action)

        // mask 3: default coroutine context and start mode
        CoroutineLauncher.launch(
            viewModelScope,
            null,
            null,
            ArchiveExecuteCoroutine(this, action, performUse, currentState, selectedTargets, null),
            3
        )
    }

    fun clearLoading(stage: String): Boolean {
        // Returns false and leaves the state unchanged while the account still matches; true means
        // the account changed, and any loading state is cleared.
        if (isSameAccount(stage)) return false
        val currentState = _stateLiveData.value ?: return true
        if (!currentState.isLoading) return true
        _stateLiveData.value = currentState.copy(isLoading = false, action = null)
        return true
    }
}
