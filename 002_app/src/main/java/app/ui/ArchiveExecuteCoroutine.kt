/*
 * Runs one batch archive action for a view model. When asked, it first turns on the auto-archive
 * setting, then sends the batch request, refreshes the inbox entrance, and publishes a new list
 * state plus a one-shot ArchiveStatus event. Before and after each remote step it calls
 * vm.shouldStop with a stage label and returns quietly if told to, so nothing is published after a
 * stop. Exceptions from the service become results instead of being thrown, and each event takes
 * the next value of vm.counter as its id.
 */
package app.ui

import archive.BulletinArchiveService

import com.ss.android.ugc.aweme.inbox.bulletin.archive.BulletinArchiveViewModel
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveAction
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveTarget
import com.ss.android.ugc.aweme.notice.api.services.BulletinBatchActionResult

suspend fun archiveExecuteCoroutine(
    vm: BulletinArchiveViewModel,
    action: BulletinArchiveAction,
    autoArchiveSetting: Boolean,
    state: ArchiveListState,
    allTargets: List<BulletinArchiveTarget>
) {
    if (vm.shouldStop("coroutineStart")) return

    var autoArchiveSettingSuccess = false
    // Auto-archive is tried only for ARCHIVE with the flag on. A blank autoArchiveText skips the
    // setting call and leaves success false, so the action ends in the failure branch below.
    if (action == BulletinArchiveAction.ARCHIVE && autoArchiveSetting) {
        val autoArchiveText = vm.autoArchiveText
        if (!autoArchiveText.isNullOrBlank()) {
            runCatching { BulletinEventTracker.reportAutoArchiveSetting("on") }
            if (vm.shouldStop("beforeAutoArchiveSetting")) return
            // A thrown exception counts the same as the service returning false.
            autoArchiveSettingSuccess = runCatching {
                BulletinArchiveService.setAutoArchiverDefault(autoArchiveText, true)
            }.getOrDefault(false)
            if (vm.shouldStop("afterAutoArchiveSetting")) return
        }

        // When the setting fails, no batch request is sent, loading is cleared and a failure event
        // with no targets is posted.
        if (!autoArchiveSettingSuccess) {
            vm.stateData.value = state.copy(loading = false, error = null)
            vm.counter += 1
            vm.eventData.value = ArchiveStatus(
                id = vm.counter,
                action = action,
                targets = emptyList(),
                affectedCount = 0,
                autoArchiveSettings = false,
                failure = true,
                autoArchiveText = null
            )
            return
        }
    }

    if (vm.shouldStop("beforeBatchAction")) return
    val result = runCatching { BulletinArchiveService.actionBatch(allTargets, action) }.getOrElse {
        // When the request throws, every target is reported as failed (-1)
        allTargets.map { it.channelId }.associateWith { -1 }.let { BulletinBatchActionResult(emptyList(), it) }
    }
    if (vm.shouldStop("afterBatchAction")) return

    if (vm.shouldStop("beforeRefreshEntrance")) return
    InboxEntranceManager.instance.refreshEntrance()
    if (vm.shouldStop("afterRefreshEntrance")) return

    // Example: targets {a,b,c}, succeeded [a,b,x] and failed {b} give successKeys {a} and
    // affectedKeys {b,c}. The unexpected x makes affectedCount 3.
    val targetKeys = allTargets.mapTo(LinkedHashSet()) { it.channelId }
    val failedKeys = result.failed.keys
    val rawSuccessKeys = result.succeeded.toSet()
    val successKeys = rawSuccessKeys
        .filterTo(LinkedHashSet()) { it in targetKeys && it !in failedKeys }
    val affectedKeys = targetKeys - successKeys
    // One more is counted when the response names a channel that was not requested
    val hasUnexpectedKey = (rawSuccessKeys + failedKeys).any { it !in targetKeys }

    val success = allTargets.filter { it.channelId in successKeys }

    // Falls back to the passed state when the LiveData holds nothing yet. Only the target list and
    // archivedChannels come from this value; the other fields come from state.
    val previousState = vm.stateData.value ?: state
    val archivedTargets = previousState.targets.filter { it.channelId !in successKeys }
    vm.stateData.value = state.copy(
        targets = archivedTargets,
        archivedChannels = previousState.archivedChannels.filterTo(LinkedHashSet()) { it in archivedTargets.mapTo(HashSet()) { target -> target.channelId } },
        loading = false,
        error = null
    )
    vm.counter += 1
    vm.eventData.value = ArchiveStatus(
        id = vm.counter,
        action = action,
        targets = success,
        affectedCount = affectedKeys.size + if (hasUnexpectedKey) 1 else 0,
        autoArchiveSettings = autoArchiveSettingSuccess,
        failure = false,
        autoArchiveText = if (autoArchiveSettingSuccess) vm.autoArchiveText else null
    )
}
