/*
 * Reads the stored bulletin list response for the task's source from the data service. It returns
 * null when no service is registered, when nothing is stored, or when the query throws.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse

internal suspend fun ListDbLoadTask.ListDbQueryCoroutine(task: ListDbLoadTask): BulletinListResponse? {
    var dbResponse: BulletinListResponse? = null
    try {
        val service = IBulletinBoardDataService::class.java.pluggableSpi()
        if (service != null) {
            dbResponse = service.queryListResponse(task.source)
        }
    } catch (e: Exception) {
        Logger.error("BBArch [ListDbLoadTask] DB query failed: ${e.message}")
    }
    return dbResponse
}
