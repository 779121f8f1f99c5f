/*
 * Reads stored account info for the given uid from the data service. It returns null when no
 * service is registered, when nothing is stored, or when the query throws.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountInfoResponse

internal suspend fun ProfileDbLoadTask.ProfileDbQueryCoroutine(uid: String): BulletinAccountInfoResponse? {
    var dbResponse: BulletinAccountInfoResponse? = null
    try {
        val service = IBulletinBoardDataService::class.java.pluggableSpi()
        if (service != null) {
            dbResponse = service.queryAccountInfo(uid)
        }
    } catch (e: Exception) {
        // A thrown Exception is logged rather than rethrown, and dbResponse stays null.
        Logger.error("BBArch [ProfileDbLoadTask] DB query failed: ${e.message}")
    }
    return dbResponse
}
