/*
 * Saves a network bulletin list response under the task's source through the data service, logging
 * instead of throwing if saving fails.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse

internal suspend fun ListNetworkLoadTask.ListNetworkSaveCoroutine(response: BulletinListResponse, task: ListNetworkLoadTask) {
    try {
        // Responses whose item list is null or empty are skipped, so nothing is written for them.
        if (!response.bulletinItems.isNullOrEmpty()) {
            IBulletinBoardDataService::class.java.pluggableSpi()?.saveListResponse(response, task.source, false)
        }
    } catch (e: Exception) {
        Logger.error("BBArch [ListNetworkLoadTask] saveToDb failed: ${e.message}")
    }
}
