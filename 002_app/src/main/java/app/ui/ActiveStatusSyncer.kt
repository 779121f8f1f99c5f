/*
 * Forwards the status entry for the adapter's active key to its active manager, but only when the
 * computed active flag or the entry id has changed.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.avatar.AvatarActiveDataAdapter

/**
 * Syncs the active status of an avatar adapter when new status data arrives.
 */
class ActiveStatusSyncer(
    val adapter: AvatarActiveDataAdapter
) : ActiveStatusListener {

    override suspend fun onActiveStatusUpdate(result: Map<String, ActiveStatusEntry>) {
        // No active key, or no entry for it in this batch, means there is nothing to sync.
        val activeKey = adapter.activeKey ?: return
        val entry = result[activeKey] ?: return

        val currentId = adapter.activeStatusEntry?.detail?.id
        val newActive = AvatarHighlighter.isActive(entry.extractActiveStatus())
        val oldActive = adapter.activeRef

        if (newActive != oldActive || activeKey != currentId) {
            adapter.activeManager?.onNewStatusFromServer(
                activeKey,
                entry,
                ActiveStatusConstants.ACTIVE,
                false,
                null
            )
        }
    }
}
