/*
 * Undoes an archive batch in fixed steps: reverse the targets through the repository, roll back
 * auto-archive, refresh the entrance badge, then merge the restored targets into the view model's
 * list. An owner-account check runs between the steps, so the flow stops as soon as the account no
 * longer matches.
 */
package app.ui

import archive.BulletinArchiveRepository
import lambdas.ViewModelComparator

import com.ss.android.ugc.aweme.inbox.bulletin.archive.BulletinArchiveFragment
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveAction

// Reverts a batch archive action and puts the restored channels back into the list.
suspend fun BulletinArchiveFragment.undoArchiveAction(
    undoState: BulletinArchiveUndoState,
    action: BulletinArchiveAction,
    source: String,
    hostActivity: HostActivity
) {
    if (!checkOwnerAccount("undoBeforeBatchAction")) return
    // A thrown batch update becomes a null result, which later counts as not fully reversed.
    val undoResult = runCatching {
        BulletinArchiveRepository.batchUpdate(undoState.targets, action)
    }.getOrNull()
    if (!checkOwnerAccount("undoAfterBatchAction")) return
    val autoArchiveRolledBack = rollbackAutoArchive(undoState)
    if (!checkOwnerAccount("undoAfterAutoArchiveRollback")) return
    if (!checkOwnerAccount("undoBeforeRefreshEntrance")) return
    BadgeUtils.refreshEntrance()
    if (!checkOwnerAccount("undoAfterRefreshEntrance")) return

    val targetChannelIds = undoState.targets.mapTo(LinkedHashSet()) { it.channelId }
    val undoFailedChannelIds = undoResult?.failed?.keys ?: emptySet()
    // Only ids that were requested and not reported failed count; targets {a,b}, succeeded [a,c],
    // failed {b} gives {a}.
    val succeededChannelIds =
        undoResult?.succeeded?.filterTo(LinkedHashSet()) { channelId ->
            channelId in targetChannelIds && channelId !in undoFailedChannelIds
        } ?: emptySet()
    val targetsToRefresh =
        undoState.targets.filter { target -> target.channelId in succeededChannelIds }

    submitArchiveAction(action, targetsToRefresh, source)
    if (view != null && viewModelDelegate.isInitialized() && targetsToRefresh.isNotEmpty()) {
        val currentState = viewModel.stateLiveData.value
        if (currentState != null) {
            val changedIds = targetsToRefresh.mapTo(LinkedHashSet()) { it.channelId }
            // On a duplicate channel id, distinctBy keeps the entry already in the list, not the
            // restored one.
            val updated = (currentState.targets + targetsToRefresh).distinctBy { it.channelId }
            val sortedTargets = updated.sortedWith(ViewModelComparator(viewModel, 5))
            viewModel.stateLiveData.value = currentState.copy(
                targets = sortedTargets,
                undoTargetIds = currentState.undoTargetIds + changedIds
            )
        }
    }

    // The error toast shows if the call threw, any id failed, the succeeded set differs from the
    // targets, or the auto-archive rollback returned false.
    val fullyReversed = undoResult != null &&
        undoResult.failed.isEmpty() &&
        undoResult.succeeded.toSet() == targetChannelIds &&
        autoArchiveRolledBack
    if (!fullyReversed) {
        val toast = ToastBuilder(hostActivity)
        toast.setText(R.string.p_a3_bb_toast_error_generic)
        toast.setDuration(3000L)
        toast.show()
    }
}
